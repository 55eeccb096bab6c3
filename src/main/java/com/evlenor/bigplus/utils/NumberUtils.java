/*
 * Number parsing with fallbacks, money formatting and BigDecimal-based double arithmetic, plus
 * sorting of two city list types by the first letter of their pinyin names. The city sorters tag
 * each entity with a sort letter first and then sort the caller's list in place.
 */
package com.evlenor.bigplus.utils;

import android.text.TextUtils;

import com.evlenor.bigplus.entity.others.ActCityEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigpluslib.widget.sidebar.CharacterParser;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NumberUtils {
    /**
     * Only an optional minus sign and digits pass, so "12.5" or "" throw, and cents must not be
     * null. The division is exact: "12345" gives "123.45", "-5" gives "-0.05" and "100" gives "1".
     * Digit strings beyond the long range throw NumberFormatException from Long.valueOf.
     */
    public static String centsToYuan(String cents) throws Exception {
        if (!cents.matches("\\-?[0-9]+")) {
            throw new Exception("金额格式有误");
        }
        return BigDecimal.valueOf(Long.valueOf(cents))
                .divide(new BigDecimal(100))
                .toString();
    }

    /**
     * Returns defaultValue for unparsable, overflowing or null input. For example, "3000000000"
     * gives defaultValue.
     */
    public static int parseIntOr(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Same fallback as parseIntOr, but over the long range.
     */
    public static long parseLongOr(String str, long defaultValue) {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Surrounding whitespace is accepted, as are forms such as "NaN" or "1e3".
     */
    public static double parseDoubleOr(String str, double defaultValue) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


    /**
     * Two decimals: "100" gives "100.00", "12.345" gives "12.35"; empty gives "0.00" and text
     * that is not a number is returned as is.
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // trim lets " 12.3 " through, and toPlainString keeps exponent forms out, so "1E+3"
            // gives "1000.00".
            return new BigDecimal(amount.trim()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String stripTrailingZeros(String decimal) {
        if (TextUtils.isEmpty(decimal)) {
            return "";
        }
        // Applies only when a dot follows at least one char: "1.500" becomes "1.5" and "2.00"
        // becomes "2", while "100" and ".50" stay unchanged.
        return decimal.indexOf(".") > 0 ? decimal.replaceAll("0+?$", "").replaceAll("[.]$", "") : decimal;
    }

    public static double add2(double first, double second) {
        // Going through Double.toString keeps the short decimal form, so add2(0.1, 0.2) gives 0.3
        // where plain double addition gives 0.30000000000000004.
        BigDecimal firstValue = new BigDecimal(Double.toString(first));
        BigDecimal secondValue = new BigDecimal(Double.toString(second));
        return firstValue.add(secondValue).doubleValue();
    }

    public static double subtract2(double first, double second) {
        // Same conversion as add2; for example, subtract2(1.0, 0.9) gives 0.1 rather than
        // 0.09999999999999998.
        BigDecimal firstValue = new BigDecimal(Double.toString(first));
        BigDecimal secondValue = new BigDecimal(Double.toString(second));
        return firstValue.subtract(secondValue).doubleValue();
    }

    //中文名字转化为拼音后按照字母排序
    public static List<CityEntity> sortCities(List<CityEntity> res) {
        if (null == res) {
            return null;
        }
        CharacterParser characterParser = CharacterParser.getInstance();
        PinyinComparator pinyinComparator = new PinyinComparator();//这个是一个比较器

        characterParser = CharacterParser.getInstance();//这是拼音转换类
        pinyinComparator = new PinyinComparator();

        for (int i = 0; i < res.size(); i++) {
            CityEntity contact = res.get(i);
            //进行汉字转拼音
            String pinyin = characterParser.toPinyin(contact.cityname);
            //重庆做特殊处理
            if ("重庆".equals(contact.cityname)) {
                // Forcing "CHONGQING" files this city under C whatever the parser returns.
                pinyin = "CHONGQING";
            }

            String sortString = "";
            String firstSp = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
            // Any first char outside A to Z after upper-casing is grouped under "#".
            if (firstSp.matches("[A-Z]")) {
                sortString = firstSp.toUpperCase(Locale.ENGLISH);
            } else {
                sortString = "#";
            }
            contact.setSortLetters(sortString);
        }
        // Sorts res itself and returns the same list, after every entity has its sort letter; null
        // input returns null.
        Collections.sort(res, pinyinComparator);//调用工具类排序

        return res;
    }

    //中文名字转化为拼音后按照字母排序
    public static List<ActCityEntity> sortActCities(List<ActCityEntity> res) {
        if (null == res) {
            return null;
        }
        // Same steps as sortCities, but for ActCityEntity: it reads cityName and sorts with
        // ActCityComparator.
        CharacterParser characterParser = CharacterParser.getInstance();
        ActCityComparator pinyinComparator = new ActCityComparator();//这个是一个比较器

        characterParser = CharacterParser.getInstance();//这是拼音转换类
        pinyinComparator = new ActCityComparator();

        for (int i = 0; i < res.size(); i++) {
            ActCityEntity contact = res.get(i);
            //进行汉字转拼音
            String pinyin = characterParser.toPinyin(contact.cityName);
            //重庆做特殊处理
            if ("重庆".equals(contact.cityName)) {
                pinyin = "CHONGQING";
            }

            String sortString = "";
            String firstSp = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
            if (firstSp.matches("[A-Z]")) {
                sortString = firstSp.toUpperCase(Locale.ENGLISH);
            } else {
                sortString = "#";
            }
            contact.setSortLetters(sortString);
        }
        Collections.sort(res, pinyinComparator);//调用工具类排序

        return res;
    }
}
