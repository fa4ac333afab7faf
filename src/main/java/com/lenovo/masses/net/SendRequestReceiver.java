/*
 * Turns a send broadcast into a request. For the send action it reads the ThreadMessage extra and
 * converts it with OperateRequestBuilder. It then serves the request from local JSON when
 * CommonUtils.isIocEnabled() is true, or otherwise runs it through an HttpAsyncTask.
 */
package com.lenovo.masses.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.masses.log.DebugLog;
import com.lenovo.masses.data.LocalJsonLoader;
import com.lenovo.masses.net.request.OperateRequestBuilder;
import com.lenovo.masses.utils.CommonUtils;

final class SendRequestReceiver extends BroadcastReceiver {
	
	final HttpService sendService;

	SendRequestReceiver(HttpService sendService) {
		this.sendService = sendService;
	}

	 @Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			if (HttpService.action_send_http_service.equals(action)) {
				ThreadMessage threadMessage = (ThreadMessage) intent.getParcelableExtra("intent_thread_message");
				// When the extra is missing, or the action is any other one, the broadcast is
				// ignored.
				if (threadMessage != null) {
					DebugLog.log("2:准备配置请求参数,进入SendService");
					//将线程消息转换为网络请求参数
					HttpRequest httpRequest = OperateRequestBuilder.buildRequest(threadMessage);
					if(CommonUtils.isIocEnabled()){
						LocalJsonLoader.loadLocalJson(httpRequest);
					}else{
						DebugLog.log("3:开始请求网络,进入HttpAsyncTask");
						new HttpAsyncTask().execute(httpRequest);
					}
				}
			}
		} catch (Exception e) {

		}
	}
}
