/*
 * Callbacks a channel option screen implements on top of CommonView: it switches refresh and
 * loading indicators, and receives channel data, a channel title with its link, and text messages.
 */
package com.evlenor.bigplus.comment.contract;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;

public interface ChannelOptionView extends CommonView{
    void setRefreshEnabled(boolean enabled);

    void setLoadingVisible(boolean enabled);

    void showChannelData(ChannelDataEntity.ChannelDataBean channelData);

    void showMessage(String msg);

    void showChannelInfo(String title, String url);
}
