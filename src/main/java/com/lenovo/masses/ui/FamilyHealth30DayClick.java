/*
 * Switches the family health view to 30 days. It clears the cached DeviceStore detail, sets
 * dayData to "30" and calls setOpenWeb. It then highlights the 30-day button and resets the 7-day
 * button.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.domain.DevicesDetailAll;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮监听-查询30天数据
 *
 */
final class FamilyHealth30DayClick implements View.OnClickListener {
	/*.外部类对象实例.*/
	final LX_FamilyHealthActivity familyHealthActivity;

	/*.初始化当前类对象.*/
	FamilyHealth30DayClick(LX_FamilyHealthActivity familyHealthActivity) {
		/*.外部类对象实例.*/
		this.familyHealthActivity = familyHealthActivity;
	}
	
	/**
	 * The cache is cleared before setOpenWeb, so no detail from the previous range stays in
	 * DeviceStore.
	 */
	public final void onClick(View v) {
		/*.移除缓存设备数据.*/
		DeviceStore.setDetail((DevicesDetailAll) null);
		/*.赋值查询日期为30天.*/
		this.familyHealthActivity.dayData = "30";
		this.familyHealthActivity.setOpenWeb();
		/*.修改30天颜色为选中,7天为未选中.*/
		this.familyHealthActivity.btn30day.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		this.familyHealthActivity.btn7day.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
	}
}
