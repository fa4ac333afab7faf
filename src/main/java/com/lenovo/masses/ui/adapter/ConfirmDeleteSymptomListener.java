/*
 * Positive-button handler for the delete-symptom dialog: it removes the row chosen in
 * DeleteClickListener from the SelectedSymptomAdapter's list and redraws the list.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

import com.lenovo.masses.domain.SelectSymptom;

import java.util.List;

final class ConfirmDeleteSymptomListener implements DialogInterface.OnClickListener {
    // 点击的删除按钮所在行
    private final int position;

    ConfirmDeleteSymptomListener(DeleteClickListener deleteClickListener,
                           int position) {
        this.parent = deleteClickListener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 删除
        SelectedSymptomAdapter adapter = (SelectedSymptomAdapter) parent.adapter;
        List<SelectSymptom> items = adapter.getItems();
        // Removes by the index captured when the row was bound; the list must still hold more
        // items than that index, or List.remove throws IndexOutOfBoundsException.
        items.remove(position);
        // 刷新
        adapter.notifyDataSetChanged();
    }

    final DeleteClickListener parent;
}
