package com.lenovo.masses.publics.dslv;

import android.database.DataSetObserver;

final class ListDataObserver extends DataSetObserver {
	final DragSortListView listView;

	ListDataObserver(DragSortListView dragSortListView) {
		super();
		listView = dragSortListView;
	}

	/** 重置 */
	private void resetDrag() {
		// Any adapter change or invalidation while dragState is DRAGGING cancels the drag.
		if (listView.dragState == DragSortListView.DRAGGING) {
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
