/*
 * On click, a blank or whitespace-only entry shows a toast. Otherwise a Bundle with "Searchtype"
 * set to "HZ" and the trimmed text under "name" opens LX_HealthJKBKYimiaoAllActivity.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class YimiaoSearchMainClickListener implements View.OnClickListener
{
  final LX_HealthJKBKYimiaoSearchMainActivity activity;

  YimiaoSearchMainClickListener(LX_HealthJKBKYimiaoSearchMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    if (("".equalsIgnoreCase(this.activity.etSearch.getText().toString().trim())) || (this.activity.etSearch.getText().toString() == null))
    {
      CommonUtils.showToast("请输入疫苗名字!", false);
      return;
    }
    Bundle bundle = new Bundle();
    // "HZ" is also sent by the editor-action listener. The date listeners send "allByDate" and
    // "RecentByDate" to the same screen.
    bundle.putString("Searchtype", "HZ");
    bundle.putString("name", this.activity.etSearch.getText().toString().trim());
    this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, bundle);
  }
}
