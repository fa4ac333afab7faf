/*
 * Shows the reports ReportStore already holds, loaded synchronously in initViews with no request
 * of its own. Tapping a row opens the detail screen for that report. The list is filled before
 * initEvents attaches the click listener, and ReportItemClickListener indexes the same
 * listGetReport that the adapter displays.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ReportStore;
import com.lenovo.masses.domain.Report;
import com.lenovo.masses.ui.adapter.ReportAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_GetReportListActivity extends BaseActivity
    {

  /**
   * Maps the tapped row to its Report and passes getSAMPLENO() as the detail screen's report id
   * and getEXAMINAIM() as its title; position is used directly as an index into listGetReport,
   * which relies on rows matching that list one to one.
   */
  final class ReportItemClickListener implements AdapterView.OnItemClickListener
    {
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
      Report report = listGetReport.get(position);
      Bundle bundle = new Bundle();
      bundle.putString(LX_GetReportDetailListActivity.REPORT_ID, report.getSAMPLENO());
      bundle.putString(LX_GetReportDetailListActivity.REPORT_NAME, report.getEXAMINAIM());
      startCOActivity(LX_GetReportDetailListActivity.class, bundle);
        }
    }

  private List<Report> listGetReport = new ArrayList<Report>();

  private ReportAdapter adapter;

  private ListView lvReport;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.getreport_listactivity);
    mTopBar.setVisibility(View.VISIBLE);
    mTopBar.setTitle("报告单查询");
    mBottombar.setVisibility(View.GONE);
    lvReport = (ListView) findViewById(R.id.report_list);
    adapter = new ReportAdapter(listGetReport);
    lvReport.setAdapter(adapter);
    initReportListDateList();
    }

  @Override
  protected void initEvents()
    {
    lvReport.setOnItemClickListener(new ReportItemClickListener());
    }

  // 初始化
  private void initReportListDateList()
    {
    this.hideProgressDialog();
    List<Report> list = ReportStore.getReports();

    // A null or empty store result leaves the list empty and shows a not-found toast.
    if (list == null || list.size() == 0)
        {
      CommonUtils.showToast("找不到此化验单！", false);
        }
    else
        {
      listGetReport.addAll(list);
      adapter.notifyDataSetChanged();
        }
    }

    }
