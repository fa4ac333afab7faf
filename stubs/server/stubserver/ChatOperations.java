/*
 * Part of the replacement of the hospital's server: the chat operations (health self-reports,
 * doctor consultations and their messages, patient groups with their messages, join applications
 * and member settings, the push channel id read back). A message is stored with a time strictly
 * later than the last one of its conversation, so "newer than" fetches neither miss nor repeat it;
 * an uploaded picture is kept under files/chat/ and served by GET.
 */
package stubserver;

import static stubserver.Json.filter;
import static stubserver.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

final class ChatOperations {

	private ChatOperations() {
	}

	static void register(HospitalServer server) {
		JsonObject data = server.data("chat");
		settle(data);
		JsonArray patients = server.data("patients").getAsJsonArray("patients");
		JsonArray departments = data.getAsJsonArray("departments");
		JsonArray doctors = data.getAsJsonArray("doctors");
		JsonArray records = data.getAsJsonArray("records");
		JsonArray messages = data.getAsJsonArray("messages");
		JsonArray groups = data.getAsJsonArray("groups");
		JsonArray members = data.getAsJsonArray("members");
		JsonArray groupMessages = data.getAsJsonArray("groupMessages");
		JsonArray applications = data.getAsJsonArray("applications");
		JsonArray reports = data.getAsJsonArray("reports");

		server.on("i_getChatDepartment", request -> list(rows(filter(departments,
				d -> Json.find(doctors, "BMID", text(d, "BMID")) != null || Json.find(groups, "BMID", text(d, "BMID")) != null))));

		server.on("i_getChatDoctor", request -> list(doctorRows(server,
				filter(doctors, d -> text(d, "BMID").equals(request.field("BMID"))))));

		server.on("i_getDoctorListByHZ", request -> list(doctorRows(server, filter(doctors,
				d -> !request.field("HZ").trim().isEmpty() && text(d, "XM").contains(request.field("HZ").trim())))));

		// The patient's consultations, newest first; i_getNewChatRecord: those created, answered or
		// closed after JLSJ.
		server.on("i_getChatRecord", request -> {
			JsonArray rows = recordRows(server, departments, doctors, records, messages, request.field("BRBH"), "");
			JsonObject reply = replyOf(Json.page(rows, request));
			reply.addProperty("pageCount", String.valueOf(Json.pageCount(rows, request)));
			return reply.toString();
		});

		server.on("i_getNewChatRecord", request -> list(recordRows(server, departments, doctors, records, messages,
				request.field("BRBH"), request.field("JLSJ"))));

		server.on("i_addChatRecord", request -> {
			JsonObject doctor = Json.find(doctors, "YSYHID", request.field("YSYHID"));
			if (Json.find(patients, "BRBH", request.field("BRBH")) == null || doctor == null
					|| request.field("BT").trim().isEmpty()) {
				return refuse("1", "-1", "添加咨询主题失败");
			}
			if (!"1".equals(text(doctor, "ZXZT"))) {
				return refuse("1001", "-1", doctor.get("XM").getAsString() + "医生暂停在线咨询");
			}
			long jlid = 0;
			for (JsonElement record : records) {
				jlid = Math.max(jlid, record.getAsJsonObject().get("JLID").getAsLong());
			}
			JsonObject record = new JsonObject();
			record.addProperty("JLID", ++jlid);
			record.addProperty("BRBH", request.field("BRBH"));
			record.add("YSYHID", doctor.get("YSYHID"));
			record.addProperty("BT", request.field("BT"));
			record.addProperty("NR", request.field("NR"));
			record.addProperty("JLSJ", StartOperations.now());
			record.addProperty("SFWD", 0);
			record.addProperty("GBZXSJ", "");
			records.add(record);
			return ok(String.valueOf(jlid));
		});

		// All messages of the patient's consultation, or those strictly after HFSJ; reading them
		// clears the record's unread mark.
		HospitalServer.Operation consultationMessages = request -> {
			JsonObject record = Json.find(records, "JLID", request.field("JLID"));
			JsonArray rows = new JsonArray();
			if (record == null || !text(record, "BRBH").equals(request.field("BRBH"))) {
				return list(rows);
			}
			record.addProperty("SFWD", 0);
			JsonObject doctor = Json.find(doctors, "YSYHID", text(record, "YSYHID"));
			JsonObject patient = Json.find(patients, "BRBH", request.field("BRBH"));
			for (JsonObject message : conversation(messages, "HFSJ", m -> text(m, "JLID").equals(text(record, "JLID")))) {
				if (text(message, "HFSJ").compareTo(request.field("HFSJ")) > 0) {
					boolean fromDoctor = message.get("QZTC").getAsInt() == 1;
					JsonObject row = new JsonObject();
					row.addProperty("BRBH", text(record, "BRBH"));
					row.add("JLID", record.get("JLID"));
					row.addProperty("YSYHID", fromDoctor ? record.get("YSYHID").getAsLong() : 0);
					row.addProperty("XM", fromDoctor ? text(doctor, "XM") : text(patient, "BRXM"));
					row.addProperty("headImg", "");
					row.addProperty("datetime", text(message, "HFSJ"));
					row.addProperty("HFSJ", text(message, "HFSJ"));
					row.addProperty("text", text(message, "text"));
					row.addProperty("URL", StartOperations.absolute(server, text(message, "URL")));
					row.add("QZTC", message.get("QZTC"));
					row.addProperty("status", "");
					rows.add(row);
				}
			}
			return list(rows);
		};
		server.on("i_getHistoryMessage", consultationMessages);
		server.on("i_getNewMessage", consultationMessages);

		// Sent by PostImageAsyncTask: the fields come as headers, a picture as the raw body.
		server.on("i_setMessage", request -> {
			String brbh = request.header("BRBH");
			String text = request.header("NR");
			boolean picture = request.body != null && request.body.length > 0;
			if (request.header("HYHID").isEmpty()) {
				JsonObject record = Json.find(records, "JLID", request.header("JLID"));
				if (record == null || !text(record, "BRBH").equals(brbh)) {
					return refuse("1", "-2", "该医疗咨询不存在");
				}
				if (!text(record, "GBZXSJ").isEmpty() && text(record, "GBZXSJ").compareTo(StartOperations.now()) <= 0) {
					return refuse("1", "-1", "该医疗咨询已关闭");
				}
				if (text.trim().isEmpty() && !picture) {
					return refuse("1", "-1", "消息不能为空");
				}
				String time = later(conversation(messages, "HFSJ", m -> text(m, "JLID").equals(text(record, "JLID"))), "HFSJ");
				JsonObject message = new JsonObject();
				message.add("JLID", record.get("JLID"));
				message.addProperty("QZTC", 0);
				message.addProperty("text", text);
				message.addProperty("URL", picture ? save(request.body) : "");
				message.addProperty("HFSJ", time);
				messages.add(message);
				return ok(time);
			}
			String hyhid = request.header("HYHID");
			JsonObject group = Json.find(groups, "HYHID", hyhid);
			boolean alone = "2".equals(request.header("TYPE"));
			JsonObject member = member(members, brbh, hyhid, alone ? 1 : 0);
			if (group == null) {
				return refuse("1", "-2", "该患友会不存在");
			} else if (!text(group, "GBSJ").isEmpty()) {
				return refuse("1", "-3", "该患友会已被冻结");
			} else if (member == null) {
				return refuse("1", "-4", "您不在该患友会中");
			} else if ("1".equals(text(member, "JY"))) {
				return refuse("1", "-5", "您已被禁言");
			} else if (text.trim().isEmpty() && !picture) {
				return refuse("1", "-1", "消息不能为空");
			}
			String with = alone ? brbh : "";
			String time = later(conversation(groupMessages, "FYSJ",
					m -> text(m, "HYHID").equals(hyhid) && text(m, "SL").equals(with)), "FYSJ");
			JsonObject patient = Json.find(patients, "BRBH", brbh);
			JsonObject message = new JsonObject();
			message.addProperty("HYHID", hyhid);
			message.addProperty("SL", with);
			message.addProperty("BRBH", brbh);
			message.addProperty("BRNC", text(patient, "BRNC"));
			message.addProperty("BRXB", sex(patient));
			message.addProperty("YSXM", "");
			message.addProperty("LTNR", text);
			message.addProperty("DMT", picture ? save(request.body) : "");
			message.addProperty("FYSJ", time);
			groupMessages.add(message);
			return ok(time);
		});

		// Group messages of HYHID (for a member, the caller by its brbh header) strictly after SCCKSJ.
		server.on("i_getQLMessage", request -> list(member(members, request.patient(), request.field("HYHID"), 0) == null
				? new JsonArray() : groupRows(server, patients, groupMessages, request.field("HYHID"), "", request.field("SCCKSJ"))));

		// The private chat of that patient with the group's doctor.
		server.on("i_getPrivateMessage", request -> list(member(members, request.field("BRBH"), request.field("HYHID"), 1) == null
				? new JsonArray() : groupRows(server, patients, groupMessages, request.field("HYHID"), request.field("BRBH"),
						request.field("SCCKSJ"))));

		// The patient's groups and private doctor chats; with SCCKSJ, those with a message or a
		// joining after it.
		server.on("i_getYHYList", request -> {
			String brbh = request.field("BRBH");
			String since = request.field("SCCKSJ");
			JsonArray rows = new JsonArray();
			for (JsonObject member : filter(members, m -> text(m, "BRBH").equals(brbh) && "1".equals(text(m, "state")))) {
				JsonObject group = Json.find(groups, "HYHID", text(member, "HYHID"));
				String with = member.get("SFSL").getAsInt() == 1 ? brbh : "";
				List<JsonObject> talk = conversation(groupMessages, "FYSJ",
						m -> text(m, "HYHID").equals(text(group, "HYHID")) && text(m, "SL").equals(with));
				JsonObject last = talk.isEmpty() ? new JsonObject() : talk.get(talk.size() - 1);
				if (!since.isEmpty() && text(last, "FYSJ").compareTo(since) <= 0 && text(member, "JRSJ").compareTo(since) <= 0) {
					continue;
				}
				JsonObject row = new JsonObject();
				for (String key : new String[] {"HYHID", "HYHMC", "GG", "YSYHID", "GBYY", "GBSJ", "HYHJJ", "JBGJZ"}) {
					row.add(key, group.get(key));
				}
				row.addProperty("XM", text(Json.find(doctors, "YSYHID", text(group, "YSYHID")), "XM"));
				row.addProperty("LTNR", text(last, "LTNR"));
				row.addProperty("FYSJ", text(last, "FYSJ"));
				row.addProperty("SCCKSJ", text(member, "SCCKSJ"));
				row.addProperty("BRBH", brbh);
				row.add("SFSL", member.get("SFSL"));
				row.addProperty("PBAPP", text(member, "PBAPP"));
				row.addProperty("status", 1);
				rows.add(row);
			}
			return list(rows);
		});

		server.on("i_getJKZSList", request -> list(reportRows(reports, request.field("BRBH"))));

		// ZSBH "0" adds a self-report; another ZSBH changes the patient's own one while it is open.
		server.on("i_setAddJKZS", request -> {
			String brbh = request.field("BRBH");
			if (Json.find(patients, "BRBH", brbh) == null || request.field("ZT").trim().isEmpty()
					|| request.field("NR").trim().isEmpty()) {
				return refuse("1", "-1", "请填写主题和内容");
			}
			JsonObject report;
			if ("0".equals(request.field("ZSBH"))) {
				int zsbh = 0;
				for (JsonElement row : reports) {
					zsbh = Math.max(zsbh, row.getAsJsonObject().get("ZSBH").getAsInt());
				}
				report = new JsonObject();
				report.addProperty("ZSBH", String.valueOf(zsbh + 1));
				report.addProperty("BRBH", brbh);
				report.addProperty("JLSJ", StartOperations.now());
				report.addProperty("ZTBZ", "0");
				reports.add(report);
			} else {
				report = Json.find(reports, "ZSBH", request.field("ZSBH"));
				if (report == null || !text(report, "BRBH").equals(brbh) || locked(report)) {
					return refuse("1", "-1", "该自述不能修改");
				}
			}
			report.addProperty("ZT", request.field("ZT"));
			report.addProperty("NR", request.field("NR"));
			return ok(text(report, "ZSBH"));
		});

		// Deletes the caller's (brbh header) own self-report while it is open.
		server.on("i_setDelJKZS", request -> {
			JsonObject report = Json.find(reports, "ZSBH", request.field("ZSBH"));
			if (report == null || !text(report, "BRBH").equals(request.patient()) || locked(report)) {
				return refuse("1", "-1", "该自述不能删除");
			}
			reports.remove(report);
			return ok(request.field("ZSBH"));
		});

		server.on("i_getPatientInfo", request -> {
			JsonObject patient = Json.find(patients, "BRBH", request.field("BRBH"));
			if (patient == null) {
				return "{\"HasError\":\"1\",\"ErrorMessage\":\"没有这个病人\"}";
			}
			JsonObject info = new JsonObject();
			info.addProperty("BRBH", text(patient, "BRBH"));
			info.addProperty("NC", text(patient, "BRNC"));
			info.addProperty("NAME", text(patient, "BRXM"));
			info.addProperty("XB", sex(patient));
			info.addProperty("NL", age(text(patient, "CSRQ")));
			JsonObject both = new JsonObject();
			both.add("PatientInfo", info);
			both.add("HealthDescList", reportRows(reports, text(patient, "BRBH")));
			return replyOf(both).toString();
		});

		// The nickname is the patient's BRNC, which the group messages show too.
		server.on("i_setNickName", request -> {
			JsonObject patient = Json.find(patients, "BRBH", request.field("BRBH"));
			if (patient == null || request.field("NC").trim().isEmpty()) {
				return refuse("1", "-1", "昵称不能为空");
			}
			patient.addProperty("BRNC", request.field("NC").trim());
			return ok("");
		});

		// State "1" mutes the group's messages for that member, "0" lets them notify again.
		server.on("i_setPBAPP", request -> {
			JsonObject member = member(members, request.field("BRBH"), request.field("ID"), 0);
			if (member == null || !request.field("State").matches("[01]")) {
				return refuse("1", "-1", "您不在该患友会中");
			}
			member.addProperty("PBAPP", request.field("State"));
			return ok("");
		});

		// State "2": the patient leaves the group (its private doctor chat too).
		server.on("i_setExitPatientFriends", request -> {
			List<JsonObject> left = filter(members, m -> text(m, "BRBH").equals(request.field("BRBH"))
					&& text(m, "HYHID").equals(request.field("ID")) && "1".equals(text(m, "state")));
			if (left.isEmpty() || !"2".equals(request.field("State"))) {
				return refuse("1", "-1", "您不在该患友会中");
			}
			left.forEach(m -> m.addProperty("state", "2"));
			return ok("");
		});

		// The pending applications to the groups that this patient approves.
		server.on("i_getJoinGroupApplylist", request -> {
			JsonArray rows = new JsonArray();
			for (JsonObject application : filter(applications, a -> "0".equals(text(a, "state"))
					&& approves(members, request.field("BRBH"), text(a, "HYHID")))) {
				JsonObject applicant = Json.find(patients, "BRBH", text(application, "BRBH"));
				JsonObject row = new JsonObject();
				row.addProperty("BRBH", text(application, "BRBH"));
				row.addProperty("HYHID", text(application, "HYHID"));
				row.addProperty("HYHMC", text(Json.find(groups, "HYHID", text(application, "HYHID")), "HYHMC"));
				row.addProperty("SQSJ", text(application, "SQSJ"));
				row.addProperty("XM", text(applicant, "BRXM"));
				row.addProperty("NC", text(applicant, "BRNC"));
				row.addProperty("XB", sex(applicant));
				rows.add(row);
			}
			return list(rows);
		});

		// The approver (brbh header) agrees ("1": the applicant joins) or rejects ("0").
		server.on("i_setJoinGroupApplyState", request -> {
			String state = request.field("State");
			List<JsonObject> pending = filter(applications, a -> "0".equals(text(a, "state"))
					&& text(a, "BRBH").equals(request.field("BRBH")) && text(a, "HYHID").equals(request.field("ID")));
			if (pending.isEmpty() || request.brbhHeader == null || !approves(members, request.brbhHeader, request.field("ID"))
					|| !state.matches("[01]")) {
				return refuse("1", "-1", "该申请已处理");
			}
			pending.forEach(a -> a.addProperty("state", "1".equals(state) ? "1" : "2"));
			if ("1".equals(state)) {
				JsonObject member = new JsonObject();
				member.addProperty("BRBH", request.field("BRBH"));
				member.addProperty("HYHID", request.field("ID"));
				member.addProperty("SFSL", 0);
				member.addProperty("PBAPP", "0");
				member.addProperty("SCCKSJ", "");
				member.addProperty("JRSJ", StartOperations.now());
				member.addProperty("SPR", "0");
				member.addProperty("JY", "0");
				member.addProperty("state", "1");
				members.add(member);
			}
			return ok("");
		});

		server.on("i_getPatientFriendsByDep", request -> list(groupListRows(doctors, members,
				filter(groups, g -> text(g, "BMID").equals(request.field("BMID"))))));

		// Groups whose name, disease keywords or doctor's name hold HZ.
		server.on("i_getSearchPatientFriends", request -> {
			String hz = request.field("HZ").trim();
			return list(groupListRows(doctors, members, filter(groups, g -> !hz.isEmpty() && (text(g, "HYHMC").contains(hz)
					|| text(g, "JBGJZ").contains(hz) || text(Json.find(doctors, "YSYHID", text(g, "YSYHID")), "XM").contains(hz)))));
		});

		server.on("i_setApplyJoinGroup", request -> {
			String brbh = request.field("BRBH");
			String hyhid = request.field("ID");
			JsonObject group = Json.find(groups, "HYHID", hyhid);
			if (Json.find(patients, "BRBH", brbh) == null || group == null || !text(group, "GBSJ").isEmpty()) {
				return refuse("1", "-1", "该患友会不接受申请");
			}
			if (member(members, brbh, hyhid, 0) != null || !filter(applications, a -> "0".equals(text(a, "state"))
					&& text(a, "BRBH").equals(brbh) && text(a, "HYHID").equals(hyhid)).isEmpty()) {
				return refuse("1", "-1", "您已在该患友会中或已申请");
			}
			JsonObject application = new JsonObject();
			application.addProperty("BRBH", brbh);
			application.addProperty("HYHID", hyhid);
			application.addProperty("SQSJ", StartOperations.now());
			application.addProperty("state", "0");
			applications.add(application);
			return ok("");
		});

		// The push channel id last stored for the patient (i_setYMID stores it, see AccountOperations).
		server.on("i_getYMID", request -> {
			JsonObject patient = Json.find(patients, "BRBH", request.field("BRBH"));
			if (patient == null) {
				return "{\"HasError\":\"1\",\"ErrorMessage\":\"没有这个病人\"}";
			}
			JsonObject row = new JsonObject();
			row.addProperty("BRBH", text(patient, "BRBH"));
			row.addProperty("YMID", text(patient, "YMID"));
			return replyOf(row).toString();
		});
	}

	/** Each field NAMEAgo (minutes) becomes NAME, that long before now. */
	private static void settle(JsonObject data) {
		for (String key : data.keySet()) {
			if (!data.get(key).isJsonArray()) {
				continue;
			}
			for (JsonElement element : data.getAsJsonArray(key)) {
				JsonObject row = element.getAsJsonObject();
				for (String field : new ArrayList<>(row.keySet())) {
					if (field.endsWith("Ago")) {
						long when = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(row.remove(field).getAsLong());
						row.addProperty(field.substring(0, field.length() - 3), format().format(new Date(when)));
					}
				}
			}
		}
	}

	private static SimpleDateFormat format() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	}

	/** Now, or one second after the conversation's last time when that is not earlier. */
	private static String later(List<JsonObject> conversation, String field) {
		String now = StartOperations.now();
		if (conversation.isEmpty()) {
			return now;
		}
		String last = text(conversation.get(conversation.size() - 1), field);
		try {
			return now.compareTo(last) > 0 ? now : format().format(new Date(format().parse(last).getTime() + 1000));
		} catch (ParseException e) {
			return now;
		}
	}

	/** The rows of one conversation, oldest first. */
	private static List<JsonObject> conversation(JsonArray rows, String time, Predicate<JsonObject> of) {
		List<JsonObject> list = filter(rows, of);
		list.sort((a, b) -> text(a, time).compareTo(text(b, time)));
		return list;
	}

	private static JsonArray rows(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		rows.forEach(row -> array.add(row.deepCopy()));
		return array;
	}

	private static String list(JsonArray rows) {
		return replyOf(rows).toString();
	}

	private static JsonObject replyOf(JsonElement data) {
		JsonObject reply = new JsonObject();
		reply.addProperty("HasError", "0");
		reply.addProperty("ErrorMessage", "");
		reply.add("Data", data);
		return reply;
	}

	private static String ok(String info) {
		return result("0", "0", info, "");
	}

	private static String refuse(String hasError, String code, String message) {
		return result(hasError, code, "", message);
	}

	/** A ReturnResult: HasError and RET_CODE (PostImageAsyncTask reads it even on an error). */
	private static String result(String hasError, String code, String info, String message) {
		JsonObject result = new JsonObject();
		result.addProperty("RET_CODE", code);
		result.addProperty("RET_INFO", info);
		JsonObject reply = replyOf(result);
		reply.addProperty("HasError", hasError);
		reply.addProperty("ErrorMessage", message);
		return reply.toString();
	}

	private static String sex(JsonObject patient) {
		return "1".equals(text(patient, "BRXB")) ? "男" : "女";
	}

	private static String age(String birthday) {
		try {
			Calendar born = Calendar.getInstance();
			born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
			Calendar today = Calendar.getInstance();
			int years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
			return String.valueOf(today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? years - 1 : years);
		} catch (ParseException e) {
			return "";
		}
	}

	/** A self-report is closed once reviewed (ZTBZ "1") or three days after it was written. */
	private static boolean locked(JsonObject report) {
		try {
			long written = format().parse(text(report, "JLSJ")).getTime();
			return "1".equals(text(report, "ZTBZ")) || System.currentTimeMillis() > written + TimeUnit.DAYS.toMillis(3);
		} catch (ParseException e) {
			return true;
		}
	}

	private static JsonObject member(JsonArray members, String brbh, String hyhid, int sfsl) {
		for (JsonObject member : filter(members, m -> text(m, "BRBH").equals(brbh) && text(m, "HYHID").equals(hyhid)
				&& m.get("SFSL").getAsInt() == sfsl && "1".equals(text(m, "state")))) {
			return member;
		}
		return null;
	}

	private static boolean approves(JsonArray members, String brbh, String hyhid) {
		JsonObject member = member(members, brbh, hyhid, 0);
		return member != null && "1".equals(text(member, "SPR"));
	}

	private static String save(byte[] picture) {
		Path dir = Paths.get("stubs", "server", "files", "chat");
		String name = "upload_" + UUID.randomUUID() + ".jpg";
		try {
			Files.createDirectories(dir);
			Files.write(dir.resolve(name), picture);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return "files/chat/" + name;
	}

	private static JsonArray doctorRows(HospitalServer server, List<JsonObject> doctors) {
		JsonArray rows = new JsonArray();
		for (JsonObject doctor : doctors) {
			JsonObject row = doctor.deepCopy();
			row.addProperty("ID", text(doctor, "YSYHID"));
			row.addProperty("URL", StartOperations.absolute(server, text(doctor, "URL")));
			rows.add(row);
		}
		return rows;
	}

	/** The patient's records, newest first; with a time, only those created, answered or closed after it. */
	private static JsonArray recordRows(HospitalServer server, JsonArray departments, JsonArray doctors, JsonArray records,
			JsonArray messages, String brbh, String since) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject record : filter(records, r -> text(r, "BRBH").equals(brbh))) {
			JsonObject doctor = Json.find(doctors, "YSYHID", text(record, "YSYHID"));
			List<JsonObject> talk = conversation(messages, "HFSJ", m -> text(m, "JLID").equals(text(record, "JLID")));
			JsonObject last = talk.isEmpty() ? new JsonObject() : talk.get(talk.size() - 1);
			JsonObject row = record.deepCopy();
			row.addProperty("YSXM", text(doctor, "XM"));
			row.addProperty("KSMC", text(Json.find(departments, "BMID", text(doctor, "BMID")), "BMMC"));
			row.addProperty("URL", StartOperations.absolute(server, text(doctor, "URL")));
			row.addProperty("ZHHFSJ", text(last, "HFSJ"));
			row.addProperty("SFHF", "1".equals(text(last, "QZTC")) ? "1" : "0");
			String changed = text(row, "JLSJ");
			for (String time : new String[] {text(last, "HFSJ"), text(record, "GBZXSJ")}) {
				changed = time.compareTo(changed) > 0 && time.compareTo(StartOperations.now()) <= 0 ? time : changed;
			}
			if (since.isEmpty() || changed.compareTo(since) > 0) {
				rows.add(row);
			}
		}
		rows.sort((a, b) -> text(b, "JLSJ").compareTo(text(a, "JLSJ")));
		JsonArray array = new JsonArray();
		rows.forEach(array::add);
		return array;
	}

	/** Messages of a group (with "") or of one patient's private chat in it, strictly after a time. */
	private static JsonArray groupRows(HospitalServer server, JsonArray patients, JsonArray groupMessages, String hyhid,
			String with, String since) {
		JsonArray rows = new JsonArray();
		for (JsonObject message : conversation(groupMessages, "FYSJ",
				m -> text(m, "HYHID").equals(hyhid) && text(m, "SL").equals(with) && text(m, "FYSJ").compareTo(since) > 0)) {
			JsonObject sender = Json.find(patients, "BRBH", text(message, "BRBH"));
			JsonObject row = new JsonObject();
			for (String key : new String[] {"BRBH", "BRXB", "YSXM", "LTNR", "FYSJ"}) {
				row.add(key, message.get(key));
			}
			row.addProperty("BRNC", sender == null ? text(message, "BRNC") : text(sender, "BRNC"));
			row.addProperty("DMT", StartOperations.absolute(server, text(message, "DMT")));
			rows.add(row);
		}
		return rows;
	}

	private static JsonArray reportRows(JsonArray reports, String brbh) {
		List<JsonObject> rows = filter(reports, r -> text(r, "BRBH").equals(brbh));
		rows.sort((a, b) -> text(b, "JLSJ").compareTo(text(a, "JLSJ")));
		JsonArray array = new JsonArray();
		for (JsonObject report : rows) {
			JsonObject row = report.deepCopy();
			row.remove("BRBH");
			array.add(row);
		}
		return array;
	}

	private static JsonArray groupListRows(JsonArray doctors, JsonArray members, List<JsonObject> groups) {
		JsonArray rows = new JsonArray();
		for (JsonObject group : groups) {
			JsonObject row = new JsonObject();
			for (String key : new String[] {"HYHID", "HYHMC", "CJSJ", "JBGJZ", "HYHJJ"}) {
				row.add(key, group.get(key));
			}
			row.addProperty("YSXM", text(Json.find(doctors, "YSYHID", text(group, "YSYHID")), "XM"));
			row.addProperty("Count", String.valueOf(filter(members, m -> text(m, "HYHID").equals(text(group, "HYHID"))
					&& m.get("SFSL").getAsInt() == 0 && "1".equals(text(m, "state"))).size()));
			rows.add(row);
		}
		return rows;
	}
}
