/*
 * Runs the same drug search as the search button when the search field gets the keyboard's send
 * action or an Enter key event.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class DrugSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKDrugSearchListActivity activity;

  DrugSearchEditorActionListener(LX_HealthJKBKDrugSearchListActivity activity)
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
        this.activity.getDrugByConditionData();
        handled = true;
      }
    }
    // Returns true only when a search was started. A blank keyword or any other action returns
    // false, which leaves the event to default handling.
    return handled;
  }
}
