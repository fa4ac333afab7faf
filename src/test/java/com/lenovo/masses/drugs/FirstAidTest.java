/*
 * Exercises the first-aid section of the encyclopedia from the app's start under Robolectric. It
 * covers the order of the categories and the id each one passes, the main search and its
 * blank-word check, paging of a category's items, searching again from the result screen, and the
 * picture inside an item's text. Every test owns a Host that is closed at its end, and anything
 * loaded after a screen opens is awaited with host.until.
 */
package com.lenovo.masses.drugs;

import static com.lenovo.masses.Person.open;
import static com.lenovo.masses.Person.pullUp;
import static com.lenovo.masses.Person.rows;
import static com.lenovo.masses.Person.sees;
import static com.lenovo.masses.Person.toast;
import static com.lenovo.masses.drugs.Encyclopedia.search;
import static com.lenovo.masses.drugs.Encyclopedia.section;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_HealthJKBKFirstaidClassDetailTextActivity;
import com.lenovo.masses.ui.LX_HealthJKBKFirstaidSarchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First aid (急救库) of the health encyclopedia, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FirstAidTest {

	@Test
	public void categoriesInTheirOrderOpenTheirItems() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "急救库");
			sees(host, main, "中毒急救");
			String screen = Host.screen(main);
			// The order is checked pairwise by the positions of the names in the screen text: 外伤急救
			// before 意外伤害, and 急症处理 before 中毒急救.
			assertTrue(screen.indexOf("外伤急救") < screen.indexOf("意外伤害") && screen.indexOf("急症处理") < screen.indexOf("中毒急救"));
			Activity items = open(host, main, "意外伤害");
			// The category is passed to its item screen as the string extra ID, here "2".
			assertEquals("2", items.getIntent().getStringExtra("ID"));
			sees(host, items, "异物卡喉");
		}
	}

	@Test
	public void mainSearchOpensTheSearchAndRefusesABlankWord() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "急救库");
			// An empty word is refused with a toast, and peekNextStartedActivity returning null
			// shows that nothing was started.
			search(main, R.id.search_et, "");
			assertEquals("请输入查找关键字！", toast());
			assertNull(shadowOf(main).peekNextStartedActivity());
			search(main, R.id.search_et, "中毒 ");
			Activity found = host.follow();
			assertTrue(found instanceof LX_HealthJKBKFirstaidSarchActivity);
			// The trailing space of "中毒 " is trimmed before the word becomes the condition extra.
			assertEquals("中毒", found.getIntent().getStringExtra("condition"));
		}
	}

	@Test
	public void categoryItemsEndAtTheirLastPage() throws Exception {
		try (Host host = new Host()) {
			Activity items = open(host, section(host, "急救库"), "外伤急救");
			sees(host, items, "扭伤");
			assertEquals(4, rows(items));
			// The list holds only this category's 4 items, so an item of another category such as
			// 溺水 is absent.
			assertFalse(Host.screen(items).contains("溺水"));
			pullUp(host, items);
			// One page holds all 4 items, so pulling up gives the last-page toast without adding
			// rows.
			host.until(() -> "已经是最后一页！".equals(toast()));
			assertEquals(4, rows(items));
			Activity detail = open(host, items, "烧烫伤");
			sees(host, detail, "1. 立即用流动的冷水冲洗伤处15至30分钟。");
		}
	}

	@Test
	public void searchReplacesItsRowsAndHidesItsDialogWhenNothingMatches() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "急救库");
			search(main, R.id.search_et, "中");
			Activity found = host.follow();
			// Worked through: "中" matches 4 items, and searching "烫" on the same screen narrows
			// them to 1 row.
			host.until(() -> rows(found) == 4);
			search(found, R.id.search_et, "烫");
			host.until(() -> rows(found) == 1);
			search(found, R.id.search_et, "感冒");
			host.until(() -> "未找到相关记录！".equals(toast()));
			// A word with no match shows its toast and keeps the single row from the previous
			// search.
			assertEquals(1, rows(found));
			// isLoading being false after the failed search shows that the loading dialog was
			// closed.
			assertFalse(((BaseActivity) found).isLoading());
			assertTrue(open(host, found, "烧烫伤") instanceof LX_HealthJKBKFirstaidClassDetailTextActivity);
		}
	}

	@Test
	public void itemTextShowsItsPictureOnceDownloaded() throws Exception {
		try (Host host = new Host()) {
			Activity detail = open(host, open(host, section(host, "急救库"), "外伤急救"), "割伤出血");
			sees(host, detail, "1. 用干净的纱布或布块直接按压伤口止血。");
			TextView text = detail.findViewById(R.id.jkbk_firstaidclassdetailtext_tv);
			// The text is first shown without its picture, so the test waits for exactly one
			// ImageSpan whose drawable has reached level 1, the state it treats as downloaded.
			host.until(() -> {
				ImageSpan[] pictures = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
				return pictures.length == 1 && pictures[0].getDrawable().getLevel() == 1;
			});
		}
	}
}
