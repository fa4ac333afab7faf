/*
 * Binds ChatJKZS records to rows that can expand an action area with edit, delete and consult
 * buttons, where at most one row is expanded at a time. The expandedPosition field holds the open
 * row. ExpandToggleListener changes that field and calls notifyDataSetChanged, which makes getView
 * re-run for the visible rows. On each bind, getView compares the position with expandedPosition
 * and shows or hides the action area, rotating the arrow only when the visibility actually
 * changes. Edit and delete are hidden when the record's ZTBZ is "1" or it is more than three days
 * old. Each action's listener is rebuilt on every bind with the current position.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatJKZS;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * ChatJKZS 列表的适配器，每项可展开操作区（编辑、删除、会诊）
 */
public final class ChatJkzsExpandAdapter extends BaseListAdapter<ChatJKZS> {

	public ChatJkzsExpandAdapter(List<ChatJKZS> chatJkzslList) {
		super(chatJkzslList);
	}
    
	/**
	 * Package-private so the companion listeners in this package can use the same holder shape. It
	 * caches the views found once per inflated row.
	 */
	final class ViewHolder{
		TextView titleView;
		TextView dateView;
		TextView contentView;
		ImageView arrowView;
		LinearLayout iconLayout;
		LinearLayout actionLayout;
		LinearLayout editLayout;
		LinearLayout deleteLayout;
		LinearLayout consultLayout;
	}
	
	/**
	 * -1 means no row is open. Any other value is the position whose action area is shown. Every
	 * row compares against this field, so setting it to a new position collapses the one that was
	 * open before.
	 */
	int expandedPosition = -1;            //记录已经被展开的项
	
	/**
	 * Kept as a field and reassigned on every getView call. It only points at the holder of the
	 * row currently being bound.
	 */
	ViewHolder holder = null;
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if (view == null) {
			view = CommonUtils.inflateView(R.layout.lx_chat_jkzs_row);
			holder = new ViewHolder();
			holder.titleView = (TextView) view.findViewById(R.id.tvTitle);
			holder.dateView = (TextView) view.findViewById(R.id.tvDate);
			holder.contentView = (TextView) view.findViewById(R.id.tvContent);
			holder.arrowView = (ImageView) view.findViewById(R.id.ivArrow);
			holder.iconLayout = (LinearLayout) view.findViewById(R.id.llIcon);
			holder.actionLayout = (LinearLayout) view.findViewById(R.id.llaction);
			holder.editLayout = (LinearLayout) view.findViewById(R.id.llEdit);
			holder.deleteLayout = (LinearLayout) view.findViewById(R.id.llDelete);
			holder.consultLayout = (LinearLayout) view.findViewById(R.id.llConsult);
			view.setTag(holder);
		}else{  
			holder = (ViewHolder)view.getTag();
		}
		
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
		
		// The three-day cutoff is derived from the record time string. Edit and delete stay
		// available only while isDateTimeAfter does not report the current time as later than that
		// cutoff.
		String aftertime = CommonUtils.addThreeDays(date);
		
		// INVISIBLE rather than GONE keeps the consult button in the same place whether or not
		// edit and delete are shown. EditJkzsListener also reads this visibility when deciding its
		// SFEDIT flag.
		if(chatJkzs.getZTBZ().equals("1") || CommonUtils.isDateTimeAfter(CommonUtils.getCurrentTime(), aftertime)){
			holder.editLayout.setVisibility(View.INVISIBLE);
			holder.deleteLayout.setVisibility(View.INVISIBLE);
		}else{
			holder.editLayout.setVisibility(View.VISIBLE);
			holder.deleteLayout.setVisibility(View.VISIBLE);
		}
		
		if (expandedPosition == position){						//当position等于展开的列时
			// The check against the current visibility makes the arrow rotate only on a real
			// change from hidden to shown. Rebinding an already expanded row, for example after
			// notifyDataSetChanged, does not replay the animation.
			if(holder.actionLayout.getVisibility() == View.GONE){		//当当前操作区为隐藏的时候
				holder.actionLayout.setVisibility(View.VISIBLE);	      	//显示操作区
				// Flips the arrow to -180° around its centre (pivot 0.5/0.5)
				// over 500 ms. setFillAfter keeps the arrow at its final angle.
				RotateAnimation rotate = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(500);
				rotate.setFillAfter(true);
				holder.arrowView.startAnimation(rotate);
			}
		}else{													//当position与展开的列不同时
			if(holder.actionLayout.getVisibility() == View.VISIBLE){   	//当当前操作区为显示的时候
				holder.actionLayout.setVisibility(View.GONE);	        //隐藏操作区
				// The reverse rotation, from -180° back to 0°, is played only when a row that was
				// showing its actions collapses.
				RotateAnimation rotate = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(500);
				rotate.setFillAfter(true);
				holder.arrowView.startAnimation(rotate);
			}
		}
        
		// Tapping the icon area toggles expansion through expandedPosition. The edit, delete and
		// consult buttons each get a listener bound to this position.
		holder.iconLayout.setOnClickListener(new ExpandToggleListener(this,position));
		
		holder.editLayout.setOnClickListener(new EditJkzsListener(this,position));
		
		holder.deleteLayout.setOnClickListener(new DeleteJkzsListener(this,position));
		
		holder.consultLayout.setOnClickListener(new DepartmentListListener(this,position));
		
		return view;
	}
}
