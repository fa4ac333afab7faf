/*
 * Binds a list of ChatDoctor items to doctor rows showing an avatar, name, introduction text, job
 * title and department. It also attaches a ChatDoctorClickListener to each row, which opens a chat
 * with that doctor. The adapter holds the theme title and content it was built with, and the
 * listener reads them when a row is tapped. A recycled row gets its view references back from its
 * tag, and every field is cleared before the new item is written, so values from a previously
 * shown item do not carry over.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatDoctor;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.ui.LX_ChatDoctorListActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class ChatDoctorAdapter extends BaseListAdapter<ChatDoctor> {

	public ChatDoctorAdapter(List<ChatDoctor> chatDoctorlist,String themetitle,String themecontent) {
		super(chatDoctorlist);
		this.themeTitle=themetitle;
		this.themeContent=themecontent;
	}

	/**
	 * The theme title and content are not displayed by this adapter. ChatDoctorClickListener
	 * passes them on as THEME_BT and THEME_NR.
	 */
	String themeTitle = "";

	String themeContent = "";
	
	ViewHolder holder = null;
	private final class ViewHolder{
		AsynImageView headImageView;
		TextView titleView;
		TextView contentView;
		TextView positionView;
		TextView departmentView;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup group) {
		if (view == null) {
			view = CommonUtils.inflateView(R.layout.lx_aboutdoctorbykeshi_row);
			holder = new ViewHolder();
			holder.headImageView = (AsynImageView) view.findViewById(R.id.healthspecial_Image);
			holder.titleView = (TextView) view.findViewById(R.id.healthspecial_Title);
			holder.contentView = (TextView) view.findViewById(R.id.healthspecial_Text);
			holder.positionView = (TextView) view.findViewById(R.id.doctorZhiwei);
			holder.departmentView = (TextView) view.findViewById(R.id.doctorKeshi);
			view.setTag(holder);
		}else{  
			holder = (ViewHolder)view.getTag();
		}
		
		// Recycled views still show the last item's values, and each setter below runs only for a
		// non-blank field. Without this reset, an item with a blank name, job title or text would
		// show another doctor's data.
		holder.departmentView.setText("");
		holder.positionView.setText("");
		holder.headImageView.setImageUrl("");
		holder.titleView.setText("");
		holder.contentView.setText("");

		ChatDoctor item = getItemAt(position);
		
		String name = item.getXM();
		if(!CommonUtils.isBlank(name)){
			holder.titleView.setText(name);
		}
		
		String imgPath = item.getURL();
		if(!CommonUtils.isBlank(imgPath)){
			holder.headImageView.setImageUrl(imgPath);
		}else{
			holder.headImageView.setImageUrl("");
		}
		
		String content = item.getJSNR().trim().replace("\u3000", "");
		if(!CommonUtils.isBlank(content)){
			holder.contentView.setText(content);
		}
		
		String jobTitle = item.getZW();
		if(!CommonUtils.isBlank(jobTitle)){
			holder.positionView.setText(jobTitle);
		}
		
		// The department comes from a static field on the list activity rather than from the item,
		// so every row shows the same department.
		holder.departmentView.setText(LX_ChatDoctorListActivity.depertmentName);
		
		// A new listener is created on every bind so that it holds this row's current position.
		view.setOnClickListener(new ChatDoctorClickListener(this,position));
		
		return view;
	}
	
}
