package com.evlenor.bigplus.utils;

/**
 * Orders cities by their pinyin initial (sortLetters): "@" first, "#" last.
 */
public class PinyinComparator extends CityComparator {
}
