/*
 * Stores a patient's friend list in the local SQLite table T_CHATFRIENDS and maps each row to and
 * from a PatientFriends object. Reads go through the inherited queryRows and are converted by
 * cursorToFriends. Writes build ContentValues and pass them to insertRow, updateRow, updateRows or
 * deleteRows, and single rows are addressed by the autoincrement tabID. One conversation row is
 * found by its BRBH, HYHID and SFSL values, so findTabId or findFriend supplies the tabID that
 * update, updatePbapp and resetStatus need.
 */
package com.lenovo.masses.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友表
 */
public final class ChatFriendsTable extends BaseTable {
	
	/** 建表 T_CHATFRIENDS */
	public ChatFriendsTable() {
		// The table name and this schema go to the base class. Every column here must match the
		// keys used by the ContentValues writes and cursor reads below.
		super(
		"T_CHATFRIENDS",
		" create table T_CHATFRIENDS(" +
		"tabID integer primary key autoincrement," +
		"BRBH text," +
		"HYHID text," +
		"SCCKSJ text," +
		"HYHMC text," +
		"XM text," +
		"LTNR integer," +
		"YSYHID integer," +
		"FYSJ text," +
		"GG text," +
		"SFSL integer," +
		"JBGJZ text," +
		"HYHJJ text," +
		"GBYY text," +
		"GBSJ text," +
		"PBAPP text," +
		"status integer) "
		);
	}

	/**
	 * 取得朋友列表
	 * @param brbh 病人编号
	 * @return 返回朋友列表，空列表则返回null
	 */
	public final List<PatientFriends> queryList(String brbh){
		// Rows are filtered by BRBH equal to brbh, with FYSJ given as the third queryRows
		// argument.
		Cursor cursor = queryRows(
				new String[]{"BRBH"}, 
				new String[]{brbh}, new String[]{"FYSJ"});
		// Stays null when the cursor is null or has no rows, so callers must test for null rather
		// than for an empty list.
		List<PatientFriends> list = null;
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				list = new ArrayList<PatientFriends>();
				// Walks exactly getCount rows, one per pass. A row that cursorToFriends cannot
				// convert is added as a null element.
				for(int i=0;i<count;i++){
					PatientFriends obj = new PatientFriends();
					obj = cursorToFriends(cursor);
					list.add(obj);
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return list;
	}
	
    /**
     * 游标转化为朋友对象
     * @param cursor
     * @return 朋友对象，出错则返回null
     */
    private static PatientFriends cursorToFriends(Cursor cursor) {
		// Reads the row the cursor points at and never moves the cursor, so the caller controls
		// iteration.
		PatientFriends obj = null;
		try{
			obj = new PatientFriends();
			obj.setTabID(CommonUtils.getInt(cursor, "tabID"));
			obj.setBRBH(CommonUtils.getString(cursor, "BRBH"));
			obj.setHYHID(CommonUtils.getString(cursor, "HYHID")); 
			obj.setSCCKSJ(CommonUtils.getString(cursor, "SCCKSJ"));
			obj.setHYHMC(CommonUtils.getString(cursor, "HYHMC"));
			obj.setXM(CommonUtils.getString(cursor, "XM"));
			obj.setLTNR(CommonUtils.getString(cursor, "LTNR"));
			obj.setYSYHID(CommonUtils.getInt(cursor, "YSYHID"));
			obj.setFYSJ(CommonUtils.getString(cursor, "FYSJ"));
			obj.setGG(CommonUtils.getString(cursor, "GG"));
			obj.setSFSL(CommonUtils.getInt(cursor, "SFSL"));
			obj.setJBGJZ(CommonUtils.getString(cursor, "JBGJZ"));
			obj.setHYHJJ(CommonUtils.getString(cursor, "HYHJJ"));
			obj.setGBYY(CommonUtils.getString(cursor, "GBYY"));
			obj.setGBSJ(CommonUtils.getString(cursor, "GBSJ"));
			obj.setPBAPP(CommonUtils.getString(cursor, "PBAPP"));
			obj.setStatus(CommonUtils.getInt(cursor, "status"));
			return obj;
		}catch(Exception ex){
			// Any exception while reading is printed and the method returns null instead of
			// throwing.
			ex.printStackTrace();
			obj = null;
		}
		return obj;
    }

	/**
	 * 插入一条朋友聊天记录
	 * @param friends
	 */
	public final void insert(PatientFriends friends){
    	// Writes every column except tabID, so SQLite assigns a new autoincrement tabID.
    	ContentValues values = new ContentValues();
    	values.put("BRBH", friends.getBRBH());
    	values.put("HYHID", friends.getHYHID());
    	values.put("SCCKSJ", friends.getSCCKSJ());
    	values.put("HYHMC", friends.getHYHMC());   	
    	values.put("XM", friends.getXM()); 
    	values.put("LTNR", friends.getLTNR());
    	values.put("YSYHID", friends.getYSYHID());
    	values.put("FYSJ", friends.getFYSJ());
    	values.put("GG", friends.getGG()); 
    	values.put("SFSL", friends.getSFSL());
    	values.put("JBGJZ", friends.getJBGJZ());
    	values.put("HYHJJ", friends.getHYHJJ());
    	values.put("GBYY", friends.getGBYY()); 
    	values.put("GBSJ", friends.getGBSJ());
    	values.put("PBAPP", friends.getPBAPP());
    	values.put("status", friends.getStatus());
		insertRow(values);
	}
	
	/**
	 * 更新一条朋友记录
	 * @param friends
	 */
	public final void update(PatientFriends friends){
		// Writes the same columns as insert except SCCKSJ, which keeps its stored value. Only
		// insert and updateField set SCCKSJ.
		ContentValues values = new ContentValues();
    	values.put("BRBH", friends.getBRBH());
    	values.put("HYHID", friends.getHYHID());
    	values.put("HYHMC", friends.getHYHMC());   	
    	values.put("XM", friends.getXM()); 
    	values.put("LTNR", friends.getLTNR());
    	values.put("YSYHID", friends.getYSYHID());
    	values.put("FYSJ", friends.getFYSJ());
    	values.put("GG", friends.getGG()); 
    	values.put("SFSL", friends.getSFSL());
    	values.put("JBGJZ", friends.getJBGJZ());
    	values.put("HYHJJ", friends.getHYHJJ());
    	values.put("GBYY", friends.getGBYY()); 
    	values.put("GBSJ", friends.getGBSJ());
    	values.put("PBAPP", friends.getPBAPP());
    	values.put("status", friends.getStatus());
    	updateRow(friends.getTabID(), values);
	}
	
	/**
	 * 更新一条朋友记录PBAPP字段
	 * @param friends
	 */
	public final void updatePbapp(PatientFriends friends){
		// Writes only PBAPP and leaves the rest of the row unchanged.
		ContentValues values = new ContentValues();
    	values.put("PBAPP", friends.getPBAPP());
    	updateRow(friends.getTabID(), values);
	}

	/**
	 * 将一条朋友记录的状态置为0
	 * @param tabID
	 */
	public final void resetStatus(int tabID){
		ContentValues values = new ContentValues();
    	values.put("status", 0);
		updateRow(tabID, values);
	}
	
	/**
	 * 删除朋友数据
	 * @param brbh 病人id
	 * @param hyhid 医护人员id
	 */
	public final void deleteByIds(String brbh, String hyhid){
		// Removes every row whose BRBH and HYHID both match, whatever its SFSL value.
		deleteRows(new String[]{"BRBH", "HYHID"}, 
				new String[]{brbh, hyhid});
	}
	
	/**
	 * 查找一条朋友聊天记录TAB ID
	 * @param brbh 患者ID
	 * @param hyhid 医护人员ID
	 * @param sccksj 是否私聊(SFSL)
	 * @return 返回tabID，找不到则返回-1
	 */
	public final int findTabId(String brbh, String hyhid, String sccksj){
		// The sccksj argument is compared with the SFSL column, not with SCCKSJ.
		Cursor cursor = queryRows(
				new String[]{"BRBH", "HYHID", "SFSL"}, 
				new String[]{brbh, hyhid, sccksj},
				null);
		// Stays -1 when nothing matches. When several rows match, only the first row's tabID is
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
	 * 查找一条朋友聊天记录
	 * @param brbh 患者ID
	 * @param hyhid 医护人员ID
	 * @param sccksj 是否私聊(SFSL)
	 * @return 返回朋友对象
	 */
	public final PatientFriends findFriend(String brbh, String hyhid, String sccksj){
		Cursor cursor = queryRows(
				new String[]{"BRBH", "HYHID", "SFSL"}, 
				new String[]{brbh, hyhid, sccksj},
				null);
		PatientFriends friend = null;
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				friend = new PatientFriends();
				// The result is null when no row matches or when the first row fails to convert.
				friend = cursorToFriends(cursor);
				cursor.close();
			}
		}
		return friend;
	}
	/**
	 * 根据brbh查找其对应记录的第一个值的某字段
	 * @param brbh
	 * @return 找不到则返回空字符串
	 */
	public final String queryFirstValue(String brbh){
		Cursor cursor = queryRows(
				new String[]{"BRBH"}, 
				new String[]{brbh},
				new String[]{"FYSJ"});
		// Returns an empty string, not null, when nothing matches; otherwise it returns the FYSJ
		// value of the first row.
		String result = "";
		if (cursor != null) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				result = CommonUtils.getString(cursor, "FYSJ");
			}
		}
		return result;
	}
	/**
	 * 按照条件更改一个字段
	 * @param value 新值
	 */
	public final void updateField(String brbh, String hyhid, String sccksj, String value){
		// Sets SCCKSJ on every row matching the BRBH, HYHID and SFSL triple, which can be more
		// than one row.
		ContentValues values = new ContentValues();
		values.put("SCCKSJ", value);
		updateRows(new String[]{"BRBH", "HYHID", "SFSL"}, 
				new String[]{brbh, hyhid, sccksj}, values);
	}
}
