/*
 * Writes one batch of chat data to the local tables on a background thread, then posts the
 * supplied ThreadMessage so the UI can reload. The constructor copies just the first non-null
 * list, in the order messages, records, friends, group messages, and doInBackground handles just
 * the first non-empty one in that same order. Each row is matched to an existing tabID and
 * updated, or inserted when no match exists. onPostExecute runs after any outcome, since errors
 * are caught and printed, and then empties and drops all lists, so an instance cannot be reused.
 */
package com.lenovo.masses.sqlite;

import android.os.AsyncTask;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.domain.ChatRecord;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SQLAsyncTask extends AsyncTask<String, Integer, String> {
	private List<ChatMessage> listMessages = new ArrayList<ChatMessage>();
	/* 最近聊天记录 */
	private List<ChatRecord> listRecords = new ArrayList<ChatRecord>();
	/* 好友列表 */
	private List<PatientFriends> listFriends = new ArrayList<PatientFriends>();
	/* 消息列表 */
	private List<ChatQLMessage> listQLMessages = new ArrayList<ChatQLMessage>();

	private ThreadMessage threadMessage;

	public SQLAsyncTask(List<ChatMessage> listMessages, List<ChatRecord> listRecords,
			List<PatientFriends> listFriends, List<ChatQLMessage> listQLMessages,
			ThreadMessage threadMessage) {
		// The lists are copied so later changes by the caller do not affect the background write.
		this.threadMessage = threadMessage;
		if (listMessages != null) {
			this.listMessages.clear();
			this.listMessages.addAll(listMessages);
		}else if (listRecords != null) {
			this.listRecords.clear();
			this.listRecords.addAll(listRecords);
		} else if (listFriends != null){
			this.listFriends.clear();
			this.listFriends.addAll(listFriends);
		}else if (listQLMessages != null) {
			this.listQLMessages.clear();
			this.listQLMessages.addAll(listQLMessages);
		}
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			/* 聊天消息 */
			if (listMessages.size() > 0) {
				ChatMessageTable chatMessageTable = new ChatMessageTable();
				for (ChatMessage chatMessage : listMessages) {
					// Messages with a null status or status "sended" are skipped; others are
					// matched on patient, record id and text to update their status, or inserted.
					if (chatMessage.getStatus() != null && !chatMessage.getStatus().equals("sended")) {
						int tabID = chatMessageTable.findTabIdMatching(chatMessage.getBRBH(), chatMessage.getJLID(),
								chatMessage.getText());
						if (tabID != -1) {
							chatMessage.setTabID(tabID);
							chatMessageTable.updateStatus(chatMessage);
						} else {
							chatMessageTable.insert(chatMessage);
						}
					}
				}
				chatMessageTable.close();
				return "";
			}else if (listRecords.size() > 0) {
				ChatRecordTable dataSource = new ChatRecordTable();
				for (ChatRecord chatRecord : listRecords) {
					// A tabID of 0 or more means the record exists and is updated; a negative one
					// means insert.
					int tabID = dataSource.findTabId(chatRecord.getBRBH(), chatRecord.getJLID());
					if (tabID >= 0) {
						chatRecord.setTabID(tabID);
						dataSource.update(chatRecord); // 更新
					} else {
						dataSource.insert(chatRecord); // 插入
					}
				}
				dataSource.close();
				return "";
				/* 好友列表 */
			} else if (listFriends.size() > 0) {
				ChatFriendsTable chatFriendsTable = new ChatFriendsTable();
				for (PatientFriends friend : listFriends) {
					// Friends are keyed by the patient id from the message's first string, the
					// friend's HYHID and SFSL; that patient id is also written into each friend.
					int tabID = chatFriendsTable.findTabId(
							threadMessage.getStringData1(),
							friend.getHYHID(),
							String.valueOf(friend.getSFSL()));
					friend.setBRBH(threadMessage.getStringData1());
					// A placeholder minimum timestamp from the server is stored as an empty
					// string.
					if (friend.getGBSJ().equals("0001-01-01 00:00:00")) {
						friend.setGBSJ("");
					}
					if (tabID >= 0) {
						friend.setTabID(tabID);
						chatFriendsTable.update(friend);
					} else {
						chatFriendsTable.insert(friend);
					}
				}
				chatFriendsTable.close();
				return "";
				/* 消息列表 */
			}else if (listQLMessages.size() > 0) {
				ChatQtTable chatQtTable = new ChatQtTable();
				for (ChatQLMessage chatqlMessage : listQLMessages) {
					int tabID = -1;
					// Blank status means a received message: the target LTDX comes from the
					// message's third string or defaults to "0", the group id from its first
					// string, and new rows are filled with the current patient, group id and LTDX
					// before insert.
					if (CommonUtils.isBlank(chatqlMessage.getStatus())) {
						String ltdx = CommonUtils.isBlank(threadMessage.getStringData3())
								? "0" : threadMessage.getStringData3();
						tabID = chatQtTable.findTabIdMatching(
								HospitalDataStore.getPatient().getBRBH(),
								threadMessage.getStringData1(), chatqlMessage.getLTNR(), ltdx);
						if (tabID != -1) {
							chatqlMessage.setTabID(tabID);
							chatQtTable.updateStatus(chatqlMessage);
						} else {
							chatqlMessage.setCurrentBRBH(HospitalDataStore.getPatient()
									.getBRBH());
							chatqlMessage.setHYHID(threadMessage.getStringData1());
							chatqlMessage.setLTDX(ltdx);
							chatQtTable.insert(chatqlMessage);
						}
					} else if (chatqlMessage.getStatus().equals("sendFail")) {
						String ltdx = chatqlMessage.getLTDX().equals("0") ? "0"
								: threadMessage.getStringData1();
						tabID = chatQtTable.findTabIdMatching(
								chatqlMessage.getBRBH(), chatqlMessage.getHYHID(),
								chatqlMessage.getLTNR(), ltdx);
						if (tabID != -1) {
							chatqlMessage.setTabID(tabID);
							chatQtTable.updateStatus(chatqlMessage);
						} else {
							chatQtTable.insert(chatqlMessage);
						}
					}
				}
				chatQtTable.close();
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (threadMessage != null) {
			// The message is posted on the UI thread after the write, so its receiver reads the
			// updated tables.
			CommonUtils.sendThreadMessage(threadMessage);
		}
		listRecords.clear();
		listMessages.clear();
		listFriends.clear();
		listQLMessages.clear();
		listRecords = null;
		listMessages = null;
		listFriends = null;
		listQLMessages = null;
	}
}
