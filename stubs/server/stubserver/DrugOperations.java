/*
 * Part of the replacement of the hospital's server: the health encyclopedia's drug library, first
 * aid, check-sheet guide and vaccine reminders (all read-only).
 */
package stubserver;

import static stubserver.Json.filter;
import static stubserver.Json.pick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class DrugOperations {

	/** A dose is "recent" from this many days before today ... */
	private static final int RECENT_BEFORE_DAYS = 30;
	/** ... up to this many days after today. */
	private static final int RECENT_AFTER_DAYS = 60;

	private DrugOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("drugs");

		// drugs

		server.on("i_getHealthDrugClassData", request -> Json.wrap("result", data.getAsJsonArray("commonClasses").deepCopy()));

		server.on("i_getHealthDrugByComm", request -> paged(drugs(data, drug -> contains(drug.getAsJsonArray("comm"),
				request.field("ID"))), request));

		server.on("i_getHealthDrugByRecsue", request -> paged(drugs(data, drug -> contains(drug.getAsJsonArray("classes"),
				request.field("ID"))), request));

		// the rescue list has no paging: PAGE_* left there by another screen are not read
		server.on("i_getHealthDrugByqiangjiu", request -> {
			String hz = request.field("HZ").trim();
			JsonArray rows = drugs(data, drug -> drug.get("rescue").getAsBoolean()
					&& (hz.isEmpty() || drug.get("YM").getAsString().contains(hz)));
			return "{\"result\":" + rows + ",\"pageCount\":1}";
		});

		server.on("i_getDrugByCondition", request -> {
			String hz = request.field("HZ").trim().toLowerCase();
			return paged(drugs(data, drug -> !hz.isEmpty() && drug.get("YM").getAsString().toLowerCase().contains(hz)), request);
		});

		server.on("i_getHealthDrugDetail", request -> {
			JsonObject drug = Json.find(data.getAsJsonArray("drugs"), "YWID", request.field("ID"));
			return Json.wrap("resultDetail", drug == null ? JsonNull.INSTANCE
					: pick(drug, "YWID", "YM", "YWLX", "YWCF", "JL", "SYZ", "JJ", "ZYSX", "BLFY"));
		});

		server.on("i_getHealthDrugFirstClassData", request -> paged(children(data.getAsJsonArray("classes"), "",
				"YWID", "FL"), request));

		server.on("i_getHealthDrugSecondClassData", request -> Json.wrap("result", children(data.getAsJsonArray("classes"),
				request.field("ID"), "YWID", "FL")));

		server.on("i_getHealthDrugInstrction", request -> {
			JsonArray rows = new JsonArray();
			for (JsonElement notice : Json.sortedDescending(data.getAsJsonArray("notices"), "CJSJ")) {
				rows.add(pick(notice.getAsJsonObject(), "YYXZID", "BT"));
			}
			return paged(rows, request);
		});

		server.on("i_getHealthDrugInstrctionDetail", request -> {
			JsonObject notice = Json.find(data.getAsJsonArray("notices"), "YYXZID", request.field("ID"));
			return Json.wrap("result", notice == null ? JsonNull.INSTANCE : notice.deepCopy());
		});

		// first aid

		server.on("i_getHealthFirstaidMainData", request -> {
			List<JsonObject> rows = filter(data.getAsJsonArray("firstaidCategories"), row -> true);
			rows.sort(Comparator.comparingInt(row -> row.get("PX").getAsInt()));
			return Json.wrap("result", array(rows).deepCopy());
		});

		server.on("i_getHealthFirstaidClassData", request -> paged(firstAid(data, item -> item.get("JJID").getAsString()
				.equals(request.field("ID"))), request));

		server.on("i_getFirstaidByCondition", request -> {
			String hz = request.field("HZ").trim();
			return paged(firstAid(data, item -> !hz.isEmpty() && item.get("JJMC").getAsString().contains(hz)), request);
		});

		server.on("i_getHealthFirstaidClassDetailTextData", request -> {
			JsonObject item = Json.find(data.getAsJsonArray("firstaidItems"), "JJZSID", request.field("ID"));
			if (item == null) {
				return Json.wrap("resultDetail", JsonNull.INSTANCE);
			}
			JsonObject detail = item.deepCopy();
			// the pictures are this server's files, given to the app as absolute URLs
			detail.addProperty("JJXQ", item.get("JJXQ").getAsString().replace("src=\"files/", "src=\"" + server.url() + "files/"));
			return Json.wrap("resultDetail", detail);
		});

		// check-sheet guide

		server.on("i_getHealthReport", request -> Json.wrap("result", children(data.getAsJsonArray("reportNodes"),
				"", "HYDJDID", "FL", "PYL", "PX", "FJD")));

		// PAGE_* left there by another screen are not read
		server.on("i_getHealthReportCheck", request -> Json.wrap("result", children(data.getAsJsonArray("reportNodes"),
				request.field("ID"), "HYDJDID", "FL", "PYL", "PX", "FJD")));

		server.on("i_getHealthReportCheckTest", request -> paged(tests(data, test -> test.get("HYDJDID").getAsString()
				.equals(request.field("ID"))), request));

		server.on("i_getReportdByCondition", request -> {
			String hz = request.field("HZ").trim();
			return paged(tests(data, test -> !hz.isEmpty() && test.get("HYDMC").getAsString().contains(hz)), request);
		});

		server.on("i_getHealthReportDetail", request -> {
			JsonObject test = Json.find(data.getAsJsonArray("reportTests"), "HYDXQID", request.field("ID"));
			return Json.wrap("resultDetail", test == null ? JsonNull.INSTANCE : test.deepCopy());
		});

		// vaccines

		server.on("i_getHealthYimiaoSearch", request -> {
			String hz = request.field("HZ").trim();
			return Json.wrap("result", Json.page(vaccines(data, vaccine -> !hz.isEmpty()
					&& vaccine.get("YMMC").getAsString().contains(hz)), request));
		});

		server.on("i_getHealthYimiaoAllByDate", request -> Json.wrap("result", vaccines(data, vaccine -> true)));

		server.on("i_getHealthYimiaoRecentByDate", request -> {
			LocalDate birthday;
			try {
				birthday = LocalDate.parse(request.field("DATE"));
			} catch (RuntimeException e) {
				return "{\"result\":[]}";
			}
			LocalDate today = LocalDate.now();
			List<JsonObject> doses = new ArrayList<>();
			for (JsonObject vaccine : filter(data.getAsJsonArray("vaccines"), row -> true)) {
				for (JsonElement months : vaccine.getAsJsonArray("months")) {
					LocalDate planned = birthday.plusMonths(months.getAsInt());
					if (!planned.isBefore(today.minusDays(RECENT_BEFORE_DAYS)) && !planned.isAfter(today.plusDays(RECENT_AFTER_DAYS))) {
						JsonObject dose = pick(vaccine, "YMID", "YMMC");
						dose.addProperty("DATE", planned.toString());
						doses.add(dose);
					}
				}
			}
			doses.sort(Comparator.comparing(dose -> dose.get("DATE").getAsString()));
			return Json.wrap("result", array(doses));
		});

		server.on("i_getYiMiaoDetail", request -> {
			JsonObject vaccine = Json.find(data.getAsJsonArray("vaccines"), "YMID", request.field("ID"));
			return Json.wrap("resultDetail", vaccine == null ? JsonNull.INSTANCE
					: pick(vaccine, "YMMC", "YMSX", "YFJB", "JZBW", "JZFS", "JZCS", "JZJL", "BZ"));
		});
	}

	/**
	 * The 1-based PAGE_INDEX page as the app's page objects read it; pageCount comes last and bare,
	 * as the app's text cut of pageCount (ResponseParser.parsePageCount) also wants it.
	 */
	private static String paged(JsonArray rows, HospitalServer.Request request) {
		return "{\"result\":" + Json.page(rows, request) + ",\"pageCount\":" + Math.max(1, Json.pageCount(rows, request)) + "}";
	}

	/** Drugs that pass, ordered by name, as list rows {YWID, YM}. */
	private static JsonArray drugs(JsonObject data, Predicate<JsonObject> test) {
		List<JsonObject> rows = filter(data.getAsJsonArray("drugs"), test);
		rows.sort(Comparator.comparing(drug -> drug.get("YM").getAsString()));
		JsonArray out = new JsonArray();
		rows.forEach(drug -> out.add(pick(drug, "YWID", "YM")));
		return out;
	}

	/** First-aid items that pass, in category and PX order, as rows {JJZSID, JJMC}. */
	private static JsonArray firstAid(JsonObject data, Predicate<JsonObject> test) {
		List<JsonObject> rows = filter(data.getAsJsonArray("firstaidItems"), test);
		rows.sort(Comparator.comparing((JsonObject item) -> item.get("JJID").getAsString())
				.thenComparing(item -> item.get("PX").getAsString()));
		JsonArray out = new JsonArray();
		rows.forEach(item -> out.add(pick(item, "JJZSID", "JJMC")));
		return out;
	}

	/** Check tests that pass, in sheet and PX order, as rows {HYDXQID, HYDMC}. */
	private static JsonArray tests(JsonObject data, Predicate<JsonObject> test) {
		List<JsonObject> rows = filter(data.getAsJsonArray("reportTests"), test);
		rows.sort(Comparator.comparing((JsonObject row) -> row.get("HYDJDID").getAsString())
				.thenComparing(row -> row.get("PX").getAsString()));
		JsonArray out = new JsonArray();
		rows.forEach(row -> out.add(pick(row, "HYDXQID", "HYDMC")));
		return out;
	}

	/** Vaccines that pass, in schedule order (first dose first), as rows {YMID, YMMC}. */
	private static JsonArray vaccines(JsonObject data, Predicate<JsonObject> test) {
		List<JsonObject> rows = filter(data.getAsJsonArray("vaccines"), test);
		rows.sort(Comparator.comparingInt(vaccine -> vaccine.getAsJsonArray("months").get(0).getAsInt()));
		JsonArray out = new JsonArray();
		rows.forEach(vaccine -> out.add(pick(vaccine, "YMID", "YMMC")));
		return out;
	}

	/** The direct children of a node of a tree (parent "" = the top level), with the given fields. */
	private static JsonArray children(JsonArray tree, String parent, String... fields) {
		JsonArray out = new JsonArray();
		for (JsonObject node : filter(tree, node -> node.get("parent").getAsString().equals(parent))) {
			out.add(pick(node, fields));
		}
		return out;
	}

	private static boolean contains(JsonArray ids, String id) {
		for (JsonElement element : ids) {
			if (element.getAsString().equals(id)) {
				return true;
			}
		}
		return false;
	}

	private static JsonArray array(List<JsonObject> rows) {
		JsonArray out = new JsonArray();
		rows.forEach(out::add);
		return out;
	}
}
