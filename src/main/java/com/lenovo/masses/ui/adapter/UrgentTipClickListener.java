/*
 * Click handler that shows a toast telling the user the disease is an emergency and to seek care
 * promptly, whichever view was clicked.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 
 * @ClassName: UrgentTipClickListener
 * @Description:   疾病列表--急症信息提示ClickListener
 */
final class UrgentTipClickListener implements android.view.View.OnClickListener {

	final IntelDiseaseAdapter host;

	UrgentTipClickListener(IntelDiseaseAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
			CommonUtils.showToast("本病为急症，请及时就医！", false);
	}
}
