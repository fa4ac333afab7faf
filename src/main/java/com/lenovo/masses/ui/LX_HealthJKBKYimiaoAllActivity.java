/*
 * Lists vaccines in one of three modes chosen by the SEARCH_TYPE extra. "allByDate" loads every
 * vaccine, "RecentByDate" loads the plan for the BIRTHDAY extra, and "HZ" searches by the NAME
 * extra. Each mode sends a background request whose callback reads its result from
 * HealthDataStore, refills one of the two lists the adapters wrap and notifies that adapter.
 * searchType is shared state: it picks the adapter at start, a successful search resets it to
 * "HZ", and the click listener uses it to choose which list a row position indexes before opening
 * the detail screen.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HealthDataStore;
import com.lenovo.masses.domain.HealthYimiaoRecent;
import com.lenovo.masses.domain.HealthYimiaoSearch;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthYimiaoRecentAdapter;
import com.lenovo.masses.ui.adapter.HealthYimiaoSearchAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKYimiaoAllActivity extends BaseActivity{
	/**
	 *come from 按汉字首字母
	 */
	public static final String HZ = "hz";
	/**
	 * come from click
	 */
	public static final String SEARCH_TYPE= "Searchtype";
	/**
	 * come from click
	 */
	public static final String NAME = "name";
	/**
	 * come from date select
	 */
	public static final String BIRTHDAY= "birthday";
	/**
	 * 疫苗列表
	 */
	private ListView lvHealthYimiaoAll;
	/**
	 * 疫苗adapter all
	 */
	private HealthYimiaoSearchAdapter adapter;
	/**
	 * 疫苗adapter recent
	 */
	private HealthYimiaoRecentAdapter adapterRecent;
	/**
	 * the fullname of 疫苗
	 */
	private List<HealthYimiaoSearch> listHealthYimiaoSearch = new ArrayList<HealthYimiaoSearch>();
	/**
	 * 最近计划 疫苗
	 */
	private List<HealthYimiaoRecent> listHealthYimiaoRecent = new ArrayList<HealthYimiaoRecent>();
	/**
	 * search click
	 */
	private Button ibSearch;
	/**
	 * intent by me
	 */
	private String searchType;
	/**
	 * birthday by datepicker
	 */
	private String birthday;
	/**
	 * 检索词
	 */
	EditText etSearch;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_yimiaoall_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("疫苗查询");
		mBottombar.setVisibility(View.GONE);
		// init calls equalsIgnoreCase on this value, so the extra must be present. Any value other
		// than the three modes sets no adapter and sends no request.
		searchType = getIntent().getStringExtra(SEARCH_TYPE);
		
		lvHealthYimiaoAll = (ListView) this.findViewById(R.id.lv_yimiaoall_search);
		etSearch = (EditText)findViewById(R.id.search_et);
		ibSearch = (Button)findViewById(R.id.search_btn);	
		// Runs after findViewById because every branch attaches an adapter to the list view and
		// the HZ branch writes into etSearch.
		init();
	}

	@Override
	protected void initEvents() {
		lvHealthYimiaoAll.setOnItemClickListener(new HealthResultClickListener());
		ibSearch.setOnClickListener(new YimiaoAllSearchClickListener(LX_HealthJKBKYimiaoAllActivity.this));// 搜索按钮
		etSearch.setOnKeyListener(new YimiaoAllKeyListener(LX_HealthJKBKYimiaoAllActivity.this));// 搜索框
	}
	/**
	 * The adapters wrap the field lists themselves. The callbacks refresh the display by clearing
	 * and refilling those lists and calling notifyDataSetChanged, not by building new adapters.
	 */
	private void init(){
		adapter = new HealthYimiaoSearchAdapter(listHealthYimiaoSearch);
		adapterRecent = new HealthYimiaoRecentAdapter(listHealthYimiaoRecent);
		if(searchType.equalsIgnoreCase("allByDate")){
			//all by datepicker
			lvHealthYimiaoAll.setAdapter(adapter);
			// This request carries no string data; only the operate code says what to fetch.
			getHealthYimiaoAllByDate();
		}else if(searchType.equalsIgnoreCase("RecentByDate")){
			//recent by datepicker
			lvHealthYimiaoAll.setAdapter(adapterRecent);
			birthday = getIntent().getStringExtra(BIRTHDAY);
			getHealthYimiaoRecentByDate();
		}else if (searchType.equalsIgnoreCase("HZ")) {
			//by hanzi
			lvHealthYimiaoAll.setAdapter(adapter);
			//estimated value
			String hz = getIntent().getStringExtra(NAME);
			// The term goes into the box first because getHealthYimiaoSearchData reads it from
			// etSearch.
			etSearch.setText(hz);
			getHealthYimiaoSearchData();
		}
	}
	
	/**
	 * get yimiao data via hanzi  检索词获取疫苗
	 */
	final void getHealthYimiaoSearchData(){
		showProgressDialog(R.string.ProgressDialog_string);	
		ThreadMessage tm = ThreadMessage.createThreadMessage("getHealthYimiaoSearchFinished", OperateCode.i_getHealthYimiaoSearch);
		tm.setStringData1(etSearch.getText().toString().trim());
		sendToBackgroud(tm);	
	}
	/**
	 * 检索结果返回
	 */
	public void getHealthYimiaoSearchFinished(ThreadMessage msg){
		hideProgressDialog();
		// The message argument is not used; the list comes from the shared store, which
		// getHealthYimiaoAllByDateFinished also reads.
		List<HealthYimiaoSearch> result = HealthDataStore.getYimiaoSearchList();		
		if(null==result) {
			CommonUtils.showToast("获取数据失败！", false);
		} else if(result.size() == 0){
			// An empty result only shows a toast; the current list, adapter and searchType stay as
			// they were.
			CommonUtils.showToast("未查到该疫苗信息！", false);
		}else{
			// The recent list is cleared as well, since the list view is switched to the search
			// adapter below; item clicks then read from the search list.
			searchType = "HZ";
			listHealthYimiaoRecent.clear();
			listHealthYimiaoSearch.clear();
			listHealthYimiaoSearch.addAll(result);
			lvHealthYimiaoAll.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}	
	/**
	 * get yimiao data via dates   按日期查询所有疫苗
	 */
	private void getHealthYimiaoAllByDate(){
		showProgressDialog(R.string.ProgressDialog_string);	
		ThreadMessage tm = ThreadMessage.createThreadMessage("getHealthYimiaoAllByDateFinished", OperateCode.i_getHealthYimiaoAllByDate);
		sendToBackgroud(tm);	
	}
	public void getHealthYimiaoAllByDateFinished(ThreadMessage msg){
		hideProgressDialog();
		List<HealthYimiaoSearch> result = HealthDataStore.getYimiaoSearchList();
		// Here null and empty are both reported as a failure, unlike in the search callback.
		if(result==null||result.size()==0) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			listHealthYimiaoSearch.clear();
			listHealthYimiaoSearch.addAll(result);
			adapter.notifyDataSetChanged();
		}
	}	
	/**
	 * get yimiao data via dates   按日期查询最近疫苗
	 */
	private void getHealthYimiaoRecentByDate(){
		showProgressDialog(R.string.ProgressDialog_string);	
		ThreadMessage tm = ThreadMessage.createThreadMessage("getHealthYimiaoRecentByDateFinished", OperateCode.i_getHealthYimiaoRecentByDate);
		tm.setStringData1(birthday);
		sendToBackgroud(tm);	
	}
	public void getHealthYimiaoRecentByDateFinished(ThreadMessage msg){
		hideProgressDialog();
		List<HealthYimiaoRecent> result = HealthDataStore.getYimiaoRecentList();	
		if(null==result) {
			CommonUtils.showToast("获取数据失败！", false);
		}else if(result.size()==0){
			//无最近计划疫苗，不做处理
		} else {
			listHealthYimiaoRecent.clear();
			listHealthYimiaoRecent.addAll(result);
			adapterRecent.notifyDataSetChanged();
		}
	}	
	/*  
     * ListView中某项被选中后的逻辑 get details
     */  
	 final class HealthResultClickListener implements AdapterView.OnItemClickListener
	 {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			Bundle bundle=new Bundle();
			// The position must index the list behind the current adapter. Example: the screen
			// opens in RecentByDate mode and then a search succeeds, so searchType is now "HZ"; a
			// tap on row 2 reads listHealthYimiaoSearch.get(2).
			if(searchType.equalsIgnoreCase("RecentByDate")){
				//最近计划疫苗 按日期查询
				HealthYimiaoRecent disease = listHealthYimiaoRecent.get(position);
				// Passes the id the detail screen requests and the name it uses as its title.
				bundle.putString(LX_HealthJKBKYiMiaoDetailAcitvity.YIMIAO_ID, disease.getYMID());
				bundle.putString(LX_HealthJKBKYiMiaoDetailAcitvity.YIMIAO_NAME, disease.getYMMC());
				startCOActivity(LX_HealthJKBKYiMiaoDetailAcitvity.class,bundle);
			}else{
				//其余 
				HealthYimiaoSearch disease = listHealthYimiaoSearch.get(position);
				bundle.putString(LX_HealthJKBKYiMiaoDetailAcitvity.YIMIAO_ID, disease.getYMID());
				bundle.putString(LX_HealthJKBKYiMiaoDetailAcitvity.YIMIAO_NAME, disease.getYMMC());
				startCOActivity(LX_HealthJKBKYiMiaoDetailAcitvity.class,bundle);
			}
		}
	}
}
