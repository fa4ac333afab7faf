package com.lenovo.masses.chat;

import static com.lenovo.masses.Person.*;
import static com.lenovo.masses.chat.Chat.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.ui.LX_ChatActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Baidu push, delivered as the push stand-in's broadcasts to MyPushIntentService. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** The push service's broadcast to the app. */
	static void push(Host host, String action, String... extras) {
		// The action is the push service's prefix plus the given suffix. setPackage keeps the
		// broadcast to this app's own receivers.
		Intent intent = new Intent("com.baidu.android.pushservice.action." + action)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Extras come as name/value pairs. An odd count throws ArrayIndexOutOfBoundsException on
		// the last name.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i].equals("content")) {
				// Only "content" is sent as UTF-8 bytes, the form a bind response arrives in.
				// Every other extra is a plain string.
				intent.putExtra(extras[i], extras[i + 1].getBytes(StandardCharsets.UTF_8));
			} else {
				intent.putExtra(extras[i], extras[i + 1]);
			}
		}
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// Lets the receiver, and whatever it starts, run before the caller asserts.
		host.idle();
	}

	/** A pushed message (PushMessage JSON) for the patient. */
	static void message(Host host, String brbh, int type, String ltid, String text) {
		// Only LTID, BRBH, NR and FSXXLX vary, and FSXXLX goes in as a bare number. The other
		// values are spliced in as they are, so they must hold no quote or backslash.
		push(host, "MESSAGE", "message_string", "{\"LTID\":\"" + ltid + "\",\"BRBH\":\"" + brbh + "\",\"YHID\":\"\","
				+ "\"ZSXM\":\"王建国\",\"NC\":\"\",\"NR\":\"" + text + "\",\"CJSJ\":\"\",\"FSXXLX\":" + type + ",\"FSDSBID\":\"\"}");
	}

	/** What the phone reports: the app's task runs with this screen on top. */
	static void running(Activity top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Built from the activity's own class, so the push handling sees exactly this screen on
		// top.
		task.topActivity = new ComponentName(top, top.getClass());
		// Replaces the whole reported task list. The tests call this again each time the top
		// screen changes.
		shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	static String now() {
		// The current moment, in the form written into HFSJ and FYSJ below.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	// Binding keeps the channel id and registers it for the logged-in patient.
	@Test
	public void bindRegistersTheChannel() throws Exception {
		try (Host host = new Host()) {
			records(host);
			push(host, "RECEIVE", "method", "method_bind",
					"content", "{\"response_params\":{\"appid\":\"1\",\"user_id\":\"2\",\"channel_id\":\"ch-9\"},\"request_id\":\"3\"}");
			assertEquals("ch-9", CommonUtils.getPref("ChannelId"));
			JsonObject zhang = host.server.data("patients").getAsJsonArray("patients").get(0).getAsJsonObject();
			// The upload follows the broadcast, so the test polls the server's record instead of
			// asserting at once.
			host.until(() -> "ch-9".equals(zhang.get("YMID").getAsString()));
		}
	}

	// A doctor's reply pushed for the open consultation is fetched at once; pushed while
	// the record list is open it becomes a notification that opens that consultation.
	@Test
	public void newMessageRefreshesTheOpenChatOrNotifies() throws Exception {
		try (Host host = new Host()) {
			Activity records = ConsultationTest.consultations(host);
			tap(records, "王建国");
			Activity chat = host.follow();
			host.until(() -> texts(chat).size() == 2);
			JsonObject reply = JsonParser.parseString("{\"JLID\":1,\"QZTC\":1,\"text\":\"血压记录收到了，继续观察。\",\"URL\":\"\","
					+ "\"HFSJ\":\"" + now() + "\"}").getAsJsonObject();
			// The reply goes onto the server before the push, which only prompts a fetch.
			host.server.data("chat").getAsJsonArray("messages").add(reply);
			running(chat);
			// Type 2 with LTID "1" names the consultation that is on screen.
			message(host, ZHANG_WEI, 2, "1", "血压记录收到了");
			host.until(() -> texts(chat).contains("血压记录收到了，继续观察。"));

			host.back();
			running(records);
			message(host, ZHANG_WEI, 2, "2", "请按时复查");
			NotificationManager notices = (NotificationManager) records.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notice = shadowOf(notices).getAllNotifications().get(0);
			Intent open = shadowOf(notice.contentIntent).getSavedIntent();
			// The notification's intent carries the push's LTID as the long extra JLID.
			assertEquals(2, open.getLongExtra("JLID", 0));
			Activity second = host.open(LX_ChatActivity.class, open);
			host.until(() -> texts(second).contains("建议做心电图检查。"));
		}
	}

	// A group message pushed for the open group chat is fetched at once.
	@Test
	public void groupMessageRefreshesTheOpenGroup() throws Exception {
		try (Host host = new Host()) {
			Activity chat = GroupsTest.group(host, "高血压患友会");
			JsonObject said = JsonParser.parseString("{\"HYHID\":\"101\",\"SL\":\"\",\"BRBH\":\"\",\"BRNC\":\"\",\"BRXB\":\"\","
					+ "\"YSXM\":\"王建国\",\"LTNR\":\"明天义诊\",\"DMT\":\"\",\"FYSJ\":\"" + now() + "\"}").getAsJsonObject();
			host.server.data("chat").getAsJsonArray("groupMessages").add(said);
			running(chat);
			// Type 0 is a group message. Its LTID is the group's HYHID.
			message(host, ZHANG_WEI, 0, "101", "明天义诊");
			host.until(() -> texts(chat).contains("明天义诊"));
		}
	}

	// A sign-in elsewhere signs the patient out (a push for another patient is ignored).
	@Test
	public void forcedSignOut() throws Exception {
		try (Host host = new Host()) {
			Activity records = records(host);
			running(records);
			// A type 3 push for another BRBH must leave the patient signed in.
			message(host, "00010000000003", 3, "", "");
			assertNotNull(HospitalDataStore.getPatient());
			message(host, ZHANG_WEI, 3, "", "");
			host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertNull(HospitalDataStore.getPatient());
			// Sign-out also empties the stored patient preference.
			assertEquals("", CommonUtils.getPref("Patient"));
		}
	}

	// Removed from a group, its local rows go and the refreshed list no longer shows it.
	@Test
	public void removalFromAGroup() throws Exception {
		try (Host host = new Host()) {
			Activity records = GroupsTest.groups(host);
			for (String sfsl : new String[] {"0", "1"}) {
				// Both the SFSL "0" and the SFSL "1" member rows are stored before the push. The
				// check below looks at the "0" row.
				stored(host, "members", "BRBH", ZHANG_WEI, "HYHID", "101", "SFSL", sfsl).addProperty("state", "2");
			}
			running(records);
			message(host, ZHANG_WEI, 4, "101", "您已被移出高血压患友会");
			assertNull(new ChatFriendsTable().findFriend(ZHANG_WEI, "101", "0"));
			// The list reloads after the push, so the count is polled. One group remains.
			host.until(() -> ((ListView) records.findViewById(R.id.lvChatRecord)).getAdapter().getCount() == 1);
			assertTrue(shows(records, "冠心病康复会"));
		}
	}
}
