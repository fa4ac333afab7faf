/*
 * Lists one department's schedule entries, lets the user narrow them with doctor-title buttons,
 * and opens the doctor slot screen for a tapped entry. init() starts one of two background
 * requests, chosen by the type extra. Its completion method reads the result from
 * HospitalDataStore and appends it to copyTempData, the full set, and to listDepartmentArrange,
 * the list the adapter shows. The three selector buttons share one PopupWindow and ListView whose
 * adapter is swapped for each button.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DepartmentArrange;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.DepartmentArrangeAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 医生排班
 */
public class LX_YuYueDepartmentArrangeActivity extends BaseActivity {

	private ListView lvDepartmentArrange;
	TextView tvDepartIntrodution;
	TextView tvIntrodution_more;
	Button btnSelectTime;
	Button btnSelectAMPM;
	Button btnSelectYuanQu;

	DepartmentArrangeAdapter adapter;

	/**
	 * Backing list of the adapter made in init(); the completion methods append to it and
	 * onDoctorButtonClick clears and refills it, each time followed by notifyDataSetChanged.
	 */
	List<DepartmentArrange.DepartmentPB> listDepartmentArrange = new ArrayList<DepartmentArrange.DepartmentPB>();

	/**
	 * Holds every entry received; title filtering copies from here, so clearing a filter brings
	 * back the entries it removed.
	 */
	List<DepartmentArrange.DepartmentPB> copyTempData = new ArrayList<DepartmentArrange.DepartmentPB>();

	private String depertmentId;
	private String depertmentName;
	private int depertmentType; // 1为专病，0为普通

	private List<DepartmentArrange.DepartmentPB> selectDocttorData = new ArrayList<DepartmentArrange.DepartmentPB>();

	String day;
	String hospital;
	String date;
	List<String> dateStr;
	String[] ampmStrings = { "全天", "上午", "下午" };
	String[] yuanquStrings = { "全院", "新院", "老院" };

	int tag = R.id.btnSelectAMPM;

	PopupWindow popup;

	private ListView lv_Popup;
	private ArrayAdapter<String> adapterAmPmArrayList = null;
	private ArrayAdapter<String> adapterYuanQuArrayList = null;
	private ArrayAdapter<String> adapterDateArrayList = null;

	public final static String DEPERTMENT_ID = "DM";
	public final static String DEPERTMENT_NAME = "Name";
	public final static String DEPERTMENT_TYPE = "DEPERTMENT_TYPE";

	/**
	 * GZDM value of the active title filter, empty when none; compared with the clicked button's
	 * tag to toggle that filter off.
	 */
	private String ysTag = "";

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_departments_arrangement);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		lvDepartmentArrange = (ListView) findViewById(R.id.DepartmentArrange_listview);
		tvDepartIntrodution = (TextView) findViewById(R.id.departIntrodution);
		tvIntrodution_more = (TextView) findViewById(R.id.tvIntrodution_more);

		btnSelectTime = (Button) findViewById(R.id.btnSelectTime);
		btnSelectAMPM = (Button) findViewById(R.id.btnSelectAMPM);
		btnSelectYuanQu = (Button) findViewById(R.id.btnSelectYuanQu);
		// Extras are read before init() because init() uses depertmentType to pick the request,
		// and the request sends depertmentId. A missing type extra defaults to 0 and takes the
		// getDepartmentArrangeDate path.
		Intent intent = getIntent();
		depertmentId = intent.getStringExtra(DEPERTMENT_ID);
		depertmentName = intent.getStringExtra(DEPERTMENT_NAME);
		depertmentType = intent.getIntExtra(DEPERTMENT_TYPE, 0);
		mTopBar.setTitle(depertmentName);
		init();

	}

	@Override
	protected void initEvents() {
		// lv_Popup is assigned only inside init(), so this must run after initViews or the last
		// call throws NullPointerException.
		lvDepartmentArrange
				.setOnItemClickListener(new DepartmentItemClickListener());
		tvIntrodution_more
				.setOnClickListener(new DepartmentIntroToggleListener(this));
		lv_Popup.setOnItemClickListener(new DepartmentFilterItemClickListener(
				this));
	}

	/**
	 * Removes entries from datList in place and returns the same list; walking from the end keeps
	 * unvisited indices stable. The cutoff is the first ten characters of SBSJ plus " 11:59:59".
	 * "上午" keeps entries not after it, "下午" keeps entries after it, and any other string, such as
	 * "全天", leaves the list unchanged. An SBSJ shorter than ten characters throws
	 * StringIndexOutOfBoundsException.
	 */
	final List<DepartmentArrange.DepartmentPB> filterDay(
			List<DepartmentArrange.DepartmentPB> datList, String filterString) {
		for (int i = datList.size() - 1; i >= 0; i--) {
			String noontString = datList.get(i).getM_YSPB().getSBSJ()
					.substring(0, 10) + " 11:59:59";
			if (filterString.equals("上午")) {
				if (CommonUtils.isDateTimeAfter(datList.get(i).getM_YSPB()
						.getSBSJ(), noontString)) {
					datList.remove(datList.get(i));
				}
			} else if (filterString.equals("下午")) {
				if (!CommonUtils.isDateTimeAfter(datList.get(i).getM_YSPB()
						.getSBSJ(), noontString)) {
					datList.remove(datList.get(i));
				}
			}
		}
		return datList;
	}

	/**
	 * Keeps only entries whose YQDM matches the chosen campus, mutating and returning datList.
	 * "老院" maps to "01" and every other string to "02", so "新院" keeps "02" entries; "全院" or an
	 * empty list skips removal.
	 */
	final List<DepartmentArrange.DepartmentPB> filterHostpitaList(
			List<DepartmentArrange.DepartmentPB> datList, String filterString) {
		String fitlerCode = "";
		if (filterString.equals("老院")) {
			fitlerCode = "01";
		} else {
			fitlerCode = "02";
		}
		if (datList.size() > 0) {
			if (!filterString.equals("全院")) {
				for (int i = datList.size() - 1; i >= 0; i--) {

					if (!fitlerCode.equals(datList.get(i).getM_YSPB().getYQDM())) {
						datList.remove(datList.get(i));
					}
				}
			}
		}

		return datList;

	}

	private void init() {
		// The adapter holds listDepartmentArrange itself, so later changes to that list appear
		// after notifyDataSetChanged without a new adapter.
		adapter = new DepartmentArrangeAdapter(listDepartmentArrange);
		lvDepartmentArrange.setAdapter(adapter);
		if (depertmentType == 1) {
			getZBDoctorlist();
		} else {
			getDepartmentArrangeDate();
		}
		// The three adapters are built once and swapped by onPopupButtonClick; the date list is
		// computed here from the current date.
		adapterAmPmArrayList = new ArrayAdapter<String>(this,
				R.layout.arrary_item, ampmStrings);
		adapterYuanQuArrayList = new ArrayAdapter<String>(this,
				R.layout.arrary_item, yuanquStrings);
		adapterDateArrayList = new ArrayAdapter<String>(this,
				R.layout.arrary_item, CommonUtils.getDateList(new Date()));

		LayoutInflater inflater = this.getLayoutInflater();
		View outerView = inflater.inflate(R.layout.yuyue_popup, null);

		outerView.setOnTouchListener(new DepartmentPopupTouchListener(this));

		popup = new PopupWindow(outerView, CommonUtils.getScreenWidth() / 3,
				CommonUtils.getScreenWidth() / 3);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);

		lv_Popup = (ListView) outerView.findViewById(R.id.lvPopupSelect);

	}

	/**
	 * Points the shared popup list at the tapped button's adapter, then resizes the popup and
	 * shows it under that button. The date list gets a larger box: 100 pixels wider and 200 pixels
	 * taller than the default third of the screen width. An unknown id still shows the popup with
	 * the last adapter and size.
	 */
	public void onPopupButtonClick(View v) {
		switch (v.getId()) {
		case R.id.btnSelectTime:
			tag = R.id.btnSelectTime;
			lv_Popup.setAdapter(adapterDateArrayList);
			popup.setWidth(CommonUtils.getScreenWidth() / 3 + 100);
			popup.setHeight(CommonUtils.getScreenWidth() / 3 + 200);
			break;
		case R.id.btnSelectAMPM:
			tag = R.id.btnSelectAMPM;
			lv_Popup.setAdapter(adapterAmPmArrayList);
			popup.setWidth(CommonUtils.getScreenWidth() / 3);
			popup.setHeight(CommonUtils.getScreenWidth() / 3);
			break;
		case R.id.btnSelectYuanQu:
			tag = R.id.btnSelectYuanQu;
			lv_Popup.setAdapter(adapterYuanQuArrayList);
			popup.setWidth(CommonUtils.getScreenWidth() / 3);
			popup.setHeight(CommonUtils.getScreenWidth() / 3);
			break;
		default:
			break;
		}

		popup.showAsDropDown(v);
	}

	/**
	 * Toggles a title filter keyed by the clicked view's tag, which must be non-null. The shown
	 * list is rebuilt from copyTempData on every call. Tapping the active button again clears
	 * ysTag and shows everything; otherwise only entries whose GZDM equals the tag remain. For
	 * example, tapping btnZhuRen twice first filters to its tag, then restores the full set.
	 */
	public void onDoctorButtonClick(View v) {
		selectDocttorData.clear();
		selectDocttorData.addAll(copyTempData);
		if (ysTag.equals(v.getTag().toString())) {
			ysTag = "";
		} else {
			ysTag = v.getTag().toString();
			for (int i = selectDocttorData.size() - 1; i >= 0; i--) {
				if (!selectDocttorData.get(i).getM_YSPB().getGZDM()
						.equals(v.getTag().toString())) {
					selectDocttorData.remove(i);
				}
			}
		}
		listDepartmentArrange.clear();
		listDepartmentArrange.addAll(selectDocttorData);
		// The selector labels are reset because the rebuilt list carries no date, time or campus
		// filtering.
		btnSelectTime.setText("全部日期");
		btnSelectAMPM.setText("全天");
		btnSelectYuanQu.setText("全院");
		// All five title buttons drop to 30 dp, and the clicked one then grows to 40 dp while a
		// filter is active, marking the selection.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				CommonUtils.dpToPx(30.0F));
		((Button) findViewById(R.id.btnZhuRen)).setLayoutParams(lp);
		((Button) findViewById(R.id.btnFuZhuRen)).setLayoutParams(lp);
		((Button) findViewById(R.id.btnZhuZhi)).setLayoutParams(lp);
		((Button) findViewById(R.id.btnZhuYuan)).setLayoutParams(lp);
		((Button) findViewById(R.id.btnMingYi)).setLayoutParams(lp);
		adapter.notifyDataSetChanged();
		if (!ysTag.equals("")) {
			lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					CommonUtils.dpToPx(40.0F));
			switch (v.getId()) {
			case R.id.btnZhuRen:
				((Button) findViewById(R.id.btnZhuRen)).setLayoutParams(lp);
				break;
			case R.id.btnFuZhuRen:
				((Button) findViewById(R.id.btnFuZhuRen)).setLayoutParams(lp);
				break;
			case R.id.btnZhuZhi:
				((Button) findViewById(R.id.btnZhuZhi)).setLayoutParams(lp);
				break;
			case R.id.btnZhuYuan:
				((Button) findViewById(R.id.btnZhuYuan)).setLayoutParams(lp);
				break;
			case R.id.btnMingYi:
				((Button) findViewById(R.id.btnMingYi)).setLayoutParams(lp);
				break;
			default:
				break;
			}
		}
	}

	private void getDepartmentArrangeDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches the name of the public completion method below; the
		// department id goes in string slot 1.
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDepartmentArrangeDateFinished",
				OperateCode.i_getDepartmentArrange);
		msg.setStringData1(depertmentId);
		sendToBackgroud(msg);
	}

	/**
	 * Reads the result from HospitalDataStore rather than from msg. On null it shows a toast and
	 * leaves both lists untouched. Results are appended rather than replacing earlier ones, so a
	 * repeated call duplicates entries. The introduction HTML is set only when not blank.
	 */
	public void getDepartmentArrangeDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		DepartmentArrange da = HospitalDataStore.getDepartmentArrange();
		if (da == null) {
			CommonUtils.showToast("获取数据失败！", false);
			return;
		}
		copyTempData.addAll(da.getResult());

		if (!CommonUtils.isBlank(da.getInfo())) {
			tvDepartIntrodution.setText(Html.fromHtml(da.getInfo()));
		}

		listDepartmentArrange.addAll(da.getResult());

		adapter.notifyDataSetChanged();
	}

	private void getZBDoctorlist() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getZBDoctorlistFinished", OperateCode.i_getZBDoctorlist);
		msg.setStringData1(depertmentId);
		sendToBackgroud(msg);
	}

	public void getZBDoctorlistFinished(ThreadMessage msg) {
		hideProgressDialog();

		// Reads the same HospitalDataStore.getDepartmentArrange result as the other request's
		// completion, so both paths fill the lists the same way.
		DepartmentArrange da = HospitalDataStore.getDepartmentArrange();
		if (da == null) {
			CommonUtils.showToast("获取数据失败！", false);
			return;
		}
		copyTempData.addAll(da.getResult());
		if (!CommonUtils.isBlank(da.getInfo())) {
			tvDepartIntrodution.setText(Html.fromHtml(da.getInfo()));
		}

		listDepartmentArrange.addAll(da.getResult());

		adapter.notifyDataSetChanged();

	}

	/**
	 * These bundle keys match those read in LX_YuYueDoctorArrangeActivity.initViews; renaming one
	 * side leaves that screen with null values.
	 */
	public void start2Activity(DepartmentArrange.DepartmentPB dep) {
		Bundle bundle = new Bundle();
		bundle.putString("doctorId", dep.getM_YSPB().getYSYHID());
		bundle.putString("doctorName", dep.getM_YSPB().getYSXM());
		bundle.putString("arrangeId", dep.getM_YSPB().getPBID());
		bundle.putString("depertmentName", depertmentName);
		bundle.putString("date", dep.getM_YSPB().getSBSJ());
		bundle.putString("RYKID", dep.getM_YSPB().getRYKID());
		startCOActivity(LX_YuYueDoctorArrangeActivity.class, bundle);
	}

	final class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
		final LX_YuYueDepartmentArrangeActivity activity = LX_YuYueDepartmentArrangeActivity.this;

		@Override
		public final void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// position indexes listDepartmentArrange, the list the adapter was built on.
			final DepartmentArrange.DepartmentPB dep = listDepartmentArrange
					.get(position);
			// Checks run in order. SYH "0" only shows a toast. Non-blank ZBYY with XMJE of 50 or
			// more asks with both in the message, and non-blank ZBYY alone asks with ZBYY. XMJE of
			// 50 or more alone asks with ZLLX; anything else navigates at once. For example, a
			// blank ZBYY with XMJE 30 calls start2Activity directly.
			if (dep.getSYH().equalsIgnoreCase("0")) {
				CommonUtils.showToast("本排班没有号源，请选择其他排班进行预约！", false);
			}else if(!CommonUtils.isBlank(dep.getM_YSPB()
					.getZBYY())&&dep.getM_YSPB().getXMJE()>=50)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(
						LX_YuYueDepartmentArrangeActivity.this);
				builder.setTitle("提示")
						.setMessage(
								"本排班专看【"
										+ dep.getM_YSPB()
												.getZBYY()
										+ "】，挂号费为【"+dep.getM_YSPB().getXMJE()+"】元 确定要预约吗？\n\n注意:具体金额以医院提供的票据为准")
						.setPositiveButton("确定",
								new DepartmentArrangeFirstConfirmListener(this,dep))
						.setNegativeButton("取消",
								new DepartmentArrangeFirstCancelListener(this))
						.create().show();
			}
			else if (!CommonUtils.isBlank(dep.getM_YSPB()
					.getZBYY())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						LX_YuYueDepartmentArrangeActivity.this);
				builder.setTitle("提示")
						.setMessage(
								"本排班专看【"
										+ dep.getM_YSPB()
												.getZBYY()
										+ "】， 确定要预约吗？")
						.setPositiveButton("确定",
								new DepartmentArrangeSecondConfirmListener(this,dep) )
						.setNegativeButton("取消",
								new DepartmentArrangeSecondCancelListener(this))
						.create().show();
			} else {
				// Reached only when ZBYY is blank; the threshold is inclusive, so XMJE of exactly
				// 50 still asks.
				if(dep.getM_YSPB().getXMJE()>=50)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(
							LX_YuYueDepartmentArrangeActivity.this);
					builder.setTitle("提示")
							.setMessage(
									"本排班为【"+dep.getM_YSPB().getZLLX()+"】挂号费为【"+dep.getM_YSPB().getXMJE()+"】元 确定要预约吗？\n\n注意:具体金额以医院提供的票据为准")
							.setPositiveButton("确定",
									new DepartmentArrangeThirdConfirmListener(this,dep) )
							.setNegativeButton("取消",
									new DepartmentArrangeThirdCancelListener(this))
							.create().show();
				}
				else{
					start2Activity(dep);
				}
				
				
			}
		}

	}

}
