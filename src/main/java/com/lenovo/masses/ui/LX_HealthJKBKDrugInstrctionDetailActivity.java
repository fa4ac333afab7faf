/*
 * Shows one medication-instruction article. initViews puts the name extra in the top bar and binds
 * the three text views, then getHealthDrugInstrctionDetailData shows a progress dialog and sends a
 * background request carrying the id extra. When the request finishes,
 * getHealthDrugInstrctionDetailDataFinished hides the dialog, reads the detail object from
 * DataHolder, and fills the title, time and body views; if there is no object it shows a failure
 * toast instead. The callback relies on initViews having stored the intent and bound the views
 * first.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthDrugInstrctionDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 用药须知详细信息活动
 */
public class LX_HealthJKBKDrugInstrctionDetailActivity extends BaseActivity {
    
    
    /**
     * Intent extra key for the id sent with the detail request; the launching intent must carry
     * it.
     */
    public static final String DRUGINSTRCTION_ID   = "drugInstrctionId";
    /**
     * Intent extra key for the text shown as the top bar title.
     */
    public static final String DRUGINSTRCTION_NAME = "drugInstrctionName";
    
    private TextView            tvNewsTitle;                                        //标题标签
    private TextView            tvNewsTime;                                         //时间标签
    private TextView            tvNewsText;                                         //内容标签
    /**
     * Stored in initViews and read again when the request is built, so the id is taken from this
     * same intent.
     */
    private Intent              intent      = null;
    
    
    // ***********************************************************
    // ******************* optional override method ***************
    // ***********************************************************
    
    @Override
    protected void initViews() {
        setContentView(R.layout.lx_health_jkbk_drug_instrction_detail_activity);
        //头部栏
        mTopBar.setVisibility(View.VISIBLE);
        intent = getIntent();
        mTopBar.setTitle(intent.getStringExtra(DRUGINSTRCTION_NAME));
        
        //脚部栏
        mBottombar.setVisibility(View.GONE);
        tvNewsTitle = (TextView) findViewById(R.id.news_Title);
        
        tvNewsTime =  (TextView) findViewById(R.id.news_Time);
        
        tvNewsText =  (TextView) findViewById(R.id.news_Text);
        
        // Runs last, so all three TextViews are bound before any result can arrive.
        getHealthDrugInstrctionDetailData();
    }
    
    @Override
    protected void initEvents() {
    }
    
    
    final private void getHealthDrugInstrctionDetailData() {
        showProgressDialog(R.string.ProgressDialog_string);
        //向线程传递消息
        ThreadMessage message = ThreadMessage.createThreadMessage("getHealthDrugInstrctionDetailDataFinished", OperateCode.i_getHealthDrugInstrctionDetail);
        // The id extra goes into the message's first string slot. getStringExtra returns null when
        // the extra is absent. The message names getHealthDrugInstrctionDetailDataFinished as the
        // method that handles the result.
        message.setStringData1(intent.getStringExtra(DRUGINSTRCTION_ID));
        sendToBackgroud(message);
    }
    
    //更新界面数据
    public void getHealthDrugInstrctionDetailDataFinished(ThreadMessage message){
        // The dialog is dismissed before the null check, so it also closes when loading fails.
        hideProgressDialog();
        //取数据
        HealthDrugInstrctionDetail drugInsDetailModel = DataHolder.getDrugInstrctionDetail();
        
        //绑数据
        if(null == drugInsDetailModel ){
            CommonUtils.showToast("获取数据失败！", false);
        }else{
            tvNewsTitle.setText(drugInsDetailModel.getBT());
            tvNewsTime.setText(drugInsDetailModel.getCJSJ());
            String text =   drugInsDetailModel.getNR();
            if (CommonUtils.isBlank(text)){
                // Blank content shows a fixed "无" text instead of an empty body.
                tvNewsText.setText("无");
            }else {
            // The pattern is the literal four characters backslash, r, backslash, n, not real
            // CR/LF; each occurrence becomes one newline before parsing.
            text = text.replace("\\r\\n", "\n");
            // The body is parsed as HTML, so tags in the content render as styled text rather than
            // showing as markup.
            Spanned sp = Html.fromHtml(text);
            tvNewsText.setText(sp);}
        }
    }

}
