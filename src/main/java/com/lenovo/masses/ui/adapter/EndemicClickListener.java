/*
 * Click handler for an EndemicAdapter row that opens LX_ZYSurgeryDetailActivity for the surgery at
 * the stored position.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_ZYSurgeryDetailActivity;

/**
 * @ClassName: EndemicClickListener
 * @Description: 住院，常见手术列表--EndemicClickListener
 */
final class EndemicClickListener implements android.view.View.OnClickListener {

    final EndemicAdapter host;
    private final int position;

    EndemicClickListener(EndemicAdapter adapter, int position) {
        this.position = position;
        this.host = adapter;
    }

    /**
     * The item is fetched at click time by the stored position. Its BQID and BQMC are passed under
     * those same keys, and the activity is started through BaseActivity.currentActivity.
     */
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("BQID", host.getItemAt(this.position).getBQID());
        bundle.putString("BQMC", host.getItemAt(this.position).getBQMC());
        BaseActivity.currentActivity.startCOActivity(LX_ZYSurgeryDetailActivity.class, bundle);
    }
}
