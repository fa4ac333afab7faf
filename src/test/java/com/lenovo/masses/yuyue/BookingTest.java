/*
 * Walks the booking flows from the app's start: department lists and their filters, the special
 * clinic, doctor search, booking a number with and without a login, and one-key booking from the
 * disease library. Each test opens its own Host and drives screens through the Person and Visitor
 * helpers. The tests check toasts, dialog messages, the intent each tap starts and the booking
 * rows read back afterward. ARRANGE and NUMBERS are the schedule list and the number grid that
 * several tests tap.
 */
package com.lenovo.masses.yuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_MainActivity;
import com.lenovo.masses.ui.LX_YuYueConfirmByLoginActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	private static final int ARRANGE = R.id.DepartmentArrange_listview;
	private static final int NUMBERS = R.id.gvDoctorArrange;

	/**
	 * getShortClassName yields ".ui.LX_YuYueHistoryActivity" for a class in the app's ui package.
	 * Removing ".ui." leaves "LX_YuYueHistoryActivity", the form the asserts compare against.
	 */
	private static String started(Host host) {
		return host.started().getComponent().getShortClassName().replace(".ui.", "");
	}

	@Test
	public void theMainScreenListsDepartmentsMyDoctorsAndItsThreeButtons() throws Exception {
		try (Host host = new Host()) {
			// Tapping 内科 replaces the sub-departments shown, so 消化内科 appears and 糖尿病专病 disappears.
			Activity main = Person.module(host, "手机预约");
			Person.sees(host, main, "常约医生\n专病\n内科\n外科\n糖尿病专病");
			Person.tap(main, "内科");
			Person.sees(host, main, "消化内科");
			assertFalse(Host.screen(main).contains("糖尿病专病"));
			Activity arrange = Person.open(host, main, "消化内科");
			// A department opened under 内科 carries DEPERTMENT_TYPE 0, while the special clinic
			// carries 1, as the next test checks. -1 is only the default for an absent extra.
			assertEquals(0, arrange.getIntent().getIntExtra("DEPERTMENT_TYPE", -1));
			Person.sees(host, arrange, "陈明\n老院 男 主治");
			host.back();
			Person.tap(main, "常约医生");
			// With no earlier bookings, 常约医生 gives a toast instead of a list.
			Person.toast(host, "没有常约医生！");
			// back from another screen, the first department's sub-departments show again
			Person.open(host, main, "查找医生");
			host.back();
			Person.sees(host, main, "糖尿病专病");
			Person.tap(main, "查找医生");
			// These three buttons are checked only through the intent they start, without
			// following it.
			assertEquals("LX_YuYueDoctorSearchActivity", started(host));
			Person.tap(main, "历史预约");
			assertEquals("LX_YuYueHistoryActivity", started(host));
			Person.tap(main, "智能分诊");
			assertEquals("LX_IntelligentDiagnosisMainActivity", started(host));
		}
	}

	@Test
	public void theSpecialClinicListsItsDiseasesSchedulesAndAsksBeforeBooking() throws Exception {
		try (Host host = new Host()) {
			Activity special = Visitor.department(host, "专病", "糖尿病专病");
			assertEquals(1, special.getIntent().getIntExtra("DEPERTMENT_TYPE", -1));
			// Each special-clinic schedule asks before booking. The message names the disease and,
			// for the second row, the fee. Confirming starts the next screen with that schedule's
			// arrangeId.
			Visitor.row(host, special, ARRANGE, 0, 2);
			Visitor.yes(host, "本排班专看【糖尿病】， 确定要预约吗？");
			assertEquals("30008", host.started().getStringExtra("arrangeId"));
			Visitor.row(host, special, ARRANGE, 1, 2);
			Visitor.yes(host, "本排班专看【糖尿病】，挂号费为【80】元");
			assertEquals("30009", host.started().getStringExtra("arrangeId"));
		}
	}

	@Test
	public void aDepartmentsSchedulesFilterAndRefuseAFullOneAndAskForAHighFee() throws Exception {
		try (Host host = new Host()) {
			Activity arrange = Visitor.department(host, "内科", "内科");
			// Row 4 has no free numbers, so tapping it only shows a toast.
			Visitor.row(host, arrange, ARRANGE, 4, 6);
			Person.toast(host, "本排班没有号源，请选择其他排班进行预约！");
			Visitor.row(host, arrange, ARRANGE, 5, 6);
			// Declining the fee prompt must start nothing, which peekNextStartedActivity returning
			// null confirms.
			Visitor.answer(host, "挂号费为【60】元", DialogInterface.BUTTON_NEGATIVE);
			assertNull(shadowOf(arrange).peekNextStartedActivity());
			Visitor.row(host, arrange, ARRANGE, 5, 6);
			Visitor.yes(host, "本排班为【专家门诊】挂号费为【60】元");
			Intent next = host.started();
			// Confirming passes both the schedule id and RYKID to the next screen.
			assertEquals("30004 2001", next.getStringExtra("arrangeId") + " " + next.getStringExtra("RYKID"));
			// The filters combine: campus row 2 leaves two schedules, and then date row 1 leaves
			// one.
			Person.tap(arrange, "全院");
			Visitor.popupRow(R.id.lvPopupSelect, 2);
			assertEquals(2, Person.rows(arrange, ARRANGE));
			Person.tap(arrange, "全部日期");
			Visitor.popupRow(R.id.lvPopupSelect, 1);
			assertEquals(1, Person.rows(arrange, ARRANGE));
			// 副主任 toggles a title filter. The first tap shows two rows and resets the date, time
			// and campus headers to 全部日期, 全天 and 全院. The second tap brings back all six rows.
			Person.tap(arrange, "副主任");
			assertEquals(2, Person.rows(arrange, ARRANGE));
			assertTrue(Host.screen(arrange).contains("全部日期\n全天\n全院"));
			Person.tap(arrange, "副主任");
			assertEquals(6, Person.rows(arrange, ARRANGE));
		}
	}

	@Test
	public void aDoctorIsFoundByNameAndShowsHisSchedulesByDay() throws Exception {
		try (Host host = new Host()) {
			Activity search = Person.open(host, Person.module(host, "手机预约"), "查找医生");
			// An empty query only shows a toast. A query that finds nothing leaves the previous
			// results (赵德林) on screen.
			Person.tap(search, "搜索");
			Person.toast(host, "请输入查找关键字！");
			Person.type(search, R.id.search_et, "赵");
			Person.tap(search, "搜索");
			Person.sees(host, search, "赵德林\n男  市级名中医\n消化内科\n余:8");
			Person.type(search, R.id.search_et, "钱");
			Person.tap(search, "搜索");
			Person.toast(host, "未找到相关医生！");
			assertTrue(Host.screen(search).contains("赵德林"));
			// A query padded with spaces, sent through the keyboard's search action instead of the
			// button, still finds 王建国.
			Person.type(search, R.id.search_et, " 王 ");
			((EditText) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			Activity days = Person.open(host, search, "王建国");
			Person.sees(host, days, "门诊时间：周一、周三上午。专业特长：冠心病、高血压的诊治。");
			// Row 3 of the doctor's four by-day rows is a 专家门诊 schedule. Confirming it starts a
			// screen that carries the department name.
			Visitor.row(host, days, R.id.DoctorArrangebyDay_listview, 3, 4);
			Visitor.yes(host, "本排班为【专家门诊】挂号费为【60】元");
			Intent next = host.started();
			assertEquals("30004 内科", next.getStringExtra("arrangeId") + " " + next.getStringExtra("depertmentName"));
		}
	}

	/** Two numbers of 李秀兰 booked without login, the first twice: the second time refused. */
	@Test
	public void numbersAreBookedByNameSexAndPhoneOnceAndTheDoctorIsKept() throws Exception {
		try (Host host = new Host()) {
			Activity arrange = Visitor.department(host, "内科", "内科");
			// Row 3 of the department's schedules leads to the number grid, and row 1 of that grid
			// leads to the patient-type screen.
			Visitor.row(host, arrange, ARRANGE, 3, 6);
			Activity numbers = host.follow();
			Visitor.row(host, numbers, NUMBERS, 1, 4);
			Activity type = host.follow();
			// The name is validated before the phone.
			Person.tap(type, "下一步");
			Person.toast(host, "姓名不能为空！");
			Person.type(type, R.id.patient_name, "赵六");
			Person.tap(type, "下一步");
			Person.toast(host, "手机号码不能为空！");
			Person.type(type, R.id.phone_number, "13600000006");
			// With this single btnSex click, the saved booking's BRXB reads 2.
			type.findViewById(R.id.btnSex).performClick();
			Person.tap(type, "下一步");
			Activity confirm = host.follow();
			// The visit is expected two days from today at 08:10:00, with number 2.
			String day = LocalDate.now().plusDays(2).toString();
			assertTrue(Host.screen(confirm).contains("内科\n医生\n李秀兰\n就诊时间\n" + day + " 08:10:00\n预约号\n2\n就诊人\n赵六"));
			Person.tap(confirm, "确认预约");
			Visitor.dialog(host, "预约成功!");
			// The fields are joined by spaces: PBID 30005, YYXH 2, BRBH with no value (hence the
			// double space), BRXM, BRXB 2, LXDH and ZTBZ 1.
			assertEquals("30005 2  赵六 2 13600000006 1",
					Visitor.fields(Visitor.booking(host, -1), "PBID", "YYXH", "BRBH", "BRXM", "BRXB", "LXDH", "ZTBZ"));
			// FZYYID must consist of exactly nine digits.
			assertTrue(Visitor.booking(host, -1).get("FZYYID").getAsString().matches("\\d{9}"));
			// The reminder alarm fires at 19:30 on the day before the visit, formatted in the
			// default time zone.
			long remind = shadowOf(confirm.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
			assertEquals(LocalDate.now().plusDays(1) + " 19:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(remind)));
			// Confirming the same number again is refused, and the server still holds six
			// bookings.
			Person.tap(confirm, "确认预约");
			Person.toast(host, "该号已被预约，请选择其他号源");
			assertEquals(6, Visitor.bookings(host).size());
			// Answering yes to the success dialog starts LX_MainActivity.
			Visitor.yes(host, "预约成功!");
			assertEquals(LX_MainActivity.class.getName(), host.started().getComponent().getClassName());

			// Two backs return to the number grid. Row 2 is then booked for 赵六, picked from the
			// saved contacts instead of typed.
			host.back();
			host.back();
			Visitor.row(host, numbers, NUMBERS, 2, 4);
			type = host.follow();
			Person.tap(type, "赵六");
			Person.tap(type, "下一步");
			confirm = host.follow();
			Person.tap(confirm, "确认预约");
			Visitor.dialog(host, "预约成功!");
			// The second booking takes number 3 and keeps the sex chosen the first time.
			assertEquals("3 2", Visitor.fields(Visitor.booking(host, -1), "YYXH", "BRXB"));

			// Four backs reach the screen whose 常约医生 list now holds 李秀兰, the doctor of these
			// bookings, with DoctorId 2002.
			for (int i = 0; i < 4; i++) {
				host.back();
			}
			Person.tap(host.top(), "常约医生");
			Activity days = Person.open(host, host.top(), "李秀兰");
			assertEquals("2002", days.getIntent().getStringExtra("DoctorId"));
			// Her schedule shows both a day with two numbers left and a full one.
			Person.sees(host, days, "余:2");
			Person.sees(host, days, "已满");
		}
	}

	/** A logged-in patient books as his card; the contact the booking saved is deleted again. */
	@Test
	public void aLoggedInPatientBooksWithHisCardAndDeletesASavedContact() throws Exception {
		try (Host host = new Host()) {
			// Once logged in, the type screen comes prefilled with 张伟, and 下一步 leads to the login
			// confirm screen showing his card and phone.
			Person.login(host, "00010000000001");
			Activity arrange = Visitor.department(host, "内科", "内科");
			Visitor.row(host, arrange, ARRANGE, 2, 6);
			Visitor.row(host, host.follow(), NUMBERS, 0, 6);
			Activity type = host.follow();
			assertEquals("张伟", ((EditText) type.findViewById(R.id.patient_name)).getText().toString());
			Person.tap(type, "下一步");
			Activity confirm = host.follow();
			assertTrue(confirm instanceof LX_YuYueConfirmByLoginActivity);
			assertTrue(Host.screen(confirm).contains("张伟\n110101198003120011\n手机号码\n13800000000"));
			// The btnTryAgain button stays hidden on this path.
			assertEquals(View.GONE, confirm.findViewById(R.id.btnTryAgain).getVisibility());
			Person.tap(confirm, "确认预约");
			Visitor.yes(host, "预约成功!");
			// The booking carries his BRBH, 00010000000001, with number 1 of schedule 30003.
			assertEquals("30003 1 00010000000001", Visitor.fields(Visitor.booking(host, -1), "PBID", "YYXH", "BRBH"));

			host.back();
			// Going back shows that the booking saved 张伟 as a contact. Deleting him after
			// confirmation leaves an empty JSON array in the commGuHao preference and an empty
			// list.
			Person.sees(host, type, "张伟\n13800000000");
			((ListView) type.findViewById(R.id.lvCommGuaHao)).getChildAt(0).findViewById(R.id.imbDelete).performClick();
			Visitor.yes(host, "确定删除联系人张伟吗？");
			assertEquals("[]", CommonUtils.getPref("commGuHao"));
			assertEquals(0, Person.rows(type, R.id.lvCommGuaHao));
		}
	}

	/** 一键挂号 of a disease: a free number of its department (外科: only 孙丽's), or "try again". */
	@Test
	public void oneKeyBookingPicksAFreeNumberOfTheDiseasesDepartment() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, "00010000000001");
			Activity library = Person.open(host, Person.module(host, "健康宝库"), "疾病库");
			Activity common = Person.open(host, library, "常见疾病");
			// The disease list is scrolled until 甲状腺结节 is present, because only then can it be
			// opened.
			Visitor.scrollTo(host, common, R.id.lvDisease, "甲状腺结节");
			Activity detail = Person.open(host, common, "甲状腺结节");
			Person.sees(host, detail, "外科");
			Activity confirm = Person.open(host, detail, "一键挂号");
			assertTrue(confirm instanceof LX_YuYueConfirmByLoginActivity);
			assertTrue(Host.screen(confirm).contains("外科\n医生\n孙丽(老院)"));
			// 换一个号 can change the number, so the booked YYXH is read back from the booking and
			// must match what the confirm screen shows.
			Person.tap(confirm, "换一个号");
			Person.tap(confirm, "确认预约");
			Visitor.yes(host, "预约成功!");
			String number = Visitor.booking(host, -1).get("YYXH").getAsString();
			assertEquals("30010", Visitor.booking(host, -1).get("PBID").getAsString());
			assertTrue(Host.screen(confirm).contains("预约号\n" + number + "\n"));

			// After logging out with null, 一键挂号 starts LX_YuYueTypeActivity with Flag OneKey and
			// the doctor it picked, instead of the login confirm screen.
			Person.login(host, null);
			host.back();
			Person.tap(detail, "一键挂号");
			Intent type = host.started();
			assertEquals("OneKey 孙丽(老院)", type.getStringExtra("Flag") + " " + type.getStringExtra("DoctorName"));
			assertTrue(type.getComponent().getClassName().endsWith("LX_YuYueTypeActivity"));
		}
	}
}
