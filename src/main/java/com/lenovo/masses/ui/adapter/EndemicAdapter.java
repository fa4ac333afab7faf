/*
 * Lists common surgeries by BQMC name and makes each row open that surgery's detail. getView
 * reuses a holder from the row tag, sets the name, and attaches an EndemicClickListener bound to
 * the row's position.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Endemic;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: EndemicAdapter
 * @Description: 住院，常见手术列表
 */
public final class EndemicAdapter extends BaseListAdapter<Endemic> {
    public EndemicAdapter(List<Endemic> items) {
        super(items);
    }

    private final class EndemicRowHolder {
        TextView nameView;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        EndemicRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.lx_endemic_row);
            holder = new EndemicRowHolder();

            holder.nameView = (TextView) view.findViewById(R.id.tvBQMC);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (EndemicRowHolder) view.getTag();
        }

        String item = getItemAt(position).getBQMC();
        // A blank name is cleared explicitly, so a recycled row never shows the previous surgery's
        // name.
        if (!CommonUtils.isBlank(item)) {
            holder.nameView.setText(item);
        } else {
            holder.nameView.setText("");
        }
        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so a click targets the item the row currently shows.
        view.setOnClickListener(new EndemicClickListener(this, position));
        return view;
    }
}
