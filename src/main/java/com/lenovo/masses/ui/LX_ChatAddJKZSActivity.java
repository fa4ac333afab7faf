/*
 * Creates, edits, views or deletes one JKZS entry: a blank ZSBH extra means a new entry, while a
 * present one fills the fields and shows the delete and consult actions. ISEDIT false turns an
 * existing entry read-only and blocks deletion. Save and delete requests go to the background, and
 * their results are read from UserSession; success finishes the screen, while failure keeps it
 * open with a toast.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

public class LX_ChatAddJKZSActivity extends BaseActivity {

	public static final String ZSBH = "ZSBH";
	public static final String ZT = "ZT";
	public static final String NR = "NR";
	/**
	 * The extra's key string is "SFEDIT"; callers must use this constant for the flag to arrive.
	 */
	public static final String ISEDIT = "SFEDIT";
	EditText edtTitle;
	EditText edtContent;
	private Button btnSave;
	String zsbh = "";
	String zt = "";
	String nr = "";
	private LinearLayout llaction;
	private LinearLayout llDelete;
	private LinearLayout llConsult;
	/**
	 * Defaults to true when the extra is absent, so only an explicit false locks an entry.
	 */
	private Boolean isEdit = true;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_chat_jkzs_add_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		zsbh = getIntent().getStringExtra(ZSBH);
		zt = getIntent().getStringExtra(ZT);
		nr = getIntent().getStringExtra(NR);
		isEdit = getIntent().getBooleanExtra(ISEDIT, true);
		edtTitle = (EditText) findViewById(R.id.edtTitle);
		edtContent = (EditText) findViewById(R.id.edtContent);
		btnSave = (Button) findViewById(R.id.btnSave);
		llaction = (LinearLayout) findViewById(R.id.llaction);
		llDelete = (LinearLayout) findViewById(R.id.llDelete);
		llConsult = (LinearLayout) findViewById(R.id.llConsult);
		if (CommonUtils.isBlank(zsbh)) {
			mTopBar.setTitle("新增自述");
			llaction.setVisibility(View.GONE);
		} else {
			mTopBar.setTitle("编辑自述");
			llaction.setVisibility(View.VISIBLE);
			edtTitle.setText(zt);
			edtContent.setText(nr);
			// Read-only view: both fields are disabled and save is hidden, but the delete and
			// consult actions stay visible.
			if(!isEdit)
			{
				edtTitle.setEnabled(false);
				edtContent.setEnabled(false);
				btnSave.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A new entry is sent with id "0", an existing one with its ZSBH; the callback name matches
	 * setAddJKZSFinished.
	 */
	final void setAddJKZS(String title, String content) {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("setAddJKZSFinished", OperateCode.i_setAddJKZS);
		if (CommonUtils.isBlank(zsbh)) {
			msg.setStringData1("0");
		} else {
			msg.setStringData1(zsbh);
		}
		msg.setStringData2(title);
		msg.setStringData3(content);
		sendToBackgroud(msg);
	}

	public void setAddJKZSFinished(ThreadMessage response) {
		hideProgressDialog();
		// A null result or any HasError other than "0" counts as failure and leaves the screen
		// open for a retry.
		ReturnResult result = UserSession.getReturnResult();
		if (result == null || !result.getHasError().equals("0")) {
			CommonUtils.showToast("保存失败,请检查网络或重试！", false);
			return;
		}
		CommonUtils.showToast("保存成功!", false);
		finish();
	}

	@Override
	protected void initEvents() {
		btnSave.setOnClickListener(new AddJKZSSubmitListener(this));
		llDelete.setOnClickListener(new DelJKZSClickListener(this));
		llConsult.setOnClickListener(new OpenDepartmentListListener(this));
	}

	/**
	 * Read-only entries are refused before any dialog; otherwise the confirm button's listener
	 * carries out the deletion.
	 */
	final void delJKZSByZSBH() {
		if (!isEdit) {
			CommonUtils.showToast("此记录不能删除!", false);
			return;
		}
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除吗？")
				.setNegativeButton("取消", new CancelDialogListener(this))
				.setPositiveButton("确定", new DelJKZSConfirmListener(this)).show();

	}

	public void delJKZSByZSBHFinished(ThreadMessage response) {
		hideProgressDialog();
		// Same result rule as saving: only HasError "0" closes the screen.
		ReturnResult result = UserSession.getReturnResult();
		if (result == null || !result.getHasError().equals("0")) {
			CommonUtils.showToast("删除失败,请检查网络或重试！", false);
			return;
		}
		CommonUtils.showToast("删除成功!", false);
		finish();
	}
}
