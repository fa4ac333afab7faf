/*
 * Closes a GroupApplyDialog when its cancel control is tapped.
 */
package com.lenovo.masses.view;

import android.view.View;

/*
* 群组申请验证取消监听事件
*
*/
final class GroupApplyCancelListener implements android.view.View.OnClickListener {


    GroupApplyCancelListener(GroupApplyDialog groupApplyDialog) {
        this.dialog = groupApplyDialog;
    }

    final GroupApplyDialog dialog;

    @Override
    public final void onClick(View view) {
        // cancel, unlike dismiss, also runs the dialog's cancel listener if one is set.
        this.dialog.currentDialog.cancel();
    }
}
