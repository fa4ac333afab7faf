/*
 * Lists the drugs of one class, loaded page by page. The TYPE extra chooses which loader runs:
 * "comm" and "recsue" each send their own operation code with the class id. Before sending, each
 * loader stores the activity's PagingState in PagingStateHolder. The matching Finished callback
 * reads the page from DataHolder.getResultPage(), appends it to the list behind the adapter, and
 * refreshes the adapter. A footer pull schedules DrugListLoadTask after a delay, while a header
 * pull only ends the refresh animation. Tapping a row opens LX_HealthJKBKDrugDetailActivity with
 * that drug's name and id.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.HealthDrug;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品介绍
 */
public class LX_HealthJKBKDrugListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{
    
    
// ***********************************************************
// ********************** field ******************************
// ***********************************************************

    PullToRefreshView mPullToRefreshView;
    
    /**
     * The key's string value "drugClassId" is also written as a literal by
     * LX_HealthJKBKDrugSecondClass when it opens this screen.
     */
    public static final String DRUGCLASS_ID   = "drugClassId";
    public static final String DRUGCLASS_NAME = "drugClassName";
    /**
     * Extra whose value, "comm" or "recsue", picks the loader in init.
     */
    public static final String TYPE = "type";
    
    /**
     * Class id read in initViews. Only the "recsue" loader sends this field; the "comm" loader
     * reads the extra again.
     */
    private String Id;
    
    //药物的ListView
    private ListView lvHealthDrugName;
    
    private HealthDrugAdapter adapter;
    
    //适配数据
    private List<HealthDrug> listHealthDrugName = new ArrayList<HealthDrug>();

    //分也用的变量
    boolean   isMore           = false;
    /**
     * Page cursor stored in PagingStateHolder before each send. A fresh load resets it to 0.
     */
    private PagingState pageObject      = new PagingState();


    // ***********************************************************
    // ******************* Override method ***********************
    // ***********************************************************
    
    @Override
    protected void initViews() {
        setContentView(R.layout.lx_health_jkbk_drugname_activity);
        //头部栏
        mTopBar.setVisibility(View.VISIBLE);
        // This title is overwritten by the DRUGCLASS_NAME extra once the refresh listeners are
        // set.
        mTopBar.setTitle("抢救药物");
        
        //脚部栏
        mBottombar.setVisibility(View.GONE);
        
        //下拉刷新
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvDrug);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        
        mTopBar.setTitle(getIntent().getStringExtra(DRUGCLASS_NAME));
        Id =getIntent().getStringExtra(DRUGCLASS_ID);
        
        //初始化ListView
        lvHealthDrugName = (ListView) findViewById(R.id.drugname_list);
        
        // Runs after the ListView is bound, because init attaches the adapter to it.
        init();
    }
    
    @Override
    protected void initEvents() {
        // Click handling reads from listHealthDrugName, which the Finished callbacks fill.
        lvHealthDrugName.setOnItemClickListener(new DrugListItemClickListener());
        
    }
    
    private void init(){
        //适配器
        adapter = new HealthDrugAdapter(listHealthDrugName); 
        // The adapter is attached to the still-empty list, so later addAll plus
        // notifyDataSetChanged makes rows appear.
        lvHealthDrugName.setAdapter(adapter);
        
        // The launching intent must carry TYPE: getStringExtra returns null when it is absent, and
        // calling equalsIgnoreCase on null throws. The two checks are separate ifs, so a value
        // matching neither sends no request and leaves the list empty.
        if(getIntent().getStringExtra(TYPE).equalsIgnoreCase("comm")) {
            getHealthDrugByCommData();
       }
        if(getIntent().getStringExtra(TYPE).equalsIgnoreCase("recsue")) {
            getHealthDrugByRecsueData();
        }
    }
    
    /**
     * 常见用药 
     * 
     */
    final void getHealthDrugByCommData() {
        showProgressDialog(R.string.ProgressDialog_string);
        //向线程传递消息
        ThreadMessage message = ThreadMessage.createThreadMessage("getHealthDrugByCommDataFinished", OperateCode.i_getHealthDrugByComm);
        message.setStringData1(getIntent().getStringExtra(DRUGCLASS_ID));
        
        // isMore chooses between moving on to the next page and restarting at page 0.
        if (isMore){
            
            // Loading stops once the current sequence equals the page count of the last result.
            // For example, sequence 3 with page count "3" shows the last-page toast and sends
            // nothing. The count is a string, so it must parse as an int, and DataHolder must
            // already hold a result page.
            if (pageObject.getSequence() == Integer.parseInt(DataHolder.getResultPage().getPageCount())){
                // The dialog and footer animation are closed here because no callback will run for
                // this call.
                hideProgressDialog();
                mPullToRefreshView.finishLoadMore();
                CommonUtils.showToast("已经是最后一页！", false);
                return;
            }
            pageObject.setSequence(pageObject.nextSequence());
        }else{
            pageObject.setSequence(0);
        }
        // The state is stored before sendToBackgroud, so it is already in place when the request
        // goes out.
        PagingStateHolder.setState(pageObject);
        sendToBackgroud(message);
    }
    
    /**
     * Its name matches the string given to createThreadMessage in getHealthDrugByCommData.
     */
    public void getHealthDrugByCommDataFinished(ThreadMessage message) {
        hideProgressDialog();
        // finishLoadMore runs on every result, ending a footer pull whether or not any rows came
        // back.
        mPullToRefreshView.finishLoadMore();
        //取数据
        List<HealthDrug> list = DataHolder.getResultPage().getResult();;
        //绑数据
        if (null == list || list.size() == 0) {
            // An empty page counts as a failure; rows already shown stay.
            CommonUtils.showToast("获取数据失败！", false);
        } else {
            // Rows are appended and never cleared, so each page adds to what is already listed.
            listHealthDrugName.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    
    
    final void getHealthDrugByRecsueData() {
        showProgressDialog(R.string.ProgressDialog_string);
        //向线程传递消息
        ThreadMessage message = ThreadMessage.createThreadMessage("getHealthDrugByRecsueDataFinished", OperateCode.i_getHealthDrugByRecsue);
        if (isMore){
            // The sequence advances to nextSequence() here without comparing it to the page count
            // first.
            pageObject.setSequence(pageObject.nextSequence());
        }else{
            pageObject.setSequence(0);
        }
        // Sends the Id field read in initViews.
        message.setStringData1(Id);
        PagingStateHolder.setState(pageObject);
        sendToBackgroud(message);
    }
    
    public void getHealthDrugByRecsueDataFinished(ThreadMessage message) {
        hideProgressDialog();
        mPullToRefreshView.finishLoadMore();
        //取数据
        List<HealthDrug> list = DataHolder.getResultPage().getResult();;
        //绑数据
        if (null == list || list.size() == 0) {
            CommonUtils.showToast("获取数据失败！", false);
        } else {
            listHealthDrugName.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
    
// ***********************************************************
// ******************* inner class ***************************
// ***********************************************************

    /**
     * ListView的点击监听器
     * 
     */
    final class DrugListItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent,
                final View view, int position, long id) {
            
            // Looks up the model in the list given to the adapter, using the clicked position.
            HealthDrug healthDrugModel = listHealthDrugName.get(position);
            
            Bundle bundle = new Bundle();
            // The detail screen reads the literal keys "drugName" and "drugID".
            bundle.putString("drugName", healthDrugModel.getYM());
            bundle.putString("drugID", healthDrugModel.getYWID());
            startCOActivity(LX_HealthJKBKDrugDetailActivity.class,bundle);
        }
    }
    
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The next-page load is deferred by 1000 ms: DrugListLoadTask is posted on the refresh
        // view.
        mPullToRefreshView.postDelayed(new DrugListLoadTask(this), 1000);
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull does not reload; it only ends the refresh indicator.
        mPullToRefreshView.finishRefresh();
    }

}
