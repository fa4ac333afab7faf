/*
 * Decides what a tap on a check-in row does. Rows with ZTBZ "2" are cached in CheckInCache and
 * open the detail screen. Any other row must pass a time check, comparing the current half of the
 * day with the appointment's YYSJ, and then a location check on the activity's longitude and
 * latitude, before showMyDialog is called. itemNumber records the tapped row and goes back to -1
 * on every refusal.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.utils.CommonUtils;

final class QiandaoItemClickListener implements AdapterView.OnItemClickListener {
	final LX_QiandaoActivity activity;

	QiandaoItemClickListener(LX_QiandaoActivity activity) {
		this.activity = activity;
	}


	/**
	 * 响应点击事件
	 * ZTBZ 为 "2" 时表示已签到，进入签到详情
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before any check. Each refusing branch resets it, so a value other than -1 after
		// this method means the row either opened the detail screen or reached showMyDialog.
		activity.itemNumber = position;
		if(activity.listQiandao.get(position).getZTBZ().equals("2")){
			CheckInCache.setCheckInByName(activity.listQiandao.get(position));
			// A blank FZYYID opens the detail screen with QIANDAO_TYPE 1; any other value opens it
			// with 2.
			if(CommonUtils.isBlank(activity.listQiandao.get(position).getFZYYID())){
				activity.startCOActivity(LX_QiandaoDetailActivity.class, "QIANDAO_TYPE", 1);				
			}else{
				activity.startCOActivity(LX_QiandaoDetailActivity.class, "QIANDAO_TYPE", 2);
			}
		}else{
			// isMorningTime classifies this YYSJ, and isAm gives the current half of the day; the
			// two are compared below.
			String yuyueTime = activity.listQiandao.get(position).getYYSJ();
			
			if(CommonUtils.isAm()){
				//上午
				if(CommonUtils.isMorningTime(yuyueTime)){
					//上午预约上午签到
				}else{
					//下午预约 上午
					CommonUtils.showToast("您预约的是下午,十二点后才能签到!", false);
					// Current time is morning and the appointment is not: refused.
					activity.itemNumber = -1;
					return;
				}
			}else{
				//下午
				if(CommonUtils.isMorningTime(yuyueTime)){
					//上午预约下午
					CommonUtils.showToast("您预约的是上午,不能在下午签到!!", false);
					// Current time is afternoon and the appointment is in the morning: refused.
					// Afternoon appointments pass.
					activity.itemNumber = -1;
					return;
				}
			}
			
			
			//未签到：先按地理位置判定，新院不成功再用WiFi判定
			if(activity.listQiandao.get(position).getYuanquDaima().equals("新院")){
				//新院签到 弹出dialog
				if(activity.longitude>120.698697&&activity.longitude<120.70398&&activity.latitude>27.942103&&activity.latitude<27.946985){
					// Reached when both coordinates lie strictly inside the first rectangle, for
					// example longitude 120.70 with latitude 27.945. A point exactly on an edge
					// counts as outside.
					activity.showMyDialog(position);
				}else{
					// For rows whose YuanquDaima equals exactly "新院" and that fall outside the
					// rectangle, isExistWifi returning true still lets the check-in go ahead.
					if(activity.isExistWifi()){
						activity.showMyDialog(position);
					}else{
						CommonUtils.showToast("请在新院范围内签到",false);
						activity.itemNumber = -1;
					}
				}
				
			}else{
				//老院签到  弹出dialog
				if(activity.longitude>120.671133&&activity.longitude<120.672714&&activity.latitude>28.018051&&activity.latitude<28.02004){
					// Any other YuanquDaima value uses the second rectangle, which has no Wi-Fi
					// fallback, so a position outside it is always refused.
					activity.showMyDialog(position); 
				}else{
					CommonUtils.showToast("请在老院范围内签到",false); 
					activity.itemNumber = -1;
				}
			}
		}
	}
}
