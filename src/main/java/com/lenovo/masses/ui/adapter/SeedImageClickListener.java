/*
 * Opens an image from a sent message in the full-screen image viewer. The path passed as FILEPATH
 * may be an http URL or a local file path, as chosen in ChatQlAdapter.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.SpaceImageDetailActivity;
import com.lenovo.masses.utils.CommonUtils;

final class SeedImageClickListener implements View.OnClickListener {
    SeedImageClickListener(ChatQlAdapter adapter, String url) {
        this.outerAdapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Any exception while starting the viewer is caught and reported as a toast with this
            // listener's own numbered text, so the tap does not crash the chat.
            BaseActivity.currentActivity.startCOActivity(SpaceImageDetailActivity.class, "FILEPATH", this.url);
        } catch (Exception e) {
            CommonUtils.showToast("未知错误4!", false);
        }
    }

    final ChatQlAdapter outerAdapter;
    private final String url;
}
