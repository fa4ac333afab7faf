package com.lenovo.masses.chat;

import static com.lenovo.masses.Person.*;
import static com.lenovo.masses.chat.Chat.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_ChatDepartmentListActivity;
import com.lenovo.masses.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 沟通记录's first tab: the patient's health self-reports, and the screen that writes one. */
@RunWith(RobolectricTestRunner.class)
public class SelfReportsTest {

	// Own reports, the count of pending applications; the phone's channel id is uploaded
	// when the server holds another one.
	@Test
	public void recordScreenShowsOwnReportsAndUploadsTheChannel() throws Exception {
		try (Host host = new Host()) {
			// The phone's id differs from the server's YMID, and that difference is what triggers
			// the upload.
			CommonUtils.putPref("ChannelId", "channel-new");
			JsonObject zhang = host.server.data("patients").getAsJsonArray("patients").get(0).getAsJsonObject();
			zhang.addProperty("YMID", "channel-old");
			Activity records = records(host);
			assertTrue(shows(records, "失眠") && shows(records, "早晨血压偏高。"));
			// 咳嗽 is LI_NA's report, so it must stay hidden for this patient.
			assertFalse(shows(records, "咳嗽"));
			// tvCount holds the count of pending applications. It fills after loading, hence the
			// wait.
			host.until(() -> "2".equals(((TextView) records.findViewById(R.id.tvCount)).getText().toString()));
			host.until(() -> "channel-new".equals(zhang.get("YMID").getAsString()));
		}
	}

	// A row's arrow opens its actions: edit opens that (open) report editable even when the
	// last row drawn is closed; delete asks, then the list reloads without it.
	@Test
	public void rowActionsEditAndDelete() throws Exception {
		try (Host host = new Host()) {
			Activity records = records(host);
			expand(host, records, "头痛");
			tap(records, "编辑");
			// A visible btnSave means the form opened editable.
			assertTrue(host.follow().findViewById(R.id.btnSave).isShown());
			host.back();
			tap(records, "删除");
			// The toast follows the confirmation, not the tap on 删除.
			assertEquals("删除成功!", toastOf(host, () -> confirm(host)));
			host.until(() -> !shows(records, "头痛"));
			// The server row with ZSBH "1" must be gone, not just the list row.
			assertNull(stored(host, "reports", "ZSBH", "1"));
		}
	}

	// Deleting the only report left empties the list.
	@Test
	public void deletingTheLastReportEmptiesTheList() throws Exception {
		try (Host host = new Host()) {
			login(host, LI_NA);
			Activity records = module(host, "沟通记录");
			host.until(() -> shows(records, "咳嗽"));
			expand(host, records, "咳嗽");
			tap(records, "删除");
			confirm(host);
			// With no report left, the reload answers with this toast. The row must still drop
			// from the list.
			toast(host, "抱歉,找不到健康自述!");
			host.idle();
			assertFalse(shows(records, "咳嗽"));
		}
	}

	// A reviewed report or one older than three days can be neither edited nor deleted; consult
	// opens the doctors' departments with the report as the topic.
	@Test
	public void closedReportsAreReadOnlyAndConsultOpensTheDepartments() throws Exception {
		try (Host host = new Host()) {
			Activity records = records(host);
			expand(host, records, "失眠");
			// A closed report hides its edit actions as INVISIBLE, not GONE.
			assertEquals(View.INVISIBLE, row(records, R.id.lvChatRecord, "失眠").findViewById(R.id.llEdit).getVisibility());
			tap(records, "咨询医生");
			Activity departments = host.follow();
			host.until(() -> shows(departments, "心内科"));
			// The report's title travels to the departments screen as THEME_BT.
			assertEquals("失眠", departments.getIntent().getStringExtra("THEME_BT"));
			host.back();
			tap(records, "血压");
			Activity report = host.follow();
			assertFalse(report.findViewById(R.id.edtTitle).isEnabled() || report.findViewById(R.id.btnSave).isShown());
			// A closed report's delete is refused with a toast, and no confirmation is asked.
			assertEquals("此记录不能删除!", toastOf(host, () -> tap(report, "删除")));
		}
	}

	// 添加健康自述 opens an empty form without delete or consult.
	@Test
	public void addOpensAnEmptyForm() throws Exception {
		try (Host host = new Host()) {
			tap(records(host), "添加健康自述");
			Activity form = host.follow();
			assertTrue(shows(form, "新增自述"));
			assertFalse(form.findViewById(R.id.llaction).isShown());
		}
	}

	// A new report and a change to an open one are saved; a blank title is refused.
	@Test
	public void savesANewReportAndAChange() throws Exception {
		try (Host host = new Host()) {
			Activity records = records(host);
			tap(records, "添加健康自述");
			Activity form = host.follow();
			type(form, R.id.edtContent, "饭后胃胀。");
			// Content alone is refused, because the title is checked first.
			assertEquals("请先输入主题,最多10个字!", toastOf(host, () -> tap(form, "保存")));
			type(form, R.id.edtTitle, "胃胀");
			assertEquals("保存成功!", toastOf(host, () -> tap(form, "保存")));
			assertNotNull(stored(host, "reports", "ZT", "胃胀", "BRBH", ZHANG_WEI));
			host.back();
			host.until(() -> shows(records, "饭后胃胀。"));
			tap(records, "头痛");
			Activity edit = host.follow();
			type(edit, R.id.edtContent, "头痛已缓解。");
			assertEquals("保存成功!", toastOf(host, () -> tap(edit, "保存")));
			assertEquals("头痛已缓解。", stored(host, "reports", "ZSBH", "1").get("NR").getAsString());
		}
	}

	// An open report is deleted from its own screen, or taken to a doctor.
	@Test
	public void formDeletesOrConsults() throws Exception {
		try (Host host = new Host()) {
			Activity records = records(host);
			tap(records, "头痛");
			Activity report = host.follow();
			tap(report, "删除");
			assertEquals("删除成功!", toastOf(host, () -> confirm(host)));
			// A successful delete finishes the report screen itself.
			assertTrue(report.isFinishing());
			assertNull(stored(host, "reports", "ZSBH", "1"));
			host.back();
			host.until(() -> !shows(records, "头痛"));
			tap(records, "失眠");
			Activity other = host.follow();
			tap(other, "咨询医生");
			assertTrue(host.follow() instanceof LX_ChatDepartmentListActivity);
			// Consulting from the report screen finishes it too.
			assertTrue(other.isFinishing());
		}
	}
}
