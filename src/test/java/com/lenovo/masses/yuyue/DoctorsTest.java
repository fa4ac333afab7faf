/*
 * Robolectric tests that drive the hospital app from its own screens against the Host's test
 * server, through the Person helpers. Each test opens a Host in try-with-resources, opens a module
 * or screen, and taps rows and buttons. It then checks the toasts, the screen text, the rows and
 * the intents each step starts. The last test opens two dialogs directly on the appointment
 * screen, sets their fields and presses their buttons.
 */
package com.lenovo.masses.yuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_AboutHospitalMainActivity;
import com.lenovo.masses.ui.LX_ChatActivity;
import com.lenovo.masses.ui.LX_YuYueDoctorArrangeByDayActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.OnekeyYuYueDialog;
import com.lenovo.masses.view.SetKeshiDialog;
import com.lenovo.masses.view.WebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hospital news, doctors by department, the doctor's card page, the two unopened dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

	@Test
	public void theHospitalNewsListEndsAtItsLastPageAndOpensAnItem() throws Exception {
		// Try-with-resources closes the Host when the test ends, even after a failed assertion.
		try (Host host = new Host()) {
			Activity news = Person.module(host, "医院动态");
			Person.sees(host, news, "医院动态\n冬季就诊时间调整");
			((LX_AboutHospitalMainActivity) news).onFooterRefresh(null);
			// onFooterRefresh was called directly with a null view; this toast and the unchanged
			// count of 4 rows show that no further page was loaded.
			Person.toast(host, "已经是最后一页！");
			assertEquals(4, Person.rows(news, R.id.dynamicList));
			Person.tap(news, "周六专家义诊");
			Intent page = host.started();
			// The item's page URL is the test server's base URL plus news?ID=3, passed in the
			// WEB_HTTP_URL extra.
			assertEquals(host.server.url() + "news?ID=3", page.getStringExtra("WEB_HTTP_URL"));
		}
	}

	@Test
	public void aDepartmentsDoctorsShowTheirProfileAndBookOrAsk() throws Exception {
		try (Host host = new Host()) {
			Activity departments = Person.module(host, "科室介绍");
			Person.sees(host, departments, "医生介绍\n内科\n消化内科\n外科");
			Activity doctors = Person.open(host, departments, "内科");
			// Tapping 内科 hands its department id, 0201, to the doctors screen.
			assertEquals("0201", doctors.getIntent().getStringExtra("Id"));
			Person.sees(host, doctors, "李秀兰");
			Activity detail = Person.open(host, doctors, "王建国");
			Person.sees(host, detail, "问医生");
			// The profile text runs in this order: name, title, department, then the clinic-hours
			// heading and its value.
			assertTrue(Host.screen(detail).contains("王建国\n主任医师\n内科\n门诊时间\n周一、周三上午\n"));
			Person.tap(detail, "预 约");
			Intent book = host.started();
			// The booking intent carries the doctor id 2001, the name and the department as string
			// extras under these exact keys.
			assertEquals("2001 王建国 内科", book.getStringExtra("DoctorId") + " " + book.getStringExtra("DoctorName") + " "
					+ book.getStringExtra("DepartnentName"));
			Person.tap(detail, "问医生");
			Intent ask = host.started();
			// 问医生 opens the chat screen with the doctor's user id 1001 as a long extra; a missing
			// extra would read as 0.
			assertEquals(LX_ChatActivity.class.getName() + " 1001", ask.getComponent().getClassName() + " " + ask.getLongExtra("YSYHID", 0));

			host.back();
			Activity other = Person.open(host, doctors, "李秀兰");
			// For a doctor with no clinic hours the second button ends up hidden, so the test
			// waits for that after the profile loads.
			host.until(() -> other.findViewById(R.id.btnTwo).getVisibility() == View.GONE);
			assertTrue(Host.screen(other).contains("门诊时间\n暂无坐诊时间\n"));
		}
	}

	/** The card page (an ad's URL) gets the patient once it is loaded; its 预约 button opens the doctor's schedules. */
	@Test
	public void theDoctorsCardPageIsToldThePatientAndBooksTheDoctor() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			AdapterView<?> ads = main.findViewById(R.id.adGallery);
			// The gallery must hold two ads: position 0 starts no screen, and position 1 opens the
			// card page.
			host.until(() -> ads.getCount() == 2);
			ads.performItemClick(null, 0, 0);
			assertTrue(shadowOf(main).peekNextStartedActivity() == null);
			ads.performItemClick(null, 1, 1);
			Activity card = host.follow();
			WebView page = card.findViewById(R.id.webView);
			assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/news?ID=3"));
			// Robolectric loads no page, so the page-finished callback is called by hand; with no
			// patient logged in, the app then loads initData with 'unLogin'.
			shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
			assertEquals("javascript:initData('unLogin')", shadowOf(page).getLastLoadedUrl());
			((WebInterface) shadowOf(page).getJavascriptInterface("webInterface")).orderForAD("孙丽", "外科", "2005");
			// orderForAD is called on the registered JavaScript interface as the page's script
			// would call it, and it opens the doctor's day schedules.
			Activity days = host.follow();
			assertTrue(days instanceof LX_YuYueDoctorArrangeByDayActivity);
			Person.sees(host, days, "余:5");
		}
	}

	/** Nothing in the app opens these two dialogs; here they are opened on the appointment screen as a caller would. */
	@Test
	public void theAgeAndSexDialogKeepsAValidAgeAndTheFloorDialogFindsADepartmentsFloor() throws Exception {
		try (Host host = new Host()) {
			Activity main = Person.module(host, "手机预约");
			OnekeyYuYueDialog age = new OnekeyYuYueDialog(main);
			age.show();
			((EditText) age.findViewById(R.id.edtAge)).setText("120");
			age.findViewById(R.id.ok_btn).performClick();
			// An age of 120 is outside 0-100, so the toast shows and the dialog stays open.
			Person.toast(host, "年龄只能为0-100");
			assertTrue(age.isShowing());
			((EditText) age.findViewById(R.id.edtAge)).setText("35");
			age.findViewById(R.id.btnFemale).performClick();
			age.findViewById(R.id.ok_btn).performClick();
			assertFalse(age.isShowing());
			// After a valid age and the female button, the dialog closes and stores age 35 and
			// gender F as preferences.
			assertEquals("35 F", CommonUtils.getPref("age") + " " + CommonUtils.getPref("gender"));

			SetKeshiDialog floor = new SetKeshiDialog(main);
			floor.show();
			((EditText) floor.findViewById(R.id.edtName)).setText(" ");
			floor.findViewById(R.id.ok_btn).performClick();
			// A name of a single space is rejected as empty.
			Person.toast(host, "请输入您要查找的科室名称！");
			TextView out = (TextView) floor.findViewById(R.id.tvOut);
			((EditText) floor.findViewById(R.id.edtName)).setText("产科");
			floor.findViewById(R.id.ok_btn).performClick();
			assertEquals("住院部1号楼5F", out.getText().toString());
			((EditText) floor.findViewById(R.id.edtName)).setText("血管外科");
			floor.findViewById(R.id.ok_btn).performClick();
			assertEquals("住院部1号楼3F", out.getText().toString());
			((EditText) floor.findViewById(R.id.edtName)).setText("am");
			floor.findViewById(R.id.ok_btn).performClick();
			// After "am" the output still reads 住院部1号楼3F, the same as after 血管外科.
			assertEquals("住院部1号楼3F", out.getText().toString());
			floor.findViewById(R.id.cancel_btn).performClick();
			assertFalse(floor.isShowing());
		}
	}
}
