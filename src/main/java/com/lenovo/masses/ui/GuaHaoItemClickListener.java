/*
 * Fills the check-in form from a tapped frequent-patient row by copying that entry's name and
 * phone into the two EditTexts.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击常用就诊人信息事件
 */
final class GuaHaoItemClickListener implements AdapterView.OnItemClickListener {
	final LX_QiandaoLoadActivity activity;

	GuaHaoItemClickListener(LX_QiandaoLoadActivity activity) {
		this.activity = activity;
	}

	/**
	 * 响应点击事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes listCommGuaHao directly, so that list must stay in the same order as
		// the adapter's rows. Any text typed earlier is replaced.
		activity.etPatientName.setText(activity.listCommGuaHao.get(position).getName());
		activity.etPhoneNumber.setText(activity.listCommGuaHao.get(position).getPhone());
	}
}
