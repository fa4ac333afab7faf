/*
 * Opens LX_HealthToolBMIActivity from the health tools screen on click, using the class-only
 * startCOActivity overload.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class HealthToolBmiClickListener
  implements View.OnClickListener
{
  final LX_HealthToolActivity activity;

  HealthToolBmiClickListener(LX_HealthToolActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.startCOActivity(LX_HealthToolBMIActivity.class);
  }
}
