/*
 * Covers the feedback screen's checks and the logged-in patient's list of past feedback. The app
 * is driven through Host and Person helpers, and the server's stored rows are read or changed via
 * host.server.data("start"). The first test sends without logging in. The second logs 李娜 in by
 * card, sends one opinion, and then writes a reply into the stored row to see the list and the
 * detail change.
 */
package com.lenovo.masses.account;

import static com.lenovo.masses.Person.LI_NA;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toastOf;
import static com.lenovo.masses.Person.type;
import static com.lenovo.masses.account.Account.LI_PHONE;
import static com.lenovo.masses.account.Account.cardLogin;
import static com.lenovo.masses.account.Account.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_AdviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending feedback, and the patient's feedback list with the hospital's replies. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	/**
	 * 13 characters long; with 100 allowed, the counter reads 还能输入87个字.
	 */
	private static final String OPINION = "希望增加夜间门诊的预约号源";

	@Test
	public void feedbackIsSentOnlyWithAnOpinionAndAContact() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			side(host, main, "意见反馈");
			Activity advice = host.follow();
			assertTrue(advice instanceof LX_AdviceActivity);
			// A one-character opinion is non-empty, yet it is still refused.
			type(advice, R.id.et_advice_opinion, "好");
			assertEquals("请填写你的反馈意见,方便我们改进", toastOf(host, () -> tap(advice, "提交")));
			type(advice, R.id.et_advice_opinion, OPINION);
			assertTrue(Host.screen(advice).contains("还能输入" + (100 - OPINION.length()) + "个字"));
			// A four-digit contact is refused; the full phone number passes.
			type(advice, R.id.et_advice_phone, "1390");
			assertEquals("请留下您的联系方式方便我们联系您", toastOf(host, () -> tap(advice, "提交")));
			type(advice, R.id.et_advice_phone, LI_PHONE);
			assertEquals("反馈提交成功,谢谢您的宝贵意见!", toastOf(host, () -> tap(advice, "提交")));
			assertTrue(advice.isFinishing());
			// The first stored feedback row is the one just sent: FKNR holds the opinion and LXFS
			// the contact.
			JsonObject stored = host.server.data("start").getAsJsonArray("feedback").get(0).getAsJsonObject();
			assertEquals(OPINION, stored.get("FKNR").getAsString());
			assertEquals(LI_PHONE, stored.get("LXFS").getAsString());
		}
	}

	@Test
	public void myFeedbackListsWhatWasSentAndShowsTheReply() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			cardLogin(host, main, LI_NA, LI_PHONE);
			side(host, main, "我的反馈");
			Activity list = host.follow();
			// An empty list is reported by a toast. Waiting for that toast makes sure the first
			// load has ended before anything is sent.
			host.until(() -> "当前没有反馈记录！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
			tap(list, "我要反馈");
			Activity advice = host.follow();
			type(advice, R.id.et_advice_opinion, OPINION);
			type(advice, R.id.et_advice_phone, LI_PHONE);
			tap(advice, "提交");
			host.until(advice::isFinishing);
			host.back();
			host.until(() -> Host.screen(list).contains(OPINION));
			assertTrue(Host.screen(list).contains("未回复"));

			// the hospital answers
			JsonArray feedback = host.server.data("start").getAsJsonArray("feedback");
			// The reply is changed on the server only, so the list on screen still reads 未回复 at
			// this point.
			feedback.get(0).getAsJsonObject().addProperty("REPLY", "已增加周三、周五夜间门诊号源");
			tap(list, OPINION);
			// Opening the entry now shows the opinion. Going back then reloads the list, which is
			// what lets 已回复 appear.
			Activity unanswered = host.follow();
			assertTrue(Host.screen(unanswered).contains(OPINION));
			host.back();
			host.until(() -> Host.screen(list).contains("已回复"));
			tap(list, OPINION);
			Activity detail = host.follow();
			// The detail opened after the reload carries the hospital's reply.
			assertTrue(Host.screen(detail).contains("已增加周三、周五夜间门诊号源"));
		}
	}
}
