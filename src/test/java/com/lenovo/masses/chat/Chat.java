package com.lenovo.masses.chat;

import static com.lenovo.masses.Person.ZHANG_WEI;
import static com.lenovo.masses.Person.find;
import static com.lenovo.masses.Person.login;
import static com.lenovo.masses.Person.module;
import static com.lenovo.masses.Person.shows;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.ui.adapter.BaseListAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** What a person does in the chat tests besides the shared steps: open 沟通记录 logged in, find a row, send, take a picture. */
final class Chat {

	private Chat() {
	}

	/** From the app's start, logged in as 张伟 (kept the way the app keeps its login): 沟通记录 with its first tab loaded. */
	static Activity records(Host host) {
		login(host, ZHANG_WEI);
		Activity records = module(host, "沟通记录");
		// 头痛 is a self-report on the first tab. Its presence means the tab has loaded.
		host.until(() -> shows(records, "头痛"));
		return records;
	}

	/** The row of a list (in a screen or a dialog) that shows the text. */
	static View row(View root, int list, String text) {
		ListView listView = (ListView) root.findViewById(list);
		// Only rows currently laid out as children are searched; a row scrolled out of view is not
		// found.
		for (int i = 0; i < listView.getChildCount(); i++) {
			if (find(listView.getChildAt(i), text) != null) {
				return listView.getChildAt(i);
			}
		}
		// Fails the test instead of returning null, so a missing row shows up where it is asked
		// for.
		throw new AssertionError("no row shows " + text);
	}

	static View row(Activity activity, int list, String text) {
		return row(activity.getWindow().getDecorView(), list, text);
	}

	/** Opens the actions of a self-report row (its arrow). */
	static void expand(Host host, Activity records, String title) {
		row(records, R.id.lvChatRecord, title).findViewById(R.id.llIcon).performClick();
		// Waits for the action bar to be shown, since it only shows after the arrow is clicked.
		host.until(() -> row(records, R.id.lvChatRecord, title).findViewById(R.id.llaction).isShown());
	}

	/** The server's chat row whose fields have these values ("field", "value", ...), or null. */
	static JsonObject stored(Host host, String table, String... match) {
		for (JsonElement row : host.server.data("chat").getAsJsonArray(table)) {
			boolean all = true;
			// Fields come in field/value pairs. An odd count makes match[i + 1] throw, and no
			// pairs at all match the table's first row.
			for (int i = 0; i < match.length; i += 2) {
				JsonElement value = row.getAsJsonObject().get(match[i]);
				// Values are compared as strings, so "1" matches a JSON number 1.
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
			// Any message that is not a ChatMessage is cast to ChatQLMessage, so a list of another
			// type throws.
			texts.add(message instanceof ChatMessage ? ((ChatMessage) message).getText() : ((ChatQLMessage) message).getLTNR());
		}
		return texts;
	}

	/** Whether the chat holds the server's copy of a message (the local copy has a send status). */
	static boolean delivered(Activity chat, String text) {
		// Index i lines up with texts(chat), so the status and the text belong to the same
		// message.
		for (int i = 0; i < messages(chat).size(); i++) {
			Object message = messages(chat).get(i);
			String status = message instanceof ChatMessage ? ((ChatMessage) message).getStatus() : ((ChatQLMessage) message).getStatus();
			// A blank status marks the server's copy. The local copy waiting to be sent has a
			// status.
			if (CommonUtils.isBlank(status) && texts(chat).get(i).equals(text)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the chat holds only the server's copies (no local copy with a send status is left). */
	static boolean allDelivered(Activity chat) {
		for (Object message : messages(chat)) {
			String status = message instanceof ChatMessage ? ((ChatMessage) message).getStatus() : ((ChatQLMessage) message).getStatus();
			if (!CommonUtils.isBlank(status)) {
				return false;
			}
		}
		return true;
	}

	static void send(Host host, Activity chat, String text) {
		type(chat, R.id.edtChatMessage, text);
		tap(chat, "发送");
		// Returns only once the server's copy of this text has replaced the local one.
		host.until(() -> delivered(chat, text));
	}

	/** 拍照 from the picture button; the camera writes a JPEG where asked and returns. */
	static void takePicture(Host host, Activity chat) throws Exception {
		chat.findViewById(R.id.btnCamera).performClick();
		// Item 0 of the picture choice is 拍照.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent camera = shadowOf(chat).getNextStartedActivity();
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The picture is written to the path the chat asked for: a 64x48 JPEG at quality 90.
		try (FileOutputStream file = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		// No data is returned, because the picture already lies at the requested URI.
		shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
		host.until(() -> chat.findViewById(R.id.ivPhoto).isShown());
	}
}
