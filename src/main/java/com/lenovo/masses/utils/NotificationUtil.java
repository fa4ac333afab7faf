/*
 * Posts one status-bar notification under the fixed id 0, so each call replaces the previous one
 * and cancelNotification removes it. The ticker, flags, sound and vibration come from the type and
 * from user choices stored in the notificationSet preferences. A click launches the given Intent.
 */
package com.lenovo.masses.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseApp;

/**
 * 发送手机通知栏的工具类.
 * 
 */
public final class NotificationUtil {

	public static void showNotification(NotificationType type, String title, String content, Intent intent) {
		NotificationManager nm = (NotificationManager) BaseApp.AppContext.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification nt = null ;
		// Notice shows only the title as the ticker, while Chat shows "title:content".
		if(type == NotificationType.Notice) {
			nt = new Notification(R.drawable.ic_launcher, title, System.currentTimeMillis()); 
		}else {
			nt = new Notification(R.drawable.ic_launcher,
					new StringBuilder().append(title).append(":").append(content).toString(),
					System.currentTimeMillis()); 
		}
		
		// 状态栏
		nt.flags |= Notification.FLAG_ONGOING_EVENT;		// 常驻状态栏
		nt.flags |= Notification.FLAG_AUTO_CANCEL;			// 点击一次后消失
		// 闪光灯
		nt.flags |= Notification.FLAG_SHOW_LIGHTS;
		
		// 根据用户设置决定是否使用默认声音和震动
		SharedPreferences preferenceSet = BaseApp.AppContext.getSharedPreferences("notificationSet", Context.MODE_PRIVATE);
		// Missing keys default to 1, so sound and vibration stay on unless the user stored 0.
		int musicFlag = preferenceSet.getInt("alarm_music", 1) ;
		if(musicFlag != 0) {	// 声音
				nt.defaults |= Notification.DEFAULT_SOUND;
		}
		
		int vibrateFlag = preferenceSet.getInt("alarm_vibrate", 1) ;
		if(vibrateFlag != 0) {	// 振动
			nt.defaults |= Notification.DEFAULT_VIBRATE;
		}
		
		nt.defaults |= Notification.DEFAULT_LIGHTS;	// 闪光

		nt.ledARGB = 0xFF0000FF; 
		nt.ledOnMS = 5000;
		
		// Without an Intent, setLatestEventInfo is skipped, so no title, content or click action
		// is attached.
		if(intent != null) {	// 点击通知后，跳转的目的地
			PendingIntent pt = PendingIntent.getActivity(BaseApp.AppContext, 0, intent, 
					PendingIntent.FLAG_UPDATE_CURRENT);
			nt.setLatestEventInfo(BaseApp.AppContext, title, content, pt);
		}
		
		nm.notify(0, nt);
	}

	// 取消notification
	public static void cancelNotification() {
		NotificationManager nm = (NotificationManager) BaseApp.AppContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(0);
	}

	/**
	 * 通知类型
	 */
	public enum NotificationType {
		Chat,
		Notice,
	}
}
