/*
 * Home menu of the vaccine section. initViews builds three fixed rows, each a map holding an icon
 * under "img" and a label under "text". A SimpleAdapter copies those two keys into each row's
 * image and text views. A click reads the label back from the clicked row and opens the name
 * search, the birth-date query or the notes screen, passing the label under "DM".
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
 * 健康百科疫苗首页   HEALTH小窗口
 * 
 */
public class LX_HealthJKBKYimiaoActivity extends BaseActivity 
{
	/** 
     * 首页列表 
     */  
    private ListView lv;
    
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_yimiao_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("疫苗接种提醒");
		mBottombar.setVisibility(View.GONE);
		
		lv = (ListView) this.findViewById(R.id.jkbk_Yimiao_Listview);
		//listview 中的部分数据 
		List<Map<String,Object>> listItem=new ArrayList<Map<String,Object>>();
		Map map1=new HashMap<String,Object>();
		map1.put("img", R.drawable.encyclopedias_title_logo7);
		map1.put("text", "按疫苗名称查询");
		Map map2=new HashMap<String,Object>();
		map2.put("img", R.drawable.encyclopedias_title_logo7);
		map2.put("text", "按出生日期查询");		
		Map map3=new HashMap<String,Object>();
		map3.put("img",R.drawable.encyclopedias_title_logo7);
		map3.put("text", "疫苗接种须知");
		listItem.add(map1);
		listItem.add(map2);
		listItem.add(map3);
		
		// The key array and the id array pair by position: "img" fills jkbk_Yimiao_Image and
		// "text" fills jkbk_YimiaoText.
		SimpleAdapter adapter=new SimpleAdapter(this, listItem,R.layout.lx_health_jkbk_yimiao_row, new String[]{"img","text"}, new int[]{R.id.jkbk_Yimiao_Image,R.id.jkbk_YimiaoText});
		lv.setAdapter(adapter);
	}

	@Override
	protected void initEvents() {
		lv.setOnItemClickListener(new YimiaoItemClickListener());
	}
	
	/*  
     * ListView中某项被选中后的逻辑 
     */ 
    final class YimiaoItemClickListener implements AdapterView.OnItemClickListener  
    {    
        @Override  
        public final void onItemClick(AdapterView<?> parent, View view, int position,  
                long id)  
        {      
        	// The target is chosen by label text, not by position, so a label string edited in
        	// initViews must be changed in the comparisons below too.
        	TextView tvLabel=(TextView)view.findViewById(R.id.jkbk_YimiaoText);
        	Bundle bundle=null;
        	bundle=new Bundle();
        	bundle.putString("DM", tvLabel.getText().toString());
        	
        	String label=tvLabel.getText().toString().trim();   
            // Any label other than the first two, including an empty one, falls through to the
            // notes screen.
            if (!"".equals(label)  && label.equals("按疫苗名称查询")){
            	//按疫苗名称查询
            	startCOActivity(LX_HealthJKBKYimiaoSearchMainActivity.class,bundle);
            }else if (!"".equals(label)  && label.equals("按出生日期查询")){
            		//按出生日期查询
            		startCOActivity(LX_HealthJKBKYimiaoDateActivity.class,bundle);
            }else{
            		//疫苗接种须知
            		startCOActivity(LX_HealthJKBKYimiaoNotesActivity.class,bundle);            		
            	}
        }  
    }  // end ListView 中某项被选中后的逻辑
	
}
