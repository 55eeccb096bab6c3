/*
 * Holds one county's numeric id, its display name and a gbcode string.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class CountyEntity implements Serializable {
    public int countyId;
    public String countyName;
    public String gbcode;
}
