/*
 * Shows a floor-by-floor directory for one hospital building, chosen by the building title passed
 * in the FLOOR_NO extra. Each building has a pair of parallel arrays, one of floor labels and one
 * of the departments on each floor. init picks the pair whose title matches, turns each index into
 * a map with the keys "Floor" and "Introduce", and binds the maps to the list rows through a
 * SimpleAdapter. The same title is shown in the top bar.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LX_HosFloorListActivity extends BaseActivity {

	public static final String FLOOR_NO ="floorNo";
	private String floorNo;
	//地图楼层导航，1#楼
	private String[] Floor = {"2F","3F" ,"4F", "5F" , "6F" , "7F" , "8F" , "9F"	};
	private String[] Introduce = {"介入科住院部，皮肤科住院部","血管外科住院部","预留","产房，产科","妇科住院部","口腔科住院部，耳鼻咽喉科住院部","消化内科住院部，整形外科住院部","消化一科，综合病区Ⅰ" };
	//地图楼层导航，2#楼
	private String[] Floor2 = { "2F", "3F", "4F", "5F", "6F", "7F"};
	private String[] Introduce2 = {"心血内科住院部","综合病区Ⅲ，综合病区Ⅱ","心胸外科住院部","男性科住院部，泌尿外科住院部，综合病区Ⅳ","风湿免疫科住院部，肾内科住院部","呼吸内科住院部，综合病区Ⅴ"};
	//地图楼层导航，3#楼
	private String[] Floor3  ={"2F","3F","4F","5F","6F","7F","8F","9F","10F"};
	private String[] Introduce3 ={"日间病房/睡眠监测","重症医学科住院部","综合病区VI，脑科重症监护病区","神经外科住院部","神内一科住院部","精神卫生科住院部,神内二科住院部","内分泌科","骨科","综合病区Ⅶ，干部保健科住院部"};
	//地图楼层导航，4#楼
	private String[] Floor4 = { "2F", "3F", "4F", "5F", "6F","7F","8F"};
	private String[] Introduce4 = {"腔镜外科住院部,综合病区VIII","肛肠外科住院部,烧伤科住院部","综合病区IX,胃肠外科住院部","综合病区X,肝胆外科住院部","综合病区XI,肿瘤外科住院部","预留，移植科","综合病区Ⅻ，血液内科，干细胞移植" };
	//地图楼层导航,医技
	private String[] Floor5 = { "1F", "2F", "3F", "4F"};
	private String[] Introduce5 = {"休闲街,输液中心,中药房,中心药房,血液透析科,急诊/急诊观察室/抢救复苏区,南大厅,输液药房","病理科,放射影像中心(CT,MR,DR)","内窥镜中心","行政办公区，会议中心，病案室/档案室/图书馆，快餐厅，手术室（更衣区）"};
	//门诊1
	private String[] Floor6 = { "1F", "2F", "3F","4F"};
	private String[] Introduce6 = {"耳鼻咽喉科","妇科,消化内科","口腔科,近视准分子激光手术,眼科","行政办公区"};
	//门诊2
	private String[] Floor7 = { "1F", "2F", "3F","4F"};
	private String[] Introduce7 = {"骨科,针推理,疗科伤骨科，中医科","医疗美容,整形外科,皮肤科","心脏辅助检查(心电图,活动平板,食道调博),心胸外科,心血管内科","泌尿外科，肾内科，移植科"};
	//门诊3
	private String[] Floor8 = { "1F", "2F", "3F","4F"};
	private String[] Introduce8 = {"肿瘤外科，肝胆,伤口治疗肠胃,外科换药室,烧伤科,肛肠外科,放化疗科,血管,介入科,腔镜","呼吸内科，内分泌科，干部保健科","精神卫生科，睡眠医学，神经外科，康复科","神经内科，神经免疫科，肌电图，诱发电位，脑电图，TCD" };
	//门诊4
	private String[] Floor9 = { "1F", "2F", "3F"};
	private String[] Introduce9	={"创伤外科,急诊医学科,急诊重症监护病区","全科医学,感染内科,风湿免疫科,干细胞采集,血液内科","名医馆" };
	/**
	 * Public and static, so it refers to the list of whichever instance ran initViews last.
	 */
	public static ListView lvFloor;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_daohang_floor_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		// The building title is both the top-bar title and the lookup key in init; it must be
		// present, since init calls equals on it.
		floorNo = this.getIntent().getStringExtra(FLOOR_NO);
		mTopBar.setTitle(floorNo);
		lvFloor = (ListView) findViewById(R.id.lvfloor);
		init();
	}
	@Override
	protected void initEvents() {
		
		
	}
	private void init() {
		
		// Built fresh on each call, with one map per floor row.
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();	
		// The title must match exactly; a title matching none of the nine branches leaves
		// listItems empty, and the screen shows an empty list. For example, "住院部2号楼" selects
		// Floor2 and Introduce2 and yields six rows, the first showing "2F" beside Introduce2[0].
		if (floorNo.equals("住院部1号楼")) {
			// The loop bound comes from the floor array, and the department array is read with the
			// same i.
			for(int i=0;i<Floor.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor[i]);
			listItem.put("Introduce", Introduce[i]);
			listItems.add(listItem);
			}
		}else if (floorNo.equals("住院部2号楼")) {
			for(int i=0;i<Floor2.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor2[i]);
			listItem.put("Introduce", Introduce2[i]);
			listItems.add(listItem);
			}
		}else if (floorNo.equals("住院部3号楼")) {
			for(int i=0;i<Floor3.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor3[i]);
			listItem.put("Introduce", Introduce3[i]);
			listItems.add(listItem);
			}
		}else if (floorNo.equals("住院部4号楼")) {
			for(int i=0;i<Floor4.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor4[i]);
			listItem.put("Introduce", Introduce4[i]);
			listItems.add(listItem);
			}
		}else if (floorNo.equals("医技区")) {
			// Unlike the inpatient buildings, whose labels start at 2F, the arrays for this area
			// and the outpatient buildings start at 1F.
			for(int i=0;i<Floor5.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor5[i]);
			listItem.put("Introduce", Introduce5[i]);
			listItems.add(listItem);
			}
		}else if (floorNo.equals("门诊区1号楼")) {
			for(int i=0;i<Floor6.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor6[i]);
			listItem.put("Introduce", Introduce6[i]);
			listItems.add(listItem);
			}
		}	else if (floorNo.equals("门诊区2号楼")) {
			for(int i=0;i<Floor7.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor7[i]);
			listItem.put("Introduce", Introduce7[i]);
			listItems.add(listItem);
			}
		}
		else if (floorNo.equals("门诊区3号楼")) {
			for(int i=0;i<Floor8.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor8[i]);
			listItem.put("Introduce", Introduce8[i]);
			listItems.add(listItem);
			}
		}
		else if (floorNo.equals("门诊区4号楼")) {
			for(int i=0;i<Floor9.length;i++)
			{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("Floor", Floor9[i]);
			listItem.put("Introduce", Introduce9[i]);
			listItems.add(listItem);
			}
		}
		//生成适配器的Item和动态数组对应的元素  
		SimpleAdapter listItemAdapter = new SimpleAdapter(this,listItems,// 数据源   
		R.layout.lx_daohang_floor_list_row,//ListItem的XML实现  
		new String[] {"Floor","Introduce"},
		new int[] { R.id.tvFloorNo,R.id.tvFloorIntroduction}
		);  
		// The adapter fills tvFloorNo from each row's "Floor" value and tvFloorIntroduction from
		// its "Introduce" value, pairing keys and ids by position in the two arrays passed above.
		// It is bound once, since the floor data never changes after init.
		lvFloor.setAdapter(listItemAdapter);
		
	}

}
