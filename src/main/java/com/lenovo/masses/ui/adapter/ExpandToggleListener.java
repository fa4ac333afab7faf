/*
 * Toggles which row of ChatJkzsExpandAdapter has its action area open, then asks the list to
 * rebind.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

/**
  * 展开/收起操作区的监听函数
 */
final class ExpandToggleListener implements View.OnClickListener {
    ExpandToggleListener(ChatJkzsExpandAdapter adapter, int position) {
        this.outerAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the open row sets -1 and collapses it. Tapping another row makes that row the
        // open one. For example, with row 3 open, tapping row 5 sets 5, and the rebind collapses
        // row 3 while expanding row 5.
        if(this.outerAdapter.expandedPosition == this.position) {//当前打开状态,闭合
           this.outerAdapter.expandedPosition = -1;
        } else {													//当前闭合状态，打开
           this.outerAdapter.expandedPosition = this.position;
        }
       // Only the shared field changes here. The actual show/hide and arrow rotation happen when
       // getView runs again for each visible row.
       this.outerAdapter.notifyDataSetChanged();
    }

    final ChatJkzsExpandAdapter outerAdapter;

    private final int position;
}
