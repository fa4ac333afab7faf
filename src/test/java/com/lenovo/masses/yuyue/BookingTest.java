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

/** Booking (gaps/03 jobs 1-12), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	private static final int ARRANGE = R.id.DepartmentArrange_listview;
	private static final int NUMBERS = R.id.gvDoctorArrange;

	private static String started(Host host) {
		return host.started().getComponent().getShortClassName().replace(".ui.", "");
	}

	@Test
	public void theMainScreenListsDepartmentsMyDoctorsAndItsThreeButtons() throws Exception {
		try (Host host = new Host()) {
			Activity main = Visitor.module(host, "手机预约");
			Visitor.sees(host, main, "常约医生\n专病\n内科\n外科\n糖尿病专病");
			Visitor.tap(main, "内科");
			Visitor.sees(host, main, "消化内科");
			assertFalse(Host.screen(main).contains("糖尿病专病"));
			Activity arrange = Visitor.open(host, main, "消化内科");
			assertEquals(0, arrange.getIntent().getIntExtra("DEPERTMENT_TYPE", -1));
			Visitor.sees(host, arrange, "陈明\n老院 男 主治");
			host.back();
			Visitor.tap(main, "常约医生");
			Visitor.toast(host, "没有常约医生！");
			Visitor.tap(main, "查找医生");
			assertEquals("LX_YuYueDoctorSearchActivity", started(host));
			Visitor.tap(main, "历史预约");
			assertEquals("LX_YuYueHistoryActivity", started(host));
			Visitor.tap(main, "智能分诊");
			assertEquals("LX_IntelligentDiagnosisMainActivity", started(host));
		}
	}

	@Test
	public void theSpecialClinicListsItsDiseasesSchedulesAndAsksBeforeBooking() throws Exception {
		try (Host host = new Host()) {
			Activity special = Visitor.department(host, "专病", "糖尿病专病");
			assertEquals(1, special.getIntent().getIntExtra("DEPERTMENT_TYPE", -1));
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
			Visitor.row(host, arrange, ARRANGE, 4, 6);
			Visitor.toast(host, "本排班没有号源，请选择其他排班进行预约！");
			Visitor.row(host, arrange, ARRANGE, 5, 6);
			Visitor.answer(host, "挂号费为【60】元", DialogInterface.BUTTON_NEGATIVE);
			assertNull(shadowOf(arrange).peekNextStartedActivity());
			Visitor.row(host, arrange, ARRANGE, 5, 6);
			Visitor.yes(host, "本排班为【专家门诊】挂号费为【60】元");
			Intent next = host.started();
			assertEquals("30004 2001", next.getStringExtra("arrangeId") + " " + next.getStringExtra("RYKID"));
			Visitor.tap(arrange, "全院");
			Visitor.popupRow(R.id.lvPopupSelect, 2);
			assertEquals(2, Visitor.rows(arrange, ARRANGE));
			Visitor.tap(arrange, "全部日期");
			Visitor.popupRow(R.id.lvPopupSelect, 1);
			assertEquals(1, Visitor.rows(arrange, ARRANGE));
			Visitor.tap(arrange, "副主任");
			assertEquals(2, Visitor.rows(arrange, ARRANGE));
			assertTrue(Host.screen(arrange).contains("全部日期\n全天\n全院"));
			Visitor.tap(arrange, "副主任");
			assertEquals(6, Visitor.rows(arrange, ARRANGE));
		}
	}

	@Test
	public void aDoctorIsFoundByNameAndShowsHisSchedulesByDay() throws Exception {
		try (Host host = new Host()) {
			Activity search = Visitor.open(host, Visitor.module(host, "手机预约"), "查找医生");
			Visitor.tap(search, "搜索");
			Visitor.toast(host, "请输入查找关键字！");
			Visitor.type(search, R.id.search_et, "赵");
			Visitor.tap(search, "搜索");
			Visitor.sees(host, search, "赵德林\n男  市级名中医\n消化内科\n余:8");
			Visitor.type(search, R.id.search_et, "钱");
			Visitor.tap(search, "搜索");
			Visitor.toast(host, "未找到相关医生！");
			assertTrue(Host.screen(search).contains("赵德林"));
			Visitor.type(search, R.id.search_et, " 王 ");
			((EditText) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			Activity days = Visitor.open(host, search, "王建国");
			Visitor.sees(host, days, "门诊时间：周一、周三上午。专业特长：冠心病、高血压的诊治。");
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
			Visitor.row(host, arrange, ARRANGE, 3, 6);
			Activity numbers = host.follow();
			Visitor.row(host, numbers, NUMBERS, 1, 4);
			Activity type = host.follow();
			Visitor.tap(type, "下一步");
			Visitor.toast(host, "姓名不能为空！");
			Visitor.type(type, R.id.patient_name, "赵六");
			Visitor.tap(type, "下一步");
			Visitor.toast(host, "手机号码不能为空！");
			Visitor.type(type, R.id.phone_number, "13600000006");
			type.findViewById(R.id.btnSex).performClick();
			Visitor.tap(type, "下一步");
			Activity confirm = host.follow();
			String day = LocalDate.now().plusDays(2).toString();
			assertTrue(Host.screen(confirm).contains("内科\n医生\n李秀兰\n就诊时间\n" + day + " 08:10:00\n预约号\n2\n就诊人\n赵六"));
			Visitor.tap(confirm, "确认预约");
			Visitor.dialog(host, "预约成功!");
			assertEquals("30005 2  赵六 2 13600000006 1",
					Visitor.fields(Visitor.booking(host, -1), "PBID", "YYXH", "BRBH", "BRXM", "BRXB", "LXDH", "ZTBZ"));
			assertTrue(Visitor.booking(host, -1).get("FZYYID").getAsString().matches("\\d{9}"));
			long remind = shadowOf(confirm.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
			assertEquals(LocalDate.now().plusDays(1) + " 19:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(remind)));
			Visitor.tap(confirm, "确认预约");
			Visitor.toast(host, "该号已被预约，请选择其他号源");
			assertEquals(6, Visitor.bookings(host).size());
			Visitor.yes(host, "预约成功!");
			assertEquals(LX_MainActivity.class.getName(), host.started().getComponent().getClassName());

			host.back();
			host.back();
			Visitor.row(host, numbers, NUMBERS, 2, 4);
			type = host.follow();
			Visitor.tap(type, "赵六");
			Visitor.tap(type, "下一步");
			confirm = host.follow();
			Visitor.tap(confirm, "确认预约");
			Visitor.dialog(host, "预约成功!");
			assertEquals("3 2", Visitor.fields(Visitor.booking(host, -1), "YYXH", "BRXB"));

			for (int i = 0; i < 4; i++) {
				host.back();
			}
			Visitor.tap(host.top(), "常约医生");
			Activity days = Visitor.open(host, host.top(), "李秀兰");
			assertEquals("2002", days.getIntent().getStringExtra("DoctorId"));
			Visitor.sees(host, days, "余:2");
			Visitor.sees(host, days, "已满");
		}
	}

	/** A logged-in patient books as his card; the contact the booking saved is deleted again. */
	@Test
	public void aLoggedInPatientBooksWithHisCardAndDeletesASavedContact() throws Exception {
		try (Host host = new Host()) {
			Visitor.login(host, "00010000000001");
			Activity arrange = Visitor.department(host, "内科", "内科");
			Visitor.row(host, arrange, ARRANGE, 2, 6);
			Visitor.row(host, host.follow(), NUMBERS, 0, 6);
			Activity type = host.follow();
			assertEquals("张伟", ((EditText) type.findViewById(R.id.patient_name)).getText().toString());
			Visitor.tap(type, "下一步");
			Activity confirm = host.follow();
			assertTrue(confirm instanceof LX_YuYueConfirmByLoginActivity);
			assertTrue(Host.screen(confirm).contains("张伟\n110101198003120011\n手机号码\n13800000000"));
			assertEquals(View.GONE, confirm.findViewById(R.id.btnTryAgain).getVisibility());
			Visitor.tap(confirm, "确认预约");
			Visitor.yes(host, "预约成功!");
			assertEquals("30003 1 00010000000001", Visitor.fields(Visitor.booking(host, -1), "PBID", "YYXH", "BRBH"));

			host.back();
			Visitor.sees(host, type, "张伟\n13800000000");
			((ListView) type.findViewById(R.id.lvCommGuaHao)).getChildAt(0).findViewById(R.id.imbDelete).performClick();
			Visitor.yes(host, "确定删除联系人张伟吗？");
			assertEquals("[]", CommonUtils.getPref("commGuHao"));
			assertEquals(0, Visitor.rows(type, R.id.lvCommGuaHao));
		}
	}

	/** 一键挂号 of a disease: a free number of its department (外科: only 孙丽's), or "try again". */
	@Test
	public void oneKeyBookingPicksAFreeNumberOfTheDiseasesDepartment() throws Exception {
		try (Host host = new Host()) {
			Visitor.login(host, "00010000000001");
			Activity library = Visitor.open(host, Visitor.module(host, "健康宝库"), "疾病库");
			Activity common = Visitor.open(host, library, "常见疾病");
			Visitor.scrollTo(host, common, R.id.lvDisease, "甲状腺结节");
			Activity detail = Visitor.open(host, common, "甲状腺结节");
			Visitor.sees(host, detail, "外科");
			Activity confirm = Visitor.open(host, detail, "一键挂号");
			assertTrue(confirm instanceof LX_YuYueConfirmByLoginActivity);
			assertTrue(Host.screen(confirm).contains("外科\n医生\n孙丽(老院)"));
			Visitor.tap(confirm, "换一个号");
			Visitor.tap(confirm, "确认预约");
			Visitor.yes(host, "预约成功!");
			String number = Visitor.booking(host, -1).get("YYXH").getAsString();
			assertEquals("30010", Visitor.booking(host, -1).get("PBID").getAsString());
			assertTrue(Host.screen(confirm).contains("预约号\n" + number + "\n"));

			Visitor.login(host, null);
			host.back();
			Visitor.tap(detail, "一键挂号");
			Intent type = host.started();
			assertEquals("OneKey 孙丽(老院)", type.getStringExtra("Flag") + " " + type.getStringExtra("DoctorName"));
			assertTrue(type.getComponent().getClassName().endsWith("LX_YuYueTypeActivity"));
		}
	}
}
