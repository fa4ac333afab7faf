/*
 * Runs one chat screen, for either a patient group or a private chat with a doctor. initViews
 * resolves the shared static currentPatientFriends, from the caller or from ChatFriendsTable,
 * copies its fields through initConfig and builds the views. It then shows cached history from
 * ChatQtTable and asks the background for newer messages. Each background request carries the name
 * of a handler method in this class, getHistoryMessageFinished or seedMessageFinished. Push
 * arrivals in getChatToListFinished start the same incremental fetch, keyed by newDateTime. Photos
 * from the camera or gallery leave a path in fileName, which ImageLoadThread decodes and posts to
 * mHandler.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.domain.PushMessage;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.service.MyPushIntentService;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.ChatQtTable;
import com.lenovo.masses.ui.adapter.ChatQlAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PostImageAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:聊天界面
 */
@SuppressLint("HandlerLeak")
public class LX_ChatQLActivity extends BaseActivity {
	public static final String FLAG = "FLAG";//从什么页面进入
	public static final String HYHID = "HYHID";//病友会ID
	public ChatQlAdapter adapter;//适配器
	private SoundPool soundPool;//音频播放控件
	protected ListView lvChat;//聊天ListView
	protected EditText edtChatMessage;//聊天输入框
	private LinearLayout llChatBottomLinear;//底部发送菜单
	private LinearLayout llGG;
	protected Button btnSend;//发送按钮
	private PopupWindow popupMenu;//弹出窗口
	private Boolean isClose = false;//病友是否被解散
	Boolean isPrivate = false;//是否私聊
	TextView tvGG;
	ImageView ivPhoto;
	String brbh;
	List<ChatQLMessage> listmessages = new ArrayList<ChatQLMessage>();//聊天信息列表
	/**
	 * Pre-incremented in seedMessage, so send keys start at 1 and each key is unique for the life
	 * of the activity.
	 */
	private int sendSeq = 0;
	/**
	 * Keyed by send key and carried as the request's intData, so seedMessageFinished can find the
	 * exact message object. Entries are removed when the result arrives.
	 */
	private final SparseArray<ChatQLMessage> pendingSends = new SparseArray<ChatQLMessage>();//发送中的消息
	
	private ImageButton btnCamera;//照片按钮
	String hyhid = "";//病友id
	private String hyhgg = "";//病友会公告
	String hyhmc = "";//病友会名称
	String jbgjz = "";//病友会关键字
	String hyhjj = "";//病友会简介
	String fileName="";//拷贝文件返回的文件名
	private String xm = "";//绰号
	private String flag = "";//从什么页面进入
	private String newDateTime = "";//最新一条数据的发言时间
	private int updateCount = 0;//消息更新次数
	/**
	 * Shared across instances; initViews uses it directly when already set, and onDestroy clears
	 * it so the next screen resolves its own group.
	 */
	public static PatientFriends currentPatientFriends;
	boolean isSingleLine = true;
	/**
	 * Stays -1 until initConfig runs; getHistoryMessage passes it to resetStatus.
	 */
	private int tabId = -1;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_chat_ql_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.getMenuButton().setVisibility(View.VISIBLE);
		mTopBar.getMenuButton().setBackgroundResource(R.drawable.i_gd_normal);
		mBottombar.setVisibility(View.GONE);
		brbh = HospitalDataStore.getPatient().getBRBH();
		flag = getIntent().getStringExtra(LX_ChatQLActivity.FLAG);
		
		// A caller may set currentPatientFriends before starting the screen; otherwise the group
		// is looked up by the HYHID extra.
		if(currentPatientFriends != null){
			initConfig();
		}else{
			hyhid = getIntent().getStringExtra(LX_ChatQLActivity.HYHID);
			String BRBH = "0";
			if(isPrivate){
				BRBH  = brbh;
			}
			ChatFriendsTable table = new ChatFriendsTable();
			currentPatientFriends = table.findFriend(brbh, hyhid, BRBH);
			table.close();
			if(currentPatientFriends != null){
				initConfig();
			}else{
				CommonUtils.showToast("聊天初始化失败!", false);
				this.finish();
			}
		}

		llGG = (LinearLayout)this.findViewById(R.id.llGG);
		tvGG = (TextView)this.findViewById(R.id.tvGG);
		// A group chat shows its name as the title, and shows the notice bar only when the notice
		// is non-blank. A private chat titles itself with the doctor's nickname and hides the
		// notice bar.
		if(!isPrivate){
			mTopBar.setTitleText(hyhmc);
			if(!CommonUtils.isBlank(hyhgg)){
				llGG.setVisibility(View.VISIBLE);
				tvGG.setText(hyhgg);
			}else{
				llGG.setVisibility(View.GONE);
			}
		}else{
			mTopBar.setTitleText("与" + xm + "医生的私聊");
			llGG.setVisibility(View.GONE);
		}
		btnSend = (Button) this.findViewById(R.id.btnSend);
		edtChatMessage = (EditText) this.findViewById(R.id.edtChatMessage);
		lvChat = (ListView) this.findViewById(R.id.chat_list);
		llChatBottomLinear = (LinearLayout) this.findViewById(R.id.chat_bottom_linear);
		// A closed group gets no input bar, so nothing can be typed or sent.
		if(isClose){
			llChatBottomLinear.setVisibility(View.GONE);
		}else{
			llChatBottomLinear.setVisibility(View.VISIBLE);
		}
		adapter = new ChatQlAdapter(listmessages);
		btnCamera = (ImageButton)this.findViewById(R.id.btnCamera);
		ivPhoto = (ImageView)this.findViewById(R.id.ivPhoto);
		lvChat.setAdapter(adapter);		
		// One stream at a time. The sample loaded here is the one played as id 1 in
		// getChatToListFinished.
		soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
		soundPool.load(this, R.raw.msg, 1);
		// This runs after setAdapter because it notifies the adapter and scrolls the list.
		getHistoryMessage();		
	}
	
	private void initConfig(){
		hyhmc = currentPatientFriends.getHYHMC();
		tabId = currentPatientFriends.getTabID();
		hyhgg = currentPatientFriends.getGG();
		jbgjz = currentPatientFriends.getJBGJZ();
		hyhjj = currentPatientFriends.getHYHJJ();
		// A non-blank GBSJ marks the group as closed, and SFSL equal to 1 marks the chat as
		// private.
		if(!CommonUtils.isBlank(currentPatientFriends.getGBSJ())){
			isClose = true;
		}else{
			isClose = false;
		}
		if(currentPatientFriends.getSFSL() == 1){
			isPrivate = true;
		}else{
			isPrivate = false;
		}
		hyhid = currentPatientFriends.getHYHID();	
		xm = currentPatientFriends.getXM();
	}

	@Override
	protected void initEvents() {
		mTopBar.getMenuButton().setOnClickListener(new ChatQLMenuClickListener(this));
		mTopBar.getRightView().setOnClickListener(new ChatQLMoreClickListener(this));
		llGG.setOnClickListener(new ChatQLSingleLineToggleListener(this));
		btnCamera.setOnClickListener(new ChatQLPhotoDialogClickListener(this));
		btnSend.setOnClickListener(new ChatQLSendClickListener(this));
		lvChat.setOnItemClickListener(new ChatQLFailedMessageClickListener(this));
		ivPhoto.setOnClickListener(new ChatQLImageClickListener(this));
	}

	/**
	 * 功能:私聊通知获取消息
	 */
	public void getChatToListFinished(ThreadMessage threadMessage){
		// Messages for another patient number are ignored. The first comma-separated field of LTID
		// is compared with hyhid. FSXXLX 1 refreshes only an open private chat with that id, and
		// FSXXLX 0 refreshes only an open group chat. Every other case becomes a notification. For
		// example, type 0 with LTID "12,..." while group "12" is open gives a refresh and a sound.
		// Any exception is printed and swallowed.
		try {
			PushMessage message = ResponseParser.parsePushMessage(threadMessage.getStringData1());
			String[] lssj= message.getLTID().split(",");
			if(!message.getBRBH().equals(brbh)){
				return;
			}
			if(!(message.getFSXXLX() == 1 || message.getFSXXLX() == 0)){
				MyPushIntentService.setShowChatQLNotification(message, "notify");				
			}else{
				if(message.getFSXXLX() == 1){
					if(lssj[0].equals(hyhid)){
						if(isPrivate){
							getUpdateMessage();
							soundPool.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
						}else{
							MyPushIntentService.setShowChatQLNotification(message, "notify");
						}
					}else{
						MyPushIntentService.setShowChatQLNotification(message, "notify");
					}
				}else{
					if(lssj[0].equals(hyhid)){
						if(isPrivate){
							MyPushIntentService.setShowChatQLNotification(message, "notify");
						}else{
							getUpdateMessage();
							soundPool.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
						}
					}else{
						MyPushIntentService.setShowChatQLNotification(message, "notify");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 功能:获取最新聊天记录
	 */
	private void getUpdateMessage(){
		// findText returns the time stored for the latest cached message, which becomes the lower
		// bound of the next fetch.
		ChatQtTable table = new ChatQtTable();
		String cRBH = "0";
		if(isPrivate){
			cRBH  = brbh;
		}
		newDateTime = table.findText(brbh, hyhid, cRBH);
		getNewMessage(newDateTime);
		table.close();
	}
	
	/**
	 * 功能:发送消息
	 */
	final void seedMessage(ChatQLMessage message,int index){
		// data1 is the patient, data2 the text, data3 the group, data4 "1" for a group or "2" for
		// private, and data5 carries DMT.
		ThreadMessage threadMessage = ThreadMessage.createThreadMessage("seedMessageFinished",OperateCode.i_setMessage);
		threadMessage.setStringData1(brbh);
		threadMessage.setStringData2(message.getLTNR());
		threadMessage.setStringData3(hyhid);
		if(!isPrivate){
			threadMessage.setStringData4("1");
		}else{
			threadMessage.setStringData4("2");
		}
		threadMessage.setStringData5(message.getDMT());
		int sendKey = ++sendSeq;
		// The message must be registered before execute so that the result can find it.
		pendingSends.put(sendKey, message);
		threadMessage.setIntData(sendKey);
		edtChatMessage.setText("");
		new PostImageAsyncTask(threadMessage, message).execute();
	}
	
	public void seedMessageFinished(ThreadMessage threadMessage){
		ChatQLMessage sent = pendingSends.get(threadMessage.getIntData());
		pendingSends.remove(threadMessage.getIntData());
		// On a result code of 0 the local pending copy is removed, and the server's copy arrives
		// through getUpdateMessage. The list stays disabled until getHistoryMessageFinished
		// re-enables it.
		if(threadMessage.getDoubleData() == 0){
			if(sent != null){
				listmessages.remove(sent);
			}
			lvChat.setEnabled(false);
			getUpdateMessage();
		}else{
			if(sent != null){
				// A failed message stays in the list marked sendFail. Codes -1 to -5 pick a toast
				// text, and any other failure code shows an empty toast.
				sent.setStatus("sendFail");
			}
			String str = "";
			if(threadMessage.getDoubleData() == - 1){
				str = "发送失败,请重试!";
			}else if(threadMessage.getDoubleData() == - 2){
				str = "该患友会不存在!";
			}else if(threadMessage.getDoubleData() == - 3){
				str = "该患友会已被冻结!";
			}else if(threadMessage.getDoubleData() == - 4){
				str = "您不在该患友会中!";
			}else if(threadMessage.getDoubleData() == - 5){
				str = "您已被禁言!";
			}
			CommonUtils.showToast(str, false);
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * 功能:获取历史记录
	 */
	private void getHistoryMessage() {
		ChatFriendsTable table1 = new ChatFriendsTable();
		// Runs on every load, including onRestart, for the current tabId.
		table1.resetStatus(tabId);
		table1.close();
		
		ChatQtTable table = new ChatQtTable();
		String cRBH = "0";
		if(isPrivate){
			cRBH  = brbh;
		}
		List<ChatQLMessage> temp = table.findMessages(brbh, hyhid, cRBH);
		// A non-null cache is shown at once and then topped up from its latest time. A null cache
		// shows a progress dialog and requests history with an empty time.
		if(temp != null){
			listmessages.clear();
			listmessages.addAll(temp);
			adapter.notifyDataSetChanged();
			lvChat.setSelection(listmessages.size() - 1);
			newDateTime = table.findText(brbh, hyhid, cRBH);
			getNewMessage(newDateTime);
		}else{
			showProgressDialog(R.string.ProgressDialog_string);
			ThreadMessage threadMessage ;
			if(!isPrivate){
				threadMessage = ThreadMessage.createThreadMessage("getHistoryMessageFinished",OperateCode.i_getQLMessage);
			}else{
				threadMessage = ThreadMessage.createThreadMessage("getHistoryMessageFinished",OperateCode.i_getPrivateMessage);
				threadMessage.setStringData3(brbh);
			}
			threadMessage.setStringData1(hyhid);
			threadMessage.setStringData2("");
			sendToBackgroud(threadMessage);
		}
		table.close();
	}

	/**
	 * Handles both the full-history and the incremental fetch. A non-blank time returned in data2
	 * replaces newDateTime. Rows newer than that time are then read from ChatQtTable, not from the
	 * message itself.
	 */
	public void getHistoryMessageFinished(ThreadMessage threadMessage){
		hideProgressDialog();
		ChatQtTable table = new ChatQtTable();
		if(!CommonUtils.isBlank(threadMessage.getStringData2())){
			newDateTime = threadMessage.getStringData2();
		}
		String cRBH = "0";
		String cRBHLX = "0";
		if(isPrivate){
			cRBH  = threadMessage.getStringData3();
			cRBHLX = "1";
		}
		List<ChatQLMessage> temp = table.searchMessages(brbh, hyhid, newDateTime, cRBH);
		table.close();
		// Re-enables the list, which seedMessageFinished disabled, even when no new rows arrive.
		lvChat.setEnabled(true);
		if(temp == null || temp.size() == 0){
			return;
		}
		listmessages.addAll(temp);
		adapter.notifyDataSetChanged();  
		int size = listmessages.size() - 1;
		// The first batch always scrolls to the end. Later batches scroll only when the first
		// visible position is at or past the last index. With 20 messages, size is 19, so a later
		// update scrolls only if row 19 or beyond is at the top.
		if(updateCount == 0){
			lvChat.setSelection(size);
		}else if(lvChat.getFirstVisiblePosition() >= size){
			lvChat.setSelection(size);
		}
		updateCount++;
		ChatFriendsTable table2 = new ChatFriendsTable();
		// Records the newest message time against this chat, with cRBHLX "1" for private and "0"
		// for a group.
		table2.updateField(brbh,hyhid,cRBHLX,listmessages.get(size).getFYSJ());
		table2.close();
	}
	
	/**
	 * 功能:获取最新的消息
	 * @param lssj 最后的时间
	 */
	private void getNewMessage(String lssj){
		// Uses the same handler and request codes as getHistoryMessage, but sends a time so that
		// only newer messages come back.
		ThreadMessage threadMessage;
		if(!isPrivate){
			threadMessage = ThreadMessage.createThreadMessage("getHistoryMessageFinished",OperateCode.i_getQLMessage);
		}else{
			threadMessage = ThreadMessage.createThreadMessage("getHistoryMessageFinished",OperateCode.i_getPrivateMessage);
			threadMessage.setStringData3(brbh);
		}
		threadMessage.setStringData1(hyhid);
		threadMessage.setStringData2(lssj);
		sendToBackgroud(threadMessage);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to the screen reloads from the cache and fetches anything newer.
		getHistoryMessage();
	}
	
	/**
	 * 功能:打开相机
	 */
	final void openCamera() {
		String SDState = Environment.getExternalStorageState();  
		if (Environment.MEDIA_MOUNTED.equals(SDState)) {
			if (!PostImageAsyncTask.mars_file.exists()) {
				PostImageAsyncTask.mars_file.mkdirs();
			}
			// A UUID name avoids overwriting earlier photos in mars_file.
			String fileName = CommonUtils.generateUuid() + ".jpg";
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File file = new File(PostImageAsyncTask.mars_file + "/" + fileName);
			// Stores the path in the field, not the local name, because onActivityResult and
			// ImageLoadThread read it after the camera returns.
			this.fileName=file.getAbsolutePath();
			Uri uri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// Request code 1 marks the camera and 2 the gallery, and onActivityResult branches on
			// them.
			startActivityForResult(intent, 1);
		} else {
			CommonUtils.showToast("找不到SD卡", false);
		}
	}
	
	/**
	 * 功能:打开相册
	 */
	final void openPhotos(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,2);
	}
	
	private void copyPhotos(String url){
		try {
			String fileName = CommonUtils.generateUuid() + ".jpg";
			// Copies the picked image into mars_file under a new UUID name. If the copy fails, the
			// original path is loaded instead.
			this.fileName   = PostImageAsyncTask.mars_file.getAbsoluteFile() + "/" + fileName;
			if(!CommonUtils.copyFile(url, this.fileName)){
				this.fileName = url;
			}
			new ImageLoadThread().start();
		} catch (Exception e) {
			CommonUtils.showToast("图片拷贝出错,请重试!", false);
		}
	}
	
	/**
	 * 功能:显示弹出菜单
	 */
	final boolean showPopupMenu() {
		// Acts as a toggle: when the menu is already showing, it is dismissed and false is
		// returned.
		if(hidePopupMenu()){
			return false;
		}
		LinearLayout menuList = (LinearLayout) getLayoutInflater().inflate(
				R.layout.lx_popup_menu_view, null);
		menuList.setOnTouchListener(new ChatQLTouchListener(this));
		Button btnYS = (Button) menuList.findViewById(R.id.btnYS);
		btnYS.setText("个人信息");
		btnYS.setOnClickListener(new QLUserInfoClickListener(this));
		Button btnJB = (Button) menuList.findViewById(R.id.btnJB);
		btnJB.setText("患友会信息");
		btnJB.setOnClickListener(new ChatQLInfoClickListener(this));
		menuList.findViewById(R.id.btnYP).setVisibility(View.GONE);
		menuList.findViewById(R.id.btnKS).setVisibility(View.GONE);
		popupMenu = new PopupWindow(menuList,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupMenu.setWidth(CommonUtils.dpToPx(100.0F));
		popupMenu.setOutsideTouchable(true);
		int[] location = new int[2];
		mTopBar.getMenuButton().getLocationInWindow(location);
		// The screen coordinates overwrite the window ones. The menu is placed 5dp from the right
		// edge, just below the menu button.
		mTopBar.getMenuButton().getLocationOnScreen(location);
		popupMenu.showAtLocation(menuList, Gravity.TOP | Gravity.RIGHT,
				CommonUtils.dpToPx(5.0F), location[1] + mTopBar.getMenuButton().getHeight());
		return true;
	}

	/**
	 * 功能:隐藏弹出菜单
	 */
	final boolean hidePopupMenu() {
		// Returns true only when a visible menu was actually dismissed.
		if (popupMenu != null && popupMenu.isShowing()) {
			popupMenu.dismiss();
			popupMenu = null;
			return true;
		} else {
			return false;
		}
	}	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Cancelled or failed picks are ignored.
			if(resultCode == RESULT_OK){
				if(requestCode==1) {
					new ImageLoadThread().start();
				} else if(requestCode==2){
					copyPhotos(CommonUtils.getPathFromIntent(data));
				}
			}
	}

	/**
	 * Decodes the image off the UI thread and hands the result to mHandler: MSG_SUCCESS with the
	 * bitmap, or MSG_FAILURE for a blank path, a null bitmap or an exception.
	 */
	public final class ImageLoadThread extends Thread {		
		public final void run() {
			try {
				if(CommonUtils.isBlank(fileName)){
					mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
					return;
				}
				Bitmap bmp = CommonUtils.loadCompressedBitmap(fileName);
				if(bmp != null){
					mHandler.obtainMessage(MSG_SUCCESS, bmp).sendToTarget();
				}else{
					mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
				}	
			} catch (Exception e) {
				mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
			}
		}
	}

    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
	private Handler mHandler = new QLHandler(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When entered with FLAG "alone", back opens the main screen before closing. False is
		// returned for every key, back included.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(flag.equals("alone")){
				startCOActivity(LX_MainActivity.class);
			}
			finish();
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		currentPatientFriends = null;
	}
}
