/*
 * One shared instance, created on first use, holds an ICU transliterator that turns Han characters
 * into Latin letters and then plain ASCII. toPinyin removes the spaces and returns an empty string
 * for null.
 */
package com.evlenor.bigpluslib.widget.sidebar;

import android.icu.text.Transliterator;

/**
 * Converts Chinese characters to their pinyin (letters only, no tones or spaces).
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * synchronized keeps two threads from creating separate instances.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
