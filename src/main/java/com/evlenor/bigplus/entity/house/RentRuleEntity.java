/*
 * Describes one filter rule: an id, label text, range bounds as strings, a sort name, coordinates,
 * a code and a selection flag.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class RentRuleEntity implements Serializable {
    public String id;
    public String txt;
    public String min;
    public String max;
    public String sortname;
    public String latitude;
    public String longitude;
    public String code;
    public boolean select;
}
