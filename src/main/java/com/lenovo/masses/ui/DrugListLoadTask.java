/*
 * Loads more drugs for the list activity. run() sets isMore to true, then uses the intent's "type"
 * extra to choose the "comm" loader or the "recsue" loader.
 */
package com.lenovo.masses.ui;

/**
 * 下拉刷新处理
 *
 */
final class DrugListLoadTask implements Runnable {
	/*.Out side class.*/
	final LX_HealthJKBKDrugListActivity drugListActivity;
	/*.Structure.*/
	DrugListLoadTask(LX_HealthJKBKDrugListActivity drugListActivity) {
		this.drugListActivity = drugListActivity;
	}
	/**
	 * Runnable
	 */
	public final void run() {
		/*.是否下拉加载更多*/
		this.drugListActivity.isMore = true;
		// The two checks run separately and ignore case. The "type" extra must be present, because
		// equalsIgnoreCase is called on it.
		if (drugListActivity.getIntent().getStringExtra("type").equalsIgnoreCase("comm")) {
			/*.执行获取常用药品程序.*/
			this.drugListActivity.getHealthDrugByCommData();
		}
		if (drugListActivity.getIntent().getStringExtra("type").equalsIgnoreCase("recsue")) {
			/*.执行获取recsue类型药品程序.*/
			this.drugListActivity.getHealthDrugByRecsueData();
		}
	}
}
