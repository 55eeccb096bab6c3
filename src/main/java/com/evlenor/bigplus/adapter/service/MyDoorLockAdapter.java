/*
 * Each row shows a house address and, below it, a nested list of that house's locks. The nested
 * list gets a new LockAdapter built from the current DoorLockListener. So setListener has to be
 * called before rows are bound, or earlier rows keep the old listener.
 */
package com.evlenor.bigplus.adapter.service;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.service.NewMyDoorLockEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyDoorLockAdapter extends BaseQuickAdapter<NewMyDoorLockEntity, BaseViewHolder> {
    private MyDoorLockAdapter.DoorLockListener listener;


    public MyDoorLockAdapter(){
        super(R.layout.item_new_main_door_lock);
    }

    public void setListener(MyDoorLockAdapter.DoorLockListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewMyDoorLockEntity item) {
        TextView address = holder.getView(R.id.tv_address);
        RecyclerView lockList = holder.getView(R.id.rv_locks);
        address.setText(item.getHouseAddress());
        // Vertical scrolling is turned off so the inner lock list does not scroll on its own
        // inside the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lockList.setLayoutManager(linearLayoutManager);
        // A fresh adapter per bind, so a recycled row shows only the locks of its current house.
        LockAdapter itemAdapter = new LockAdapter(listener, item.getLockList());
        lockList.setAdapter(itemAdapter);
    }

    /**
     * Callbacks handed through to LockAdapter; which lock actions call them is decided there.
     */
    public interface DoorLockListener{
        void onLockRefreshed(String deviceId,long autoLockTime);
        void onKeysDelivered(String[] viceKeys,long startTime);
        void onLockOpened(String keyId,long autoLockTime,long startTime);
    }

}
