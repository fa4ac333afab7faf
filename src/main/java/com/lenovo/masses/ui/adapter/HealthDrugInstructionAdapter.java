/*
 * Binds drug-instruction items to rows with one text view showing each item's BT value. The row
 * layout is inflated only when no recycled view comes in. The text view is then kept in a holder
 * set as the view's tag, and recycled rows read it back from there.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDrugInstrction;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthDrugInstructionAdapter extends BaseListAdapter<HealthDrugInstrction>
{

	public HealthDrugInstructionAdapter(List<HealthDrugInstrction> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthDrugInstructionViewHolder viewHolder;
		// convertView is null only when the list has no spare row. Otherwise its tag already holds
		// the holder built here.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_drug_instruction_row);
			viewHolder = new HealthDrugInstructionViewHolder();
			viewHolder.instructionView = (TextView)convertView.findViewById(R.id.tv_drug_instrction);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthDrugInstructionViewHolder)convertView.getTag();
		}
		HealthDrugInstrction healthDrugInstruction = getItemAt(position);
		String bt = healthDrugInstruction.getBT();
		// BT is shown only when it is not blank.
		if(!CommonUtils.isBlank(bt)){
			viewHolder.instructionView.setText(bt);
		}
		return convertView;
	}

	private final class HealthDrugInstructionViewHolder
	{
		TextView instructionView;
	}
}
