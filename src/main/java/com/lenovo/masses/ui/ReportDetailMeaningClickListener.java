/*
 * Switches the report detail screen to its tvYiyi panel. tvjieshao and tvCankao are set to GONE,
 * tvYiyi is made visible, and btnYiyi alone gets the pressed colour.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ReportDetailMeaningClickListener
  implements View.OnClickListener
{
  final LX_HealthJKBKReportDetailActivity activity;

  ReportDetailMeaningClickListener(LX_HealthJKBKReportDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // The intro and reference listeners write the same three views and three buttons, so only one
    // panel is visible at a time.
    this.activity.tvjieshao.setVisibility(View.GONE);
    this.activity.tvCankao.setVisibility(View.GONE);
    this.activity.tvYiyi.setVisibility(View.VISIBLE);
    this.activity.btnJieshao.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
    this.activity.btnCankao.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
    this.activity.btnYiyi.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
  }
}
