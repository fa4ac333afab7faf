/*
 * Opens LX_HealthJKBKReportSearchActivity with the trimmed keyword under "condition" when the
 * search field gets the send action or an Enter key event. A blank keyword shows a toast instead.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class ReportMainSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKReportMainActivity activity;

  ReportMainSearchEditorActionListener(LX_HealthJKBKReportMainActivity activity)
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
        this.activity.startCOActivity(LX_HealthJKBKReportSearchActivity.class, "condition", this.activity.etSearch.getText().toString().trim());
        handled = true;
      }
    }
    // Returns true only after the search screen is opened. Blank input or any other action returns
    // false.
    return handled;
  }
}
