/*
 * Orders CityEntity items by sortLetters: equal letters give 0, "@" always sorts before every
 * other value, "#" always after, and the rest compare with String.compareTo, so "@" < "B" < "Y" <
 * "#".
 */
package com.evlenor.bigplus.utils;

import com.evlenor.bigplus.entity.others.CityEntity;

import java.util.Comparator;

public class CityComparator implements Comparator<CityEntity> {

    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@")|| o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")|| o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }

    }
}
