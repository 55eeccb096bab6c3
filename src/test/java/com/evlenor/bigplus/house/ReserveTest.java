package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.activity.house.AddLeaseInfoActivity;
import com.evlenor.bigplus.ui.activity.house.ReserveActivity;
import com.evlenor.bigplus.entity.house.QueryLeaseBean;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 59 and 61: reservation (checks, verify + price requests) and lease signing (checks). */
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

    @Test
    public void reserveVerifiesTheTenantAndPricesTheRoom() throws Exception {
        StubServer server = HouseRun.server(true);
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1000013\":[{\"name\":\"身份证\",\"code\":\"1\"}],\"11011\":[{\"name\":\"整租\",\"code\":\"1\"}]}}");
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Activity reserve = AppRun.start(ReserveActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
                .putExtra("house", new Gson().fromJson(house, HouseDetailEntity.class)));
        AppRun.settle();
        for (int i = 0; i < 2; i++) {
            reserve.findViewById(R.id.reserver_step_right).performClick();
            AppRun.idle();
        }
        ((TextView) reserve.findViewById(R.id.reserver_step_name_et)).setText("张三");
        ((TextView) reserve.findViewById(R.id.reserver_step_credentials_et)).setText("11010519491231002X");
        reserve.findViewById(R.id.reserver_step_data_ll).performClick();
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        AppRun.idle();
        reserve.findViewById(R.id.reserver_step_right).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.registVerified).body.contains("idCard=11010519491231002X"));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.caculateResMoney).body.contains("houseEntrustId=11"));
    }

    @Test
    public void leaseInfoChecksItsChoices() throws Exception {
        StubServer server = HouseRun.server(true);
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLeaseInfoActivity.class)
                .putExtra("house_detail", new Gson().fromJson(house, HouseDetailEntity.class))
                .putExtra("query_lease", new QueryLeaseBean());
        Activity lease = AppRun.start(AddLeaseInfoActivity.class, intent);
        AppRun.settle();
        lease.findViewById(R.id.btn_next).performClick();
        AppRun.advance(3000);
        assertEquals("请选择承租类型", HouseRun.toast());
        assertTrue(server.requests(ApiUrls.saveContractBasicInfo).isEmpty());
    }
}
