/*
 * Opens the next screen for a tapped department row, picking the target by the activity's type
 * string and passing the row's BMID and BMMC in a Bundle.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.ChatDepartment;

final class ChatDepartmentItemClickListener implements AdapterView.OnItemClickListener {

	// 外部引用
    final LX_ChatDepartmentListActivity activity;

    // 外部引用
    ChatDepartmentItemClickListener(LX_ChatDepartmentListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tap position indexes listChatDepartment directly, so that list must be the one
		// backing the shown rows.
		ChatDepartment currentComment = activity.listChatDepartment
				.get(position);
		// Type "1" opens the friends list under keys BMID/BMMC; type "2" opens the doctor list
		// under keys DM/Name, plus the activity's theme title and content; any other type does
		// nothing.
		if (activity.type.equals("1")) {
			Bundle bundle = new Bundle();
			bundle.putString("BMID", currentComment.getBMID());
			bundle.putString("BMMC", currentComment.getBMMC());
			activity.startCOActivity(LX_ChatFriendsListActivity.class, bundle);
		} else if (activity.type.equals("2")) {
			Bundle bundle = new Bundle();
			bundle.putString("DM", currentComment.getBMID());
			bundle.putString("Name", currentComment.getBMMC());
			bundle.putString("THEME_BT", activity.themeBT);
			bundle.putString("THEME_NR", activity.themeNR);
			activity.startCOActivity(LX_ChatDoctorListActivity.class, bundle);
		}
	}

}
