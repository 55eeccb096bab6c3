/*
 * Base RecyclerView adapter with a single layout per subclass. getLayoutId is read once in the
 * constructor and returned as the only view type, which onCreateViewHolder then inflates. Every
 * created holder's root view gets the shared click and long-click listeners. These map the
 * holder's adapter position back to a data index by subtracting headerCount. Subclasses fill rows
 * in convert. setData swaps the list and redraws, while updateData and addAll change data without
 * notifying the RecyclerView.
 */
package com.evlenor.bigplus.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ClassName: BaseRecyclerAdapter
 * Description: recyclerView的基础适配器
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    public Context context;
    protected List<T> data;
    /**
     * The layout resource id, reused as the view type so that onCreateViewHolder's viewType is the
     * layout to inflate.
     */
    private int viewType;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Number of rows ahead of this adapter's items in adapter-position space. With 1, adapter
     * position 3 maps to data index 2.
     */
    private int headerCount = 0;

    public BaseRecyclerAdapter(Context context,int headerCount) {
        this.context = context;
        this.headerCount = headerCount;
        // Called from the constructor before subclass fields are initialized, so implementations
        // must return a value that does not depend on their own fields.
        viewType = getLayoutId();
        data = new ArrayList<>();
    }

    /**
     * 布局文件
     */
    public abstract int getLayoutId();

    /**
     * 用于对组件进行赋值 设置事件
     */
    public abstract void convert(ViewHolder holder, T item, int position);


    private void bindClickListeners(final ViewHolder holder) {
        // The root's tag holds the holder so the shared listeners can read its position from the
        // clicked view.
        holder.getConvertView().setTag(holder);
        holder.getConvertView().setOnClickListener(clickListener);
        holder.getConvertView().setOnLongClickListener(longClickListener);
    }

    /**
     * One listener serves all rows. It reads the position at click time rather than bind time, so
     * rows that moved since binding still map to the right item.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (itemClickListener != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                // A result below zero means a header row or RecyclerView.NO_POSITION (-1). Such
                // clicks skip the item listener but are still reported to the analytics helper
                // before returning.
                int position = holder.getAdapterPosition() - headerCount;
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                T t = data.get(position);
                itemClickListener.onItemClick(view, holder, t, position);
            }
            // Every click is reported to the analytics auto-track helper, whether or not an item
            // listener ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                // Applies the headerCount offset to both the data lookup and the reported
                // position. The returned boolean tells the framework whether the long press was
                // consumed.
                int position = holder.getAdapterPosition();
                return itemLongClickListener.onItemLongClick(view, holder, data.get(position - headerCount), position - headerCount);
            }
            return false;
        }
    };

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is the layout id from getItemViewType, so it is inflated directly.
        BaseRecyclerAdapter.ViewHolder holder = ViewHolder.create(context, parent, viewType);
        bindClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // Binds with the raw position as the data index.
        convert( holder, data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so all rows share one layout and one holder pool.
        return this.viewType;
    }

    public final List<T> getData() {
        return data;
    }

    public final void setData(List<T> data) {
        // Keeps the caller's list object itself, so later changes the caller makes show up here.
        // notifyDataSetChanged redraws all rows.
        this.data = data;
        notifyDataSetChanged();
    }

    public final void updateData(List<T> data) {
        // Replaces the list without notifying. Rows on screen stay as they were until some notify
        // call is made.
        this.data = data;
    }

    public final T getItem(int position) {
        return data.get(position);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void addAll(Collection<? extends T> items) {
        // Appends without notifying the RecyclerView. A null list, possible after setData(null),
        // makes this a no-op.
        if (data != null) {
            data.addAll(items);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View convertView;

        private int layoutId;

        private SparseArray<View> views;

        private ViewHolder(View convertView, int layoutId) {
            super(convertView);

            this.convertView = convertView;
            this.layoutId = layoutId;

            this.views = new SparseArray<>();
        }

        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        private static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
            View convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(convertView, layoutId);
        }

        public View getConvertView() {
            return convertView;
        }

        public <V extends View> V getView(int viewId) {
            // Same per-id cache as the list holder. Ids not found return null and are searched
            // again on each call.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
