/*
 * Renders patient-group rows that hold two layouts in one view. When SFSL is 1, the private-chat
 * layout shows the doctor, source group, content and time. Otherwise the normal layout shows name,
 * group name, content, a frozen label or time, a notification icon and a reply marker. Both
 * layouts are inflated together and switched by visibility, and only the normal layout wires its
 * icon to NotificationToggleListener.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class PatientFriendsAdapter extends
		BaseListAdapter<PatientFriends> {

	public PatientFriendsAdapter(List<PatientFriends> mComments) {
		super(mComments);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The holder is local here, so each call binds only its own row.
		PatientFriendsViewHolder holder = null;

		// A row is inflated and its views cached in the tag only when no recycled view is given.
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_chat_hyh_row);
			holder = new PatientFriendsViewHolder();
			holder.normalLayout = (LinearLayout) convertView
					.findViewById(R.id.llQL);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvDoctorName);
			holder.hyhNameView = (TextView) convertView
					.findViewById(R.id.tvYHYName);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tvDatetime);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tvChatContent);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.tvIsReply);
			holder.notifyIcon = (ImageView) convertView
					.findViewById(R.id.ivNotifications);

			holder.slLayout = (LinearLayout) convertView
					.findViewById(R.id.llSL);
			holder.doctorNameSLView = (TextView) convertView
					.findViewById(R.id.tvDoctorNameSL);
			holder.replySLView = (TextView) convertView
					.findViewById(R.id.tvIsReplySL);
			holder.fromSLView = (TextView) convertView
					.findViewById(R.id.tvFromSL);
			holder.contentSLView = (TextView) convertView
					.findViewById(R.id.tvContentSL);
			holder.dateSLView = (TextView) convertView
					.findViewById(R.id.tvDateSL);
			convertView.setTag(holder);
		} else {
			holder = (PatientFriendsViewHolder) convertView.getTag();
		}

		final PatientFriends pfc = getItemAt(position);
		int sfsl = pfc.getSFSL();
		// Every row carries both layouts, so each bind must set both visibilities; a recycled row
		// could otherwise show the other layout with an earlier item's content.
		if (sfsl == 1) {
			holder.normalLayout.setVisibility(View.GONE);
			holder.slLayout.setVisibility(View.VISIBLE);
			String xm = pfc.getXM();
			if (!CommonUtils.isBlank(xm)) {
				holder.doctorNameSLView.setText("与" + xm + "医生的私聊");
			}
			String sl = pfc.getHYHMC();
			if (!CommonUtils.isBlank(sl)) {
				holder.fromSLView.setText("来自:" + sl);
			}
			String content = pfc.getLTNR();
			if (!CommonUtils.isBlank(content)) {
				holder.contentSLView.setText(content);
			}
			String date = pfc.getFYSJ();
			if (!CommonUtils.isBlank(date)) {
				// Characters 5 to 15 are shown, MM-dd HH:mm for a yyyy-MM-dd HH:mm:ss value; a
				// string shorter than 16 characters throws.
				holder.dateSLView.setText(date.subSequence(5, 16));
			}
			// Status 1 shows the reply marker, and any other value hides it.
			if (pfc.getStatus() == 1) {
				holder.replySLView.setVisibility(View.VISIBLE);
			} else {
				holder.replySLView.setVisibility(View.GONE);
			}
		} else {
			holder.slLayout.setVisibility(View.GONE);
			holder.normalLayout.setVisibility(View.VISIBLE);
			String xm = pfc.getXM();
			if (!CommonUtils.isBlank(xm)) {
				holder.nameView.setText(xm);
			}
			String hyhmc = pfc.getHYHMC();
			if (!CommonUtils.isBlank(hyhmc)) {
				holder.hyhNameView.setText(hyhmc);
			}
			String content = pfc.getLTNR();
			if (!CommonUtils.isBlank(content)) {
				holder.contentView.setText(content);
			}
			String gbsj = pfc.getGBSJ();
			// Any non-blank GBSJ marks the group frozen in red, whatever time it holds; otherwise
			// FYSJ is shown in grey.
			if (!CommonUtils.isBlank(gbsj)) {
				holder.dateView.setText("已冻结");
				holder.dateView.setTextColor(CommonUtils.getColor2(R.color.red));
			} else {
				String date = pfc.getFYSJ();
				if (!CommonUtils.isBlank(date)) {
					holder.dateView.setText(date.subSequence(5, 16));
					// The grey is set again here because a recycled row may still carry the red
					// frozen colour.
					holder.dateView.setTextColor(CommonUtils
							.getColor2(R.color.huise));
				}
			}

			// PBAPP "1" shows the notifications-off icon and any other value the on icon; a null
			// PBAPP throws.
			if (pfc.getPBAPP().equals("1")) {
				holder.notifyIcon
						.setImageResource(R.drawable.ic_social_notifications_off);
			} else {
				holder.notifyIcon
						.setImageResource(R.drawable.ic_social_notifications_on);
			}
			if (pfc.getStatus() == 1) {
				holder.replyView.setVisibility(View.VISIBLE);
			} else {
				holder.replyView.setVisibility(View.GONE);
			}
			// A new listener is attached on every bind so the icon always toggles the item at the
			// row's current position.
			holder.notifyIcon.setOnClickListener(new NotificationToggleListener(this, position));

		}

		return convertView;
	}

	/**
	 * Views of both layouts; the SL-suffixed views belong to the private-chat layout.
	 */
	private final class PatientFriendsViewHolder {
		LinearLayout normalLayout;
		LinearLayout slLayout;
		TextView nameView;
		TextView hyhNameView;
		TextView dateView;
		TextView contentView;
		TextView replyView;
		ImageView notifyIcon;

		TextView replySLView;
		TextView doctorNameSLView;
		TextView fromSLView;
		TextView contentSLView;
		TextView dateSLView;

	}

}
