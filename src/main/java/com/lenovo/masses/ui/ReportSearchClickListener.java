/*
 * Checks the keyword on click and, if it is not blank after trimming, clears isMore and calls
 * getReportByConditionData. ReportSearchLoadMore sets isMore to true before the same call.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class ReportSearchClickListener implements View.OnClickListener
{
  final LX_HealthJKBKReportSearchActivity activity;

  ReportSearchClickListener(LX_HealthJKBKReportSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    if (("".equalsIgnoreCase(this.activity.etSearch.getText().toString().trim())) || (this.activity.etSearch.getText().toString() == null))
    {
      CommonUtils.showToast("请输入查找关键字！", false);
      return;
    }
    this.activity.isMore = false;
    this.activity.getReportByConditionData();
  }
}
