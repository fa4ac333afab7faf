/*
 * Shows a department list and lets the user search either patient-friend groups or doctors,
 * depending on whether the TYPE extra is "1" or "2". initViews reads the intent extras, binds the
 * department adapter and starts a background request. Each request is a ThreadMessage whose first
 * argument matches the name of a public ...Finished method here. That method hides the progress
 * dialog and reads the result from the static ChatStore or ChatDataHolder rather than from the
 * message. Search results replace the ListView's adapter, so one list view shows departments,
 * groups or doctors in turn.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ChatDataHolder;
import com.lenovo.masses.data.ChatStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.ChatDepartment;
import com.lenovo.masses.domain.ChatDoctor;
import com.lenovo.masses.domain.PatientFriendsByDep;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.ChatDepartmentAdapter;
import com.lenovo.masses.ui.adapter.ChatDoctorAdapter;
import com.lenovo.masses.ui.adapter.PatientFriendsByDepAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ChatDepartmentListActivity extends BaseActivity {

	private ListView lvDepartment;
	private LinearLayout llSearch;
	private Button btnSearch;
	
	/**
	 * type selects the mode: only "1" and "2" start a load, and for any other value the list keeps
	 * the empty department adapter with no title and no request.
	 */
	String type 		= "";
	/**
	 * themeBT and themeNR are used only by being passed through to ChatDoctorAdapter in mode "2".
	 */
	String themeBT 		= "";
	String themeNR 		= "";
	/**
	 * In mode "1", a non-blank docName becomes the initial search term and the department load is
	 * skipped.
	 */
	private String docName = "";
	public static final String THEME_BT = "THEME_BT";
	public static final String THEME_NR = "THEME_NR";
	public static final String TYPE = "TYPE";
	public static final String DOCNAME = "docName";
	List<ChatDepartment> listChatDepartment = new ArrayList<ChatDepartment>();
	private List<PatientFriendsByDep> listFriends = new ArrayList<PatientFriendsByDep>(); 
	private List<ChatDoctor> listDoctor = new ArrayList<ChatDoctor>(); 
	
	/**
	 * adapter is always bound in init, adapterDep is created only in mode "1" and adapterDoc only
	 * in mode "2", and a search handler swaps its adapter in, so each handler relies on its mode's
	 * adapter existing.
	 */
	private ChatDepartmentAdapter adapter;
	private PatientFriendsByDepAdapter adapterDep;
	private ChatDoctorAdapter adapterDoc;
	EditText edtSearch;
	
    @Override
	protected void initViews() {
		setContentView(R.layout.yuyue_department_class_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		themeBT = getIntent().getStringExtra(THEME_BT);
		themeNR	= getIntent().getStringExtra(THEME_NR);
		docName = getIntent().getStringExtra(DOCNAME);
		type = getIntent().getStringExtra(TYPE);
		
		lvDepartment = (ListView)findViewById(R.id.lvdepart_class1);
		llSearch	 = (LinearLayout)findViewById(R.id.llSearch);
		btnSearch	 = (Button)findViewById(R.id.btnSearch);
		edtSearch	 = (EditText)findViewById(R.id.edtSearch);
		llSearch.setVisibility(View.VISIBLE);
		// init runs before the mode branches so the list already has the department adapter when
		// any request result arrives.
		init();
		
		if(type.equals("1")){
			edtSearch.setHint("请输入患友会关键字");
			adapterDep = new PatientFriendsByDepAdapter(listFriends);
			
			if(!CommonUtils.isBlank(docName)){//传入名称时直接搜索相关的患友会
				mTopBar.setTitleText("患友会列表");
				edtSearch.setText(docName);
				searchPatientFriendsByDep(docName); 
			}else{
				mTopBar.setTitleText("科室列表");
				getChatDepartment();
			}
		}else if(type.equals("2")){
			mTopBar.setTitleText("科室列表");
			edtSearch.setHint("请输入医生姓名关键字");
			adapterDoc = new ChatDoctorAdapter(listDoctor,themeBT,themeNR);
			getChatDepartment();
		}
	}
	
	private void init(){
		adapter = new ChatDepartmentAdapter(listChatDepartment);
		lvDepartment.setAdapter(adapter);
	}
	

	@Override
	protected void initEvents() {
		lvDepartment.setOnItemClickListener(new ChatDepartmentItemClickListener(this));
		btnSearch.setOnClickListener(new DepartmentSearchClickListener(this));
		edtSearch.setOnEditorActionListener(new DepartmentSearchEditorListener(this));
	}
	
	/**
	 * The keyword travels as the message's first string, and searchPatientFriendsByDepFinished
	 * handles the answer.
	 */
	final void searchPatientFriendsByDep(String searchName){
		 showProgressDialog(R.string.ProgressDialog_string);
	     ThreadMessage msg = ThreadMessage.createThreadMessage("searchPatientFriendsByDepFinished", OperateCode.i_getSearchPatientFriends);
	     msg.setStringData1(searchName);
	     sendToBackgroud(msg);
	}
	
	public void searchPatientFriendsByDepFinished(ThreadMessage msg) { 
		hideProgressDialog();
		List<PatientFriendsByDep> listFridensData = ChatDataHolder.getPatientFriends();
		// On a null or empty result only the toast appears, and the list keeps whatever it showed
		// before.
		if(listFridensData == null || listFridensData.size() == 0){
			CommonUtils.showToast("抱歉,找不到搜索的患友会!",false);
			return;
		}
		else{
			// Clearing first makes a new search replace earlier results: a search returning 3
			// groups after one returning 5 leaves 3 rows, not 8.
			listFriends.clear();
			listFriends.addAll(listFridensData);
			// Setting adapterDep here switches the list from departments to groups, and adapterDep
			// is non-null only when type was "1".
			lvDepartment.setAdapter(adapterDep);
			adapterDep.notifyDataSetChanged();
		}
	}
	
	/**
	 * Doctor keyword search, whose result is read in getDoctorListByHZFinished from the same
	 * ChatStore doctor slot the doctor list screen uses.
	 */
	final void getDoctorListByHZ(String searchName){
		 showProgressDialog(R.string.ProgressDialog_string);
	     ThreadMessage msg = ThreadMessage.createThreadMessage("getDoctorListByHZFinished", OperateCode.i_getDoctorListByHZ);
	     msg.setStringData1(searchName);
	     sendToBackgroud(msg);
	}
	
	public void getDoctorListByHZFinished(ThreadMessage msg) { 
		hideProgressDialog();
		// Like the department callback, both the store object and its data are checked.
		ChatDoctor listDoctorData = ChatStore.getChatDoctor();
		if(listDoctorData == null || listDoctorData.getData() == null || listDoctorData.getData().size() == 0){
			CommonUtils.showToast("抱歉,找不到搜索的医生!",false);
			return;
		}
		else{
			listDoctor.clear();
			listDoctor.addAll(listDoctorData.getData());
			// adapterDoc, swapped in here, is created only in mode "2".
			lvDepartment.setAdapter(adapterDoc);
			adapterDoc.notifyDataSetChanged();
		}
	}
	
	public void setApplyJoinGroupFinished(ThreadMessage msg){
		hideProgressDialog();
		ReturnResult result = UserSession.getReturnResult();
		// Success requires a non-null result whose hasError is exactly "0"; any other string, or
		// no result, shows the failure toast.
		if(result != null && result.getHasError().equals("0")){
			CommonUtils.showToast("申请成功,请耐心等待医生审核!",true);
		}else {
			CommonUtils.showToast("申请失败,请检查网络或重试！",false);
		}
	}
	
	private void getChatDepartment(){
		showProgressDialog(R.string.ProgressDialog_string);
		// No string data is attached, so the department list is requested without any filter.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getChatDepartmentFinished", OperateCode.i_getChatDepartment);
		sendToBackgroud(msg);
	}
	
	public void getChatDepartmentFinished(ThreadMessage msg){
		hideProgressDialog();
		ChatDepartment departmentData = ChatStore.getChatDepartment();
		if(departmentData == null || departmentData.getData() == null || departmentData.getData().size() == 0){
			CommonUtils.showToast("找不到医生数据",false);
			return;
		}
		else{
			// Clearing before refilling keeps a repeated load from duplicating rows; the notify
			// goes to the department adapter, which is the one shown until a search swaps in
			// another.
			listChatDepartment.clear();
			listChatDepartment.addAll(departmentData.getData());
			adapter.notifyDataSetChanged();
		}
	}
}
