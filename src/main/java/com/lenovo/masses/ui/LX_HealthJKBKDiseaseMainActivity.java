/*
 * Entry screen of the disease library: a fixed four-row menu plus a search box and button.
 * initViews builds the rows as maps with one "text" entry, which a SimpleAdapter binds to the row
 * layout. initEvents attaches the menu click handler and the search listeners, passing the
 * activity to the search listeners. A tap is routed by the row's displayed text to the
 * common-disease list, the body-part list, the alphabetical list or the department list.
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
 * 程序的逻辑及功能： 疾病库主界面 根据以下条件查询疾病信息： 常见疾病，按部位查询，按字母查询，按科室查询
 * 
 */
public class LX_HealthJKBKDiseaseMainActivity extends BaseActivity {

	private Button ibSearch;
	EditText etSearch;

	private ListView lv;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_disease_main_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("疾病库");
		mBottombar.setVisibility(View.GONE);

		etSearch = (EditText) findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);

		lv = (ListView) findViewById(R.id.lv_disease_search);
		// 绑定数据
		List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
		// Each map holds only "text", matching the single from-key given to the SimpleAdapter
		// below. The order in which the maps are added is the order shown.
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("text", "常见疾病");
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("text", "按部位查询");
		Map<String, Object> map3 = new HashMap<String, Object>();
		map3.put("text", "按字母查询");
		Map<String, Object> map4 = new HashMap<String, Object>();
		map4.put("text", "按科室查询");
		listData.add(map1);
		listData.add(map2);
		listData.add(map3);
		listData.add(map4);
		lv.setAdapter(new SimpleAdapter(this, listData,
                R.layout.lx_health_jkbk_disease_search_row,
                new String[] { "text" }, new int[] { R.id.jkbk_SearchText }));
	}

	@Override
	protected void initEvents() {
		lv.setOnItemClickListener(new DiseaseMainItemClickListener());
		ibSearch.setOnClickListener(new DiseaseMainSearchClick(this));
		etSearch.setOnEditorActionListener(new DiseaseMainSearchAction(this));
	}

	final class DiseaseMainItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The choice is read back from the row's TextView, so the labels here must stay
			// identical to the strings put into the maps.
			TextView tv = (TextView) view.findViewById(R.id.jkbk_SearchText);
			Bundle bundle = new Bundle();
			bundle.putString("DM", tv.getText().toString());

			String searchText = tv.getText().toString().trim();
			// 常见疾病：comm
			if (!"".equals(searchText) && searchText.equals("常见疾病")) {
				// Only this path passes TYPE "comm", which selects the common-disease branch of
				// LX_HealthJKBKDiseaseListActivity.init.
				startCOActivity(LX_HealthJKBKDiseaseListActivity.class, LX_HealthJKBKDiseaseListActivity.TYPE, "comm");
			}
			// 按部位查询：bodyPart
			else if (!"".equals(searchText) && searchText.equals("按部位查询")) {
				startCOActivity(LX_HealthJKBKBodyPartListActivity.class);
			}
			// 按字母查询
			else if (!"".equals(searchText) && searchText.equals("按字母查询")) {
				startCOActivity(LX_HealthJKBKDiseaseByAlphabet_ListActivity.class);
			}
			// 按科室查询：department
			else {
				startCOActivity(LX_HealthJKBKBigDepartmentListActivity.class);
			}

		}
	}
}
