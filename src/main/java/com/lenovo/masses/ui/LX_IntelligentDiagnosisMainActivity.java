/*
 * Shows a tappable body figure and a list of body parts, each of which leads to a symptom lookup.
 * initViews binds the views, then init fills the body-part list and, for a logged-in patient,
 * stores age and gender preferences. initDatas then picks the figure image and hot-area XML from
 * the gender preference and the UP flag. Tapping a list row opens the symptom list with that
 * part's name and ID. Hot-area taps go to mHandler, and the button, top-bar and rotate taps go to
 * listener classes that receive this activity.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.InteBodyPart;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.BodyPartAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.StreamUtils;
import com.lenovo.masses.view.HotClickView;
import com.lenovo.masses.view.SetingDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: LX_IntelligentDiagnosisMainActivity
 * @Description: 智能分诊人体部位List
 */

@SuppressLint("HandlerLeak")
public class LX_IntelligentDiagnosisMainActivity extends BaseActivity {
	private static final int CLICK_TYPE = 1;

	Button btnBody, btnList;
	ListView lvBodyParts;
	RelativeLayout llHotView;
	HotClickView mHotView;

	private List<InteBodyPart> listInteBodyPart = new ArrayList<InteBodyPart>();

	private BodyPartAdapter adapter;

	/**
	 * Static, so the figure last chosen by initDatas carries over to later instances of this
	 * activity; the defaults are the male upper figure.
	 */
	private static String imgUri = "man_body_up.png";
	private static String xmlUri = "men_up.xml";

	/**
	 * Selects the upper (true) or lower (false) figure files in initDatas.
	 */
	Boolean UP = true;

	boolean enableRefresh;

	private ImageView ivRotate;

	@Override
	protected void initViews() {
		setContentView(R.layout.intelligent_diagnosis_main_activity);

		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.getRightButton().setVisibility(View.VISIBLE);
		mTopBar.getRightButton().setBackgroundResource(R.drawable.setting_select);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("智能分诊");

		btnBody = (Button) findViewById(R.id.bodyBtn);
		btnList = (Button) findViewById(R.id.listBtn);

		lvBodyParts = (ListView) findViewById(R.id.bodyList);

		llHotView = (RelativeLayout) findViewById(R.id.llHotView);
		mHotView = (HotClickView) findViewById(R.id.bodyImg);
		ivRotate = (ImageView) findViewById(R.id.ivRotate);

		// init must run first, because initDatas reads the gender preference that init may have
		// just written.
		init();
		initDatas();
	}

	@Override
	protected void initEvents() {
		btnBody.setOnClickListener(new DiagnosisMainShowHotViewClickListener(this));
		btnList.setOnClickListener(new DiagnosisMainShowListClickListener(this));

		mTopBar.getRightButton().setOnClickListener(new DiagnosisMainDialogClickListener(this));
		mTopBar.getTitleView().setOnClickListener(new DiagnosisMainShowDialogClickListener(this));

		lvBodyParts.setOnItemClickListener(new BodyPartClickListener());

		ivRotate.setOnClickListener(new DiagnosisMainFlipClickListener(this));

	}

	/** 选择性别提示信息dialog */
	final void showDialog() {
		SetingDialog mSetingDialog = new SetingDialog(BaseActivity.currentActivity);
		mSetingDialog.show();
		mSetingDialog.setOnCancelListener(new DiagnosisMainCancelListener(this));
	}

	/**
	 * @Method: init
	 * @Description: 1.初始化性别、年龄
	 */
	private void init() {
		// The adapter wraps the same list instance that getBodyPartDateFinished fills, so
		// notifyDataSetChanged is enough to show new rows.
		adapter = new BodyPartAdapter(listInteBodyPart);
		lvBodyParts.setAdapter(adapter);

		getBodyPartDate();

		// With a logged-in patient, any stored age and gender are overwritten; otherwise earlier
		// preferences stay. BRXB "1" maps to "M" and every other value to "F".
		Boolean isLogined = HospitalDataStore.getPatient() != null ? true : false;

		if (isLogined) {
			String birthday = HospitalDataStore.getPatient().getCSRQ();
			// Stores the year difference from the birthday as text; for example, a difference of
			// 35 years is stored as "35".
			CommonUtils.putPref("age", CommonUtils.getYearDiff(birthday) + "");
			CommonUtils.putPref("gender",
					((HospitalDataStore.getPatient().getBRXB().equalsIgnoreCase("1")) ? "M" : "F"));
		}

	}

	/**
	 * @Method: initDatas
	 * @Description: 为热点图片设置引用文件
	 */
	final void initDatas() {
		InputStream resSource = null, xmlSource = null;
		String gender = CommonUtils.getPref("gender");

		if (gender.equalsIgnoreCase("F")) {
			if (UP) {
				imgUri = "women_body_up.png";
				xmlUri = "women_up.xml";
			} else {
				imgUri = "women_body_down.png";
				xmlUri = "women_down.xml";
			}
		} else if (gender.equalsIgnoreCase("M")) {
			if (UP) {
				imgUri = "man_body_up.png";
				xmlUri = "men_up.xml";
			} else {
				imgUri = "man_body_down.png";
				xmlUri = "men_down.xml";
			}
		} else {
			// Any gender value other than F or M falls back to the male upper figure and asks the
			// user to pick a gender.
			imgUri = "man_body_up.png";
			xmlUri = "men_up.xml";
			showDialog();
		}

		try {
			resSource = getResources().getAssets().open(imgUri);
			xmlSource = getResources().getAssets().open(xmlUri);
			// Both streams are closed in finally, so loadHotAreas must have read everything it
			// needs before it returns.
			mHotView.loadHotAreas(xmlSource, resSource, imgUri);
			// The click handler is attached only when both assets open and load; any exception
			// skips it and leaves the figure without a handler.
			mHotView.setClickHandler(mHandler);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(resSource);
			StreamUtils.closeQuietly(xmlSource);
		}

	}

	/**
	 * Receives hot-area taps once initDatas passes it to mHotView.
	 */
	@SuppressLint("HandlerLeak")
	protected Handler mHandler = new DiagnosisMainHotAreaHandler(this);

	private void getBodyPartDate() {
		// A cached JSON string in the "i_getBodyParts" preference avoids the network request; a
		// blank value triggers a background fetch instead.
		String pref = CommonUtils.getPref("i_getBodyParts");
		if (!CommonUtils.isBlank(pref)) {
			DiagnosisCache.setBodyParts(ResponseParser.parseInteBodyPartList(pref));
			// On the cached path, the completion method is called directly with a null message,
			// which it never reads.
			getBodyPartDateFinished(null);
		} else {
			showProgressDialog(R.string.ProgressDialog_string);
			// The first argument names the public callback getBodyPartDateFinished, which runs
			// when the background operation ends.
			ThreadMessage msg = ThreadMessage.createThreadMessage("getBodyPartDateFinished",
					OperateCode.i_getBodyParts);
			sendToBackgroud(msg);
		}
	}

	public void getBodyPartDateFinished(ThreadMessage msg) {
		hideProgressDialog();
		// Results are read from DiagnosisCache, not from the message, so both the cached path and
		// the background path end up here.
		List<InteBodyPart> listBodyPart = DiagnosisCache.getBodyParts();
		if (listBodyPart == null || listBodyPart.size() == 0) {
			CommonUtils.showToast("获取数据失败！", false);
			return;
		}

		// Appends without clearing, so each call adds its rows after any rows already shown.
		listInteBodyPart.addAll(listBodyPart);
		adapter.notifyDataSetChanged();
	}

	final class BodyPartClickListener implements AdapterView.OnItemClickListener {
		/** 点击人体部位，根据人体部位显示症状列表 */
		@Override
		public final void onItemClick(AdapterView<?> ListView, View view, int position, long id) {
			// Because the adapter shows listInteBodyPart directly, the clicked position indexes
			// straight into it.
			InteBodyPart ibp = listInteBodyPart.get(position);
			Bundle bundle = new Bundle();

			bundle.putString(LX_IntelligentDiagnosisSymptomListActivity.BODYPART_NAME, ibp.getBWMC());
			bundle.putString(LX_IntelligentDiagnosisSymptomListActivity.BODYPART_ID, ibp.getBWID());
			startCOActivity(LX_IntelligentDiagnosisSymptomListActivity.class, bundle);
		}
	}

}
