/*
 * Lists a department's patient groups with group name, doctor name, member count and creation
 * time, and makes each whole row open a join confirmation for its position.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.PatientFriendsByDep;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class PatientFriendsByDepAdapter extends BaseListAdapter<PatientFriendsByDep> {

    public PatientFriendsByDepAdapter(List<PatientFriendsByDep> mComments) {
        super(mComments);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatientFriendsByDepViewHolder holder = null;

        // A row is inflated and its views cached in the tag only when no recycled view is passed
        // in.
        if (convertView == null) {
            convertView = CommonUtils.inflateView(R.layout.lx_chat_hyh_dep_row);
            holder = new PatientFriendsByDepViewHolder();
            holder.hyhNameView = (TextView) convertView.findViewById(R.id.tvYHYName);
            holder.doctorNameView = (TextView) convertView.findViewById(R.id.tvDoctorName);
            holder.countView = (TextView) convertView.findViewById(R.id.tvCount);
            holder.dateView = (TextView) convertView.findViewById(R.id.tvDatetime);
            convertView.setTag(holder);
        } else {
            holder = (PatientFriendsByDepViewHolder) convertView.getTag();
        }

        PatientFriendsByDep pfc = getItemAt(position);
        String hyhmc = pfc.getHYHMC();
        if (!CommonUtils.isBlank(hyhmc)) {
            holder.hyhNameView.setText(hyhmc);
        }
        String ysxm = pfc.getYSXM();
        if (!CommonUtils.isBlank(ysxm)) {
            holder.doctorNameView.setText(ysxm);
        }
        String count = pfc.getCount();
        if (!CommonUtils.isBlank(count)) {
            // The count gets a label prefix, so "5" shows as "人数:5".
            holder.countView.setText("人数:" + count);
        }
        String date = pfc.getCJSJ();
        // CJSJ is shown in full, unlike the cut-down times in the chat adapters.
        if (!CommonUtils.isBlank(date)) {
            holder.dateView.setText(date);
        }
        
        // The listener is replaced on every bind so a recycled row refers to its current position,
        // not the one it was first built for.
        convertView.setOnClickListener(new DepJoinClickListener(this, position));

        return convertView;
    }

    /**
     * Cached child views of one row, stored as the row's tag.
     */
    private final class PatientFriendsByDepViewHolder {
        TextView hyhNameView;
        TextView doctorNameView;
        TextView countView;
        TextView dateView;
    }
}
