/*
 * Part of the replacement of the hospital's server: the family health devices (the devices a
 * patient owns, their user slots and bindings, bind and transfer) and the health information
 * (categories, the articles of a category by page, one article).
 */
package stubserver;

import static stubserver.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class FamilyOperations {

	private FamilyOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("family");
		JsonArray devices = data.getAsJsonArray("devices");
		JsonArray bindings = data.getAsJsonArray("bindings");

		// Every binding on a device the patient owns (the family) and every binding of the patient
		server.on("i_getDevicesUserInfo", request -> {
			String brbh = request.patient();
			JsonArray rows = new JsonArray();
			for (JsonElement element : bindings) {
				JsonObject binding = element.getAsJsonObject();
				JsonObject device = Json.find(devices, "SBLBID", binding.get("SBLBID").getAsString());
				if (brbh.equals(text(binding, "BRBH")) || brbh.equals(text(device, "SBYYZ"))) {
					JsonObject row = new JsonObject();
					row.add("BDID", binding.get("BDID"));
					row.add("BRBH", binding.get("BRBH"));
					row.add("SBID", device.get("SBID"));
					row.add("YHXH", binding.get("YHXH"));
					row.add("YHMC", binding.get("YHNC"));
					row.add("SBZLID", device.get("SBZLID"));
					row.addProperty("ZTBZ", 1);
					row.add("XGSJ", binding.get("XGSJ"));
					row.addProperty("CZZ", 0);
					row.add("ZLMC", type(data, device).get("ZLMC"));
					rows.add(row);
				}
			}
			return Json.wrap("Data", rows);
		});

		// The devices the patient owns, with their number of bound slots
		server.on("i_getPatientDevices", request -> {
			JsonArray rows = new JsonArray();
			for (JsonElement element : devices) {
				JsonObject device = element.getAsJsonObject();
				if (!request.patient().isEmpty() && request.patient().equals(text(device, "SBYYZ"))) {
					rows.add(deviceRow(data, device));
				}
			}
			return Json.wrap("Data", rows);
		});

		// The catalogue types under which a device id is registered
		server.on("i_getSBZLBySBID", request -> {
			JsonArray rows = new JsonArray();
			for (JsonElement element : devices) {
				JsonObject device = element.getAsJsonObject();
				if (text(device, "SBID").equals(request.field("SBID").trim())) {
					rows.add(type(data, device).deepCopy());
				}
			}
			return Json.wrap("Data", rows);
		});

		// One device record with a slot per bindable user, bound or not
		server.on("i_getDeviceInfo", request -> {
			JsonObject device = device(devices, request.field("SBID"), request.field("SBZLID"));
			if (device == null) {
				return Json.wrap("Data", new JsonObject());
			}
			JsonObject info = deviceRow(data, device);
			JsonObject owner = Json.find(server.data("patients").getAsJsonArray("patients"), "BRBH", text(device, "SBYYZ"));
			info.addProperty("SBYYZMC", owner == null ? "" : owner.get("BRXM").getAsString());
			JsonArray slots = new JsonArray();
			for (int i = 1; i <= type(data, device).get("KBDS").getAsInt(); i++) {
				JsonObject binding = binding(bindings, device, String.valueOf(i));
				JsonObject slot = new JsonObject();
				slot.addProperty("YHXH", String.valueOf(i));
				slot.addProperty("YHMC", "用户" + i);
				slot.addProperty("BRBH", binding == null ? "" : text(binding, "BRBH"));
				slot.addProperty("YHNC", binding == null ? "" : text(binding, "YHNC"));
				slot.add("SBZLID", device.get("SBZLID"));
				slot.addProperty("BZ", "");
				slot.addProperty("XGSJ", binding == null ? "" : text(binding, "XGSJ"));
				slot.addProperty("CZZ", 0);
				slots.add(slot);
			}
			info.add("BindData", slots);
			return Json.wrap("Data", info);
		});

		// Binds slot YHXH of the device to card BRBH; the first binder becomes the owner
		server.on("i_getBindDevice", request -> {
			JsonObject device = device(devices, request.field("SBID"), request.field("SBZLID"));
			String brbh = request.field("BRBH").trim();
			String current = request.field("CURRENT_BRBH");
			if (device == null) {
				return result("该设备没有入库");
			}
			if (!text(device, "SBYYZ").isEmpty() && !text(device, "SBYYZ").equals(current)) {
				return result("该设备不属于此用户");
			}
			if (!isPatient(server, brbh) || !isPatient(server, current)) {
				return result("健康卡号不存在");
			}
			int slot;
			try {
				slot = Integer.parseInt(request.field("YHXH"));
			} catch (NumberFormatException e) {
				slot = 0;
			}
			if (slot < 1 || slot > type(data, device).get("KBDS").getAsInt()) {
				return result("请先选择用户");
			}
			JsonObject binding = binding(bindings, device, String.valueOf(slot));
			if (binding != null && !text(binding, "BRBH").equals(brbh)) {
				return result("该用户已被他人绑定");
			}
			if (binding == null) {
				long next = 0;
				for (JsonElement element : bindings) {
					next = Math.max(next, element.getAsJsonObject().get("BDID").getAsLong());
				}
				binding = new JsonObject();
				binding.addProperty("BDID", next + 1);
				binding.add("SBLBID", device.get("SBLBID"));
				binding.addProperty("YHXH", String.valueOf(slot));
				binding.addProperty("BRBH", brbh);
				bindings.add(binding);
			}
			binding.addProperty("YHNC", request.field("YHMC").trim());
			binding.addProperty("XGSJ", StartOperations.now());
			if (text(device, "SBYYZ").isEmpty()) {
				device.addProperty("SBYYZ", current);
			}
			return result(null);
		});

		// Hands a device the current patient owns over to another patient
		server.on("i_getDivertDevice", request -> {
			JsonObject device = Json.find(devices, "SBLBID", request.field("SBLBID"));
			String target = request.field("DIVERT_BRBH").trim();
			if (device == null || !text(device, "SBYYZ").equals(request.field("CURRENT_BRBH"))) {
				return result("该设备不属于此用户");
			}
			if (!isPatient(server, target)) {
				return result("健康卡号不存在");
			}
			device.addProperty("SBYYZ", target);
			return result(null);
		});

		server.on("i_getHealthClassData", request -> Json.wrap("result", data.getAsJsonArray("classes").deepCopy()));

		// The articles of category DM, newest first, by page
		server.on("i_getHealthSpecialData", request -> {
			JsonArray articles = new JsonArray();
			for (JsonElement element : data.getAsJsonArray("articles")) {
				JsonObject article = element.getAsJsonObject();
				if (text(article, "JKZXID").equals(request.field("DM"))) {
					JsonObject row = new JsonObject();
					row.add("ID", article.get("ZXID"));
					row.add("XM", article.get("BT"));
					row.addProperty("XB", "");
					row.add("JSNR", article.get("MS"));
					row.addProperty("ZW", "");
					row.addProperty("URL", StartOperations.absolute(server, text(article, "IMGURL")));
					row.addProperty("YHGT", 0);
					row.addProperty("YHPB", 0);
					row.addProperty("YSYHID", 0);
					row.addProperty("CJSJ", created(article));
					articles.add(row);
				}
			}
			JsonArray page = Json.page(Json.sortedDescending(articles, "CJSJ"), request);
			page.forEach(row -> row.getAsJsonObject().remove("CJSJ"));
			return Json.wrap("Data", page);
		});

		server.on("i_getHealthNewsData", request -> {
			JsonObject article = Json.find(data.getAsJsonArray("articles"), "ZXID", request.field("ID"));
			if (article == null) {
				return Json.wrap("result", null);
			}
			JsonObject news = new JsonObject();
			for (String key : new String[] { "ZXID", "JKZXID", "BT", "MS", "NR" }) {
				news.add(key, article.get(key));
			}
			news.addProperty("IMGURL", StartOperations.absolute(server, text(article, "IMGURL")));
			news.addProperty("CJSJ", created(article));
			return Json.wrap("result", news);
		});
	}

	private static JsonObject type(JsonObject data, JsonObject device) {
		return Json.find(data.getAsJsonArray("catalogue"), "SBZLID", text(device, "SBZLID"));
	}

	private static JsonObject device(JsonArray devices, String sbid, String sbzlid) {
		for (JsonElement element : devices) {
			JsonObject device = element.getAsJsonObject();
			if (text(device, "SBID").equals(sbid.trim()) && text(device, "SBZLID").equals(sbzlid)) {
				return device;
			}
		}
		return null;
	}

	private static JsonObject binding(JsonArray bindings, JsonObject device, String slot) {
		for (JsonElement element : bindings) {
			JsonObject binding = element.getAsJsonObject();
			if (text(binding, "SBLBID").equals(text(device, "SBLBID")) && text(binding, "YHXH").equals(slot)) {
				return binding;
			}
		}
		return null;
	}

	/** A device record as the app's PatientDevices reads it: YBDS is the number of bound slots. */
	private static JsonObject deviceRow(JsonObject data, JsonObject device) {
		JsonObject row = device.deepCopy();
		int bound = 0;
		for (JsonElement element : data.getAsJsonArray("bindings")) {
			if (text(element.getAsJsonObject(), "SBLBID").equals(text(device, "SBLBID"))) {
				bound++;
			}
		}
		row.addProperty("YBDS", bound);
		row.add("ZLMC", type(data, device).get("ZLMC"));
		return row;
	}

	private static boolean isPatient(HospitalServer server, String brbh) {
		return !brbh.isEmpty() && Json.find(server.data("patients").getAsJsonArray("patients"), "BRBH", brbh) != null;
	}

	/** {"Data":{"HasError","ErrorMessage","Data"}}: no error when the message is null. */
	private static String result(String error) {
		JsonObject result = new JsonObject();
		result.addProperty("HasError", error == null ? "0" : "1");
		result.addProperty("ErrorMessage", error == null ? "" : error);
		result.addProperty("Data", "");
		return Json.wrap("Data", result);
	}

	private static String created(JsonObject article) {
		long when = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(article.get("daysAgo").getAsLong());
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(when));
	}
}
