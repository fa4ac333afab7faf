package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

/**
 * Opens the report search screen from the keyboard's search action or Enter.
 */
final class ReportMainSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKReportMainActivity activity;

  ReportMainSearchEditorActionListener(LX_HealthJKBKReportMainActivity paramLX_HealthJKBKReportMainActivity)
  {
    this.activity = paramLX_HealthJKBKReportMainActivity;
  }

  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    boolean handled = false;
    // IME search action or the Enter key
    if ((paramInt == 4) || ((paramKeyEvent != null) && (paramKeyEvent.getKeyCode() == 66)))
    {
      if (("".equalsIgnoreCase(this.activity.etSearch.getText().toString().trim())) || (this.activity.etSearch.getText().toString() == null))
      {
        CommonUtils.showToast("请输入查找关键字！", false);
      }
      else
      {
        this.activity.startCOActivity(LX_HealthJKBKReportSearchActivity.class, "condition", this.activity.etSearch.getText().toString().trim());
        // The event is consumed only when the screen opens; blank input returns false after the
        // toast.
        handled = true;
      }
    }
    return handled;
  }
}
