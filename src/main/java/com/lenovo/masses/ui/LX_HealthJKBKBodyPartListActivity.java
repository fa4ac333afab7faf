/*
 * Shows body parts and opens the disease list filtered by the tapped part. init binds the adapter
 * and sends a background request whose handler is getBodyPartDateFinished. That handler reads the
 * parts from DiagnosisCache, appends them and refreshes the list. The click handler gives the
 * disease list a TYPE of "bodyPart" together with the part's name and id, which is the branch
 * LX_HealthJKBKDiseaseListActivity.init looks for.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.domain.InteBodyPart;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.BodyPartAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序的逻辑及功能： 按部位查询 获取部位信息列表
 */
public class LX_HealthJKBKBodyPartListActivity extends BaseActivity {

	private ListView lvBodyPart;

	private List<InteBodyPart> listBodyPart = new ArrayList<InteBodyPart>();
	private BodyPartAdapter adapter;

	@Override
	protected void initViews() {

		setContentView(R.layout.lx_health_jkbk_bodypart_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("按部位查询");
		mBottombar.setVisibility(View.GONE);
		lvBodyPart = (ListView) findViewById(R.id.lvBodyPart);
		init();
	}

	@Override
	protected void initEvents() {
		lvBodyPart.setOnItemClickListener(new BodyPartItemClickListener());
	}

	private void init() {

		adapter = new BodyPartAdapter(listBodyPart);
		lvBodyPart.setAdapter(adapter);
		getBodyPartDate();
	}

	/**
	 * 获取部位信息列表
	 */
	private void getBodyPartDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getBodyPartDateFinished",
				OperateCode.i_getBodyParts);
		sendToBackgroud(msg);
	}

	/**
	 * The dialog is hidden first, so it closes on both the empty path and the filled path.
	 */
	public void getBodyPartDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		List<InteBodyPart> list = DiagnosisCache.getBodyParts();
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			listBodyPart.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取部位信息列表的点击事件
	 */
	final class BodyPartItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			InteBodyPart bp = listBodyPart.get(position);
			Bundle bundle = new Bundle();
			// Key and value must match what LX_HealthJKBKDiseaseListActivity.init reads: "type"
			// set to "bodyPart" selects its body-part branch, which then reads bodyPartName and
			// bodyPartId.
			bundle.putString(TYPE, "bodyPart");
			bundle.putString("bodyPartName", bp.getBWMC());
			bundle.putString("bodyPartId", bp.getBWID());
			startCOActivity(LX_HealthJKBKDiseaseListActivity.class, bundle);
		}

	}

	/**
	 * TYPE and BODY_PART hold the same strings as the literals used by the click handler, so a
	 * change must be made in both places.
	 */
	public static final String TYPE = "type";
	public static final String DEPERTMENT = "departmentNmae";
	public static final String BODY_PART = "bodyPart";
}
