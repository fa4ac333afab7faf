package com.lenovo.masses.chat;

import static com.lenovo.masses.Person.*;
import static com.lenovo.masses.chat.Chat.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.ChatQtTable;
import com.lenovo.masses.ui.LX_ChatQLInfoActivity;
import com.lenovo.masses.ui.LX_ChatRecordActivity;
import com.lenovo.masses.ui.LX_ChatUserInfoActivity;
import com.lenovo.masses.ui.LX_DoctorBusinessCardWebActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.GroupApplyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 沟通记录's third tab: patient groups, applications to them, their chats and member settings. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

	/** The 患友会 tab with its groups listed (the pending applications are shown on it). */
	static Activity groups(Host host) {
		Activity records = records(host);
		// The pending-application count loads with the list. Waiting for it keeps the dialog and
		// badge in a known state before the tab changes.
		host.until(() -> ((TextView) records.findViewById(R.id.tvCount)).getText().length() > 0);
		tap(records, "患友会");
		// The private chat with 王建国 is one of the tab's rows; it marks the list as loaded.
		host.until(() -> shows(records, "与王建国医生的私聊"));
		return records;
	}

	static Activity group(Host host, String name) {
		tap(groups(host), name);
		Activity chat = host.follow();
		host.until(() -> !texts(chat).isEmpty());
		return chat;
	}

	/** The dialog of pending applications (the progress dialog may have opened after it). */
	static Dialog applications() {
		// Searched by type among all shown dialogs, because a progress dialog may be the latest.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof GroupApplyDialog) {
				return dialog;
			}
		}
		throw new AssertionError("no applications dialog");
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** 个人信息 (btnYS) or 患友会信息 (btnJB) from the group chat's top-bar menu. */
	static Activity menu(Host host, Activity chat, int entry) {
		chat.findViewById(R.id.btnRight).performClick();
		popup().getContentView().findViewById(entry).performClick();
		Activity screen = host.follow();
		// Only the personal info screen loads data to wait for: the nickname 阿伟.
		host.until(() -> !(screen instanceof LX_ChatUserInfoActivity) || shows(screen, "阿伟"));
		return screen;
	}

	static String member(Host host, String hyhid, String field) {
		// Only the row with SFSL "0" is read, so a row with another SFSL for the same group is
		// never taken.
		return stored(host, "members", "BRBH", ZHANG_WEI, "HYHID", hyhid, "SFSL", "0").get(field).getAsString();
	}

	// Own groups and private doctor chats (a frozen one marked), pending applications
	// shown at once; a group opens its chat.
	@Test
	public void listsGroupsAndOpensOne() throws Exception {
		try (Host host = new Host()) {
			Activity records = groups(host);
			assertTrue(shows(records, "高血压患友会") && shows(records, "已冻结") && shows(records, "来自:高血压患友会"));
			assertNotNull(row(applications().getWindow().getDecorView(), R.id.lvGroupApply, "张小梅"));
			tap(records, "高血压患友会");
			assertTrue(shows(host.follow(), "每周三下午王医生在线答疑"));
		}
	}

	// The bell mutes a group's messages and shows it off.
	@Test
	public void bellMutesAGroup() throws Exception {
		try (Host host = new Host()) {
			Activity records = groups(host);
			View bell = row(records, R.id.lvChatRecord, "高血压患友会").findViewById(R.id.ivNotifications);
			// The bell answers with a toast once the server has stored the muting.
			assertEquals("设置成功!", toastOf(host, bell::performClick));
			assertEquals("1", member(host, "101", "PBAPP"));
			// Lets the row redraw before its icon is read.
			host.idle();
			ImageView shown = (ImageView) row(records, R.id.lvChatRecord, "高血压患友会").findViewById(R.id.ivNotifications);
			// The icon is checked by the resource it was made from.
			assertEquals(R.drawable.ic_social_notifications_off, shadowOf(shown.getDrawable()).getCreatedFromResId());
		}
	}

	// An approved applicant becomes a member, a rejected one does not; the dialog closes
	// when none is left.
	@Test
	public void approvesAndRejectsApplications() throws Exception {
		try (Host host = new Host()) {
			Activity records = groups(host);
			View dialog = applications().getWindow().getDecorView();
			assertEquals("操作成功!", toastOf(host, () -> row(dialog, R.id.lvGroupApply, "张小梅").findViewById(R.id.btnAgree).performClick()));
			// Approval stores state "1" on the applicant's member row.
			assertEquals("1", stored(host, "members", "BRBH", "00010000000002", "HYHID", "101").get("state").getAsString());
			// Two applications start pending. The count drops from 2 to 1 after one is approved.
			host.until(() -> "1".equals(((TextView) records.findViewById(R.id.tvCount)).getText().toString()));
			assertEquals("操作成功!", toastOf(host, () -> row(dialog, R.id.lvGroupApply, "李娜").findViewById(R.id.btnReject).performClick()));
			// After the last one is handled, both the dialog and the count badge are hidden.
			assertFalse(dialog.isShown() || records.findViewById(R.id.tvCount).isShown());
			// A rejected application gets state "2" and no member row.
			assertEquals("2", stored(host, "applications", "BRBH", "00010000000003").get("state").getAsString());
			assertNull(stored(host, "members", "BRBH", "00010000000003", "HYHID", "101"));
		}
	}

	// Groups found by a keyword; applying to one records a pending application.
	@Test
	public void searchesGroupsAndApplies() throws Exception {
		try (Host host = new Host()) {
			tap(groups(host), "加入其它患友会");
			Activity departments = host.follow();
			host.until(() -> shows(departments, "儿科"));
			// An empty keyword is refused before any request is sent.
			assertEquals("请先输入患友会关键字", toastOf(host, () -> tap(departments, "搜索")));
			type(departments, R.id.edtSearch, "糖尿病");
			tap(departments, "搜索");
			host.until(() -> shows(departments, "糖尿病之家"));
			// Found groups show their doctor and member count; 糖尿病之家 has 0 members.
			assertTrue(shows(departments, "赵明") && shows(departments, "人数:0"));
			tap(departments, "糖尿病之家");
			assertEquals("申请成功,请耐心等待医生审核!", toastOf(host, () -> confirm(host)));
			assertEquals("0", stored(host, "applications", "BRBH", ZHANG_WEI, "HYHID", "103").get("state").getAsString());
		}
	}

	// A doctor's name finds the doctor's groups; applying to a group one is in is refused.
	@Test
	public void searchByDoctorAndARefusedApplication() throws Exception {
		try (Host host = new Host()) {
			tap(groups(host), "加入其它患友会");
			Activity departments = host.follow();
			type(departments, R.id.edtSearch, "王建国");
			tap(departments, "搜索");
			host.until(() -> shows(departments, "高血压患友会"));
			assertFalse(shows(departments, "糖尿病之家"));
			tap(departments, "高血压患友会");
			// 张伟 is already in this group. The refusal stores no application for him.
			assertEquals("申请失败,请检查网络或重试！", toastOf(host, () -> confirm(host)));
			assertNull(stored(host, "applications", "BRBH", ZHANG_WEI));
		}
	}

	// A department's groups; applying to one.
	@Test
	public void groupsOfADepartment() throws Exception {
		try (Host host = new Host()) {
			tap(groups(host), "加入其它患友会");
			Activity departments = host.follow();
			host.until(() -> shows(departments, "儿科"));
			tap(departments, "儿科");
			Activity friends = host.follow();
			host.until(() -> shows(friends, "儿童哮喘家长群"));
			assertTrue(shows(friends, "陈静") && shows(friends, "人数:1"));
			tap(friends, "儿童哮喘家长群");
			assertEquals("申请成功,请耐心等待医生审核!", toastOf(host, () -> confirm(host)));
			assertNotNull(stored(host, "applications", "BRBH", ZHANG_WEI, "HYHID", "104"));
		}
	}

	// A group chat shows the group's messages (other patients' nicknames masked) and its
	// notice; the private doctor chat only its own messages.
	@Test
	public void opensGroupAndPrivateChats() throws Exception {
		try (Host host = new Host()) {
			Activity chat = group(host, "高血压患友会");
			assertEquals("[欢迎大家加入高血压患友会。, 我每天早上测一次血压。]", texts(chat).toString());
			// Other patients' nicknames are masked, so 李's shows as "*李".
			host.until(() -> shows(chat, "*李"));
			chat.findViewById(R.id.llGG).performClick();
			// Tapping the notice expands it beyond one line.
			assertFalse(((TextView) chat.findViewById(R.id.tvGG)).isSingleLine());
			Activity records = host.back();
			tap(records, "与王建国医生的私聊");
			Activity doctor = host.follow();
			host.until(() -> !texts(doctor).isEmpty());
			assertEquals("[你的化验单我看过了，问题不大。]", texts(doctor).toString());
			// The private chat has no group notice.
			assertFalse(doctor.findViewById(R.id.llGG).isShown());
		}
	}

	// Texts and a picture come back once each; a send the server refuses (no longer a
	// member) is marked failed, and a tap sends it again; two texts sent at once each replace
	// their own local copy.
	@Test
	public void sendsInAGroupAndResendsARefusedMessage() throws Exception {
		try (Host host = new Host()) {
			Activity chat = group(host, "高血压患友会");
			send(host, chat, "大家好");
			send(host, chat, "今天血压正常");
			takePicture(host, chat);
			tap(chat, "发送");
			host.until(() -> delivered(chat, ""));
			assertEquals("阿伟", stored(host, "groupMessages", "LTNR", "大家好").get("BRNC").getAsString());
			// Group pictures are stored under files/chat/ on the server.
			assertTrue(stored(host, "groupMessages", "LTNR", "").get("DMT").getAsString().startsWith("files/chat/"));
			// State "2" makes the server refuse the send. The row is set back to "1" before the
			// resend, so the retry succeeds.
			stored(host, "members", "BRBH", ZHANG_WEI, "HYHID", "101", "SFSL", "0").addProperty("state", "2");
			type(chat, R.id.edtChatMessage, "还在吗");
			assertEquals("您不在该患友会中!", toastOf(host, () -> tap(chat, "发送")));
			stored(host, "members", "BRBH", ZHANG_WEI, "HYHID", "101", "SFSL", "0").addProperty("state", "1");
			int failed = texts(chat).indexOf("还在吗");
			assertEquals("sendFail", ((ChatQLMessage) messages(chat).get(failed)).getStatus());
			((ListView) chat.findViewById(R.id.chat_list)).performItemClick(null, failed, failed);
			host.until(() -> delivered(chat, "还在吗"));
			tap(host.back(), "高血压患友会");
			Activity again = host.follow();
			host.until(() -> texts(again).contains("还在吗"));
			host.idle();
			// On reopening, each message appears once, in order, with the picture's empty text
			// between the texts.
			assertEquals("[欢迎大家加入高血压患友会。, 我每天早上测一次血压。, 大家好, 今天血压正常, , 还在吗]", texts(again).toString());
			type(again, R.id.edtChatMessage, "明天见");
			tap(again, "发送");
			type(again, R.id.edtChatMessage, "晚安");
			tap(again, "发送");
			host.until(() -> delivered(again, "明天见") && delivered(again, "晚安") && allDelivered(again));
		}
	}

	// A send that gets no reply is marked failed, with a toast.
	@Test
	public void aSendWithoutReplyFails() throws Exception {
		try (Host host = new Host()) {
			Activity chat = group(host, "高血压患友会");
			// An empty reply counts as a failed send.
			host.server.on("i_setMessage", request -> "");
			type(chat, R.id.edtChatMessage, "还在吗");
			assertEquals("发送失败,请重试!", toastOf(host, () -> tap(chat, "发送")));
			assertEquals("sendFail", ((ChatQLMessage) messages(chat).get(texts(chat).indexOf("还在吗"))).getStatus());
		}
	}

	// The menu opens the own info; a doctor's head opens the doctor's card; a long press
	// copies a message.
	@Test
	public void menuDoctorCardAndCopy() throws Exception {
		try (Host host = new Host()) {
			Activity chat = group(host, "高血压患友会");
			assertTrue(menu(host, chat, R.id.btnYS) instanceof LX_ChatUserInfoActivity);
			host.back();
			host.until(() -> shows(chat, "欢迎大家加入高血压患友会。"));
			View welcome = find(chat.getWindow().getDecorView(), "欢迎大家加入高血压患友会。");
			((View) welcome.getParent().getParent()).findViewById(R.id.ivHeadGet).performClick();
			Activity card = host.follow();
			assertTrue(card instanceof LX_DoctorBusinessCardWebActivity);
			// The card's URL ends with the doctor's ID.
			assertTrue(card.getIntent().getStringExtra("URL").endsWith("/2001"));
			host.back();
			// A long press opens the copy popup.
			welcome.performLongClick();
			assertEquals("复制成功!", toastOf(host, () -> popup().getContentView().findViewById(R.id.btnCopy).performClick()));
			assertEquals("欢迎大家加入高血压患友会。",
					((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		}
	}

	// The group's information.
	@Test
	public void groupInformation() throws Exception {
		try (Host host = new Host()) {
			Activity info = menu(host, group(host, "高血压患友会"), R.id.btnJB);
			assertTrue(info instanceof LX_ChatQLInfoActivity);
			assertTrue(shows(info, "高血压,头晕") && shows(info, "高血压患者交流用药与生活方式"));
		}
	}

	// The own info: nickname, age, sex and self-reports.
	@Test
	public void ownInformation() throws Exception {
		try (Host host = new Host()) {
			Activity info = menu(host, group(host, "高血压患友会"), R.id.btnYS);
			// The age is shown as a number followed by 岁.
			assertTrue(((TextView) info.findViewById(R.id.tvNL)).getText().toString().matches("\\d+岁"));
			assertEquals(R.drawable.i_hzxx_man, shadowOf(((ImageView) info.findViewById(R.id.ivIco)).getDrawable()).getCreatedFromResId());
			assertTrue(shows(info, "连续三天下午头痛。"));
		}
	}

	// The nickname is changed (a blank one refused) and kept with the stored patient.
	@Test
	public void changesTheNickname() throws Exception {
		try (Host host = new Host()) {
			Activity info = menu(host, group(host, "高血压患友会"), R.id.btnYS);
			tap(info, "编辑");
			// A nickname of only a space counts as blank.
			type(info, R.id.edtYHNC, " ");
			assertEquals("请先输入昵称!", toastOf(host, () -> tap(info, "完成")));
			type(info, R.id.edtYHNC, "伟哥");
			assertEquals("设置成功!", toastOf(host, () -> tap(info, "完成")));
			// The new nickname is stored on the server's patient and in the "Patient" preference.
			assertEquals("伟哥", host.server.data("patients").getAsJsonArray("patients").get(0).getAsJsonObject().get("BRNC").getAsString());
			assertTrue(CommonUtils.getPref("Patient").contains("伟哥"));
		}
	}

	// 消息提醒 switches the group's notifications off and on again.
	@Test
	public void togglesNotifications() throws Exception {
		try (Host host = new Host()) {
			Activity info = menu(host, group(host, "高血压患友会"), R.id.btnYS);
			// The button labels start with a space, and tap needs the exact text.
			assertEquals("设置成功!", toastOf(host, () -> tap(info, " 消息提醒")));
			assertEquals("1", member(host, "101", "PBAPP"));
			// Muting is also written to the local friends table.
			assertEquals("1", new ChatFriendsTable().findFriend(ZHANG_WEI, "101", "0").getPBAPP());
			assertEquals("设置成功!", toastOf(host, () -> tap(info, " 消息不提醒")));
			assertEquals("0", member(host, "101", "PBAPP"));
		}
	}

	// Leaving ends the membership, forgets the group's chat and goes back to the list.
	@Test
	public void leavesTheGroup() throws Exception {
		try (Host host = new Host()) {
			Activity info = menu(host, group(host, "高血压患友会"), R.id.btnYS);
			tap(info, "退出该患友会");
			assertEquals("退出成功", toastOf(host, () -> confirm(host)));
			// Leaving returns to the 沟通记录 screen.
			assertTrue(host.follow() instanceof LX_ChatRecordActivity);
			assertEquals("2", member(host, "101", "state"));
			assertNull(new ChatFriendsTable().findFriend(ZHANG_WEI, "101", "0"));
			// Leaving clears the group from both local tables: the friend entry and its messages.
			assertNull(new ChatQtTable().findMessages(ZHANG_WEI, "101", "0"));
		}
	}
}
