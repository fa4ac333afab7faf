/*
 * List adapter for QiandaoByName rows. Each row shows the time, number and YuanquDaima values,
 * then takes one of two layouts depending on whether FZYYID is blank. In the blank case, the
 * department and name fields come from FJMC and FJWZ and a BZ note may be shown; otherwise they
 * come from RealKSMC and RealYSXM and the note is hidden. Finally, ZTBZ picks the sign label, the
 * pill drawables, the text colors and the row background. Rows are recycled through a tag-stored
 * ViewHolder.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.QiandaoByName;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/*
 * 我的预约列表
 */


public final class QiandaoAdapter extends BaseListAdapter<QiandaoByName>{

	public QiandaoAdapter(List<QiandaoByName> s){
		super(s);
	}
	@Override
	public final  View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder viewHolder;
		if(null == view) {
            view = CommonUtils.inflateView(R.layout.lx_qiandao_row);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView)view.findViewById(R.id.tvName);
            viewHolder.deptText = (TextView)view.findViewById(R.id.tvKeshi);
            viewHolder.timeText = (TextView)view.findViewById(R.id.tvTime);
            viewHolder.numText = (TextView) view.findViewById(R.id.tvNum);
            viewHolder.newText = (TextView) view.findViewById(R.id.tvNew);
            viewHolder.signText = (TextView) view.findViewById(R.id.tvQiandao);
            viewHolder.rootLayout = (RelativeLayout) view.findViewById(R.id.rlqiandao);
            viewHolder.gardenText = (TextView) view.findViewById(R.id.tvGarden);
            viewHolder.noteText = (TextView) view.findViewById(R.id.tvBZ);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
		String string=null;
		final QiandaoByName qiandao = getItemAt(i);
	    string =qiandao.getYYSJ();
	    if(!CommonUtils.isBlank(string))
        	viewHolder.timeText.setText(string.substring(10,16));
	    string=qiandao.getYYXH();
	    if(!CommonUtils.isBlank(string))
	    	viewHolder.numText.setText(string);
	    string=qiandao.getYuanquDaima();
	    if(!CommonUtils.isBlank(string))
	    	viewHolder.newText.setText(string);
	    // A blank FZYYID selects the 特检 branch. Both branches set gardenText and noteText
	    // visibility, so a recycled row never keeps the other branch's state for those views.
	    if(CommonUtils.isBlank(qiandao.getFZYYID())){
	    	viewHolder.gardenText.setText("特检");
	        string=qiandao.getFJMC();
		    if(!CommonUtils.isBlank(string))
		    	viewHolder.deptText.setText(string);
		    string=qiandao.getFJWZ();
		    if(!CommonUtils.isBlank(string))
		    	viewHolder.nameText.setText(string);
		    string=qiandao.getBZ();
		    if(!CommonUtils.isBlank(string)){
		    	// The note view is made visible and prefixed with 注意: only when BZ is present;
		    	// otherwise it is GONE, so it takes no layout space.
		    	viewHolder.noteText.setVisibility(View.VISIBLE);
		    	viewHolder.noteText.setText("注意:"+string);
		    }
		    else
		    	viewHolder.noteText.setVisibility(View.GONE);
	    }else{
	    	viewHolder.gardenText.setText("门诊");
	    	string=qiandao.getRealKSMC();
	    	if(!CommonUtils.isBlank(string))
	    		viewHolder.deptText.setText(string);
	    	string=qiandao.getRealYSXM();
	    	if(!CommonUtils.isBlank(string))
	    		viewHolder.nameText.setText(string);
	    	viewHolder.noteText.setVisibility(View.GONE);
	    }

		string =qiandao.getZTBZ();
		if(!CommonUtils.isBlank(string)){
			// A ZTBZ of "2" gives the signed look: circle_btn2, the green border color and the
			// qiandaohou background. A value of "1" gives circle_btn, the red border color and the
			// qiandao background.
			if(string.equals("2")){
				viewHolder.signText.setText("已签到");
				viewHolder.signText.setBackgroundResource(R.drawable.circle_btn2);
				viewHolder.signText.setTextColor(CommonUtils.getColor2(R.color.biankuang_green2_color));
				viewHolder.gardenText.setBackgroundResource(R.drawable.circle_btn2);
				viewHolder.gardenText.setTextColor(CommonUtils.getColor2(R.color.biankuang_green2_color));
				// rootLayout is the rlqiandao container, so its background frames the whole row.
				viewHolder.rootLayout.setBackgroundResource(R.drawable.qiandaohou);
			}else if(string.equals("1")){
				viewHolder.signText.setText("未签到");
				viewHolder.signText.setBackgroundResource(R.drawable.circle_btn);
				viewHolder.signText.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
				viewHolder.gardenText.setBackgroundResource(R.drawable.circle_btn);
				viewHolder.gardenText.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
				viewHolder.rootLayout.setBackgroundResource(R.drawable.qiandao);
			}
		}
		
		return view;
	}
	private final class ViewHolder
    {
		 TextView timeText;
		 TextView deptText;
		 TextView nameText;
		 TextView numText;
		 TextView signText;
		 RelativeLayout rootLayout;
		 TextView newText;
		 TextView gardenText;
		 TextView noteText;
		 

    }

}
