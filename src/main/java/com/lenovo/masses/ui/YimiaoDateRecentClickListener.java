/*
 * Opens LX_HealthJKBKYimiaoAllActivity with a Bundle that holds the activity's date under
 * "birthday" and "RecentByDate" under "Searchtype".
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class YimiaoDateRecentClickListener
  implements View.OnClickListener
{
  final LX_HealthJKBKYimiaoDateActivity activity;

  YimiaoDateRecentClickListener(LX_HealthJKBKYimiaoDateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    Bundle bundle = new Bundle();
    bundle.putString("birthday", this.activity.date);
    bundle.putString("Searchtype", "RecentByDate");
    this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, bundle);
  }
}
