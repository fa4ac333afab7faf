/*
 * Runs getHealthYimiaoSearchData when the Enter key code reaches the view and the search field
 * holds a non-blank keyword. A blank keyword shows a toast instead.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class YimiaoAllKeyListener
  implements View.OnKeyListener
{
  final LX_HealthJKBKYimiaoAllActivity activity;

  YimiaoAllKeyListener(LX_HealthJKBKYimiaoAllActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event)
  {
    boolean handled = false;
    // Enter key
    if (keyCode == KeyEvent.KEYCODE_ENTER)
    {
      if (("".equalsIgnoreCase(this.activity.etSearch.getText().toString().trim())) || (this.activity.etSearch.getText().toString() == null))
      {
        CommonUtils.showToast("请输入查找关键字！", false);
      }
      else
      {
        this.activity.getHealthYimiaoSearchData();
        handled = true;
      }
    }
    // Returns true only when the search ran, so every other key keeps its default handling.
    return handled;
  }
}
