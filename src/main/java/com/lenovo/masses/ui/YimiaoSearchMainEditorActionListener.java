package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

/**
 * Opens the vaccine list searched by name from the keyboard's search action or Enter.
 */
final class YimiaoSearchMainEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKYimiaoSearchMainActivity activity;

  YimiaoSearchMainEditorActionListener(LX_HealthJKBKYimiaoSearchMainActivity paramLX_HealthJKBKYimiaoSearchMainActivity)
  {
    this.activity = paramLX_HealthJKBKYimiaoSearchMainActivity;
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
        CommonUtils.showToast("请输入疫苗名字！", false);
      }
      else
      {
        Bundle localBundle = new Bundle();
        // Searchtype "HZ" with the trimmed name selects the name search in the vaccine list.
        localBundle.putString("Searchtype", "HZ");
        localBundle.putString("name", this.activity.etSearch.getText().toString().trim());
        this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, localBundle);
        // The event is consumed only when the list opens; blank input shows a toast and returns
        // false.
        handled = true;
      }
    }
    return handled;
  }
}
