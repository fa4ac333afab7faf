/*
 * Opens LX_HealthJKBKYimiaoAllActivity with "Searchtype" set to "allByDate". Unlike the
 * recent-by-date listener, it passes no birthday value.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class YimiaoDateAllClickListener
  implements View.OnClickListener
{
  final LX_HealthJKBKYimiaoDateActivity activity;

  YimiaoDateAllClickListener(LX_HealthJKBKYimiaoDateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, "Searchtype", "allByDate");
  }
}
