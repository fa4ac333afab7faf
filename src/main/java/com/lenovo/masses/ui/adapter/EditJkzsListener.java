/*
 * Handles the edit button of an expanded record. It opens the add/edit screen with the record's
 * ZSBH, ZT and NR. It also sends SFEDIT, which tells that screen whether the record may be edited,
 * based on the tapped view's visibility.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_ChatAddJKZSActivity;

/**
  * 编辑条目的监听函数
 */
final class EditJkzsListener implements View.OnClickListener {
    EditJkzsListener(ChatJkzsExpandAdapter adapter, int position) {
        this.outerAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
    	Bundle arguments = new Bundle();
		// Each field is read from the adapter at tap time, using the position captured when the
		// row was bound.
		arguments.putString("ZSBH", this.outerAdapter.getItemAt(this.position).getZSBH());
		arguments.putString("ZT", this.outerAdapter.getItemAt(this.position).getZT());
		arguments.putString("NR", this.outerAdapter.getItemAt(this.position).getNR());
		// 4 is View.INVISIBLE. SFEDIT is false when the clicked row's edit area is hidden.
		if(view.getVisibility()==4){
			arguments.putBoolean("SFEDIT", false);
		}else{
			arguments.putBoolean("SFEDIT", true);
		}
		BaseActivity.currentActivity.startCOActivity(LX_ChatAddJKZSActivity.class, arguments);
    }

    final ChatJkzsExpandAdapter outerAdapter;
    private final int position;
}
