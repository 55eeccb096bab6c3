/*
 * Sorts four cities by their sort letters with PinyinComparator and expects alphabetical order
 * with "#" after every letter.
 */
package com.evlenor.bigplus.utils;

import static org.junit.Assert.assertEquals;

import com.evlenor.bigplus.entity.others.CityEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PinyinComparatorTest {

    private static CityEntity city(String name, String letter) {
        CityEntity city = new CityEntity();
        city.cityname = name;
        city.setSortLetters(letter);
        return city;
    }

    @Test
    public void ordersByInitialWithHashLast() {
        List<CityEntity> cities = new ArrayList<>();
        cities.add(city("深圳", "S"));
        cities.add(city("香港", "#"));
        cities.add(city("北京", "B"));
        cities.add(city("广州", "G"));
        Collections.sort(cities, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (CityEntity c : cities) {
            order.append(c.sortLetters);
        }
        // Input S, #, B, G must come out as "BGS#", which rules out plain character order because
        // '#' sorts before 'A'.
        assertEquals("BGS#", order.toString());
    }
}
