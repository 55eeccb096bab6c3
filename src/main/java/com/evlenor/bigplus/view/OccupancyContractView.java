/*
 * Paged OccupancyContractEntity list with hasMore and isRefresh flags per batch, or a load failure
 * with code and message.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.OccupancyContractEntity;

import java.util.List;

public interface OccupancyContractView {
    void showOccupancyContracts(List<OccupancyContractEntity> list, boolean hasMore, boolean isRefresh);

    void onLoadFail(String code, String msg);
}
