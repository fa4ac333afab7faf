/*
 * Shows a chat friend's profile page with nickname, age, a sex-based icon and a health-index list,
 * plus controls for message notifications and leaving the friendship. initViews reads the HYHID
 * and PBAPP extras and draws the notification state from PBAPP. It then sends a background request
 * for patient info keyed by the logged-in patient's BRBH, and getUserInfoFinished fills the views
 * from ChatDataHolder. The other Finished handlers read their outcome from
 * UserSession.getReturnResult() and, on success, update local SQLite tables for the friend
 * identified by brbh and hyhid.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ChatDataHolder;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.ChatPatientInfo;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.ChatQtTable;
import com.lenovo.masses.ui.adapter.ChatJkzsAdapter;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 好友个人信息
 */

public class LX_ChatUserInfoActivity extends BaseActivity {
	private TextView tvNL;
	TextView tvYHNC;
	EditText edtYHNC;
	Button btnEdit;
	private ImageView ivIco;
	private ListView lvJKZS;
	private ChatJkzsAdapter adapterJKZS;
	private ChatPatientInfo patientInfo;
	private final String sfsl = "0";
	private LinearLayout llXXTX;//消息提醒
	private LinearLayout llTCHYH;//退出好友
	TextView tvNotifi;//消息是否提醒显示
	/**
	 * brbh is the logged-in patient's number from HospitalDataStore; together with hyhid it
	 * identifies the friend row in ChatFriendsTable.
	 */
	String brbh = "";
	String hyhid="";
	String pbapp="";
	/**
	 * Intent extra keys under which callers pass the friend id and the notification flag.
	 */
	public static final String HYHID = "HYHID";
	public static final String PBAPP = "PBAPP";

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_chat_userinfo_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.getRightView().setVisibility(View.GONE);
		mTopBar.setTitle("个人信息");
		mBottombar.setVisibility(View.GONE);
		hyhid = getIntent().getStringExtra(HYHID);
		pbapp = getIntent().getStringExtra(PBAPP);
		brbh=HospitalDataStore.getPatient().getBRBH();
		tvNL = (TextView) findViewById(R.id.tvNL);
		tvYHNC = (TextView) findViewById(R.id.tvYHNC);
		tvYHNC.setVisibility(View.VISIBLE);
		edtYHNC = (EditText) findViewById(R.id.edtYHNC);
		edtYHNC.setVisibility(View.GONE);
		btnEdit = (Button) findViewById(R.id.btnEdit);
		ivIco = (ImageView) findViewById(R.id.ivIco);
		lvJKZS = (ListView) findViewById(R.id.lvJKZS);
		llXXTX = (LinearLayout) findViewById(R.id.llXXTX);
		llTCHYH = (LinearLayout) findViewById(R.id.llTCHYH);
		tvNotifi = (TextView) findViewById(R.id.tvNotifi);
		// Any value other than "1" falls to the enabled branch, including an empty string.
		if(pbapp.equals("1")){//0提醒,1不提醒
			tvNotifi.setText(" 消息不提醒");
			tvNotifi.setTextColor(CommonUtils.getColor2(R.color.gray));
			CommonUtils.setDrawableLeft(R.drawable.ic_social_notifications_off, tvNotifi);
		}else{
			tvNotifi.setText(" 消息提醒");
			tvNotifi.setTextColor(CommonUtils.getColor2(R.color.white));
			CommonUtils.setDrawableLeft(
					R.drawable.ic_social_notifications_white_on, tvNotifi);
		}
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches the public handler getUserInfoFinished below, which hides the
		// progress dialog shown above.
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getUserInfoFinished", OperateCode.i_getPatientInfo);
		msg.setStringData1(brbh);
		sendToBackgroud(msg);
	}

	@Override
	protected void initEvents() {
		btnEdit.setOnClickListener(new ChatUserInfoEditListener(this));
		llXXTX.setOnClickListener(new ChatUserInfoNotifyListener(this));
		llTCHYH.setOnClickListener(new ChatUserInfoExitListener(this));
	}

	public void getUserInfoFinished(ThreadMessage message) {
		hideProgressDialog();
		// The result is read from ChatDataHolder rather than from the message; null is treated as
		// failure and the page closes.
		patientInfo = ChatDataHolder.getPatientInfo();
		boolean succ = patientInfo != null;
		if (!succ) {
			finish();
		} else {
			// The read-only label and the hidden editor are given the same nickname so they stay
			// in step; a blank nickname clears both.
			String yhnc = patientInfo.getPatientInfo().getNC();
			if (!CommonUtils.isBlank(yhnc)) {
				tvYHNC.setText(yhnc);
				edtYHNC.setText(yhnc);
			}else{
				tvYHNC.setText("");
				edtYHNC.setText("");
			}
			String nl = patientInfo.getPatientInfo().getNL();
			if (!CommonUtils.isBlank(nl)) {
				tvNL.setText(nl + "岁");
			}else{
				tvNL.setText("年龄保密");
			}
			// Any XB other than "男" shows the female icon.
			if (patientInfo.getPatientInfo().getXB().equals("男")) {
				ivIco.setImageResource(R.drawable.i_hzxx_man);
			} else {
				ivIco.setImageResource(R.drawable.i_hzxx_woman);
			}
			// 健康指数列表
			adapterJKZS = new ChatJkzsAdapter(
					patientInfo.getHealthDescList());
			lvJKZS.setAdapter(adapterJKZS);
			adapterJKZS.notifyDataSetChanged();
		}
	}

	//设定昵称
	public void setUserNCFinished(ThreadMessage message) {
		hideProgressDialog();		
		ReturnResult result = UserSession.getReturnResult();
		if (result != null && result.getHasError().equals("0")) {
			CommonUtils.showToast("设置成功!", false);
			// The new nickname is taken from the message's second string, stored on the cached
			// Patient, and the whole Patient is re-serialised with Gson into the "Patient"
			// preference.
			HospitalDataStore.getPatient().setBRNC(
					message.getStringData2());
			Patient patient = HospitalDataStore.getPatient();
			String json = new Gson().toJson(patient);
			CommonUtils.putPref("Patient", json);
		} else {
			CommonUtils.showToast("设置失败,请检查网络或重试！",
					false);
		}
	}

	//消息是否提醒
	public void setPBAPPFinished(ThreadMessage message) {
		hideProgressDialog();		
		ReturnResult result = UserSession.getReturnResult();
		// HasError "0" is the only success value; a null result also counts as failure.
		if (result != null && result.getHasError().equals("0")) {
			CommonUtils.showToast("设置成功!", false);
			PatientFriends patientFriends = new PatientFriends();
			patientFriends.setPBAPP(pbapp);
			ChatFriendsTable table = new ChatFriendsTable();
			// The local friend row is found by brbh, hyhid and "0", and its PBAPP is set to the
			// current pbapp value.
			patientFriends.setTabID(table.findTabId(brbh,hyhid,"0"));
			table.updatePbapp(patientFriends);
			table.close();
		} else {
			CommonUtils.showToast("设置失败,请检查网络或重试！",false);
			// On failure the field and label are put into the muted state, whatever state was
			// requested.
			pbapp="1";
			tvNotifi.setText(" 消息不提醒");
			tvNotifi.setTextColor(CommonUtils.getColor2(R.color.gray));
			CommonUtils.setDrawableLeft(R.drawable.ic_social_notifications_off, tvNotifi);
		}
	}
	
	//退出好友
	public void setExitPatientFriendsFinished(ThreadMessage message) {
		hideProgressDialog();		
		ReturnResult result = UserSession.getReturnResult();
		if (result != null && result.getHasError().equals("0")) {
			CommonUtils.showToast("退出成功", false);
			//Qt消息表删除
			ChatQtTable qttable = new ChatQtTable();
			qttable.deleteByField("HYHID", hyhid);
			qttable.close();
			//好友表删除
			ChatFriendsTable friendstable = new ChatFriendsTable();
			friendstable.deleteByIds(brbh,hyhid);
			friendstable.close();
			startCOActivity(LX_ChatRecordActivity.class);
		} else {
			CommonUtils.showToast("退出失败,请检查网络或重试！",false);
		}
	}

}
