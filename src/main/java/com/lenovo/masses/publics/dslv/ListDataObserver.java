package com.lenovo.masses.publics.dslv;

import android.database.DataSetObserver;

final class ListDataObserver extends DataSetObserver {
	final DragSortListView listView;

	ListDataObserver(DragSortListView dragsortlistview) {
		super();
		listView = dragsortlistview;
	}

	/** 重置 */
	private void resetDrag() {
		// Any adapter change or invalidation while dragState is 4 cancels the drag.
		if (listView.dragState == 4) {
			listView.cancelDrag();
		}
	}

	public final void onChanged() {
		resetDrag();
	}

	public final void onInvalidated() {
		resetDrag();
	}
}
