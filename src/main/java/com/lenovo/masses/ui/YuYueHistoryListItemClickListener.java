/*
 * Opens the detail screen for a tapped appointment-history row. The HistoryYuYue at that position
 * goes into a Bundle as a Serializable under "historyYuYueModel", and the detail activity is
 * started with it.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.HistoryYuYue;

final class YuYueHistoryListItemClickListener implements AdapterView.OnItemClickListener {
	
	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryListActivity activity;
	
	YuYueHistoryListItemClickListener(
			LX_YuYueHistoryListActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The cast assumes listHistoryYuYue holds HistoryYuYue objects in the adapter's order.
		HistoryYuYue yuyue=(HistoryYuYue) activity.listHistoryYuYue.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("historyYuYueModel", yuyue);
		activity.startCOActivity(LX_YuYueHistoryDetailActivity.class, bundle);
		
	}

}
