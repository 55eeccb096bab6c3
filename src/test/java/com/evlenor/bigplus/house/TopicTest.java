/*
 * Robolectric tests for the special-topic list, a topic's shelf houses with sharing, and a store's
 * feature page. The topic test follows one click from the list request to the shelf request and
 * then through the share sheet. ShareSDK's outcome is static, so the test sets it before sharing
 * and resets it afterwards.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.utils.ShareHelper;

import cn.sharesdk.framework.ShareSDK;
import com.evlenor.bigplus.ui.activity.house.SpecialTopicListActivity;
import com.evlenor.bigplus.ui.activity.store.StoreFeatureDetailsActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The topic list opens a topic listing its shelf houses, shared through the share sheet; a store's feature page shows its HTML. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TopicTest {
    @Test
    public void topicListOpensATopicWithItsShelfHouses() throws Exception {
        StubServer server = HouseRun.server(false);
        // The topic's shelvesId 8 must come back as id=8 in the shelfList request made by the
        // topic screen.
        server.answer(ApiUrls.contSingle, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":4,\"title\":\"地铁沿线好房\",\"shortTitle\":\"通勤首选\",\"shelvesId\":8,\"template\":\"A2\",\"type\":\"topic\"}]}");
        server.answer(ApiUrls.shelfList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseEntrustId\":9,\"houseAddress\":\"天河路1号\",\"rentAmountDemand\":2500,\"leaseType\":\"3\"}]}");
        Activity list = AppRun.start(SpecialTopicListActivity.class);
        String channel = AppRun.awaitRequest(server, ApiUrls.contSingle).body;
        // The channel request names wxHomeSpecialSection as its channelPath and carries the city
        // 440100.
        assertTrue(channel, channel.contains("channelPath=" + ApiUrls.wxHomeSpecialSection) && channel.contains("cityCode=440100"));
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "地铁沿线好房") && AppRun.shows(list, "通勤首选"));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Activity detail = AppRun.startNext();
        String body = AppRun.awaitRequest(server, ApiUrls.shelfList).body;
        assertTrue(body, body.contains("id=8"));
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "天河路1号"));
        assertEquals("a house for both lease types gets the two-label background", detail.getDrawable(R.drawable.myhouse_lab_bg_three).getConstantState(),
                detail.findViewById(R.id.labelContainer).getBackground().getConstantState());
        // The share helper is initialised and ShareSDK is set to complete, so pressing QQ in the
        // share sheet yields the success toast.
        ShareHelper.INSTANCE.init(detail.getApplication());
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        detail.findViewById(R.id.lib_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qq).performClick();
        AppRun.advance(3000);
        assertEquals("分享成功", HouseRun.toast());
        // The static outcome is reset to cancel so that it does not carry into later tests.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_CANCEL, null);
    }

    @Test
    public void storeFeaturePageShowsItsHtml() throws Exception {
        HouseRun.server(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreFeatureDetailsActivity.class).putExtra("store_feature", "<p>拎包入住</p>");
        Activity page = AppRun.start(StoreFeatureDetailsActivity.class, intent);
        // The store_feature HTML must reach the WebView through loadDataWithBaseURL, read back
        // from the shadow.
        String html = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("拎包入住"));
    }
}
