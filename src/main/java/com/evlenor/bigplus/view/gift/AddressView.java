/*
 * A standalone view, not a CommonView, for MyAddressEntity lists, single and default addresses,
 * and code-and-message results from failures, deletes and saves.
 */
package com.evlenor.bigplus.view.gift;

import com.evlenor.bigplus.entity.mine.MyAddressEntity;

import java.util.List;

public interface AddressView {

    void showFailure(String code, String msg);

    void showAddressList(List<MyAddressEntity> myAddressEntities);

    void showDeleteResult(String code, String msg);

    void showSaveResult(String code, String msg);

    void showDefaultAddress(MyAddressEntity entity);

    void showAddressDetail(MyAddressEntity entity);
}
