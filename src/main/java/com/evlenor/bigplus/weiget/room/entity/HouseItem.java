package com.evlenor.bigplus.weiget.room.entity;

/**
 * A row of the date picker's calendar list.
 */
public interface HouseItem {
}
