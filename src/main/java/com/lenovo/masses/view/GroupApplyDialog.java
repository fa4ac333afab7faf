/*
 * A cancelable, centered, wrap-content dialog that lists GroupApply items through a
 * GroupApplyAdapter. The dialog keeps its own list, which it hands to the adapter, so callers can
 * replace what is shown by calling updateList. It attaches to BaseActivity.currentActivity, so
 * that static field must be set before construction.
 */
package com.lenovo.masses.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.GroupApply;
import com.lenovo.masses.ui.adapter.GroupApplyAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyDialog extends Dialog {
	GroupApplyDialog currentDialog = this;
	
	private ListView lvGroupApply;
	private List<GroupApply> listGroupApply;
	private GroupApplyAdapter adapter;
	
	private TextView tvTitle;
	
	public GroupApplyDialog(List<GroupApply> list) {
		super(BaseActivity.currentActivity);
		this.setContentView(R.layout.lx_groupapply_view);
		
		// 窗口设置
		Window window = this.getWindow();
	
		//透明背景
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		WindowManager.LayoutParams wl = window.getAttributes();		
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		
		
		// Both the back key and taps outside the window close the dialog.
		currentDialog.setCancelable(true);
		currentDialog.setCanceledOnTouchOutside(true);
		

		lvGroupApply = (ListView) findViewById(R.id.lvGroupApply);
		
		lvGroupApply.setDividerHeight(0);
	
		// Items are copied into a list owned by the dialog, so later changes to the caller's list
		// do not reach the adapter until updateList is called.
		listGroupApply = new ArrayList<GroupApply>();		
		listGroupApply.clear();
		listGroupApply.addAll(list);
		
		adapter = new GroupApplyAdapter(listGroupApply);		
		lvGroupApply.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		// Tapping the title passes this dialog to GroupApplyCancelListener.
		tvTitle.setOnClickListener(new GroupApplyCancelListener(this));

	}
	
	/**
	 * Refills the same list object that was given to the adapter and then notifies it. Clearing
	 * first stops old rows from piling up, and an empty list leaves the dialog showing no rows.
	 */
	public void updateList(List<GroupApply> list) {
		listGroupApply.clear();
		listGroupApply.addAll(list);
		
		adapter.notifyDataSetChanged();		
	}
	
	
}
