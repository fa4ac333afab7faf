/*
 * Does the same as FamilyHealth30DayClick for 7 days. It clears the cached DeviceStore detail,
 * sets dayData to "7" and calls setOpenWeb. It then highlights the 7-day button and resets the
 * 30-day button.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.domain.DevicesDetailAll;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮监听-查询7天数据
 *
 */
final class FamilyHealth7DayClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthActivity familyHealthActivity;
	
	FamilyHealth7DayClick(LX_FamilyHealthActivity familyHealthActivity) {
		/*.self instance.*/
		this.familyHealthActivity = familyHealthActivity;
	}
	
	public final void onClick(View v) {
		/*.缓存中移除设备数据.*/
		DeviceStore.setDetail((DevicesDetailAll) null);
		/*.标记查询日期为7.*/
		this.familyHealthActivity.dayData = "7";
		// dayData is assigned before setOpenWeb runs, so that call sees "7" and not the earlier
		// range.
		this.familyHealthActivity.setOpenWeb();
		/*.7日设置为选中,30日设置为未选中.*/
		this.familyHealthActivity.btn7day.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		this.familyHealthActivity.btn30day.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
	}
}
