package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

/**
 * Opens a chat with the doctor shown on this detail screen.
 */
final class AboutDoctorChatClickListener implements View.OnClickListener
{
  final LX_AboutDoctorDetailActivity activity;

  AboutDoctorChatClickListener(LX_AboutDoctorDetailActivity paramLX_AboutDoctorDetailActivity)
  {
    this.activity = paramLX_AboutDoctorDetailActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    localBundle.putLong("YSYHID", this.activity.ysyhid);
    // The name is taken from the displayed text view, so it matches what the user sees.
    localBundle.putString("DOCTOR_NAME", this.activity.tvname.getText().toString());
    // FLAG "doctorList" tells the chat screen how it was opened.
    localBundle.putString("FLAG", "doctorList");
    this.activity.startCOActivity(LX_ChatActivity.class, localBundle);
  }
}
