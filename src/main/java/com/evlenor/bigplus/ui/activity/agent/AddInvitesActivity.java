/*
 * Invite-friends screen whose only behavior is in setListeners: it builds a share image URL and an
 * invite link carrying the current user's id and mobile, and makes the title bar's right button
 * open ShareDialog with them.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.util.Log;
import android.view.View;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.widget.TitleView;

/**
 * 邀请好友界面
 */
public class AddInvitesActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invites;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        //分享
        String imageUrl = ApiUrls.getHost() + "/crm/static/images/broker/share.png";
        // userData is read when listeners are set, so a null AppApplication.userData at that point
        // throws; id and mobile are appended to the query string without encoding.
        String shareUrl = ApiUrls.getHost() + ApiUrls.brokerShare + "?recommenderId=" + AppApplication.userData.getId() + "&recommenderMobile=" + AppApplication.userData.getMobile();

        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @Override
            public void onClick(View view) {
                // Title and description use the same text; the callback only logs on success.
                new ShareDialog(context).showShare("发现一条全新致富道路，邀请您一起来加入", "发现一条全新致富道路，邀请您一起来加入",
                        imageUrl, shareUrl, SensorDataHelper.SensorPropertyConstants.SHARE_INVITE_FRIENDS.getConstant(), new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSuccess() {
                        Log.e("分享成功====242", "242====》");
                    }
                });
            }
        });
    }
}
