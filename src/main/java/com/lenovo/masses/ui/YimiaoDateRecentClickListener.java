package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

/**
 * Opens the vaccine list in "RecentByDate" mode for the date held by the date activity.
 */
final class YimiaoDateRecentClickListener
  implements View.OnClickListener
{
  final LX_HealthJKBKYimiaoDateActivity activity;

  YimiaoDateRecentClickListener(LX_HealthJKBKYimiaoDateActivity paramLX_HealthJKBKYimiaoDateActivity)
  {
    this.activity = paramLX_HealthJKBKYimiaoDateActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    // The activity's date is sent as "birthday", alongside the search type.
    localBundle.putString("birthday", this.activity.date);
    localBundle.putString("Searchtype", "RecentByDate");
    this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, localBundle);
  }
}
