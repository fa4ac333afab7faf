/*
 * Fills in the due-date screen. It takes the activity's date, adds 280 days with
 * CommonUtils.addDaysToDate to get the due date, and shows that date. It also shows the days
 * remaining and the text the activity's getzodiac and getstar return for the due date.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DuedateCalculateClickListener
  implements View.OnClickListener
{
  private String birthday;
  final LX_HealthToolDuedateActivity activity;

  DuedateCalculateClickListener(LX_HealthToolDuedateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.birthday = CommonUtils.addDaysToDate(this.activity.date, "15");
    this.birthday = CommonUtils.addDaysToDate(this.activity.date, "0");
    String dueDate = CommonUtils.addDaysToDate(this.birthday, "280");
    this.activity.tvbirth.setText(dueDate);
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    // Example: a daysBetween result of 100 gives 280 - 100 = 180 in the message.
    int daysLeft = 280 - CommonUtils.daysBetween(today, this.birthday);
    this.activity.tvtitle.setText("准妈妈，您预产期将是");
    this.activity.tvtobirth.setText("距宝宝出生还有" + daysLeft + "天");
    this.activity.tvneirong.setText("宝宝的生肖将是：" + this.activity.getzodiac(dueDate)
        + "\r\n宝宝的星座将是：" + this.activity.getstar(dueDate));
  }
}
