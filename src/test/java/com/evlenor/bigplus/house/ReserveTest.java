package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.activity.house.ReserveActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 59: the reservation steps check the tenant's fields before anything is verified. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ReserveTest {
    @Test
    public void reserveStepsCheckTheTenantFields() throws Exception {
        StubServer server = HouseRun.server(true);
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1000013\":[{\"name\":\"身份证\",\"code\":\"1\"}],\"11011\":[{\"name\":\"整租\",\"code\":\"1\"},{\"name\":\"合租\",\"code\":\"2\"}]}}");
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
                .putExtra("house", new Gson().fromJson(house, HouseDetailEntity.class));
        Activity reserve = AppRun.start(ReserveActivity.class, intent);
        AppRun.settle();
        for (int i = 0; i < 3; i++) {
            reserve.findViewById(R.id.reserver_step_right).performClick();
            AppRun.settle();
        }
        AppRun.advance(3000);
        assertEquals("请输入密码", HouseRun.toast());
        assertTrue(server.requests(ApiUrls.registVerified).isEmpty());
    }
}
