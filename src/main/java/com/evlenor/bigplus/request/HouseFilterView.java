package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;

import java.util.List;

public interface HouseFilterView extends CommonView {
    /**
     * These getters return the view's current filter values as strings.
     */
    String getType();

    String getPriceRange();

    String getArea();

    String getSortOrder();

    String getCity();

    String getKeyword();

    void resetFilter();

    void showBrands(List<String> brands);

    void showTags(List<String> tags);

    /**
     * Takes the code first, then the message.
     */
    void showRangeError(String code, String message);
}
