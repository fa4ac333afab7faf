/*
 * Lists the first-aid categories and opens a category's entry list when a row is tapped. initViews
 * builds a SimpleAdapter over a list of maps and requests the categories in the background. The
 * completion method reads them from FirstAidStore and turns each into a map keyed "ID" and "Name".
 * initEvents attaches the row click listener and passes the search button and keyboard action to
 * separate listener classes that receive this activity.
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
import com.lenovo.masses.data.FirstAidStore;
import com.lenovo.masses.domain.HealthFirstaidMain;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LX_HealthJKBKFirstaidMainActivity extends BaseActivity{

    private ListView lv;
    /**
     * Each map needs the "ID" and "Name" keys, which the adapter binds to the two row TextViews in
     * that order.
     */
    List<Map<String, Object>> list;
    SimpleAdapter simpleAdapter;

    EditText etSearch;
    private Button ibSearch;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_firstaid_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("急救分类");
		mBottombar.setVisibility(View.GONE);
		etSearch = (EditText)findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);
		list = new ArrayList<Map<String,Object>>();
        simpleAdapter = new SimpleAdapter(this, list, R.layout.lx_health_jkbk_firstaid_search_row,
                new String[]{"ID","Name"}, new int[]{R.id.tvfirstaid_SearchId,R.id.jkbk_firstaid_SearchText});
        lv = (ListView)findViewById(R.id.lv_fistaid_search);
        lv.setAdapter(simpleAdapter);

        //请求数据
        getHealthFirstaidMainData();
	}

	final class FirstaidMainItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The id and name are read back from the tapped row's TextViews, not from the data
			// list, and passed under the category screen's ID and Name keys.
			TextView idText = (TextView) view.findViewById(R.id.tvfirstaid_SearchId);
			TextView nameText = (TextView) view.findViewById(R.id.jkbk_firstaid_SearchText);

			Bundle bundle = new Bundle();
			bundle.putString(LX_HealthJKBKFirstaidClassActivity.ID, idText.getText().toString());
			bundle.putString(LX_HealthJKBKFirstaidClassActivity.Name, nameText.getText().toString());

            startCOActivity(LX_HealthJKBKFirstaidClassActivity.class, bundle);
		}
	}

	@Override
	protected void initEvents() {
		lv.setOnItemClickListener(new FirstaidMainItemClickListener());
        ibSearch.setOnClickListener(new FirstaidMainSearchClickListener(
                LX_HealthJKBKFirstaidMainActivity.this));
        etSearch.setOnEditorActionListener(new FirstaidMainSearchEditorActionListener(
                LX_HealthJKBKFirstaidMainActivity.this));
	}

	private void getHealthFirstaidMainData() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthFirstaidMainDataFinished", OperateCode.i_getHealthFirstaidMainData);
		// This request carries no argument and sets no paging state.
		this.sendToBackgroud(msg);
	}

	public void getHealthFirstaidMainDataFinished(ThreadMessage msg){
		hideProgressDialog();

		// Reads the result from FirstAidStore rather than from msg; a null or empty result shows
		// the failure toast and adds no rows.
		List<HealthFirstaidMain> lis = FirstAidStore.getMainList();
		if(lis == null || lis.size() == 0)
		{
			CommonUtils.showToast("获取数据失败！",false);
			return ;
		}
        // Each category becomes one map appended after any existing rows, in the order the store
        // returned them.
        for (int i=0;i < lis.size();i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ID",lis.get(i).getJJFLID());
            map.put("Name", lis.get(i).getFLMC());
            list.add(map);
        }
        simpleAdapter.notifyDataSetChanged();
	}
}
