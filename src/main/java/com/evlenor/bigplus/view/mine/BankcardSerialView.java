package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.BankcardSerialEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

/**
 * Bankcard serial screen; onCardNumberRecognized gets the recognised number, onFail a code and message.
 */
public interface BankcardSerialView extends CommonView {
    void onBankcardBound(BankcardSerialEntity entity);

    void onCardNumberRecognized(String cardNumber);

    void onFail(String code, String msg);

    void onRecognitionFail();
}
