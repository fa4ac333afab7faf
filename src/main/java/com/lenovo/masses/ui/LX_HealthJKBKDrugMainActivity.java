/*
 * Entry menu for the drug library. It shows a fixed four-row list of section labels, plus a search
 * box and a button. Each row is a map with one "text" key, which SimpleAdapter binds to the row's
 * label view. A row tap routes by the label text: the first three labels each open their own
 * activity, and any other label opens LX_HealthJKBKDrugQiangjiuActivity with id, name and type
 * "qiangjiu" extras. Search button clicks are handled by DrugMainSearchClick, and editor actions
 * by DrugMainSearchAction.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 药品介绍
 */
public class LX_HealthJKBKDrugMainActivity extends BaseActivity {

	// ***********************************************************
	// ********************** field ******************************
	// ***********************************************************

	private ListView lv;
	private Button ibSearch;
	/**
	 * Passed, together with the button, to the search handlers set up in initEvents.
	 */
	EditText etSearch;

	// ***********************************************************
	// ******************* Override method ***********************
	// ***********************************************************

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drug_activity);
		// 头部栏
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("药物库");

		// 脚部栏
		mBottombar.setVisibility(View.GONE);

		// 内容部分 初始化List
		lv = (ListView) findViewById(R.id.lv_drug_search);
		etSearch = (EditText) findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);

		// List order is display order. Routing matches on label text, not position, so the labels
		// here must equal the strings checked in onItemClick.
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> dt = new HashMap<String, String>();
		dt.put("text", "常见药物");
		Map<String, String> dt1 = new HashMap<String, String>();
		dt1.put("text", "药物分类");
		Map<String, String> dt2 = new HashMap<String, String>();
		dt2.put("text", "用药须知");
		Map<String, String> dt3 = new HashMap<String, String>();
		dt3.put("text", "抢救药物");
		data.add(dt);
		data.add(dt1);
		data.add(dt2);
		data.add(dt3);
		
		// Binds the "text" value of each row map to jkbk_drug_SearchText in the row layout.
		lv.setAdapter(new SimpleAdapter(this, data,
				R.layout.lx_health_jkbk_drug_row, new String[] { "text" },
				new int[] { R.id.jkbk_drug_SearchText }));
	}
	
	@Override
	protected void initEvents() {
		lv.setOnItemClickListener(new DrugMainItemClickListener());
		ibSearch.setOnClickListener(new DrugMainSearchClick(this));
		// Both search paths get this activity as their argument.
		etSearch.setOnEditorActionListener(new DrugMainSearchAction(this));

	}

	// ***********************************************************
	// ******************* inner class ***************************
	// ***********************************************************

	/**
	 * ListView的点击监听器
	 * 
	 */
	final class DrugMainItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent,
				final View view, int position, long id) {

			// The label is read from the tapped row view itself.
			final TextView tvSearchText = (TextView) view.findViewById(R.id.jkbk_drug_SearchText);
			// This view is searched in the activity's content view, not in the tapped row. Its
			// text becomes the class id extra.
			final TextView tvSearchid = (TextView) findViewById(R.id.tvdrug_Searchid);
			String tetString = tvSearchText.getText().toString().trim();

			// Each branch needs an exact match after trimming, so an empty or unknown label falls
			// through to the final branch.
			if (!"".equals(tetString)&&tetString.equals("常见药物")) {
			  startCOActivity(LX_HealthJKBKDrugClassActivity.class);
			}else if (!"".equals(tetString)&&tetString.equals("药物分类")) {
			  startCOActivity(LX_HealthJKBKDrugClassPagesActivity.class);
			}else if (!"".equals(tetString)&&tetString.equals("用药须知")) {
				startCOActivity(LX_HealthJKBKDrugInstrctionActivity.class);
			}else{
				// With the fixed data, only the "抢救药物" row reaches this branch.
				Bundle bundle = new Bundle();
				bundle.putString(LX_HealthJKBKDrugQiangjiuActivity.DRUGCLASS_ID, tvSearchid.getText().toString());
				bundle.putString(LX_HealthJKBKDrugQiangjiuActivity.DRUGCLASS_NAME, tvSearchText.getText().toString());
				// LX_HealthJKBKDrugQiangjiuActivity starts loading only when TYPE is "qiangjiu",
				// so this value must match its check.
				bundle.putString(LX_HealthJKBKDrugQiangjiuActivity.TYPE, "qiangjiu");
				startCOActivity(LX_HealthJKBKDrugQiangjiuActivity.class,bundle);
			}
				
       }
     }
}
