/*
 * A standalone view for the gift home page detail and area project lists, with two separate
 * code-and-message failure callbacks.
 */
package com.evlenor.bigplus.view.gift;

import com.evlenor.bigplus.entity.gift.AreaProjectAllEntity;
import com.evlenor.bigplus.entity.gift.HomePageDetailEntity;

import java.util.List;

public interface GiftHomeView {
    void showRequestFailure(String code, String message);

    void showHomePage(HomePageDetailEntity homePageDetailEntity);

    void showAreaProjects(List<AreaProjectAllEntity> itemList);

    void showLoadFailure(String code, String message);
}
