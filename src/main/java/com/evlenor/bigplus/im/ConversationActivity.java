/*
 * Conversation screen that takes a target id from the launching intent's data URI and a contact
 * name, token entity and optional house entity from its extras. It does all of this in initData,
 * titles the page with the contact name and calls showHouseInfo only when a house entity was
 * passed.
 */
package com.evlenor.bigplus.im;

import android.content.Intent;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.others.RongYunTokenEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;

public class ConversationActivity extends BaseActivity {

    /**
     * Extra keys that initData reads back from the launching intent's extras.
     */
    public static String NAME_EXTRA = "name";
    public static String HOUSE_ENTITY_EXTRA = "house_entity";
    public static String TOKEN_ENTITY_EXTRA = "token_entity";

    private String targetId;
    private String contactName;
    private RongYunTokenEntity tokenEntity;
    private HouseDetailEntity houseEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launching intent must carry both a data URI and extras, since getData() and
        // getExtras() are used without checks; targetId is the URI query parameter of that name.
        targetId = intent.getData().getQueryParameter("targetId");
        contactName = intent.getExtras().getString(NAME_EXTRA);
        tokenEntity = (RongYunTokenEntity) intent.getExtras().getSerializable(TOKEN_ENTITY_EXTRA);
        houseEntity = (HouseDetailEntity) intent.getExtras().getSerializable(HOUSE_ENTITY_EXTRA);

        titleView.setmCenterDesc("管家 " + contactName);
        setTitle("管家 " + contactName);

        if(houseEntity != null) {
            showHouseInfo();
        }
    }

    public void showHouseInfo() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
