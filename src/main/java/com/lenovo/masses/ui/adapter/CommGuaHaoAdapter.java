/*
 * Lists saved contacts with name, phone and a sex-coloured marker, and gives each row a delete
 * button whose listener chain removes the contact and rewrites the stored JSON.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.CommGuaHao;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class CommGuaHaoAdapter extends BaseListAdapter<CommGuaHao> {
	
	public CommGuaHaoAdapter(List<CommGuaHao> items) {
		super(items);
	}
	
	/**
	 * Shared with ConfirmDeleteListener, which uses it to serialize the remaining contacts into
	 * the preference.
	 */
	com.google.gson.Gson gson = new com.google.gson.Gson();
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommGuaHaoHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.comm_guahao_list_row);
			holder = new CommGuaHaoHolder();
			holder.sexView = (ImageView) convertView.findViewById(R.id.ivSex);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tvPhone);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imbDelete);
			convertView.setTag(holder);
		}else {
			holder = (CommGuaHaoHolder) convertView.getTag();
		}
		
		CommGuaHao cgh = getItemAt(position);
		String name = cgh.getName();
		if( !CommonUtils.isBlank(name) ){
			holder.nameView.setText(name);
		}
		String phone = cgh.getPhone();
		if( !CommonUtils.isBlank(phone) ){
			holder.phoneView.setText(phone);
		}
		// Gender code "1" picks the male colour, any other value picks the female one, and a null
		// gender throws here.
		if( cgh.getGander().equals("1") ){
			holder.sexView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_m_color));
		}else {
			holder.sexView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_f_color));
		}
		
		
		// A new listener is bound on every call, so the button always carries the position this
		// row now shows, even after a recycled row moves.
		holder.deleteButton.setOnClickListener( new ContactDeleteListener(this, position) );
		return convertView;
	}
	
	
	private final class CommGuaHaoHolder {
		ImageView sexView;
		TextView nameView;
		TextView phoneView;
				
		ImageButton deleteButton;
	}
	
}
