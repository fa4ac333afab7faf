/*
 * Lists all diseases sorted by HealthDiseaseComparator, with a SideBar for jumping by letter and a
 * floating hint for the touched letter. initViews adds the hint TextView directly to the
 * WindowManager, hands it to the SideBar and starts the background load; onDestroy removes the
 * hint again. The load callback reads DataHolder, then appends, sorts and refreshes, and only
 * after that attaches the SideBar to the list. A tap opens the disease detail screen with the
 * disease's id and name.
 */
package com.lenovo.masses.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthDisease;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.DiseaseAlphabetAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.HealthDiseaseComparator;
import com.lenovo.masses.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 程序的逻辑及功能： 按字母查询疾病信息   按字母排序 
 */
public class LX_HealthJKBKDiseaseByAlphabet_ListActivity extends BaseActivity {

	private ListView lvDisease;
	private SideBar indexBar;
	private TextView mDialogText;
	private WindowManager mWindowManager;

	private List<HealthDisease> listDisease = new ArrayList<HealthDisease>();

	private DiseaseAlphabetAdapter adapter;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_disease_alphabet_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("按字母查询");
		mBottombar.setVisibility(View.GONE);
		lvDisease = (ListView) findViewById(R.id.lvDisease);
		indexBar = (SideBar) findViewById(R.id.sideBar);
		// Inflated with a null parent because it goes into its own window, not into the activity's
		// layout.
		mDialogText = (TextView) LayoutInflater.from(this).inflate(R.layout.list_position, null);
		mDialogText.setVisibility(View.INVISIBLE);

		// 悬浮显示当前选中字母的提示框
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE keep the hint from taking touches or key input
		// away from the list beneath it, and TRANSLUCENT allows a see-through background.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		mWindowManager.addView(mDialogText, lp);
		indexBar.setHintView(mDialogText);

		init();
	}

	@Override
	protected void onDestroy() {
		// The hint was added to the WindowManager directly, so it must be removed here before the
		// activity is torn down. Otherwise its window outlives the activity.
		mWindowManager.removeView(mDialogText);
		super.onDestroy();
	}

	@Override
	protected void initEvents() {
		lvDisease.setOnItemClickListener(new AlphabetDiseaseItemClickListener());
	}

	private void init() {

		adapter = new DiseaseAlphabetAdapter(listDisease);
		lvDisease.setAdapter(adapter);
		getDiseaseByAlphabetDate();
	}

	private void getDiseaseByAlphabetDate() {
		showProgressDialog(R.string.ProgressDialog_string);

		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDiseaseByAlphabetDateFinished", OperateCode.i_getDiseaseByAlphabet);

		sendToBackgroud(msg);
	}

	/**
	 * 获取按字母排列疾病信息列表
	 */
	public void getDiseaseByAlphabetDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		List<HealthDisease> list = DataHolder.getDiseasesByAlphabet();
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			listDisease.addAll(list);
			// The whole list is sorted after appending, so rows from every load are in comparator
			// order before the adapter redraws.
			Collections.sort(listDisease, new HealthDiseaseComparator());
			adapter.notifyDataSetChanged();
			// The SideBar is attached to the list only once data is present. After a failed load
			// it is never attached.
			indexBar.setListView(lvDisease);
		}
	}

	/**
	 * 点击事件
	 */
	final class AlphabetDiseaseItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			HealthDisease disease = listDisease.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("diseaseID", disease.getJBID());
			bundle.putString("diseaseName",
					disease.getJBMC());
			startCOActivity(LX_IntelligentDiagnosisDiseaseDetailActivity.class, bundle);
		}
	}

}
