/*
 * Fetches one drug's details by the id in the DRUG_ID extra and shows them in a scrollable page
 * titled with DRUG_NAME. getHealthDrugDetailData sends the background request.
 * getHealthDrugDetailDataFinished reads the result from DataHolder, then fills each text field, or
 * shows a fixed placeholder where a field is blank. Four header views toggle the sections below
 * them, and opening the last section also queues a scroll task on the ScrollView.
 */
package com.lenovo.masses.ui;

import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthDrugDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

public class LX_HealthJKBKDrugDetailActivity extends BaseActivity {

	/**
	 * The drug id is read from the intent when the request is built, not stored in a field.
	 */
	public static final String DRUG_ID = "drugID";
	public static final String DRUG_NAME = "drugName";
	ScrollView svDrug;
	private TextView tvname, tvtype, tvelement, tvdose, tvsymptom, tvtaboo,
			tvnotice, tveffect;
	/**
	 * Tapping these four header views shows or hides, in order, the symptom, taboo, notice and
	 * effect sections.
	 */
	private TextView tv5, tv7, tv9, tv11;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drugdetail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle(getIntent().getStringExtra(DRUG_NAME));
		svDrug=(ScrollView) findViewById(R.id.svDrug);
		tvname = (TextView) findViewById(R.id.tv1);
		tvtype = (TextView) findViewById(R.id.tv2);
		tvelement = (TextView) findViewById(R.id.tv3);
		tvdose = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tvsymptom = (TextView) findViewById(R.id.tv6);
		tv7 = (TextView) findViewById(R.id.tv7);
		tvtaboo = (TextView) findViewById(R.id.tv8);
		tv9 = (TextView) findViewById(R.id.tv9);
		tvnotice = (TextView) findViewById(R.id.tv10);
		tv11 = (TextView) findViewById(R.id.tv11);
		tveffect = (TextView) findViewById(R.id.tv12);
		getHealthDrugDetailData();
	}
	
	private void getHealthDrugDetailData(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getHealthDrugDetailDataFinished",
				OperateCode.i_getHealthDrugDetail);
		// The id comes from the intent extra; it is sent to the background worker as the request's
		// first string.
		msg.setStringData1(getIntent().getStringExtra(DRUG_ID));
		sendToBackgroud(msg);
	}
	
	public void getHealthDrugDetailDataFinished(ThreadMessage msg){
		hideProgressDialog();
		HealthDrugDetail detail = DataHolder.getDrugDetail();
		// With no detail in DataHolder, only a failure toast is shown and every field keeps its
		// layout text.
		if (null == detail) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			
			tvname.setText(detail.getYM());
			tvtype.setText(detail.getYWLX());
			tvelement.setText(detail.getYWCF());
			String jl = detail.getJL();
			if (!CommonUtils.isBlank(jl)) {
				// The pattern is the literal two-character pairs backslash-r and backslash-n, not
				// real control characters. For example, the text a\r\nb as sent becomes a, a
				// newline, b before the HTML is parsed.
				jl = jl.replace("\\r\\n", "\n");
				tvdose.setText(Html.fromHtml(jl));
			} else {
				// Blank text, as judged by CommonUtils.isBlank, gets a placeholder instead of
				// empty HTML; the same rule applies to the four fields below.
				tvdose.setText("暂无");
			}
			String syz = detail.getSYZ();
			if (!CommonUtils.isBlank(syz)) {
				syz = syz.replace("\\r\\n", "\n");
				tvsymptom.setText(Html.fromHtml(syz));
			} else {
				tvsymptom.setText("暂无");
			}
			String jj = detail.getJJ();
			if (!CommonUtils.isBlank(jj)) {
				jj = jj.replace("\\r\\n", "\n");
				tvtaboo.setText(Html.fromHtml(jj));
			} else {
				tvtaboo.setText("暂无禁忌");
			}

			String zysx = detail.getZYSX();
			if (!CommonUtils.isBlank(zysx)) {
				zysx = zysx.replace("\\r\\n", "\n");
				tvnotice.setText(Html.fromHtml(zysx));
			} else {
				tvnotice.setText("暂无注意事项");
			}

			String blfy = detail.getBLFY();
			if (!CommonUtils.isBlank(blfy)) {
				blfy = blfy.replace("\\r\\n", "\n");
				tveffect.setText(Html.fromHtml(blfy));
			} else {
				tveffect.setText("暂无不良反应");
			}

		}
	}

	@Override
	protected void initEvents() {
		
		// Each header gets its own listener instance. onClick tells them apart by comparing the
		// clicked view with the header fields.
		tv5.setOnClickListener(new DrugDetailClickListener());
		tv7.setOnClickListener(new DrugDetailClickListener());
		tv9.setOnClickListener(new DrugDetailClickListener());
		tv11.setOnClickListener(new DrugDetailClickListener());

	}
	
	
	final class DrugDetailClickListener implements View.OnClickListener{
		final LX_HealthJKBKDrugDetailActivity activity = LX_HealthJKBKDrugDetailActivity.this;

		@Override
		public final void onClick(View view) {
			if (view == tv5) {
				// Toggles between GONE and VISIBLE; a section that is INVISIBLE also becomes GONE.
				tvsymptom
						.setVisibility(tvsymptom.getVisibility() == View.GONE ? View.VISIBLE
								: View.GONE);
			} else if (view == tv7) {
				tvtaboo.setVisibility(tvtaboo.getVisibility() == View.GONE ? View.VISIBLE
						: View.GONE);
			} else if (view == tv9) {
				tvnotice
						.setVisibility(tvnotice.getVisibility() == View.GONE ? View.VISIBLE
								: View.GONE);
			} else if (view == tv11) {
				// Unlike the other headers, only the GONE and VISIBLE states are handled, so an
				// INVISIBLE effect section is left as it is.
				if (tveffect.getVisibility() == View.GONE) {
					tveffect.setVisibility(View.VISIBLE);
					// DrugDetailScrollTask is queued on svDrug, so it runs after this click
					// handler returns rather than inside it.
					svDrug.post(new DrugDetailScrollTask(this));
				} else if (tveffect.getVisibility() == View.VISIBLE) {
					tveffect.setVisibility(View.GONE);
				}
			}

		}
		
	}
	

}
