/*
 * Carries one bill identifier string and has no methods or checks.
 */
package com.evlenor.bigplus.entity.show;

public class RegistBillEntity {

    public String billId;
}
