package com.evlenor.bigplus.view.gift;

import com.evlenor.bigplus.entity.mine.MyAddressEntity;

import java.util.List;

public interface AddressView {

    void showFailure(String code, String msg);

    void showAddressList(List<MyAddressEntity> myAddressEntities);

    /**
     * Unlike showFailure, the delete and save results take the message first, then the code.
     */
    void showDeleteResult(String msg, String code);

    void showSaveResult(String msg, String code);

    void showDefaultAddress(MyAddressEntity entity);

    void showAddressDetail(MyAddressEntity entity);
}
