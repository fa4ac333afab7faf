/*
 * Wraps one table of the shared SQLite file in an open helper that creates the table on
 * construction and offers insert, query, update, delete and reset helpers. Every table subclass
 * uses the same file at version 1, and onCreate does nothing but keep the handle, so table
 * creation depends on the tableExists check in the constructor. Most operations reopen the
 * database first when it is closed, and most catch errors by closing the database and returning a
 * failure value or null instead of throwing.
 */
package com.lenovo.masses.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lenovo.masses.base.BaseApp;

public class BaseTable extends SQLiteOpenHelper {
	private String tableName = "";
	private String createSql = "";
	public SQLiteDatabase database;

	/**
	 * Table creation runs after openDatabase so the existence check has a live handle; any failure
	 * closes the database and leaves the instance usable, since later calls reopen it.
	 */
	public BaseTable(String tableName, String createTableSql) {
		// Version stays 1 and onUpgrade is empty, so a changed schema for an existing table needs
		// resetTable or a hasColumn check.
		super(BaseApp.AppContext, "wyyy.db", null, 1);
		try {
			this.tableName = tableName;
			createSql = createTableSql;
			openDatabase();
			// 建相关的表
			if (!tableExists(tableName)) {
				database.execSQL(createTableSql);
			}
		} catch (Exception ex) {
			try {
				closeDatabase();
			} catch (Exception e) {
				closeDatabase();
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		database = db;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 打开要操作的数据库实例
	 */
	public final SQLiteDatabase openDatabase() {
		// A closed or never-opened handle is replaced with a writable one; if that fails the
		// method can return null or a closed handle, which makes the caller's next database call
		// throw.
		try {
			if (database == null || !database.isOpen()) {
				database = getWritableDatabase();
			}
		} catch (Exception ex) {
			closeDatabase();
		}
		return database;
	}

	/**
	 * 判定column是否存在
	 * 
	 * @param column
	 *            列名
	 * @return true存在,false不存在
	 */
	public final boolean hasColumn(String column) {
		// This method does not call openDatabase and uses the handle as it stands; any query error
		// yields false.
		boolean result = false;
		Cursor cursor = null;
		try {
			// 仅结构，不要数据
			cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
			if (cursor != null && cursor.getColumnIndex(column) != -1) {
				result = true;
			}
		} catch (Exception e) {
			closeDatabase();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 往tableName添加一条记录
	 * 
	 * @param values
	 *            为添加的键值对
	 * @return 生成的记录id，失败时返回-1
	 */
	public final long insertRow(ContentValues values) {
		// Returns the row id from SQLiteDatabase.insert, or -1 on failure.
		long id = -1;
		openDatabase();
		try {
			id = database.insert(tableName, null, values);
		} catch (Exception ex) {
			closeDatabase();
		}
		return id;
	}

	/**
	 * 查询所有记录
	 */
	public final Cursor queryAllRows() {
		// Returns null on error; the caller owns the cursor and must close it.
		Cursor cur = null;
		try {
			openDatabase();
			cur = database.query(tableName, null, null, null, null, null, null);
		} catch (Exception ex) {
			closeDatabase();
		}
		return cur;
	}

	/**
	 * Builds "a = ? and b = ?" from parallel arrays, so valueQueue needs at least as many entries
	 * as whereCauseQueue; an empty condition array leaves a bare "where", which fails and returns
	 * null, as does any other error. Order columns are comma-joined with a single trailing "Desc",
	 * so with {"x","y"} the clause is "order by x,y Desc" and only y sorts descending.
	 */
	public final Cursor queryRows(String[] whereCauseQueue, String[] valueQueue, String[] orderby) {
		openDatabase();
		Cursor cur = null;
		try {
			String whereArgs = "";
			String[] selectionArgs = new String[whereCauseQueue.length];
			for (int i = 0; i < whereCauseQueue.length; i++) {
				if (whereArgs.equals("")) {
					whereArgs = whereCauseQueue[i] + " = ?";
				} else {
					whereArgs += " and " + whereCauseQueue[i] + " = ?";
				}
				selectionArgs[i] = String.valueOf(valueQueue[i]);
			}
			String orderbySQL = "";
			if (orderby != null) {
				for (int l = 0; l < orderby.length; l++) {
					if (orderbySQL.equals("")) {
						orderbySQL = orderby[l];
					} else {
						orderbySQL += "," + orderby[l];
					}
				}
			}

			if (orderbySQL.equals("")) {
				String sql = "select * from " + tableName + " where " + whereArgs;
				cur = database.rawQuery(sql, selectionArgs);
			} else {
				String sql = "select * from " + tableName + " where " + whereArgs + " order by " + orderbySQL + " Desc";
				cur = database.rawQuery(sql, selectionArgs);
			}
		} catch (Exception e) {
		}
		return cur;
	}

	/**
	 * 根据条件,删除tableName中满足条件的所有记录
	 * 
	 * @param whereArgs
	 *            " = "左边的分量
	 * @param currentValue
	 *            " = "右边的量
	 * @return 有记录被删除时返回true,否则返回false
	 */
	public final boolean deleteByField(String whereArgs, String currentValue) {
		// True only when at least one row was deleted; an error gives false.
		boolean result = true;
		try {
			openDatabase();
			result = database.delete(tableName, whereArgs + " = ?", new String[] { currentValue }) > 0;
		} catch (Exception ex) {
			closeDatabase();
			result = false;
		}

		return result;
	}

	public final void deleteRows(String[] whereArgs, String[] currentValue) {
		openDatabase();
		try {
			String args = "";
			// Conditions are joined with "and" and bound as strings; no result is reported, and
			// failures only close the database.
			Object[] bindArgs = new Object[whereArgs.length];
			for (int l = 0; l < whereArgs.length; l++) {
				if (args.equals("")) {
					args = whereArgs[l] + " = ?";
				} else {
					args += " and " + whereArgs[l] + " = ?";
				}
				bindArgs[l] = String.valueOf(currentValue[l]);
			}
			String sql = "delete from " + tableName + " where " + args;
			database.execSQL(sql, bindArgs);
		} catch (Exception e) {
			closeDatabase();
		}
	}

	/**
	 * 根据tabID修改记录
	 * 
	 * @param tabId
	 * @param values
	 *            需要修改的内容
	 * @return 有记录被修改时返回true,否则返回false
	 */
	public final boolean updateRow(int tabId, ContentValues values) {
		boolean result = false;
		try {
			openDatabase();
			// Matches the row by its tabID column; true only when a row changed.
			result = database.update(tableName, values, "tabID = " + tabId, null) > 0;
		} catch (Exception ex) {
			closeDatabase();
		}
		return result;
	}

	public final boolean updateRows(String[] whereCauseQueue, String[] valueQueue, ContentValues values) {
		try {
			openDatabase();
			String whereArgs = "";
			String[] selectionArgs = new String[whereCauseQueue.length];
			for (int i = 0; i < whereCauseQueue.length; i++) {
				if (whereArgs.equals("")) {
					whereArgs = whereCauseQueue[i] + " = ?";
				} else {
					whereArgs += " and " + whereCauseQueue[i] + " = ?";
				}
				selectionArgs[i] = String.valueOf(valueQueue[i]);
			}
			return database.update(tableName, values, whereArgs, selectionArgs) > 0;

		} catch (Exception ex) {
			closeDatabase();
		}
		return false;
	}

	/**
	 * 关闭数据库
	 */
	public final void closeDatabase() {
		// Nulling is not done, so openDatabase detects the closed state through isOpen and
		// reopens.
		if (database != null) {
			database.close();
		}
	}

	/**
	 * 重置当前表
	 */
	public final void resetTable() {
		try {
			openDatabase();
			// Drops all rows along with the table and recreates it from the SQL given to the
			// constructor.
			database.execSQL("DROP TABLE IF EXISTS " + tableName);
			database.execSQL(createSql);
		} catch (Exception ex) {
			closeDatabase();
		}
	}

	/**
	 * 判断要操作的表是否存在
	 * 
	 * @param tableName
	 *            要操作的表名
	 * @return true存在,false不存在
	 */
	private boolean tableExists(String tableName) {
		// Looks the name up in sqlite_master; a null name or any query error gives false.
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		try {
			String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + tableName.trim()
					+ "' ";
			Cursor cursor = database.rawQuery(sql, null);

			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

			cursor.close();
		} catch (Exception ex) {
		}
		return result;
	}
}
