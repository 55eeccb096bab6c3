/*
 * Keeps an order id private behind a getter and setter, next to public sale, pay and total amounts
 * held as text.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class SureOrderIDEntity implements Serializable{

    private String id;

    public String saleAmount;
    public String payAmount;
    public String totalAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
