package com.lenovo.masses.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.masses.utils.CommonUtils;

import java.text.NumberFormat;

/**
 * Computes BMI from height in centimetres and weight, then shows the matching category image.
 */
final class BmiCalculateClickListener
  implements View.OnClickListener
{
  final LX_HealthToolBMIActivity activity;

  BmiCalculateClickListener(LX_HealthToolBMIActivity paramLX_HealthToolBMIActivity)
  {
    this.activity = paramLX_HealthToolBMIActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    NumberFormat.getNumberInstance().setMaximumFractionDigits(2);
    String str1 = this.activity.etheigh.getText().toString().trim();
    if (CommonUtils.isBlank(str1))
    {
      CommonUtils.showToast("请先输入身高！", false);
      return;
    }
    // height is entered in centimetres
    float f1;
    try
    {
      f1 = Float.parseFloat(str1) / 100.0F;
    }
    catch (NumberFormatException e)
    {
      CommonUtils.showToast("请先输入身高！", false);
      return;
    }
    String str2 = this.activity.etweight.getText().toString().trim();
    if (CommonUtils.isBlank(str2))
    {
      CommonUtils.showToast("请先输入体重！", false);
      return;
    }
    float f2;
    try
    {
      f2 = Float.parseFloat(str2);
    }
    catch (NumberFormatException e)
    {
      CommonUtils.showToast("请先输入体重！", false);
      return;
    }
    // BMI is weight divided by height squared, for example 65 / (1.7 × 1.7) ≈ 22.49.
    this.activity.bmi = (f2 / (f1 * f1));
    // Rounds to two decimals for display only, so 22.4913 becomes 22.49; the category uses the
    // unrounded value.
    float f3 = Math.round(100.0F * this.activity.bmi) / 100.0F;
    this.activity.tvMBI.setText("您的BMI是：" + f3);
    // Below 18.5 is low, 18.5 to under 24 is normal, 24 to under 28 is over, and 28 or more is
    // fat; exactly 24.0 counts as over.
    if (this.activity.bmi < 18.5D)
    {
      this.activity.ivlow.setVisibility(0);
      this.activity.ivnomal.setVisibility(4);
      this.activity.ivover.setVisibility(4);
      this.activity.ivfat.setVisibility(4);
    }
    else if (this.activity.bmi < 24.0F)
    {
      this.activity.ivnomal.setVisibility(0);
      this.activity.ivlow.setVisibility(4);
      this.activity.ivover.setVisibility(4);
      this.activity.ivfat.setVisibility(4);
    }
    else if (this.activity.bmi < 28.0F)
    {
      this.activity.ivlow.setVisibility(4);
      this.activity.ivnomal.setVisibility(4);
      this.activity.ivover.setVisibility(0);
      this.activity.ivfat.setVisibility(4);
    }
    else
    {
      this.activity.ivlow.setVisibility(4);
      this.activity.ivnomal.setVisibility(4);
      this.activity.ivover.setVisibility(4);
      this.activity.ivfat.setVisibility(0);
    }
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
    // The result panel appears only after both inputs were present.
    this.activity.llBMI.setVisibility(0);
  }
}
