/*
 * Carries a single payStatus string, with a getter and no setter.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class BHPayResultTypeEntity implements Serializable {
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }
}
