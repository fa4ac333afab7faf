/*
 * Lists diseases by id and name and shows an urgent icon for those whose JXJZ value is "1",
 * ignoring case; a tap on the icon goes to UrgentTipClickListener.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.IntelDisease;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class IntelDiseaseAdapter extends BaseListAdapter<IntelDisease> {
	
	public IntelDiseaseAdapter(List<IntelDisease> items) {
		super(items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntelDiseaseHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.intelligent_diagnosis_disease_row);
			holder = new IntelDiseaseHolder();
			holder.idView = (TextView) convertView.findViewById(R.id.disease_id);
			holder.nameView = (TextView) convertView.findViewById(R.id.disease_name);
			holder.urgentButton = (ImageView) convertView.findViewById(R.id.urgent_btn);
			convertView.setTag(holder);
		}else {
			holder = (IntelDiseaseHolder) convertView.getTag();
		}
		
		IntelDisease disease = getItemAt(position);
		// The id and name are written only when not blank.
		String id = disease.getJBID();
		if( !CommonUtils.isBlank(id) ){
			holder.idView.setText(id);
		}
		String name = disease.getJBMC();
		if( !CommonUtils.isBlank(name) ){
			holder.nameView.setText(name);
		}
		String jxjz = disease.getJXJZ();
		holder.urgentButton.setVisibility(View.GONE);
		if( !CommonUtils.isBlank(jxjz) ){
			if( jxjz == "1" || jxjz.equalsIgnoreCase("1") ){
				// The icon is hidden above for every row and only shown here for urgent diseases.
				holder.urgentButton.setVisibility(View.VISIBLE);
			}
		}
		// Every row's icon gets a listener, including hidden ones; a GONE view receives no taps,
		// so only urgent rows react.
		holder.urgentButton.setOnClickListener(new UrgentTipClickListener(this));
		
		return convertView;
	}
	
	/**
	 * Caches the id and name text views and the urgent icon for recycled rows.
	 */
	private final class IntelDiseaseHolder {
		TextView idView;
		TextView nameView;
		ImageView urgentButton;
	}
	
}
