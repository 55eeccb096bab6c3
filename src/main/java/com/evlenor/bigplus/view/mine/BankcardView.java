/*
 * Extends CommonView with a BankcardEntity list callback and a failure carrying code and message.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

import java.util.List;

public interface BankcardView extends CommonView {
    void showBankcards(List<BankcardEntity> list);

    void onFail(String code, String msg);
}
