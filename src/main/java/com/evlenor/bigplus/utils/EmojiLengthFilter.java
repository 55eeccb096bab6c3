/*
 * InputFilter for text fields that rejects any insertion containing emoji. When maxLength is above
 * zero, it also trims insertions so the field holds at most maxLength UTF-16 chars.
 */
package com.evlenor.bigplus.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiLengthFilter implements InputFilter {

    private int maxLength;

    public EmojiLengthFilter() {
    }

    public EmojiLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public static boolean containsEmoji(CharSequence str) {
        // Matches code points U+1F000 to U+1F7FF through their surrogate pairs, plus the BMP
        // symbol range U+2600 to U+27FF.
        String regEx = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern p = Pattern.compile(regEx,Pattern.UNICODE_CASE|Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        if (m.find())
            return true ;
        return false ;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (containsEmoji(source)) {
            return "";
        }
        // A zero limit, as the no-arg constructor leaves it, means no length limit at all.
        if (maxLength == 0) {
            return null;
        }
        // Room left once the replaced span is removed. For example, maxLength 10, dest length 8
        // and 5 inserted chars with nothing replaced give keep 2, so only the first 2 chars are
        // kept.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            keep += start;
            // Backs off one char so a surrogate pair is never split; if that leaves nothing, the
            // whole insertion is dropped.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
