/*
 * Opens LX_HealthJKBKYimiaoAllActivity with "Searchtype" set to "HZ" and the trimmed text under
 * "name" when the search field gets the send action or an Enter key event. It builds the same
 * Bundle as the search button.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class YimiaoSearchMainEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LX_HealthJKBKYimiaoSearchMainActivity activity;

  YimiaoSearchMainEditorActionListener(LX_HealthJKBKYimiaoSearchMainActivity activity)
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
        CommonUtils.showToast("请输入疫苗名字！", false);
      }
      else
      {
        Bundle bundle = new Bundle();
        bundle.putString("Searchtype", "HZ");
        bundle.putString("name", this.activity.etSearch.getText().toString().trim());
        this.activity.startCOActivity(LX_HealthJKBKYimiaoAllActivity.class, bundle);
        handled = true;
      }
    }
    // Returns true only after the target screen is opened. A blank entry shows a toast and returns
    // false, as does any other action.
    return handled;
  }
}
