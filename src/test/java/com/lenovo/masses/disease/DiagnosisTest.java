/*
 * Robolectric tests drive the intelligent-diagnosis flow the way a user would. They open the 智能辅诊
 * tile, give sex and age by login or through the settings dialog, and pick a body area from the
 * picture or the part list. They then answer a symptom's questions, gather symptoms on the
 * selected list and view the possible diseases. Each test starts its own Host in
 * try-with-resources and edits host.server data before the screen that loads it. The helpers chain
 * together: part taps through tapBody and waits for the symptom rows, and answer walks the
 * question pages and returns the selected list.
 */
package com.lenovo.masses.disease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisDiseaseDetailActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisDiseaseListAcitvity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisMainActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisQuestionListActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisSelectedListActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisSymptomListActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.HotClickView;
import com.lenovo.masses.view.SetingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The intelligent diagnosis, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest {

	/** The main screen's 智能辅诊 tile. */
	private static Activity diagnosis(Host host) {
		// The returned screen is the diagnosis main screen; whether the settings dialog shows over
		// it depends on a login, as the first two tests check.
		return Person.module(host, "智能辅诊");
	}

	/** Sets sex and age in the settings dialog and presses 确定. */
	private static void settle(Dialog dialog, String sex, String age) {
		// Any sex other than 女 picks the male button, and the age text is set before 确定 so the
		// dialog checks the new value.
		dialog.findViewById(sex.equals("女") ? R.id.btnFemale : R.id.btnMale).performClick();
		((EditText) dialog.findViewById(R.id.edtAge)).setText(age);
		dialog.findViewById(R.id.ok_btn).performClick();
	}

	/** Taps the body picture at a point of the 120 x 240 picture, which the view fits and centres. */
	private static void tapBody(Activity main, float x, float y) {
		HotClickView body = main.findViewById(R.id.bodyImg);
		// The picture keeps its 1:2 shape, so the smaller ratio is the scale and the leftover
		// space on the other axis is split evenly; for a 240 x 600 view the scale is min(2, 2.5) =
		// 2, the picture is 240 x 480 with 60 px above it, and the point (60, 20) lands at (120,
		// 100).
		float scale = Math.min(body.getWidth() / 120f, body.getHeight() / 240f);
		Disease.touch(body, (body.getWidth() - 120 * scale) / 2 + x * scale,
				(body.getHeight() - 240 * scale) / 2 + y * scale);
	}

	/** The body part's symptom list, from a tap on the body picture. */
	private static Activity part(Host host, Activity main, float x, float y) {
		tapBody(main, x, y);
		// The tap starts the symptom list, but its rows come afterwards, so the helper waits for
		// at least one before returning.
		Activity symptoms = host.follow();
		host.until(() -> Person.rows(symptoms) > 0);
		return symptoms;
	}

	/** Answers the questions (the options to tick, question by question) and returns the selected list. */
	private static Activity answer(Host host, Activity questions, String[]... ticks) {
		for (int i = 0; i < ticks.length; i++) {
			for (String option : ticks[i]) {
				// Waiting until the option is visible keeps the tap from running before the
				// question page shows it.
				Person.sees(host, questions, option);
				Person.tap(questions, option);
			}
			// Only the last question's page moves on with 继续, which leads to the selected list;
			// earlier pages use 下一个问题. Two arrays tick, go on, tick and finish, while a single
			// empty array just presses 继续 on the page already shown.
			Person.tap(questions, i == ticks.length - 1 ? "继续" : "下一个问题");
		}
		return host.follow();
	}

	@Test
	public void aLoggedInPatientsSexAndAgeAreTakenAndThePartsListed() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = diagnosis(host);
			assertTrue(main instanceof LX_IntelligentDiagnosisMainActivity);
			// ZHANG_WEI's sex and birth date fill the preferences; the expected age uses
			// CommonUtils.getYearDiff, so it follows the current date.
			assertEquals("M", CommonUtils.getPref("gender"));
			assertEquals(String.valueOf(CommonUtils.getYearDiff("1980-03-12")), CommonUtils.getPref("age"));
			// With sex and age known from the login, no settings dialog is shown.
			assertFalse(ShadowDialog.getLatestDialog() instanceof SetingDialog);
			Person.tap(main, "部位列表");
			// Switching to the part list hides the body picture area.
			assertEquals(View.GONE, main.findViewById(R.id.llHotView).getVisibility());
			Person.sees(host, main, "头部");
			// 皮肤 lies past the first screen, so the list is scrolled to its end before it is
			// looked for.
			Disease.scrollDown(host, main);
			Person.sees(host, main, "皮肤");
			assertEquals(11, Person.rows(main));
			Activity skin = Person.open(host, main, "皮肤");
			Person.sees(host, skin, "皮肤瘙痒红疹");
			// 皮肤 opens its symptom list with bodyPartId 11.
			assertEquals("11", skin.getIntent().getStringExtra("bodyPartId"));
			host.back();
			Person.tap(main, "人体图");
			assertEquals(View.VISIBLE, main.findViewById(R.id.llHotView).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.bodyList).getVisibility());
		}
	}

	@Test
	public void withoutSexTheSettingsOpenAndRefuseAnAgeOutsideZeroToHundred() throws Exception {
		try (Host host = new Host()) {
			// With no login, sex and age are unknown and the settings dialog opens over the main
			// screen at once.
			Activity main = diagnosis(host);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// 150 is outside 0 to 100, so the dialog toasts, stays open and leaves the saved
			// gender empty.
			settle(dialog, "女", "150");
			Person.toast(host, "年龄只能为0-100");
			assertTrue(dialog.isShowing());
			assertEquals("", CommonUtils.getPref("gender"));
			// A valid age closes the dialog and stores F and 30 together.
			settle(dialog, "女", "30");
			assertFalse(dialog.isShowing());
			assertEquals("F", CommonUtils.getPref("gender"));
			assertEquals("30", CommonUtils.getPref("age"));
			// the title opens the settings again, which show what is set
			main.findViewById(R.id.tvTitleName).performClick();
			Dialog again = ShadowDialog.getLatestDialog();
			// The reopened dialog is filled from the saved age.
			assertEquals("30", ((EditText) again.findViewById(R.id.edtAge)).getText().toString());
			settle(again, "男", "8");
			assertEquals("M", CommonUtils.getPref("gender"));
		}
	}

	@Test
	public void twoBodyAreasOpenTheirSymptomsForTheSexAndAge() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = diagnosis(host);
			// beside the head is no area
			tapBody(main, 10, 20);
			// Idling first lets any work posted by the touch run, so finding no started activity
			// proves the point hit no area.
			host.idle();
			assertEquals(null, shadowOf(main).peekNextStartedActivity());
			// (60, 20) on the 120 x 240 picture is the head area.
			Activity head = part(host, main, 60, 20);
			assertEquals("1", head.getIntent().getStringExtra("bodyPartId"));
			// The screen text lists the title bar and then the symptoms in order; 记忆力减退 is missing
			// for the logged-in man and appears below once the patient is a 70-year-old woman.
			assertTrue(Host.screen(head).startsWith("返回\n头部\n头痛\n头晕\n发热\n鼻塞流涕\n眼睛红痒\n"));
			assertFalse(Host.screen(head).contains("记忆力减退"));
			host.back();
			// (60, 80) is the chest, which is passed on by name in bodyPartName.
			Activity chest = part(host, main, 60, 80);
			assertEquals("胸部", chest.getIntent().getStringExtra("bodyPartName"));
			Person.sees(host, chest, "胸痛");
			assertFalse(Host.screen(chest).contains("乳房胀痛"));
			host.back();
			// Setting 女 and 70 through the title's dialog changes which symptoms both areas offer,
			// so the same taps now find 乳房胀痛 and 记忆力减退.
			main.findViewById(R.id.tvTitleName).performClick();
			settle(ShadowDialog.getLatestDialog(), "女", "70");
			chest = part(host, main, 60, 80);
			Person.sees(host, chest, "乳房胀痛");
			host.back();
			head = part(host, main, 60, 20);
			Person.sees(host, head, "记忆力减退");
		}
	}

	@Test
	public void theFlipTurnsTheBodyToItsBackWithItsOwnAreas() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = diagnosis(host);
			// The rotate button starts a flip animation on the body image.
			main.findViewById(R.id.ivRotate).performClick();
			// the host draws the animation's frames (800 ms)
			View body = main.findViewById(R.id.bodyImg);
			Animation flip = body.getAnimation();
			// Animation.getTransformation needs initialize first; the view's own size serves as
			// both the object size and the parent size.
			flip.initialize(body.getWidth(), body.getHeight(), body.getWidth(), body.getHeight());
			long start = AnimationUtils.currentAnimationTimeMillis();
			// Each pass advances 16 ms until getTransformation returns false at the end, about 50
			// frames for 800 ms; the loop body is empty because the call itself applies each
			// frame.
			for (long t = start; flip.getTransformation(t, new Transformation()); t += 16) {
			}
			// The tap comes after the last frame, so (60, 120) hits the back's waist area.
			Activity waist = part(host, main, 60, 120);
			assertEquals("腰部", waist.getIntent().getStringExtra("bodyPartName"));
			Person.sees(host, waist, "腰痛");
		}
	}

	@Test
	public void theSymptomListLoadsMoreByPageUntilTheLast() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			JsonArray symptoms = host.server.data("disease").getAsJsonArray("symptoms");
			// The 24 extra symptoms with BWID 9, ids S911 to S934, join the one 臀部 symptom already
			// in the data to make 25 in all: a first page of 20, a second page of 5, then the
			// last-page toast.
			for (int i = 1; i <= 24; i++) {
				symptoms.add(JsonParser.parseString("{\"ZNZZID\":\"S9" + (10 + i) + "\",\"ZZMC\":\"臀部症状" + i
						+ "\",\"BWID\":\"9\",\"SEX\":\"\",\"AGE\":[0,100],\"questions\":[]}"));
			}
			Activity main = diagnosis(host);
			Person.tap(main, "部位列表");
			Person.sees(host, main, "头部");
			Disease.scrollDown(host, main);
			Person.sees(host, main, "臀部");
			Activity hips = Person.open(host, main, "臀部");
			// The first page holds 20 rows, and pullUp asks for the next page.
			host.until(() -> Person.rows(hips) == 20);
			Person.pullUp(host, hips);
			host.until(() -> Person.rows(hips) == 25);
			// A third request finds nothing more, so the toast shows and the count stays at 25.
			Person.pullUp(host, hips);
			Person.toast(host, "已经是最后一页！");
			assertEquals(25, Person.rows(hips));
		}
	}

	@Test
	public void theQuestionsComeOneAtATimeAndTheTickedOptionsAreSelected() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity head = part(host, diagnosis(host), 60, 20);
			// 头痛 has questions, so opening it leads to the question screen rather than the
			// selected list.
			Activity questions = Person.open(host, head, "头痛");
			assertTrue(questions instanceof LX_IntelligentDiagnosisQuestionListActivity);
			// The counter reads 1 / 2, so 头痛 has two questions, each shown alone.
			assertTrue(Host.screen(questions).contains("问题 \n1\n / \n2\n头痛是什么样的？\n胀痛、头部发紧\n"));
			// Tapping the same option twice unticks it again; the end of the test checks that
			// X10101 is not saved.
			Person.tap(questions, "胀痛、头部发紧");
			Person.tap(questions, "胀痛、头部发紧");
			Person.tap(questions, "一侧搏动性跳痛");
			Person.tap(questions, "下一个问题");
			Person.sees(host, questions, "2\n / \n2\n还有下面哪些情况？\n恶心呕吐\n");
			Person.tap(questions, "恶心呕吐");
			// The second page's option is already ticked, so a single empty array only presses 继续.
			Activity selected = answer(host, questions, new String[0]);
			Person.sees(host, selected, "头痛");
			String saved = CommonUtils.getPref("SelectSymptom");
			// The saved JSON must hold S101 and, after it, a bracketed list with X10102 before
			// X10104; the message shows the whole value if the match fails.
			assertTrue(saved, saved.matches(".*\"S101\".*\\[.*\"X10102\".*\"X10104\".*\\].*"));
			assertFalse(saved.contains("X10101"));
		}
	}

	@Test
	public void theSelectedListGathersSymptomsDeletesAndGoesBack() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity head = part(host, diagnosis(host), 60, 20);
			Activity selected = Person.open(host, head, "头晕");
			// the top-right button adds another symptom from the body picture
			selected.findViewById(R.id.btnRight).performClick();
			// The button starts the diagnosis main screen again.
			Activity main = host.follow();
			assertTrue(main instanceof LX_IntelligentDiagnosisMainActivity);
			Activity chest = part(host, main, 60, 80);
			// 胸痛's single question is answered with one option, and 继续 returns to the selected
			// list, which now holds 头晕 and 胸痛.
			Activity both = answer(host, Person.open(host, chest, "胸痛"), new String[] { "活动后出现，休息可缓解" });
			Person.sees(host, both, "胸痛");
			assertEquals(2, Person.rows(both));
			// the first row's delete button asks first
			both.findViewById(R.id.delete_ib).performClick();
			// findViewById returns the first delete button in the tree, which belongs to the
			// earlier row 头晕, and the message names that symptom.
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定删除症状[头晕]吗？", shadowOf(ask).getMessage().toString());
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			host.until(() -> Person.rows(both) == 1);
			// The back key starts the symptom list with CLEAR_TOP and SINGLE_TOP, so an existing
			// symptom list in the stack is brought forward instead of a new one being added.
			both.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Intent back = shadowOf(both).getNextStartedActivity();
			assertEquals(LX_IntelligentDiagnosisSymptomListActivity.class.getName(), back.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
			// The deleted 头晕, saved as S102 in the later tests, no longer appears in the saved
			// selection.
			assertFalse(CommonUtils.getPref("SelectSymptom").contains("S102"));
		}
	}

	@Test
	public void aSymptomWhoseIdIsPartOfAnotherSelectedIdIsAddedToo() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			// The new symptom S10 has no questions, so it is selected as soon as it is opened; its
			// id is a prefix of 头晕's S102, which is already saved.
			host.server.data("disease").getAsJsonArray("symptoms").add(JsonParser.parseString(
					"{\"ZNZZID\":\"S10\",\"ZZMC\":\"耳鸣\",\"BWID\":\"1\",\"SEX\":\"\",\"AGE\":[0,100],\"questions\":[]}"));
			Activity selected = Person.open(host, part(host, diagnosis(host), 60, 20), "头晕");
			selected.findViewById(R.id.btnRight).performClick();
			Activity both = Person.open(host, part(host, host.follow(), 60, 20), "耳鸣");
			// Two rows show, so the shorter id is not taken as already selected.
			assertEquals(2, Person.rows(both));
			assertTrue(Host.screen(both).contains("耳鸣"));
		}
	}

	@Test
	public void differentAnswersGiveDifferentDiseases() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity head = part(host, diagnosis(host), 60, 20);
			Activity selected = answer(host, Person.open(host, head, "头痛"),
					new String[] { "一侧搏动性跳痛" }, new String[] { "恶心呕吐" });
			Activity diseases = Person.open(host, selected, "查看可能的疾病");
			assertTrue(diseases instanceof LX_IntelligentDiagnosisDiseaseListAcitvity);
			// The disease rows arrive after the screen opens, hence the wait.
			host.until(() -> Person.rows(diseases) == 1);
			assertTrue(Host.screen(diseases).contains("偏头痛"));
			// With 偏头痛 alone the urgent button stays hidden; after the second set of answers it
			// shows for 脑出血, and tapping it toasts.
			assertEquals(View.GONE, diseases.findViewById(R.id.urgent_btn).getVisibility());
			host.back();
			// the top-left button goes back to the body picture; the same symptom answered anew
			Person.tap(selected, "返回");
			// 返回 starts the body picture again, and 头痛 is answered from scratch.
			head = part(host, host.follow(), 60, 20);
			selected = answer(host, Person.open(host, head, "头痛"),
					new String[] { "突发剧烈头痛" }, new String[] { "一侧肢体无力" });
			// The new answers replace the old ones for 头痛, so the selected list still has one row.
			assertEquals(1, Person.rows(selected));
			Activity others = Person.open(host, selected, "查看可能的疾病");
			Person.sees(host, others, "脑出血");
			assertFalse(Host.screen(others).contains("偏头痛"));
			others.findViewById(R.id.urgent_btn).performClick();
			Person.toast(host, "本病为急症，请及时就医！");
			Activity detail = Person.open(host, others, "脑出血");
			assertTrue(detail instanceof LX_IntelligentDiagnosisDiseaseDetailActivity);
			// The detail is opened with the disease id, D09 for 脑出血.
			assertEquals("D09", detail.getIntent().getStringExtra("diseaseID"));
		}
	}

	@Test
	public void symptomsAndAnswersGiveTheirDiseasesInOneList() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = diagnosis(host);
			// a symptom without questions is selected at once
			Activity selected = Person.open(host, part(host, main, 60, 20), "头晕");
			assertTrue(selected instanceof LX_IntelligentDiagnosisSelectedListActivity);
			// 头晕 is saved as S102 right away.
			assertTrue(CommonUtils.getPref("SelectSymptom").contains("\"S102\""));
			selected.findViewById(R.id.btnRight).performClick();
			Activity head = part(host, host.follow(), 60, 20);
			selected = answer(host, Person.open(host, head, "头痛"),
					new String[] { "一侧搏动性跳痛" }, new String[0]);
			Activity diseases = Person.open(host, selected, "查看可能的疾病");
			// 头晕's own diseases and those of 头痛's answer, in one list
			host.until(() -> Person.rows(diseases) == 3);
			String screen = Host.screen(diseases);
			assertTrue(screen, screen.contains("高血压") && screen.contains("脑出血") && screen.contains("偏头痛"));
		}
	}

	@Test
	public void symptomsWithoutDiseasesTellToSeeADoctor() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = diagnosis(host);
			Person.tap(main, "部位列表");
			Person.sees(host, main, "头部");
			Disease.scrollDown(host, main);
			Person.sees(host, main, "臀部");
			// 臀部 holds 臀部疼痛, which has no questions, so opening it goes straight to the selected
			// list.
			Activity hips = Person.open(host, main, "臀部");
			Person.sees(host, hips, "臀部疼痛");
			Activity none = Person.open(host, Person.open(host, hips, "臀部疼痛"), "查看可能的疾病");
			// No disease matches, so the list stays empty and a toast tells the user to go to a
			// hospital.
			Person.toast(host, "抱歉,没有找到相关疾病，建议去医院就诊！");
			assertEquals(0, Person.rows(none));
		}
	}
}
