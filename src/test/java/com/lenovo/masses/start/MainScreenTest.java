package com.lenovo.masses.start;

import static com.lenovo.masses.start.Start.drawn;
import static com.lenovo.masses.start.Start.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.data.ConsumptionHolder;
import com.lenovo.masses.data.RegionHolder;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.publics.update.UpdateDialog;
import com.lenovo.masses.publics.zxing.camera.CameraFrameSource;
import com.lenovo.masses.view.GuideGallery;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: ads, news ticker, module tiles, its buttons, shake sign-in and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** What tapping each tile (or only the named ones) opens: "tile>Screen[:LOGIN_TYPE or ACTIVITY_TYPE]". */
	private static String tapTiles(Host host, Activity main, String only) {
		StringBuilder opened = new StringBuilder();
		for (GridView grid : Start.grids(main)) {
			for (int i = 0; i < grid.getChildCount(); i++) {
				View tile = grid.getChildAt(i);
				if (only == null || only.contains(Start.name(tile))) {
					tile.performClick();
					Intent intent = host.started();
					opened.append(Start.name(tile)).append('>').append(screen(intent));
					for (String key : new String[] { "LOGIN_TYPE", "ACTIVITY_TYPE" }) {
						opened.append(intent.hasExtra(key) ? ":" + intent.getIntExtra(key, -1) : "");
					}
					opened.append(' ');
				}
			}
		}
		return opened.toString().trim();
	}

	/** A pixel of the ad picture the carousel shows. */
	private static int shownPicture(GuideGallery gallery) {
		ImageView picture = gallery.getSelectedView().findViewById(R.id.AdImage);
		return ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1);
	}

	@Test
	public void adsFillTheCarouselAndAnAdWithAPageOpensIt() throws Exception {
		try (Host host = new Host()) {
			UserSession.setMainAds(null);
			Activity main = host.launch();
			GuideGallery gallery = main.findViewById(R.id.adGallery);
			LinearLayout dots = main.findViewById(R.id.viewGroupAD);
			host.until(() -> gallery.getCount() == 2 && dots.getChildCount() == 2);
			// each ad's picture comes from the server's files (ad_1.png green, ad_2.png orange)
			host.until(() -> shownPicture(gallery) == 0xFF43A047);
			assertEquals(R.drawable.page_indicator_focused, drawn(dots.getChildAt(0)));
			// three seconds later the carousel shows the second ad, and its dot
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertEquals(1, gallery.getSelectedItemPosition());
			host.until(() -> shownPicture(gallery) == 0xFFFB8C00);
			assertEquals(R.drawable.page_indicator_focused, drawn(dots.getChildAt(1)));
			assertEquals(R.drawable.page_indicator_unfocused, drawn(dots.getChildAt(0)));
			// the first ad has no page, the second one opens its page
			gallery.performItemClick(gallery.getSelectedView(), 0, 0);
			assertNull(shadowOf(main).peekNextStartedActivity());
			gallery.performItemClick(gallery.getSelectedView(), 1, 1);
			Intent page = host.started();
			assertEquals("LX_DoctorBusinessCardWebActivity", screen(page));
			assertEquals(host.server.url() + "news?ID=3", page.getStringExtra("URL"));
		}
	}

	@Test
	public void newsTickerOpensTheNewsItShows() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			host.until(() -> Host.screen(main).contains("冬季就诊时间调整"));
			main.findViewById(R.id.mutil_text_layout).performClick();
			Intent news = host.started();
			assertEquals(host.server.url() + "news?ID=4", news.getStringExtra("WEB_HTTP_URL"));
			assertEquals("冬季就诊时间调整", news.getStringExtra("WEB_HTTP_TITLE"));

			// a ticker of one item shows it still and opens that one
			JsonArray all = host.server.data("start").getAsJsonArray("news");
			while (all.size() > 1) {
				all.remove(1);
			}
			Activity again = host.launch();
			host.until(() -> Host.screen(again).contains("医院新门诊楼启用"));
			again.findViewById(R.id.mutil_text_layout).performClick();
			assertEquals(host.server.url() + "news?ID=1", host.started().getStringExtra("WEB_HTTP_URL"));
		}
	}

	/** Tiles open their modules; logged out, those needing a patient open the login with their LOGIN_TYPE. */
	@Test
	public void tilesOpenTheirModulesOrTheLogin() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			assertEquals("智能辅诊>LX_IntelligentDiagnosisMainActivity 手机预约>LX_YuYueMainActivity "
					+ "取报告>LX_LoginActivity:4 消费记录>LX_LoginActivity:2 签到>LX_QiandaoLoadActivity "
					+ "我的记录>LX_LoginActivity:1 健康宝库>LX_HealthJKBKActivity 家庭健康>LX_LoginActivity:5 "
					+ "沟通记录>LX_LoginActivity:3 医院导航>LX_NavigationActivity "
					+ "医院动态>LX_AboutHospitalMainActivity:0 科室介绍>LX_AboutHospitalMainActivity:1 "
					+ "预存查询>LX_LoginActivity:9 住院单查询>LX_LoginActivity:8 住院日清单>LX_LoginActivity:11 "
					+ "住院费用查询>LX_LoginActivity:10 食堂费用查询>LX_LoginActivity:7 病房手术安排>LX_LoginActivity:6",
					tapTiles(host, main, null));
			Start.login(host, 0);
			assertEquals("取报告>LX_GetReportMianActivity 我的记录>LX_MyRecordsListActivity "
					+ "家庭健康>LX_FamilyHealthActivity 沟通记录>LX_ChatRecordActivity 预存查询>LX_ZYPrestoreActivity "
					+ "住院单查询>LX_InHospitalActivity 住院日清单>LX_ZYDailyListingActivity "
					+ "住院费用查询>LX_ZYListingActivity 食堂费用查询>LX_MessCostActivity 病房手术安排>LX_ZYSurgeryMainActivity",
					tapTiles(host, main, "取报告 我的记录 家庭健康 沟通记录 预存查询 住院单查询 住院日清单 住院费用查询 食堂费用查询 病房手术安排"));
		}
	}

	/** Logged in, 消费记录 asks for the patient's last three months behind a progress dialog, then opens them. */
	@Test
	public void consumptionTileLoadsThePatientsRecords() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			Start.login(host, 0);
			ConsumptionHolder.setConsumption(null);
			Start.tile(main, "消费记录").performClick();
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			assertEquals("LX_ConsumptionActivity", screen(host.started()));
			assertFalse(progress.isShowing());
			assertEquals(2, ConsumptionHolder.getConsumption().getResult().size());
			assertEquals("120.50", ConsumptionHolder.getConsumption().getYhye());
		}
	}

	@Test
	public void searchAndAboutButtons() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			main.findViewById(R.id.btnMainSearch).performClick();
			Intent search = host.started();
			assertEquals("LX_MainSearchActivity", screen(search));
			assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, search.getFlags());
			main.findViewById(R.id.ivGY).performClick();
			assertEquals("LX_AboutActivity", screen(host.started()));
		}
	}

	/** The camera's next frame shows this code. */
	private static void frame(Context context, String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
		BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < code.getWidth(); x++) {
			for (int y = 0; y < code.getHeight(); y++) {
				image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		ImageIO.write(image, "png", context.getFileStreamPath(CameraFrameSource.FRAME_FILE));
	}

	/** The scanner returns the code it reads: a web address opens in the web page, other text is shown. */
	@Test
	public void scanButtonReadsACode() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			frame(main, "1234567890");
			main.findViewById(R.id.llCode).performClick();
			host.until(host.follow()::isFinishing);
			host.backWithResult();
			assertEquals("1234567890", ShadowToast.getTextOfLatestToast());

			frame(main, host.server.url() + "news?ID=2");
			main.findViewById(R.id.llCode).performClick();
			host.until(host.follow()::isFinishing);
			host.backWithResult();
			assertEquals(host.server.url() + "news?ID=2", host.started().getStringExtra("WEB_HTTP_URL"));
		}
	}

	private static void shake(Host host) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		for (int i = 0; i < 6; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 25, 0, 9.8f }).build());
		}
		host.idle();
	}

	/** A shake signs the patient in; logged out it asks to log in first. */
	@Test
	public void shakeSignsIn() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			shake(host);
			assertEquals("请您先登录,再使用摇一摇!", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(main).peekNextStartedActivity());
			JsonObject patient = Start.login(host, 2);
			// the detector rests for 5 s after a shake
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			shake(host);
			Intent signIn = host.started();
			assertEquals("LX_QiandaoActivity", screen(signIn));
			assertEquals(patient.get("BRBH").getAsString(), signIn.getStringExtra("patientNum"));
			assertEquals(patient.get("LXDH").getAsString(), signIn.getStringExtra("phoneNumber"));
			assertEquals("2", signIn.getStringExtra("type"));
		}
	}

	/** Starts the app against this version record; the update dialog it shows, or null. */
	private static UpdateDialog launchForUpdate(Host host, String intro, int versionCode, int updateType) {
		JsonObject version = host.server.data("start").getAsJsonObject("version");
		version.addProperty("VersionCode", versionCode);
		version.addProperty("UpdateType", updateType);
		version.addProperty("AppIntro", intro);
		host.launch();
		host.until(() -> intro.equals(RegionHolder.getHospitalName()));
		host.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (!(dialog instanceof UpdateDialog) || !dialog.isShowing()) {
			return null;
		}
		assertEquals(intro, ((TextView) dialog.findViewById(R.id.tvUpdateContent)).getText().toString());
		return (UpdateDialog) dialog;
	}

	/** The update is offered only when the server's version is newer; closing, updating, a forced one. */
	@Test
	public void updateIsOfferedOnlyForANewerVersion() throws Exception {
		try (Host host = new Host()) {
			assertNull(launchForUpdate(host, "同一版本", 1, 0));

			UpdateDialog offered = launchForUpdate(host, "修复问题", 2, 0);
			offered.findViewById(R.id.btnClose).performClick();
			assertFalse(offered.isShowing());

			// 更新 downloads the package; not being this app's signed package, nothing installs it
			offered = launchForUpdate(host, "优化界面", 2, 0);
			offered.findViewById(R.id.btnUpdate).performClick();
			assertFalse(offered.isShowing());
			File park = new File(Environment.getExternalStorageDirectory(), "download/Park");
			byte[] published = Files.readAllBytes(Paths.get("stubs", "server", "files", "masses.apk"));
			host.until(() -> park.length() == published.length && !ShadowDialog.getLatestDialog().isShowing());
			assertNull(shadowOf(host.top()).peekNextStartedActivity());

			// a forced update whose download fails says so and is offered again
			host.server.data("start").getAsJsonObject("version").addProperty("DownloadUrl", "files/none.apk");
			UpdateDialog failed = launchForUpdate(host, "必须更新", 3, 1);
			failed.findViewById(R.id.btnUpdate).performClick();
			host.until(() -> "下载失败,请检查网络或重试！".equals(ShadowToast.getTextOfLatestToast()));
			offered = (UpdateDialog) ShadowDialog.getLatestDialog();
			assertTrue(offered != failed && offered.isShowing());

			// a forced update cannot be closed: the app says so (and ends itself 2 s later)
			offered.findViewById(R.id.btnClose).performClick();
			assertEquals("此版本必须更新才能继续使用!", ShadowToast.getTextOfLatestToast());
			assertTrue(offered.isShowing());
		}
	}
}
