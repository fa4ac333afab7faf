/*
 * Part of the replacement of the hospital's server: appointments (departments, schedules, free
 * numbers, bookings, history, cancel), doctors, check-in and the outpatient queue. Schedules and
 * today's exams are stored relative to today (daysAhead, time), so their dates stay current; a
 * booking names its schedule and number, and its time, department and doctor follow from them.
 */
package stubserver;

import static stubserver.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class YuYueOperations {

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final int WINDOW_DAYS = 14;

	private final HospitalServer server;
	private final JsonObject data;

	private YuYueOperations(HospitalServer server) {
		this.server = server;
		this.data = server.data("yuyue");
	}

	static void register(HospitalServer server) {
		YuYueOperations ops = new YuYueOperations(server);

		server.on("i_getDepartmentClass", request -> {
			JsonArray result = new JsonArray();
			for (JsonObject big : sorted(ops.rows("bigDepartments"), "PX")) {
				result.add(pick(big, "DM", "MC", "PX"));
			}
			return Json.wrap("result", result);
		});

		server.on("i_getSmallDepartmentClass", request -> {
			JsonArray result = new JsonArray();
			for (JsonObject dept : sorted(ops.rows("departments"), "PX")) {
				if (text(dept, "FL").equals(request.field("LS_FL"))) {
					result.add(pick(dept, "BMID", "ZKBM", "PX"));
				}
			}
			return Json.wrap("result", result);
		});

		server.on("i_getDepartmentArrange", request -> {
			JsonObject dept = Json.find(ops.data.getAsJsonArray("departments"), "BMID", request.field("LS_BMID"));
			JsonObject reply = new JsonObject();
			reply.addProperty("info", dept == null ? "" : text(dept, "info"));
			reply.add("result", ops.arranges(s -> text(s, "BMID").equals(request.field("LS_BMID")), false));
			return reply.toString();
		});

		server.on("i_getZBDoctorlist", request -> {
			JsonObject dept = Json.find(ops.data.getAsJsonArray("departments"), "BMID", request.field("DM"));
			String disease = dept == null ? "" : text(dept, "ZBYY");
			JsonObject reply = new JsonObject();
			reply.add("Data", ops.arranges(s -> !disease.isEmpty() && text(s, "ZBYY").equals(disease), false));
			reply.addProperty("info", "");
			return reply.toString();
		});

		server.on("i_getDoctorArrange", request -> {
			JsonObject schedule = ops.schedule(request.field("LS_PBID"));
			JsonArray result = new JsonArray();
			if (schedule != null && text(schedule, "YSYHID").equals(request.field("LS_YSYHID"))) {
				result = ops.freeNumbers(schedule);
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("info", "");
			reply.add("result", result);
			return reply.toString();
		});

		server.on("i_getDoctorIntroduction", request -> {
			JsonObject doctor = Json.find(ops.data.getAsJsonArray("doctors"), "YSYHID", request.field("LS_YSYHID"));
			return doctor == null ? ret("1", "") : ret("0", text(doctor, "JSNR"));
		});

		server.on("i_getDoctorArrangeByDay", request -> {
			JsonObject doctor = Json.find(ops.data.getAsJsonArray("doctors"), "RYKID", request.field("LS_RYKID"));
			String id = doctor == null ? "" : text(doctor, "YSYHID");
			return Json.wrap("result", ops.arranges(s -> text(s, "YSYHID").equals(id), false));
		});

		server.on("i_getDoctorSearch", request -> {
			String keyword = request.field("LS_HZ").trim();
			JsonArray result = new JsonArray();
			for (JsonObject doctor : ops.rows("doctors")) {
				if (keyword.isEmpty() || !text(doctor, "YSXM").contains(keyword)) {
					continue;
				}
				int free = 0;
				for (JsonObject schedule : ops.rows("schedules")) {
					if (text(schedule, "YSYHID").equals(text(doctor, "YSYHID")) && ops.inWindow(schedule)) {
						free += ops.freeNumbers(schedule).size();
					}
				}
				JsonObject row = new JsonObject();
				row.addProperty("SYH", String.valueOf(free));
				JsonObject pb = pick(doctor, "YSXM", "YSXB", "GZDM", "RYKID", "YSYHID");
				pb.addProperty("KSMC", ops.departmentName(text(doctor, "BMID")));
				row.add("M_YSPB", pb);
				result.add(row);
			}
			return Json.wrap("result", result);
		});

		server.on("i_getDirectYuYueSubmit", request -> {
			String name = request.field("LS_BRXM").trim();
			String sex = request.field("LS_BRXB").trim();
			String phone = request.field("LS_YDDH").trim();
			if (name.isEmpty() || phone.isEmpty() || !(sex.equals("1") || sex.equals("2"))) {
				return ret("1", "姓名、性别和手机号码不能为空");
			}
			return ops.book(request, "", name, sex, phone);
		});

		server.on("i_getLoginYuYueSubmit", request -> {
			JsonObject card = Json.find(server.data("patients").getAsJsonArray("patients"), "BRBH", request.field("LS_BRBH"));
			if (card == null) {
				return ret("1", "就诊卡不存在");
			}
			return ops.book(request, text(card, "BRBH"), text(card, "BRXM"), text(card, "BRXB"), text(card, "LXDH"));
		});

		server.on("i_getOnekeyYuYue", request -> {
			JsonObject dept = Json.find(ops.data.getAsJsonArray("departments"), "ZKBM", request.field("LS_KSMC"));
			String bmid = dept == null ? "" : text(dept, "BMID");
			return Json.wrap("result", ops.arranges(s -> text(s, "BMID").equals(bmid), true));
		});

		server.on("i_getHistoryYuYuebyDirect", request -> ops.history(b -> text(b, "BRXM").equals(request.field("LS_BRXM").trim())
				&& text(b, "LXDH").equals(request.field("LS_SJH").trim())));

		server.on("i_getHistoryYuYuebyLogin", request -> {
			String brbh = request.field("LS_BRBH");
			JsonObject card = Json.find(server.data("patients").getAsJsonArray("patients"), "BRBH", brbh);
			String name = card == null ? null : text(card, "BRXM");
			return ops.history(b -> text(b, "BRBH").equals(brbh) || (text(b, "BRBH").isEmpty()
					&& text(b, "BRXM").equals(name) && text(b, "LXDH").equals(request.field("LS_SJH"))));
		});

		server.on("i_getCancelYuYue", request -> {
			JsonObject booking = Json.find(ops.data.getAsJsonArray("bookings"), "FZYYID", request.field("LS_FZYYID"));
			if (booking == null || !(text(booking, "ZTBZ").equals("1") || text(booking, "ZTBZ").equals("2"))) {
				return ret("1", "该预约不能取消");
			}
			booking.addProperty("ZTBZ", "9");
			return ret("0", "取消成功");
		});

		server.on("i_getPBYYPD", request -> {
			String[] states = { "", "预约", "等待", "已呼叫", "已进入", "完成" };
			List<JsonObject> live = new ArrayList<>();
			for (JsonObject booking : ops.rows("bookings")) {
				if (text(booking, "PBID").equals(request.field("PBID")) && !text(booking, "ZTBZ").equals("9")) {
					live.add(booking);
				}
			}
			live.sort(Comparator.comparingInt(b -> Integer.parseInt(text(b, "YYXH"))));
			JsonArray queue = new JsonArray();
			for (JsonObject booking : live) {
				JsonObject row = pick(booking, "YYXH", "BRXM");
				int state = Integer.parseInt(text(booking, "ZTBZ"));
				row.addProperty("ZTBZ", state < states.length ? states[state] : text(booking, "ZTBZ"));
				queue.add(row);
			}
			return Json.wrap("Data", queue);
		});

		server.on("i_getKSIDByKSMC", request -> {
			JsonObject dept = Json.find(ops.data.getAsJsonArray("departments"), "ZKBM", request.field("LS_KSMC"));
			return "{\"result\":\"" + (dept == null ? "" : text(dept, "BMID")) + "\"}";
		});

		// The departments of "医生介绍" (the special-disease clinics have no doctors of their own), by page
		server.on("i_getKeshiDynamic", request -> {
			JsonArray all = new JsonArray();
			for (JsonObject dept : ops.rows("departments")) {
				if (text(dept, "ZBYY").isEmpty()) {
					JsonObject row = new JsonObject();
					row.add("DM", dept.get("BMID"));
					row.add("MC", dept.get("ZKBM"));
					all.add(row);
				}
			}
			return Json.wrap("Data", Json.page(all, request));
		});

		// DM is a department here; the health-news screens send a news class under the same path
		HospitalServer.Operation articles = server.operation("i_getHealthSpecialData");
		server.on("i_getHealthSpecialData", request -> {
			if (Json.find(ops.data.getAsJsonArray("departments"), "BMID", request.field("DM")) == null && articles != null) {
				return articles.answer(request);
			}
			JsonArray doctors = new JsonArray();
			for (JsonObject doctor : ops.rows("doctors")) {
				if (text(doctor, "BMID").equals(request.field("DM"))) {
					doctors.add(healthSpecial(doctor));
				}
			}
			return Json.wrap("Data", doctors);
		});

		server.on("i_getDoctorIsYYGT", request -> {
			JsonObject doctor = Json.find(ops.data.getAsJsonArray("doctors"), "RYKID", request.field("ID"));
			return Json.wrap("Data", doctor == null ? JsonNull.INSTANCE : healthSpecial(doctor));
		});

		server.on("i_getPatientByName", request -> ops.today(r -> text(r, "BRXM").equals(request.field("LS_BRXM").trim())
				&& text(r, "LXDH").equals(request.field("LS_SJH").trim())));

		server.on("i_getQiandaoById", request -> ops.today(r -> text(r, "BRBH").equals(request.field("LS_BRBH"))));

		server.on("i_getQiandaoDetail_SignInCard", request -> ops.checkIn(request.field("FZYYID"), null));

		server.on("i_getQiandaoDetail_SignInNoCard", request -> {
			JsonObject card = Json.find(server.data("patients").getAsJsonArray("patients"), "BRBH", request.field("BRBH"));
			return card == null ? ret("1", "就诊卡不存在") : ops.checkIn(request.field("FZYYID"), text(card, "BRBH"));
		});

		server.on("i_getQiandaoSpecial", request -> {
			JsonObject exam = Json.find(ops.data.getAsJsonArray("exams"), "JCH", request.field("JCH"));
			if (exam == null || exam.get("daysAhead").getAsInt() != 0) {
				return ret("1", "没有该检查的预约");
			}
			if (!text(exam, "ZTBZ").equals("1")) {
				return ret("1", "该检查已签到");
			}
			exam.addProperty("ZTBZ", "2");
			exam.addProperty("QDSJ", LocalDateTime.now().format(TIME));
			return ret("0", "签到成功");
		});

		server.on("i_getQiandaoDetail_GetBrbhByPhone", request -> {
			JsonArray cards = new JsonArray();
			for (JsonElement element : server.data("patients").getAsJsonArray("patients")) {
				JsonObject card = element.getAsJsonObject();
				String phone = request.field("PHONE").trim();
				if (!phone.isEmpty() && (text(card, "LXDH").equals(phone) || text(card, "YDDH").equals(phone))) {
					cards.add(pick(card, "BRBH", "BRXM", "BRXB", "LXDH"));
				}
			}
			return Json.wrap("resultList", cards);
		});
	}

	/** Records a booking of the request's LS_PBID/LS_YYXH/LS_YYSJ, or refuses it: {"result":{RET_CODE,RET_INFO=FZYYID}}. */
	private String book(HospitalServer.Request request, String brbh, String name, String sex, String phone) {
		JsonObject schedule = schedule(request.field("LS_PBID"));
		if (schedule == null || !inWindow(schedule)) {
			return ret("1", "该排班不存在或已过期");
		}
		String number = request.field("LS_YYXH");
		JsonObject free = Json.find(freeNumbers(schedule), "YYXH", number);
		if (free == null) {
			return ret("1", "该号已被预约，请选择其他号源");
		}
		if (!text(free, "YYSJ").equals(request.field("LS_YYSJ"))) {
			return ret("1", "预约时间与号源不符");
		}
		long id = 100000000L;
		for (JsonObject booking : rows("bookings")) {
			id = Math.max(id, Long.parseLong(text(booking, "FZYYID")));
		}
		JsonObject booking = new JsonObject();
		booking.addProperty("FZYYID", String.valueOf(id + 1));
		booking.addProperty("PBID", text(schedule, "PBID"));
		booking.addProperty("YYXH", number);
		booking.addProperty("BRBH", brbh);
		booking.addProperty("BRXM", name);
		booking.addProperty("BRXB", sex);
		booking.addProperty("LXDH", phone);
		booking.addProperty("ZTBZ", "1");
		booking.addProperty("QDSJ", "");
		data.getAsJsonArray("bookings").add(booking);
		return ret("0", String.valueOf(id + 1));
	}

	/** Marks today's booking checked in (ZTBZ 1 -> 2, QDSJ now), giving it the card when one is named. */
	private String checkIn(String fzyyid, String brbh) {
		JsonObject booking = Json.find(data.getAsJsonArray("bookings"), "FZYYID", fzyyid);
		if (booking == null || schedule(text(booking, "PBID")).get("daysAhead").getAsInt() != 0) {
			return ret("1", "没有当天的该预约");
		}
		if (!text(booking, "ZTBZ").equals("1")) {
			return ret("1", "该预约已签到或已取消");
		}
		booking.addProperty("ZTBZ", "2");
		booking.addProperty("QDSJ", LocalDateTime.now().format(TIME));
		if (brbh != null) {
			booking.addProperty("BRBH", brbh);
		}
		return ret("0", "签到成功");
	}

	/** Bookings that match, newest first, cancelled ones included: {"result":[HistoryYuYue]}. */
	private String history(Predicate<JsonObject> match) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject booking : rows("bookings")) {
			if (match.test(booking)) {
				JsonObject schedule = schedule(text(booking, "PBID"));
				JsonObject doctor = doctor(schedule);
				JsonObject row = pick(booking, "FZYYID", "BRBH", "BRXM", "LXDH", "YYXH", "ZTBZ");
				row.addProperty("YYSJ", slotTime(schedule, Integer.parseInt(text(booking, "YYXH"))));
				row.addProperty("RealKSMC", departmentName(text(schedule, "BMID")));
				row.addProperty("RealYSXM", text(doctor, "YSXM"));
				row.addProperty("YSYHID", text(doctor, "YSYHID"));
				row.addProperty("YSRYKID", text(doctor, "RYKID"));
				found.add(row);
			}
		}
		found.sort(Comparator.comparing((JsonObject row) -> text(row, "YYSJ")).reversed());
		JsonArray result = new JsonArray();
		found.forEach(result::add);
		return Json.wrap("result", result);
	}

	/** Today's live bookings ("result") and exams ("tjlist") that match, each by time. */
	private String today(Predicate<JsonObject> match) {
		List<JsonObject> visits = new ArrayList<>();
		for (JsonObject booking : rows("bookings")) {
			JsonObject schedule = schedule(text(booking, "PBID"));
			if (schedule.get("daysAhead").getAsInt() == 0 && !text(booking, "ZTBZ").equals("9") && match.test(booking)) {
				JsonObject row = pick(booking, "FZYYID", "BRBH", "BRXM", "LXDH", "YYXH", "ZTBZ", "QDSJ");
				row.addProperty("YYSJ", slotTime(schedule, Integer.parseInt(text(booking, "YYXH"))));
				row.addProperty("RealKSMC", departmentName(text(schedule, "BMID")));
				row.addProperty("RealYSXM", text(doctor(schedule), "YSXM"));
				row.add("YQDM", schedule.get("YQDM"));
				row.add("FJMC", schedule.get("FJMC"));
				row.add("FJWZ", schedule.get("FJWZ"));
				visits.add(row);
			}
		}
		List<JsonObject> exams = new ArrayList<>();
		for (JsonObject exam : rows("exams")) {
			if (exam.get("daysAhead").getAsInt() == 0 && !text(exam, "ZTBZ").equals("9") && match.test(exam)) {
				JsonObject row = pick(exam, "JCH", "BRBH", "BRXM", "BRXB", "CSRQ", "LXDH", "YQDM", "YYXH", "ZTBZ", "FJMC",
						"FJMC_FZ", "FJWZ", "JCBW", "LCZD", "BZ", "QDSJ");
				row.addProperty("YYSJ", LocalDate.now() + " " + text(exam, "time") + ":00");
				exams.add(row);
			}
		}
		JsonObject reply = new JsonObject();
		reply.add("result", byTime(visits));
		reply.add("tjlist", byTime(exams));
		return reply.toString();
	}

	/**
	 * The schedules that match, today to today+14 by start time, as {"SYH", "M_YSPB"}; for one-key
	 * booking only those with free numbers, each with its free numbers as "SJD".
	 */
	private JsonArray arranges(Predicate<JsonObject> match, boolean withNumbers) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject schedule : rows("schedules")) {
			if (!inWindow(schedule) || !match.test(schedule)) {
				continue;
			}
			JsonArray free = freeNumbers(schedule);
			if (withNumbers && free.size() == 0) {
				continue;
			}
			JsonObject doctor = doctor(schedule);
			JsonObject pb = pick(schedule, "PBID", "YSYHID", "YQDM", "ZBYY", "ZLLX", "XMJE", "BMID");
			pb.add("ZKID", schedule.get("BMID"));
			pb.addProperty("SBSJ", start(schedule).format(TIME));
			pb.add("RYKID", doctor.get("RYKID"));
			pb.add("YSXM", doctor.get("YSXM"));
			pb.add("YSXB", doctor.get("YSXB"));
			pb.add("GZDM", doctor.get("GZDM"));
			JsonObject row = new JsonObject();
			row.addProperty("SYH", String.valueOf(free.size()));
			row.add("M_YSPB", pb);
			if (withNumbers) {
				row.add("SJD", free);
			}
			found.add(row);
		}
		found.sort(Comparator.comparing((JsonObject row) -> text(row.getAsJsonObject("M_YSPB"), "SBSJ")));
		JsonArray result = new JsonArray();
		found.forEach(result::add);
		return result;
	}

	/** The schedule's numbers that no live booking holds, ascending: [{"YYXH","YYSJ"}]. */
	private JsonArray freeNumbers(JsonObject schedule) {
		Set<String> taken = new HashSet<>();
		for (JsonObject booking : rows("bookings")) {
			if (text(booking, "PBID").equals(text(schedule, "PBID")) && !text(booking, "ZTBZ").equals("9")) {
				taken.add(text(booking, "YYXH"));
			}
		}
		JsonArray free = new JsonArray();
		for (int n = 1; n <= schedule.get("slots").getAsInt(); n++) {
			if (!taken.contains(String.valueOf(n))) {
				JsonObject number = new JsonObject();
				number.addProperty("YYXH", String.valueOf(n));
				number.addProperty("YYSJ", slotTime(schedule, n));
				free.add(number);
			}
		}
		return free;
	}

	private boolean inWindow(JsonObject schedule) {
		int days = schedule.get("daysAhead").getAsInt();
		return days >= 0 && days <= WINDOW_DAYS;
	}

	private LocalDateTime start(JsonObject schedule) {
		return LocalDate.now().plusDays(schedule.get("daysAhead").getAsInt()).atTime(
				Integer.parseInt(text(schedule, "time").substring(0, 2)), Integer.parseInt(text(schedule, "time").substring(3)));
	}

	private String slotTime(JsonObject schedule, int number) {
		return start(schedule).plusMinutes((long) (number - 1) * data.get("minutesPerSlot").getAsInt()).format(TIME);
	}

	private JsonObject schedule(String pbid) {
		return Json.find(data.getAsJsonArray("schedules"), "PBID", pbid);
	}

	private JsonObject doctor(JsonObject schedule) {
		return Json.find(data.getAsJsonArray("doctors"), "YSYHID", text(schedule, "YSYHID"));
	}

	private String departmentName(String bmid) {
		JsonObject dept = Json.find(data.getAsJsonArray("departments"), "BMID", bmid);
		return dept == null ? "" : text(dept, "ZKBM");
	}

	private List<JsonObject> rows(String name) {
		List<JsonObject> rows = new ArrayList<>();
		data.getAsJsonArray(name).forEach(row -> rows.add(row.getAsJsonObject()));
		return rows;
	}

	private static List<JsonObject> sorted(List<JsonObject> rows, String field) {
		rows.sort(Comparator.comparingInt(row -> Integer.parseInt(text(row, field))));
		return rows;
	}

	private static JsonArray byTime(List<JsonObject> rows) {
		rows.sort(Comparator.comparing(row -> text(row, "YYSJ")));
		JsonArray array = new JsonArray();
		rows.forEach(array::add);
		return array;
	}

	/** A doctor as the app's HealthSpecial: ID is the RYKID the doctor is booked by. */
	private static JsonObject healthSpecial(JsonObject doctor) {
		JsonObject row = pick(doctor, "ZW", "URL", "JSNR", "YHGT");
		row.add("ID", doctor.get("RYKID"));
		row.add("XM", doctor.get("YSXM"));
		row.add("XB", doctor.get("YSXB"));
		row.addProperty("YHPB", 0);
		row.addProperty("YSYHID", Long.parseLong(text(doctor, "YSYHID")));
		return row;
	}

	private static JsonObject pick(JsonObject from, String... fields) {
		JsonObject row = new JsonObject();
		for (String field : fields) {
			if (from.has(field)) {
				row.add(field, from.get(field).deepCopy());
			}
		}
		return row;
	}

	/** {"result":{"RET_CODE","RET_INFO"}} */
	private static String ret(String code, String info) {
		JsonObject result = new JsonObject();
		result.addProperty("RET_CODE", code);
		result.addProperty("RET_INFO", info);
		return Json.wrap("result", result);
	}
}
