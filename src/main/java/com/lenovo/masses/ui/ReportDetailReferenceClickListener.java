/*
 * Switches the report detail screen to its tvCankao panel. tvjieshao and tvYiyi are set to GONE,
 * tvCankao is made visible, and btnCankao alone gets the pressed colour.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ReportDetailReferenceClickListener
  implements View.OnClickListener
{
  final LX_HealthJKBKReportDetailActivity activity;

  ReportDetailReferenceClickListener(LX_HealthJKBKReportDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // The intro and meaning listeners set the same six properties, so whichever was clicked last
    // decides what shows.
    this.activity.tvjieshao.setVisibility(View.GONE);
    this.activity.tvCankao.setVisibility(View.VISIBLE);
    this.activity.tvYiyi.setVisibility(View.GONE);
    this.activity.btnJieshao.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
    this.activity.btnCankao.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
    this.activity.btnYiyi.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
  }
}
