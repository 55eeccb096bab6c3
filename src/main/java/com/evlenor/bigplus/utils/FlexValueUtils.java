/*
 * Translates between codes, names and descriptions of dictionary entries by scanning the supplied
 * list in order, and the first match wins. All lookups share one fallback pattern: empty input
 * gives "", and a null list or no match returns the input unchanged.
 */
package com.evlenor.bigplus.utils;

import android.text.TextUtils;

import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;

import java.util.ArrayList;
import java.util.List;

public class FlexValueUtils {

    public static String nameToCode(
            String name,
            List<FlexValuesEntity> data /* all obtained values */) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (data == null) {
            return name;
        }
        for (FlexValuesEntity i : data) {
            // Name matching is exact and case-sensitive.
            if (name.equals(i.name)) {
                return i.code;
            }
        }
        return name;
    }

    public static String codeToDesc(
            String code,
            List<FlexValuesEntity> data /* all obtained values */) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (data == null) {
            return code;
        }
        for (FlexValuesEntity i : data) {
            if (!code.equals(i.code)) {
                continue;
            }
            // A matched entry with an empty desc yields "" rather than falling back to the code.
            if (TextUtils.isEmpty(i.desc)) {
                return "";
            }
            // Turns each literal backslash followed by n into a real line break, so a stored
            // "a\nb" text shows on two lines.
            return i.desc.replace("\\n", "\n");
        }
        return code;
    }

    public static String codeToName(
            String code,
            List<FlexValuesEntity> data /* all obtained values */) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (data == null) {
            return code;
        }
        for (FlexValuesEntity i : data) {
            if (code.equals(i.code)) {
                return i.name;
            }
        }
        return code;
    }

    public static List<String> extractGiftNames(
            List<GiftFlexValuesEntity> data) {
        List<String> ret = new ArrayList<>();
        // Keeps list order and any null names; data must not be null.
        for (GiftFlexValuesEntity i : data) {
            ret.add(i.name);
        }
        return ret;
    }

    /**
     * Same lookup and fallbacks as codeToName, over gift entries; houseCodeToName repeats it over
     * house entries.
     */
    public static String giftCodeToName(
            String code, List<GiftFlexValuesEntity> data /* all obtained values */) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (data == null) {
            return code;
        }
        for (GiftFlexValuesEntity i : data) {
            if (code.equals(i.code)) {
                return i.name;
            }
        }
        return code;
    }

    public static String houseCodeToName(
            String code, List<HouseFlexValuesEntity> data /* all obtained values */) {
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
