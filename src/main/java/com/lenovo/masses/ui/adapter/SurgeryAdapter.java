/*
 * Shows surgery schedule rows. getView binds a Surgery's status, patient name, bed, operating room
 * and surgery name into five cached text views. Every field receives either its value or an
 * explicit empty string.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Surgery;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class SurgeryAdapter extends BaseListAdapter<Surgery> {

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            数据项
	 */
	public SurgeryAdapter(List<Surgery> items) {
		super(items);
	}

	/*
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SurgeryViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils
					.inflateView(R.layout.lx_zysurgery_detail_row);
			holder = new SurgeryViewHolder();
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tvSSZT);
			// tvXM holds the patient name and tvCW the bed; the room and surgery names go to
			// tvSSSMC and tvSSJMC.
			holder.patientNameView = (TextView) convertView.findViewById(R.id.tvXM);
			holder.bedView = (TextView) convertView.findViewById(R.id.tvCW);
			holder.operationRoomView = (TextView) convertView
					.findViewById(R.id.tvSSSMC);
			holder.operationNameView = (TextView) convertView
					.findViewById(R.id.tvSSJMC);
			convertView.setTag(holder);
		} else {
			holder = (SurgeryViewHolder) convertView.getTag();
		}
		// 绑定数据
		Surgery item = (Surgery) getItemAt(position);
		String status = item.getSSZT();
		// The else branches clear the view, so a recycled row never keeps the previous position's
		// text when this item's field is blank.
		if (!CommonUtils.isBlank(status)) {
			holder.statusView.setText(status);
		}else {
			holder.statusView.setText("");
		}
		String pName = item.getXM();
		if (!CommonUtils.isBlank(pName)) {
			holder.patientNameView.setText(pName);
		}else {
			holder.patientNameView.setText("");
		}
		String bed = item.getCW();
		if (!CommonUtils.isBlank(bed)) {
			// The bed gets the 床 suffix only when present: a CW of 12 shows 12床, and a blank CW
			// shows nothing.
			holder.bedView.setText(bed + "床");
		}else {
			holder.bedView.setText("");
		}
		String sRoom = item.getSSSMC();
		if (!CommonUtils.isBlank(sRoom)) {
			holder.operationRoomView.setText(sRoom);
		}else {
			holder.operationRoomView.setText("");
		}
		String sName = item.getSSJMC();
		if (!CommonUtils.isBlank(sName)) {
			holder.operationNameView.setText(sName);
		}else {
			holder.operationNameView.setText("");
		}
		return convertView;
	}

	private final class SurgeryViewHolder {

		TextView statusView;
		TextView patientNameView;
		TextView bedView;
		TextView operationRoomView;
		TextView operationNameView;
	}

}
