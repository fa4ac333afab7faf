/*
 * Drives the login screen through Host against the stub server: card login reached from every tile
 * that needs a patient, the card panel's refusals, phone login with the code the server issues and
 * a pick between two patients, and the phone panel's refusals. Each test opens its own Host in
 * try-with-resources, so requests still under way end before the server stops. Assertions read
 * three places: toasts and screen texts, the static patient in HospitalDataStore and the "Patient"
 * preference, and the server's own JSON data (issued codes, each patient's YMID). A channel id is
 * put in preferences before logging in so the test can see the app send it on.
 */
package com.lenovo.masses.account;

import static com.lenovo.masses.Person.ZHANG_WEI;
import static com.lenovo.masses.Person.ZHANG_XIAOMEI;
import static com.lenovo.masses.Person.patient;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toastOf;
import static com.lenovo.masses.Person.type;
import static com.lenovo.masses.account.Account.LI_PHONE;
import static com.lenovo.masses.account.Account.ZHANG_PHONE;
import static com.lenovo.masses.account.Account.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.ui.LX_ChatRecordActivity;
import com.lenovo.masses.ui.LX_ConsumptionActivity;
import com.lenovo.masses.ui.LX_FamilyHealthActivity;
import com.lenovo.masses.ui.LX_GetReportMianActivity;
import com.lenovo.masses.ui.LX_InHospitalActivity;
import com.lenovo.masses.ui.LX_LoginActivity;
import com.lenovo.masses.ui.LX_MessCostActivity;
import com.lenovo.masses.ui.LX_MyRecordsListActivity;
import com.lenovo.masses.ui.LX_ZYDailyListingActivity;
import com.lenovo.masses.ui.LX_ZYListingActivity;
import com.lenovo.masses.ui.LX_ZYPrestoreActivity;
import com.lenovo.masses.ui.LX_ZYSurgeryMainActivity;
import com.lenovo.masses.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Card login, phone login with a verification code, the two panels and where each login goes on to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** Each tile that needs a patient opens the login with its LOGIN_TYPE, which opens that tile's screen. */
	@Test
	public void cardLoginGoesOnToTheScreenOfItsTile() throws Exception {
		// Each row holds the tile caption tapped on the main screen, the LOGIN_TYPE the login
		// screen must receive (an Integer, compared by equals with the boxed extra), and the
		// screen the login must start afterwards.
		Object[][] tiles = { { "我的记录", 1, LX_MyRecordsListActivity.class },
				{ "消费记录", 2, LX_ConsumptionActivity.class }, { "沟通记录", 3, LX_ChatRecordActivity.class },
				{ "取报告", 4, LX_GetReportMianActivity.class }, { "家庭健康", 5, LX_FamilyHealthActivity.class },
				{ "病房手术安排", 6, LX_ZYSurgeryMainActivity.class }, { "食堂费用查询", 7, LX_MessCostActivity.class },
				{ "住院单查询", 8, LX_InHospitalActivity.class }, { "预存查询", 9, LX_ZYPrestoreActivity.class },
				{ "住院费用查询", 10, LX_ZYListingActivity.class }, { "住院日清单", 11, LX_ZYDailyListingActivity.class } };
		try (Host host = new Host()) {
			Activity main = host.launch();
			// Written once before the loop; every login in the loop reads it, and the server's
			// record of the patient is checked for it after each one.
			CommonUtils.putPref(UserSession.CHANNEL_ID_KEY, "channel-7"); // as the push service keeps it
			for (Object[] tile : tiles) {
				tap(main, (String) tile[0]);
				Activity login = host.follow();
				assertEquals(tile[1], login.getIntent().getIntExtra(LX_LoginActivity.LOGIN_TYPE, 0));
				tap(login, "就诊卡登录");
				type(login, R.id.etKaNumber, ZHANG_WEI);
				type(login, R.id.etPhoneNumber2, ZHANG_PHONE);
				tap(login, "登录");
				// started() takes the intent without opening its screen, so the login stays on
				// top; this is why host.back() below closes the login and resumes the main screen.
				assertEquals(((Class<?>) tile[2]).getName(), host.started().getComponent().getClassName());
				assertTrue(login.isFinishing());
				// the channel's registration, come back, starts no second screen
				host.settle();
				// settle() waited for the background executor, so the registration's reply has
				// reached the server before its YMID is read.
				assertEquals("channel-7", patient(host, ZHANG_WEI).get("YMID").getAsString());
				// The intent that started() took is already consumed, so null here means the login
				// asked for nothing more.
				assertNull(shadowOf(login).getNextStartedActivity());
				assertEquals(ZHANG_WEI, HospitalDataStore.getPatient().getBRBH());
				host.back();
				// Without clearing, the next tile would open its module directly instead of the
				// login, and follow() would land on the wrong screen.
				UserSession.clearPatientData();
			}
		}
	}

	/**
	 * Fields are checked in order, card first then phone; a known card with another patient's
	 * phone and an unknown card with a known phone get the same refusal.
	 */
	@Test
	public void cardLoginRefusesAnEmptyFieldAndAnUnknownCard() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			side(host, main, "登录");
			Activity login = host.follow();
			tap(login, "就诊卡登录");
			// Choosing card login hides the phone panel (direct_lin).
			assertEquals(View.GONE, login.findViewById(R.id.direct_lin).getVisibility());
			assertEquals("卡号不能为空！", toastOf(host, () -> tap(login, "登录")));
			type(login, R.id.etKaNumber, ZHANG_WEI);
			assertEquals("手机号码不能为空！", toastOf(host, () -> tap(login, "登录")));
			type(login, R.id.etPhoneNumber2, LI_PHONE);
			assertEquals("登录失败,卡号或手机号错误！", toastOf(host, () -> tap(login, "登录")));
			type(login, R.id.etKaNumber, "00019999999999");
			type(login, R.id.etPhoneNumber2, ZHANG_PHONE);
			assertEquals("登录失败,卡号或手机号错误！", toastOf(host, () -> tap(login, "登录")));
			// A refused login leaves the screen open and stores no patient in preferences.
			assertTrue(!login.isFinishing() && CommonUtils.isBlank(CommonUtils.getPref("Patient")));
			// back to the phone panel
			tap(login, "手机验证码登录");
			// The two panels swap: the card panel hides and the phone panel shows.
			assertEquals(View.GONE, login.findViewById(R.id.login_lin).getVisibility());
			assertEquals(View.VISIBLE, login.findViewById(R.id.direct_lin).getVisibility());
		}
	}

	/** The code issued for the phone logs in; with two patients on it, the person picks one. */
	@Test
	public void phoneLoginWithTheIssuedCodeAndAPick() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			side(host, main, "登录");
			Activity first = host.follow();
			type(first, R.id.etPhoneNumber, ZHANG_PHONE);
			tap(first, "获取验证码");
			// The lambda below polls codes repeatedly, so the test relies on this object showing
			// codes the server issues after this line.
			JsonObject codes = host.server.data("account").getAsJsonObject("codes");
			host.until(() -> codes.has(ZHANG_PHONE) && Host.screen(first).contains("秒后重新获取"));
			// The first login screen closes while its countdown still runs.
			host.back();
			// the countdown goes on when the screen is opened again
			side(host, main, "登录");
			Activity login = host.follow();
			// The second screen shows the countdown without asking for a new code.
			host.until(() -> Host.screen(login).contains("秒后重新获取"));
			String code = codes.get(ZHANG_PHONE).getAsString();
			type(login, R.id.etPhoneNumber, ZHANG_PHONE);
			// Picks a six-digit code that surely differs from the issued one: if the server issued
			// "111111" the test types "222222", otherwise "111111".
			type(login, R.id.etYanZhengNumber, code.equals("111111") ? "222222" : "111111");
			assertEquals("验证码输入错误", toastOf(host, () -> tap(login, "登录")));
			type(login, R.id.etYanZhengNumber, code);
			CommonUtils.putPref(UserSession.CHANNEL_ID_KEY, "channel-7"); // as the push service keeps it
			tap(login, "登录");
			// ZHANG_PHONE has two patients, so the app lists both names; the test waits for one
			// and then checks the other is shown too.
			host.until(() -> Host.screen(login).contains("张小梅"));
			assertTrue(Host.screen(login).contains("张伟"));
			tap(login, "张小梅");
			host.until(login::isFinishing);
			assertEquals(ZHANG_XIAOMEI, HospitalDataStore.getPatient().getBRBH());
			assertTrue(CommonUtils.getPref("Patient").contains(ZHANG_XIAOMEI));
			// Polled because the channel registration goes out in the background after the login
			// has finished.
			host.until(() -> "channel-7".equals(patient(host, ZHANG_XIAOMEI).get("YMID").getAsString()));
		}
	}

	@Test
	public void phoneLoginRefusesAnEmptyFieldAPhoneWithoutCardAndAWrongCode() throws Exception {
		try (Host host = new Host()) {
			UserSession.setLastLogin(null); // a new process has no countdown running
			Activity main = host.launch();
			side(host, main, "登录");
			Activity login = host.follow();
			assertEquals("手机号码不能为空！", toastOf(host, () -> tap(login, "获取验证码")));
			assertEquals("手机号码不能为空！", toastOf(host, () -> tap(login, "登录")));
			// A phone with no card bound: the request is refused and the button reads its retry
			// caption at once, with no countdown.
			type(login, R.id.etPhoneNumber, "13311112222");
			assertEquals("该电话未绑定就诊卡，请去服务台开通", toastOf(host, () -> tap(login, "获取验证码")));
			assertEquals("重新获取验证码", ((Button) login.findViewById(R.id.btnYanZheng)).getText().toString());
			assertEquals("验证码不能为空！", toastOf(host, () -> tap(login, "登录")));
			// no code was issued for this phone, and none for the one with patients
			type(login, R.id.etYanZhengNumber, "123456");
			// No code was issued in this test, so any typed code is wrong, for this phone and for
			// ZHANG_PHONE alike.
			assertEquals("验证码输入错误", toastOf(host, () -> tap(login, "登录")));
			type(login, R.id.etPhoneNumber, ZHANG_PHONE);
			assertEquals("验证码输入错误", toastOf(host, () -> tap(login, "登录")));
			assertTrue(!login.isFinishing() && HospitalDataStore.getPatient() == null);
		}
	}
}
