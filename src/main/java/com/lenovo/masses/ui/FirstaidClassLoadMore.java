/*
 * Runnable that sets the activity's isMore to true before calling getHealthFirstaidClassData, so
 * the flag is already set when that method runs.
 */
package com.lenovo.masses.ui;

final class FirstaidClassLoadMore
  implements Runnable
{
  final LX_HealthJKBKFirstaidClassActivity activity;

  FirstaidClassLoadMore(LX_HealthJKBKFirstaidClassActivity paramLX_HealthJKBKFirstaidClassActivity)
  {
    this.activity = paramLX_HealthJKBKFirstaidClassActivity;
  }

  @Override
  public final void run()
  {
    this.activity.isMore = true;
    this.activity.getHealthFirstaidClassData();
  }
}
