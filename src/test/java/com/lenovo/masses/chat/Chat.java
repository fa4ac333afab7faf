package com.lenovo.masses.chat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.ui.adapter.BaseListAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person does in the chat tests: log in, open 沟通记录, tap, type, answer a prompt, take a picture. */
final class Chat {

	static final String ZHANG_WEI = "00010000000001";

	private Chat() {
	}

	/** From the app's start, logged in as 张伟 (kept the way the app keeps its login): 沟通记录 with its first tab loaded. */
	static Activity records(Host host) {
		for (JsonElement row : host.server.data("patients").getAsJsonArray("patients")) {
			if (row.getAsJsonObject().get("BRBH").getAsString().equals(ZHANG_WEI)) {
				CommonUtils.putPref("Patient", new Gson().toJson(new Gson().fromJson(row, Patient.class)));
				HospitalDataStore.setPatient(null);
			}
		}
		tap(host.launch(), "沟通记录");
		Activity records = host.follow();
		host.until(() -> shows(records, "头痛"));
		return records;
	}

	static boolean shows(Activity activity, String text) {
		return Host.screen(activity).contains(text);
	}

	static void tap(Activity activity, String text) {
		tap(activity.getWindow().getDecorView(), text);
	}

	/** Taps the shown text: the nearest view that listens, else the row of its list. */
	static void tap(View root, String text) {
		View view = find(root, text);
		assertNotNull("not shown: " + text, view);
		for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
			if (view.hasOnClickListeners()) {
				view.performClick();
				return;
			}
			if (view.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				int position = list.getPositionForView(view);
				list.performItemClick(view, position, list.getItemIdAtPosition(position));
				return;
			}
		}
	}

	static TextView find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The row of a list (in a screen or a dialog) that shows the text. */
	static View row(View root, int list, String text) {
		ListView listView = (ListView) root.findViewById(list);
		for (int i = 0; i < listView.getChildCount(); i++) {
			if (find(listView.getChildAt(i), text) != null) {
				return listView.getChildAt(i);
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	static View row(Activity activity, int list, String text) {
		return row(activity.getWindow().getDecorView(), list, text);
	}

	/** Opens the actions of a self-report row (its arrow). */
	static void expand(Host host, Activity records, String title) {
		row(records, R.id.lvChatRecord, title).findViewById(R.id.llIcon).performClick();
		host.until(() -> row(records, R.id.lvChatRecord, title).findViewById(R.id.llaction).isShown());
	}

	static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	static void confirm(Host host) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.idle();
	}

	/** Does the action and returns the text of the toast it leads to. */
	static String toastOf(Host host, Runnable action) {
		int before = ShadowToast.shownToastCount();
		action.run();
		host.until(() -> ShadowToast.shownToastCount() > before);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The server's chat row whose fields have these values ("field", "value", ...), or null. */
	static JsonObject stored(Host host, String table, String... match) {
		for (JsonElement row : host.server.data("chat").getAsJsonArray(table)) {
			boolean all = true;
			for (int i = 0; i < match.length; i += 2) {
				JsonElement value = row.getAsJsonObject().get(match[i]);
				all &= value != null && value.getAsString().equals(match[i + 1]);
			}
			if (all) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	/** The messages a chat screen (consultation or group) holds. */
	static List<?> messages(Activity chat) {
		return ((BaseListAdapter<?>) ((ListView) chat.findViewById(R.id.chat_list)).getAdapter()).getItems();
	}

	static List<String> texts(Activity chat) {
		List<String> texts = new ArrayList<>();
		for (Object message : messages(chat)) {
			texts.add(message instanceof ChatMessage ? ((ChatMessage) message).getText() : ((ChatQLMessage) message).getLTNR());
		}
		return texts;
	}

	/** Whether the chat holds the server's copy of a message (the local copy has a send status). */
	static boolean delivered(Activity chat, String text) {
		for (int i = 0; i < messages(chat).size(); i++) {
			Object message = messages(chat).get(i);
			String status = message instanceof ChatMessage ? ((ChatMessage) message).getStatus() : ((ChatQLMessage) message).getStatus();
			if (CommonUtils.isBlank(status) && texts(chat).get(i).equals(text)) {
				return true;
			}
		}
		return false;
	}

	static void send(Host host, Activity chat, String text) {
		type(chat, R.id.edtChatMessage, text);
		tap(chat, "发送");
		host.until(() -> delivered(chat, text));
	}

	/** 拍照 from the picture button; the camera writes a JPEG where asked and returns. */
	static void takePicture(Host host, Activity chat) throws Exception {
		chat.findViewById(R.id.btnCamera).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent camera = shadowOf(chat).getNextStartedActivity();
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream file = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
		host.until(() -> chat.findViewById(R.id.ivPhoto).isShown());
	}
}
