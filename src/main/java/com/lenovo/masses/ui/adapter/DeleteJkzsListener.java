/*
 * Handles a tap on a row's delete button by asking for confirmation first. Cancel only dismisses
 * the dialog, while confirm hands the record's ZSBH to ConfirmDeleteJkzsListener, which sends the
 * delete request.
 */
package com.lenovo.masses.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;

/**
  * 删除条目的监听函数，先弹出确认对话框
 */
final class DeleteJkzsListener implements View.OnClickListener {
    DeleteJkzsListener(ChatJkzsExpandAdapter adapter, int position) {
        this.outerAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
    	// The ZSBH is read from the list at tap time using the position the listener was built
    	// with. The confirm listener then holds that string, so later list changes do not alter
    	// which record the dialog deletes.
    	String zsbh = this.outerAdapter.getItemAt(this.position).getZSBH();
    	
		new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("提示").setMessage("确定删除吗？")
		.setNegativeButton("取消", new CancelDeleteJkzsListener(outerAdapter))
		.setPositiveButton("确定", new ConfirmDeleteJkzsListener(outerAdapter,zsbh)).show();
    }

    final ChatJkzsExpandAdapter outerAdapter;
    private final int position;
}
