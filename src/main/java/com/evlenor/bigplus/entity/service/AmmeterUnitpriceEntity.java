/*
 * Pairs a project's id and name with its unit price as a BigDecimal.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;

public class AmmeterUnitpriceEntity implements Serializable {
    public String projectId;
    public String projectName;
    public BigDecimal unitPrice;
}
