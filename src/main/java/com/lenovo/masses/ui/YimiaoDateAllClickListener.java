package com.lenovo.masses.ui;

import android.view.View;

/**
 * Opens the full vaccine list in its "allByDate" mode.
 */
final class YimiaoDateAllClickListener
  implements View.OnClickListener
{
  final LX_HealthJKBKYimiaoDateActivity activity;

  YimiaoDateAllClickListener(LX_HealthJKBKYimiaoDateActivity paramLX_HealthJKBKYimiaoDateActivity)
  {
    this.activity = paramLX_HealthJKBKYimiaoDateActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, "Searchtype", "allByDate");
  }
}
