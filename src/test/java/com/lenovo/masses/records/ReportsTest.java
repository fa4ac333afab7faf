/*
 * Drives the report screens through Robolectric: each test builds a Host, logs a fixture patient
 * in with Person and opens the 取报告 tile from the launched main screen. Reports load
 * asynchronously, so checks wait with host.until and then read the rendered text through
 * Host.screen. Screens reached by a tap are taken with host.follow, which lets a test check both
 * the activity class and the extras it was started with. The scan test writes a barcode picture to
 * the camera frame file and passes the scanner's result back itself.
 */
package com.lenovo.masses.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.publics.zxing.camera.CameraFrameSource;
import com.lenovo.masses.ui.LX_GetReportDetailListActivity;
import com.lenovo.masses.ui.LX_GetReportListActivity;
import com.lenovo.masses.ui.LX_GetReportTeJianActivity;

import java.awt.image.BufferedImage;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 取报告: the patient's reports, a report by barcode typed or scanned, lab and exam report details. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

	@Test
	public void reportMainListsOnlyTheReportsOfThePatientLoggedIn() throws Exception {
		// Host is opened in try-with-resources, so it is closed even when an assertion fails.
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = host.launch();
			Activity his = Person.open(host, main, "取报告");
			// The negative check below runs only after the CT row has shown, so it cannot pass
			// merely because nothing has loaded yet.
			host.until(() -> Host.screen(his).contains("胸部CT平扫"));
			assertTrue(Host.screen(his).contains("血常规\n张伟\n2026-12-08 11:30"));
			assertFalse(Host.screen(his).contains("尿常规"));
			// Goes back to the same main activity, so the next login opens the tile from it again.
			host.back();

			Person.login(host, Person.LI_NA);
			Activity hers = Person.open(host, main, "取报告");
			host.until(() -> Host.screen(hers).contains("泌尿系彩超"));
			assertTrue(Host.screen(hers).contains("尿常规\n李娜"));
			assertFalse(Host.screen(hers).contains("血常规"));
			host.back();

			Person.login(host, Person.ZHANG_XIAOMEI);
			// The third patient has no reports, so opening the tile ends in this toast; toastOf
			// returns the text of the toast raised during the given action.
			assertEquals("暂无报告单信息", Person.toastOf(host, () -> Person.open(host, main, "取报告")));
		}
	}

	@Test
	public void aLabReportOfTheListShowsItsItems() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity reports = Person.open(host, host.launch(), "取报告");
			host.until(() -> Host.screen(reports).contains("血常规"));
			Person.tap(reports, "血常规");
			Activity detail = host.follow();
			assertTrue(detail instanceof LX_GetReportDetailListActivity);
			host.until(() -> Host.screen(detail).contains("血红蛋白\n118\n↓\n130-175"));
			assertTrue(Host.screen(detail).startsWith("返回\n血常规\n"));
			assertFalse(Host.screen(detail).contains("谷丙转氨酶"));
		}
	}

	@Test
	public void anExamReportShowsThePatientAndTheFindings() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity reports = Person.open(host, host.launch(), "取报告");
			host.until(() -> Host.screen(reports).contains("胸部CT平扫"));
			Person.tap(reports, "胸部CT平扫");
			Activity exam = host.follow();
			assertTrue(exam instanceof LX_GetReportTeJianActivity);
			// The screen's age is expected to equal the current year minus 1980, computed at run
			// time so the assertion keeps holding as years pass.
			int age = Calendar.getInstance().get(Calendar.YEAR) - 1980;
			host.until(() -> Host.screen(exam).contains("张伟   男   " + age));
			String screen = Host.screen(exam);
			assertTrue(screen, screen.contains("检查部位\n胸部\n"));
			assertTrue(screen, screen.contains("诊断结果\n胸部CT平扫未见明显异常\n报告医生\n赵影像\n报告时间\n2026-11-21 10:30"));
		}
	}

	@Test
	public void aTypedBarcodeFindsItsReportAndItsItems() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity reports = Person.open(host, host.launch(), "取报告");
			// Padded with spaces, yet the lookup below is expected to succeed, so the search uses
			// the code without them.
			Person.type(reports, R.id.code, " 2007408501170 ");
			Person.tap(reports, "查询");
			Activity list = host.follow();
			assertTrue(list instanceof LX_GetReportListActivity);
			assertTrue(Host.screen(list).contains("血常规\n样本号：\nS20261208001"));
			Person.tap(list, "血常规");
			Activity detail = host.follow();
			// The detail screen is keyed by the sample number in the reportId extra, not by the
			// barcode that was typed.
			assertEquals("S20261208001", detail.getIntent().getStringExtra("reportId"));
			host.until(() -> Host.screen(detail).contains("白细胞计数\n6.5\n3.5-9.5"));
		}
	}

	@Test
	public void aBarcodeMustBeGivenAndBeThePatientsOwn() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.LI_NA);
			Activity reports = Person.open(host, host.launch(), "取报告");
			Person.type(reports, R.id.code, "   ");
			// Only spaces count as no barcode at all, giving the prompt toast instead of a search.
			assertEquals("请输入条形码！", Person.toastOf(host, () -> Person.tap(reports, "查询")));
			// Zhang Wei's barcode, and one that no sample carries
			for (String code : new String[] { "2007408501170", "2007408509999" }) {
				Person.type(reports, R.id.code, code);
				assertEquals("找不到此报告单！", Person.toastOf(host, () -> Person.tap(reports, "查询")));
				// A failed lookup starts no activity, whether the barcode belongs to another
				// patient or to no sample.
				assertNull(shadowOf(reports).peekNextStartedActivity());
			}
			Person.type(reports, R.id.code, "2007408503001");
			Person.tap(reports, "查询");
			Activity list = host.follow();
			assertTrue(Host.screen(list).contains("尿常规\n样本号：\nS20261202007"));
		}
	}

	@Test
	public void aScannedBarcodeFindsItsReport() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity reports = Person.open(host, host.launch(), "取报告");
			// the picture in front of the camera: the barcode of Zhang Wei's liver function sample
			BitMatrix bars = new MultiFormatWriter().encode("2007408501171", BarcodeFormat.CODE_128, 400, 120);
			BufferedImage frame = new BufferedImage(440, 160, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 440; x++) {
				for (int y = 0; y < 160; y++) {
					// Puts the 400 by 120 barcode 20 pixels in from each edge of the 440 by 160
					// frame, leaving a white margin: frame pixel (20, 20) reads bars (0, 0), and
					// (419, 139) reads (399, 119).
					boolean bar = x >= 20 && x < 420 && y >= 20 && y < 140 && bars.get(x - 20, y - 20);
					frame.setRGB(x, y, bar ? 0 : 0xFFFFFF);
				}
			}
			ImageIO.write(frame, "png", reports.getFileStreamPath(CameraFrameSource.FRAME_FILE));
			Person.tap(reports, "扫描");
			Activity capture = host.follow();
			// The capture screen finishes itself once it has decoded the frame, so its result is
			// ready only after this wait.
			host.until(capture::isFinishing);
			// the host hands the scanner's result back to the screen that asked for it
			int code = shadowOf(capture).getResultCode();
			Intent result = shadowOf(capture).getResultIntent();
			host.back();
			// Code and intent were read before going back; receiveResult delivers them to the
			// reports screen, paired with the intent that started the capture.
			shadowOf(reports).receiveResult(capture.getIntent(), code, result);
			Activity list = host.follow();
			assertTrue(Host.screen(list).contains("肝功能\n样本号：\nS20261208002"));
		}
	}
}
