package com.evlenor.bigplus.adapter.house;

import b.f.a.a.b.a_2;
import b.f.a.a.b.c_2;

import com.evlenor.bigplus.entity.house.RentListEntity;

public class RentListSpacerItemDelegate implements a_2<RentListEntity> {

    @Override
    public int b() {
        return 2131493210;
    }

    @Override
    public boolean a(RentListEntity item, int position) {
        // True only for itemType 13. Nothing is bound for these rows.
        return item.itemType == 13;
    }

    @Override
    public void c(c_2 holder, RentListEntity entity, int position) {

    }
}
