package com.lenovo.masses.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.ui.LX_HealthInformationActivity;
import com.lenovo.masses.ui.LX_HealthZXNewsActivity;
import com.lenovo.masses.ui.SpaceImageDetailActivity;
import com.lenovo.masses.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Health information: categories, a category's articles by page, an article, its picture. */
@RunWith(RobolectricTestRunner.class)
public class HealthInformationTest {

	static int rows(Activity screen, int list) {
		return ((ListView) screen.findViewById(list)).getAdapter().getCount();
	}

	/** A footer pull on the list: scroll to its end, drag up and let go. */
	static void pullUp(Host host, Activity screen) {
		ListView list = screen.findViewById(R.id.healthspecial_list);
		// Selecting the last row puts the list at its end, so the drag below counts as a footer
		// pull.
		list.setSelection(list.getAdapter().getCount() - 1);
		host.idle();
		View pull = screen.findViewById(R.id.ptrvHealthspecial);
		// All events share one down time, making them a single gesture.
		long now = SystemClock.uptimeMillis();
		float x = pull.getWidth() / 2f;
		// This is a drag from y 400 up to 0 in steps of 20 pixels, released at the top.
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 400, 0));
		for (int y = 380; y >= 0; y -= 20) {
			pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, 0));
	}

	@Test
	public void listsCategoriesArticlesByPageAndAnArticleWithItsPicture() throws Exception {
		try (Host host = new Host()) {
			JsonArray articles = host.server.data("family").getAsJsonArray("articles");
			// Twenty copies of the first article, ZXID 1001–1020 and 31–50 days old, bring the
			// category to 23 articles.
			for (int i = 1; i <= 20; i++) {
				JsonObject more = articles.get(0).getAsJsonObject().deepCopy();
				more.addProperty("ZXID", String.valueOf(1000 + i));
				more.addProperty("BT", "养生小贴士" + i);
				more.addProperty("daysAgo", 30 + i);
				articles.add(more);
			}
			host.launch();
			// nothing in the app starts this screen: it is opened as its manifest entry lets Android do
			Activity classes = host.open(LX_HealthInformationActivity.class, null);
			host.until(() -> rows(classes, R.id.jkzx_list) == 3);
			assertTrue(Host.screen(classes).contains("母婴健康"));
			ListView list = classes.findViewById(R.id.jkzx_list);
			ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.zixun_ImageLeft);
			assertEquals(R.drawable.bg_article_title_logo2, shadowOf(icon.getDrawable()).getCreatedFromResId());

			// newest first, 20 a page, a footer pull adds the next page, then nothing more
			Activity special = Person.open(host, "养生保健");
			// The first page holds 20 articles and one pull adds the last 3.
			host.until(() -> rows(special, R.id.healthspecial_list) == 20);
			assertTrue(Host.screen(special).contains("冬季进补要适度"));
			pullUp(host, special);
			host.until(() -> rows(special, R.id.healthspecial_list) == 23);
			pullUp(host, special);
			// The test waits for the paging sequence to reach 3 and loading to end, so an
			// unchanged 23 shows the second pull added nothing.
			host.until(() -> PagingStateHolder.getState().getSequence() == 3 && !((BaseActivity) special).isLoading());
			assertEquals(23, rows(special, R.id.healthspecial_list));

			// the article with its picture, kept under the URL's last segment
			((ListView) special.findViewById(R.id.healthspecial_list)).setSelection(0);
			host.idle();
			Activity news = Person.open(host, "冬季进补要适度");
			assertTrue(news instanceof LX_HealthZXNewsActivity);
			host.until(() -> Host.screen(news).contains("脾胃虚弱者宜清补"));
			assertTrue(Host.screen(news).contains("冬季进补要适度"));
			ImageView picture = news.findViewById(R.id.news_Image);
			host.until(() -> picture.getDrawable() instanceof BitmapDrawable);
			// The picture is stored as jkzx_101.png.
			assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("jkzx_101.png").exists());

			// the viewer finds the downloaded picture under the same name
			Activity viewer = host.open(SpaceImageDetailActivity.class, new Intent(news, SpaceImageDetailActivity.class)
					.putExtra(SpaceImageDetailActivity.FILEPATH, host.server.url() + "files/jkzx_101.png"));
			assertFalse(viewer.isFinishing());
			host.back();
			host.back();

			// an article gone from the server
			articles.remove(2);
			Activity gone = Person.open(host, "午睡多久最好");
			host.until(() -> "获取数据失败！".equals(Person.toast()));
			assertTrue(gone instanceof LX_HealthZXNewsActivity);
			host.back();
			host.back();

			// the categories come from the kept copy once they were fetched
			host.server.data("family").getAsJsonArray("classes").remove(0);
			assertTrue(CommonUtils.getPref("i_getHealthClassData").contains("养生保健"));
			host.back();
			Activity again = host.open(LX_HealthInformationActivity.class, null);
			// No wait is needed here: three rows come straight from the kept copy.
			assertEquals(3, rows(again, R.id.jkzx_list));
		}
	}
}
