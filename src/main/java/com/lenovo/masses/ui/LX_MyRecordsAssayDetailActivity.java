/*
 * Shows one lab test sheet through two chained background requests. initViews binds the views and
 * calls init, which wires the adapter to listReportDetail and sends the first request keyed by the
 * ASSAY_ID extra. Its callback takes the first report from ReportStore, fills the header through
 * fuzhi, and, if that report has a sample number, sends a second request keyed by it. The second
 * callback appends the result rows to the list. Each request shows a progress dialog that its
 * callback hides, and each callback reads results from the static ReportStore rather than from the
 * message.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.Report;
import com.lenovo.masses.domain.ReportDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.publics.xlistview.ListViewForScrollView;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_MyRecordsAssayDetailActivity extends BaseActivity {

	/**
	 * Intent extra key for the sheet's barcode string; it is both the key of the first request and
	 * the text shown as the barcode.
	 */
	public final static String ASSAY_ID = "assayId";

	private TextView tvSampleNO;
	private TextView tvBarcode;
	private TextView tvCheckItem;
	private TextView tvSampleType;
	private TextView tvPatientName;
	private TextView tvGenderAge;
	private TextView tvHospitalNumber;
	private TextView tvWard;
	private TextView tvClinicalDiagnosis;
	private TextView tvDeliverDoctor;
	private TextView tvChecker;
	private TextView tvReviewer;
	private TextView tvGatherTime;
	private TextView tvReceiveTime;
	private TextView tvReviewTime;

	private com.lenovo.masses.ui.adapter.ReportDetailAdapter adapter;
	/**
	 * Backing list shared with the adapter created in init; results are added to this same
	 * instance so the adapter sees them.
	 */
	private List<ReportDetail> listReportDetail = new ArrayList<ReportDetail>();
	private ListViewForScrollView lvReport;

	private Intent intent;
	/**
	 * First report returned by the first request; fuzhi reads every header field from it, so it
	 * must be set before fuzhi runs.
	 */
	private Report reportModle;
	/**
	 * Sample number of reportModle and the key for the second request; a blank value skips that
	 * request.
	 */
	private String sampleno;

	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_assay_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("化验单详情");
		mBottombar.setVisibility(View.GONE);
		intent = getIntent();
		tvSampleNO = (TextView) findViewById(R.id.sampleNO);
		tvBarcode = (TextView) findViewById(R.id.barcode);
		tvCheckItem = (TextView) findViewById(R.id.checkItem);
		tvSampleType = (TextView) findViewById(R.id.sampleType);
		tvPatientName = (TextView) findViewById(R.id.patientName);
		tvGenderAge = (TextView) findViewById(R.id.genderAge);
		tvHospitalNumber = (TextView) findViewById(R.id.hospitalNumber);
		tvWard = (TextView) findViewById(R.id.ward);
		tvClinicalDiagnosis = (TextView) findViewById(R.id.clinicalDiagnosis);
		tvDeliverDoctor = (TextView) findViewById(R.id.deliverDoctor);
		tvChecker = (TextView) findViewById(R.id.checker);
		tvReviewer = (TextView) findViewById(R.id.reviewer);
		tvGatherTime = (TextView) findViewById(R.id.gatherTime);
		tvReceiveTime = (TextView) findViewById(R.id.receiveTime);
		tvReviewTime = (TextView) findViewById(R.id.reviewTime);
		lvReport = (ListViewForScrollView) findViewById(R.id.assay_Listview);
		// init runs last because it uses lvReport and, through the request callbacks, the
		// TextViews bound above.
		init();
	}

	@Override
	protected void initEvents() {

	}

	private void init() {
		adapter = new com.lenovo.masses.ui.adapter.ReportDetailAdapter(
				listReportDetail);
		lvReport.setAdapter(adapter);
		geMyRecordsAssayDetailDate();
	}

	// 根据化验单编号获取报告list
	private void geMyRecordsAssayDetailDate() {
		// The string passed to createThreadMessage matches the name of the public callback method
		// below, so the two names must stay identical; the operate code selects the report-list
		// query.
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"geMyRecordsAssayDetailDateFinished",
				OperateCode.i_getReportList);
		// A missing extra sends null as the key.
		message.setStringData1(intent.getStringExtra(ASSAY_ID));
		sendToBackgroud(message);
	}

	/**
	 * 获取化验单记录数据回调方法
	 * 
	 * @param message
	 */
	public void geMyRecordsAssayDetailDateFinished(ThreadMessage message) {
		// A null or empty list ends here with a toast and leaves the screen blank.
		hideProgressDialog();
		// 获取报告记录列表
		List<Report> list = com.lenovo.masses.data.ReportStore.getReports();
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			// Only the first report is used; any further entries are ignored.
			reportModle = list.get(0);
			sampleno = reportModle.getSAMPLENO();
			// The header is filled before the second request, so it shows even when the sample
			// number is blank or the detail query finds nothing.
			fuzhi();
			if (!CommonUtils.isBlank(sampleno)) {
				geMyRecordsAssayDetailBySampleno();
			}
		}
	}

	// 根据样本编号sampleno获取报告list
	private void geMyRecordsAssayDetailBySampleno() {
		// Follows the same pattern as the first request, with the detail operate code and the
		// sample number as key; its callback name must match the method below.
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"geMyRecordsAssayDetailBySamplenoFinished",
				OperateCode.i_getReportDetail);
		message.setStringData1(sampleno);
		sendToBackgroud(message);
	}

	/**
	 * 根据样本编号sampleno,获取报告list回调方法
	 * 
	 * @param message
	 */
	public void geMyRecordsAssayDetailBySamplenoFinished(ThreadMessage message) {
		hideProgressDialog();
		// An empty result shows a toast but keeps the header already filled.
		List<ReportDetail> list = com.lenovo.masses.data.ReportStore.getReportDetails();
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("抱歉,找不到数据！", false);
		} else {
			// Rows are appended to the adapter's own list rather than replacing it; a second
			// callback would add its rows after the first batch.
			listReportDetail.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	private void fuzhi() {
		tvSampleNO.setText(reportModle.getSAMPLENO());
		// The barcode comes from the launching extra, not from the report.
		tvBarcode.setText(intent.getStringExtra(ASSAY_ID));
		tvCheckItem.setText(reportModle.getEXAMINAIM());
		tvSampleType.setText(reportModle.getSAMPLETYPE());
		tvPatientName.setText(reportModle.getPATIENTNAME());
		// 性别 年龄
		String sex = reportModle.getSEX();
		// Any value other than "1" shows female, including an empty or null one.
		String s = ("1".equalsIgnoreCase(sex)) ? "男" : "女";
		// A blank age becomes empty, so SEX "1" with NL "30" gives "男 | 30", and with a blank NL
		// it gives "男 | ".
		String age = (CommonUtils.isBlank(reportModle.getNL())) ? "" : reportModle.getNL();
		String sa = s + " | " + age;
		tvGenderAge.setText(sa);
		tvHospitalNumber.setText((CommonUtils.isBlank(reportModle.getPATIENTID())) ? ""
				: reportModle.getPATIENTID());
		// A blank ward or bed falls back to one space, so BQMC "3" with a blank DEPART_BED gives
		// "病区：3  床号： ".
		String bq = (CommonUtils.isBlank(reportModle.getBQMC())) ? " " : reportModle
				.getBQMC();
		String ch = (CommonUtils.isBlank(reportModle.getDEPART_BED())) ? " " : reportModle
				.getDEPART_BED();
		String sqdw = "病区：" + bq + "  床号：" + ch;
		tvWard.setText(sqdw);
		tvClinicalDiagnosis.setText(reportModle.getDIAGNOSTIC());
		tvDeliverDoctor.setText(reportModle.getRECEIVER());
		tvChecker.setText(reportModle.getEXECUTOR());
		tvReviewer.setText(reportModle.getCHECKOPERATOR());
		tvGatherTime.setText(reportModle.getEXECUTETIME());
		tvReceiveTime.setText(reportModle.getRECEIVETIME());
		tvReviewTime.setText(reportModle.getCHECKTIME());
	}
}
