/*
 * Loads more search results: run() sets isMore to true, then calls getDiseaseByConditionData on
 * the search-list activity.
 */
package com.lenovo.masses.ui;

final class DiseaseSearchLoadTask implements Runnable {
	/*.外部类对象实例.*/
	final LX_HealthJKBKDiseaseSearchListActivity diseaseSearchListActivity;
	DiseaseSearchLoadTask(LX_HealthJKBKDiseaseSearchListActivity activity){
		this.diseaseSearchListActivity=activity;
	}
	public final void run() {
		/*.下拉加载更多.*/
		this.diseaseSearchListActivity.isMore = true;
		/*.根据条件获取疾病数据.*/
		this.diseaseSearchListActivity.getDiseaseByConditionData();
	}
}
