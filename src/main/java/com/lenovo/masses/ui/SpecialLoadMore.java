/*
 * Runnable that sets the activity's isMore to true before calling getHealthSpecialData, so the
 * flag is already set when that method runs.
 */
package com.lenovo.masses.ui;

final class SpecialLoadMore
  implements Runnable
{
  final LX_HealthZXSpecialActivity activity;

  SpecialLoadMore(LX_HealthZXSpecialActivity paramLX_HealthZXSpecialActivity)
  {
    this.activity = paramLX_HealthZXSpecialActivity;
  }

  @Override
  public final void run()
  {
    this.activity.isMore = true;
    this.activity.getHealthSpecialData();
  }
}
