/*
 * Binds DoctorSearch results to rows of yuyue_doctor_search_row, showing doctor name, gender with
 * title code, department and remaining appointment count. getView reuses a holder stored in the
 * row tag, then reads every field except the count from the item's getM_YSPB record.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.DoctorSearch;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: DoctorSearchAdapter
 * @Description: 预约，搜索医生列表
 */
public final class DoctorSearchAdapter extends BaseListAdapter<DoctorSearch> {
    public DoctorSearchAdapter(List<DoctorSearch> items) {
        super(items);
    }

    private final class DoctorSearchRowHolder {
        TextView nameView; // 姓名
        TextView genderView;// 性别、职称
        TextView departmentView;//科室
        TextView countView;//剩余数量，0已挂满、空闲
    }

    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        DoctorSearchRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.yuyue_doctor_search_row);
            holder = new DoctorSearchRowHolder();

            holder.nameView = (TextView) view.findViewById(R.id.tvDoctorName);
            holder.genderView = (TextView) view.findViewById(R.id.tvGender_ZhiCheng);
            holder.departmentView = (TextView) view.findViewById(R.id.tvDepartment);
            holder.countView = (TextView) view.findViewById(R.id.tvCount);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DoctorSearchRowHolder) view.getTag();
        }

        DoctorSearch doctor = getItemAt(position);
        String name = doctor.getM_YSPB().getYSXM();
        if (!CommonUtils.isBlank(name)) {
            holder.nameView.setText(name);
        }

        // The two values are joined with two spaces before the blank check, and string
        // concatenation turns a null part into the text "null". The check therefore sees the
        // joined string, not each part.
        String gender_zhicheng = doctor.getM_YSPB().getYSXB() + "  " + doctor.getM_YSPB().getGZDM();
        if (!CommonUtils.isBlank(gender_zhicheng)) {
            holder.genderView.setText(gender_zhicheng);
        }

        String department = doctor.getM_YSPB().getKSMC();
        if (!CommonUtils.isBlank(department)) {
            holder.departmentView.setText(department);
        }
        String count = doctor.getSYH();// 0已满，1余1
        // Exactly "0" shows 已满 on sex_f_color. Any other non-blank count, such as "5", shows "余:5"
        // on sex_m_color. A blank count leaves the row's earlier text and background.
        if (!CommonUtils.isBlank(count)) {
            if (count.equals("0")) {
                holder.countView.setText("已满");
                holder.countView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_f_color));
            } else {
                holder.countView.setText("余:" + count);
                holder.countView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_m_color));
            }
        }
        return view;
    }
}
