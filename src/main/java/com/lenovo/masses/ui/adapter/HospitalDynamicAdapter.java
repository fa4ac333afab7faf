/*
 * Lists hospital news items with a date and title, and each row opens a WebNewsClickListener for
 * its position. getView reuses a tag-held holder, writes the fields, and replaces the row's click
 * listener on every bind.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: HospitalDynamicAdapter
 * @Description: 医院动态列表
 */
public final class HospitalDynamicAdapter extends BaseListAdapter<HospitalDynamic> {
    public HospitalDynamicAdapter(List<HospitalDynamic> items) {
        super(items);
    }

    private final class DynamicRowHolder {
        TextView dateView;
        TextView titleView;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        DynamicRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.lx_abouthos_dynamic_row);
            holder = new DynamicRowHolder();

            holder.dateView = (TextView) view.findViewById(R.id.tvDate);
            holder.titleView = (TextView) view.findViewById(R.id.dynamic_Text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DynamicRowHolder) view.getTag();
        }

        HospitalDynamic hospitalDynamic = getItemAt(position);
        String tjsj = hospitalDynamic.getTJSJ();
        // The date is skipped when it is blank or equal to "0001-01-01". Otherwise its first 10
        // characters are shown, so a value shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        if (!CommonUtils.isBlank(tjsj) && !tjsj.equals("0001-01-01")) {
            holder.dateView.setText(tjsj.substring(0, 10));
        }
        String bt = hospitalDynamic.getBT();
        // A blank title leaves the recycled row's earlier title in place.
        if (!CommonUtils.isBlank(bt)) {
            holder.titleView.setText(bt);
        }
        view.setOnClickListener(new WebNewsClickListener(this, position));
        return view;
    }
}
