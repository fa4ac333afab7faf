/*
 * Binds each HealthSpecial into a recycled row: views are cached in a holder on first inflate,
 * most fields are cleared, and each is then filled only from a non-blank value. The department
 * label comes from the department currently selected in AppDataStore, not from the item, so every
 * row shows the same one.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthSpecialAdapter extends BaseListAdapter<HealthSpecial> {

	/**
	 * Overwritten on every getView and only meaningful within one call.
	 */
	HealthSpecialViewHolder holder = null;

	public HealthSpecialAdapter(List<HealthSpecial> list) {
		super(list);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = CommonUtils
					.inflateView(R.layout.lx_aboutdoctorbykeshi_row);
			holder = new HealthSpecialViewHolder();
			holder.imageView = (AsynImageView) convertView
					.findViewById(R.id.healthspecial_Image);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.healthspecial_Title);
			holder.textView = (TextView) convertView
					.findViewById(R.id.healthspecial_Text);
			holder.zhiweiView = (TextView) convertView
					.findViewById(R.id.doctorZhiwei);
			holder.zxIdView = (TextView) convertView.findViewById(R.id.ZXId);
			holder.keshiView = (TextView) convertView
					.findViewById(R.id.doctorKeshi);
			convertView.setTag(holder);
		} else {
			holder = (HealthSpecialViewHolder) convertView.getTag();
		}

		// Clearing before filling stops a recycled row from showing an earlier item's text or
		// image where the current item's value is blank.
		holder.keshiView.setText("");
		holder.zhiweiView.setText("");
		holder.imageView.setImageUrl("");
		holder.titleView.setText("");
		holder.textView.setText("");
		HealthSpecial currentHealthSpecial = getItemAt(position);
		// trim() runs before any check, so XM must not be null.
		String title = currentHealthSpecial.getXM().trim();
		if (!CommonUtils.isBlank(title))
			holder.titleView.setText(title);
		String url = currentHealthSpecial.getURL();
		if (!CommonUtils.isBlank(url))
			holder.imageView.setImageUrl(url);
		String text = currentHealthSpecial.getJSNR().trim();
		// trim() does not remove the full-width space U+3000, so it is stripped everywhere in the
		// text; for example, two leading U+3000 paragraph indents disappear.
		text = text.replace("\u3000", "");
		if (!CommonUtils.isBlank(text))
			holder.textView.setText(text);

		String zhiwei = currentHealthSpecial.getZW();
		if (!CommonUtils.isBlank(zhiwei))
			holder.zhiweiView.setText(zhiwei);

		String zxid = currentHealthSpecial.getID();
		if (!CommonUtils.isBlank(zxid))
			holder.zxIdView.setText(zxid);

		// getCurrentKeshi must be non-null while this list is shown.
		String keshi = AppDataStore.getCurrentKeshi().getMC();
		if (!CommonUtils.isBlank(keshi))
			holder.keshiView.setText(keshi);
		return convertView;
	}

	/**
	 * Cached child views of one row, stored as the row's tag.
	 */
	private final class HealthSpecialViewHolder {
		AsynImageView imageView;
		TextView titleView;
		TextView textView;
		TextView zhiweiView;
		TextView zxIdView;
		TextView keshiView;
	}

}
