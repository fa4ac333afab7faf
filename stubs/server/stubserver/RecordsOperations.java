/*
 * Part of the replacement of the hospital's server: reports (by patient, barcode and sample), visit
 * records with their lab, exam and drug orders, canteen costs, admissions, ward surgeries and the
 * stays with their charges and deposits. Each answer is for the patient the request names and only
 * holds that patient's own data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class RecordsOperations {

	private RecordsOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("records");
		JsonArray patients = server.data("patients").getAsJsonArray("patients");

		server.on("i_getAllReportList", request -> {
			JsonObject patient = Json.find(patients, "BRBH", request.patient());
			JsonArray reports = new JsonArray();
			for (JsonObject sample : rows(data, "samples", "BRBH", request.patient())) {
				JsonObject report = new JsonObject();
				report.add("BGBS", sample.get("SAMPLENO"));
				report.addProperty("JCLX", "检验");
				report.addProperty("JCLX1", "JY");
				report.add("JYMC", sample.get("EXAMINAIM"));
				report.add("BGSJ", sample.get("CHECKTIME"));
				reports.add(report);
			}
			for (JsonObject exam : rows(data, "exams", "BRBH", request.patient())) {
				JsonObject report = new JsonObject();
				for (String key : new String[] { "BGBS", "JCLX", "JCLX1", "JYMC", "BGSJ" }) {
					report.add(key, exam.get(key));
				}
				reports.add(report);
			}
			for (JsonElement report : reports) {
				report.getAsJsonObject().addProperty("BRBH", request.patient());
				report.getAsJsonObject().add("BRXM", patient == null ? JsonNull.INSTANCE : patient.get("BRXM"));
			}
			return Json.wrap("result", Json.sortedDescending(reports, "BGSJ"));
		});

		// The samples carrying the barcode, when they are the patient's own.
		server.on("i_getReportList", request -> {
			JsonArray samples = new JsonArray();
			for (JsonObject sample : rows(data, "samples", "TXM", request.field("AS_TXM"))) {
				if (sample.get("BRBH").getAsString().equals(request.patient())) {
					samples.add(withPatient(sample, Json.find(patients, "BRBH", request.patient())));
				}
			}
			return Json.wrap("result", samples);
		});

		server.on("i_getReportDetail", request -> {
			JsonObject sample = Json.find(data.getAsJsonArray("samples"), "SAMPLENO", request.field("AS_YBH"));
			boolean own = sample != null && sample.get("BRBH").getAsString().equals(request.patient());
			JsonElement items = own ? data.getAsJsonObject("sampleItems").get(request.field("AS_YBH")) : null;
			return Json.wrap("result", items == null ? new JsonArray() : items);
		});

		server.on("i_getTejianDetail", request -> {
			JsonObject reply = new JsonObject();
			JsonObject exam = null;
			for (JsonObject row : rows(data, "exams", "BGBS", request.field("BGBS"))) {
				if (row.get("JCLX1").getAsString().equals(request.field("JCLX"))
						&& row.get("BRBH").getAsString().equals(request.patient())) {
					exam = row;
				}
			}
			if (exam == null) {
				reply.addProperty("HasError", "1");
				reply.addProperty("ErrorMessage", "找不到该报告单");
				return reply.toString();
			}
			JsonObject patient = Json.find(patients, "BRBH", request.patient());
			JsonObject detail = exam.deepCopy();
			for (String key : new String[] { "BRXM", "CSRQ", "LXDZ" }) {
				detail.add(key, patient.get(key));
			}
			detail.addProperty("BRXB", sex(patient));
			reply.addProperty("HasError", "0");
			reply.addProperty("ErrorMessage", "");
			reply.add("Data", detail);
			return reply.toString();
		});

		server.on("i_getMyMedicalRecords", request -> {
			JsonArray visits = new JsonArray();
			rows(data, "visits", "BRBH", request.field("ID")).forEach(visits::add);
			visits = Json.sortedDescending(visits, "ZDSJ");
			JsonObject reply = new JsonObject();
			reply.addProperty("pageCount", String.valueOf(Json.pageCount(visits, request)));
			reply.add("result", Json.page(visits, request));
			return reply.toString();
		});

		server.on("i_getMyRecordsAssay", request -> Json.wrap("result", ordersOfVisit(data, "assays", request)));

		server.on("i_getMyRecordsCheck", request -> {
			JsonArray checks = ordersOfVisit(data, "checks", request);
			for (JsonElement check : checks) {
				for (String key : new String[] { "ZYH", "JCMD", "LCZD", "items" }) {
					check.getAsJsonObject().remove(key);
				}
			}
			return Json.wrap("result", checks);
		});

		server.on("i_getMyRecordsCheckDetail", request -> {
			JsonObject check = Json.find(data.getAsJsonArray("checks"), "SQDSJID", request.field("ID"));
			JsonObject visit = check == null ? null : ownVisit(data, check.get("HDID").getAsString(), request);
			JsonObject reply = new JsonObject();
			if (visit == null) {
				reply.add("result", JsonNull.INSTANCE);
				reply.add("xmList", new JsonArray());
				return reply.toString();
			}
			JsonObject patient = Json.find(patients, "BRBH", request.patient());
			JsonObject result = new JsonObject();
			result.add("XM", patient.get("BRXM"));
			result.add("XB", patient.get("BRXB"));
			for (String key : new String[] { "CSRQ", "LXDH", "LXDZ" }) {
				result.add(key, patient.get(key));
			}
			for (String key : new String[] { "ZYH", "JCMD", "LCZD", "YZSJ" }) {
				result.add(key, check.get(key));
			}
			for (String key : new String[] { "BS", "TJ", "HYTJ" }) {
				result.add(key, visit.get(key));
			}
			result.add("YZYSXM", visit.get("YSXM"));
			reply.add("result", result);
			reply.add("xmList", check.get("items"));
			return reply.toString();
		});

		server.on("i_getMyRecordsDrug", request -> Json.wrap("result", ordersOfVisit(data, "drugs", request)));

		// Canteen purchases of the card in the last month, newest first.
		server.on("i_getMessCost", request -> {
			Calendar monthAgo = Calendar.getInstance();
			monthAgo.add(Calendar.MONTH, -1);
			String from = format(monthAgo.getTime());
			JsonArray costs = new JsonArray();
			for (JsonObject purchase : rows(data, "canteen", "BRBH", request.patient())) {
				String when = at(purchase.get("daysAgo").getAsInt(), purchase.get("time").getAsString());
				if (when.compareTo(from) >= 0) {
					JsonObject cost = copy(purchase, "JYLX", "DJ", "SL", "YQ");
					cost.addProperty("CZSJ", when);
					costs.add(cost);
				}
			}
			return Json.wrap("Data", Json.sortedDescending(costs, "CZSJ"));
		});

		server.on("i_getzyd", request -> {
			List<JsonObject> admissions = rows(data, "admissions", "BRBH", request.patient());
			JsonObject patient = Json.find(patients, "BRBH", request.patient());
			if (admissions.isEmpty() || patient == null) {
				return Json.wrap("Data", JsonNull.INSTANCE);
			}
			JsonObject admission = admissions.get(0).deepCopy();
			admission.remove("BRBH");
			admission.add("BRXM", patient.get("BRXM"));
			admission.addProperty("BRXB", sex(patient));
			admission.add("BQMC", ward(data, admission.get("BQID").getAsString()).get("BQMC"));
			return Json.wrap("Data", admission);
		});

		server.on("i_getSSSBQ", request -> Json.wrap("Data", data.getAsJsonArray("wards")));

		server.on("i_getSSSByBRBH", request -> Json.wrap("Data",
				surgeries(data, "BRBH", request.patient())));

		server.on("i_getSSSByBQID", request -> Json.wrap("Data", surgeries(data, "BQID", request.field("BQID"))));

		// The patient's stays, the latest first; a stay not yet ended ends "至今".
		server.on("i_getZYJL", request -> {
			JsonArray stays = new JsonArray();
			for (JsonObject row : rows(data, "stays", "BRBH", request.patient())) {
				JsonObject stay = copy(row, "ZYID", "ZYH", "BRBH");
				stay.addProperty("BQRYSJ", at(row.get("inDaysAgo").getAsInt(), row.get("inTime").getAsString()));
				stay.add("CWRYSJ", stay.get("BQRYSJ"));
				stay.addProperty("BQCYSJ", row.has("outDaysAgo")
						? at(row.get("outDaysAgo").getAsInt(), row.get("outTime").getAsString()) : "至今");
				stays.add(stay);
			}
			return Json.wrap("Data", Json.sortedDescending(stays, "BQRYSJ"));
		});

		// Charges of the patient's stay made between KSSJ and JSSJ (dates or date-times, "至今" = now).
		server.on("i_getInpatientCostDetails", request -> {
			JsonArray costs = new JsonArray();
			if (ownStay(data, request) != null) {
				String from = bound(request.field("KSSJ"), " 00:00:00");
				String to = bound(request.field("JSSJ"), " 23:59:59");
				for (JsonObject charge : charges(data, request.field("ZYID"))) {
					String when = charge.get("sfsj").getAsString();
					if (when.compareTo(from) >= 0 && when.compareTo(to) <= 0) {
						costs.add(charge);
					}
				}
			}
			return Json.wrap("Data", costs);
		});

		// Deposits of the patient's stay, each carrying what remains of them after the stay's charges.
		server.on("i_getInpatientPaymentDetails", request -> {
			JsonArray payments = new JsonArray();
			if (ownStay(data, request) == null) {
				return Json.wrap("Data", payments);
			}
			BigDecimal balance = BigDecimal.ZERO;
			for (JsonObject row : rows(data, "deposits", "ZYID", request.field("ZYID"))) {
				JsonObject payment = copy(row, "sjh", "yjje", "fkfs", "yqdm");
				payment.addProperty("yjsj", at(row.get("daysAgo").getAsInt(), "09:00:00"));
				balance = balance.add(row.get("yjje").getAsBigDecimal());
				payments.add(payment);
			}
			for (JsonObject charge : charges(data, request.field("ZYID"))) {
				balance = balance.subtract(charge.get("dj").getAsBigDecimal()
						.multiply(charge.get("sl").getAsBigDecimal().abs()));
			}
			for (JsonElement payment : payments) {
				payment.getAsJsonObject().addProperty("zfye", balance.setScale(2).toPlainString());
			}
			return Json.wrap("Data", Json.sortedDescending(payments, "yjsj"));
		});
	}

	/** The rows of a table whose field equals the value, in data order. */
	private static List<JsonObject> rows(JsonObject data, String table, String field, String value) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement row : data.getAsJsonArray(table)) {
			JsonElement got = row.getAsJsonObject().get(field);
			if (got != null && !got.isJsonNull() && got.getAsString().equals(value)) {
				found.add(row.getAsJsonObject());
			}
		}
		return found;
	}

	private static JsonObject copy(JsonObject row, String... keys) {
		JsonObject copy = new JsonObject();
		for (String key : keys) {
			copy.add(key, row.get(key));
		}
		return copy;
	}

	/** The visit HDID when it is the requesting patient's, else null. */
	private static JsonObject ownVisit(JsonObject data, String hdid, HospitalServer.Request request) {
		JsonObject visit = Json.find(data.getAsJsonArray("visits"), "HDID", hdid);
		return visit != null && visit.get("BRBH").getAsString().equals(request.patient()) ? visit : null;
	}

	/** The orders of one table for the visit in the ID field, none when the visit is another's. */
	private static JsonArray ordersOfVisit(JsonObject data, String table, HospitalServer.Request request) {
		JsonArray orders = new JsonArray();
		if (ownVisit(data, request.field("ID"), request) != null) {
			for (JsonObject order : rows(data, table, "HDID", request.field("ID"))) {
				JsonObject copy = order.deepCopy();
				copy.remove("HDID");
				orders.add(copy);
			}
		}
		return orders;
	}

	private static JsonObject ward(JsonObject data, String bqid) {
		return Json.find(data.getAsJsonArray("wards"), "BQID", bqid);
	}

	/** Surgeries of today and later whose field equals the value, soonest first. */
	private static JsonArray surgeries(JsonObject data, String field, String value) {
		List<JsonObject> found = rows(data, "surgeries", field, value);
		found.sort((a, b) -> a.get("daysAhead").getAsInt() - b.get("daysAhead").getAsInt());
		JsonArray surgeries = new JsonArray();
		for (JsonObject row : found) {
			int daysAhead = row.get("daysAhead").getAsInt();
			if (daysAhead >= 0) {
				JsonObject surgery = copy(row, "BQID", "BMDM", "CW", "XM", "SSSMC", "SSJMC", "SSZT");
				surgery.add("BQMC", ward(data, row.get("BQID").getAsString()).get("BQMC"));
				surgery.addProperty("NSSSJ", at(-daysAhead, "00:00:00").substring(0, 10));
				surgeries.add(surgery);
			}
		}
		return surgeries;
	}

	/** The stay of the ZYID field when it is the requesting patient's, else null. */
	private static JsonObject ownStay(JsonObject data, HospitalServer.Request request) {
		JsonObject stay = Json.find(data.getAsJsonArray("stays"), "ZYID", request.field("ZYID"));
		return stay != null && stay.get("BRBH").getAsString().equals(request.patient()) ? stay : null;
	}

	/** Every charge of a stay, with its time of charge. */
	private static List<JsonObject> charges(JsonObject data, String zyid) {
		List<JsonObject> charges = new ArrayList<>();
		for (JsonObject row : rows(data, "charges", "ZYID", zyid)) {
			JsonObject charge = copy(row, "mc", "dj", "sl", "dw", "kzjb", "fylx");
			charge.addProperty("sfsj", at(row.get("daysAgo").getAsInt(), row.get("time").getAsString()));
			charges.add(charge);
		}
		return charges;
	}

	/** A bound as "yyyy-MM-dd HH:mm:ss": "至今" is now, a bare date gets the given time of day. */
	private static String bound(String text, String timeOfDay) {
		if (text.equals("至今")) {
			return format(new Date());
		}
		return text.length() == 10 ? text + timeOfDay : text;
	}

	/** "yyyy-MM-dd HH:mm:ss" of the given time on the day that many days ago. */
	private static String at(int daysAgo, String time) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -daysAgo);
		return format(day.getTime()).substring(0, 11) + time;
	}

	private static String format(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
	}

	private static String sex(JsonObject patient) {
		return "1".equals(patient.get("BRXB").getAsString()) ? "男" : "女";
	}

	/** A sample as i_getReportList answers it: the patient's name, sex code and age added. */
	private static JsonObject withPatient(JsonObject sample, JsonObject patient) {
		JsonObject report = sample.deepCopy();
		report.remove("TXM");
		report.remove("BRBH");
		report.add("PATIENTNAME", patient.get("BRXM"));
		report.add("SEX", patient.get("BRXB"));
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - Integer.parseInt(patient.get("CSRQ").getAsString().substring(0, 4));
		report.addProperty("NL", age + "岁");
		return report;
	}
}
