/*
 * Holds a city's price range as whole numbers, min and max.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class CityPriceEntity implements Serializable{
    public int min;
    public int max;
}
