/*
 * Hosts the request receiver and turns finished HTTP results into broadcasts for the UI. While the
 * service exists, a SendRequestReceiver built with this service listens for
 * action_send_http_service. HttpAsyncTask calls the static receiveResult on the main thread with
 * each HttpReturnMessage. receiveResult dispatches error-free messages to ResultDispatcher, or
 * maps the exception to an error string resource id on the ThreadMessage. Unless the message is
 * marked as a thread message, it then unlocks the message and broadcasts it inside the app on
 * action_send_ui. Destroying the service unregisters the receiver, cancels the notification and
 * exits the app.
 */
package com.lenovo.masses.net;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.IBinder;

import com.lenovo.masses.log.DebugLog;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.net.handler.ResultDispatcher;
import com.lenovo.masses.utils.NotificationUtil;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class HttpService extends Service {

	public static final String TAG = "HttpService";

	/**
	 * The action names are built from the package name when the class is initialised, so
	 * BaseApp.AppContext must already be set by then.
	 */
	public static final String action_send_http_service = BaseApp.AppContext.getPackageName() + ".action_send_http_service";

	public static final String action_send_ui = BaseApp.AppContext.getPackageName() + ".action_send_ui";

	/**
	 * Before SDK 33 a receiver cannot be registered as not exported, so only a sender that holds
	 * this signature permission, the app itself, reaches the request and result receivers.
	 */
	public static final String permission_http_service = BaseApp.AppContext.getPackageName() + ".permission.HTTP_SERVICE";

	public static final String INTENT_THREAD_MESSAGE = "intent_thread_message";

	public static final String INTENT_REVICE_UI = "intent_revice_ui";
	private IntentFilter intentFilter;

	private BroadcastReceiver br = new SendRequestReceiver(this);
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		intentFilter = new IntentFilter();
		intentFilter.addAction(action_send_http_service);
		if (intentFilter != null && br != null) {
			// The RECEIVER_NOT_EXPORTED flag exists only from SDK 33, hence the version split.
			if (Build.VERSION.SDK_INT >= 33) {
				this.registerReceiver(br, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				this.registerReceiver(br, intentFilter, permission_http_service, null);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (intentFilter != null && br != null) {
			this.unregisterReceiver(br);
		}
		NotificationUtil.cancelNotification();
		BaseApp.getInstance().exit();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return super.onStartCommand(intent, flags, startId);
	}

	public static void receiveResult(HttpReturnMessage httpReturnMessage) {


		// Any exception, including one from a null message or a message without a ThreadMessage,
		// ends in the empty catch at the end, so neither dispatch nor broadcast happens for that
		// message.
		try {
			ThreadMessage threadMessage = httpReturnMessage.getThreadMessage();

			if (httpReturnMessage != null &&
					httpReturnMessage.getResultException() == null) {
				//成功分发
				DebugLog.log("4:网络回调,进入ReceiveService");
				// A non-200 POST reply carries no exception, so it is dispatched here too, with
				// isSuccess false.
				ResultDispatcher.dispatch(httpReturnMessage);

			} else if (httpReturnMessage.getResultException() != null) {
				//错误处理
				Exception exception = httpReturnMessage.getResultException();
				// Matching is on the exact class, so subclasses fall through:
				// NoRouteToHostException, though a SocketException subclass, maps to
				// error_unknownerror. The value stored is a string resource id, not a message.
				int errorCode =
						exception.getClass() == SocketTimeoutException.class ? BaseActivity.getIdByName("error_servernotexist", BaseActivity.ResourceType.string) :
								exception.getClass() == ConnectException.class ? BaseActivity.getIdByName("error_netwokerror", BaseActivity.ResourceType.string) :
										exception.getClass() == SocketException.class ? BaseActivity.getIdByName("error_netwokerror", BaseActivity.ResourceType.string) :
												exception.getClass() == ParserConfigurationException.class ? BaseActivity.getIdByName("error_xmlerror", BaseActivity.ResourceType.string) :
														exception.getClass() == SAXException.class ? BaseActivity.getIdByName("error_xmlerror", BaseActivity.ResourceType.string) :
																exception.getClass() == SQLiteException.class ? BaseActivity.getIdByName("error_sqliteerror", BaseActivity.ResourceType.string) :
																		BaseActivity.getIdByName("error_unknownerror", BaseActivity.ResourceType.string);
				threadMessage.setErrorCode(errorCode);
				DebugLog.log("产生错误");
			}


			// A message marked as a thread message is not broadcast, and its request lock stays
			// set.
			if (!threadMessage.isThread()) {
				DebugLog.log("5:网络走完,发送广播到BaseActivity");
				// The lock is cleared before the ThreadMessage is parcelled into the broadcast, so
				// the UI receives it unlocked; setPackage keeps the broadcast inside this app.
				threadMessage.setRequestLock(false);
				Intent broadcast_send_ui = new Intent(action_send_ui);
				broadcast_send_ui.setPackage(BaseApp.AppContext.getPackageName());
				broadcast_send_ui.putExtra(INTENT_REVICE_UI, threadMessage);
				BaseApp.AppContext.sendBroadcast(broadcast_send_ui);
			}
		} catch (Exception e) {

		}

	}
}
