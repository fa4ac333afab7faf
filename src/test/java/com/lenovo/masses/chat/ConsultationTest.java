package com.lenovo.masses.chat;

import static com.lenovo.masses.Person.*;
import static com.lenovo.masses.chat.Chat.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.ui.LX_ChatActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 沟通记录's second tab: consultations with a doctor, starting one and talking in it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

	static Activity consultations(Host host) {
		Activity records = records(host);
		tap(records, "健康咨询");
		// 血压偏高 is one of 张伟's consultation topics. Its presence means the tab has loaded.
		host.until(() -> shows(records, "主题:血压偏高"));
		return records;
	}

	/** The doctors of a department, from 咨询其他医生. */
	static Activity doctors(Host host, String department) {
		tap(consultations(host), "咨询其他医生");
		Activity departments = host.follow();
		host.until(() -> shows(departments, department));
		tap(departments, department);
		Activity doctors = host.follow();
		// "医师" appears in every doctor's title, so any loaded doctor ends the wait.
		host.until(() -> shows(doctors, "医师"));
		return doctors;
	}

	/** Types a title into the topic dialog and confirms. */
	static void theme(Host host, String title) {
		// The topic dialog is taken to be the latest dialog shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtTitle)).setText(title);
		dialog.findViewById(R.id.ok_btn).performClick();
	}

	// Own consultations (closed ones marked) from the local table, then those newer than
	// its newest one from the server.
	@Test
	public void listsOwnConsultationsThenNewerOnes() throws Exception {
		try (Host host = new Host()) {
			Activity records = consultations(host);
			assertTrue(shows(records, "王建国") && shows(records, "心内科") && shows(records, "已关闭"));
			// 孩子咳嗽 is a consultation that is not 张伟's, so it stays off his list.
			assertFalse(shows(records, "主题:孩子咳嗽"));
			// A deep copy keeps record 1 unchanged. A new JLID and the current time make the copy
			// newer than every listed record.
			JsonObject added = stored(host, "records", "JLID", "1").deepCopy();
			added.addProperty("JLID", 8);
			added.addProperty("BT", "复查");
			added.addProperty("JLSJ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
			host.server.data("chat").getAsJsonArray("records").add(added);
			// Leaving the list and coming back makes it ask the server for newer records.
			tap(records, "咨询其他医生");
			host.follow();
			host.back();
			host.until(() -> shows(records, "主题:复查"));
			assertTrue(shows(records, "主题:血压偏高") && shows(records, "主题:胸闷"));
		}
	}

	// A consultation opens with its messages and is marked read; a closed one has no input.
	@Test
	public void opensAConsultation() throws Exception {
		try (Host host = new Host()) {
			Activity records = consultations(host);
			tap(records, "王建国");
			Activity chat = host.follow();
			host.until(() -> shows(chat, "请连续测量一周血压并记录，下次复诊带来。"));
			assertTrue(chat.findViewById(R.id.chat_bottom_linear).isShown());
			// SFWD becomes 0 once the consultation has been opened.
			assertEquals(0, stored(host, "records", "JLID", "1").get("SFWD").getAsInt());
			host.back();
			tap(records, "李红");
			Activity closed = host.follow();
			host.until(() -> shows(closed, "建议做心电图检查。"));
			// A closed consultation hides the input bar.
			assertFalse(closed.findViewById(R.id.chat_bottom_linear).isShown());
		}
	}

	// Texts and a picture come back from the server once each (newer than the newest
	// held, also when the chat is opened again); an empty message is refused; two texts sent at
	// once each replace their own local copy.
	@Test
	public void sendsTextsAndAPicture() throws Exception {
		try (Host host = new Host()) {
			Activity records = consultations(host);
			tap(records, "王建国");
			Activity chat = host.follow();
			// Two messages are held before anything is sent; the picture later lands at index 4.
			host.until(() -> texts(chat).size() == 2);
			assertEquals("请先添加内容或图片！", toastOf(host, () -> tap(chat, "发送")));
			send(host, chat, "第一条");
			send(host, chat, "第二条");
			takePicture(host, chat);
			tap(chat, "发送");
			// A picture message has empty text, so its delivery is checked with "".
			host.until(() -> delivered(chat, ""));
			assertTrue(((ChatMessage) messages(chat).get(4)).getURL().startsWith("http"));
			String url = stored(host, "messages", "JLID", "1", "text", "").get("URL").getAsString();
			// The uploaded picture is written under stubs/server at the URL the server recorded.
			assertTrue(Files.size(Paths.get("stubs", "server", url)) > 0);
			host.back();
			tap(records, "王建国");
			Activity again = host.follow();
			// Reopening fetches only messages newer than those held. Exactly 5 means nothing came
			// twice.
			host.until(() -> texts(again).size() == 5);
			// Lets any late reply arrive before the order is compared, so a duplicate added late
			// would still fail the assertion.
			host.idle();
			assertEquals("[王医生您好，最近血压150/95。, 请连续测量一周血压并记录，下次复诊带来。, 第一条, 第二条, ]",
					texts(again).toString());
			type(again, R.id.edtChatMessage, "第三条");
			tap(again, "发送");
			type(again, R.id.edtChatMessage, "第四条");
			// The second text is sent before the first is delivered. Each must replace only its
			// own local copy.
			tap(again, "发送");
			host.until(() -> delivered(again, "第三条") && delivered(again, "第四条") && allDelivered(again));
		}
	}

	// The doctors' departments; a name search lists doctors, a doctor opens a chat.
	@Test
	public void departmentsAndDoctorSearch() throws Exception {
		try (Host host = new Host()) {
			tap(consultations(host), "咨询其他医生");
			Activity departments = host.follow();
			host.until(() -> shows(departments, "内分泌科"));
			assertFalse(shows(departments, "皮肤科"));
			assertEquals("请先输入医生姓名关键字", toastOf(host, () -> tap(departments, "搜索")));
			type(departments, R.id.edtSearch, "李");
			tap(departments, "搜索");
			host.until(() -> shows(departments, "李红"));
			assertFalse(shows(departments, "王建国"));
			tap(departments, "李红");
			assertTrue(host.follow() instanceof LX_ChatActivity);
			// A doctor found by name opens the chat with its topic dialog, as from a department.
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	// A department's doctors with their titles; a doctor opens a chat.
	@Test
	public void doctorsOfADepartment() throws Exception {
		try (Host host = new Host()) {
			Activity doctors = doctors(host, "心内科");
			assertTrue(shows(doctors, "王建国") && shows(doctors, "李红") && shows(doctors, "副主任医师"));
			assertFalse(shows(doctors, "赵明"));
			tap(doctors, "王建国");
			assertTrue(host.follow() instanceof LX_ChatActivity);
		}
	}

	// A self-report taken to a doctor starts the consultation at once.
	@Test
	public void startsAConsultationOnASelfReport() throws Exception {
		try (Host host = new Host()) {
			Activity records = records(host);
			expand(host, records, "头痛");
			tap(records, "咨询医生");
			Activity departments = host.follow();
			host.until(() -> shows(departments, "心内科"));
			tap(departments, "心内科");
			Activity doctors = host.follow();
			host.until(() -> shows(doctors, "王建国"));
			assertEquals("成功添加咨询主题！", toastOf(host, () -> {
				tap(doctors, "王建国");
				host.follow();
			}));
			JsonObject record = stored(host, "records", "BT", "头痛");
			assertEquals("连续三天下午头痛。", record.get("NR").getAsString());
			// The record goes to the doctor picked, and its content is the self-report's text.
			assertEquals(2001, record.get("YSYHID").getAsInt());
		}
	}

	// Without a self-report the patient types the topic; a doctor who takes no consultations
	// refuses it and the screen closes; cancelling the topic closes it too.
	@Test
	public void typedTopicStartsOrIsRefusedOrCancelled() throws Exception {
		try (Host host = new Host()) {
			Activity doctors = doctors(host, "内分泌科");
			tap(doctors, "赵明");
			Activity chat = host.follow();
			// 赵明 takes no consultations, so the topic is refused and the chat closes.
			assertEquals("赵明医生暂停在线咨询", toastOf(host, () -> theme(host, "血糖")));
			assertTrue(chat.isFinishing());
			assertNull(stored(host, "records", "BT", "血糖"));
			host.back();
			tap(doctors, "赵明");
			Activity other = host.follow();
			ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
			assertTrue(other.isFinishing());
			host.back();
			// Two steps back leave the chat and 赵明's department, returning to the department list.
			host.back();
			tap(host.top(), "心内科");
			Activity cardiology = host.follow();
			host.until(() -> shows(cardiology, "李红"));
			tap(cardiology, "李红");
			host.follow();
			assertEquals("成功添加咨询主题！", toastOf(host, () -> theme(host, "心慌")));
			// A typed topic is stored as both the title and the content.
			assertEquals("心慌", stored(host, "records", "BT", "心慌", "YSYHID", "2002").get("NR").getAsString());
		}
	}
}
