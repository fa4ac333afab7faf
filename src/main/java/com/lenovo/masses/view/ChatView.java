package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.BitmapCache;
import com.lenovo.masses.utils.CommonUtils;

/**
 * One consultation message (cvContent of chat_list_me_row). A doctor's message (QZTC 1) is shown
 * on the left from chat_other_row, the patient's own (QZTC 0, or -1 for a local copy) on the right
 * from chat_view. Both layouts hold chatlist_image (head), chatlist_name, chatContent (the bubble),
 * chatlist_text, ivMessageImg (AsynImageView) and chat_msg_loading (send status).
 */
public class ChatView extends LinearLayout {

	// Layout inflated now, so a recycled row inflates again only when the side changes
	private int layoutId;

	/**
	 * Nothing is inflated here. The first bindMessage inflates, because no layout id is 0.
	 */
	public ChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindMessage(ChatMessage message) {
		boolean doctor = message.getQZTC() == 1;
		int layout = doctor ? R.layout.chat_other_row : R.layout.chat_view;
		// Switching sides drops the old children, so the findViewById calls below only see the new
		// layout's views.
		if (layout != layoutId) {
			removeAllViews();
			LayoutInflater.from(getContext()).inflate(layout, this);
			layoutId = layout;
		}
		((ImageView) findViewById(R.id.chatlist_image)).setImageResource(doctor ? R.drawable.i_chat_doctor : R.drawable.i_chat_masses);
		((TextView) findViewById(R.id.chatlist_name)).setText(message.getXM());
		TextView textView = (TextView) findViewById(R.id.chatlist_text);
		textView.setText(message.getText());
		textView.setVisibility(CommonUtils.isBlank(message.getText()) ? GONE : VISIBLE);

		// A picture is an http URL from the server or, for a local copy, a file path.
		AsynImageView imageView = (AsynImageView) findViewById(R.id.ivMessageImg);
		// Any path containing "http" anywhere takes the URL branch. Everything else is read as a
		// local file.
		String path = message.getURL();
		if (CommonUtils.isBlank(path)) {
			// Clears the picture a recycled row may still show before hiding the view.
			imageView.setLocalBitmap(null);
			imageView.setVisibility(GONE);
		} else if (path.indexOf("http") >= 0) {
			imageView.setImageUrl(path);
			imageView.setOnClickListener(new UrlClickListener(this, path));
			imageView.setVisibility(VISIBLE);
		} else {
			imageView.setLocalBitmap(BitmapCache.loadBitmap(path));
			imageView.setOnClickListener(new ImageClickListener(this, path));
			imageView.setVisibility(VISIBLE);
		}

		ImageView loadingView = (ImageView) findViewById(R.id.chat_msg_loading);
		// Stops a spinner left over from the row this view showed before.
		loadingView.clearAnimation();
		// Status values other than SENDING and SENDFAIL hide the indicator.
		if (ChatMessage.SENDING.equals(message.getStatus())) {
			loadingView.setImageResource(R.drawable.i_loading);
			loadingView.setVisibility(VISIBLE);
			loadingView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading));
		} else if (ChatMessage.SENDFAIL.equals(message.getStatus())) {
			loadingView.setImageResource(R.drawable.i_chat_error);
			loadingView.setVisibility(VISIBLE);
		} else {
			loadingView.setVisibility(GONE);
		}
	}
}
