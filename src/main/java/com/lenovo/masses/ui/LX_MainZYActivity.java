/*
 * Shows a three-column grid of inpatient service modules. The module list comes from a local menu
 * table, or from built-in names and icons when the query returns null. The list is stored in the
 * user session, and onResume reloads it from there into the adapter. The screen leaves service
 * replies and key events to its host.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.sqlite.MainMenuTable;
import com.lenovo.masses.ui.adapter.MainModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class LX_MainZYActivity extends BaseActivity {

	/**
	 * Paired with mainName by index; both arrays hold six entries, and setListMain reads them
	 * together.
	 */
	private int icoId[] = new int[] { R.drawable.index_yccx_normal,
			R.drawable.index_zydcx_normal,R.drawable.index_zyrqd_normal, R.drawable.index_zyfycx_normal,
			R.drawable.index_stfycx_normal,
			R.drawable.index_bfssap_normal
			
	};

	private String mainName[] = new String[] { "预存查询", "住院单查询","住院日清单", "住院费用查询","食堂费用查询",
			"病房手术安排"
	};

	private List<MainModule> listMain;
	private MainModuleAdapter adapter;
	private GridView gvMain;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_main_mz_view);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);
		
		gvMain = (GridView)findViewById(R.id.gvMain);
		gvMain.setNumColumns(3);
		
		setListMain();
		// Storing the list in the session lets onResume, and any code that changes the session's
		// modules, drive this grid.
		UserSession.setMainModules(listMain);
		adapter = new MainModuleAdapter(listMain);
		gvMain.setAdapter(adapter);		
	}
	
	private List<MainModule> setListMain() {

		// The built-in list is used only when the query returns null; an empty list from the table
		// is kept, which leaves the grid empty.
		listMain = new MainMenuTable().queryAll();

		if (listMain == null) {
			listMain = new ArrayList<MainModule>();
			for (int i = 0; i < mainName.length; i++) {
				MainModule m = new MainModule();
				m.setImageId(icoId[i]);
				m.setName(mainName[i]);
				listMain.add(m);
			}
		}

		return listMain;

	}
	
	@Override
	protected void initEvents() {
	}
	
	/**
	 * Hosted as the main screen's second page, whose own receiver answers every reply; answering
	 * here as well would show each reply's toast, dialog or screen twice.
	 */
	@Override
	protected void receiveFromService(ThreadMessage message) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves every key unhandled here, so the event goes on to default or host
		// handling.
		return false;
	}

	@Override
	protected void onResume() {

		super.onResume();
		
		listMain = UserSession.getMainModules();
		// A null session list keeps the items the adapter already has.
		if (listMain != null) {
			adapter.setItems(listMain);
		}
		
	}

}
