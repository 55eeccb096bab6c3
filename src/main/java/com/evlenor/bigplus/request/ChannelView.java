/*
 * Extends CommonView for a paged channel list: a list with its size and hasMore flag, or an error
 * carrying an init flag.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;

import java.util.List;

public interface ChannelView extends CommonView {
    void showChannelList(List<ChannelDataEntity.ChannelDataBean> channelDataBeanList, int size, boolean hasMore);

    void showChannelError(String code, String message, boolean init);
}
