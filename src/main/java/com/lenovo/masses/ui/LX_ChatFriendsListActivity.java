/*
 * Lists the patient-friend groups of one department. The intent supplies the department name, used
 * as the title, and its id, which is sent as the parameter of a background request.
 * getPatientFriendsByDepFinished reads the groups from ChatDataHolder and refills the list.
 * setApplyJoinGroupFinished reports the outcome of a join request from UserSession.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ChatDataHolder;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.PatientFriendsByDep;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.PatientFriendsByDepAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ChatFriendsListActivity extends BaseActivity {
	
	private ListView lvFriends;
	private PatientFriendsByDepAdapter adapter;
	/**
	 * These are the intent extra keys: BMMC carries the title text and BMID carries the id sent
	 * with the request.
	 */
	public static final String BMMC = "BMMC";
	public static final String BMID = "BMID";
	
	private String bmmc = "";
	private String bmid = "";
	private List<PatientFriendsByDep> listFriends = new ArrayList<PatientFriendsByDep>(); 
	
    @Override
	protected void initViews() {
		setContentView(R.layout.lx_aboutdoctorbykeshi_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		bmmc = getIntent().getStringExtra(BMMC);
		bmid = getIntent().getStringExtra(BMID);
		mTopBar.setTitleText(bmmc);
		
		lvFriends = (ListView)findViewById(R.id.healthspecial_list);
		
		// The adapter wraps listFriends directly, so changing that list and then notifying the
		// adapter is how the rows get updated.
		adapter = new PatientFriendsByDepAdapter(listFriends);
		lvFriends.setAdapter(adapter);
		
		getPatientFriendsByDep();
	}

	@Override
	protected void initEvents() {

	}
	
	private void getPatientFriendsByDep(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getPatientFriendsByDepFinished", OperateCode.i_getPatientFriendsByDep);
		msg.setStringData1(bmid);
		sendToBackgroud(msg);
	}
	
	public void getPatientFriendsByDepFinished(ThreadMessage msg){
		hideProgressDialog();
		List<PatientFriendsByDep> listFridensData = ChatDataHolder.getPatientFriends();
		
		// When there is no data, the toast is shown and the list stays as it was, which is empty
		// on the first load.
		if(listFridensData == null || listFridensData.size() == 0){
			CommonUtils.showToast("抱歉,找不到该科室的患友会数据!",false);
			return;
		}
		else{
			// Clearing before addAll makes the new rows replace the old ones rather than append to
			// them.
			listFriends.clear();
			listFriends.addAll(listFridensData);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	public void setApplyJoinGroupFinished(ThreadMessage msg){
		hideProgressDialog();
		ReturnResult result = UserSession.getReturnResult();
		// Only a non-null result with hasError equal to "0" counts as success; anything else takes
		// the failure branch.
		if(result != null && result.getHasError().equals("0")){
			CommonUtils.showToast("申请成功,请耐心等待医生审核!",true);
		}else {
			CommonUtils.showToast("申请失败,请检查网络或重试！",false);
			}
		}
}
