/*
 * Robolectric tests walk the health encyclopedia's disease library from the hub. They cover the
 * four ways into it, keyword and pinyin search, paged lists, the letter list with its side bar,
 * the disease detail and its links to booking. The library and cold helpers reach their screens
 * with the same taps every time. started catches a screen's start without opening it, so the
 * booking tests can read the Intent's extras. Several tests edit host.server data before the
 * screen that loads it, to force blank, missing or unknown values, and Disease.row finds the rows
 * to edit or compare.
 */
package com.lenovo.masses.disease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_HealthJKBKBigDepartmentListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKBodyPartListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDiseaseByAlphabet_ListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDiseaseListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDiseaseMainActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDiseaseSearchListActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisDiseaseDetailActivity;
import com.lenovo.masses.ui.LX_YuYueConfirmByLoginActivity;
import com.lenovo.masses.ui.LX_YuYueDepartmentArrangeActivity;
import com.lenovo.masses.ui.LX_YuYueTypeActivity;
import com.lenovo.masses.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health encyclopedia's diseases, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {

	/** The hub, then 疾病库: the disease library with its four ways. */
	private static Activity library(Host host) {
		Activity hub = Person.module(host, "健康宝库");
		// The entry is waited for before the tap that opens it.
		Person.sees(host, hub, "疾病库");
		return Person.open(host, hub, "疾病库");
	}

	@Test
	public void theHubOpensTheDiseaseLibraryAndItsFourWays() throws Exception {
		try (Host host = new Host()) {
			Activity library = library(host);
			assertTrue(library instanceof LX_HealthJKBKDiseaseMainActivity);
			String[] ways = { "常见疾病", "按部位查询", "按字母查询", "按科室查询" };
			Class<?>[] screens = { LX_HealthJKBKDiseaseListActivity.class, LX_HealthJKBKBodyPartListActivity.class,
					LX_HealthJKBKDiseaseByAlphabet_ListActivity.class, LX_HealthJKBKBigDepartmentListActivity.class };
			// Each way opens its own Activity class, and host.back returns to the library before
			// the next way is tried.
			for (int i = 0; i < ways.length; i++) {
				Activity way = Person.open(host, library, ways[i]);
				assertEquals(screens[i], way.getClass());
				host.back();
			}
		}
	}

	@Test
	public void theLibrarySearchesTheTypedWordAndRefusesAnEmptyOne() throws Exception {
		try (Host host = new Host()) {
			Activity library = library(host);
			// With the field empty, the search button only toasts and starts nothing.
			Person.tap(library, "搜索");
			Person.toast(host, "请输入查找关键字！");
			assertTrue(shadowOf(library).peekNextStartedActivity() == null);
			// The typed word has spaces around it, yet condition arrives as just 胃; the send key
			// starts the search the same way the button does.
			Person.type(library, R.id.search_et, " 胃 ");
			((EditText) library.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
			Activity found = host.follow();
			assertTrue(found instanceof LX_HealthJKBKDiseaseSearchListActivity);
			assertEquals("胃", found.getIntent().getStringExtra("condition"));
			Person.sees(host, found, "慢性胃炎");
			Person.sees(host, found, "急性胃肠炎");
		}
	}

	@Test
	public void commonDiseasesComePageByPageUntilTheLast() throws Exception {
		try (Host host = new Host()) {
			Activity common = Person.open(host, library(host), "常见疾病");
			Person.sees(host, common, "感冒");
			// The first page shows 20 common diseases; one pull brings the 21st, and the next pull
			// only brings the last-page toast.
			assertEquals(20, Person.rows(common));
			Person.pullUp(host, common);
			host.until(() -> Person.rows(common) == 21);
			Person.pullUp(host, common);
			Person.toast(host, "已经是最后一页！");
			assertEquals(21, Person.rows(common));
			Activity detail = Person.open(host, common, "结膜炎");
			// A common disease's row opens the diagnosis detail screen with its id, D23 for 结膜炎.
			assertTrue(detail instanceof LX_IntelligentDiagnosisDiseaseDetailActivity);
			assertEquals("D23", detail.getIntent().getStringExtra("diseaseID"));
		}
	}

	@Test
	public void aBodyPartListsItsDiseases() throws Exception {
		try (Host host = new Host()) {
			Activity parts = Person.open(host, library(host), "按部位查询");
			Person.sees(host, parts, "腹部");
			Activity belly = Person.open(host, parts, "腹部");
			Person.sees(host, belly, "急性阑尾炎");
			String screen = Host.screen(belly);
			// The title 腹部 is either the screen's first text or a whole line inside it.
			assertTrue(screen.startsWith("腹部") || screen.contains("\n腹部\n"));
			assertTrue(screen.contains("小儿腹泻"));
			// Only the area's diseases are listed, so 感冒 is absent.
			assertFalse(screen.contains("感冒"));
		}
	}

	@Test
	public void aDepartmentListsItsSubDepartmentsAndTheirDiseases() throws Exception {
		try (Host host = new Host()) {
			Activity big = Person.open(host, library(host), "按科室查询");
			Person.sees(host, big, "五官科");
			Activity small = Person.open(host, big, "五官科");
			Person.sees(host, small, "耳鼻喉科");
			// The sub-department list is limited to the chosen 五官科.
			assertFalse(Host.screen(small).contains("呼吸内科"));
			Activity ent = Person.open(host, small, "耳鼻喉科");
			Person.sees(host, ent, "慢性鼻炎");
			assertEquals(1, Person.rows(ent));
		}
	}
	@Test
	public void theLetterListIsSortedAndTheSideBarJumpsToALetter() throws Exception {
		try (Host host = new Host()) {
			Activity letters = Person.open(host, library(host), "按字母查询");
			Person.sees(host, letters, "阿尔茨海默病");
			ListView list = letters.findViewById(R.id.lvDisease);
			// The list has 27 items, and the letter heads a, d and f sit between the diseases in
			// pinyin order.
			assertEquals(27, list.getCount());
			assertTrue(Host.screen(letters).startsWith("返回\n按字母查询\na\n阿尔茨海默病\nd\n带状疱疹\nf\n"));
			SideBar bar = letters.findViewById(R.id.sideBar);
			// The bar's height is split into 28 equal slots; J's slot has index 10 and the touch
			// goes to its middle, so a height of 560 gives slots of 20 and y = 10 * 20 + 10 = 210.
			int slot = bar.getMeasuredHeight() / 28;
			long t = SystemClock.uptimeMillis();
			// J is the 11th of the bar's 28 slots (search icon, A-Z, #)
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 10 * slot + slot / 2, 0));
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 10 * slot + slot / 2, 0));
			host.idle();
			// After the jump, the first child shown is the first j disease, 急性支气管炎, whose detail
			// has id D03.
			assertEquals("急性支气管炎", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
			Activity detail = Person.open(host, letters, "急性支气管炎");
			assertEquals("D03", detail.getIntent().getStringExtra("diseaseID"));
			// a disease without pinyin comes first, under a blank letter
			host.server.data("disease").getAsJsonArray("diseases")
					.add(JsonParser.parseString("{\"JBID\":\"D99\",\"JBMC\":\"未分类病\",\"PY\":\"\"}"));
			// Going back twice to the library and reopening 按字母查询 loads the list again, this time
			// with the added disease.
			host.back();
			Activity again = Person.open(host, host.back(), "按字母查询");
			Person.sees(host, again, "未分类病");
			// The blank letter head is a single space, placed before a.
			assertTrue(Host.screen(again).startsWith("返回\n按字母查询\n \n未分类病\n"));
		}
	}

	@Test
	public void theSearchScreenSearchesAgainAndShowsWhenNothingIsFound() throws Exception {
		try (Host host = new Host()) {
			Activity library = library(host);
			Person.type(library, R.id.search_et, "头痛");
			Activity found = Person.open(host, library, "搜索");
			Person.sees(host, found, "偏头痛");
			// 头痛 finds two diseases on a single page.
			assertEquals(2, Person.rows(found));
			Person.pullUp(host, found);
			Person.toast(host, "已经是最后一页！");
			// A word with no match toasts and empties the list.
			Person.type(found, R.id.search_et, "bubing");
			Person.tap(found, "搜索");
			Person.toast(host, "未找到相关疾病！");
			assertEquals(0, Person.rows(found));
			// The mixed-case pinyin TongFeng still finds 痛风 through the send key.
			Person.type(found, R.id.search_et, "TongFeng");
			((EditText) found.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
			Person.sees(host, found, "痛风");
			assertEquals(1, Person.rows(found));
		}
	}

	@Test
	public void theDetailShowsTheDiseaseAndTogglesItsSections() throws Exception {
		try (Host host = new Host()) {
			Activity library = library(host);
			Person.type(library, R.id.search_et, "ganmao");
			Activity found = Person.open(host, library, "搜索");
			Person.sees(host, found, "感冒");
			Activity detail = Person.open(host, found, "感冒");
			Person.sees(host, detail, "感冒是最常见的上呼吸道感染，多由病毒引起。");
			assertTrue(Host.screen(detail).startsWith("返回\n感冒\n"));
			assertEquals("内科", ((TextView) detail.findViewById(R.id.department)).getText().toString());
			TextView treatment = detail.findViewById(R.id.treatment);
			// Each section's text starts hidden; tapping its heading shows it, and tapping again
			// hides it.
			assertEquals(View.GONE, treatment.getVisibility());
			Person.tap(detail, "治疗");
			assertEquals(View.VISIBLE, treatment.getVisibility());
			// The treatment steps show as numbered lines joined by a line break.
			assertEquals("1. 多休息、多饮水\n2. 发热时可服退热药", treatment.getText().toString());
			Person.tap(detail, "治疗");
			assertEquals(View.GONE, treatment.getVisibility());
			Person.tap(detail, "病因");
			assertEquals(View.VISIBLE, detail.findViewById(R.id.reason_description).getVisibility());
		}
	}

	@Test
	public void aBlankOutlineShowsNoneAndAnUnknownDiseaseFails() throws Exception {
		try (Host host = new Host()) {
			Activity letters = Person.open(host, library(host), "按字母查询");
			Person.sees(host, letters, "阿尔茨海默病");
			JsonArray diseases = host.server.data("disease").getAsJsonArray("diseases");
			// Index 26 is taken as 阿尔茨海默病's entry, and a blank GS outline shows as 无.
			diseases.get(26).getAsJsonObject().addProperty("GS", " ");
			Activity detail = Person.open(host, letters, "阿尔茨海默病");
			Person.sees(host, detail, "内科");
			assertEquals("无", ((TextView) detail.findViewById(R.id.outline)).getText().toString());
			host.back();
			// With the entry removed, opening the disease only toasts 获取数据失败！.
			diseases.remove(26);
			Person.open(host, letters, "阿尔茨海默病");
			Person.toast(host, "获取数据失败！");
		}
	}
	/** The detail of 感冒 (内科), found by its pinyin from the library's search. */
	private static Activity cold(Host host) {
		// Searches by the pinyin ganmao and waits for the detail's description before returning
		// the detail.
		Activity library = library(host);
		Person.type(library, R.id.search_et, "ganmao");
		Activity found = Person.open(host, library, "搜索");
		Person.sees(host, found, "感冒");
		Activity detail = Person.open(host, found, "感冒");
		Person.sees(host, detail, "感冒是最常见的上呼吸道感染，多由病毒引起。");
		return detail;
	}

	/** The screen that the tap on the text starts, without opening it. */
	private static Intent started(Host host, Activity screen, String text) {
		Person.tap(screen, text);
		// The start may come after later work, so the helper waits until one is recorded;
		// getNextStartedActivity then takes it off the queue, leaving the screen unopened.
		host.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void theDepartmentButtonOpensThatDepartmentsSchedules() throws Exception {
		try (Host host = new Host()) {
			Intent arrange = started(host, cold(host), "内科");
			assertEquals(LX_YuYueDepartmentArrangeActivity.class.getName(), arrange.getComponent().getClassName());
			assertEquals("内科", arrange.getStringExtra("Name"));
			// Disease.row throws an AssertionError if no department has ZKBM 内科, and the DM extra
			// must equal that row's BMID.
			JsonObject department = Disease.row(host.server.data("yuyue"), "departments", "ZKBM", "内科");
			assertEquals(department.get("BMID").getAsString(), arrange.getStringExtra("DM"));
		}
	}

	@Test
	public void oneKeyBookingPicksAFreeNumberOfTheDepartment() throws Exception {
		try (Host host = new Host()) {
			// Booking as a logged-in patient passes the patient number and phone along.
			Person.login(host, "00010000000001");
			Intent confirm = started(host, cold(host), "一键挂号");
			assertEquals(LX_YuYueConfirmByLoginActivity.class.getName(), confirm.getComponent().getClassName());
			assertEquals("OneKey", confirm.getStringExtra("Flag"));
			assertEquals("内科", confirm.getStringExtra("DepartmentName"));
			assertEquals("00010000000001", confirm.getStringExtra("PatientNumber"));
			assertEquals("13800000000", confirm.getStringExtra("PhoneNumber"));
			// Looking up the ArrangeId among the schedules also proves that it exists, since
			// Disease.row fails otherwise; the schedule must belong to 内科.
			JsonObject schedule = Disease.row(host.server.data("yuyue"), "schedules", "PBID", confirm.getStringExtra("ArrangeId"));
			JsonObject department = Disease.row(host.server.data("yuyue"), "departments", "ZKBM", "内科");
			assertEquals(department.get("BMID"), schedule.get("BMID"));
			// The doctor name ends with the campus, 老院 or 新院, in brackets.
			assertTrue(confirm.getStringExtra("DoctorName").matches(".+\\((老院|新院)\\)"));
			assertFalse(confirm.getStringExtra("YuYueHao").isEmpty());
		}
	}

	@Test
	public void withoutLoginOneKeyBookingAsksHowToBook() throws Exception {
		try (Host host = new Host()) {
			Intent type = started(host, cold(host), "一键挂号");
			assertEquals(LX_YuYueTypeActivity.class.getName(), type.getComponent().getClassName());
			assertEquals("OneKey", type.getStringExtra("Flag"));
			// Without a login no patient number is passed, and the booking type screen asks how to
			// book.
			assertEquals(null, type.getStringExtra("PatientNumber"));
		}
	}

	@Test
	public void aDepartmentTheHospitalLacksHasNoScheduleAndNoNumbers() throws Exception {
		try (Host host = new Host()) {
			// 感冒's entry, D01, gets a department that has no matching row in the booking data.
			Disease.row(host.server.data("disease"), "diseases", "JBID", "D01").addProperty("SSKSID", "航天医学科");
			Activity detail = cold(host);
			Person.sees(host, detail, "航天医学科");
			Person.tap(detail, "航天医学科");
			Person.toast(host, "没有找到该科室！");
			Person.tap(detail, "一键挂号");
			Person.toast(host, "已无适合你的号源！");
			// Neither tap starts a screen.
			assertEquals(null, shadowOf(detail).peekNextStartedActivity());
		}
	}
}
