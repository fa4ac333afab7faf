/*
 * Shows BigDepartment names as a selectable column. getView inflates yuyue_department_row, caches
 * its frame, marker image and name view in a tagged holder, then styles the row by comparing its
 * position with selectedPosition. The selected row gets a visible marker, a white background and
 * btn1 text color. Every other row hides the marker and uses the bg color with black text. Callers
 * move the highlight with setSelectedPosition.
 */
package com.lenovo.masses.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.BigDepartment;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class BigDepartmentAdapter extends BaseListAdapter<BigDepartment> {

    /**
     * 构造方法
     *
     * @param items 数据项
     */
    public BigDepartmentAdapter(List<BigDepartment> items) {
        super(items);
    }

    /*
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BigDepartmentViewHolder holder;
        if (null == convertView) {
            // 初始化Row
            convertView = CommonUtils
                    .inflateView(R.layout.yuyue_department_row);
            holder = new BigDepartmentViewHolder();
            holder.frameLayout = (LinearLayout) convertView
                    .findViewById(R.id.llFrame);
            holder.headImageView = (ImageView) convertView
                    .findViewById(R.id.ivHead);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (BigDepartmentViewHolder) convertView.getTag();
        }
        BigDepartment item = (BigDepartment) getItemAt(position);

        // 判断选中状态
        if (selectedPosition == position) {
            // 选中
            holder.headImageView.setVisibility(View.VISIBLE);
            // Both branches set the marker visibility, the background and the text color, so a
            // recycled row never keeps the styling of the position it showed before.
            holder.frameLayout.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(CommonUtils.getColor2(R.color.btn1));
        } else {
            // 隐藏
            holder.headImageView.setVisibility(View.INVISIBLE);
            holder.frameLayout.setBackgroundColor(CommonUtils
                    .getColor2(R.color.bg));
            holder.nameView.setTextColor(Color.BLACK);
        }

        // 绑定其他控件
        String name = item.getMC();
        if (!CommonUtils.isBlank(name)) {
            holder.nameView.setText(name);
        }
        return convertView;
    }

    /**
     * 设置选中项
     *
     * @param position
     */
    public final void setSelectedPosition(int position) {
        // Only stores the index; rows are restyled on their next getView call, for example after
        // notifyDataSetChanged.
        this.selectedPosition = position;
    }

    /**
     * 获得选中项
     *
     * @return
     */
    public final int getSelectedPosition() {
        // Starts at 0, so the first row is highlighted until a caller picks another.
        return this.selectedPosition;
    }

    private final class BigDepartmentViewHolder {

        LinearLayout frameLayout;
        ImageView headImageView;
        TextView nameView;
    }

    // 选中项
    private int selectedPosition = 0;

}
