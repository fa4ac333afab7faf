/*
 * Shows the items of one report. initViews reads the report name (used as the title) and the
 * report id from the launching intent. init then attaches the adapter and starts a background
 * request carrying the id. getReportDetailDateFinished hides the progress dialog and appends
 * ReportStore's detail list to the adapter's backing list, or shows a not-found toast.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ReportStore;
import com.lenovo.masses.domain.ReportDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.publics.xlistview.ListViewForScrollView;
import com.lenovo.masses.ui.adapter.ReportDetailAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_GetReportDetailListActivity extends BaseActivity
    {
  /**
   * Intent extra keys that callers put in the Bundle passed to startCOActivity; REPORT_TYPE is set
   * by callers but not read in this class.
   */
  public static final String REPORT_ID = "reportId";
  public static final String REPORT_NAME = "reportName";
  public static final String REPORT_TYPE = "reportType";
  private List<ReportDetail> listReportDetail = new ArrayList<ReportDetail>();
  private ReportDetailAdapter adapter;

  /**
   * Must be read from the intent before init runs, because getReportDetailDate sends it as the
   * request's first string.
   */
  private String reportId;

  private ListViewForScrollView lvReport;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.getreport_detail_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mBottombar.setVisibility(View.GONE);

    lvReport = (ListViewForScrollView) findViewById(R.id.reportDetail_Listview);

    Intent intent = getIntent();
    mTopBar.setTitle(intent.getStringExtra(REPORT_NAME));
    reportId = intent.getStringExtra(REPORT_ID);

    init();
    }

  @Override
  protected void initEvents()
    {
    }

  private void init()
    {
    adapter = new ReportDetailAdapter(listReportDetail);

    lvReport.setAdapter(adapter);
    getReportDetailDate();
    }

  private void getReportDetailDate()
    {
    this.showProgressDialog(R.string.ProgressDialog_string);
    ThreadMessage message = ThreadMessage.createThreadMessage(
        "getReportDetailDateFinished", OperateCode.i_getReportDetail);
    // stringData1 carries the report id; nothing here checks it for null or blank.
    message.setStringData1(reportId);
    sendToBackgroud(message);
    }

  public void getReportDetailDateFinished(ThreadMessage msg)
    {
    this.hideProgressDialog();
    // The callback ignores msg and reads whatever result ReportStore holds.
    List<ReportDetail> list = ReportStore.getReportDetails();

    if (list == null || list.size() == 0)
        {
      CommonUtils.showToast("抱歉,找不到数据！", false);
        }
    else
        {
      // Rows are appended to the list, not replaced.
      listReportDetail.addAll(list);
      adapter.notifyDataSetChanged();
        }
    }

    }
