/*
 * Keeps chat messages in the SQLite table T_CHAT and converts rows to ChatMessage objects. A
 * conversation is identified by its BRBH and JLID pair. findMessages and searchMessages both pass
 * their cursor to cursorToMessages, which gives null rather than an empty list when nothing is
 * found. findTabIdMatching finds a stored row whose HFSJ is still empty, so that updateStatus can
 * fill in HFSJ and status by tabID.
 */
package com.lenovo.masses.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息表
 */
public final class ChatMessageTable extends BaseTable {
	
	/** 建表 T_CHAT */
	public ChatMessageTable() {
		super(
		"T_CHAT",
		" create table T_CHAT(" +
		"tabID integer primary key autoincrement," +
		"messageId integer," +
		"YSYHID integer," +
		"BRBH text," +
		"datetime text," +
		"headImg text," +
		"XM text," +
		"JLID integer," +
		"HFSJ text," +
		"text text," +
		"URL text," +
		"QZTC integer," +
		"status text) "
		);
	}

	/**
	 * 取得聊天消息列表
	 * @param brbh 病人编号
	 * @return 返回聊天消息列表，空列表则返回null
	 */
	public final List<ChatMessage> findMessages(String brbh, long jlid){
		// jlid is turned into a string because queryRows takes its match values as Strings.
		Cursor cursor = queryRows(
				new String[]{"BRBH", "JLID"}, 
				new String[]{brbh, jlid+""}, 
				null);
		return cursorToMessages(cursor);
	}
	
	public final List<ChatMessage> searchMessages(String brbh, long jlid, String text){
		try {
			// Opens a writable database when the inherited database field is null or closed. If
			// that fails, the database is closed and the method returns null, which callers cannot
			// tell apart from no results.
			if (database == null || !database.isOpen()) {
				database = getWritableDatabase();
			}
		} catch (Exception e) {
			closeDatabase();
			return null;
		}
		// Uses raw SQL rather than queryRows so that a greater-than test can be appended. Each
		// string value passes through escapeSql first.
		String sql = "select * from T_CHAT where BRBH = '"+escapeSql(brbh)+"'" +
				" and JLID = '"+jlid+"'";
		if (!CommonUtils.isEmpty(text)) {
			// Applied only when text is non-empty, and HFSJ is compared as a string. For text "b",
			// a row with HFSJ "c" matches and a row with "a" does not.
			sql += " and HFSJ > '" + escapeSql(text) +"'";
		}
		
		Cursor cursor;
		try {
			cursor = database.rawQuery(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return cursorToMessages(cursor);
	}

	/** 转义单引号，使值可以安全地放入SQL字符串字面量中 */
	private static String escapeSql(String value) {
		// For input a'b the result is a''b, which SQLite reads inside quotes as a'b; null stays
		// null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Shared by both query methods. When the cursor has rows, it is closed after every row has
	 * been read.
	 */
	private static List<ChatMessage> cursorToMessages(Cursor cursor) {
		List<ChatMessage> list = null;
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				list = new ArrayList<ChatMessage>();
				for(int i=0;i<count;i++){
					ChatMessage obj = new ChatMessage();
					obj.setTabID(CommonUtils.getInt(cursor, "tabID"));
					obj.setMessageId(CommonUtils.getInt(cursor, "messageId"));
					obj.setYSYHID(CommonUtils.getInt(cursor, "YSYHID"));
					obj.setBRBH(CommonUtils.getString(cursor, "BRBH"));
					obj.setDatetime(CommonUtils.getString(cursor, "datetime"));
					obj.setHeadImg(CommonUtils.getString(cursor, "headImg"));
					obj.setXM(CommonUtils.getString(cursor, "XM"));
					obj.setJLID(CommonUtils.getInt(cursor, "JLID"));
					obj.setHFSJ(CommonUtils.getString(cursor, "HFSJ"));
					obj.setText(CommonUtils.getString(cursor, "text"));
					obj.setURL(CommonUtils.getString(cursor, "URL"));
					obj.setQZTC(CommonUtils.getInt(cursor, "QZTC"));
					obj.setStatus(CommonUtils.getString(cursor, "status"));
					list.add(obj);
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 插入一条聊天消息
	 * @param message
	 */
	public final void insert(ChatMessage message){
    	ContentValues values = new ContentValues();
    	values.put("messageId", message.getMessageId());
    	values.put("YSYHID", message.getYSYHID()); 
    	values.put("BRBH", message.getBRBH());
    	values.put("datetime", message.getDatetime());
    	values.put("headImg", message.getHeadImg());
    	values.put("XM", message.getXM());
    	values.put("JLID", message.getJLID());
    	values.put("HFSJ", message.getHFSJ()); 
    	values.put("text", message.getText());
    	values.put("URL", message.getURL());
    	values.put("QZTC", message.getQZTC());
    	values.put("status", message.getStatus());
		insertRow(values);
	}
	/**
	 * 查找第一条匹配记录的某字段值
	 * @return 找不到则返回空字符串
	 */
	public final String findText(String brbh, long jlid){
		Cursor cursor = queryRows(
				new String[]{"BRBH", "JLID"}, 
				new String[]{brbh, jlid+""}, 
				new String[]{"HFSJ"});
		String text = "";
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				text = CommonUtils.getString(cursor, "HFSJ");
			}
		}
		return text;
	}

	/**
	 * 查找第一条匹配且某字段为空的记录
	 * @return 找到则返回ID，否则-1
	 */
	public final int findTabIdMatching(String brbh, long jlid, String text){
		// Candidate rows must match BRBH, JLID and the exact message text.
		Cursor cursor = queryRows(
				new String[]{"BRBH", "JLID", "text"}, 
				new String[]{brbh, jlid+"", text}, 
				new String[]{"tabID"});
		int tabId = -1;
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				// Checks rows in cursor order and returns the tabID of the first one with an empty
				// HFSJ. Returns -1 when every candidate already has HFSJ set.
				while(!cursor.isAfterLast()){
					String item = CommonUtils.getString(cursor, "HFSJ");
					if (CommonUtils.isEmpty(item)){
						tabId = CommonUtils.getInt(cursor, "tabID");
						return tabId;
					}
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		return tabId;
	}
	
	/**
	 * 更新一条聊天消息的记录
	 * @param message
	 */
	public final void updateStatus(ChatMessage message){
		// Only status and HFSJ change. The row is chosen by message.getTabID, so the message must
		// carry a stored row's tabID, such as one from findTabIdMatching.
		ContentValues values = new ContentValues();
    	values.put("status", message.getStatus());
    	values.put("HFSJ", message.getHFSJ()); 
		updateRow(message.getTabID(), values);
	}


}
