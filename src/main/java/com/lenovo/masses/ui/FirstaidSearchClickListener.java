/*
 * Checks the keyword on click and, if it is not blank after trimming, clears isMore and calls
 * getFirstaidByConditionData. FirstaidSearchLoadMore sets isMore to true instead.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class FirstaidSearchClickListener implements View.OnClickListener
{
  final LX_HealthJKBKFirstaidSarchActivity activity;

  FirstaidSearchClickListener(LX_HealthJKBKFirstaidSarchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    if (("".equalsIgnoreCase(this.activity.etSearch.getText().toString().trim())) || (this.activity.etSearch.getText().toString() == null))
    {
      CommonUtils.showToast("请输入查找关键字！", false);
      return;
    }
    this.activity.isMore = false;
    this.activity.getFirstaidByConditionData();
  }
}
