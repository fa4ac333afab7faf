/*
 * Lists Question items with id, name and a check box whose state comes from the static
 * checkedStates map, keyed by row position. The constructor rebuilds that map with false for every
 * initial item. getView reads the entry for its position to set the check box. Because the map is
 * static and public, all instances share it and any code can change it.
 */
package com.lenovo.masses.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Question;
import com.lenovo.masses.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Suppresses the lint hint that suggests SparseArray for a map with Integer keys.
 */
@SuppressLint("UseSparseArrays")
public final class QuestionAdapter extends BaseListAdapter<Question> {

    // 条目选中状态（染色状态）
    public static HashMap<Integer, Boolean> checkedStates;

    /**
     * 构造方法
     *
     * @param items 数据项
     */
    public QuestionAdapter(List<Question> items) {
        super(items);
        // 初始化选中状态 - 全部未选中（无染色条目）
        checkedStates = new HashMap<Integer, Boolean>();
        // Keys run from 0 to size-1 of the list present at construction; three items give
        // {0=false, 1=false, 2=false}. setItems does not rebuild the map.
        for (int i = 0; i < getItems().size(); i++) {
            checkedStates.put(i, false);
        }
    }

    /*
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;
        if (null == convertView) {
            // 初始化Row
            convertView = CommonUtils
                    .inflateView(R.layout.intelligent_diagnosis_question_row);
            holder = new QuestionViewHolder();
            holder.idView = (TextView) convertView
                    .findViewById(R.id.symptom_id);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.symptom_name);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.select_cb);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        Question item = (Question) getItemAt(position);
        String id = item.getXXZZID();
        if (!CommonUtils.isBlank(id)) {
            holder.idView.setText(id);
        }
        String name = item.getZZMC();
        if (!CommonUtils.isBlank(name)) {
            holder.nameView.setText(name);
        }
        // 判断CheckBox是否选中 - 染色
        boolean checkState = checkedStates.get(position);
        // checkedStates.get returns a Boolean that is unboxed into checkState, so every position
        // shown must have an entry, or a NullPointerException is thrown.
        holder.checkBox.setChecked(checkState);
        return convertView;
    }

    /*
     * 症状ViewHolder
     */
    private final class QuestionViewHolder {

        // ID
        TextView idView;

        // 名称
        TextView nameView;
        // 选择或取消CheckBox框
        CheckBox checkBox;

    }
}
