/*
 * Checks the activity's title and content fields on click and passes both to setAddJKZS only when
 * neither is blank; otherwise it shows a hint toast.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class AddJKZSSubmitListener implements View.OnClickListener {

    // 外部引用
    final LX_ChatAddJKZSActivity activity;

    /**
     * 提交健康知识
     */
    AddJKZSSubmitListener(LX_ChatAddJKZSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String zt = activity.edtTitle.getText().toString();
        // The title is checked first, so a fully empty form reports only the missing title, and
        // the content field is read only after the title passes.
        if (CommonUtils.isBlank(zt)) {
            CommonUtils.showToast("请先输入主题,最多10个字!", false);
            return;
        } else {
            String nr = activity.edtContent.getText().toString();
            if (CommonUtils.isBlank(nr)) {
                CommonUtils.showToast("请先输入内容,最多100个字!", false);
                return;
            } else {
                activity.setAddJKZS(zt, nr);
            }
        }

    }

}
