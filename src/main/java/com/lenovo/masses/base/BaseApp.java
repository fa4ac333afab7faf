package com.lenovo.masses.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lenovo.masses.net.HttpService;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context，启动后台请求服务，记录打开过的 Activity 以便整体退出
 */
public class BaseApp extends Application {

	/** Set first in onCreate; HttpService's action names, prefs and SQLite read it. */
	public static Context AppContext;

	private static BaseApp instance;

	/**
	 * The list only empties in exit(); nothing here removes a single activity.
	 */
	private List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Both statics are set before the service starts, so HttpService can read AppContext from
		// its first request.
		AppContext = this;
		// 请求广播只由 HttpService 中注册的接收器处理
		startService(new Intent(this, HttpService.class));
	}

	public static BaseApp getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 关闭所有记录的页面
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Cleared after finishing, so a later exit() does not finish the same activities again.
		activities.clear();
	}
}
