/*
 * Generic list backing for the app's row adapters: subclasses supply getView, while this class
 * answers count, item and id lookups from one List field. getItems returns that same list
 * reference, so callers that change it must then call notifyDataSetChanged to redraw.
 */
package com.lenovo.masses.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * T:元素类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    // List Items
    private List<T> items;

    /**
     * 构造方法
     *
     * @param items 数据项
     */
    public BaseListAdapter(List<T> items) {
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of failing.
        if (null != items) {
            this.items = items;
        } else {
            this.items = new ArrayList<T>();
        }
    }

    /*
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /*
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /*
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    /**
     * 设置数据项
     *
     * @param items
     */
    public final void setItems(List<T> items) {
        // Replaces the list reference and tells attached views to redraw.
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * 获得数据项
     *
     * @return
     */
    public final List<T> getItems() {
        return this.items;
    }

    /**
     * 获得指定位置的数据项
     *
     * @param position
     * @return
     */
    public final T getItemAt(int position) {
        return this.items.get(position);
    }

}
