/*
 * Loads more drug classes: run() sets isMore to true on the drug-class activity, then calls
 * getHealthDrugClassData.
 */
package com.lenovo.masses.ui;

final class DrugClassLoadTask implements Runnable {
	/*.The parent instance.*/
	final LX_HealthJKBKDrugClassPagesActivity drugClassPagesActivity;
	/*.Constructor.*/
	DrugClassLoadTask(LX_HealthJKBKDrugClassPagesActivity drugClassPagesActivity) {
		this.drugClassPagesActivity = drugClassPagesActivity;
	}
	/**
	 * Runnble
	 */
	public final void run() {
		/*.下拉加载更多药品.*/
		this.drugClassPagesActivity.isMore = true;
		/*.获取药品分类.*/
		this.drugClassPagesActivity.getHealthDrugClassData();
	}
}
