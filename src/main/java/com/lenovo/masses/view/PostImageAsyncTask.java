/*
 * Uploads one chat image (or an empty body) to the server off the UI thread, then records the send
 * result locally. setUploadImage builds request headers from the ThreadMessage's string slots,
 * choosing header names by which constructor was used. postUploadImage sends those headers and
 * streams the file at slot 5 as the raw POST body. onPostExecute parses the reply, marks the
 * message "sended" or "sendFail", puts a code in threadMessage's double data and hands the message
 * to SQLAsyncTask; a ChatQLMessage success also updates ChatFriendsTable. Each instance carries
 * one message and drops all three references after posting, so it serves a single send.
 */
package com.lenovo.masses.view;

import android.os.AsyncTask;
import android.os.Environment;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.ThreadMessage;

import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.SQLAsyncTask;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.MGExtendUtil;
import com.lenovo.masses.utils.UrlUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.ParseException;

public class PostImageAsyncTask extends AsyncTask<String, Integer, String> {
	private static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
	public static File mars_file = new File(externalStoragePath + "/WZHospital");
	private ThreadMessage threadMessage;
	private ChatMessage chatMessage;
	private ChatQLMessage chatQLMessage;

	/**
	 * ChatMessage route: slots 3 and 4 go out as YSYHID and JLID, and the result is written back
	 * onto the ChatMessage.
	 */
	public PostImageAsyncTask(ThreadMessage threadMessage, ChatMessage chatMessage) {
		this.threadMessage = threadMessage;
		this.chatMessage = chatMessage;
	}

	/**
	 * ChatQLMessage route: slots 3 and 4 go out as HYHID and TYPE; chatMessage stays null, which
	 * is what every later branch tests.
	 */
	public PostImageAsyncTask(ThreadMessage threadMessage, ChatQLMessage chatQLMessage) {
		this.threadMessage = threadMessage;
		this.chatQLMessage = chatQLMessage;
	}

	@Override
	protected String doInBackground(String... params) {
		// The varargs params are ignored; all input comes from threadMessage. The result is null
		// only if setUploadImage itself throws, otherwise a possibly empty string.
		String resultString = null;
		try {
			resultString = setUploadImage();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	public String setUploadImage() {
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put("key", MGExtendUtil.decode("dkdrojd^Zez^pjzlc0U"));
		headerParams.put("BRBH", threadMessage.getStringData1());
		headerParams.put("NR", threadMessage.getStringData2());
		// Only a null check on chatMessage tells the two routes apart, so exactly one of the
		// message fields must be set.
		if (chatMessage != null) {
			headerParams.put("YSYHID", threadMessage.getStringData3());
			headerParams.put("JLID", threadMessage.getStringData4());
		} else {
			headerParams.put("HYHID", threadMessage.getStringData3());
			headerParams.put("TYPE", threadMessage.getStringData4());
		}

		String resultString = "";
		try {
			// Slot 5 is the local image path; a blank path sends a request with no body.
			resultString = postUploadImage(headerParams, threadMessage.getStringData5());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	private HttpURLConnection createConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}

	private String postUploadImage(Map<String, String> params, String imagePath) {
		try {
			// The endpoint is the server base URL followed by the i_setMessage string resource.
			URL url = new URL(UrlUtil.getServerUrl() + BaseApp.AppContext.getString(R.string.i_setMessage));
			HttpURLConnection conn = createConnection(url);

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");

			// Every field travels as a URL-encoded HTTP header, since the body holds only raw
			// image bytes; for example "a b" is sent as "a+b". A null slot value makes
			// URLEncoder.encode throw, which ends in an empty result.
			for (String key : params.keySet()) {
				conn.setRequestProperty(key, URLEncoder.encode(params.get(key), "UTF-8"));
			}
			// Headers must all be set before getOutputStream, because the connection is opened
			// then. The file is copied as-is in 8 KB chunks, with no multipart framing.
			if (!CommonUtils.isBlank(imagePath)) {
				OutputStream os = conn.getOutputStream();
				DataOutputStream dos = new DataOutputStream(os);
				File file = new File(imagePath);
				FileInputStream fis = new FileInputStream(file);
				byte[] buffer = new byte[8192];
				int count = 0;
				while ((count = fis.read(buffer)) != -1) {
					dos.write(buffer, 0, count);
				}
				fis.close();
				dos.flush();
			} else {
				conn.setRequestProperty("Content-Length", "0");
			}

			// Only HTTP 200 yields text; any other status or any exception returns "", which
			// onPostExecute treats as a failed send.
			if (conn.getResponseCode() == HttpStatus.SC_OK) {
				return setInputStreamToString(conn.getInputStream());
			}

		} catch (ParseException e) {
			e.getMessage();
		} catch (Exception e) {
			e.getMessage();
		}
		return "";
	}

	/**
	 * Collects all bytes first and decodes once as UTF-8, so a multi-byte character split across
	 * two 1024-byte reads is still decoded correctly.
	 */
	private String setInputStreamToString(InputStream inputStream) {
		String resultString = "";
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int len;
		byte[] tmpBuf = new byte[1024];
		try {
			while ((len = inputStream.read(tmpBuf)) > 0) {
				byteArrayOutputStream.write(tmpBuf, 0, len);
			}
			resultString = new String(byteArrayOutputStream.toString("utf-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultString;
	}

	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		ReturnResult r = null;
		try {
			// A blank result leaves r null, which later selects "sendFail" with code -1.
			if (!CommonUtils.isBlank(result)) {
				r = ResponseParser.parseReturnResult(result);
				if (r != null && r.getHasError().equals("0")) {
					if (r.getData().getRET_CODE().equals("0")) {
						// Only the ChatQLMessage route updates the friends table, keyed by slots 1
						// and 3, storing RET_INFO with an LTDX flag: "0" stays "0" and any other
						// value becomes "1".
						if (chatMessage == null) {

							String LTDX = "0";
							if (chatQLMessage.getLTDX().equals("0")) {
								LTDX = "0";
							} else {
								LTDX = "1";
							}
							ChatFriendsTable chatFriendsTable = new ChatFriendsTable();
							chatFriendsTable.updateField(threadMessage.getStringData1(), threadMessage.getStringData3(), LTDX, r.getData()
									.getRET_INFO());
							chatFriendsTable.close();
						}
					}
				}
			}

			if (chatMessage != null) {
				if (r != null && r.getHasError().equals("0") && r.getData().getRET_CODE().equals("0")) {
					chatMessage.setStatus("sended");
					chatMessage.setHFSJ(r.getData().getRET_INFO());
					// doubleData is 0 on success. On failure it carries RET_CODE parsed as a
					// number, or -1 when no reply could be read.
					threadMessage.setDoubleData(0.00);
				} else {
					chatMessage.setStatus("sendFail");
					// A RET_CODE that is not numeric throws here, so the outer catch skips the
					// database write and the reference clearing.
					threadMessage.setDoubleData(r != null ? Double.valueOf(r.getData().getRET_CODE()) : -1);
				}

				List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
				chatMessages.add(chatMessage);
				// The single message goes in the first list slot of SQLAsyncTask, and
				// threadMessage carries the result code along with it.
				new SQLAsyncTask(chatMessages, null, null, null, threadMessage).execute();
			} else {
				if (r != null && r.getHasError().equals("0") && r.getData().getRET_CODE().equals("0")) {
					chatQLMessage.setStatus("sended");
					chatQLMessage.setFYSJ(r.getData().getRET_INFO());
					threadMessage.setDoubleData(0.00);
				} else {
					chatQLMessage.setStatus("sendFail");
					threadMessage.setDoubleData(r != null ? Double.valueOf(r.getData().getRET_CODE()) : -1);
				}

				// Stamps the current patient's BRBH on the message before it is saved.
				chatQLMessage.setCurrentBRBH(HospitalDataStore.getPatient().getBRBH());
				List<ChatQLMessage> chatQLMessages = new ArrayList<ChatQLMessage>();
				chatQLMessages.add(chatQLMessage);
				new SQLAsyncTask(null, null, null, chatQLMessages, threadMessage).execute();
			}
			// Dropping the references means the finished task no longer holds the message objects.
			threadMessage = null;
			chatMessage = null;
			chatQLMessage = null;
		} catch (Exception e) {
		}

	}

}
