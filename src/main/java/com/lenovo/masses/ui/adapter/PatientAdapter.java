/*
 * Lists the patients bound to the user. Each row shows the patient's name and number. When the
 * number equals that of the patient stored in HospitalDataStore, "(已选中)" (selected) is appended to
 * the name. A small marker is colored by the sex code.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * 获取用户绑定就诊人列表适配器
 * 
 */
public final class PatientAdapter extends BaseListAdapter<Patient> {
	/**
	 * Kept as a field; each getView call overwrites it with the holder of the row being bound.
	 */
	ViewHolder holder = null;

	public PatientAdapter(List<Patient> data) {
		super(data);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.common_list_row);
			holder = new ViewHolder();

			holder.sexView = (ImageView) convertView
					.findViewById(R.id.ivSex);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvName);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.tvNumber);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Patient patient = getItemAt(position);
		
		String name = patient.getBRXM();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}

		// Selection is matched by patient number (BRBH), so the mark appears only on the row whose
		// number equals the stored patient's; a null stored patient marks no row.
		String number = patient.getBRBH();
		if (!CommonUtils.isBlank(number)) {
			holder.numberView.setText(number);
			Patient patientApp = HospitalDataStore.getPatient();
			boolean isSelected = patientApp != null? true:false;
			if (isSelected && patientApp.getBRBH().equals(number))
				holder.nameView.setText(holder.nameView.getText()
						.toString() + "(已选中)");
		}
			
		
		// Sex code "1" picks sex_m_color; any other value picks sex_f_color.
		if (patient.getBRXB().equals("1")) {
			holder.sexView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_m_color));
		}else {
			holder.sexView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_f_color));
		}
	
		return convertView;
	}

	private final class ViewHolder {
		ImageView sexView;
		TextView nameView;
		TextView numberView;
	}
}
