/*
 * Paged CardVolumeEntity batches with hasMore and isRefresh flags, or a coded load failure.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.CardVolumeEntity;

import java.util.List;

public interface CardVolumeView {
    void showCardVolumes(List<CardVolumeEntity> list, boolean hasMore, boolean isRefresh);

    void onLoadFailed(String code, String msg);
}
