/*
 * Works out a body mass index from the height and weight fields of LX_HealthToolBMIActivity when
 * its button is clicked. Each input is trimmed, checked for blank and parsed, and any failure
 * shows a toast and returns before activity.bmi is written. The result is stored in activity.bmi
 * and shown rounded to two decimals. It then picks which one of four indicator images to show, and
 * finally hides the keyboard and reveals llBMI.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.masses.utils.CommonUtils;

import java.text.NumberFormat;

final class BmiCalculateClickListener
  implements View.OnClickListener
{
  final LX_HealthToolBMIActivity activity;

  BmiCalculateClickListener(LX_HealthToolBMIActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    NumberFormat.getNumberInstance().setMaximumFractionDigits(2);
    String heightText = this.activity.etheigh.getText().toString().trim();
    if (CommonUtils.isBlank(heightText))
    {
      CommonUtils.showToast("请先输入身高！", false);
      return;
    }
    // height is entered in centimetres
    float height;
    try
    {
      // Dividing by 100 turns centimetres into metres, so 175 becomes 1.75.
      height = Float.parseFloat(heightText) / 100.0F;
    }
    catch (NumberFormatException e)
    {
      CommonUtils.showToast("请先输入身高！", false);
      return;
    }
    String weightText = this.activity.etweight.getText().toString().trim();
    if (CommonUtils.isBlank(weightText))
    {
      CommonUtils.showToast("请先输入体重！", false);
      return;
    }
    float weight;
    try
    {
      weight = Float.parseFloat(weightText);
    }
    catch (NumberFormatException e)
    {
      CommonUtils.showToast("请先输入体重！", false);
      return;
    }
    // Example: 70 / (1.75 * 1.75) ≈ 22.857. The next line rounds this to 22.86, and the branches
    // below put it in the ivnomal band.
    this.activity.bmi = (weight / (height * height));
    float roundedBmi = Math.round(100.0F * this.activity.bmi) / 100.0F;
    this.activity.tvMBI.setText("您的BMI是：" + roundedBmi);
    // The bands are half-open: below 18.5 shows ivlow, 18.5 up to 24 shows ivnomal, 24 up to 28
    // shows ivover, and 28 or more shows ivfat. Each branch sets all four images, so an image
    // shown by an earlier click is hidden again.
    if (this.activity.bmi < 18.5D)
    {
      this.activity.ivlow.setVisibility(View.VISIBLE);
      this.activity.ivnomal.setVisibility(View.INVISIBLE);
      this.activity.ivover.setVisibility(View.INVISIBLE);
      this.activity.ivfat.setVisibility(View.INVISIBLE);
    }
    else if (this.activity.bmi < 24.0F)
    {
      this.activity.ivnomal.setVisibility(View.VISIBLE);
      this.activity.ivlow.setVisibility(View.INVISIBLE);
      this.activity.ivover.setVisibility(View.INVISIBLE);
      this.activity.ivfat.setVisibility(View.INVISIBLE);
    }
    else if (this.activity.bmi < 28.0F)
    {
      this.activity.ivlow.setVisibility(View.INVISIBLE);
      this.activity.ivnomal.setVisibility(View.INVISIBLE);
      this.activity.ivover.setVisibility(View.VISIBLE);
      this.activity.ivfat.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.activity.ivlow.setVisibility(View.INVISIBLE);
      this.activity.ivnomal.setVisibility(View.INVISIBLE);
      this.activity.ivover.setVisibility(View.INVISIBLE);
      this.activity.ivfat.setVisibility(View.VISIBLE);
    }
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    this.activity.llBMI.setVisibility(View.VISIBLE);
  }
}
