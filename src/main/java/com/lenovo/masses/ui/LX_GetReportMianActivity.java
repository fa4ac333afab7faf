/*
 * Entry screen for reports. On open it requests every report for the current patient and lists
 * them, and it also lets the user look up one report by a scanned or typed code. A tapped row
 * opens either the item-by-item detail screen or the TeJian screen, chosen by the row's JCLX1
 * value. A code lookup runs getReportListDate in the background; if ReportStore then holds
 * reports, LX_GetReportListActivity is opened to show them. Both background calls name a public
 * *Finished callback that reads its outcome from ReportStore.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.ReportStore;
import com.lenovo.masses.domain.AllReport;
import com.lenovo.masses.domain.Report;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.AllReportAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class LX_GetReportMianActivity extends BaseActivity
  {
  private List<AllReport> listGetAllReport = new ArrayList<AllReport>();
  private AllReportAdapter adapter;

  //扫二维码图标和返回查询条形码结构的输入框
  EditText etTwoCode;
  private Button btnCamera, btnSubmit;

  private ListView lvAllReport;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.getreport_mian_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mBottombar.setVisibility(View.GONE);
    mTopBar.setTitle("取报告单");

    // 扫二维码图标和返回查询条形码结构的输入框
    this.etTwoCode = (EditText) this.findViewById(R.id.code);
    this.btnCamera = (Button) this.findViewById(R.id.camera_btn);
    this.btnSubmit = (Button) this.findViewById(R.id.submit_btn);
    // In a debug configuration the code field is prefilled with a fixed sample, so a lookup can be
    // tried without scanning.
    if (CommonUtils.isDebugConfig())
      {
      etTwoCode.setText("2007408501170");
      }
    // Puts the cursor after any prefilled text.
    etTwoCode.setSelection(etTwoCode.length());

    lvAllReport = (ListView) findViewById(R.id.lvAllReport);
    adapter = new AllReportAdapter(listGetAllReport);
    lvAllReport.setAdapter(adapter);

    // The patient's report list starts loading as soon as the views are built.
    getAllReportList();
    }

  @Override
  protected void initEvents()
    {
    lvAllReport.setOnItemClickListener(new AllReportItemClickListener());
    btnCamera.setOnClickListener(new ReportScanClick(this));
    btnSubmit.setOnClickListener(new ReportQueryClick(this));

    }

  // 二维码扫描
  final void getReportListDate(String code)
      {
    // Package-visible, so code elsewhere in this package can start a lookup; code is sent as
    // stringData1 and is not checked for null or blank here.
    this.showProgressDialog(R.string.ProgressDialog_string);
    ThreadMessage message = ThreadMessage.createThreadMessage(
        "getReportListDateFinished", OperateCode.i_getReportList);
    message.setStringData1(code);
    sendToBackgroud(message);
      }

  public void getReportListDateFinished(ThreadMessage msg)
      {
    this.hideProgressDialog();
    List<Report> list = ReportStore.getReports();

    // On a hit this screen only navigates; LX_GetReportListActivity reads the same
    // ReportStore.getReports() result itself, so nothing is passed in the intent.
    if (list == null || list.size() == 0)
        {
      CommonUtils.showToast("找不到此报告单！", false);
        }
    else
        {
      startCOActivity(LX_GetReportListActivity.class);
        }
      }

  // 获取列表所有报告单
  private void getAllReportList()
    {
    this.showProgressDialog(R.string.ProgressDialog_string);
    ThreadMessage message = ThreadMessage.createThreadMessage(
        "getAllReportListFinished", OperateCode.i_getAllReportList);
    // Needs HospitalDataStore.getPatient() to be non-null; its getBRBH() value is sent as the
    // request's first string.
    message.setStringData1(HospitalDataStore.getPatient().getBRBH());
    sendToBackgroud(message);
    }

  public void getAllReportListFinished(ThreadMessage msg)
    {
    this.hideProgressDialog();
    List<AllReport> list = ReportStore.getAllReports();

    if (list == null || list.size() == 0)
        {
      CommonUtils.showToast("暂无报告单信息", false);
        }
    else
        {
      // Rows are appended to whatever is already listed.
      listGetAllReport.addAll(list);
      adapter.notifyDataSetChanged();
        }
    }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
      {
    super.onActivityResult(requestCode, resultCode, data);
    // Any RESULT_OK result, whatever its requestCode, is taken as a scan, and its "result" extra
    // is passed straight to a lookup.
    if (resultCode == RESULT_OK)
        {
      Bundle bundle = data.getExtras();
      try
          {
        String s = bundle.getString("result");
        getReportListDate(s);
          }
      catch (Exception e)
          {
        // If reading the code or starting the lookup throws, the toast asks the user to type the
        // code instead.
        CommonUtils.showToast("扫描失败，请手动输入！", false);
          }
        }
      }

  /**
   * Sends getBGBS() as the report id, getJYMC() as the title and getJCLX1() as the type to
   * whichever screen opens next.
   */
  final class AllReportItemClickListener implements AdapterView.OnItemClickListener
    {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
      AllReport report = listGetAllReport.get(position);
      Bundle bundle = new Bundle();
      bundle.putString(LX_GetReportDetailListActivity.REPORT_ID, report.getBGBS());
      bundle.putString(LX_GetReportDetailListActivity.REPORT_NAME, report.getJYMC());
      bundle.putString(LX_GetReportDetailListActivity.REPORT_TYPE, report.getJCLX1());
      // The match ignores case, so "JY" and "jy" both open the detail list and any other value
      // opens the TeJian screen. That screen reads the same extras because both classes define the
      // keys as "reportId", "reportName" and "reportType".
      if (report.getJCLX1().equalsIgnoreCase("JY"))
        {
        startCOActivity(LX_GetReportDetailListActivity.class, bundle);
        }
      else
        {
        startCOActivity(LX_GetReportTeJianActivity.class, bundle);
        }
      }
    }

  }
