/*
 * Runnable that sets the activity's isMore to true and then calls getReportByConditionData. The
 * report search listeners clear the flag before the same call.
 */
package com.lenovo.masses.ui;

final class ReportSearchLoadMore
  implements Runnable
{
  final LX_HealthJKBKReportSearchActivity activity;

  ReportSearchLoadMore(LX_HealthJKBKReportSearchActivity paramLX_HealthJKBKReportSearchActivity)
  {
    this.activity = paramLX_HealthJKBKReportSearchActivity;
  }

  @Override
  public final void run()
  {
    this.activity.isMore = true;
    this.activity.getReportByConditionData();
  }
}
