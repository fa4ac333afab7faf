// Stand-in for the Baidu push SDK's PushMessageReceiver, which no Maven registry serves. The SDK
// delivers its results as broadcasts; onReceive hands them to the callbacks a subclass overrides:
// a pushed message, a clicked notification, and the bind/unbind results. Tag results are not
// dispatched (nothing in the app sets tags).
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String custom = intent.getStringExtra("extra_extra_custom_content");
		if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message_string"), custom);
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("notification_title"),
					intent.getStringExtra("notification_content"), custom);
		} else if (ACTION_RECEIVE.equals(action)) {
			String method = intent.getStringExtra("method");
			int errorCode = intent.getIntExtra("error_msg", 0);
			byte[] content = intent.getByteArrayExtra("content");
			JSONObject json = new JSONObject();
			try {
				if (content != null) {
					json = new JSONObject(new String(content, "UTF-8"));
				}
			} catch (Exception e) {
			}
			JSONObject params = json.optJSONObject("response_params");
			if (params == null) {
				params = new JSONObject();
			}
			String requestId = json.optString("request_id");
			if ("method_bind".equals(method)) {
				onBind(context, errorCode, params.optString("appid"), params.optString("user_id"),
						params.optString("channel_id"), requestId);
			} else if ("method_unbind".equals(method)) {
				onUnbind(context, errorCode, requestId);
			}
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> sucTags,
			List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> sucTags,
			List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	/**
	 * onReceive in this stub never calls this, unlike the Baidu SDK, which calls it when a
	 * notification arrives.
	 */
	public abstract void onNotificationArrived(Context context, String title, String description,
			String customContentString);
}
