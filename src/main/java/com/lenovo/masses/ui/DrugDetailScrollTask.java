/*
 * Scrolls the drug detail activity's svDrug scroll view to its bottom, reaching the activity
 * through the click listener that holds it.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DrugDetailScrollTask implements Runnable{
	/*.实现clickListener的类.*/
	final LX_HealthJKBKDrugDetailActivity.DrugDetailClickListener drugDetailClickListener;
	/*.初始化self instance.*/
	DrugDetailScrollTask(LX_HealthJKBKDrugDetailActivity.DrugDetailClickListener drugDetailClickListener) {
		this.drugDetailClickListener = drugDetailClickListener;
	}

	@Override
	public final void run() {
		this.drugDetailClickListener.activity.svDrug.fullScroll(View.FOCUS_DOWN);
	}
	
}
