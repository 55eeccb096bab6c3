/*
 * Holds one customer id as a boxed Long, so it may be null.
 */
package com.evlenor.bigplus.entity.house;

public class LeaseCustomerEntity {
    public Long id;
}
