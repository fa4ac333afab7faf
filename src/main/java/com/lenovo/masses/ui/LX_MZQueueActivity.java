/*
 * Shows the waiting queue for one doctor schedule in a two-column grid. The schedule id and doctor
 * name arrive as PBID and YSXM intent extras. getPBYYPD sends the id in the background, and
 * getPBYYPDFinished reads the answer from HospitalDataStore. onResume posts QueueRefreshRunnable
 * after 10 s and onPause removes it, so no refresh runs while the screen is hidden.
 */
package com.lenovo.masses.ui;

import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.MZQueue;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.MZQueueAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排队候诊
 */
public class LX_MZQueueActivity extends BaseActivity {
	private String pbid = "";
	private String ysxm = "";
	private TextView doctorIntrodution, tvworkDate;
	private GridView gvQueue;
	private List<MZQueue> listMZQueue = new ArrayList<MZQueue>();
	private MZQueueAdapter adapter;
	public static final String PBID = "PBID";
	public static final String YSXM = "YSXM";
	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initEvents() {
		// All view setup is done here because initViews is left empty.
		setContentView(R.layout.yuyue_doctor_arrange_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		pbid = getIntent().getStringExtra(PBID);
		ysxm = getIntent().getStringExtra(YSXM);
		mTopBar.setTitle("排队候诊");
		
		gvQueue = (GridView) findViewById(R.id.gvDoctorArrange);
		gvQueue.setNumColumns(2);
		adapter = new MZQueueAdapter(listMZQueue);
		gvQueue.setAdapter(adapter);
		
		doctorIntrodution = (TextView) findViewById(R.id.doctorIntrodution);
		doctorIntrodution.setText(ysxm
				+ " 医生的排队候诊详情,本页面的候诊情况每10秒钟刷新一次!");
		tvworkDate = (TextView) findViewById(R.id.tvworkDate);
		tvworkDate.setText("候诊情况");
		// The first load shows a progress dialog; the flag lets later refreshes skip it.
		getPBYYPD(true);
	}
	
	Handler handler = new Handler();
	/**
	 * Posted by onResume and removed by onPause through this handler.
	 */
	Runnable runnable = new QueueRefreshRunnable(this);

	/**
	 * 获取候诊排队信息
	 */
	final void getPBYYPD(boolean showProgress) {
		if(showProgress){
			showProgressDialog(R.string.ProgressDialog_string);
		}
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getPBYYPDFinished", OperateCode.i_getPBYYPD);
		msg.setStringData1(pbid);					
		sendToBackgroud(msg);
	}

	public void getPBYYPDFinished(ThreadMessage message) {
		hideProgressDialog();
		List<MZQueue> plist = HospitalDataStore.getOutpatientQueues();
		// An empty answer keeps the grid's earlier rows and only shows a toast.
		if (plist == null || plist.size() == 0) {
			CommonUtils.showToast("抱歉,暂时找不到候诊数据!", false);
		} else {
			listMZQueue.clear();
			listMZQueue.addAll(plist);
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Only one delayed post is made per resume.
		handler.postDelayed(runnable, 10000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing the callback stops a pending refresh from running after the screen leaves the
		// foreground.
		handler.removeCallbacks(runnable);
	}
}
