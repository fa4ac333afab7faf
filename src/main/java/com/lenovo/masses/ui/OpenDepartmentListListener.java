/*
 * Opens the department list in type "2" mode, carrying the activity's zt and nr as the theme title
 * and content, then finishes this activity.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class OpenDepartmentListListener implements View.OnClickListener {

	// 外部引用
    final LX_ChatAddJKZSActivity activity;

    // 外部引用
    OpenDepartmentListListener(LX_ChatAddJKZSActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
        bundle.putString("TYPE", "2");
        bundle.putString("THEME_BT", activity.zt);
        bundle.putString("THEME_NR", activity.nr);
        activity.startCOActivity(LX_ChatDepartmentListActivity.class, bundle);
        // Finishing after the start call drops this screen from the back stack.
        activity.finish();
	}

}
