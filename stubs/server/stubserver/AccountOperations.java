/*
 * Part of the replacement of the hospital's server: the operations of the account screens (card
 * login, phone login with a verification code, the patients of a phone, the push channel id, the
 * feedback list, delivery addresses). No SMS is sent: an issued code is kept in this server's data
 * (account.json "codes", phone -> code), where a test reads it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class AccountOperations {

	private AccountOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("account");
		JsonObject codes = data.getAsJsonObject("codes");
		JsonArray addresses = data.getAsJsonArray("addresses");
		JsonArray patients = server.data("patients").getAsJsonArray("patients");
		Random random = new Random();

		server.on("i_getPatient", request -> {
			JsonObject patient = Json.find(patients, "BRBH", request.field("LS_BRBH"));
			boolean match = patient != null && hasPhone(patient, request.field("LS_SJH"));
			return Json.wrap("result", match ? patient.deepCopy() : JsonNull.INSTANCE);
		});

		server.on("i_getYanZhengMaResult", request -> {
			String phone = request.field("SJH");
			if (ofPhone(patients, phone).size() == 0) {
				return "{\"result\":\"false\"}";
			}
			codes.addProperty(phone, String.format("%06d", random.nextInt(1000000)));
			return "{\"result\":\"true\"}";
		});

		// The code issued for the phone (used once), or the app's key when the logged-in patient
		// (brbh header) has that phone: the personal centre asks so for the patients to switch to.
		server.on("i_getPatientListByPhone", request -> {
			String phone = request.field("SJH");
			String code = request.field("YZM");
			boolean issued = codes.has(phone) && codes.get(phone).getAsString().equals(code);
			JsonObject own = Json.find(patients, "BRBH", request.brbhHeader == null ? "" : request.brbhHeader);
			boolean appKey = data.get("appKey").getAsString().equals(code) && own != null && hasPhone(own, phone);
			if (issued) {
				codes.remove(phone);
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("state", issued || appKey);
			reply.add("resultList", issued || appKey ? ofPhone(patients, phone) : new JsonArray());
			return reply.toString();
		});

		server.on("i_setYMID", request -> {
			JsonObject patient = Json.find(patients, "BRBH", request.field("BRBH"));
			if (patient == null || request.field("YMID").isEmpty()) {
				return "{\"HasError\":\"1\",\"ErrorMessage\":\"没有这个病人\",\"Data\":\"\"}";
			}
			patient.addProperty("YMID", request.field("YMID"));
			return "{\"HasError\":\"0\",\"ErrorMessage\":\"\",\"Data\":\"\"}";
		});

		// The feedback that i_getActivity stored (start.json), of that contact, newest first.
		server.on("i_getAdviceList", request -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement row : server.data("start").getAsJsonArray("feedback")) {
				if (!request.field("LXFS").isEmpty()
						&& row.getAsJsonObject().get("LXFS").getAsString().equals(request.field("LXFS"))) {
					rows.add(row.getAsJsonObject().deepCopy());
				}
			}
			rows.sort((a, b) -> {
				int byTime = b.get("FKSJ").getAsString().compareTo(a.get("FKSJ").getAsString());
				return byTime != 0 ? byTime : b.get("FKID").getAsInt() - a.get("FKID").getAsInt();
			});
			JsonArray list = new JsonArray();
			rows.forEach(list::add);
			return Json.wrap("result", list);
		});

		server.on("i_getMyDeliveryAddress", request -> {
			JsonArray rows = new JsonArray();
			for (JsonElement row : addresses) {
				if (row.getAsJsonObject().get("BRBH").getAsString().equals(request.patient())) {
					rows.add(row.deepCopy());
				}
			}
			return Json.wrap("Data", rows);
		});

		server.on("i_getAddAddress", request -> {
			if (Json.find(patients, "BRBH", request.patient()) == null || anyBlank(request)) {
				return returnResult("1", "请填写收货人、联系电话和地址");
			}
			int next = 1;
			for (JsonElement row : addresses) {
				next = Math.max(next, row.getAsJsonObject().get("JLID").getAsInt() + 1);
			}
			JsonObject row = new JsonObject();
			row.addProperty("JLID", String.valueOf(next));
			row.addProperty("BRBH", request.patient());
			copyFields(request, row);
			addresses.add(row);
			return returnResult("0", "");
		});

		server.on("i_getEditAddress", request -> {
			JsonObject row = ownAddress(addresses, request);
			if (row == null || anyBlank(request)) {
				return returnResult("1", row == null ? "没有这条收货地址" : "请填写收货人、联系电话和地址");
			}
			copyFields(request, row);
			return returnResult("0", "");
		});

		server.on("i_getDeletAddress", request -> {
			JsonObject row = ownAddress(addresses, request);
			if (row == null) {
				return returnResult("1", "没有这条收货地址");
			}
			addresses.remove(row);
			return returnResult("0", "");
		});
	}

	/** Whether the phone is the patient's LXDH or YDDH (a blank phone is no one's). */
	static boolean hasPhone(JsonObject patient, String phone) {
		return !phone.isEmpty() && (phone.equals(patient.get("LXDH").getAsString())
				|| phone.equals(patient.get("YDDH").getAsString()));
	}

	/** The patients with that phone, each marked as the phone owner's own (state true). */
	private static JsonArray ofPhone(JsonArray patients, String phone) {
		JsonArray list = new JsonArray();
		for (JsonElement element : patients) {
			if (hasPhone(element.getAsJsonObject(), phone)) {
				JsonObject patient = element.getAsJsonObject().deepCopy();
				patient.addProperty("state", true);
				list.add(patient);
			}
		}
		return list;
	}

	/** The address JLID names, if it is the requesting patient's (brbh header). */
	private static JsonObject ownAddress(JsonArray addresses, HospitalServer.Request request) {
		JsonObject row = Json.find(addresses, "JLID", request.field("JLID"));
		return row != null && row.get("BRBH").getAsString().equals(request.patient()) ? row : null;
	}

	private static boolean anyBlank(HospitalServer.Request request) {
		return request.field("SHRXM").trim().isEmpty() || request.field("LXDZ").trim().isEmpty()
				|| request.field("LXDH").trim().isEmpty();
	}

	private static void copyFields(HospitalServer.Request request, JsonObject row) {
		row.addProperty("SHRXM", request.field("SHRXM"));
		row.addProperty("LXDZ", request.field("LXDZ"));
		row.addProperty("LXDH", request.field("LXDH"));
	}

	private static String returnResult(String hasError, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("HasError", hasError);
		reply.addProperty("ErrorMessage", message);
		return reply.toString();
	}
}
