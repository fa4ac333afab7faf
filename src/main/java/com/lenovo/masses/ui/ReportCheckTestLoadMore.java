/*
 * Runnable that sets the activity's isMore to true and then calls getHealthReportCheckTestData, so
 * the flag is already set when that method runs.
 */
package com.lenovo.masses.ui;

final class ReportCheckTestLoadMore
  implements Runnable
{
  final LX_HealthJKBKReportCheckTestActivity activity;

  ReportCheckTestLoadMore(LX_HealthJKBKReportCheckTestActivity paramLX_HealthJKBKReportCheckTestActivity)
  {
    this.activity = paramLX_HealthJKBKReportCheckTestActivity;
  }

  @Override
  public final void run()
  {
    this.activity.isMore = true;
    this.activity.getHealthReportCheckTestData();
  }
}
