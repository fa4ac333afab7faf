/*
 * Keeps the main screen's module configuration in T_MainMenu, one row per module holding an image
 * id and a name. queryAll reads every row into MainModule objects. save writes a module over an
 * existing row or adds it as a new one.
 */
package com.lenovo.masses.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面模块配置
 */
public final class MainMenuTable extends BaseTable {
	
	/** 建表T_MainMenu */
	public MainMenuTable() {
		super(
		"T_MainMenu",
		" create table T_MainMenu("
		+ "tabID integer primary key autoincrement," +
		"ImgID integer, " +
		"Name text) "
		);
	}

	/** 返回所有主模块 */
	public final List<MainModule> queryAll() {
		// Stays null, not an empty list, when the table has no rows.
		List<MainModule> list = null;
		Cursor cursor = queryAllRows();
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				list = new ArrayList<MainModule>();
				for(int i=0;i<count;i++){
					MainModule module = new MainModule();
					module.setImageId(CommonUtils.getInt(cursor, "ImgID"));
					module.setName(CommonUtils.getString(cursor, "Name"));
					list.add(module);
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 保存该模块：记录已存在则更新，否则插入。
	 * @param tabID 在数据库中的记录ID
	 * @param module 模块
	 */
	public final void save(int tabID, MainModule module){
    	ContentValues values = new ContentValues();
    	values.put("Name", module.getName());
    	values.put("ImgID", module.getImageId());
    	Cursor cursor = queryRows(
				new String[]{"tabID"}, 
				new String[]{tabID+""}, 
				null);
    	// An existing tabID is updated in place. Otherwise the values are inserted and SQLite
    	// assigns a new autoincrement tabID, so the tabID passed in is not kept for the new row.
    	if(cursor != null && cursor.getCount() > 0){
    		updateRow(tabID, values);
    	}else{
    		insertRow(values);
    	}
		cursor.close();
	}

}
