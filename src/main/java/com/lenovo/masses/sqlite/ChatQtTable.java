/*
 * Stores messages in T_CHATQT and converts rows to ChatQLMessage objects. Each message belongs to
 * a CurrentBRBH, an HYHID and a chat partner held in LTDX. Lookups use either the inherited
 * queryRows or, in searchMessages, raw SQL with quoted and escaped values, and both paths end in
 * cursorToMessages. findTabIdMatching finds a row whose FYSJ is still empty, and updateStatus then
 * completes that row by tabID.
 */
package com.lenovo.masses.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T_CHATQT 消息表
 */
public final class ChatQtTable extends BaseTable {

	/** 建表 T_CHATQT */
	public ChatQtTable() {
		super(
		"T_CHATQT",
		" create table T_CHATQT(" +
		"tabID integer primary key autoincrement," +
		"HYHID text," + 
		"CurrentBRBH text," + 
		"BRBH text," +      
		"BRNC text," + 
		"BRXB text," + 
		"YSXM text," +          
		"LTNR text," +     
		"FYSJ text," +
		"DMT text," +
		"LTDX text," +
		"status integer" +
		")"
		);
	}

	public final List<ChatQLMessage> findMessages(String currentBRBH, String hyhid, String brbh){
		// The brbh argument is matched against LTDX, not against the BRBH column.
		Cursor cursor = this.queryRows(
				new String[]{"CurrentBRBH", "HYHID", "LTDX"}, 
				new String[]{currentBRBH, hyhid, brbh}, 
				null);
		return cursorToMessages(cursor);
	}
	
	public final List<ChatQLMessage> searchMessages(String currentBRBH, String hyhid, String text, String brbh){
		// Raw SQL lets an FYSJ greater-than filter be appended. Each value is escaped by doubling
		// single quotes before it is placed between quotes.
		String sql = "select * from T_CHATQT where " +
				"CurrentBRBH = '" + escapeSql(currentBRBH) + "' and " + 
				"HYHID = '" + escapeSql(hyhid) + "' and LTDX = '" + escapeSql(brbh) + "'";
		if (!CommonUtils.isEmpty(text)) {
			// Applied only for non-empty text, and FYSJ is compared as a string. For text "b", a
			// row with FYSJ "c" is returned and one with "a" is not.
			sql += " and FYSJ > '" + escapeSql(text) + "'";
		}
		// Makes sure the inherited database field is open before rawQuery uses it.
		ChatQtTable.this.openDatabase();
		Cursor cursor;
		try {
			cursor = ChatQtTable.this.database.rawQuery(sql, null);
		} catch (Exception e) {
			// A failed query returns null, the same value callers get when no rows match.
			e.printStackTrace();
			return null;
		}
		return cursorToMessages(cursor);
	}

	/** 转义单引号，使值可以安全地放入SQL字符串字面量中 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	private static List<ChatQLMessage> cursorToMessages(Cursor cursor) {
		// Stays null, not an empty list, when the cursor is null or empty.
		List<ChatQLMessage> list = null;
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				list = new ArrayList<ChatQLMessage>();
				for(int i=0;i<count;i++){
					ChatQLMessage obj = new ChatQLMessage();
					obj.setTabID(CommonUtils.getInt(cursor, "tabID"));
					obj.setHYHID(CommonUtils.getString(cursor, "HYHID"));
					obj.setCurrentBRBH(CommonUtils.getString(cursor, "CurrentBRBH"));
					obj.setBRBH(CommonUtils.getString(cursor, "BRBH"));
					obj.setBRNC(CommonUtils.getString(cursor, "BRNC"));
					obj.setBRXB(CommonUtils.getString(cursor, "BRXB"));
					obj.setYSXM(CommonUtils.getString(cursor, "YSXM"));
					obj.setLTNR(CommonUtils.getString(cursor, "LTNR"));
					obj.setFYSJ(CommonUtils.getString(cursor, "FYSJ"));
					obj.setDMT(CommonUtils.getString(cursor, "DMT"));
					obj.setLTDX(CommonUtils.getString(cursor, "LTDX"));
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
	 * 插入一条消息
	 * @param message
	 */
	public final void insert(ChatQLMessage message){
    	ContentValues values = new ContentValues();
    	values.put("HYHID", message.getHYHID());
    	values.put("CurrentBRBH", message.getCurrentBRBH());
    	values.put("BRBH", message.getBRBH()); 
    	values.put("BRNC", message.getBRNC());  
    	values.put("BRXB", message.getBRXB());
    	values.put("YSXM", message.getYSXM()); 
    	values.put("LTNR", message.getLTNR());
    	values.put("FYSJ", message.getFYSJ());
    	values.put("DMT", message.getDMT());          
    	values.put("LTDX", message.getLTDX());  
    	values.put("status", message.getStatus());
		insertRow(values);
	}
	/**
	 * 查找第一条匹配记录的某字段值
	 * @return 找不到则返回空字符串
	 */
	public final String findText(String currentBRBH, String hyhid, String brbh){
		Cursor cursor = this.queryRows(
				new String[]{"CurrentBRBH", "HYHID", "LTDX"}, 
				new String[]{currentBRBH, hyhid, brbh}, 
				new String[]{"FYSJ"});
		// Returns an empty string when nothing matches; otherwise it returns the FYSJ value of the
		// first row.
		String text = "";
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				text = CommonUtils.getString(cursor, "FYSJ");
			}
		}
		return text;
	}

	/**
	 * 查找第一条匹配且某字段为空的记录
	 * @param currentBRBH
	 * @param hyhid
	 * @param brbh
	 * @param text
	 * @return 找到则返回ID，否则-1
	 */
	public final int findTabIdMatching(String currentBRBH, String hyhid, String brbh, String text){
		// Columns and values pair up by position, so brbh is compared with LTNR and text with
		// LTDX.
		Cursor cursor = this.queryRows(
				new String[]{"CurrentBRBH", "HYHID", "LTNR", "LTDX"}, 
				new String[]{currentBRBH, hyhid, brbh, text}, 
				new String[]{"tabID"});
		int tabId = -1;
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				// Scans matches in cursor order and returns the tabID of the first row whose FYSJ
				// is empty. Returns -1 when every match has FYSJ set.
				while(!cursor.isAfterLast()){
					String item = CommonUtils.getString(cursor, "FYSJ");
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
	 * 更新一条消息状态
	 * @param message
	 */
	public final void updateStatus(ChatQLMessage message){
		// Writes only status and FYSJ, to the row with the message's tabID.
		ContentValues values = new ContentValues();
    	values.put("status", message.getStatus());
    	values.put("FYSJ", message.getFYSJ()); 
		updateRow(message.getTabID(), values);
	}


}
