/*
 * Covers check-in through the 签到 module: finding today's visits by name and phone, choosing a
 * health card for a booking made without one, and checking in a logged-in patient's exams.
 * Visitor.book creates a booking for each test, and the returned JsonObject is read again after
 * check-in. standAt sets the phone's last GPS fix through Robolectric shadows. AM, fixed when the
 * class loads, picks the half-day, and with it the schedule, campus and exam each test expects, so
 * the tests run both before and after noon.
 */
package com.lenovo.masses.yuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_QiandaoDetailActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowScanResult;

/** Check-in by name, by card and for exams, and its ticket, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

	/** 王建国's schedule of today's current half-day: 新院 (30001) in the morning, 老院 (30002) after noon. */
	private static final boolean AM = CommonUtils.isAm();
	/**
	 * TODAY is the schedule id handed to Visitor.book, so each booking falls in the current
	 * half-day.
	 */
	private static final String TODAY = AM ? "30001" : "30002";

	/** The phone's last GPS fix: on that campus ("01" 老院, "02" 新院), or none. */
	private static void standAt(String campus) {
		// Location permission is granted first so the app may read the fix. With a null campus,
		// the GPS provider is given no last fix.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// Any value other than "02", including "01", gets the second coordinate pair. For null,
		// the fix is built but never set.
		fix.setLongitude("02".equals(campus) ? 120.70 : 120.672);
		fix.setLatitude("02".equals(campus) ? 27.945 : 28.019);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, campus == null ? null : fix);
	}

	/** 签到 of the main screen with the name and phone typed: today's visits. */
	private static Activity visits(Host host, Activity main, String name, String phone) {
		Activity load = Person.open(host, main, "签到");
		Person.type(load, R.id.patient_name, name);
		Person.type(load, R.id.phone_number, phone);
		Person.tap(load, "签到");
		return host.follow();
	}

	@Test
	public void aBookingWithACardIsCheckedInOnCampusAndShowsItsTicket() throws Exception {
		try (Host host = new Host()) {
			JsonObject booking = Visitor.book(host, "100000090", TODAY, "4", "00010000000001", "张伟", "13800000000");
			// The morning schedule is on 新院, so the phone stands at "02"; after noon it stands at
			// "01".
			standAt(AM ? "02" : "01");
			Activity load = Person.module(host, "签到");
			Person.tap(load, "签到");
			Person.toast(host, "姓名不能为空！");
			Person.type(load, R.id.patient_name, "张伟");
			Person.type(load, R.id.phone_number, "13911111111");
			Person.tap(load, "签到");
			// A phone with no booking today gets a toast. The right phone opens a visit list with
			// three rows.
			Person.toast(host, "您今天没有预约！");
			Person.type(load, R.id.phone_number, "13800000000");
			Person.tap(load, "签到");
			Activity list = host.follow();
			Person.sees(host, list, "门诊\n" + (AM ? "新院" : "老院") + "\n未签到\n内科\n王建国");
			assertEquals(3, Person.rows(list, R.id.lvQiandao));
			Person.tap(list, "王建国");
			Visitor.yes(host, "您确定要签到吗？");
			Activity ticket = host.follow();
			assertTrue(ticket instanceof LX_QiandaoDetailActivity);
			// Checking in changes the booking's ZTBZ to 2 and sets its QDSJ, which the ticket
			// shows.
			assertEquals("2", booking.get("ZTBZ").getAsString());
			assertTrue(Host.screen(ticket).contains("内科\n医生\n王建国\n预约号\n4\n就诊人\n张伟"));
			assertTrue(Host.screen(ticket).contains("签到时间\n" + booking.get("QDSJ").getAsString()));

			host.back();
			Person.sees(host, list, "已签到");
			Person.tap(list, "王建国");
			// Tapping a visit that is already checked in opens its ticket again with QIANDAO_TYPE
			// 2, whereas the exam ticket below uses 1.
			assertEquals(2, host.follow().getIntent().getIntExtra("QIANDAO_TYPE", 0));
		}
	}

	/** A booking made without a card: a card of its phone is chosen; none sends the patient to the desk. */
	@Test
	public void aBookingWithoutACardIsCheckedInWithACardOfItsPhone() throws Exception {
		try (Host host = new Host()) {
			JsonObject booking = Visitor.book(host, "100000091", TODAY, "5", "", "张伟", "13800000000");
			Visitor.book(host, "100000092", TODAY, "6", "", "周八", "13500000009");
			standAt(AM ? "02" : "01");
			Activity main = host.launch();
			// 周八's phone has no health card, so the check-in ends in a toast sending him to the
			// desk.
			Person.tap(visits(host, main, "周八", "13500000009"), "王建国");
			Visitor.yes(host, "您确定要签到吗？");
			Person.toast(host, "该手机号未绑定健康卡,请到服务台签到！");
			host.back();

			Person.tap(visits(host, main, "张伟", "13800000000"), "王建国");
			Visitor.yes(host, "您确定要签到吗？");
			// Waits until the card dialog has its list before reading it. Item 1 is 张小梅's card,
			// and choosing it writes that card number into BRBH and sets ZTBZ to 2.
			host.until(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
			AlertDialog cards = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("请选择就诊卡 张小梅 00010000000002", shadowOf(cards).getTitle() + " " + shadowOf(cards).getItems()[1]);
			shadowOf(cards).clickOnItem(1);
			assertTrue(host.follow() instanceof LX_QiandaoDetailActivity);
			assertEquals("00010000000002 2", Visitor.fields(booking, "BRBH", "ZTBZ"));
		}
	}

	/** The logged-in patient's exams: only in their half-day and on campus (or its WiFi); the ticket shows the exam. */
	@Test
	public void anExamIsCheckedInInItsHalfDayOnTheNewCampus() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, "00010000000001");
			// With no GPS fix, only the WiFi scan set below can place the phone on campus.
			standAt(null);
			Activity load = Person.module(host, "签到");
			Person.tap(load, "签到");
			Activity list = host.follow();
			// When logged in, 签到 goes straight to the exam list with type "2", without asking for
			// name and phone.
			assertEquals("2", list.getIntent().getStringExtra("type"));
			Person.sees(host, list, "B超室");
			// The exam of the other half-day is refused because of the time. The exam of the
			// current half-day is refused first because of the location.
			Person.tap(list, AM ? "CT室" : "B超室");
			Person.toast(host, AM ? "您预约的是下午,十二点后才能签到!" : "您预约的是上午,不能在下午签到!!");
			String exam = AM ? "B超室" : "CT室";
			Person.tap(list, exam);
			Person.toast(host, "请在新院范围内签到");
			// After a scan result with this network name is present, the same tap passes the
			// location check and asks for confirmation.
			shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(
					Collections.singletonList(ShadowScanResult.newInstance("wyyyInternet-2", "00:11:22:33:44:55", "", -50, 2412)));
			Person.tap(list, exam);
			Visitor.yes(host, "您确定要签到吗？");
			Activity ticket = host.follow();
			assertEquals(1, ticket.getIntent().getIntExtra("QIANDAO_TYPE", 0));
			assertTrue(Host.screen(ticket).contains("张伟\n性别\n男\n年龄\n"));
			assertTrue(Host.screen(ticket).contains(AM ? "部位:腹部\n诊断:胆囊炎\n注意:检查前空腹" : "部位:胸部\n诊断:咳嗽待查"));
		}
	}
}
