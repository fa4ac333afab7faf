/*
 * Binds Disease items to rows of intelligent_diagnosis_bodylist_row, showing the disease id and
 * name. On first use getView inflates a row and caches a holder in the view tag, or takes the
 * holder from a recycled row, and then writes JBID and JBMC.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Disease;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: DiseaseBodyPartAdapter
 * @Description: 智能导诊，按身体部位的疾病列表
 */
public final class DiseaseBodyPartAdapter extends BaseListAdapter<Disease> {
    public DiseaseBodyPartAdapter(List<Disease> items) {
        super(items);
    }

    /**
     * Tag-held references to the two row TextViews, looked up once per inflated row.
     */
    private final class BodyPartRowHolder {
        TextView idView;
        TextView nameView;
    }

    /**
     * JBID and JBMC are written only when non-blank, so a blank value leaves the recycled
     * TextView's earlier text in place.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        BodyPartRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.intelligent_diagnosis_bodylist_row);
            holder = new BodyPartRowHolder();

            holder.idView = (TextView) view.findViewById(R.id.part_id);
            holder.nameView = (TextView) view.findViewById(R.id.part_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BodyPartRowHolder) view.getTag();
        }

        Disease disease = getItemAt(position);
        String jbid = disease.getJBID();
        if (!CommonUtils.isBlank(jbid)) {
            holder.idView.setText(jbid);
        }
        String jbmc = disease.getJBMC();
        if (!CommonUtils.isBlank(jbmc)) {
            holder.nameView.setText(jbmc);
        }
        return view;
    }
}
