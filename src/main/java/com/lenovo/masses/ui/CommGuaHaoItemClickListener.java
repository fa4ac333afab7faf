package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.CommGuaHao;

/**
 * Fills the form from a frequent registrant row.
 */
final class CommGuaHaoItemClickListener implements AdapterView.OnItemClickListener {
	final LX_YuYueTypeActivity activity;

	CommGuaHaoItemClickListener(LX_YuYueTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long l) {
		CommGuaHao commGuaHao = (CommGuaHao) activity.listCommGuaHao.get(position);
		activity.etPatientName.setText(commGuaHao.getName());
		activity.etPhoneNumber.setText(commGuaHao.getPhone());
		// Gender "1" shows the male icon and anything else the female icon; the tag, which is
		// submitted as the gender, follows the icon.
		if (commGuaHao.getGander().equalsIgnoreCase("1")) {
			activity.btnSex.setTag(1);
			activity.btnSex.setBackgroundResource(R.drawable.i_sex_m);
		} else {
			activity.btnSex.setTag(2);
			activity.btnSex.setBackgroundResource(R.drawable.i_sex_f);
		}
	}
}
