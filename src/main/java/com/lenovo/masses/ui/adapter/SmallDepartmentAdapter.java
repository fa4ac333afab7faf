/*
 * Lists SmallDepartment items in the yuyue_department_class_list_row layout, writing BMID into
 * type_id and ZKBM into type_name. The holder caches both views on the row's tag, so recycled rows
 * skip findViewById.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.SmallDepartment;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * 小科室SmallDepartmentAdapter
 */
public final class SmallDepartmentAdapter extends BaseListAdapter<SmallDepartment> {

    /**
     * 构造方法
     *
     * @param items 数据项
     */
    public SmallDepartmentAdapter(List<SmallDepartment> items) {
        super(items);
    }

    /*
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SmallDepartmentViewHolder holder;
        if (null == convertView) {
            // 初始化Row
            convertView = CommonUtils
                    .inflateView(R.layout.yuyue_department_class_list_row);
            holder = new SmallDepartmentViewHolder();
            // ChatDepartmentAdapter uses the same layout but binds only type_name.
            holder.idView = (TextView) convertView
                    .findViewById(R.id.type_id);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.type_name);
            convertView.setTag(holder);
        } else {
            holder = (SmallDepartmentViewHolder) convertView.getTag();
        }
        SmallDepartment item = (SmallDepartment) getItemAt(position);
        // A blank BMID or ZKBM leaves the matching view's text unchanged.
        String id = item.getBMID();
        if (!CommonUtils.isBlank(id)) {
            holder.idView.setText(id);
        }
        String name = item.getZKBM();
        if (!CommonUtils.isBlank(name)) {
            holder.nameView.setText(name);
        }
        return convertView;
    }

    private final class SmallDepartmentViewHolder {

        TextView idView;
        TextView nameView;
    }
}
