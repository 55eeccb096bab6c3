/*
 * Carries a card number lookup result; every field, including success, is text.
 */
package com.evlenor.bigplus.entity.mine;

public class BankcardDataValueEntity {
    public String request_id;
    public String success;
    public String card_num;
}
