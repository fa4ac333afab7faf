package com.lenovo.masses.net.handler;

import com.google.gson.Gson;
import com.lenovo.masses.data.ChatDataHolder;
import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.domain.ChatRecord;
import com.lenovo.masses.net.HttpReturnMessage;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.sqlite.SQLAsyncTask;

import java.util.List;

/**
 * Replies that ResultDispatcher hands on for several operation codes at once.
 */
final class ResultHandler {

	/** i_getUser, i_SetPeople: the reply is not kept (no store reads it). */
	static void handleResult(HttpReturnMessage msg) {
	}

	/** Set-type operations: every callback reads UserSession.getReturnResult(). */
	static void handleSetOperation(HttpReturnMessage msg) {
		// Overwrites the previous result, so a callback must read it before another set operation
		// replies.
		UserSession.setReturnResult(ResponseParser.parseReturnResult(msg.getResultContent()));
	}

	/** i_getPatientFriendsByDep, i_getSearchPatientFriends. */
	static void handlePatientFriends(HttpReturnMessage msg) {
		// The later of the two lookups replaces the list.
		ChatDataHolder.setPatientFriends(ResponseParser.parsePatientFriendsByDepList(msg.getResultContent()));
	}

	/**
	 * i_getChatRecord, i_getNewChatRecord: records are written to SQLite first; the callback is
	 * sent after the write (SQLAsyncTask), or at once when there is nothing to write.
	 */
	static void handleChatRecords(HttpReturnMessage msg) {
		ThreadMessage tm = msg.getThreadMessage();
		// Unlike the other handlers this parses with Gson directly and takes the list from
		// getData().
		List<ChatRecord> records = new Gson().fromJson(msg.getResultContent(), ChatRecord.class).getData();
		// Null and empty lists both skip the write.
		if (records != null && records.size() != 0) {
			// true defers the callback to SQLAsyncTask after the write; false in the else branch
			// lets it go at once.
			tm.setThread(true);
			// The argument position selects what is written: records go in the second slot,
			// messages in the fourth.
			new SQLAsyncTask(null, records, null, null, tm).execute();
		} else {
			tm.setThread(false);
		}
	}

	/** i_getQLMessage, i_getPrivateMessage: stored like handleChatRecords. */
	static void handleChatMessages(HttpReturnMessage msg) {
		ThreadMessage tm = msg.getThreadMessage();
		List<ChatQLMessage> messages = ResponseParser.parseChatQLMessageList(msg.getResultContent());
		if (messages != null && messages.size() != 0) {
			tm.setThread(true);
			// Messages take the fourth constructor slot, records the second.
			new SQLAsyncTask(null, null, null, messages, tm).execute();
		} else {
			tm.setThread(false);
		}
	}

	/** i_getHealthDrugByComm, i_getHealthDrugByRecsue. */
	static void handleHealthDrugs(HttpReturnMessage msg) {
		DataHolder.setHealthDrug(ResponseParser.parseHealthDrug(msg.getResultContent()));
	}

	/** i_getPatientByName, i_getQiandaoById. */
	static void handleLookup(HttpReturnMessage msg) {
		// Both lookups write the same slot, so the later reply wins.
		CheckInCache.setCheckInByNameList(ResponseParser.parseQiandaoByNameList(msg.getResultContent()));
	}
}
