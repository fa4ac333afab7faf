/*
 * Applies a drag-and-drop reorder of the main menu to both the adapter and tempList, so the shown
 * order and the saved order stay the same.
 */
package com.lenovo.masses.ui;

import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.publics.dslv.DragSortListView;

final class MenuReorderListener implements DragSortListView.g {

	final LX_MainMenuShortActivity activity;

	MenuReorderListener(LX_MainMenuShortActivity menuActivity) {
		activity = menuActivity;
	}

	public final void a(int from, int to) {
		// Moving to the same slot changes nothing. Otherwise, with [A,B,C] and from 0 to 2,
		// removing A leaves [B,C], and inserting at 2 gives [B,C,A].
		if (from != to) {
			String item = activity.adapter.getItem(from);
			activity.adapter.remove(item);
			activity.adapter.insert(item, to);
			activity.tempList.add(to, (MainModule) activity.tempList.remove(from));
		}
	}
}
