/*
 * Runs the home search screen: the user types a keyword, picks a category from a popup menu, and
 * is sent to that category's search screen. Search history is kept in one preference string of
 * "keyword=type" entries joined by ";", newest first. onResume reloads that string into the list
 * shown under the search box, and each search removes any earlier entry for the same keyword
 * before putting the new one first. The popup menu's field holds at most one open menu, which
 * showPopupMenu and hidePopupMenu share and toggle.
 */
package com.lenovo.masses.ui;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.adapter.HistorySearchAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LX_MainSearchActivity extends BaseActivity {

	private Button btnSearch;
	private EditText edtKeyword;
	Button btnFilter;
	private Button btnClean;
	private ListView lvSearchHistory;	
	private PopupWindow popupMenu;
	private HistorySearchAdapter adapter;
	/**
	 * Backing list owned by the history adapter; it is cleared and refilled in place, so the
	 * adapter must be notified after each change.
	 */
	private List<String> listHistory = new ArrayList<String>();
	public static final String SEARCH_TYPE = "SEARCH_TYPE";
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_main_search_activity);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);
		
		btnSearch = (Button)findViewById(R.id.btnSearch);
		edtKeyword = (EditText)findViewById(R.id.edtKeyword);	
		// 进入页面自动获取焦点并弹出软键盘
		edtKeyword.setFocusable(true);
		edtKeyword.setFocusableInTouchMode(true);
		edtKeyword.requestFocus();
		// Keeps the soft keyboard showing so the user can type as soon as the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		btnFilter = (Button)findViewById(R.id.btnFilter);
		btnClean = (Button)findViewById(R.id.btnClean);
		lvSearchHistory = (ListView)findViewById(R.id.lvSearchHistory);
		adapter = new HistorySearchAdapter(listHistory);
		lvSearchHistory.setAdapter(adapter);
		
	}

	/**
	 * Rebuilds the history list from the stored string; a blank string leaves the list empty, and
	 * the adapter is notified in both cases so the shown rows match the list.
	 */
	final void initHistorylist() {
		String keywords = CommonUtils.getPref(SEARCH_TYPE);
		listHistory.clear();
		if (!CommonUtils.isBlank(keywords)) {
			// Each item is a whole "keyword=type" entry; for example, "flu=2;aspirin=3" gives two
			// rows.
			String arr[] = keywords.split(";");
			for (String key : arr) {
				listHistory.add(key); 
					 
			}
			adapter.notifyDataSetChanged();
		}		
		else {
			adapter.notifyDataSetChanged();
		}
		
	}
	
	@Override
	protected void initEvents() {
			
		btnSearch.setOnClickListener(new SearchClickListener(this));
		btnFilter.setOnClickListener(new ShowFilterMenuClickListener(this));
		edtKeyword.setOnEditorActionListener(new SearchEditorActionListener(this));
		btnClean.setOnClickListener(new ClearHistoryClickListener(this));
		
		 
		lvSearchHistory.setOnTouchListener(new FinishOnTouchListener(this));
	}
	
	/** The history "keyword=type;..." without the whole entries of keyword; a longer keyword that contains it stays. */
	public static String withoutEntries(String history, String keyword) {
		// Wrapping the history in ";" lets the first and last entries match like the others,
		// Pattern.quote makes regex characters in the keyword literal, and the lookahead keeps the
		// next separator; for example, keyword "flu" on "flu=2;fluA=3" gives ";flu=2;fluA=3;",
		// then ";fluA=3;", and then "fluA=3" once the outer semicolons are trimmed.
		return (";"+history+";").replaceAll(";"+Pattern.quote(keyword)+"=[1-4](?=;)", "").replaceAll("^;+|;+$", "");
	}

	/**
	 * Description:搜索 
	 */
	final void gotoSearch() {	
		// A keyword that is blank after trimming only shows a toast, and the screen stays open.
		String skey = edtKeyword.getText().toString().trim();
		if (CommonUtils.isBlank(skey)) {
			CommonUtils.showToast("请输入关键字！", false);
		}else {
			
			// The filter button's label chooses the target screen and the type code stored with
			// the keyword: 1 for doctor, 2 for disease, 3 for drug, and 4 for any other label.
			String text = btnFilter.getText().toString();	
			String keywords = CommonUtils.getPref(SEARCH_TYPE);
			
			//筛选掉存在的值
			if(keywords.indexOf(skey)>=0){
				// The substring test only gates the call; withoutEntries removes exact keyword
				// entries only.
				keywords=withoutEntries(keywords, skey);
			}
			if (text.equals("医生")) {
				startCOActivity(LX_YuYueDoctorSearchActivity.class, "SEARCH_DOCTOR_NAME", skey);
				if (CommonUtils.isBlank(keywords)) {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=1");
				} else {
					// The new entry goes in front so the newest search is listed first; with no
					// other history it is stored alone, with no trailing ";".
					CommonUtils.putPref(SEARCH_TYPE, skey+"=1"+";"+keywords);
				}
			}else if (text.equals("疾病")) {
				startCOActivity(LX_HealthJKBKDiseaseSearchListActivity.class, "condition", skey);				
				if (CommonUtils.isBlank(keywords)) {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=2");
				} else {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=2"+";"+keywords);
				}
			}else if (text.equals("药品")) {
				startCOActivity(LX_HealthJKBKDrugSearchListActivity.class, "condition", skey);
				if (CommonUtils.isBlank(keywords)) {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=3");
				} else {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=3"+";"+keywords);
				}
			}else {
				startCOActivity(LX_Hos_FloorMapActivity.class, "condition", skey);
				if (CommonUtils.isBlank(keywords)) {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=4");
				} else {
					CommonUtils.putPref(SEARCH_TYPE, skey+"=4"+";"+keywords);
				}
			}
			// The search screen closes after starting the target, so returning leads past it.
			finish();
		}
		
	}
	
	/**
	 * Description:创建分类搜索菜单
	 * 
	 */
	final boolean showPopupMenu() {
		// Acts as a toggle: if a menu is already open it is closed and false is returned;
		// otherwise a new menu is built and shown, and true is returned.
		boolean b = false;
		if (!hidePopupMenu()) {
			b = true;
			
			LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.lx_popup_menu_view, null);
			layout.setOnTouchListener(new HidePopupTouchListener(this));
			//设置Button事件监听
			((Button)layout.findViewById(R.id.btnYS)).setOnClickListener(new FilterDoctorClickListener(this));
			((Button)layout.findViewById(R.id.btnJB)).setOnClickListener(new FilterDiseaseClickListener(this));
			((Button)layout.findViewById(R.id.btnYP)).setOnClickListener(new FilterDrugClickListener(this));
			((Button)layout.findViewById(R.id.btnKS)).setOnClickListener(new FilterDepartmentClickListener(this));
			popupMenu = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			popupMenu.setWidth(CommonUtils.dpToPx(100.0F));
			// 设置点击窗口外边窗口消失
			popupMenu.setOutsideTouchable(true);	
	
			//获取按钮坐标
			int x[] = new int[2];
			btnFilter.getLocationInWindow(x);
			// This overwrites the window coordinates just read into x, so x[1] is the button's top
			// in screen coordinates.
			btnFilter.getLocationOnScreen(x);
			
			// Puts the menu 5dp from the left edge, directly below the filter button.
			popupMenu.showAtLocation(layout, Gravity.TOP | Gravity.LEFT, CommonUtils.dpToPx(5.0F), x[1] + btnFilter.getHeight());
		}
		return b;
	}

	final boolean hidePopupMenu() {
		boolean b = false;
		if (popupMenu != null && popupMenu.isShowing() ) {
			popupMenu.dismiss();
			// The field is cleared so the next showPopupMenu builds a new menu.
			popupMenu = null;
			b = true;
		}
		return b;
	}

	@Override 
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the history shows entries added by searches made elsewhere.
		initHistorylist();
	}
	
	// 监听"back"键,直接退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}			
		// Returns true for every key, so no key event gets default handling; back closes the
		// screen.
		return true;
	}
}
