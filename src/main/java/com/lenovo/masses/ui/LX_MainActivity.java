/*
 * Sets up the home screen in initViews: an ad gallery with dot indicators, a four-column grid of
 * the twelve outpatient modules built from icoId and mainName, and a second pager page taken from
 * an activity started through a LocalActivityManager. It then loads ads and asks the background
 * worker for hospital news and an update check, and each reply returns to the *Finished method
 * named in its request. Resume, pause, stop and destroy are passed on to the page manager. The
 * shake detector is registered only while the screen is resumed, and the back key asks before
 * leaving.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.data.ConsumptionHolder;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.domain.MainAd;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.publics.update.AppUpdater;
import com.lenovo.masses.ui.adapter.MainAdAdapter;
import com.lenovo.masses.ui.adapter.MainModuleAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.ShakeDetector;
import com.lenovo.masses.view.GuideGallery;
import com.lenovo.masses.view.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: ad carousel, hospital news ticker and two pages of module tiles. Page 0 holds the
 * outpatient tiles built here; page 1 is LX_MainZYActivity (inpatient tiles) hosted in the pager.
 */
public class LX_MainActivity extends BaseActivity {

	/**
	 * Matched by index with mainName; MainModuleClickListener opens a module by its icon id.
	 */
	private int icoId[] = new int[] { R.drawable.index_znfz_normal,
			R.drawable.index_sjyy_normal, R.drawable.index_qbgd_normal,
			R.drawable.index_xfjl_normal, R.drawable.index_qd_normal,
			R.drawable.index_wdzljl_normal, R.drawable.index_jkbk_normal,
			R.drawable.index_jtjk_normal, R.drawable.index_yhgt_normal,
			R.drawable.index_yydh_normal, R.drawable.index_yydt_normal,
			R.drawable.index_ksjs_normal };

	/**
	 * The loop in initViews runs over mainName's length and indexes icoId with the same number, so
	 * both arrays must keep the same length and order.
	 */
	private String mainName[] = new String[] { "智能辅诊", "手机预约", "取报告", "消费记录",
			"签到", "我的记录", "健康宝库", "家庭健康", "沟通记录", "医院导航", "医院动态", "科室介绍" };

	int positionAd;
	GuideGallery adGallery;
	List<MainAd> listMainAd = new ArrayList<MainAd>();
	/**
	 * It starts empty so that nothing sees dots before showAds runs; showAds replaces it with one
	 * dot per ad.
	 */
	ImageView[] tips = new ImageView[0];
	ViewPager pager;
	/**
	 * Filled once by getHospitalDynamicFinished in the same order as the ticker titles, so index i
	 * here belongs to ticker title i.
	 */
	List<HospitalDynamic> newslist = new ArrayList<HospitalDynamic>();
	ScrollTextView scrollText;

	private MainAdAdapter adAdapter;
	private LinearLayout viewGroupAD;
	private View btnSide;
	/** Re-posts itself every 3 s once started, so it is started only once. */
	private AdCarouselHandler adHandler = new AdCarouselHandler(this);
	/**
	 * The detector only listens between onResume, which registers it, and onPause, which
	 * unregisters it.
	 */
	private ShakeDetector shakeDetector = new ShakeDetector(this);
	private LocalActivityManager pageManager;

	@Override
	protected void initViews() {
		setContentView(R.layout.lh_mainactivity);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		adGallery = (GuideGallery) findViewById(R.id.adGallery);
		viewGroupAD = (LinearLayout) findViewById(R.id.viewGroupAD);
		scrollText = (ScrollTextView) findViewById(R.id.mutil_text_layout);
		pager = (ViewPager) findViewById(R.id.viewpage);
		btnSide = findViewById(R.id.btnSide);
		adAdapter = new MainAdAdapter(listMainAd);
		adGallery.setAdapter(adAdapter);

		View mzPage = CommonUtils.inflateView(R.layout.lx_main_mz_view);
		GridView gvMain = (GridView) mzPage.findViewById(R.id.gvMain);
		gvMain.setNumColumns(4);
		List<MainModule> listMain = new ArrayList<MainModule>();
		// With 12 modules and 4 columns the grid has 3 rows.
		for (int i = 0; i < mainName.length; i++) {
			MainModule m = new MainModule();
			m.setImageId(icoId[i]);
			m.setName(mainName[i]);
			listMain.add(m);
		}
		gvMain.setAdapter(new MainModuleAdapter(listMain));

		// The true flag puts the manager in single mode, where it keeps one hosted activity at a
		// time.
		pageManager = new LocalActivityManager(this, true);
		// dispatchCreate must run before startActivity so the hosted activity can be created; null
		// means no saved state is restored.
		pageManager.dispatchCreate(null);
		// getDecorView gives the hosted activity's whole window view, which becomes page 1 of the
		// pager.
		View zyPage = pageManager.startActivity("ZY",
				new Intent(this, LX_MainZYActivity.class)).getDecorView();
		// The hosted page made itself the current activity; dialogs need this window.
		currentActivity = this;
		// The argument order fixes the page order: mzPage is index 0 and zyPage is index 1.
		pager.setAdapter(new ModulePagerAdapter(mzPage, zyPage));

		loadAds();
		// The shared paging state is reset to sequence 0 before the news request is queued.
		PagingState page = new PagingState();
		page.setSequence(0);
		PagingStateHolder.setState(page);
		sendToBackgroud(ThreadMessage.createThreadMessage("getHospitalDynamicFinished",
				OperateCode.i_getHospitalDynamic));
		sendToBackgroud(ThreadMessage.createThreadMessage("getUpdateFinished",
				OperateCode.i_UpdateURL));
	}

	@Override
	protected void initEvents() {
		adGallery.setOnItemSelectedListener(new AdPageChangeListener(this));
		adGallery.setOnItemClickListener(new AdItemClickListener(this));
		btnSide.setOnClickListener(new BroadSideDialogOpenClickListener(this));
		findViewById(R.id.llSide).setOnClickListener(new BroadSideDialogShowClickListener(this));
		findViewById(R.id.btnMainSearch).setOnClickListener(new OpenSearchClickListener(this));
		findViewById(R.id.llCode).setOnClickListener(new OpenScanClickListener(this));
		findViewById(R.id.ivGY).setOnClickListener(new OpenAboutClickListener(this));
		scrollText.setOnClickListener(new OpenNewsDetailClickListener(this));
		findViewById(R.id.tvMZ).setOnClickListener(new ShowFirstPageClickListener(this));
		findViewById(R.id.tvZY).setOnClickListener(new ShowSecondPageClickListener(this));
		// The shake callback is set here, but it can only fire while the detector is registered in
		// onResume.
		shakeDetector.setListener(new SignInCallback(this));
	}

	/**
	 * Ads held in the session, else the cached reply text, else asked from the server.
	 */
	private void loadAds() {
		List<MainAd> ads = UserSession.getMainAds();
		String cached = CommonUtils.getPref(OperateCode.i_getXWGG.name());
		// Cached text is used only when the session has no list, and a blank string counts as
		// absent.
		if (ads == null && !CommonUtils.isBlank(cached)) {
			ads = ResponseParser.parseMainAdList(cached);
		}
		// If parsing the cache also gives null, the server is asked. For example, on a first start
		// with neither a session list nor cached text, only the request path is left.
		if (ads != null) {
			showAds(ads);
		} else {
			sendToBackgroud(ThreadMessage.createThreadMessage("getMainAdFinished",
					OperateCode.i_getXWGG));
		}
	}

	/**
	 * Reads the ads from the session rather than from the message; if the session still has none,
	 * the screen stays as it was.
	 */
	public void getMainAdFinished(ThreadMessage message) {
		if (UserSession.getMainAds() != null) {
			showAds(UserSession.getMainAds());
		}
	}

	/** Fills the gallery, makes one dot per ad (the first focused) and starts the carousel. */
	private void showAds(List<MainAd> ads) {
		// The same list object that was given to the adapter in initViews is cleared and refilled
		// here, never replaced.
		listMainAd.clear();
		listMainAd.addAll(ads);
		adAdapter.notifyDataSetChanged();
		// Old dots are removed first so that a second call does not leave extra indicators behind.
		viewGroupAD.removeAllViews();
		tips = new ImageView[ads.size()];
		for (int i = 0; i < tips.length; i++) {
			tips[i] = new ImageView(this);
			tips[i].setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused
					: R.drawable.page_indicator_unfocused);
			viewGroupAD.addView(tips[i]);
		}
		// For example, with 3 ads the first call queues message 1 for 3000 ms later, and a later
		// call finds it pending and queues nothing. With no ads the carousel does not start.
		if (tips.length > 0 && !adHandler.hasMessages(1)) {
			adHandler.sendEmptyMessageDelayed(1, 3000);
		}
	}

	public void getHospitalDynamicFinished(ThreadMessage message) {
		List<HospitalDynamic> list = AppDataStore.getHospitalDynamics();
		// setTexts needs at least one title and starts its own cycle, so it runs once.
		if (newslist.isEmpty() && list != null && !list.isEmpty()) {
			newslist.addAll(list);
			String[] titles = new String[list.size()];
			for (int i = 0; i < titles.length; i++) {
				titles[i] = list.get(i).getBT();
			}
			scrollText.setTexts(titles);
		}
	}

	public void getUpdateFinished(ThreadMessage message) {
		new AppUpdater().checkUpdate();
	}

	public void getConsumptionFinished(ThreadMessage message) {
		hideProgressDialog();
		// A null record in the holder means the lookup found nothing, so the consumption screen
		// opens only when a record is present.
		if (ConsumptionHolder.getConsumption() == null) {
			CommonUtils.showToast("找不到相关的消费记录!", false);
		} else {
			startCOActivity(LX_ConsumptionActivity.class);
		}
	}

	/** The side button shows whether a patient is logged in. */
	public void setSideBackGround(ThreadMessage message) {
		// onResume calls this with null, so the message argument must not be read here.
		btnSide.setBackgroundResource(HospitalDataStore.getPatient() != null ? R.drawable.i_loginin
				: R.drawable.i_nologin);
	}

	/** Scan result (request 0): a web address opens in the web page, other text is shown. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is only read for request 0 with RESULT_OK, the case in which CaptureActivity puts
		// the extra "result".
		if (requestCode == 0 && resultCode == RESULT_OK) {
			String code = data.getExtras().getString("result");
			// Any text starting with "http", including "https", opens in LX_WebViewActivity; other
			// text, such as a product number, is shown as a toast.
			if (code != null && code.startsWith("http")) {
				startCOActivity(LX_WebViewActivity.class, "WEB_HTTP_URL", code);
			} else {
				CommonUtils.showToast(code, false);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			StopServiceDialogListener listener = new StopServiceDialogListener(this);
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要退出吗？")
					.setPositiveButton("确定", listener).setNegativeButton("取消", listener).show();
			// Returning true consumes the back key, so the default handling does not finish the
			// activity; leaving goes only through the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageManager.dispatchResume();
		// Set after dispatchResume so that this window, not the hosted page, is current for
		// dialogs.
		currentActivity = this;
		shakeDetector.register();
		// Refreshes the login icon each time the screen comes back, for example after a login on
		// another screen.
		setSideBackGround(null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the hosted page whether it is going away for good.
		pageManager.dispatchPause(isFinishing());
		shakeDetector.unregister();
	}

	@Override
	protected void onStop() {
		super.onStop();
		pageManager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		// Pending carousel messages are removed first so that the handler stops posting once the
		// screen is gone.
		adHandler.removeMessages(1);
		pageManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	/** The pager's two fixed pages. */
	static final class ModulePagerAdapter extends PagerAdapter {
		private final View[] pages;

		ModulePagerAdapter(View... pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// This works because instantiateItem returns the page view itself as the key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages[position]);
			return pages[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached, so the same instance can be added again when the page
			// comes back into range.
			container.removeView((View) object);
		}
	}
}
