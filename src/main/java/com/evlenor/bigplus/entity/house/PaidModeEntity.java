/*
 * Names one rent payment mode by its id and charge name.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class PaidModeEntity implements Serializable {

    public long id;
    public String chargeName;
}
