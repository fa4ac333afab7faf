package com.lenovo.masses.ui;

import android.view.View;

/**
 * Opens the due-date calculator.
 */
final class HealthToolDuedateClickListener
  implements View.OnClickListener
{
  final LX_HealthToolActivity activity;

  HealthToolDuedateClickListener(LX_HealthToolActivity paramLX_HealthToolActivity)
  {
    this.activity = paramLX_HealthToolActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.startCOActivity(LX_HealthToolDuedateActivity.class);
  }
}
