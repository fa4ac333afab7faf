/*
 * Feeds ChatMessage items into ChatView rows. Every position uses the chat_list_me_row layout, and
 * each row's ChatView is cached in a tagged holder. That ChatView renders the message itself
 * through bindMessage.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.ChatView;

import java.util.List;

public final class ChatMessageAdapter extends BaseListAdapter<ChatMessage> {

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            数据项
	 */
	public ChatMessageAdapter(List<ChatMessage> items) {
		super(items);
	}

	/*
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatMessageViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils.inflateView(R.layout.chat_list_me_row);
			holder = new ChatMessageViewHolder();
			// 聊天View
			holder.chatView = (ChatView) convertView.findViewById(R.id.cvContent);
			convertView.setTag(holder);
		} else {
			holder = (ChatMessageViewHolder) convertView.getTag();
		}
		// 绑定数据
		ChatMessage item = (ChatMessage) getItemAt(position);
		// All per-message display is left to ChatView.bindMessage; the adapter passes the whole
		// item and sets no text itself.
		holder.chatView.bindMessage(item);

		return convertView;
	}

	/*
	 * 聊天消息ViewHolder
	 */
	private final class ChatMessageViewHolder {

		// 聊天内容
		ChatView chatView;

	}

}
