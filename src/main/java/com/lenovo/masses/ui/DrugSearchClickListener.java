/*
 * Starts a drug search on click. A blank or whitespace-only keyword shows a toast and stops.
 * Otherwise it clears isMore and calls getDrugByConditionData; DrugSearchLoadMore sets isMore to
 * true before making the same call.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class DrugSearchClickListener implements View.OnClickListener
{
  final LX_HealthJKBKDrugSearchListActivity activity;

  DrugSearchClickListener(LX_HealthJKBKDrugSearchListActivity activity)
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
    this.activity.getDrugByConditionData();
  }
}
