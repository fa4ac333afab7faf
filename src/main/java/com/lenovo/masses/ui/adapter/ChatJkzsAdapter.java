/*
 * Binds ChatJKZS records to read-only rows showing title, record time and content, with a fixed
 * note icon. It uses the same row layout as the expandable variant, but hides the arrow and the
 * action area on every bind, so no editing, deleting or consulting is offered here. The view
 * holder is local to each call and is stored in the row's tag for reuse.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatJKZS;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * ChatJKZS 列表的适配器（不显示操作区）
 */
public final class ChatJkzsAdapter extends BaseListAdapter<ChatJKZS> {

	public ChatJkzsAdapter(List<ChatJKZS> chatJkzslList) {
		super(chatJkzslList);
	}
	
	private final class ViewHolder{
		TextView titleView;
		TextView dateView;
		TextView contentView;
		ImageView arrowView;
		ImageView headView;
		LinearLayout actionLayout;
	}
    
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if (view == null) {
			view = CommonUtils.inflateView(R.layout.lx_chat_jkzs_row);
			holder = new ViewHolder();
			holder.titleView = (TextView) view.findViewById(R.id.tvTitle);
			holder.dateView = (TextView) view.findViewById(R.id.tvDate);
			holder.contentView = (TextView) view.findViewById(R.id.tvContent);
			holder.arrowView = (ImageView) view.findViewById(R.id.ivArrow);
			holder.headView = (ImageView) view.findViewById(R.id.ivHead);
			holder.actionLayout = (LinearLayout) view.findViewById(R.id.llaction);
			view.setTag(holder);
		}else{  
			holder = (ViewHolder)view.getTag();
		}
		
		// Each text setter runs only when its field is non-blank. A blank field leaves whatever
		// text the view already holds.
		ChatJKZS chatJkzs = getItemAt(position);
		
		String title = chatJkzs.getZT();
		if(!CommonUtils.isBlank(title)){
			holder.titleView.setText(title);
		}
		
		String date = chatJkzs.getJLSJ();
		if(!CommonUtils.isBlank(date)){
			holder.dateView.setText(date);
		}
		
		String content = chatJkzs.getNR();
		if(!CommonUtils.isBlank(content)){
			holder.contentView.setText(content);
		}
		
		// The arrow and action area are hidden on every bind, so rows never expand
		// in this list.
		holder.arrowView.setVisibility(View.GONE);
		// The head icon is always the same drawable, whatever the record contains.
		holder.headView.setImageResource(R.drawable.i_patient_hzxx_note);
		holder.actionLayout.setVisibility(View.GONE);
		
		return view;
	}

}
