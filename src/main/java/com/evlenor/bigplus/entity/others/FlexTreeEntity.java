/*
 * Builds a recursive tree of typed entries for a picker; each node nests children of its own type,
 * and the picker label is typeName.
 */
package com.evlenor.bigplus.entity.others;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 字段树 实体
 * */
public class FlexTreeEntity implements IPickerViewData, Serializable {

    /**
     * childrenList 如果为空就是结尾子类
     * */
    public String id;
    public String typeCode;
    public String typeName;
    public List<FlexTreeEntity> childrenList;

    @Override
    public String getPickerViewText() {
        return typeName;
    }
}
