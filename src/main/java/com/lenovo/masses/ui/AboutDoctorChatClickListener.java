/*
 * Handles a click on the doctor detail screen. It puts the activity's ysyhid and the current text
 * of its tvname view into a Bundle, then opens LX_ChatActivity with that Bundle.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class AboutDoctorChatClickListener implements View.OnClickListener
{
  final LX_AboutDoctorDetailActivity activity;

  AboutDoctorChatClickListener(LX_AboutDoctorDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    Bundle bundle = new Bundle();
    bundle.putLong("YSYHID", this.activity.ysyhid);
    bundle.putString("DOCTOR_NAME", this.activity.tvname.getText().toString());
    // The fixed string "doctorList" goes into the Bundle under "FLAG", next to the id and the
    // name.
    bundle.putString("FLAG", "doctorList");
    this.activity.startCOActivity(LX_ChatActivity.class, bundle);
  }
}
