/*
 * Displays MainAd images. Each row holds one AsynImageView, and getView resets it and then asks it
 * to load the item's IMG url. Rows are inflated from main_ad_row only when no recycled view is
 * passed.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MainAd;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MainAdAdapter extends BaseListAdapter<MainAd> {

    /**
     * 构造方法
     *
     * @param items 数据项
     */
    public MainAdAdapter(List<MainAd> items) {
        super(items);
    }

    /*
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MainAdViewHolder holder;
        if (null == convertView) {
            // 初始化Row
            convertView = CommonUtils.inflateView(R.layout.main_ad_row);
            holder = new MainAdViewHolder();
            // Tagging before adView is set still works, because the tag stores the holder
            // reference and the next line fills that same object.
            convertView.setTag(holder);
            holder.adView = (AsynImageView) convertView
                    .findViewById(R.id.AdImage);
        } else {
            holder = (MainAdViewHolder) convertView.getTag();
        }
        // 绑定View
        MainAd item = (MainAd) getItemAt(position);
        String url = item.getIMG();
        // reset runs on every bind, before loadImage starts on the new url.
        holder.adView.reset();
        holder.adView.loadImage(url);
        return convertView;
    }

    /*
     * 广告ViewHolder
     */
    private final class MainAdViewHolder {
        AsynImageView adView;
    }
}
