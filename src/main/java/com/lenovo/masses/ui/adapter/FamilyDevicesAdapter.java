/*
 * Lists the patient's devices with name, device number and bound count, and gives each row two
 * actions: the transfer button and a tap on the row itself. Both open the binding screen for that
 * row's device.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.PatientDevices;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class FamilyDevicesAdapter extends BaseListAdapter<PatientDevices> {
	public FamilyDevicesAdapter(List<PatientDevices> items) {
		super(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FamilyDevicesHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_family_health_manage_row);
			holder = new FamilyDevicesHolder();
			holder.transferButton = (Button) convertView.findViewById(R.id.btnTransfer);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvDevicesName);
			holder.idView = (TextView) convertView.findViewById(R.id.tvDevicesId);
			holder.bindView = (TextView) convertView.findViewById(R.id.tvDevicesBDS);
			convertView.setTag(holder);
		}else {
			holder = (FamilyDevicesHolder) convertView.getTag();
		}
		
		PatientDevices pd = getItemAt(position);
		String zlmc = pd.getZLMC();
		if( !CommonUtils.isBlank(zlmc) ){
			holder.nameView.setText(zlmc);
		}
		String sbid = pd.getSBID();
		if( !CommonUtils.isBlank(sbid) ){
			holder.idView.setText("设备编号:"+sbid);
		}	
		// The bound count is converted with String.valueOf before the blank check, then shown
		// after the 已绑: label.
		String ybds = String.valueOf(pd.getYBDS());
		if( !CommonUtils.isBlank(ybds) ){
			holder.bindView.setText("已绑:"+ybds);
		}	
		
		// Fresh listeners are created on every bind, so a recycled row's actions follow the
		// position it now shows.
		holder.transferButton.setOnClickListener(new TransferClickListener(this, position));
		convertView.setOnClickListener(new BindingClickListener(this, position));
		return convertView;
	}
	
	/**
	 * Holds the row's button and three text views, found once at inflation.
	 */
	private final class FamilyDevicesHolder {
		Button transferButton;
		TextView nameView;
		TextView idView;
		TextView bindView;
	}
	
}
