/*
 * Loads the next page of the disease list. It sets isMore to true, then calls the loader that
 * matches the activity's type: "comm", "bodyPart" or "department", compared ignoring case.
 */
package com.lenovo.masses.ui;

final class DiseaseListLoadTask implements Runnable {
	/*.外部类对象实例.*/
	final LX_HealthJKBKDiseaseListActivity diseaseListActivity;
	/*.构造函数.*/
	DiseaseListLoadTask(LX_HealthJKBKDiseaseListActivity diseaseListActivity) {
		this.diseaseListActivity = diseaseListActivity;
	}
	/*.重写执行任务.*/
	public final void run() {
		/*.下拉加载返回结果.*/
		this.diseaseListActivity.isMore = true;
		/*type来源
		 * department--科室疾病*/
		if (this.diseaseListActivity.type.equalsIgnoreCase("comm")) {
			/*.获取常见疾病.*/
			this.diseaseListActivity.getCommDiseaseDate();
		} else if (this.diseaseListActivity.type.equalsIgnoreCase("bodyPart")) {
			// Any other type value loads nothing, but isMore has already been set to true.
			this.diseaseListActivity.getDiseaseByBodyPartDate();
		}else if (this.diseaseListActivity.type.equalsIgnoreCase("department")) {
			/*.科室疾病.获取科室附带的疾病.*/
			this.diseaseListActivity.getDiseaseByDepartmentDate();
		}
	}
}
