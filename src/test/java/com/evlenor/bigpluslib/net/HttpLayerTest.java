/*
 * Tests the app's HTTP layer under Robolectric against a stub server: the callback-style
 * HttpClient calls, and the HttpClientHelper builder adapted to an Observable. Each test sets up
 * signing with the stub's host and a plain OkHttpClient with the app's RequestInterceptor and no
 * retries. Callbacks record into events, and the test waits until they arrive. The cases cover a
 * signed JSON request delivered as success, a business error code, a transport failure, cancelling
 * by tag, and the Observable path for both success and failure.
 */
package com.evlenor.bigpluslib.net;

import android.app.Application;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.utils.BaseResponseConverter;
import com.evlenor.bigplus.utils.HomePlusException;
import com.evlenor.bigplus.utils.RequestInterceptor;
import com.evlenor.bigpluslib.BaseApplication;
import com.evlenor.bigpluslib.data.http.model.HttpParams;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpLayerTest {
    /**
     * Payload type that the data object of each answer is read into.
     */
    public static class Item {
        public String name;
    }

    private StubServer server;
    /**
     * Callbacks append here; they can arrive after the call returns, so tests wait on its contents
     * rather than checking at once.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ApiSigner.init(app, server.host());
        HttpClientHelper.getInstance().init(app).setOkHttpClient(new OkHttpClient())
                .setRequestInterceptor(new RequestInterceptor()).setRetryCount(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The one request parameter, sent as the JSON body.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", 7);
        return params;
    }

    @Test
    public void successReachesOnSuccessWithSignedJsonRequest() throws Exception {
        server.answer("/crm/demo/item", "{\"code\":\"0001\",\"message\":\"ok\",\"data\":{\"name\":\"n1\"}}");
        // Passes the test instance as the request tag; the cancel test uses a string tag instead.
        HttpClient.request(server.host() + "/crm/demo/item", this, params(), new HttpCallback<BaseResponse<Item>>() {
            @Override
            public void onSuccess(BaseResponse<Item> response, Call call, Response raw) {
                events.add("success " + response.data.name);
            }

            @Override
            public void onError(String code, String msg) {
                events.add("error " + code);
            }
        });
        StubServer.Request request = AppRun.awaitRequest(server, "/crm/demo/item");
        AppRun.waitFor(() -> !events.isEmpty());
        assertEquals("[success n1]", events.toString());

        // The body is the parameter map as JSON. It is compared as parsed trees, so key order and
        // spacing do not matter.
        assertEquals(JsonParser.parseString("{\"id\":7}"), JsonParser.parseString(request.body));
        // The url header is the path without its /crm prefix.
        assertEquals("/demo/item", request.header("url"));
        assertEquals("android", request.header("deviceType"));
        assertEquals(ApiSigner.apiKey, request.header("apikey"));
        // No header may carry the value of the signing secret.
        for (String name : request.headers.keySet()) {
            assertNotEquals(name, ApiSigner.signSecret, request.header(name));
        }
        // The sign is recomputed over these five headers, collected in a TreeMap so they are
        // sorted by name.
        Map<String, String> signed = new TreeMap<>();
        for (String key : new String[]{"url", "deviceId", "deviceType", "timestamp", "version"}) {
            signed.put(key, request.header(key));
        }
        assertEquals(ApiSigner.sign(signed), request.header("sign"));
        // Changing only the timestamp gives a different sign, so the timestamp is covered by the
        // signature.
        signed.put("timestamp", "1");
        assertTrue(!ApiSigner.sign(signed).equals(request.header("sign")));
    }

    @Test
    public void businessErrorCodeReachesTheErrorHookTheCallerOverrides() throws Exception {
        // Code "0004" is not a success, so only onRequestError runs, and it receives the answer's
        // code and message.
        server.answer("/crm/demo/fail", "{\"code\":\"0004\",\"message\":\"请登录\",\"data\":null}");
        HttpClient.post(server.host() + "/crm/demo/fail", this, params(), new HttpCallback<BaseResponse<Item>>() {
            @Override
            public void onSuccess(BaseResponse<Item> response, Call call, Response raw) {
                events.add("success");
            }

            @Override
            public void onRequestError(String code, String msg) {
                events.add(code + " " + msg);
            }
        });
        AppRun.waitFor(() -> !events.isEmpty());
        assertEquals("[0004 请登录]", events.toString());
    }

    @Test
    public void transportFailureReachesTheTransportHookThenTheErrorChain() {
        // Port 1 on the loopback address refuses the connection, which gives a ConnectException
        // with no server involved.
        HttpClient.request("http://127.0.0.1:1/crm/demo/item", this, params(), new HttpCallback<BaseResponse<Item>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                events.add(e instanceof ConnectException ? "connect" : e.toString());
                // Calling super passes the failure on, ending in onFail with code 0009; the test
                // expects exactly these two events, in this order.
                super.onError(call, response, e);
            }

            @Override
            public void onFail(String code, String msg) {
                events.add(code);
            }
        });
        AppRun.waitFor(() -> events.size() == 2);
        assertEquals("[connect, 0009]", events.toString());
    }

    @Test
    public void cancelByTagDeliversNothing() throws Exception {
        server.answer("/crm/demo/item", "{\"code\":\"0001\",\"message\":\"ok\",\"data\":{\"name\":\"n1\"}}");
        CountDownLatch cancelled = new CountDownLatch(1);
        // Replaces the client with one whose interceptor blocks until the latch opens, so the call
        // is still in flight when it is cancelled.
        HttpClientHelper.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            try {
                cancelled.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return chain.proceed(chain.request());
        }).build());
        HttpClient.request(server.host() + "/crm/demo/item", "screenTag", params(), new HttpCallback<BaseResponse<Item>>() {
            @Override
            public void onSuccess(BaseResponse<Item> response, Call call, Response raw) {
                events.add("success");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                events.add("error");
            }
        });
        HttpClient.cancelByTag("screenTag");
        // Opened only after cancelByTag, so the cancel always comes before the network step.
        cancelled.countDown();
        AppRun.settle();
        // Settling, waiting and settling again gives any late callback time to be posted and run
        // before checking that nothing arrived.
        Thread.sleep(200);
        AppRun.settle();
        assertEquals("[]", events.toString());
    }

    @Test
    public void helperPostAdaptsToAnObservableOfTheConvertedBody() throws Exception {
        server.answer("/crm/demo/list", "{\"code\":\"0001\",\"message\":\"ok\",\"data\":{\"name\":\"n2\"}}");
        HttpParams params = new HttpParams();
        params.putValue("tenantId", 12L);
        // A number, a string array and a JSON object each keep their JSON type in the body.
        params.putArray("lockUuids", new String[]{"a", "b"});
        params.putJsonObject("info", new JSONObject("{\"k\":true}"));
        List<BaseResponse<Item>> results = new ArrayList<>();
        HttpClientHelper.<BaseResponse<Item>>post(server.host() + "/crm/demo/list")
                .params(params)
                .converter(new BaseResponseConverter<BaseResponse<Item>>() {})
                .adapt(new ObservableBody<>())
                .subscribe(results::add);
        StubServer.Request request = AppRun.awaitRequest(server, "/crm/demo/list");
        AppRun.waitFor(() -> !results.isEmpty());
        assertEquals("n2", results.get(0).data.name);
        assertEquals(JsonParser.parseString("{\"tenantId\":12,\"lockUuids\":[\"a\",\"b\"],\"info\":{\"k\":true}}"),
                JsonParser.parseString(request.body));
        assertTrue(request.header("sign") != null);
        // A sign header is added, but no token header is sent in this setup.
        assertNull(request.header("token"));
    }

    @Test
    public void helperObservableFailsWithTheBusinessCodeWhenItIsNotSuccess() throws Exception {
        // Code "0003" makes the Observable fail with a HomePlusException carrying the answer's
        // code and message, and the success consumer records nothing.
        server.answer("/crm/demo/list", "{\"code\":\"0003\",\"message\":\"参数错误\",\"data\":null}");
        List<Throwable> errors = new ArrayList<>();
        HttpClientHelper.<BaseResponse<Item>>post(server.host() + "/crm/demo/list")
                .converter(new BaseResponseConverter<BaseResponse<Item>>() {})
                .adapt(new ObservableBody<>())
                .subscribe(r -> events.add("success"), errors::add);
        AppRun.waitFor(() -> !errors.isEmpty());
        HomePlusException e = (HomePlusException) errors.get(0);
        assertEquals("0003 参数错误", e.getErrorCode() + " " + e.getErrorMessage());
        assertEquals("[]", events.toString());
    }
}
