/*
 * Shows HealthDisease items grouped by the first letter of their pinyin, and maps a tapped letter
 * to a list position through SectionIndexer. getView fills in the id and name, then shows a letter
 * header above a row only when the row's first pinyin character differs from the previous item's,
 * so the list is expected to be sorted by pinyin. getPositionForSection scans the same list for
 * the first item whose uppercased initial matches the section.
 */
package com.lenovo.masses.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDisease;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: DiseaseAlphabetAdapter
 * @Description: 按拼音首字母分组的疾病列表
 */
public final class DiseaseAlphabetAdapter extends BaseListAdapter<HealthDisease> implements SectionIndexer {

    public DiseaseAlphabetAdapter(List<HealthDisease> items) {
        super(items);
    }

    private final class AlphabetRowHolder {
        TextView idView;
        TextView nameView;
        TextView catalogView;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        AlphabetRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.lx_health_jkbk_disease_alphabet_row);
            holder = new AlphabetRowHolder();

            holder.idView = (TextView) view.findViewById(R.id.tvId);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.catalogView = (TextView) view.findViewById(R.id.catalog);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AlphabetRowHolder) view.getTag();
        }

        HealthDisease disease = getItemAt(position);
        String jbid = disease.getJBID();
        if (!CommonUtils.isBlank(jbid)) {
            holder.idView.setText(jbid);
        }
        String jbmc = disease.getJBMC();
        if (!CommonUtils.isBlank(jbmc)) {
            holder.nameView.setText(jbmc);
        }
        // A null or blank pinyin becomes a single space, so charAt(0) still has a character to read.
        boolean py = !CommonUtils.isBlank(disease.getPY());
        String catalog = " ";
        if (py)
            catalog = disease.getPY();

        // Position 0 always shows its header. Example: if the previous pinyin is "gxy" and the
        // current one is "gm", both share "g", so the header is hidden; a current "tnb" shows the
        // header "t". The comparison is case-sensitive.
        if (position != 0) {
            // 上一项没有拼音时，分组标题保持不变
            if (!CommonUtils.isBlank(getItems().get((position - 1)).getPY())) {
                //如果当前位置等于上一个item的catalog，则不显示为新的catalog
                String lastCatalog = String.valueOf(getItems().get((position - 1)).getPY().charAt(0));
                if (String.valueOf(catalog.charAt(0)).equals(lastCatalog)) {
                    holder.catalogView.setVisibility(View.GONE);
                } else {
                    holder.catalogView.setVisibility(View.VISIBLE);
                    holder.catalogView.setText(String.valueOf(catalog.charAt(0)));
                }
            }
        } else {
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(String.valueOf(catalog.charAt(0)));
        }
        return view;
    }

    /**
     * 根据所点击的section=分组首字母，获取position
     */
    @SuppressLint("DefaultLocale")
    public final int getPositionForSection(int section) {
        // section is compared as a char code with the uppercased first pinyin letter, so 'A' (65)
        // finds the first item starting with "a" or "A". The returned index is one past that item.
        // A section of 33 returns 0, and a letter with no match returns -1.
        if (section != 33) {
            for (int i = 0; i < getCount(); i++) {
                HealthDisease disease = getItems().get(i);
                if (!CommonUtils.isBlank(disease.getPY())) {
                    if (String.valueOf(disease.getPY().charAt(0)).toUpperCase().charAt(0) == section)
                        return i + 1;
                }
            }
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Both remaining SectionIndexer methods return fixed values: every position maps to section 0,
     * and there is no section array.
     */
    public final int getSectionForPosition(int position) {
        return 0;
    }

    public final Object[] getSections() {
        return null;
    }

}
