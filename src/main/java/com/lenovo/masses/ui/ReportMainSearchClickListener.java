/*
 * On click, it rejects a blank or whitespace-only keyword with a toast. Otherwise it opens
 * LX_HealthJKBKReportSearchActivity with the trimmed keyword under "condition".
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class ReportMainSearchClickListener implements View.OnClickListener
{
  final LX_HealthJKBKReportMainActivity activity;

  ReportMainSearchClickListener(LX_HealthJKBKReportMainActivity activity)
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
    // The text is trimmed again here, so "  abc " is sent as "abc".
    this.activity.startCOActivity(LX_HealthJKBKReportSearchActivity.class, "condition", this.activity.etSearch.getText().toString().trim());
  }
}
