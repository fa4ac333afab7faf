/*
 * Runs a doctor consultation chat: the launch extras decide whether to first create a consultation
 * record (from preset theme extras or a title dialog) or to open an existing record id `jlid`
 * directly. Messages load from the local tables when present, otherwise from the server, and later
 * fetches ask only for messages newer than `newDateTime`, the latest local timestamp; every fetch
 * reply lands in getHistoryMessageFinished, which appends to `listmessages`. Each outgoing message
 * is parked in `pendingSends` under a sequence key that rides with the request, so
 * seedMessageFinished can drop or mark that exact object. Camera or gallery photos are decoded on
 * ImageLoadThread and handed back to `mHandler` as MSG_SUCCESS or MSG_FAILURE.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ChatStore;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.PushMessage;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.service.MyPushIntentService;
import com.lenovo.masses.sqlite.ChatMessageTable;
import com.lenovo.masses.sqlite.ChatRecordTable;
import com.lenovo.masses.ui.adapter.ChatMessageAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PostImageAsyncTask;
import com.lenovo.masses.view.setThemeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class LX_ChatActivity extends BaseActivity {
	/**
	 * Keys of the launch Intent extras read in initViews; the FLAG value picks one of the branches
	 * doctorList, recordList, notify or alone.
	 */
	public static final String FLAG = "FLAG";
	public static final String DOCTOR_NAME = "DOCTOR_NAME";
	public static final String YSYHID = "YSYHID";
	public static final String THEME_BT = "THEME_BT";
	public static final String THEME_NR = "THEME_NR";
	public static final String ISCLOSE = "ISCLOSE";
	public static final String JLID = "JLID";
	public static final String TABID = "TABID";
	public static final int ME = 0, OTHER = 1;
	/**
	 * What codes ImageLoadThread posts to mHandler: MSG_SUCCESS carries the decoded Bitmap as obj,
	 * MSG_FAILURE carries nothing.
	 */
	private static final int MSG_SUCCESS = 0;
	private static final int MSG_FAILURE = 1;
	public ChatMessageAdapter adapter;
	private LinearLayout llChatBottomLinear;
	protected ListView lvChat;
	protected EditText edtChatMessage;
	// 发送按钮
	protected Button btnSend;
	private ImageButton btnCamera;
	private SoundPool soundPool;
	private String themeBT = "";
	private String themeNR = "";
	private Boolean isClose = false;
	/**
	 * Backing list handed to the adapter, so each change here needs adapter.notifyDataSetChanged
	 * before it shows.
	 */
	List<ChatMessage> listmessages = new ArrayList<ChatMessage>();
	private setThemeDialog themeDialog = null;
	/**
	 * Consultation record id, 0 until taken from extras or from addChatRecordFinished; its decimal
	 * text is sent with every request and compared with a push message's LTID.
	 */
	long jlid = 0;
	private long ysyhid = 0;
	ImageView ivPhoto;
	String fileName = "";
	private String flag = "";
	private int tabId = -1;
	/**
	 * Patient number; stays empty when there is no patient or its BRBH is blank, and is the first
	 * string of every request.
	 */
	String brbh = "";
	private String newDateTime = "";
	/**
	 * Counts non-empty results in getHistoryMessageFinished; while it is 0 the list always scrolls
	 * to the bottom.
	 */
	private int updateCount = 0;
	/**
	 * Send keys start at 1 and rise by one per send; pendingSends holds each message object until
	 * its reply removes the key.
	 */
	private int sendSeq = 0;
	private final SparseArray<ChatMessage> pendingSends = new SparseArray<ChatMessage>();

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_chat_activity);
		mTopBar.setVisibility(View.VISIBLE);
		String dortor_name = getIntent().getStringExtra(DOCTOR_NAME);
		mTopBar.setTitle(dortor_name);
		mBottombar.setVisibility(View.GONE);
		tabId = getIntent().getIntExtra(TABID, -1);
		isClose = getIntent().getBooleanExtra(ISCLOSE, false);
		btnSend = (Button) findViewById(R.id.btnSend);
		edtChatMessage = (EditText) findViewById(R.id.edtChatMessage);
		lvChat = (ListView) findViewById(R.id.chat_list);
		ysyhid = getIntent().getLongExtra(YSYHID, 0);
		themeBT = getIntent().getStringExtra(THEME_BT);
		themeNR = getIntent().getStringExtra(THEME_NR);
		llChatBottomLinear = (LinearLayout) findViewById(R.id.chat_bottom_linear);
		// A closed consultation hides the input bar, so nothing can be sent.
		if (isClose == false) {
			llChatBottomLinear.setVisibility(View.VISIBLE);
		} else {
			llChatBottomLinear.setVisibility(View.GONE);
		}

		adapter = new ChatMessageAdapter(listmessages);
		btnCamera = (ImageButton) findViewById(R.id.btnCamera);
		ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
		lvChat.setAdapter(adapter);
		// The pool plays one stream at a time; play(1, …) in getChatToListFinished relies on this
		// being the first sample loaded into this pool.
		soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
		soundPool.load(this, R.raw.msg, 1);

		boolean isPa = HospitalDataStore.getPatient() != null;
		if (isPa && !CommonUtils.isBlank(HospitalDataStore.getPatient().getBRBH())) {
			brbh = HospitalDataStore.getPatient().getBRBH();
		}

		flag = getIntent().getStringExtra(FLAG);
		// doctorList starts a new consultation; recordList and notify open the record given by
		// JLID; alone first restores the patient from the saved LoginInfo pref and loads nothing
		// if that pref is blank.
		if (flag.equals("doctorList")) {
			showDialog();
		} else if (flag.equals("recordList") || flag.equals("notify")) {
			jlid = getIntent().getLongExtra(JLID, 0);
			getHistoryMessage();
		} else if (flag.equals("alone")) {
			String loginInfo = CommonUtils.getPref("LoginInfo");
			if (!CommonUtils.isBlank(loginInfo)) {
				jlid = getIntent().getLongExtra(JLID, 0);
				HospitalDataStore.setPatient(ResponseParser.parseResultPatient(loginInfo));
				getHistoryMessage();
			}
		}
	}

	/**
	 * Receives ImageLoadThread results on the main thread; the handler is built with this
	 * activity.
	 */
	private Handler mHandler = new ChatPhotoHandler(this);

	/**
	 * Decodes the image at fileName off the main thread; each path posts exactly one message:
	 * failure for a blank name, a null bitmap or any exception, success with the bitmap otherwise.
	 */
	public final class ImageLoadThread extends Thread {
		@Override
		public final void run() {
			Bitmap bitmap;
			try {
				if (CommonUtils.isBlank(fileName)) {
					mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
					return;
				}
				bitmap = CommonUtils.loadCompressedBitmap(fileName);
				if (bitmap == null) {
					mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
					return;
				}
			} catch (Exception e) {
				mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
				return;
			}
			mHandler.obtainMessage(MSG_SUCCESS, bitmap).sendToTarget();
		}
	}

	/**
	 * With a preset theme the record is created at once with empty content, since addChatRecord
	 * then uses themeBT and themeNR instead; without one the dialog's OK listener gets the title
	 * field and its cancel listener handles dismissal.
	 */
	private void showDialog() {
		if (!CommonUtils.isBlank(themeBT)) {
			addChatRecord("");
		} else {
			themeDialog = new setThemeDialog(BaseActivity.currentActivity);
			EditText edtTitle = themeDialog.edtTitle;
			Button ok_btn = themeDialog.ok_btn;
			themeDialog.show();
			ok_btn.setOnClickListener(new ChatAddRecordClickListener(this, edtTitle));
			themeDialog.setOnCancelListener(new ChatCancelListener(this));
		}
	}

	@Override
	protected void initEvents() {
		btnCamera.setOnClickListener(new ChatPickSourceClickListener(this));
		btnSend.setOnClickListener(new ChatSendMessageClickListener(this));
		lvChat.setOnItemClickListener(new ChatResendItemClickListener(this));
		ivPhoto.setOnClickListener(new ChatViewImageClickListener(this));
	}

	/**
	 * Routes a push: LTID is matched against jlid as text (jlid 42 matches "42"); a match fetches
	 * newer messages and plays the sound, any other record shows a notification with flag
	 * "notify". Parse errors are printed and dropped.
	 */
	public void getChatToListFinished(ThreadMessage response) {
		try {
			PushMessage pushMessage = ResponseParser.parsePushMessage(response.getStringData1());
			String j = String.valueOf(jlid);
			if (pushMessage.getLTID().equals(j)) {
				getUpdateMessage();
				soundPool.play(1, 1, 1, 0, 0, 1);
			} else {
				MyPushIntentService.setShowChatNotification(pushMessage, "notify");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void seedMessage(ChatMessage chatMessage) {
		// The callback name matches seedMessageFinished; data3 is fixed at "0" and data5 carries
		// the attachment URL.
		ThreadMessage msg = ThreadMessage.createThreadMessage("seedMessageFinished", OperateCode.i_setMessage);
		msg.setStringData1(brbh);
		msg.setStringData2(chatMessage.getText());
		msg.setStringData3("0");
		msg.setStringData4(String.valueOf(jlid));
		msg.setStringData5(chatMessage.getURL());
		// A send key travels with the request and is read back in seedMessageFinished to find
		// this message object.
		int sendKey = ++sendSeq;
		pendingSends.put(sendKey, chatMessage);
		msg.setIntData(sendKey);
		// The input is cleared before the reply arrives, so a failed text survives only in the
		// list item marked sendFail.
		edtChatMessage.setText("");
		new PostImageAsyncTask(msg, chatMessage).execute();
	}

	public void seedMessageFinished(ThreadMessage response) {
		// The key is removed on both outcomes, so pendingSends keeps only unanswered sends; sent
		// is null when the key is unknown.
		ChatMessage sent = pendingSends.get(response.getIntData());
		pendingSends.remove(response.getIntData());
		// DoubleData 0 means success; -2 gets the "consultation does not exist" toast, and any
		// other value the generic retry toast.
		if (response.getDoubleData() == 0) {
			// Success path: the echoed key identifies the pending local copy, which is removed;
			// the server's copy then comes back through getUpdateMessage.
			if (sent != null) {
				listmessages.remove(sent);
			}
			getUpdateMessage();
		} else {
			if (sent != null) {
				sent.setStatus("sendFail");
			}
			String message = response.getDoubleData() == -2 ? "该医疗咨询不存在!" : "发送异常,请重试!";
			CommonUtils.showToast(message, false);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reads the newest stored timestamp for this patient and record, then asks for anything later;
	 * the reply goes to getHistoryMessageFinished.
	 */
	private void getUpdateMessage() {
		ChatMessageTable table = new ChatMessageTable();
		newDateTime = table.findText(brbh, jlid);
		getNewMessage(newDateTime);
		table.close();
	}

	/**
	 * With themeBT set, content is ignored and the theme's NR and BT fill data2 and data4;
	 * otherwise content fills both, and data3 is the doctor id.
	 */
	final void addChatRecord(String content) {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("addChatRecordFinished", OperateCode.i_addChatRecord);
		msg.setStringData1(brbh);
		msg.setStringData3(String.valueOf(ysyhid));
		if (!CommonUtils.isBlank(themeBT)) {
			msg.setStringData2(themeNR);
			msg.setStringData4(themeBT);
		} else {
			msg.setStringData2(content);
			msg.setStringData4(content);
		}
		sendToBackgroud(msg);
	}

	/**
	 * The outcome comes from ChatStore, not from response: HasError "0" succeeds, "1001" shows the
	 * server text and closes the screen, and null or any other code keeps the screen open with a
	 * generic toast.
	 */
	public void addChatRecordFinished(ThreadMessage response) {
		hideProgressDialog();
		ReturnResult result = ChatStore.getReturnResult();
		if (result == null || !result.getHasError().equalsIgnoreCase("0")) {
			if (result != null && result.getHasError().equalsIgnoreCase("1001")) {
				CommonUtils.showToast(result.getErrorMessage(), false);
				finish();
			} else {
				CommonUtils.showToast("添加咨询主题失败，请重试！", false);
			}
			return;
		}
		// 主题已随启动参数传入时不会弹出对话框
		if (themeDialog != null) {
			themeDialog.dismiss();
		}
		CommonUtils.showToast("成功添加咨询主题！", false);
		// RET_INFO of the result holds the new record id, which from here on drives every load and
		// send.
		jlid = Long.parseLong(result.getData().getRET_INFO());
		getHistoryMessage();
	}

	/**
	 * tabId -1 means none was passed, so it is looked up by patient and record before its status
	 * is reset. A non-null local list, even an empty one, replaces the screen and then fetches
	 * newer messages; null triggers a full server load behind a progress dialog.
	 */
	private void getHistoryMessage() {
		ChatRecordTable table1 = new ChatRecordTable();
		if (tabId == -1) {
			tabId = table1.findTabId(brbh, jlid);
		}
		table1.resetStatus(tabId);
		table1.close();
		ChatMessageTable table2 = new ChatMessageTable();
		List<ChatMessage> chatMessages = table2.findMessages(brbh, jlid);

		if (chatMessages != null) {
			listmessages.clear();
			listmessages.addAll(chatMessages);
			adapter.notifyDataSetChanged();
			lvChat.setSelection(listmessages.size() - 1);
			newDateTime = table2.findText(brbh, jlid);
			getNewMessage(newDateTime);
		} else {
			showProgressDialog(R.string.ProgressDialog_string);
			ThreadMessage msg = ThreadMessage.createThreadMessage("getHistoryMessageFinished",
					OperateCode.i_getHistoryMessage);
			msg.setStringData1(brbh);
			msg.setStringData2(String.valueOf(jlid));
			sendToBackgroud(msg);
		}
		table2.close();
	}

	/**
	 * Handles replies to both the full and the incremental load. A timestamp in data3 becomes the
	 * new lower bound, and the local rows after it are appended.
	 */
	public void getHistoryMessageFinished(ThreadMessage response) {
		hideProgressDialog();
		ChatMessageTable table = new ChatMessageTable();
		if (!CommonUtils.isBlank(response.getStringData3())) {
			newDateTime = response.getStringData3();
		}
		List<ChatMessage> messages = table.searchMessages(brbh, jlid, newDateTime);
		if (messages == null || messages.size() == 0) {
			return;
		} else {
			listmessages.addAll(messages);
			adapter.notifyDataSetChanged();
			int scrollPosition = listmessages.size() - 1;
			// After the first result, scroll only if the user already sees the end: with 10 items
			// the last index is 9, so the first visible position must be 9 or more.
			if (updateCount == 0 || lvChat.getFirstVisiblePosition() >= scrollPosition) {
				lvChat.setSelection(listmessages.size() - 1);
			}
			updateCount++;
		}
	}

	private void getNewMessage(String datetime) {
		ThreadMessage msg = ThreadMessage.createThreadMessage("getHistoryMessageFinished", OperateCode.i_getNewMessage);
		msg.setStringData1(brbh);
		msg.setStringData2(String.valueOf(jlid));
		msg.setStringData3(datetime);
		sendToBackgroud(msg);
	}

	/**
	 * Coming back to the screen rebuilds the whole list from local storage and then fetches newer
	 * messages.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		getHistoryMessage();
	}

	/**
	 * Without mounted external storage there is nowhere to put the photo, so the camera is not
	 * started.
	 */
	final void openCamera() {
		// 如果有SD卡将图片保存到SD卡
		// 如果SD不存在或无法使用则无法启动相机
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 指定路径
			if (!PostImageAsyncTask.mars_file.exists()) {
				PostImageAsyncTask.mars_file.mkdirs();
			}
			String fileName = CommonUtils.generateUuid() + ".jpg";
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File fileout = new File(PostImageAsyncTask.mars_file + "/" + fileName);
			// The field, not the shadowing local, must hold the full path so that onActivityResult
			// for request 1 can decode the captured file.
			this.fileName = fileout.getAbsolutePath();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileout));
			// 根据上面设置的PATH启动相机
			startActivityForResult(intent, 1);

		} else {
			CommonUtils.showToast("找不到SD卡", false);
		}
	}

	final void openPhotos() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*"); // 选择图片
		startActivityForResult(intent, 2);
	}

	/**
	 * Copies the picked image to a new UUID name in the app folder; if the copy reports failure,
	 * the original path is decoded instead, and an exception skips decoding and shows a toast.
	 */
	private void copyPhotos(String imgfile) {
		try {
			String fileName = CommonUtils.generateUuid() + ".jpg";
			this.fileName = PostImageAsyncTask.mars_file.getAbsoluteFile() + "/" + fileName;
			boolean result = CommonUtils.copyFile(imgfile, this.fileName);
			if (!result) {
				this.fileName = imgfile;
			}
			// 启动线程开始加载图片
			new ImageLoadThread().start();
		} catch (Exception e) {
			CommonUtils.showToast("图片拷贝出错,请重试!", false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the camera and 2 the gallery; cancelled results are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// 启动线程开始加载图片
				new ImageLoadThread().start();
			} else if (requestCode == 2) {
				String imgfile = CommonUtils.getPathFromIntent(data);
				copyPhotos(imgfile);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The alone entry opens the main screen before finishing; false is returned for every key,
		// back included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (flag.equals("alone")) {
				startCOActivity(LX_MainActivity.class);
			}
			finish();
		}
		return false;
	}
}
