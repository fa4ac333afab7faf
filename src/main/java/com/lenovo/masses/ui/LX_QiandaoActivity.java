/*
 * Lists today's appointments for a patient and signs one in, choosing the request by how the
 * screen was opened and what the chosen record holds. Each step sends a ThreadMessage to the
 * background, and a public handler whose name matches the message's first argument reads the
 * result back from CheckInCache, not from the message. The type extra picks the path: "1" (found
 * by name and phone) may first look up the patient's card by phone, while any other value signs in
 * directly. After a successful sign-in, the list is reloaded and filtered again. Separately, a
 * location client polls until it gets a usable fix and then turns the top banner green.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.domain.Qiandao;
import com.lenovo.masses.domain.QiandaoByName;
import com.lenovo.masses.domain.QiandaoByPhone;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.QiandaoAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.WifiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：签到
 */
public class LX_QiandaoActivity extends BaseActivity {

	private ListView lvDepartment;
	/**
	 * Backing list handed to the adapter in initViews, so in-place changes followed by
	 * notifyDataSetChanged update the ListView.
	 */
	List<QiandaoByName> listQiandao = new ArrayList<QiandaoByName>();
	private QiandaoAdapter adapter;
	/**
	 * Index into listQiandao of the record to open after a reload; -1 means no detail screen is
	 * opened in getQiandaoByNameFinished.
	 */
	int itemNumber = -1;
	private TextView tvNoTitle;
	/**
	 * Intent key for the path flag; LX_QiandaoLoadActivity puts "1" or "2" under the same key
	 * "type".
	 */
	public static final String HEALTH_TYPE = "type";
	private String patientName;
	private String phoneNumber;
	private String type;
	private String patientNum;

	float longitude;
	float latitude;
	private TextView tvTopInfo;

	public LocationReceiver myListener = new LocationReceiver();
	private LocationClient mLocClient;
	private boolean isLocationClientStop = false;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_qiandao_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("签到");
		Intent intent = getIntent();
		mBottombar.setVisibility(View.GONE);
		lvDepartment = (ListView) findViewById(R.id.lvQiandao);
		tvTopInfo = (TextView) findViewById(R.id.tvTopInfo);
		tvTopInfo.setBackgroundColor(CommonUtils.getColor2(R.color.q_yellow_light));
		tvTopInfo.setSelected(true);
		// type, patientNum, patientName and phoneNumber come from the launching bundle; the name
		// path supplies name and phone, and the id path supplies patientNum and phone.
		type = intent.getStringExtra(HEALTH_TYPE);
		patientNum = intent.getStringExtra("patientNum");
		patientName = intent.getStringExtra("patientName");
		phoneNumber = intent.getStringExtra("phoneNumber");
		adapter = new QiandaoAdapter(this.listQiandao);
		lvDepartment.setAdapter(adapter);
		tvNoTitle = (TextView) findViewById(R.id.tvNoTitle);
		init();
	}

	@Override
	protected void initEvents() {
		lvDepartment.setOnItemClickListener(new QiandaoItemClickListener(this));
	}

	/**
	 * Scans nearby networks and returns true on the first result whose SSID equals the given name;
	 * an empty scan list yields false.
	 */
	final boolean isExistWifi() {
		boolean exist = false;
		WifiHelper wifiHelper = new WifiHelper(this);
		List<ScanResult> scanResultList = wifiHelper.getScanResults();
		for (ScanResult scanResult : scanResultList) {
			if (scanResult.SSID.equals("wyyyInternet-2")) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	private void init() {
		// Location polling starts before the list loads, so the banner can change colour while the
		// list is still empty.
		getLocation();
		List<QiandaoByName> namelist = CheckInCache.getCheckInByNameList();
		// With nothing cached, the list is fetched by patient number; that reply is handled by
		// getQiandaoByNameFinished, which fills the list.
		if (namelist == null || namelist.size() == 0) {
			getQiandaoById();
		} else {
			listQiandao.addAll(CheckInCache.getCheckInByNameList());
			// 只保留预约状态标志为1或2的记录
			for (int i = 0; i < listQiandao.size(); i++) {
				// Removing at i shifts the next record into slot i, so i-- rechecks that slot;
				// statuses [1,3,2] become [1,2].
				if (listQiandao.get(i).getZTBZ().equals("1") || listQiandao.get(i).getZTBZ().equals("2")) {
				} else {
					listQiandao.remove(i);
					i--;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only reports an empty cache; it does not touch listQiandao or the adapter.
	 */
	public void getQiandaoByIdFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<QiandaoByName> namelist = CheckInCache.getCheckInByNameList();
		if (namelist == null || namelist.size() == 0) {
			CommonUtils.showToast("您今天没有预约！", false);
		}
	}

	/**
	 * 描述:签到点击事件,规则描述：
	 * <p>
	 * .当事人没有绑定就诊卡的时候，先按手机号查询就诊卡，再进行签到操作
	 * <p>
	 * .当事人绑定就诊卡的时候，直接进行签到操作
	 * 
	 * @param position
	 */
	public void isEmptyBRBH(int position) {
		// The tapped record is cached first, because the phone and no-card handlers read its
		// FZYYID back from CheckInCache.
		QiandaoByName qiandao = listQiandao.get(position);
		CheckInCache.setCheckInByName(qiandao);
		if (type.equals("1")) {
			// On the name path, a record with no BRBH has no linked card, so the card is looked up
			// by the contact phone LXDH before signing in.
			if (!CommonUtils.isBlank(qiandao.getBRBH())) {
				// A blank FZYYID selects sign-in by examination number JCH; otherwise the record
				// is signed in by FZYYID.
				if (CommonUtils.isBlank(qiandao.getFZYYID())) {
					getQiandaoSpecialData(qiandao.getJCH());

				} else {
					getQiandaoSignInCardData(qiandao.getFZYYID());

				}

			} else {
				getQiandaoByPhone(qiandao.getLXDH());
			}
		} else {
			// On the id path, the whole current list is stored back into the cache before signing
			// in.
			CheckInCache.setCheckInByNameList(listQiandao);
			if (CommonUtils.isBlank(qiandao.getFZYYID())) {
				getQiandaoSpecialData(qiandao.getJCH());
			} else {
				getQiandaoSignInCardData(qiandao.getFZYYID());

			}
		}

	}

	/**
	 * 描述： 按检查号签到
	 */
	private void getQiandaoSpecialData(String JCH) {
		showProgressDialog(R.string.ProgressDialog_string);
		// Replies to the JCH request go to the same handler as card sign-in, so both share one
		// success check and reload.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoSignInCardFinished",
				OperateCode.i_getQiandaoSpecial);
		msg.setStringData1(JCH);
		sendToBackgroud(msg);
	}

	/**
	 * 描述： 签到（有就诊卡）
	 */
	private void getQiandaoSignInCardData(String FZYYID) {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoSignInCardFinished",
				OperateCode.i_getQiandaoDetail_SignInCard);
		msg.setStringData1(FZYYID);
		sendToBackgroud(msg);
	}

	public void getQiandaoSignInCardFinished(ThreadMessage msg) {
		hideProgressDialog();
		Qiandao qd = CheckInCache.getCheckIn();
		// RET_CODE "0" counts as success; any other code, or no result, shows RET_INFO (or
		// nothing) after the failure prefix.
		if (qd != null && "0".equals(qd.getRET_CODE())) {
			// The reload matches how the list was first obtained: by name and phone on path "1",
			// by patient number otherwise.
			if (type.equals("1")) {
				getQiandaoByName();
			} else {
				getQiandaoById();
			}
		} else {
			CommonUtils.showToast("签到失败:" + (qd == null ? "" : qd.getRET_INFO()), false);
		}
	}

	public void getQiandaoByPhone(String LXDH) {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoByPhoneFinished",
				OperateCode.i_getQiandaoDetail_GetBrbhByPhone);
		msg.setStringData1(LXDH);
		sendToBackgroud(msg);
	}

	/**
	 * 描述： 按手机号查询就诊卡 结果处理
	 * 
	 * @param msg
	 */
	public void getQiandaoByPhoneFinished(ThreadMessage msg) {
		// The progress dialog opened in getQiandaoByPhone stays up on the single-card path and is
		// hidden by a later handler.
		final List<QiandaoByPhone> qiandaphonesList = CheckInCache.getCheckInByPhoneList();
		if (qiandaphonesList == null || qiandaphonesList.size() == 0) {
			hideProgressDialog();
			CommonUtils.showToast("该手机号未绑定健康卡,请到服务台签到！", false);
		} else {
			if (qiandaphonesList.size() == 1) {
				// Exactly one card: signs in with the cached record's FZYYID and that card's BRBH
				// without asking.
				getQiandaoSignNoCardData(CheckInCache.getCheckInByName().getFZYYID(), qiandaphonesList.get(0).getBRBH());
			} else {
				hideProgressDialog();
				String keshi = "";
				for (QiandaoByPhone list : qiandaphonesList) {
					if (CommonUtils.isBlank(keshi)) {
						// Builds "name BRBH" entries joined by "|", then splits them into dialog
						// items; two cards give "A 1|B 2", which becomes ["A 1","B 2"].
						keshi = list.getBRXM() + " " + list.getBRBH();
					} else {
						keshi += "|" + list.getBRXM() + " " + list.getBRBH();
					}
				}
				String keshi_Result[] = keshi.split("\\|");
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择就诊卡");
				// Choosing an item is handled by QiandaoPhoneSelectListener.
				builder.setItems(keshi_Result, new QiandaoPhoneSelectListener(LX_QiandaoActivity.this));
				builder.show();
			}
		}
	}

	/**
	 * 描述： 签到（无就诊卡，按病人编号）
	 * 
	 * @param FZYYID
	 * @param BRBH
	 */
	final void getQiandaoSignNoCardData(String FZYYID, String BRBH) {
		// Opens no progress dialog of its own; it relies on one already shown by an earlier step.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoSignInNoCardFinished",
				OperateCode.i_getQiandaoDetail_SignInNoCard);
		msg.setStringData1(FZYYID);
		msg.setStringData2(BRBH);
		sendToBackgroud(msg);
	}

	/**
	 * 描述： 签到（无就诊卡） 结果处理
	 */

	public void getQiandaoSignInNoCardFinished(ThreadMessage msg) {
		Qiandao qd = CheckInCache.getCheckIn();
		if (qd != null && "0".equals(qd.getRET_CODE())) {
			// On success, the list is always reloaded by name and phone, since this handler is
			// reached only from the phone lookup on the name path.
			getQiandaoByName();
		} else {
			hideProgressDialog();
			CommonUtils.showToast("签到失败:" + (qd == null ? "" : qd.getRET_INFO()), false);
		}
	}

	private void getQiandaoByName() {
		// The reply goes to getQiandaoByNameFinished, using the name and phone from the intent
		// extras.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoByNameFinished", OperateCode.i_getPatientByName);
		msg.setStringData1(patientName);
		msg.setStringData2(phoneNumber);
		sendToBackgroud(msg);
	}

	public void getQiandaoByNameFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<QiandaoByName> rlist = CheckInCache.getCheckInByNameList();
		if (rlist == null || rlist.size() == 0) {
			CommonUtils.showToast("您今天没有预约信息！", false);
			// An empty result hides the list and shows the no-data label instead.
			tvNoTitle.setVisibility(View.VISIBLE);
			lvDepartment.setVisibility(View.GONE);
		} else {
			tvNoTitle.setVisibility(View.GONE);
			lvDepartment.setVisibility(View.VISIBLE);
			// Clears before adding so a reload replaces the earlier records rather than adding to
			// them.
			listQiandao.clear();
			listQiandao.addAll(rlist);
			// 只保留预约状态标志为1或2的记录
			for (int i = 0; i < listQiandao.size(); i++) {
				if (listQiandao.get(i).getZTBZ().equals("1") || listQiandao.get(i).getZTBZ().equals("2")) {
				} else {
					listQiandao.remove(i);
					i--;
				}
			}
			adapter.notifyDataSetChanged();
			// itemNumber indexes the filtered list, so it must still be in range after records
			// with other statuses are removed.
			if (itemNumber != -1) {
				CheckInCache.setCheckInByName(listQiandao.get(itemNumber));
				if (CommonUtils.isBlank(listQiandao.get(itemNumber).getFZYYID())) {
					// Detail type 1 (blank FZYYID) shows the examination layout; type 2 shows the
					// clinic layout.
					startCOActivity(LX_QiandaoDetailActivity.class, LX_QiandaoDetailActivity.QIANDAO_TYPE, 1);
				} else {
					startCOActivity(LX_QiandaoDetailActivity.class, LX_QiandaoDetailActivity.QIANDAO_TYPE, 2);
				}
			}
		}
	}

	private void getQiandaoById() {
		// The reply goes to getQiandaoByNameFinished, not getQiandaoByIdFinished, so by-number
		// results also refresh and filter the list.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoByNameFinished", OperateCode.i_getQiandaoById);
		msg.setStringData1(patientNum);
		sendToBackgroud(msg);
	}

	/** Dialog再确认 */
	public void showMyDialog(final int position) {
		// Confirming hands the position to QiandaoEmptyBrbhListener; cancelling goes to
		// QiandaoDialogDismissListener.
		new AlertDialog.Builder(this).setTitle("提示")// 设置对话框标题
				.setMessage("您确定要签到吗？")// 设置显示的内容
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new QiandaoEmptyBrbhListener(this, position))
				.setNegativeButton("取消", new QiandaoDialogDismissListener(this)).create().show();
	}

	private void getLocation() {
		// Requests bd09ll coordinates with GPS enabled and a fix every 5000 ms until the receiver
		// stops the client.
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@Override
	protected void onDestroy() {
		if (mLocClient != null) {
			// The flag is set before stop so a callback still in flight returns early instead of
			// touching the views.
			isLocationClientStop = true;
			mLocClient.stop();
		}
		super.onDestroy();
	}

	private final class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Receive Location
			if (location == null)
				return;
			if (isLocationClientStop) {
				return;
			}
			double x = location.getLatitude();
			// Coordinates are narrowed from double to float through their string form, so digits
			// beyond float precision are lost.
			longitude = Float.valueOf(String.valueOf(location.getLongitude()));
			latitude = Float.valueOf(String.valueOf(location.getLatitude()));

			// The client keeps polling until a latitude other than Double.MIN_VALUE arrives; it
			// then turns the banner green and stops.
			if (x != Double.MIN_VALUE) {
				tvTopInfo.setBackgroundColor(CommonUtils.getColor2(R.color.biankuang_green_color));
				isLocationClientStop = true;
				mLocClient.stop();
			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}
