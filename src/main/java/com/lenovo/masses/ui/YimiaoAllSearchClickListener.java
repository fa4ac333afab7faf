/*
 * On click, it runs getHealthYimiaoSearchData if the trimmed search text is not empty. Otherwise
 * it shows a toast and returns. It makes the same check as YimiaoAllKeyListener.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class YimiaoAllSearchClickListener implements View.OnClickListener
{
  final LX_HealthJKBKYimiaoAllActivity activity;

  YimiaoAllSearchClickListener(LX_HealthJKBKYimiaoAllActivity activity)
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
    this.activity.getHealthYimiaoSearchData();
  }
}
