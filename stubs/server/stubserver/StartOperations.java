/*
 * Part of the replacement of the hospital's server: the operations the app's start and main screen
 * send (ads, hospital news and its pages, the version record, feedback upload, consumption).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class StartOperations {

	private StartOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("start");

		server.on("i_getXWGG", request -> {
			JsonArray ads = new JsonArray();
			for (JsonElement element : data.getAsJsonArray("ads")) {
				JsonObject ad = element.getAsJsonObject().deepCopy();
				ad.addProperty("IMG", absolute(server, ad.get("IMG").getAsString()));
				ad.addProperty("URL", absolute(server, ad.get("URL").getAsString()));
				ads.add(ad);
			}
			return Json.wrap("Data", ads);
		});

		server.on("i_getHospitalDynamic", request -> {
			JsonArray news = Json.sortedDescending(data.getAsJsonArray("news"), "TJSJ");
			JsonArray page = Json.page(news, request);
			for (JsonElement row : page) {
				row.getAsJsonObject().remove("NR");
				row.getAsJsonObject().addProperty("pageCount", String.valueOf(Json.pageCount(news, request)));
			}
			return Json.wrap("resultList", page);
		});

		server.on("news", request -> {
			JsonObject item = Json.find(data.getAsJsonArray("news"), "ID", request.field("ID"));
			if (item == null) {
				return "<html><body><p>没有这条新闻</p></body></html>";
			}
			return "<html><head><meta charset=\"utf-8\"><title>" + item.get("BT").getAsString()
					+ "</title></head><body><h3>" + item.get("BT").getAsString() + "</h3><p>"
					+ item.get("TJSJ").getAsString() + "</p><p>" + item.get("NR").getAsString()
					+ "</p></body></html>";
		});

		server.on("i_updateURL", request -> {
			JsonObject version = data.getAsJsonObject("version");
			return "<Update><VersionCode>" + version.get("VersionCode").getAsInt() + "</VersionCode><DownloadUrl>"
					+ absolute(server, version.get("DownloadUrl").getAsString()) + "</DownloadUrl><UpdateType>"
					+ version.get("UpdateType").getAsInt() + "</UpdateType><AppIntro>"
					+ version.get("AppIntro").getAsString() + "</AppIntro></Update>";
		});

		server.on("i_getActivity", request -> {
			if (request.field("FKNR").trim().isEmpty()) {
				return "{\"result\":\"false\"}";
			}
			JsonArray feedback = data.getAsJsonArray("feedback");
			JsonObject record = new JsonObject();
			record.addProperty("FKID", String.valueOf(feedback.size() + 1));
			record.addProperty("KH", request.brbhHeader == null ? "" : request.brbhHeader);
			record.addProperty("LXFS", request.field("LXFS"));
			record.addProperty("FKNR", request.field("FKNR"));
			record.addProperty("BBH", request.field("BBH"));
			record.addProperty("FKSJ", now());
			record.addProperty("REPLY", "");
			record.addProperty("REPLYSJ", "");
			record.addProperty("REPLYNAME", "");
			feedback.add(record);
			return "{\"result\":\"true\"}";
		});

		server.on("i_getUserXFJL", request -> {
			String brbh = request.patient();
			JsonObject reply = new JsonObject();
			JsonObject balance = data.getAsJsonObject("balances").getAsJsonObject(brbh);
			if (balance != null) {
				for (String key : balance.keySet()) {
					reply.add(key, balance.get(key));
				}
			} else {
				reply.addProperty("yhye", "0.00");
			}
			JsonArray charges = new JsonArray();
			long threeMonths = TimeUnit.DAYS.toMillis(92);
			for (JsonElement element : data.getAsJsonArray("charges")) {
				JsonObject charge = element.getAsJsonObject();
				long when = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(charge.get("daysAgo").getAsLong());
				if (charge.get("BRBH").getAsString().equals(brbh) && System.currentTimeMillis() - when <= threeMonths) {
					JsonObject row = new JsonObject();
					row.add("XFJE", charge.get("XFJE"));
					row.addProperty("SFSJ", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(when)));
					row.add("SFLX", charge.get("SFLX"));
					charges.add(row);
				}
			}
			reply.add("result", charges);
			return reply.toString();
		});
	}

	/** A path of this server's (files/..., news?ID=...) as the absolute URL the app downloads or opens. */
	static String absolute(HospitalServer server, String path) {
		return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
