/*
 * List adapter that renders each MessCost as a row of five text fields. Recycled row views are
 * reused through a ViewHolder stored in the row tag, so findViewById runs only when a row is first
 * inflated. Each field falls back to an empty string when its value is blank, which also clears
 * any text left from the row's previous item.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MessCost;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MessCostAdapter extends BaseListAdapter<MessCost> {

	public MessCostAdapter(List<MessCost> s) {

		super(s);
	}

	@Override
	public final View getView(int position, View Myview, ViewGroup parent) {
		ViewHolder viewHolder;
		if (Myview == null) {
			Myview = CommonUtils.inflateView(R.layout.lx_mess_cost_row);
			viewHolder = new ViewHolder();
			viewHolder.yqText = ((TextView) Myview.findViewById(R.id.tvYQ));
			viewHolder.jylxText = ((TextView) Myview.findViewById(R.id.tvJYLX));
			viewHolder.czsjText = ((TextView) Myview.findViewById(R.id.tvCZSJ));
			viewHolder.slText = ((TextView) Myview.findViewById(R.id.tvSL));
			viewHolder.djText = ((TextView) Myview.findViewById(R.id.tvDJ));
			// The holder is stored as the tag so that the else branch can recover the same
			// TextViews when the row is reused.
			Myview.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) Myview.getTag();
		}
		String string=null;
		final MessCost mess = getItemAt(position);
		string=mess.getYQ();
		if(!CommonUtils.isBlank(string))
			viewHolder.yqText.setText(string);
		else
			viewHolder.yqText.setText("");
		string = mess.getJYLX();
		if (!CommonUtils.isBlank(string)) 
			viewHolder.jylxText.setText(string);
		else
			viewHolder.jylxText.setText("");
		string = mess.getCZSJ();
		if (!CommonUtils.isBlank(string))
			viewHolder.czsjText.setText(string);
		else
			viewHolder.czsjText.setText("");
		string = mess.getSL();
		// The SL value is shown with the suffix 件 and the DJ value below with 元; for example, an
		// SL of "3" shows as 3件.
		if (!CommonUtils.isBlank(string))
			viewHolder.slText.setText(string + "件");
		else
			viewHolder.slText.setText("");
		string = mess.getDJ();
		if (!CommonUtils.isBlank(string))
			viewHolder.djText.setText(string + "元");
		else
			viewHolder.djText.setText("");
		
		
		return Myview;
	}

	private final class ViewHolder {
		TextView yqText;
		TextView jylxText;
		TextView czsjText;
		TextView slText;
		TextView djText;

	}

}
