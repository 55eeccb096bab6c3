/*
 * Single callback receiving an int page number to display.
 */
package com.evlenor.bigplus.view;

public interface PagerView {

    void showPage(int pageNo);
}
