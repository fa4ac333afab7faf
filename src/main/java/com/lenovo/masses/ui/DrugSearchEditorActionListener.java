package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

/**
 * Runs a fresh drug search when the keyboard's search action or Enter is used.
 */
final class DrugSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKDrugSearchListActivity activity;

  DrugSearchEditorActionListener(LX_HealthJKBKDrugSearchListActivity paramLX_HealthJKBKDrugSearchListActivity)
  {
    this.activity = paramLX_HealthJKBKDrugSearchListActivity;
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
        this.activity.isMore = false;
        this.activity.getDrugByConditionData();
        // The event is consumed only when a search starts; a blank keyword shows a toast and
        // returns false.
        handled = true;
      }
    }
    return handled;
  }
}
