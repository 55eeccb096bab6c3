/*
 * Forms a tree of typed entries through childrenList and hands typeName to the picker library as
 * each entry's display text.
 */
package com.evlenor.bigplus.entity.service;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class TandemEntity implements IPickerViewData {
    public String type;
    public String id;
    public String typeCode;
    public String typeName;
    public List<TandemEntity> childrenList;

    @Override
    public String getPickerViewText() {
        return typeName;
    }
}
