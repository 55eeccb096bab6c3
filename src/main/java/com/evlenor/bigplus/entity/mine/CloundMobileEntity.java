/*
 * Serializable wrapper around one phone number string named cloundMobile.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class CloundMobileEntity implements Serializable {
    public String cloundMobile;
}
