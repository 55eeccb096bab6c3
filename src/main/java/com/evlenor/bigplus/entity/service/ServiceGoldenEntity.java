/*
 * Holds one private shelfId field that has no getter or setter.
 */
package com.evlenor.bigplus.entity.service;

public class ServiceGoldenEntity {

    private String shelfId;
}
