/*
 * Runs the first-aid search with isMore cleared when the search field gets the send action or an
 * Enter key event. It uses the same blank-keyword toast as the search button.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class FirstaidSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKFirstaidSarchActivity activity;

  FirstaidSearchEditorActionListener(LX_HealthJKBKFirstaidSarchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    boolean handled = false;
    // IME send action or the Enter key
    if ((actionId == EditorInfo.IME_ACTION_SEND) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
    {
      if (("".equalsIgnoreCase(this.activity.etSearch.getText().toString().trim())) || (this.activity.etSearch.getText().toString() == null))
      {
        CommonUtils.showToast("请输入查找关键字！", false);
      }
      else
      {
        this.activity.isMore = false;
        this.activity.getFirstaidByConditionData();
        handled = true;
      }
    }
    // Returns true only when getFirstaidByConditionData was called. Otherwise it returns false.
    return handled;
  }
}
