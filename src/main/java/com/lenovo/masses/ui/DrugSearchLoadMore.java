/*
 * Runnable that sets the activity's isMore to true and then calls getDrugByConditionData. The
 * search listeners clear the flag before the same call.
 */
package com.lenovo.masses.ui;

final class DrugSearchLoadMore
  implements Runnable
{
  final LX_HealthJKBKDrugSearchListActivity activity;

  DrugSearchLoadMore(LX_HealthJKBKDrugSearchListActivity paramLX_HealthJKBKDrugSearchListActivity)
  {
    this.activity = paramLX_HealthJKBKDrugSearchListActivity;
  }

  @Override
  public final void run()
  {
    this.activity.isMore = true;
    this.activity.getDrugByConditionData();
  }
}
