/*
 * Click handler for a selected-symptom row's delete button. It asks for confirmation in an
 * AlertDialog built on BaseActivity.currentActivity, naming the symptom at its row. It also wires
 * a cancel listener that dismisses the dialog and a confirm listener that removes the item.
 */
package com.lenovo.masses.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.SelectSymptom;

final class DeleteClickListener implements View.OnClickListener {
    // 点击的删除按钮所在行
    private final int position;

    DeleteClickListener(SelectedSymptomAdapter selectedSymptomAdapter,
                        int position) {
        this.adapter = selectedSymptomAdapter;
        this.position = position;
    }

    /*
     * 删除按钮点击响应事件
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // 弹出确认对话框
        // 获得点击的删除按钮所在行的数据项
        SelectSymptom item = adapter.getItemAt(position);
        // The confirm listener gets the same position, so the item removed is the one named in the
        // message, shown as 确定删除症状[name]吗？ with the symptom's name inside the brackets.
        new AlertDialog.Builder(BaseActivity.currentActivity)
                .setTitle("提示")
                .setMessage("确定删除症状[" + item.getName() + "]吗？")
                .setNegativeButton(
                        "取消",
                        new CancelDeleteSymptomListener(DeleteClickListener.this))
                .setPositiveButton(
                        "确定",
                        new ConfirmDeleteSymptomListener(DeleteClickListener.this,
                                position)).show();
    }

    final SelectedSymptomAdapter adapter;
}
