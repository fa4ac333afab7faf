/*
 * Lets the user add a delivery address or, when the "type" extra is "MODIFY", edit the MyAddress
 * passed as the serializable "data" extra, with the fields prefilled and the screen retitled. The
 * save button's listener receives this activity. getaddaddress sends the patient's BRBH with the
 * name, address and phone, while geteditaddress sends the name, address, phone and the record's
 * JLID. Both callbacks read UserSession.getReturnResult() and close the screen only when HasError
 * is "0"; otherwise they show a failure toast and stay.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.MyAddress;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 新增收货地址
 */
public class LX_AddAddressActivity extends BaseActivity {
	private Button btnAdd;
	public static final String Data = "data";
	public static final String TYPE = "type";
	String type;
	EditText edtAddress, edtName, edtPhone;
	private MyAddress myAddress;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_addmydeliveryaddress_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitleText("新增收货地址");
		type =this.getIntent().getStringExtra(TYPE);
		myAddress=(MyAddress)this.getIntent().getSerializableExtra(Data);
		edtName = (EditText) this.findViewById(R.id.edtName);
		edtPhone = (EditText) this.findViewById(R.id.edtPhone);
		edtAddress = (EditText) this.findViewById(R.id.edtAddress);
		btnAdd = (Button) this.findViewById(R.id.btnAdd);
		// Only the exact string "MODIFY" switches to edit mode; any other value leaves the empty
		// add form.
		if(type.equals("MODIFY")){
			updata();
		}
	}

	@Override
	protected void initEvents() {
		btnAdd.setOnClickListener(new AddressSaveClickListener(this));
	}

	final void getaddaddress() {
		this.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getaddaddressFinished", OperateCode.i_getAddAddress);
		// Slot 1 holds the patient number and slots 2 to 4 hold name, address and phone, an order
		// that differs from the edit request.
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		// Inputs are trimmed and sent as they are; no empty-field check happens in this method.
		message.setStringData2(edtName.getText().toString().trim());
		message.setStringData3(edtAddress.getText().toString().trim());
		message.setStringData4(edtPhone.getText().toString().trim());
		this.sendToBackgroud(message);
	}
	
	public void getaddaddressFinished(ThreadMessage message) {
		this.hideProgressDialog();
		ReturnResult ret= UserSession.getReturnResult();
		// A null result, or any HasError value other than "0", counts as failure, and the screen
		// stays open so the user can retry.
		if(ret==null||!ret.getHasError().equals("0")){
			CommonUtils.showToast("添加失败！请检查网络或重试！",false);
			return;
		}
		CommonUtils.showToast("添加成功!",false);
		finish();
	}
	
	final void geteditaddress() {
		this.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"geteditaddressFinished", OperateCode.i_getEditAddress);
		// Here slots 1 to 3 hold name, address and phone, and slot 4 holds the record's JLID, so
		// the order must match what the i_getEditAddress handler reads.
		message.setStringData1(edtName.getText().toString().trim());
		message.setStringData2(edtAddress.getText().toString().trim());
		message.setStringData3(edtPhone.getText().toString().trim());
		message.setStringData4(myAddress.getJLID());
		this.sendToBackgroud(message);
	}
	
	public void geteditaddressFinished(ThreadMessage message) {
		this.hideProgressDialog();
		ReturnResult ret= UserSession.getReturnResult();
		if(ret==null||!ret.getHasError().equals("0")){
			CommonUtils.showToast("修改失败！请检查网络或重试！",false);
			return;
		}
		CommonUtils.showToast("修改成功!",false);
		finish();
	}
	
	private void updata(){
		// Copies the passed address into the three fields so that saving in edit mode sends the
		// unchanged values unless the user edits them.
		edtName.setText(myAddress.getSHRXM());
		edtPhone.setText(myAddress.getLXDH());
		edtAddress.setText(myAddress.getLXDZ());
		mTopBar.setTitleText("修改收货地址");
	}

}
