/*
 * Passes change and invalidation notices from the wrapped adapter on to the
 * DragSortListView.WrapperAdapter, so the wrapper's own observers hear them too.
 */
package com.lenovo.masses.publics.dslv;

import android.database.DataSetObserver;

final class ListAdapterObserver extends DataSetObserver {
	final DragSortListView.WrapperAdapter adapter;

	ListAdapterObserver(DragSortListView.WrapperAdapter wrapperAdapter) {
		super();
		adapter = wrapperAdapter;
	}

	public final void onChanged() {
		adapter.notifyDataSetChanged();
	}

	public final void onInvalidated() {
		adapter.notifyDataSetInvalidated();
	}
}
