package com.lenovo.masses.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.masses.domain.ChatRecord;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录表
 */
public final class ChatRecordTable extends BaseTable {
	
	/** 建表 T_CHATRECORD */
	public ChatRecordTable() {
		super(
		"T_CHATRECORD",
		" create table T_CHATRECORD(" +
		"tabID integer primary key autoincrement," +
		"YSXM text," +
		"KSMC text," +
		"URL text," +
		"BRBH text," +
		"JLID integer," +
		"JLSJ text," +
		"BT text," +
		"NR text," +
		"YSYHID integer," +
		"SFHF text," +
		"ZHHFSJ text," +
		"GBZXSJ text," +
		"status integer) "
		);
		if(!hasColumn("")){
			resetTable();
		}
	}

	/**
	 * 取得聊天记录列表
	 * @param brbh 病人编号
	 * @return 返回聊天记录列表，空列表则返回null
	 */
	public final List<ChatRecord> queryList(String brbh){
		Cursor cursor = queryRows(
				new String[]{}, 
				new String[]{}, new String[]{});
		List<ChatRecord> list = null;
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				list = new ArrayList<ChatRecord>();
				for(int i=0;i<count;i++){
					ChatRecord obj = new ChatRecord();
					obj.setTabID(CommonUtils.getInt(cursor, "tabID"));
					obj.setYSXM(CommonUtils.getString(cursor, ""));
					obj.setKSMC(CommonUtils.getString(cursor, ""));
					obj.setURL(CommonUtils.getString(cursor, "URL"));
					obj.setBRBH(CommonUtils.getString(cursor, ""));
					obj.setJLID(CommonUtils.getInt(cursor, "JLID"));
					obj.setJLSJ(CommonUtils.getString(cursor, ""));
					obj.setBT(CommonUtils.getString(cursor, ""));
					obj.setNR(CommonUtils.getString(cursor, ""));
					obj.setYSYHID(CommonUtils.getInt(cursor, ""));
					obj.setSFHF(CommonUtils.getString(cursor, ""));
					obj.setZHHFSJ(CommonUtils.getString(cursor, ""));
					obj.setGBZXSJ(CommonUtils.getString(cursor, ""));
					obj.setSFWD(CommonUtils.getInt(cursor, "status"));
					list.add(obj);
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 插入一条聊天记录
	 * @param record
	 */
	public final void insert(ChatRecord record){
    	ContentValues values = new ContentValues();
    	values.put("", record.getYSXM());
    	values.put("", record.getKSMC());
    	values.put("URL", record.getURL());
    	values.put("", record.getBRBH());
    	values.put("JLID", record.getJLID());
    	values.put("", record.getJLSJ());
    	values.put("", record.getBT());
    	values.put("", record.getNR());
    	values.put("", record.getYSYHID());
    	values.put("", record.getSFHF());
    	values.put("", record.getZHHFSJ());
    	if(record.getGBZXSJ().indexOf("") >= 0){
    		values.put("", "");
    	}else{
    		values.put("", record.getGBZXSJ());
    	}
    	values.put("status", record.getSFWD());
		insertRow(values);
	}

	/**
	 * 更新一条聊天记录
	 * @param record
	 */
	public final void update(ChatRecord record){
		ContentValues values = new ContentValues();
    	values.put("", record.getYSXM());
    	values.put("", record.getKSMC());
    	values.put("URL", record.getURL());
    	values.put("", record.getBRBH());
    	values.put("JLID", record.getJLID());
    	values.put("", record.getJLSJ());
    	values.put("", record.getBT());
    	values.put("", record.getNR());
    	values.put("", record.getYSYHID());
    	values.put("", record.getSFHF());
    	values.put("", record.getZHHFSJ());
    	if(record.getGBZXSJ().indexOf("") >= 0){
    		values.put("", "");
    	}else{
    		values.put("", record.getGBZXSJ());
    	}
    	values.put("status", record.getSFWD());
    	updateRow(record.getTabID(), values);
	}

	/**
	 * 查找医生患者聊天记录
	 * @param brbh 患者ID
	 * @param jlid 聊天记录ID
	 * @return 返回聊天记录TAB ID，找不到则返回-1
	 */
	public final int findTabId(String brbh, long jlid){
		Cursor cursor = queryRows(
				new String[]{}, 
				new String[]{}, 
				null);
		int tabID = -1;
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				tabID = CommonUtils.getInt(cursor, "tabID");
				cursor.close();
			}
		}
		return tabID;
	}
	
	/**
	 * 查找第一条记录的某字段值
	 * @param brbh
	 * @return 找不到则返回空字符串
	 */
	public final String queryFirstValue(String brbh){
		Cursor cursor = queryRows(
				new String[]{}, 
				new String[]{},
				new String[]{});
		String result = "";
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				result = CommonUtils.getString(cursor, "");
			}
		}
		return result;
	}

	/**
	 * 将一条聊天记录的状态置为0
	 * @param tabID
	 */
	public final void resetStatus(int tabID){
		ContentValues values = new ContentValues();
    	values.put("status", 0);
		updateRow(tabID, values);
	}

}
