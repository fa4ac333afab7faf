/*
 * Checks the personal centre, the consumption records, switching patients, and logging out, all
 * against the test server's data. Each test logs in by card through Account's helpers and opens
 * screens from the main screen or the side menu. The tests check both what is shown and what the
 * app keeps: HospitalDataStore's current patient, and the Patient and push-channel preferences.
 */
package com.lenovo.masses.account;

import static com.lenovo.masses.Person.LI_NA;
import static com.lenovo.masses.Person.ZHANG_WEI;
import static com.lenovo.masses.Person.ZHANG_XIAOMEI;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toastOf;
import static com.lenovo.masses.Person.type;
import static com.lenovo.masses.account.Account.LI_PHONE;
import static com.lenovo.masses.account.Account.ZHANG_PHONE;
import static com.lenovo.masses.account.Account.cardLogin;
import static com.lenovo.masses.account.Account.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.ui.LX_ConsumptionActivity;
import com.lenovo.masses.ui.LX_PersonalCenterActivity;
import com.lenovo.masses.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal centre, switching to another patient of the phone, logging out, and the consumption records. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

	@Test
	public void consumptionShowsTheLastThreeMonthsWithTotals() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			cardLogin(host, main, ZHANG_WEI, ZHANG_PHONE);
			tap(main, "消费记录");
			Activity records = host.follow();
			assertTrue(records instanceof LX_ConsumptionActivity);
			// 12.50元 and 86.30元 are the two rows within three months. Their sum, 98.80, is shown
			// as 98.8 in the totals line.
			host.until(() -> Host.screen(records).contains("12.50元"));
			String screen = Host.screen(records);
			assertTrue(screen, screen.contains("张伟三个月内的消费记录") && screen.contains("挂号费")
					&& screen.contains("药费") && screen.contains("86.30元"));
			// 130 days ago
			assertFalse(screen.contains("检查费"));
			// The totals line is matched exactly, including its four-space gaps.
			assertTrue(screen, screen.contains("共消费: 98.8元    余额: 120.5元    记账余额: 0元"));
		}
	}

	/** The centre lists the phone's patients; picking another logs in as that one, with its own records. */
	@Test
	public void personalCentreSwitchesToAnotherPatientOfThePhone() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// a refused code first: it must not stand for the phone's patients later
			side(host, main, "登录");
			Activity login = host.follow();
			type(login, R.id.etPhoneNumber, ZHANG_PHONE);
			type(login, R.id.etYanZhengNumber, "000000");
			// The phone login refuses the wrong code with a toast and stays open, so back() is
			// still needed.
			assertEquals("验证码输入错误", toastOf(host, () -> tap(login, "登录")));
			host.back();
			cardLogin(host, main, ZHANG_WEI, ZHANG_PHONE);
			tap(main, "消费记录");
			Activity own = host.follow();
			host.until(() -> Host.screen(own).contains("挂号费"));
			host.back();

			side(host, main, "个人中心");
			Activity centre = host.follow();
			assertTrue(centre instanceof LX_PersonalCenterActivity);
			host.until(() -> Host.screen(centre).contains("张小梅"));
			String screen = Host.screen(centre);
			assertTrue(screen, screen.contains("张伟(已选中)") && screen.contains(ZHANG_WEI)
					&& screen.contains("1980-03-12") && screen.contains("市中心路1号"));
			// The channel ID is set before the switch. After the switch it ends up in 张小梅's server
			// row as YMID.
			CommonUtils.putPref(UserSession.CHANNEL_ID_KEY, "channel-9"); // as the push service keeps it
			assertEquals("账户切换成功！", toastOf(host, () -> tap(centre, "张小梅")));
			host.until(() -> Host.screen(centre).contains("张小梅(已选中)"));
			// The switch changes the current patient in HospitalDataStore and in the stored
			// Patient preference alike.
			assertEquals(ZHANG_XIAOMEI, HospitalDataStore.getPatient().getBRBH());
			assertTrue(CommonUtils.getPref("Patient").contains(ZHANG_XIAOMEI));

			side(host, centre, "消费记录");
			Activity records = host.follow();
			// 张小梅 has a balance of 0 and none of 张伟's rows.
			host.until(() -> Host.screen(records).contains("余额: 0元"));
			assertTrue(Host.screen(records).contains("张小梅三个月内的消费记录"));
			assertFalse(Host.screen(records).contains("挂号费"));
			// the centre, left after a switch, registered the new patient's push channel
			host.until(() -> "channel-9".equals(Person.patient(host, ZHANG_XIAOMEI).get("YMID").getAsString()));
		}
	}

	@Test
	public void logoutEndsTheLoginAndTheNextPatientSeesOnlyTheirRecords() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			cardLogin(host, main, ZHANG_WEI, ZHANG_PHONE);
			tap(main, "消费记录");
			Activity own = host.follow();
			host.until(() -> Host.screen(own).contains("挂号费"));
			host.back();
			side(host, main, "个人中心");
			Activity centre = host.follow();
			tap(centre, "退出登录");
			// Logging out asks for confirmation. Once confirmed, the centre finishes and both the
			// current patient and the Patient preference are cleared.
			Person.confirm(host);
			assertTrue(centre.isFinishing());
			assertNull(HospitalDataStore.getPatient());
			assertTrue(CommonUtils.isBlank(CommonUtils.getPref("Patient")));
			host.back();

			cardLogin(host, main, LI_NA, LI_PHONE);
			side(host, main, "消费记录");
			Activity records = host.follow();
			host.until(() -> Host.screen(records).contains("化验费"));
			// 李娜's totals are 45 spent and 35 left.
			assertTrue(Host.screen(records).contains("共消费: 45元    余额: 35元"));
			// 李娜's line has no 记账余额 part at all, whereas 张伟's shows it as 0元.
			assertFalse(Host.screen(records).contains("记账余额"));
			assertFalse(Host.screen(records).contains("挂号费"));
		}
	}
}
