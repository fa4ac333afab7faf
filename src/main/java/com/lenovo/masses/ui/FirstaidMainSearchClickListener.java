/*
 * On click, it checks the search field. A blank or whitespace-only keyword shows a toast.
 * Otherwise it opens LX_HealthJKBKFirstaidSarchActivity with the trimmed keyword under the
 * "condition" key.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class FirstaidMainSearchClickListener implements View.OnClickListener
{
  final LX_HealthJKBKFirstaidMainActivity activity;

  FirstaidMainSearchClickListener(LX_HealthJKBKFirstaidMainActivity activity)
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
    this.activity.startCOActivity(LX_HealthJKBKFirstaidSarchActivity.class, "condition", this.activity.etSearch.getText().toString().trim());
  }
}
