/*
 * Binds group-application items to rows that show name, sex, application time and an invitation
 * sentence, with agree and reject buttons. A row is inflated once, and its child views are cached
 * in a holder stored as the view tag, so recycled rows skip the lookups. Each bind gives both
 * buttons new listeners that hold this adapter and the row position, and those listeners read the
 * item back through getItemAt when tapped.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.GroupApply;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class GroupApplyAdapter extends BaseListAdapter<GroupApply>
{

	public GroupApplyAdapter(List<GroupApply> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GroupApplyViewHolder viewHolder;
		// A null convertView means no recycled row is available, so a new one is inflated.
		// Otherwise the holder stored in the tag is reused.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_groupapply_row);
			viewHolder = new GroupApplyViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.tvName);
			viewHolder.dateView = (TextView)convertView.findViewById(R.id.tvDate);
			viewHolder.contentView = (TextView)convertView.findViewById(R.id.tvContent);
			viewHolder.sexView = (TextView)convertView.findViewById(R.id.tvSex);
			viewHolder.agreeButton = (Button)convertView.findViewById(R.id.btnAgree);
			viewHolder.rejectButton = (Button)convertView.findViewById(R.id.btnReject);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (GroupApplyViewHolder)convertView.getTag();
		}
		GroupApply groupApply = getItemAt(position);
		String xm = groupApply.getXM();
		if(!CommonUtils.isBlank(xm)){
			viewHolder.nameView.setText(xm);
		}
		String xb = groupApply.getXB();
		if(!CommonUtils.isBlank(xb)){
			viewHolder.sexView.setText(xb);
		}
		String sqsj = groupApply.getSQSJ();
		if(!CommonUtils.isBlank(sqsj)){
			viewHolder.dateView.setText(sqsj);
		}
		String hyhmc = groupApply.getHYHMC();
		if(!CommonUtils.isBlank(hyhmc)){
			// The group name goes inside square brackets within a fixed invitation sentence.
			viewHolder.contentView.setText("邀请您加入["+hyhmc+"]的患友会?");
		}
		
		// Listeners are replaced on every bind, so a recycled row's buttons act on the position it
		// now shows, not the one it showed before.
		viewHolder.agreeButton.setOnClickListener(new AgreeClickListener(this,position));
		viewHolder.rejectButton.setOnClickListener(new RejectClickListener(this,position));
		
		return convertView;
	}

	private final class GroupApplyViewHolder
	{
		TextView nameView;
		TextView dateView;
		TextView contentView;
		TextView sexView;
		Button agreeButton;
		Button rejectButton;
	}
}
