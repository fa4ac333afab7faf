/*
 * Lists the doctors of one department. initViews reads the department id, the department name and
 * two theme strings from the intent and shows the name as the title. init then binds a
 * ChatDoctorAdapter and requests the doctors for that id in the background. getChatDoctorFinished,
 * named in the request, reads the result from ChatStore and adds it to the adapter's list.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ChatStore;
import com.lenovo.masses.domain.ChatDoctor;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.ChatDoctorAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ChatDoctorListActivity extends BaseActivity {
	private ListView lvChatDoctor;
	
	private ChatDoctorAdapter adapter;
	public static final String DEPARTMENT_NAME = "Name";
	public static final String DEPARTMENT_ID = "DM";
	public static final String THEME_BT = "THEME_BT";
	public static final String THEME_NR = "THEME_NR";
	
	private String depertmentId;
	/**
	 * Because it is static, depertmentName holds the value from the most recently created instance
	 * of this activity, at class level.
	 */
	public static String depertmentName;
	private String themeBT 		= "";
	private String themeNR 		= "";
	
	private List<ChatDoctor> listChatDoctor = new ArrayList<ChatDoctor>();
	
    @Override
	protected void initViews() {
		setContentView(R.layout.lx_aboutdoctorbykeshi_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		// The department id becomes the only parameter of the request sent in getChatDoctor.
		depertmentId = getIntent().getStringExtra(DEPARTMENT_ID);		
		depertmentName = getIntent().getStringExtra(DEPARTMENT_NAME);
		themeBT = getIntent().getStringExtra(THEME_BT);
		themeNR	= getIntent().getStringExtra(THEME_NR);
		mTopBar.setTitleText(depertmentName);
		
		lvChatDoctor = (ListView)findViewById(R.id.healthspecial_list);
		init();
	}

	@Override
	protected void initEvents() {
	}
	
	private void init(){
		// The adapter is bound before getChatDoctor is called, so the result handler always has an
		// adapter to notify; the theme strings pass straight through to it.
		adapter = new ChatDoctorAdapter(listChatDoctor,themeBT,themeNR);
		lvChatDoctor.setAdapter(adapter);
		getChatDoctor();
	}
	
	private void getChatDoctor(){
		showProgressDialog(R.string.ProgressDialog_string);
		
		ThreadMessage msg = ThreadMessage.createThreadMessage("getChatDoctorFinished", OperateCode.i_getChatDoctor);
		msg.setStringData1(depertmentId);
		sendToBackgroud(msg);
	}
	
	public void getChatDoctorFinished(ThreadMessage msg) { 
		hideProgressDialog();
		ChatDoctor doctorData = ChatStore.getChatDoctor();
		if(doctorData == null || doctorData.getData() == null || doctorData.getData().size() == 0){
			CommonUtils.showToast("找不到医生数据",false);
			return;
		}
		else{
			// Results are appended without clearing, which gives no duplicates only because the
			// list starts empty and init sends the request once per creation; missing or empty
			// data leaves the list empty after the toast.
			listChatDoctor.addAll(doctorData.getData());
			adapter.notifyDataSetChanged();
		}
	}
}
