/*
 * Walks down the drug class tree within one screen. It requests the subclasses of drugClassId and
 * lists them. A row tap sets drugClassId to that row's YWID and requests again, replacing the
 * list. When a request returns an empty list, the class has no subclasses, so the callback opens
 * LX_HealthJKBKDrugListActivity in "recsue" mode for that class instead of changing the list.
 * healthDrugClassModel remembers the last tapped row so that class gets its own name; before any
 * tap, the name extra is used instead. A null list shows a failure toast.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthDrugSecondClass;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugSecondClassAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品介绍
 */
public class LX_HealthJKBKDrugSecondClass extends BaseActivity {
    
    
// ***********************************************************
// ********************** field ******************************
// ***********************************************************

    public static final String DRUGFIRSTCLASS_ID   = "drugClassId";
    /**
     * Both key strings are the same as LX_HealthJKBKDrugListActivity's DRUGCLASS_ID and
     * DRUGCLASS_NAME values.
     */
    public static final String DRUGFIRSTCLASS_NAME = "drugClassName";
   
    
    /**
     * Starts as the intent's id and is replaced by each tapped row's YWID; every request sends its
     * current value.
     */
    private String drugClassId;
    
    //药物分类的ListView
    private ListView lvHealthDrugClass;
    
    private HealthDrugSecondClassAdapter adapter;
    
    //适配数据
    private List<HealthDrugSecondClass> listHealthDrugClass = new ArrayList<HealthDrugSecondClass>();
    //用于获取通信前台送过来的数据
    private Intent intent = null;
    //当前点击的分类
    private HealthDrugSecondClass healthDrugClassModel;
    
    
// ***********************************************************
// ******************* Override method ***********************
// ***********************************************************
    
    @Override
    protected void initViews() {
        setContentView(R.layout.lx_health_jkbk_drugclass_activity);
        //头部栏
        mTopBar.setVisibility(View.VISIBLE);
        intent = getIntent();
        // The title stays as this extra even after moving down into subclasses.
        mTopBar.setTitle(intent.getStringExtra(DRUGFIRSTCLASS_NAME));
        
        //脚部栏
        mBottombar.setVisibility(View.GONE);
        
        //初始化ListView
        lvHealthDrugClass = (ListView) findViewById(R.id.drugclass_list);
        
        drugClassId = intent.getStringExtra(DRUGFIRSTCLASS_ID);
        
        
        // Runs after the ListView is bound, because init attaches the adapter and sends the first
        // request.
        init();
    }
    
    @Override
    protected void initEvents() {
        lvHealthDrugClass.setOnItemClickListener(new DrugSecondClassItemClickListener());
        
    }

  

    private void init(){
        //适配器
        adapter = new HealthDrugSecondClassAdapter(listHealthDrugClass); 
        // The adapter is attached to the empty list before the first request, so the callback's
        // refresh shows the rows.
        lvHealthDrugClass.setAdapter(adapter);
        //数据填充
        getHealthDrugClassData();
        
    }

        /**
         * 药物分类 
         * 
         */
        private void getHealthDrugClassData() {
            showProgressDialog(R.string.ProgressDialog_string);
            //向线程传递消息
            ThreadMessage message = ThreadMessage.createThreadMessage("getHealthDrugClassDataFinished", OperateCode.i_getHealthDrugSecondClassData);
            // Sends the current drugClassId, which is the starting class or the last tapped one.
            message.setStringData1(drugClassId);
            // The message names getHealthDrugClassDataFinished as the method that handles the
            // result.
            sendToBackgroud(message);
        }
        
        public void getHealthDrugClassDataFinished(ThreadMessage message){
            // Closed first, so every outcome below dismisses the dialog.
            hideProgressDialog();
            //取数据
            List<HealthDrugSecondClass> list = DataHolder.getSecondClassList();
            //绑数据
            if(null == list ){
                // Null means the request failed; the list on screen stays unchanged.
                CommonUtils.showToast("获取数据失败！", false);
            }else if(list.size() == 0 ){
                //没有下级分类时打开该分类的药物列表
                Bundle bundle = new Bundle();
                // These literal keys match LX_HealthJKBKDrugListActivity's DRUGCLASS_ID,
                // DRUGCLASS_NAME and TYPE values.
                bundle.putString("drugClassId", drugClassId);
                // Uses the last tapped subclass's name, or the intent name when the starting class
                // itself has no subclasses.
                bundle.putString("drugClassName", healthDrugClassModel != null ? healthDrugClassModel.getFL() : intent.getStringExtra(DRUGFIRSTCLASS_NAME));
                // "recsue" makes the list activity run getHealthDrugByRecsueData, which sends this
                // class id.
                bundle.putString("type", "recsue");
                startCOActivity(LX_HealthJKBKDrugListActivity.class,bundle);
                
            }else{
                // Clearing before adding makes each level replace the previous one instead of
                // stacking under it.
                listHealthDrugClass.clear();
                listHealthDrugClass.addAll(list);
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
    final class DrugSecondClassItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent,
                final View view, int position, long id) {
            
            // Stored before the request, so the callback can name this class if it has no
            // subclasses.
            healthDrugClassModel = listHealthDrugClass.get(position);
            drugClassId = healthDrugClassModel.getYWID();
            // Reuses the same loader, so the tapped class's children replace the current rows.
            getHealthDrugClassData();
        }
    }
}
