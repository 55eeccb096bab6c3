package com.evlenor.bigplus.utils;

import android.text.TextUtils;

import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;

import java.util.List;

public class HouseUtilForH5 {

    /**
     * Name of the value whose code matches; "" for an empty code, the code itself when the list
     * is null or holds no match.
     */
    public static String houseCodeToName(String code, List<HouseFlexValuesEntity> data) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (data == null) {
            return code;
        }
        for (HouseFlexValuesEntity i : data) {
            if (code.equals(i.code)) {
                return i.name;
            }
        }
        return code;
    }
}
