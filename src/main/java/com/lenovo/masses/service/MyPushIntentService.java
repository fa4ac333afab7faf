/*
 * Receives push-channel callbacks and turns each incoming push message for the logged-in patient
 * into an on-screen notification, an in-app refresh message, a local database cleanup or a forced
 * sign-out. onMessage parses the payload and dispatches on its message type; the chat handlers
 * then pick a path based on whether the app has a task at all, whether it is in the foreground,
 * and which activity is current. The task checks read the system's running-task list, while UI
 * updates go out as ThreadMessages through CommonUtils or the current BaseActivity.
 */
package com.lenovo.masses.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lenovo.masses.R;
import com.lenovo.masses.log.DebugLog;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.PushMessage;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.ChatQtTable;
import com.lenovo.masses.ui.LX_ChatActivity;
import com.lenovo.masses.ui.LX_ChatQLActivity;
import com.lenovo.masses.ui.LX_ChatRecordActivity;
import com.lenovo.masses.ui.LX_MainActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.NotificationUtil;

import java.util.List;

public class MyPushIntentService extends PushMessageReceiver {
	private final String TAG = "MyPushIntentService";
	public static final String NOTIFY = "notify";
	/**
	 * Body text of the notice shown by stopPushService when this account is signed in on another
	 * device.
	 */
	private final String signOut="您的账号在另一台设备上登录，您已被强制下线!";

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		DebugLog.log(TAG, "appid:" + appid + " userId:" + userId + " channelId:"
				+ channelId + " requestId:" + requestId);
		// The channel id is stored even when nobody is logged in, so it is available for reporting
		// after a later login; it is only sent to the server when a patient exists.
		CommonUtils.putPref(UserSession.CHANNEL_ID_KEY, channelId);
		boolean isLogin=HospitalDataStore.getPatient() != null;
		if (isLogin) {
			setChannelId(channelId);
		}
	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucTags,
			List<String> failTags, String requestId) {
		DebugLog.log(TAG, "onDelTags = " + errorCode);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		// Pushes are ignored entirely while no patient is logged in, and also when the payload's
		// BRBH differs from the current patient's.
		boolean isLogin = HospitalDataStore.getPatient() != null;
		if (!isLogin)
			return;
		DebugLog.log(TAG, "message = " + message);
		try {
			PushMessage pushMessage=ResponseParser.parsePushMessage(message);
			String patientID=HospitalDataStore.getPatient().getBRBH();
			if(!patientID.equals(pushMessage.getBRBH())) return ;
			// Unlisted type values fall through silently; any parse or handling exception,
			// including one from Long.parseLong in setShowChatNotification, is caught and only
			// printed here.
			switch (pushMessage.getFSXXLX()) {
			case 0: //私有聊天群
			case 1: //公有聊天群
				setChatQLActivity(pushMessage,message);
				break;
			case 2://私信
				setChatActivity(pushMessage,message);
				break;
			case 3://异地登录
				setSignOut();
				break;
			case 4://删除好友列表里的该用户
				setKickOutFriends(pushMessage);
				break;
			case 5:
				setStartChatRecord(pushMessage.getNR());
				break;
			case 6:
				setStartChatRecord(pushMessage.getNR());
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		DebugLog.log(TAG, "onNotificationArrived title = " + title);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		DebugLog.log(TAG, "onNotificationClicked title = " + title);
		if (!CommonUtils.isBlank(customContentString)) {
			setWebView(customContentString);
		}
	}

	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucTags,
			List<String> failTags, String requestId) {
		DebugLog.log(TAG, "onSetTags = " + errorCode);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		DebugLog.log(TAG, "errorCode = " + errorCode);
	}

	/**
	 * 上报推送通道ID
	 */
	private void setChannelId(String channelId) {
		// Sends the patient id, channel id and phone number to the background worker; this relies
		// on BaseActivity.currentActivity being set at the time onBind runs.
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"setYMIDFinished", OperateCode.i_setYMID);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		message.setStringData2(channelId);
		message.setStringData3(HospitalDataStore.getPatient().getLXDH());
		BaseActivity.currentActivity.sendToBackgroud(message);
	}

	/* WebView 跳转 */
	private void setWebView(String customContentString) {
		// Pulls the url value out of the raw custom JSON by text matching, so a payload
		// {"url":"abc"} yields abc; the value must be the last field for the closing quote-brace
		// to match.
		String url = CommonUtils.substringBetween(customContentString,
				"url\":\"", "\"}");
		ThreadMessage threadMessage = ThreadMessage.createThreadMessage(
				"getQuitFinished", OperateCode.i_setMessage);
		threadMessage.setStringData1(url);
		threadMessage.setIntData(2);
		CommonUtils.sendThreadMessage(threadMessage);
	}

	/* 聊天 */
	private void setChatActivity(PushMessage message,String jsonStr) {
		// Routing: with no task for this app the notification carries flag "alone"; in the
		// foreground an open chat screen gets the raw JSON directly instead of a notification, the
		// chat record screen gets a notification plus a list refresh, and any other screen or
		// background state gets only a notification with NOTIFY.
		if (isNoExist()) {
			setShowChatNotification(message, "alone");
		} else if (!isApplicationBroughtToBackground()) {
			if (BaseActivity.currentActivity instanceof LX_ChatActivity) {
				sendMessageToActivity("getChatToListFinished", jsonStr);
			} else if (BaseActivity.currentActivity instanceof LX_ChatRecordActivity) {
				setShowChatNotification(message, NOTIFY);
				sendMessageToActivity("getMessageFinished", "");
			} else {
				setShowChatNotification(message, NOTIFY);
			}
		} else {
			setShowChatNotification(message, NOTIFY);
		}
	}

	/* 圈子消息 */
	private void setChatQLActivity(PushMessage message,String jsonStr) {
		// Same routing as setChatActivity, but the screen that receives the raw JSON directly is
		// the group chat activity.
		if (isNoExist()) {
			setShowChatQLNotification(message,"alone");
		} else if (!isApplicationBroughtToBackground()) {
			if (BaseActivity.currentActivity instanceof LX_ChatQLActivity) {
				sendMessageToActivity("getChatToListFinished",jsonStr);
			} else if (BaseActivity.currentActivity instanceof LX_ChatRecordActivity) {
				setShowChatQLNotification(message, NOTIFY);
				sendMessageToActivity("getMessageFinished", "");
			} else {
				setShowChatQLNotification(message, NOTIFY);
			}
		} else {
			setShowChatQLNotification(message, NOTIFY);
		}
	}

	public static void setShowChatQLNotification(PushMessage message,
			String flag) {
		// Any previous notification is cancelled first, so only the newest chat notice stays
		// visible.
		NotificationUtil.cancelNotification();
		String ltid;
		// Private groups (type 0) use LTID whole; for public groups LTID is a comma list and only
		// the first entry is used, so "12,34" opens group 12.
		if (message.getFSXXLX() == 0) {
			ltid = message.getLTID();//私有
		} else {
			ltid=message.getLTID().split(",")[0]; //公有
		}
		Intent intent = new Intent(BaseApp.AppContext, LX_ChatQLActivity.class);
		intent.putExtra("HYHID", ltid);
		intent.putExtra("FLAG", flag);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationUtil.showNotification(
				NotificationUtil.NotificationType.Chat, message.getZSXM(),
				message.getNR(), intent);
	}

	/* 显示信息通知 */
	public static void setShowChatNotification(PushMessage message,
			String flag) {
		NotificationUtil.cancelNotification();
		Intent intent = new Intent(BaseApp.AppContext, LX_ChatActivity.class);
		intent.putExtra("BRBH", message.getBRBH());
		intent.putExtra("DOCTOR_NAME", message.getZSXM());
		// LX_ChatActivity reads JLID with getLongExtra.
		intent.putExtra("JLID", Long.parseLong(message.getLTID()));
		intent.putExtra("FLAG", flag);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationUtil.showNotification(
				NotificationUtil.NotificationType.Chat, message.getZSXM(),
				message.getNR(), intent);
	}

	/* 退出 */
	private void setSignOut() {
		// If the app is not running or is in the background, the session is cleared and the whole
		// app exits; otherwise the visible activity is told to quit via message code 1 and the
		// session is cleared without exiting.
		if(isNoExist()||isApplicationBroughtToBackground()) {
			stopPushService(true);
		}else {
			CommonUtils.sendIntMessage("getQuitFinished", 1);
			stopPushService(false);
		}
	}

	/* 发送 */
	private void sendMessageToActivity(String message, String customContent) {
		ThreadMessage threadMessage = ThreadMessage.createThreadMessage(
				message, OperateCode.i_setMessage);
		threadMessage.setStringData1(customContent);
		CommonUtils.sendThreadMessage(threadMessage);
	}

	/* 删除好友列表里的该用户 */
	private void setKickOutFriends(PushMessage message) {
		// The friend is removed from both the group-message table (by HYHID) and the friends table
		// (by patient and friend id) before the record list is refreshed, so the refresh sees the
		// deletion.
		ChatQtTable dataSourceCT = new ChatQtTable();
		dataSourceCT.deleteByField("HYHID", message.getLTID());
		dataSourceCT.close();

		ChatFriendsTable dataSourceCF = new ChatFriendsTable();
		dataSourceCF.deleteByIds(message.getBRBH(), message.getLTID());
		dataSourceCF.close();

		sendMessageToActivity("getMessageFinished", "");
		Intent intent = new Intent(BaseApp.AppContext,
				LX_ChatRecordActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationUtil.showNotification(NotificationUtil.NotificationType.Notice,
				BaseApp.AppContext.getString(R.string.app_name), message.getNR(), intent);
	}

	/* 刷新聊天记录并显示通知 */
	private void setStartChatRecord(String customContent) {
		// Types 5 and 6 both refresh the chat record list and post a notice whose text is the push
		// content.
		sendMessageToActivity("getMessageFinished", "");
		Intent intent = new Intent(BaseApp.AppContext,
				LX_ChatRecordActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationUtil.showNotification(NotificationUtil.NotificationType.Notice,
				BaseApp.AppContext.getString(R.string.app_name), customContent, intent);
	}

	/**
	 * 退出当前账号
	 */
	private void stopPushService(boolean isExit) {
		NotificationUtil.cancelNotification();
		Intent intent=new Intent(BaseApp.AppContext, LX_MainActivity.class);
		NotificationUtil.showNotification(NotificationUtil.NotificationType.Notice,
				BaseApp.AppContext.getString(R.string.app_name), signOut, intent);
		// Clearing patient data after the notice means later pushes fail the login check in
		// onMessage and are dropped.
		UserSession.clearPatientData();
		if(isExit){
			BaseApp.getInstance().exit();
		}
	}

	/* 判断当前应用程序是否存在任务栈中 */
	public boolean isNoExist() {
		// Scans up to 100 running tasks; the result is true only when none of them has a top
		// activity from this package, including when the list is empty.
		boolean state = true;
		ActivityManager am = (ActivityManager) BaseApp.AppContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfoList = am
				.getRunningTasks(100);
		if (!taskInfoList.isEmpty()) {
			for (ActivityManager.RunningTaskInfo task : taskInfoList) {
				if (task.topActivity.getPackageName().equals(
						BaseApp.AppContext.getPackageName())) {
					state = false;
				}
			}
		}
		return state;
	}

	/* 判断当前应用程序处于前台还是后台 */
	public boolean isApplicationBroughtToBackground() {
		ActivityManager am = (ActivityManager) BaseApp.AppContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is checked: a foreign package on top means background;
		// an empty list counts as foreground.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(
					BaseApp.AppContext.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
