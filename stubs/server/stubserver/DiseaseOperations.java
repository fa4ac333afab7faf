/*
 * Part of the replacement of the hospital's server: the health encyclopedia's diseases (common, by
 * body part, by department, by first letter, by keyword, one disease's detail) and the intelligent
 * diagnosis (body parts, their symptoms for a sex and age, a symptom's questions, the diseases of
 * the chosen symptoms or answers), from data/disease.json.
 */
package stubserver;

import static stubserver.Json.pick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class DiseaseOperations {

	private DiseaseOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("disease");

		server.on("i_getBodyParts", request -> Json.wrap("result", data.getAsJsonArray("bodyParts")));

		server.on("i_getSymptom", request -> {
			String sex = request.field("SEX");
			String age = request.field("AGE");
			JsonArray rows = new JsonArray();
			for (JsonElement element : data.getAsJsonArray("symptoms")) {
				JsonObject symptom = element.getAsJsonObject();
				String symptomSex = symptom.get("SEX").getAsString();
				JsonArray ages = symptom.getAsJsonArray("AGE");
				if (symptom.get("BWID").getAsString().equals(request.field("ID"))
						&& (sex.isEmpty() || symptomSex.isEmpty() || symptomSex.equals(sex))
						&& (age.isEmpty() || Integer.parseInt(age) >= ages.get(0).getAsInt()
								&& Integer.parseInt(age) <= ages.get(1).getAsInt())) {
					rows.add(pick(symptom, "ZNZZID", "ZZMC"));
				}
			}
			return paged(rows, request);
		});

		server.on("i_getQuestion", request -> {
			JsonObject symptom = Json.find(data.getAsJsonArray("symptoms"), "ZNZZID", request.field("ID"));
			return Json.wrap("result", symptom == null ? new JsonArray() : symptom.getAsJsonArray("questions"));
		});

		server.on("i_getDiseaseByBigId", request -> Json.wrap("result", matching(data, "symptoms", request.field("ID"))));

		server.on("i_getDiseaseBySmallId", request -> Json.wrap("result", matching(data, "options", request.field("ID"))));

		server.on("i_getDiseaseDetail", request -> {
			JsonObject disease = Json.find(data.getAsJsonArray("diseases"), "JBID", request.field("ID"));
			return disease == null ? "{}" : Json.wrap("resultDetail",
					pick(disease, "JBID", "JBMC", "SSKSID", "GS", "BYMS", "ZZMS", "JC", "ZDJB", "YF", "BFZ", "ZL"));
		});

		server.on("i_getCommDisease", request -> paged(diseases(data, d -> d.get("common").getAsBoolean()), request));

		server.on("i_getDiseaseByBodyPart", request -> paged(diseases(data,
				d -> strings(d.getAsJsonArray("parts")).contains(request.field("ID"))), request));

		server.on("i_getDiseaseByDepartment", request -> paged(diseases(data,
				d -> d.get("KSID").getAsString().equals(request.field("ID"))), request));

		server.on("i_getDiseaseByCondition", request -> {
			String word = request.field("HZ").trim().toLowerCase(Locale.ROOT);
			return paged(diseases(data, d -> !word.isEmpty() && (d.get("JBMC").getAsString().contains(word)
					|| d.get("PY").getAsString().contains(word) || d.get("ZZMS").getAsString().contains(word))), request);
		});

		server.on("i_getDiseaseByAlphabet", request -> {
			JsonArray rows = new JsonArray();
			data.getAsJsonArray("diseases").forEach(d -> rows.add(pick(d.getAsJsonObject(), "JBID", "JBMC", "PY")));
			return Json.wrap("result", rows);
		});

		server.on("i_getBigDepartment", request -> Json.wrap("result", departments(data, "")));

		server.on("i_getSmallDepartment", request -> Json.wrap("result", departments(data, request.field("ID"))));
	}

	/** {"result":[page],"pageCount":N}, the count last, as ResponseParser.parsePageCount cuts it out. */
	private static String paged(JsonArray rows, HospitalServer.Request request) {
		JsonObject reply = new JsonObject();
		reply.add("result", Json.page(rows, request));
		reply.addProperty("pageCount", Json.pageCount(rows, request));
		return reply.toString();
	}

	/** The diseases that pass the test, as list rows. */
	private static JsonArray diseases(JsonObject data, Predicate<JsonObject> test) {
		JsonArray rows = new JsonArray();
		for (JsonElement element : data.getAsJsonArray("diseases")) {
			if (test.test(element.getAsJsonObject())) {
				rows.add(pick(element.getAsJsonObject(), "JBID", "JBMC", "JXJZ"));
			}
		}
		return rows;
	}

	/**
	 * The diseases linked (by their symptom or option ids, per the field) to any of the ids "a,b,",
	 * those matching the most ids first.
	 */
	private static JsonArray matching(JsonObject data, String field, String ids) {
		List<String> wanted = new ArrayList<>(Arrays.asList(ids.split(",")));
		wanted.removeIf(String::isEmpty);
		List<JsonObject> found = new ArrayList<>();
		List<Integer> counts = new ArrayList<>();
		for (JsonElement element : data.getAsJsonArray("diseases")) {
			List<String> linked = strings(element.getAsJsonObject().getAsJsonArray(field));
			linked.retainAll(wanted);
			if (!linked.isEmpty()) {
				found.add(element.getAsJsonObject());
				counts.add(linked.size());
			}
		}
		List<Integer> order = new ArrayList<>();
		for (int i = 0; i < found.size(); i++) {
			order.add(i);
		}
		order.sort((a, b) -> counts.get(b) - counts.get(a));
		JsonArray rows = new JsonArray();
		order.forEach(i -> rows.add(pick(found.get(i), "JBMC", "JBID", "JXJZ")));
		return rows;
	}

	private static JsonArray departments(JsonObject data, String parent) {
		JsonArray rows = new JsonArray();
		for (JsonElement element : data.getAsJsonArray("departments")) {
			if (element.getAsJsonObject().get("parent").getAsString().equals(parent)) {
				rows.add(pick(element.getAsJsonObject(), "KSID", "KSMC"));
			}
		}
		return rows;
	}

	private static List<String> strings(JsonArray array) {
		List<String> list = new ArrayList<>();
		array.forEach(e -> list.add(e.getAsString()));
		return list;
	}
}
