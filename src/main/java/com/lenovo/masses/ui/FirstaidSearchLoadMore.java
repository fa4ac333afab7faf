/*
 * Runnable that sets the activity's isMore to true and then calls getFirstaidByConditionData. The
 * two search listeners for this screen clear the flag before the same call.
 */
package com.lenovo.masses.ui;

final class FirstaidSearchLoadMore
  implements Runnable
{
  final LX_HealthJKBKFirstaidSarchActivity activity;

  FirstaidSearchLoadMore(LX_HealthJKBKFirstaidSarchActivity paramLX_HealthJKBKFirstaidSarchActivity)
  {
    this.activity = paramLX_HealthJKBKFirstaidSarchActivity;
  }

  @Override
  public final void run()
  {
    this.activity.isMore = true;
    this.activity.getFirstaidByConditionData();
  }
}
