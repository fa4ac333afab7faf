/*
 * Runs the report search with isMore cleared when the search field gets the send action or an
 * Enter key event. A blank keyword shows the same toast as the button.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class ReportSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKReportSearchActivity activity;

  ReportSearchEditorActionListener(LX_HealthJKBKReportSearchActivity activity)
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
        this.activity.getReportByConditionData();
        handled = true;
      }
    }
    // Returns true only when getReportByConditionData was called.
    return handled;
  }
}
