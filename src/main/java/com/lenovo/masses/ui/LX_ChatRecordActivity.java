/*
 * Shows three chat-related lists in one ListView: health self-descriptions (JKZS), consultation
 * records (YLZX) and patient-friend groups (HYH), plus a badge counting pending group-join
 * applications. The top bar's tag ("1", "2" or "3") records the active tab, and onResume,
 * getMessageFinished and the item click listener all branch on it. Each request is a ThreadMessage
 * sent to the background that names the public ...Finished method handling its result. Results are
 * read from ChatDataHolder, UserSession or the local ChatRecordTable and ChatFriendsTable.
 * Consultation and group lists show cached rows first, then ask the server for rows newer than the
 * top stored date.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ChatDataHolder;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.ChatJKZS;
import com.lenovo.masses.domain.ChatRecord;
import com.lenovo.masses.domain.GroupApply;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.domain.ResultData;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.ChatRecordTable;
import com.lenovo.masses.ui.adapter.ChatJkzsExpandAdapter;
import com.lenovo.masses.ui.adapter.ChatRecordAdapter;
import com.lenovo.masses.ui.adapter.PatientFriendsAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.GroupApplyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录
 */
public class LX_ChatRecordActivity extends BaseActivity
{

	/**
	 * Backs adapterJKZS and is refilled by getJKZSlistFinished; the click listener indexes it by
	 * list position.
	 */
	private List<ChatJKZS> listJKZS = new ArrayList<ChatJKZS>();

	/**
	 * Backs adapterYLZX; the click listener reads a record from it by position when tab "2" is
	 * active.
	 */
	private List<ChatRecord> listYLZX = new ArrayList<ChatRecord>();

	/**
	 * Backs adapterHYH; setPBAPPFinished updates an entry here by the position carried in the
	 * message's int data.
	 */
	private List<PatientFriends> listHYH = new ArrayList<PatientFriends>();

	// 消息通知
	private List<GroupApply> listXXTZ = new ArrayList<GroupApply>();

	/**
	 * Created lazily in showDialog and set back to null once the last pending application has been
	 * handled.
	 */
	private GroupApplyDialog dialog;

	/**
	 * The three tab buttons; setLayoutBackground gives exactly one of them the pressed colour.
	 */
	LinearLayout	llJKZS, llYLZX, llYHY;

	LinearLayout	llAddJKZS;

	TextView		tvAddTitle;

	ListView		lvChatRecord;

	/**
	 * Badge with the number of pending join applications, hidden when there are none.
	 */
	private TextView	tvCount;

	ChatJkzsExpandAdapter	adapterJKZS;

	ChatRecordAdapter		adapterYLZX;

	PatientFriendsAdapter	adapterHYH;

	@Override
	protected void initViews()
	{
		setContentView(R.layout.lx_chat_record_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		// The tag starts at 1 so the first onResume loads the health self-description list; the
		// code compares tag.toString() with "1", "2" and "3".
		mTopBar.setTitle("健康自述");
		mTopBar.setTag(1);
		mBottombar.setVisibility(View.GONE);

		llAddJKZS = (LinearLayout) findViewById(R.id.llAddJKZS);
		tvCount = (TextView) findViewById(R.id.tvCount);
		tvAddTitle = (TextView) findViewById(R.id.tvAddTitle);
		tvAddTitle.setText("添加健康自述");
		lvChatRecord = (ListView) findViewById(R.id.lvChatRecord);
		lvChatRecord.setDividerHeight(0);
		lvChatRecord.setBackgroundColor(CommonUtils.getColor2(R.color.transparent));
		adapterJKZS = new ChatJkzsExpandAdapter(listJKZS);
		// Only the JKZS adapter is attached here; the other two are built but not set on the list
		// in this method.
		lvChatRecord.setAdapter(adapterJKZS);
		llJKZS = (LinearLayout) findViewById(R.id.llJKZS);
		llYLZX = (LinearLayout) findViewById(R.id.llYLZX);
		adapterYLZX = new ChatRecordAdapter(listYLZX);

		llYHY = (LinearLayout) findViewById(R.id.llYHY);
		adapterHYH = new PatientFriendsAdapter(listHYH);

		setLayoutBackground(llJKZS);

		// Asks the server for this patient's YMID; getYMIDFinished decides whether the local value
		// must be uploaded.
		getYMID();
	}

	private void getYMID()
	{
		ThreadMessage message = ThreadMessage.createThreadMessage("getYMIDFinished", OperateCode.i_getYMID);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		sendToBackgroud(message);
	}

	public void getYMIDFinished(ThreadMessage msg)
	{
		// The local channel id is uploaded only when one was stored before, the server holds one,
		// and the two differ.
		String myOldYM = CommonUtils.getPref(UserSession.CHANNEL_ID_KEY);
		if (!CommonUtils.isBlank(myOldYM))
		{
			// The server-side value comes from UserSession's last message, not from msg.
			String YM = UserSession.getLastMessage();
			if (!CommonUtils.isBlank(YM) && !myOldYM.equals(YM))
			{
				setYMID(myOldYM);
			}
		}
	}

	/**
	 * 上传新的YMID
	 */
	private void setYMID(String YM)
	{
		// Sends the patient number, the new YMID and the patient's phone number.
		ThreadMessage message = ThreadMessage.createThreadMessage("setYMIDFinished", OperateCode.i_setYMID);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		message.setStringData2(YM);
		message.setStringData3(HospitalDataStore.getPatient().getLXDH());
		sendToBackgroud(message);
	}

	public void setYMIDFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		ResultData resultData = UserSession.getResultData();
		if (resultData == null) return;
		// A hasError of "0" means success; any other value or a null result is ignored without a
		// message.
		if (resultData.getHasError().equals("0"))
		{
			CommonUtils.showToast("“问医生”注册成功！", false);
			// Clearing the last message drops the server value that getYMIDFinished compared
			// against.
			UserSession.setLastMessage(null);
		}
	}

	private void getJoinGroupApplylist(boolean isDialog)
	{
		ThreadMessage message = ThreadMessage.createThreadMessage("getJoinGroupApplylistFinished", OperateCode.i_getJoinGroupApplylist);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		// The flag travels with the request so the finish handler knows whether to open the
		// dialog.
		message.setBooleanData(isDialog);
		sendToBackgroud(message);
	}

	public void getJoinGroupApplylistFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		List<GroupApply> list = ChatDataHolder.getGroupApplyList();
		// A null or empty reply only hides the badge; listXXTZ keeps its old entries.
		if (list == null || list.size() == 0)
		{
			tvCount.setVisibility(View.GONE);
			return;
		}
		listXXTZ.clear();
		listXXTZ.addAll(list);
		tvCount.setVisibility(View.VISIBLE);
		tvCount.setText(listXXTZ.size() + "");

		if (msg.isBooleanData()) showDialog();
	}

	public void setJoinGroupApplyStateFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		ReturnResult returnResult = UserSession.getReturnResult();
		if (returnResult != null && returnResult.getHasError().equals("0"))
		{
			CommonUtils.showToast("操作成功!", false);
			// Removes only the first application matching both the patient number (string data 1)
			// and the group id (string data 2).
			for (int i = 0; i < listXXTZ.size(); i++)
			{
				if (msg.getStringData1().equals(listXXTZ.get(i).getBRBH()) && msg.getStringData2().equals(listXXTZ.get(i).getHYHID()))
				{
					listXXTZ.remove(i);
					break;
				}
			}
			// With no applications left the dialog is closed and nulled, so showDialog builds a
			// fresh one next time.
			if (listXXTZ.size() == 0)
			{
				tvCount.setVisibility(View.GONE);
				dialog.cancel();
				dialog = null;
			}
			else
			{
				tvCount.setText(listXXTZ.size() + "");
				dialog.updateList(listXXTZ);
			}
			// The group list is reloaded after every successful accept or reject.
			getHYHlist();
		}
		else
		CommonUtils.showToast("操作失败,请检查网络或重试！", false);
	}

	/**
	 * 获取健康自述数据
	 */
	final void getJKZSlist()
	{
		// The progress dialog appears only when nothing is shown yet, so refreshing over existing
		// rows stays quiet.
		if (listJKZS.size() == 0) showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage("getJKZSlistFinished", OperateCode.i_getJKZSList);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		sendToBackgroud(message);
	}

	public void getJKZSlistFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		List<ChatJKZS> list = ChatDataHolder.getJKZSList();
		// A null reply keeps the rows already shown, so a failed refresh does not clear the
		// list. An empty reply clears it.
		if (list == null || list.size() == 0)
		{
			if (list != null)
			{
				listJKZS.clear();
				adapterJKZS.notifyDataSetChanged();
			}
			CommonUtils.showToast("抱歉,找不到健康自述!", false);
			return;
		}

		listJKZS.clear();
		listJKZS.addAll(list);
		adapterJKZS.notifyDataSetChanged();
	}

	/**
	 * 查找患友会列表
	 */
	final void getHYHlist()
	{
		try
		{
			if (HospitalDataStore.getPatient() != null)
			{
				String brbh = HospitalDataStore.getPatient().getBRBH();
				ChatFriendsTable table = new ChatFriendsTable();
				List<PatientFriends> list = table.queryList(brbh);
				// A null result means no cached rows, so the full list is requested with an empty
				// date.
				if (list == null)
				{
					if (listHYH.size() == 0)
					{
						showProgressDialog(R.string.ProgressDialog_string);
					}
					ThreadMessage message = ThreadMessage.createThreadMessage("getHYHlistFinished", OperateCode.i_getYHYList);
					message.setStringData1(HospitalDataStore.getPatient().getBRBH());
					message.setStringData2("");
					message.setThread(true);
					sendToBackgroud(message);
				}
				else
				{
					listHYH.clear();
					listHYH.addAll(list);
					adapterHYH.notifyDataSetChanged();
					// 本地有数据，然后再去服务器获取更新数据
					String topDate = table.queryFirstValue(brbh);
					// The top stored date limits the server request to newer groups.
					getNewHYHList(topDate);
				}
				table.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 查找最新的患友会列表
	 */
	private void getNewHYHList(String topDate)
	{
		ThreadMessage message = ThreadMessage.createThreadMessage("getHYHlistFinished", OperateCode.i_getYHYList);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		message.setStringData2(topDate);
		message.setThread(true);
		sendToBackgroud(message);
	}

	/**
	 * Re-reads the group list from the local table by the patient number in the message rather
	 * than from a reply object.
	 */
	public void getHYHlistFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		ChatFriendsTable table = new ChatFriendsTable();
		List<PatientFriends> list = table.queryList(msg.getStringData1());
		if (list != null)
		{
			listHYH.clear();
			listHYH.addAll(list);
			int tabIDSize = listHYH.size();
			for (int i = 0; i < tabIDSize; i++)
			{
				// If the last speaking time is not after the last viewing time, the unread status
				// is set to 0 in both the table and memory; for example a group last spoken in at
				// 10:00 and viewed at 10:05 is reset.
				boolean isAfter = CommonUtils.isDateTimeAfter(listHYH.get(i).getFYSJ(), listHYH.get(i).getSCCKSJ());
				// 发言时间不晚于上次查看时间，则没有未读消息
				if (!isAfter)
				{
					table.resetStatus(listHYH.get(i).getTabID());
					listHYH.get(i).setStatus(0);
				}
			}
			adapterHYH.notifyDataSetChanged();
			table.close();
		}
		else
		{
			if (listHYH.size() == 0) CommonUtils.showToast("抱歉,找不到患友会!", false);
		}
	}

	/**
	 * Resets all three tabs to the selectable drawable first, then paints v with the pressed
	 * colour.
	 */
	final void setLayoutBackground(View v)
	{
		llJKZS.setBackgroundResource(R.drawable.btn_colors_select);
		llYLZX.setBackgroundResource(R.drawable.btn_colors_select);
		llYHY.setBackgroundResource(R.drawable.btn_colors_select);
		v.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
	}

	@Override
	protected void initEvents()
	{
		llAddJKZS.setOnClickListener(new ChatRecordTopBarClickListener(this));
		llJKZS.setOnClickListener(new ChatRecordHealthTabListener(this));
		llYLZX.setOnClickListener(new ChatRecordConsultTabListener(this));
		llYHY.setOnClickListener(new ChatRecordFriendsTabListener(this));
		lvChatRecord.setOnItemClickListener(new ListItemClickListener());
	}

	final void showDialog()
	{
		// Does nothing with an empty list; an existing dialog is reused rather than rebuilt.
		if (listXXTZ.size() > 0)
		{
			if (dialog == null)
			{
				dialog = new GroupApplyDialog(listXXTZ);
			}
			dialog.show();
		}
	}

	final class ListItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Tag "2" is the consultation tab, "1" health self-descriptions, anything else the
			// group tab.
			if (mTopBar.getTag().toString().equals("2"))
			{
				// 医疗咨询
				ChatRecord record = listYLZX.get(position);
				Bundle b = new Bundle();
				b.putInt("TABID", record.getTabID());
				b.putLong("YSYHID", record.getYSYHID());
				b.putString("DOCTOR_NAME", record.getYSXM());
				b.putLong("JLID", record.getJLID());
				b.putString("FLAG", "recordList");
				// ISCLOSE is true only when a close time is set and the current time is after it;
				// a blank close time means the consultation is still open.
				if (!CommonUtils.isBlank(record.getGBZXSJ()))
				{
					boolean isAfter = CommonUtils.isDateTimeAfter(CommonUtils.getCurrentTime(), record.getGBZXSJ());
					if (isAfter)
					{
						b.putBoolean("ISCLOSE", true);
					}
					else
					{
						b.putBoolean("ISCLOSE", false);
					}
				}
				else
				b.putBoolean("ISCLOSE", false);
				startCOActivity(LX_ChatActivity.class, b);
			}
			else if (mTopBar.getTag().toString().equals("1"))
			{
				// 健康自述
				Bundle b = new Bundle();
				b.putString("ZSBH", listJKZS.get(position).getZSBH());
				b.putString("ZT", listJKZS.get(position).getZT());
				b.putString("NR", listJKZS.get(position).getNR());
				// Editing is allowed only if ZTBZ is not "1" and fewer than three days have passed
				// since JLSJ; a record made on day 1 is read-only from day 4 onward.
				String later = CommonUtils.addThreeDays(listJKZS.get(position).getJLSJ());
				// 已审核或超过期限后，不能编辑
				if (listJKZS.get(position).getZTBZ().equals("1") || CommonUtils.isDateTimeAfter(CommonUtils.getCurrentTime(), later))
				{
					b.putBoolean("SFEDIT", false);
				}
				else
				{
					b.putBoolean("SFEDIT", true);
				}
				startCOActivity(LX_ChatAddJKZSActivity.class, b);
			}
			else
			{
				// 患友会
				LX_ChatQLActivity.currentPatientFriends = listHYH.get(position);
				startCOActivity(LX_ChatQLActivity.class, "FLAG", "recordList");
			}
		}
	}

	/**
	 * Works like getHYHlist: cached records are shown and then i_getNewChatRecord fetches newer
	 * ones, while with no cache i_getChatRecord fetches the full list.
	 */
	final void getChatRecordList()
	{
		try
		{
			if (HospitalDataStore.getPatient() != null)
			{
				String brbh = HospitalDataStore.getPatient().getBRBH();
				ChatRecordTable table = new ChatRecordTable();
				List<ChatRecord> list = table.queryList(brbh);
				if (list == null)
				{
					if (listYLZX.size() == 0) showProgressDialog(R.string.ProgressDialog_string);
					ThreadMessage message = ThreadMessage.createThreadMessage("getChatRecordListFinished", OperateCode.i_getChatRecord);
					message.setStringData1(brbh);
					message.setThread(true);
					sendToBackgroud(message);
				}
				else
				{
					listYLZX.clear();
					listYLZX.addAll(list);
					adapterYLZX.notifyDataSetChanged();
					// 本地有数据，然后再去服务器获取更新数据
					String topDate = table.queryFirstValue(brbh);
					getNewRecordList(topDate);
				}
				table.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void getChatRecordListFinished(ThreadMessage msg)
	{
		hideProgressDialog();

		ChatRecordTable table = new ChatRecordTable();
		// Like the group handler, reads the stored records again by the patient number sent with
		// the request.
		List<ChatRecord> list = table.queryList(msg.getStringData1());
		if (list == null)
		{
			CommonUtils.showToast("抱歉,找不到历史咨询", false);
		}
		else
		{
			listYLZX.clear();
			listYLZX.addAll(list);
			adapterYLZX.notifyDataSetChanged();
			table.close();
		}
	}

	/**
	 * 查找最新的聊天记录
	 */
	private void getNewRecordList(String topDate)
	{
		ThreadMessage message = ThreadMessage.createThreadMessage("getChatRecordListFinished", OperateCode.i_getNewChatRecord);
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());
		message.setStringData2(topDate);
		message.setThread(true);
		sendToBackgroud(message);
	}

	/**
	 * On tab "2" the badge is refreshed without a dialog; on tab "3" the dialog is shown if
	 * applications exist; tab "1" is not refreshed here.
	 */
	public void getMessageFinished(ThreadMessage msg)
	{
		if (mTopBar.getTag().toString().equals("2"))
		{
			// 消息通知
			getJoinGroupApplylist(false);
			getChatRecordList();
		}
		else if (mTopBar.getTag().toString().equals("3"))
		{
			// 消息通知
			getJoinGroupApplylist(true);
			getHYHlist();
		}
	}

	/**
	 * A successful delete reloads the whole health self-description list from the server.
	 */
	public void delJKZSByZSBHFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		ReturnResult returnResult = UserSession.getReturnResult();
		if (returnResult != null && returnResult.getHasError().equals("0"))
		{
			CommonUtils.showToast("删除成功!", false);
			getJKZSlist();
		}
		else
		CommonUtils.showToast("删除失败,请检查网络或重试！", false);
	}

	/**
	 * 设置屏蔽
	 */
	public void setPBAPPFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		ReturnResult returnResult = UserSession.getReturnResult();
		if (returnResult != null && returnResult.getHasError().equals("0"))
		{
			CommonUtils.showToast("设置成功!", false);
			// 服务器-返回后 修改本地数据库
			ChatFriendsTable table = new ChatFriendsTable();
			// The local row is found from string data 2, string data 1 and "0", then given the new
			// PBAPP value from string data 3.
			int realTabID = table.findTabId(msg.getStringData2(), msg.getStringData1(), "0");
			PatientFriends friendModel = new PatientFriends();
			friendModel.setPBAPP(msg.getStringData3());
			friendModel.setTabID(realTabID);
			table.updatePbapp(friendModel);
			table.close();
			// The in-memory entry at the original position is updated too, so the list reflects
			// the change without a reload.
			listHYH.get(msg.getIntData()).setPBAPP(msg.getStringData3());
			adapterHYH.notifyDataSetChanged();
		}
		else
		CommonUtils.showToast("设置失败,请检查网络或重试！", false);
	}

	@Override
	protected void onResume()
	{
		// The application badge is refreshed on every resume, then only the active tab's list is
		// reloaded.
		super.onResume();
		getJoinGroupApplylist(false);
		if (mTopBar.getTag().toString().equals("1"))
		{
			getJKZSlist();
		}
		else if (mTopBar.getTag().toString().equals("2"))
		{
			getChatRecordList();
		}
		else if (mTopBar.getTag().toString().equals("3"))
		{
			getHYHlist();
		}
	}
}
