/*
 * Renders each ChatRecord into a recycled row: views are found once and cached in a holder tag,
 * then the avatar, doctor name, department, theme, content, reply marker and a status line are
 * filled. The status line shows a red closed label once the record's GBZXSJ time has passed, and
 * otherwise shows the last-reply time from ZHHFSJ in grey.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatRecord;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class ChatRecordAdapter extends BaseListAdapter<ChatRecord> {
	/**
	 * The holder is a field so showReplyTime, called from getView, writes into the row being
	 * bound; it is only meaningful during a getView call.
	 */
	ChatRecordViewHolder holder = null;

	public ChatRecordAdapter(List<ChatRecord> mComments) {
		super(mComments);
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		// Rows are recycled: a view is inflated and its holder stored as the tag only when
		// convertView is null; otherwise that tag is reused.
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.chat_history_list_row);
			holder = new ChatRecordViewHolder();
			holder.imageView = (AsynImageView) convertView.findViewById(R.id.imgHead);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvDoctorName);
			holder.departmentView = (TextView) convertView.findViewById(R.id.tvDepartmentName);
			holder.dateView = (TextView) convertView.findViewById(R.id.tvDatetime);
			holder.themeView = (TextView) convertView.findViewById(R.id.tvChatTheme);
			holder.contentView = (TextView) convertView.findViewById(R.id.tvChatContent);
			holder.replyView = (TextView) convertView.findViewById(R.id.tvIsReply);

			convertView.setTag(holder);
		} else {
			holder = (ChatRecordViewHolder) convertView.getTag();
		}

		ChatRecord crc = getItemAt(pos);
		String end = crc.getGBZXSJ();
		if (!CommonUtils.isBlank(end)) {
			// The record counts as closed when the current time is after GBZXSJ; a blank GBZXSJ
			// always falls through to the reply time.
			String enable = CommonUtils.isDateTimeAfter(CommonUtils.getCurrentTime(), end) ? "y" : "n";
			if (enable.equals("y")) {
				holder.dateView.setText("已关闭");
				// The colour is set on both branches, because showReplyTime resets it to grey so a
				// recycled red row does not carry over.
				holder.dateView.setTextColor(CommonUtils.getColor2(R.color.red));
			} else {
				showReplyTime(crc);
			}
		} else {
			showReplyTime(crc);
		}

		String url = crc.getURL();
		if (!CommonUtils.isBlank(url)) {
			holder.imageView.setImageUrl(url);
		} else {
			// Each field is written on both branches so a recycled row never keeps the previous
			// record's value.
			holder.imageView.setImageUrl("");
		}
		String name = crc.getYSXM();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		} else {
			holder.nameView.setText("");
		}
		String dep = crc.getKSMC();
		if (!CommonUtils.isBlank(dep)) {
			holder.departmentView.setText(dep);
		} else {
			holder.departmentView.setText("");
		}
		String theme = crc.getBT();
		if (!CommonUtils.isBlank(theme)) {
			holder.themeView.setText("主题:" + theme);
		} else {
			holder.themeView.setText("");
		}
		String content = crc.getNR();
		if (!CommonUtils.isBlank(content)) {
			holder.contentView.setText(content);
		} else {
			holder.contentView.setText("");
		}
		int iswd = crc.getSFWD();
		// SFWD 1 gets the circular background as the reply marker; any other value clears both its
		// text and background.
		if (iswd == 1) {
			holder.replyView.setBackgroundResource(R.drawable.circle_backgroud);
		} else {
			holder.replyView.setText("");
			holder.replyView.setBackgroundDrawable(null);
		}

		return convertView;
	}

	/*
	 * 用ZHHFSJ字段的值作为最后回复时间显示
	 */
	private void showReplyTime(ChatRecord crc) {
		holder.dateView.setTextColor(CommonUtils.getColor2(R.color.huise));
		String datetime = crc.getZHHFSJ();
		if (!CommonUtils.isBlank(datetime)) {
			// Characters 5 to 15 are taken; for a yyyy-MM-dd HH:mm:ss value that is MM-dd HH:mm,
			// and a string shorter than 16 characters throws.
			holder.dateView.setText(datetime.subSequence(5, 16));
		} else {
			holder.dateView.setText("");
		}
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	private final class ChatRecordViewHolder {
		AsynImageView imageView;
		TextView nameView;
		TextView departmentView;
		TextView dateView;
		TextView themeView;
		TextView contentView;
		TextView replyView;
	}

}
