/*
 * Shows one report's details as text fields. initViews sets the title from the intent's report
 * name, binds six TextViews and starts a background request with the report id and type from the
 * intent. getTejianDetailFinished reads ReportStore's TejianDetail, checks its error flag and its
 * data, and then either fills the fields or shows a toast.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ReportStore;
import com.lenovo.masses.domain.TejianDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

public class LX_GetReportTeJianActivity extends BaseActivity
  {
  /**
   * Extra keys whose values equal those in LX_GetReportDetailListActivity, so a Bundle built with
   * either class's constants is read correctly here.
   */
  public static final String REPORT_ID = "reportId";
  public static final String REPORT_NAME = "reportName";
  public static final String REPORT_Type = "reportType";
  private TextView tvPatientInfo, tvReportName, tvReportResult, tvDiagnosisResult,
      tvReportDoctor, tvReportTime;

  @Override
  protected void initViews()
    {

    this.setContentView(R.layout.getreport_tejian_detail_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mBottombar.setVisibility(View.GONE);

    Intent intent = getIntent();
    mTopBar.setTitle(intent.getStringExtra(REPORT_NAME));

    tvPatientInfo = (TextView) findViewById(R.id.tvPatientInfo);
    tvReportName = (TextView) findViewById(R.id.tvReportName);
    tvReportResult = (TextView) findViewById(R.id.tvReportResult);
    tvDiagnosisResult = (TextView) findViewById(R.id.tvDiagnosisResult);
    tvReportDoctor = (TextView) findViewById(R.id.tvReportDoctor);
    tvReportTime = (TextView) findViewById(R.id.tvReportTime);

    getTejianDetail();

    }

  @Override
  protected void initEvents()
    {

    }

  private void getTejianDetail()
    {
    this.showProgressDialog(R.string.ProgressDialog_string);
    ThreadMessage message = ThreadMessage.createThreadMessage(
        "getTejianDetailFinished", OperateCode.i_getTejianDetail);
    // The intent is read again here rather than stored; the id goes in stringData1 and the type in
    // stringData2.
    message.setStringData1(getIntent().getStringExtra(REPORT_ID));
    message.setStringData2(getIntent().getStringExtra(REPORT_Type));
    sendToBackgroud(message);
    }

  public void getTejianDetailFinished(ThreadMessage msg)
    {
    this.hideProgressDialog();
    TejianDetail tejianDetail = ReportStore.getTejianDetail();

    // There are three outcomes: no object or no data gives a generic failure toast, a hasError
    // other than "0" shows the object's own error message, and "0" with data fills the fields.
    if (tejianDetail != null)
      {
      if (tejianDetail.getHasError().equalsIgnoreCase("0"))
        {
        boolean flag = (tejianDetail.getData() == null) ? false : true;

        if (!flag)
          {
          CommonUtils.showToast("获取报告单数据失败！", false);
          }
        else
          {
          // The number shown is what CommonUtils.getYearDiff returns for getCSRQ(); the patient
          // line joins getBRXM(), getBRXB() and that number, separated by three spaces each.
          String s = String.valueOf(CommonUtils.getYearDiff(tejianDetail.getData()
              .getCSRQ()));
          tvPatientInfo.setText(tejianDetail.getData().getBRXM() + "   "
              + tejianDetail.getData().getBRXB() + "   " + s);
          tvReportName.setText(tejianDetail.getData().getJCBW());
          tvReportResult.setText(tejianDetail.getData().getJGSJ());
          tvDiagnosisResult.setText(tejianDetail.getData().getJGZD());
          tvReportDoctor.setText(tejianDetail.getData().getBGRY());
          tvReportTime.setText(tejianDetail.getData().getBGSJ());
          }
        }
      else
        {
        CommonUtils.showToast(tejianDetail.getErrorMessage(), false);

        }

      }
    else
      {
      CommonUtils.showToast("获取报告单数据失败！", false);
      }
    }

    }
