package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.CommunityDetailEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.QueryLeaseBean;

/**
 * Failure callbacks differ in shape. Detail and house errors take only a message, while follow and
 * lease-info failures take a code, then a message.
 */
public interface HouseDetailView extends CommonView {
    void showHouseDetail(HouseDetailEntity houseDetailEntity);

    void showDetailError(String message);

    /**
     * isDefault is a boxed Boolean, so implementations must allow for null.
     */
    void showLeaseInfo(QueryLeaseBean queryLeaseBean, Boolean isDefault);

    void showFavoriteId(String favoriteId);

    void showHouseError(String message);

    void showFollowFailure(String code, String message);

    void showLeaseInfoFailure(String code, String message);

    void showCommunityDetail(CommunityDetailEntity communityDetailEntity);

    void onFavoriteChanged();
}
