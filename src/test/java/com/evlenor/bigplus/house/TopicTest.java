package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.SpecialTopicEntity;
import com.evlenor.bigplus.ui.activity.house.SpecialTopicDetailActivity;
import com.evlenor.bigplus.ui.activity.store.StoreFeatureDetailsActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 63 and 68: a special topic lists its shelf houses; a store's feature page shows its HTML. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TopicTest {
    @Test
    public void topicListsItsShelfHouses() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(ApiUrls.shelfList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseEntrustId\":9,\"houseAddress\":\"天河路1号\",\"rentAmountDemand\":2500,\"leaseType\":\"1\"}]}");
        SpecialTopicEntity topic = new SpecialTopicEntity();
        topic.title = "地铁沿线好房";
        topic.goodsShelvesId = "8";
        topic.template = "A2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTopicDetailActivity.class).putExtra("entity", topic);
        Activity detail = AppRun.start(SpecialTopicDetailActivity.class, intent);
        String body = AppRun.awaitRequest(server, ApiUrls.shelfList).body;
        assertTrue(body, body.contains("8"));
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "天河路1号"));
    }

    @Test
    public void storeFeaturePageShowsItsHtml() throws Exception {
        HouseRun.server(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreFeatureDetailsActivity.class).putExtra("store_feature", "<p>拎包入住</p>");
        Activity page = AppRun.start(StoreFeatureDetailsActivity.class, intent);
        String html = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("拎包入住"));
    }
}
