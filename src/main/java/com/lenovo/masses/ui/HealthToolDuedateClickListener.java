/*
 * Opens LX_HealthToolDuedateActivity from the health tools screen on click, using the class-only
 * startCOActivity overload.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class HealthToolDuedateClickListener
  implements View.OnClickListener
{
  final LX_HealthToolActivity activity;

  HealthToolDuedateClickListener(LX_HealthToolActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.startCOActivity(LX_HealthToolDuedateActivity.class);
  }
}
