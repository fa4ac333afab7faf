/*
 * Keeps each patient's chat records in the SQLite table T_CHATRECORD and maps them to ChatRecord
 * objects. A record is identified by its BRBH and JLID pair, and findTabId turns that pair into
 * the autoincrement tabID that update and resetStatus need. The status column holds the ChatRecord
 * SFWD value in both directions. insert and update apply the same GBZXSJ rule.
 */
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
		// If the table on the device lacks the GBZXSJ column, resetTable is called so that the
		// column queryList reads and insert writes exists.
		if(!hasColumn("GBZXSJ")){
			resetTable();
		}
	}

	/**
	 * 取得聊天记录列表
	 * @param brbh 病人编号
	 * @return 返回聊天记录列表，空列表则返回null
	 */
	public final List<ChatRecord> queryList(String brbh){
		// Rows are filtered by BRBH, with JLSJ given as the third queryRows argument.
		Cursor cursor = queryRows(
				new String[]{"BRBH"}, 
				new String[]{brbh}, new String[]{"JLSJ"});
		// Stays null when no rows match, so callers must check for null.
		List<ChatRecord> list = null;
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				list = new ArrayList<ChatRecord>();
				for(int i=0;i<count;i++){
					ChatRecord obj = new ChatRecord();
					obj.setTabID(CommonUtils.getInt(cursor, "tabID"));
					obj.setYSXM(CommonUtils.getString(cursor, "YSXM"));
					obj.setKSMC(CommonUtils.getString(cursor, "KSMC"));
					obj.setURL(CommonUtils.getString(cursor, "URL"));
					obj.setBRBH(CommonUtils.getString(cursor, "BRBH"));
					obj.setJLID(CommonUtils.getInt(cursor, "JLID"));
					obj.setJLSJ(CommonUtils.getString(cursor, "JLSJ"));
					obj.setBT(CommonUtils.getString(cursor, "BT"));
					obj.setNR(CommonUtils.getString(cursor, "NR"));
					obj.setYSYHID(CommonUtils.getInt(cursor, "YSYHID"));
					obj.setSFHF(CommonUtils.getString(cursor, "SFHF"));
					obj.setZHHFSJ(CommonUtils.getString(cursor, "ZHHFSJ"));
					obj.setGBZXSJ(CommonUtils.getString(cursor, "GBZXSJ"));
					// The status column fills SFWD, and insert and update write SFWD back into
					// status.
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
    	values.put("YSXM", record.getYSXM());
    	values.put("KSMC", record.getKSMC());
    	values.put("URL", record.getURL());
    	values.put("BRBH", record.getBRBH());
    	values.put("JLID", record.getJLID());
    	values.put("JLSJ", record.getJLSJ());
    	values.put("BT", record.getBT());
    	values.put("NR", record.getNR());
    	values.put("YSYHID", record.getYSYHID());
    	values.put("SFHF", record.getSFHF());
    	values.put("ZHHFSJ", record.getZHHFSJ());
    	// If GBZXSJ contains the marker string tested here anywhere, an empty string is stored;
    	// any other value is stored as given. getGBZXSJ must return non-null, since indexOf is
    	// called on it.
    	if(record.getGBZXSJ().indexOf("0001-01-01 00:00:00") >= 0){
    		values.put("GBZXSJ", "");
    	}else{
    		values.put("GBZXSJ", record.getGBZXSJ());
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
    	values.put("YSXM", record.getYSXM());
    	values.put("KSMC", record.getKSMC());
    	values.put("URL", record.getURL());
    	values.put("BRBH", record.getBRBH());
    	values.put("JLID", record.getJLID());
    	values.put("JLSJ", record.getJLSJ());
    	values.put("BT", record.getBT());
    	values.put("NR", record.getNR());
    	values.put("YSYHID", record.getYSYHID());
    	values.put("SFHF", record.getSFHF());
    	values.put("ZHHFSJ", record.getZHHFSJ());
    	if(record.getGBZXSJ().indexOf("0001-01-01 00:00:00") >= 0){
    		values.put("GBZXSJ", "");
    	}else{
    		values.put("GBZXSJ", record.getGBZXSJ());
    	}
    	values.put("status", record.getSFWD());
    	// Overwrites every column except tabID on the row chosen by record.getTabID.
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
				new String[]{"BRBH", "JLID"}, 
				new String[]{brbh, jlid+""}, 
				null);
		// Stays -1 when no record matches. When several rows match, only the first row's tabID is
		// returned.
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
				new String[]{"BRBH"}, 
				new String[]{brbh},
				new String[]{"JLSJ"});
		// Returns an empty string when nothing matches; otherwise it returns the JLSJ value of the
		// first row.
		String result = "";
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				result = CommonUtils.getString(cursor, "JLSJ");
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
    	// Only status changes, to 0.
    	values.put("status", 0);
		updateRow(tabID, values);
	}

}
