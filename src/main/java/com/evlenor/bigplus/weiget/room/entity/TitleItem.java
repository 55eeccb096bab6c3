package com.evlenor.bigplus.weiget.room.entity;

/**
 * Month heading of the calendar list.
 */
public class TitleItem implements HouseItem {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
