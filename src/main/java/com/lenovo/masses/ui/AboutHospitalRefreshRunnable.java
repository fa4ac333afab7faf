/*
 * Reloads the about-hospital list when run. It sets the activity's isMore flag, then fetches
 * hospital dynamics when activityType is 0 and department dynamics for any other value.
 */
package com.lenovo.masses.ui;

final class AboutHospitalRefreshRunnable implements Runnable {
    final LX_AboutHospitalMainActivity activity;

    AboutHospitalRefreshRunnable(LX_AboutHospitalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.isMore = true;
        if (activity.activityType == 0) {
            activity.getHospitalDynamicData();
        } else {
            activity.getKeshiDynamicDate();
        }
    }
}
