/*
 * Robolectric tests that run SyncDataService, the data sync the splash starts, against a stub
 * backend. setUp starts a fresh StubServer for each test through Backend.start, and tearDown stops
 * it. The first test queues canned JSON answers before the service starts, because the service
 * sends its requests as soon as it is started. It then waits for each request and for the results
 * to land in the city table and the SpUtils preferences. The second test parses a value-set
 * response with JsonConvert and Java-serializes the parsed data.
 */
package com.evlenor.bigplus.applevel;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.others.AllFlexEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.services.SyncDataService;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.json.JsonConvert;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The data sync the splash starts: cities into the city table, value sets, login background, splash ad. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataServiceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startCommandSyncsCitiesValueSetsAndSplashAd() throws Exception {
        // Answers are registered before the service is built so that the requests fired from
        // startCommand find them. The two cities here are why the table is later expected to hold
        // exactly 2 rows.
        server.answer(ApiUrls.queryCityList, "{\"code\":\"0001\",\"data\":[{\"cityid\":1,\"cityname\":\"广州市\",\"gbcode\":\"440100\"},"
                + "{\"cityid\":2,\"cityname\":\"深圳市\",\"gbcode\":\"440300\"}]}");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appFlashAd\":[{\"id\":9,\"title\":\"开屏\",\"type\":\"link\",\"typeImg\":\"\"}]}}");
        server.answer(ApiUrls.getFlex, "{\"code\":\"0001\",\"data\":{\"key\":\"k2\",\"homeplus\":{\"1000012\":[{\"code\":\"1\",\"name\":\"推荐有礼\"}]}}}");
        // startCommand(0, 1) delivers flags 0 and start id 1. The requests complete
        // asynchronously, so every later check awaits or polls.
        SyncDataService service = Robolectric.buildService(SyncDataService.class).create().startCommand(0, 1).get();

        assertTrue(AppRun.awaitRequest(server, ApiUrls.getFlex).body.contains("20200309"));
        // Nothing is answered for this path. Awaiting it only proves that the login-background
        // request is sent.
        AppRun.awaitRequest(server, ApiUrls.imgForLogin);
        assertTrue(AppRun.awaitRequest(server, ApiUrls.contMulti).body.contains("appFlashAd"));
        AppRun.awaitRequest(server, ApiUrls.queryCityList);
        // The DAO is built on the service's own helper so it reads the same database the service
        // wrote to.
        CityDao dao = new CityDao(service.getHelper());
        // Polled because the rows are written only after the city response is handled.
        AppRun.waitFor(() -> dao.queryAll().size() == 2);
        AppRun.waitFor(() -> SpUtils.getObject("splash_msg") != null);
        // "k2" is the key carried in the getFlex answer above, so this shows the value-set
        // response was stored.
        AppRun.waitFor(() -> "k2".equals(SpUtils.getString("flex_key", "")));
        // The splash_msg object is the first appFlashAd entry from the contMulti answer, stored as
        // a ChannelDataBean.
        assertEquals("开屏", ((ChannelDataEntity.ChannelDataBean) SpUtils.getObject("splash_msg")).getTitle());
    }

    @Test
    public void valueSetsWithHouseAndGiftEntriesJavaSerialize() throws Exception {
        String json = "{\"code\":\"0001\",\"data\":{\"key\":\"k3\",\"hs\":{\"2001\":[{\"code\":\"1\",\"name\":\"整租\"}]},"
                + "\"added\":{\"3001\":[{\"code\":\"2\",\"name\":\"家电\"}]}}}";
        BaseResponse<AllFlexEntity> response = JsonConvert.fromJson(new JsonReader(new StringReader(json)),
                new TypeToken<BaseResponse<AllFlexEntity>>() {}.getType());
        // writeObject throws NotSerializableException if any object reachable from the data is not
        // Serializable, so finishing without an exception is the check. The hs and added maps are
        // included to reach those nested types.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(response.data);
    }
}
