package com.evlenor.bigplus.adapter.house;

import b.f.a.a.b.a_2;
import b.f.a.a.b.c_2;

import com.evlenor.bigplus.entity.house.RentListEntity;

public class RentListBlankItemDelegate implements a_2<RentListEntity> {

    @Override
    public int b() {
        return 2131493205;
    }

    @Override
    public boolean a(RentListEntity item, int position) {
        // True only for itemType 11. Types 12 and 13 belong to the help and spacer delegates.
        return item.itemType == 11;
    }

    @Override
    public void c(c_2 holder, RentListEntity entity, int position) {

    }
}
