package com.lenovo.masses.ui;

import android.view.View;

/**
 * Opens the BMI calculator.
 */
final class HealthToolBmiClickListener
  implements View.OnClickListener
{
  final LX_HealthToolActivity activity;

  HealthToolBmiClickListener(LX_HealthToolActivity paramLX_HealthToolActivity)
  {
    this.activity = paramLX_HealthToolActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.startCOActivity(LX_HealthToolBMIActivity.class);
  }
}
