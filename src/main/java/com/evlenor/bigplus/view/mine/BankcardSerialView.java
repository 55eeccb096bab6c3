package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.BankcardSerialEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

/**
 * Bankcard serial screen; onSerialError carries only a message, while onFail also carries a code.
 */
public interface BankcardSerialView extends CommonView {
    void showBankcardSerial(BankcardSerialEntity entity);

    void onSerialError(String msg);

    void onFail(String code, String msg);

    void onFinish();
}
