/*
 * Selects the new-hospital option on the map screen. It passes false to mBaiduMap.a, sets the
 * activity's flag to true, and gives btnNewHospital the pressed colour and btnOldHospital the
 * normal colour.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class BaiduMapNewHospitalClickListener
  implements View.OnClickListener
{
  final LX_Hos_BaiduMapActivity activity;

  BaiduMapNewHospitalClickListener(LX_Hos_BaiduMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.mBaiduMap.a(Boolean.valueOf(false));
    this.activity.flag = true;
    this.activity.btnNewHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
    this.activity.btnOldHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
  }
}
