/*
 * Toggles the doctor introduction on the doctor schedule screen. Each click shows or hides the
 * text and switches the right-hand icon of the "more" label: ico_list_item after collapsing,
 * bg_more after expanding.
 */
package com.lenovo.masses.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lenovo.masses.R;

final class DoctorArrangeIntroToggleListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueDoctorArrangeActivity activity;

	DoctorArrangeIntroToggleListener(LX_YuYueDoctorArrangeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// Visibility of the introduction is the only state consulted. GONE rather than INVISIBLE
		// means the collapsed text occupies no layout space.
		if (activity.tvDoctorIntrodution.getVisibility() == View.VISIBLE) {
			Drawable drawandle = activity.getResources().getDrawable(
					R.drawable.about_us);
			activity.tvDoctorIntrodution.setVisibility(View.GONE);
			activity.tvIntrodution_more.setCompoundDrawablesWithIntrinsicBounds(
					null,
					null,
					activity.getResources().getDrawable(
							R.drawable.ico_list_item), null);
		} else {
			activity.tvDoctorIntrodution.setVisibility(View.VISIBLE);
			activity.tvIntrodution_more.setCompoundDrawablesWithIntrinsicBounds(
					null,
					null,
					activity.getResources().getDrawable(R.drawable.bg_more),
					null);
		}

	}

}
