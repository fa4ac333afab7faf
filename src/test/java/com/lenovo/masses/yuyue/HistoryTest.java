/*
 * Tests of the appointment history, cancelling, the reminder alarm and the outpatient queue, each
 * run from the app's start against the Host's test server. Visitor.book puts a booking straight
 * into the server's data and returns the same object that is kept there, so a later change to that
 * object changes the server's record. Steps are driven through Person and Visitor helpers. Waits
 * such as sees and until let the screens catch up with the server.
 */
package com.lenovo.masses.yuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_MZQueueActivity;
import com.lenovo.masses.ui.LX_YuYueHistoryListActivity;
import com.lenovo.masses.ui.LX_YuYueRemindActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** History, cancel, the reminder and the outpatient queue, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/** 王芳 (13700000005) booked 李秀兰's full afternoon (booking 3); her booking of 陈明 is cancelled at the desk meanwhile. */
	@Test
	public void historyByNameAndPhoneCancelsABookingAndFreesItsNumber() throws Exception {
		try (Host host = new Host()) {
			// The returned object is the server's stored booking: FZYYID 100000099, schedule
			// 30007, number 1, an empty BRBH and status 1.
			JsonObject desk = Visitor.book(host, "100000099", "30007", "1", "", "王芳", "13700000005");
			Activity main = Person.module(host, "手机预约");
			Activity history = Person.open(host, main, "历史预约");
			Person.tap(history, "查询");
			Person.toast(host, "姓名不能为空！");
			Person.type(history, R.id.patient_name, "王芳");
			Person.tap(history, "查询");
			// The checks run in order: the name first, then the phone, then the lookup, which
			// finds no booking for 13799999999.
			Person.toast(host, "手机号码不能为空！");
			Person.type(history, R.id.phone_number, "13799999999");
			Person.tap(history, "查询");
			Person.toast(host, "未找到相关预约记录！");
			Person.type(history, R.id.phone_number, "13700000005");
			Person.tap(history, "查询");
			Activity list = host.follow();
			assertTrue(list instanceof LX_YuYueHistoryListActivity);
			Person.sees(host, list, "医生:李秀兰\n科室:内科\n预约");

			Activity detail = Person.open(host, list, "医生:陈明");
			// Setting ZTBZ to 9 on the stored 陈明 booking stands in for a desk cancellation, so the
			// app's own cancel is refused and the list then shows 放弃.
			desk.addProperty("ZTBZ", "9");
			Person.tap(detail, "取消预约");
			Visitor.yes(host, "确定要取消该预约吗？");
			Person.toast(host, "该预约不能取消");
			host.back();
			Person.sees(host, list, "科室:消化内科\n放弃");

			detail = Person.open(host, list, "医生:李秀兰");
			// The expected visit time is two days from today at 14:10:00, the slot of booking
			// number 2.
			String date = LocalDate.now().plusDays(2) + " 14:10:00";
			assertTrue(Host.screen(detail).contains("王芳\n科室\n内科\n医生（点击查看排班）\n李秀兰\n就诊时间\n" + date + "\n预约号\n2\n状态\n预约"));
			// An alarm is scheduled here so that the cancel has one to remove; the check below
			// shows the cancel clears it.
			CommonUtils.scheduleAlarm(date, "内科", "李秀兰", "2", "100000004");
			Person.tap(detail, "取消预约");
			Visitor.yes(host, "确定要取消该预约吗？");
			Person.toast(host, "取消成功!");
			assertTrue(detail.isFinishing());
			// Index 3 of the server's bookings is 李秀兰's booking, which now has status 9.
			assertEquals("9", Visitor.booking(host, 3).get("ZTBZ").getAsString());
			assertNull(shadowOf(detail.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
			host.back();
			Person.sees(host, list, "科室:内科\n放弃");

			host.back();
			Activity search = Person.open(host, main, "查找医生");
			Person.type(search, R.id.search_et, "李秀兰");
			Person.tap(search, "搜索");
			// After the cancel, the doctor search for 李秀兰 shows a schedule with 5 numbers left.
			Person.sees(host, search, "余:5");
		}
	}

	@Test
	public void aLoggedInPatientsHistoryOpensTheDoctorsSchedules() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, "00010000000001");
			Activity history = Person.open(host, Person.module(host, "手机预约"), "历史预约");
			Person.tap(history, "查询");
			Activity list = host.follow();
			// For a logged-in patient, the list receives the patient id in patientName and type 2,
			// with no name or phone typed.
			assertEquals("00010000000001 2", list.getIntent().getStringExtra("patientName") + " "
					+ list.getIntent().getStringExtra("type"));
			Person.sees(host, list, "完成");
			assertEquals(2, Person.rows(list, R.id.historyYuYueListview));
			Activity detail = Person.open(host, list, "完成");
			// The detail of a completed booking hides its bottom bar.
			assertEquals(View.GONE, detail.findViewById(R.id.tbBottom).getVisibility());
			Activity days = Person.open(host, detail, "王建国");
			assertEquals("2001", days.getIntent().getStringExtra("DoctorId"));
			Person.sees(host, days, "余:5");
		}
	}

	/** The reminder that a booking set goes off the evening before: sound, vibration, a dialog; 确定 ends it. */
	@Test
	public void theBookingsReminderShowsItsDateAndIsCancelledWhenSeen() throws Exception {
		try (Host host = new Host()) {
			Activity arrange = Visitor.department(host, "内科", "内科");
			// The test waits for six schedules, taps the fourth (position 3), then taps the first
			// of four numbers on the next screen.
			Visitor.row(host, arrange, R.id.DepartmentArrange_listview, 3, 6);
			Visitor.row(host, host.follow(), R.id.gvDoctorArrange, 0, 4);
			Activity type = host.follow();
			Person.type(type, R.id.patient_name, "赵六");
			Person.type(type, R.id.phone_number, "13600000006");
			Person.tap(type, "下一步");
			Activity confirm = host.follow();
			Person.tap(confirm, "确认预约");
			Visitor.dialog(host, "预约成功!");
			AlarmManager alarms = confirm.getSystemService(AlarmManager.class);
			// The reminder's Intent is read back from the PendingIntent of the alarm that the
			// booking scheduled.
			Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();

			// Every media source reports a 200 ms duration and no preparation delay, so the
			// reminder's sound can play under Robolectric.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
			Activity remind = host.open(LX_YuYueRemindActivity.class, alarm);
			assertTrue(shadowOf(remind.getSystemService(Vibrator.class)).isVibrating());
			// substring(5) turns a yyyy-MM-dd date into MM-dd; the booked schedule is two days on
			// at 08:00.
			Visitor.yes(host, "您预约的" + LocalDate.now().plusDays(2).toString().substring(5) + " 08:00康和医院门诊");
			assertTrue(remind.isFinishing());
			// Pressing 确定 finishes the screen and leaves no alarm scheduled.
			assertNull(shadowOf(alarms).getNextScheduledAlarm());
		}
	}

	/** Today's schedule in the current half-day offers its queue, which follows the bookings every 10 s. */
	@Test
	public void theQueueOfTodaysScheduleShowsItsPatientsAndFollowsNewBookings() throws Exception {
		try (Host host = new Host()) {
			Activity arrange = Visitor.department(host, "内科", "内科");
			ListView list = arrange.findViewById(R.id.DepartmentArrange_listview);
			host.until(() -> list.getChildCount() > 2);
			// Row 0 is the morning schedule and row 1 the afternoon one; isAm picks the current
			// half-day.
			int today = CommonUtils.isAm() ? 0 : 1;
			// Only today's current half-day offers a queue, so the other row's queue icon stays
			// invisible.
			assertEquals(View.INVISIBLE, list.getChildAt(1 - today).findViewById(R.id.ivQueue).getVisibility());
			list.getChildAt(today).findViewById(R.id.llQueue).performClick();
			Activity queue = host.follow();
			assertTrue(queue instanceof LX_MZQueueActivity);
			Person.sees(host, queue, "1\n李娜\n等待");
			// Number 3 is booked on the current half-day's schedule (30001 in the morning, 30002
			// in the afternoon); sees waits until the queue's refresh shows it.
			Visitor.book(host, "100000098", today == 0 ? "30001" : "30002", "3", "", "周七", "13500000007");
			Person.sees(host, queue, "3\n周七\n预约");
		}
	}
}
