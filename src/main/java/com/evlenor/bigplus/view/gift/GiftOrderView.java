/*
 * A standalone view for the chosen MyAddressEntity and the attribute list, with separate
 * code-and-message callbacks for errors and submit failures.
 */
package com.evlenor.bigplus.view.gift;

import com.evlenor.bigplus.entity.gift.GiftDetailAttrListEntity;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;

import java.util.List;

public interface GiftOrderView {
    void showAddress(MyAddressEntity entity);

    void showAttrList(List<GiftDetailAttrListEntity> giftDetailAttrListEntities);

    void showError(String code, String msg);

    void showSubmitFailure(String code, String msg);
}
