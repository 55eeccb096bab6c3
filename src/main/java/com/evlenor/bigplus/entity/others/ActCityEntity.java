/*
 * Holds city id, code, name and sort letters as public fields. Only sortLetters also has a setter;
 * the others are assigned directly.
 */
package com.evlenor.bigplus.entity.others;

import java.io.Serializable;

public class ActCityEntity implements Serializable {
    public String cityId;
    public String cityCode;
    public String cityName;
    public String sortLetters;

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
