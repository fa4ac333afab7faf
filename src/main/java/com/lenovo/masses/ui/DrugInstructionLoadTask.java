/*
 * Loads more drug instructions: run() sets isMore to true, then calls getHealthDrugInstrctionData
 * on the instruction activity.
 */
package com.lenovo.masses.ui;

final class DrugInstructionLoadTask implements Runnable {
	/*.外部类对象实例.*/
	final LX_HealthJKBKDrugInstrctionActivity instrctionActivity;
	/*.构造函数.*/
	DrugInstructionLoadTask(LX_HealthJKBKDrugInstrctionActivity instrctionActivity) {
		this.instrctionActivity = instrctionActivity;
	}
	/*.Runnble.*/
	public final void run() {
		/*.下拉加载更多返回信息.*/
		this.instrctionActivity.isMore = true;
		/*.调用获取信息方法.*/
		this.instrctionActivity.getHealthDrugInstrctionData();
	}
}
