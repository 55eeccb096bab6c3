/*
 * Backs an AdapterView with an in-memory item list capped at maxSize entries and hands per-row
 * binding to subclasses through bindView. Both setList and addAll end in trimToMaxSize, which
 * drops the oldest entries and requests a redraw. getView reuses rows through ListViewHolder. The
 * holder stores itself as its row view's tag, so a recycled convertView gives back both the holder
 * and its cache of child views.
 */
package com.evlenor.bigplus.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply only bindView. The row position also serves as the item id.
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {

    protected Context context;

    public List<E> list;

    private int layoutId;

    /**
     * Cap on kept items. With the default of 1000, adding 50 items to 980 leaves the newest 1000.
     */
    private int maxSize = 1000;

    private final Object lock = new Object();

    public BaseListAdapter(Context context, int layoutId, List<E> list) {
        // Created empty before setList runs, so setList's clear and addAll always act on a list
        // owned by the adapter and never on the caller's list.
        this.list = new ArrayList<>();
        this.context = context;
        this.layoutId = layoutId;
        setList(list);
    }

    /**
     * 用于对组件赋值，变量的保存等
     */
    public abstract void bindView(ListViewHolder holder, E t, int position);

    /**
     * Keeps only the newest maxSize entries: with 1200 items, indices 200..1199 remain. The kept
     * range is copied into a new list. Redraw happens whether or not anything was trimmed.
     */
    private void trimToMaxSize() {
        final int currentSize = list.size();
        if (currentSize > maxSize) {
            this.list = new ArrayList<>(list.subList(currentSize - maxSize, currentSize));
        }
        notifyDataSetChanged();
    }


    /**
     * Appends and then trims, holding the lock while doing so. The null check covers the public
     * list field having been set to null from outside.
     */
    public void addAll(Collection<? extends E> collection) {
        synchronized (lock) {
            if (list != null) {
                list.addAll(collection);
                trimToMaxSize();
            }
        }
    }

    public List<E> getList() {
        return this.list;
    }

    public void setList(List<E> list) {
        synchronized (lock) {
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        // The argument is copied before this.list is cleared. This keeps the data when the caller
        // passes the adapter's own list, as in setList(getList()), because clear would otherwise
        // empty it before addAll.
        List<E> items = new ArrayList<>(list);
        this.list.clear();
        this.list.addAll(items);
        trimToMaxSize();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public E getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when older items are trimmed away.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView's holder when there is one, then lets the subclass fill it for this
        // position.
        ListViewHolder holder = ListViewHolder.get(context, layoutId, convertView, parent);
        bindView(holder, getItem(position), position);
        return holder.getItemView();
    }

    public static class ListViewHolder {
        private View itemView;

        private SparseArray<View> views;

        private HashMap<Object, Object> tags;

        /**
         * Inflates without attaching (attachToRoot false) so the AdapterView adds the row itself,
         * while parent still supplies layout params.
         */
        private ListViewHolder(Context context, int layoutId, ViewGroup parent) {
            this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The tag holds the holder so get can recover it from a recycled row.
            this.itemView.setTag(this);

            this.views = new SparseArray<>();
            this.tags = new HashMap<>();
        }

        /**
         * 静态的获取实例方法
         */
        public static ListViewHolder get(Context context, int layoutId, View convertView, ViewGroup parent) {
            // A non-null convertView is assumed to come from this class, since its tag is cast
            // straight to ListViewHolder.
            return (convertView == null) ? new ListViewHolder(context, layoutId, parent) : (ListViewHolder) convertView
                    .getTag();
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * 通过id获取组件
         */
        public <T extends View> T getViewById(int id) {
            // Lookups are cached per id. An id missing from the layout returns null and is
            // searched again on every call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.append(id, view);
            }
            // Unchecked cast: the caller's target type must match the view's real class, or a
            // ClassCastException is thrown where the result is assigned.
            return (T) view;
        }
    }
}
