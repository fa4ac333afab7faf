/*
 * Shows saved search-history strings in list rows, displaying only the part before the first '='.
 * Each bind attaches a click listener that carries the row's position.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HistorySearchAdapter extends BaseListAdapter<String> {

	public HistorySearchAdapter(List<String> historys) {
		super(historys);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_main_search_row);
			holder = new ViewHolder();

			holder.historyView = (TextView) convertView
					.findViewById(R.id.tvHistory);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String history = getItemAt(position);
		if (!CommonUtils.isBlank(history)) {
			// Only the text before the first '=' is shown, so "aspirin=3" reads "aspirin", and a
			// string with no '=' is shown whole.
			String[] tmpStrings = history.split("=");
			holder.historyView.setText(tmpStrings[0]);
		} else {
			holder.historyView.setText("");
		}
		// A new listener is set on every bind so a recycled row reports its current position, not
		// the one it was built for.
		convertView.setOnClickListener(new SearchTypeClickListener(this,
				position));
		return convertView;
	}

	private final class ViewHolder {
		TextView historyView;
	}
}
