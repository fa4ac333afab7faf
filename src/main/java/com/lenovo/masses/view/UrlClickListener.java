/*
 * Opens SpaceImageDetailActivity for a chat item, passing its path under the "FILEPATH" extra.
 */
package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.SpaceImageDetailActivity;

final class UrlClickListener implements android.view.View.OnClickListener {

    UrlClickListener(ChatView chatView, String filePath) {
        this.chatView = chatView;
        this.filePath = filePath;
    }

    final ChatView chatView;
    private final String filePath;

    @Override
    public final void onClick(View view) {
        try {
            // Any exception from the launch is swallowed, so a failed launch does nothing visible.
            BaseActivity.currentActivity.startCOActivity(SpaceImageDetailActivity.class, "FILEPATH", filePath);
        } catch (Exception e) {
        }
    }
}
