/*
 * Lists KeshiDynamic entries as single text rows. getView inflates lx_abouthos_dynamic_row when no
 * recycled view is given, keeps its dynamic_Text view in a tagged holder, and writes the item's MC
 * into it.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.KeshiDynamic;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class KeshiDynamicAdapter extends BaseListAdapter<KeshiDynamic> {

    /**
     * 构造方法
     *
     * @param items 数据项
     */
    public KeshiDynamicAdapter(List<KeshiDynamic> items) {
        super(items);
    }

    /*
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        KeshiDynamicViewHolder holder;
        if (null == convertView) {
            // 初始化Row
            convertView = CommonUtils
                    .inflateView(R.layout.lx_abouthos_dynamic_row);
            holder = new KeshiDynamicViewHolder();
            holder.textView = (TextView) convertView
                    .findViewById(R.id.dynamic_Text);
            // The tag lets later calls that pass this row as convertView skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (KeshiDynamicViewHolder) convertView.getTag();
        }
        KeshiDynamic item = (KeshiDynamic) getItemAt(position);
        // MC is the only field shown; a blank MC leaves the text view unchanged.
        String name = item.getMC();
        if (!CommonUtils.isBlank(name)) {
            holder.textView.setText(name);
        }
        return convertView;
    }

    /*
     * 科室动态ViewHolder
     */
    private final class KeshiDynamicViewHolder {
        TextView textView;
    }

}
