/*
 * Manages the patient's delivery addresses: it lists them, opens the add screen from the bottom
 * button, and opens an address for editing when it is tapped. The list is fetched on every resume
 * by patient number (BRBH), and the reply handler replaces the list with the shared store's
 * contents. After a delete reply, the handler shows the result and, on success, fetches the list
 * again.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.MyAddress;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.MyAddressAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_MyDeliveryAddressActivity extends BaseActivity {
	
	private ListView lvAdvice;
	private MyAddressAdapter adapter;
	private List<MyAddress> listMyAddress = new ArrayList<MyAddress>();
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_mydeliveryaddress_list_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("管理收货地址");
		mBottombar.getActionButton().setText("新增收货地址");
		mBottombar.setButtonMode(1);
		lvAdvice = (ListView)findViewById(R.id.lvAddress);
		adapter = new MyAddressAdapter(listMyAddress);
		lvAdvice.setAdapter(adapter);
		// The progress dialog is shown once here; later fetches from onResume or after a delete
		// run without showing it, though each reply still hides it.
		showProgressDialog(R.string.ProgressDialog_string);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on each resume shows addresses added or changed on the add/edit screen.
		getAddressList();
	}
	
	@Override
	protected void initEvents() {
		mBottombar.getActionButton().setOnClickListener(new OpenAddAddressClickListener(this));
		lvAdvice.setOnItemClickListener(new AddressItemClickListener());
	}
	
	private void getAddressList() {
		ThreadMessage message = 
				ThreadMessage.createThreadMessage(
						"getAddressListFinished",
						OperateCode.i_getMyDeliveryAddress);
		message.setStringData1( HospitalDataStore.getPatient().getBRBH());
		sendToBackgroud(message);
	}
	
	@SuppressWarnings("unchecked")
	public void getAddressListFinished(ThreadMessage message) {
		hideProgressDialog();
		// Results come from the shared HospitalDataStore, which the service fills before calling
		// back.
		List<MyAddress> maList = HospitalDataStore.getAddresses();
		if (maList != null && maList.size() != 0) {
			listMyAddress.clear();
			listMyAddress.addAll(maList);
			adapter.notifyDataSetChanged();
		} else {
			// Unlike an empty reply on the other lists, this clears the rows, so a removed last
			// address is not still shown.
			listMyAddress.clear();
			adapter.notifyDataSetChanged();
			CommonUtils.showToast("暂无收货地址信息", false);
		}
	}
	
	/**
	 * Handles a delete reply: a result whose hasError is "0" counts as success and reloads the
	 * list; a missing result or any other value shows a failure toast.
	 */
	public void getDeletAddressFinished(ThreadMessage message) {
		hideProgressDialog();
		ReturnResult returnResult = UserSession.getReturnResult();
		if (returnResult != null && returnResult.getHasError().equals("0")) {
			CommonUtils.showToast("删除成功!", false);
			getAddressList();
		} else {
			CommonUtils.showToast("删除失败！请检查网络或重试！", false);
		}
	}
	
	// Item监听器
	final class AddressItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			MyAddress address = listMyAddress.get(position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", address);
			// The "MODIFY" type with the address under "data" makes the add screen edit this
			// address instead of creating a new one.
			bundle.putString("type", "MODIFY");
			startCOActivity(LX_AddAddressActivity.class,bundle);
		}

	}
}
