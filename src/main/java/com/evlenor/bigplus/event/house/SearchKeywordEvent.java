/*
 * Carries one public, mutable string that stays null until assigned.
 */
package com.evlenor.bigplus.event.house;

public class SearchKeywordEvent {
    public String value;
}
