package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.publics.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders the session's module list: rows are dragged by their handle, the save button stores
 * the new order (SaveMenuClickListener).
 */
public class LX_MainMenuShortActivity extends BaseActivity {

	/** Module names, kept in the same order as tempList by MenuReorderListener. */
	ArrayAdapter<String> adapter;
	/**
	 * A copy of the session's modules. Dragging reorders only this copy, so the session keeps its
	 * old order until save stores this one.
	 */
	List<MainModule> tempList;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_dslv_list_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("菜单排序");
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getActionButton().setText("保存");
		// Mode 1 shows only the first bar button, which is the save button.
		mBottombar.setButtonMode(1);
		tempList = new ArrayList<MainModule>(UserSession.getMainModules());
		// Built in the same order as tempList, so row i names module i.
		List<String> names = new ArrayList<String>();
		for (MainModule module : tempList) {
			names.add(module.getName());
		}
		adapter = new ArrayAdapter<String>(this, R.layout.lx_dslv_handle_right_row,
				R.id.tvDslvMainMenu, names);
		DragSortListView list = (DragSortListView) findViewById(R.id.dslvList);
		list.setAdapter(adapter);
		list.setDropListener(new MenuReorderListener(this));
	}

	@Override
	protected void initEvents() {
		mBottombar.getActionButton().setOnClickListener(new SaveMenuClickListener(this));
	}
}
