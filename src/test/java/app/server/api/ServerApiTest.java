/*
 * Robolectric tests that run three HTTP clients against a MockWebServer, started fresh for each
 * test and shut down afterwards. Each test queues one JSON reply and calls a service, blocking on
 * its first emission, then checks the recorded method, path and body. It then feeds the parsed
 * reply to the matching callback and checks the status, message and data the callback reports. The
 * translate tests reroute every request to the local server with an interceptor.
 */
package app.server.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.other.bean.TranslateRet;
import stark.common.other.bean.baidu.BdTranslateRet;
import translate.api.TranslateApi;
import translate.api.TranslateCallback;
import translate.api.TranslateService;

/** The key-info, app-switch and translate clients against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    /**
     * Content type of the JSON request bodies the tests build.
     */
    private static final MediaType JSON = MediaType.parse("application/json");
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // A new server per test, so queued replies and recorded requests never carry over.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Replies are served in queue order, one per request, and each test sends exactly one request.
     */
    private void reply(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    @Test
    public void keyInfoPostsBodyAndCallbackPassesReply() throws Exception {
        reply("{\"code\":0,\"message\":\"got it\",\"data\":{}}");
        // server.url("/") gives a base URL with the local host and the server's port, so service
        // paths resolve under it.
        KeyManageApi api = new KeyManageApi(server.url("/").toString());
        KeyInfoApi service = (KeyInfoApi) api.createApiService();
        AppServerBaseApiRet<KmKeyInfo> ret =
                service.getKeyInfoByType(RequestBody.create(JSON, "{\"type\":\"baidu\"}")).blockingFirst();
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertEquals("/keyManage/getKeyInfoByType", req.getPath());
        assertEquals("{\"type\":\"baidu\"}", req.getBody().readUtf8());

        Object[] got = new Object[3];
        KeyInfoCallback callback = new KeyInfoCallback(api, (s, m, d) -> {
            got[0] = s;
            got[1] = m;
            got[2] = d;
        });
        // The callback is given the parsed reply with success true and an empty message. The
        // expected "got it" must come from the reply, not from this argument.
        callback.onResult(true, "", ret);
        assertEquals(true, got[0]);
        assertEquals("got it", got[1]);
        // assertSame checks that the reply's data object itself is passed on.
        assertSame(ret.data, got[2]);
        assertTrue(got[2] instanceof KmKeyInfo);

        // No reply: a failure carrying the transport's message, whatever the transport said.
        callback.onResult(true, "timeout", null);
        assertEquals(false, got[0]);
        assertEquals("timeout", got[1]);
        assertNull(got[2]);
    }

    @Test
    public void appSwitchPostsOnBaseApiRetrofit() throws Exception {
        reply("{\"code\":0,\"message\":\"ok\",\"data\":{}}");
        // The anonymous subclass builds AppSwitchApi through the base class's initRetrofit, so the
        // test exercises the shared Retrofit setup.
        AppServerBaseApi api = new AppServerBaseApi(server.url("/").toString()) {
            @Override
            public Object createApiService() {
                return initRetrofit(baseUrl).create(AppSwitchApi.class);
            }
        };
        AppServerBaseApiRet<?> ret = ((AppSwitchApi) api.createApiService())
                .getAppSwitch(RequestBody.create(JSON, "{\"app\":1}")).blockingFirst();
        assertEquals("ok", ret.message);
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertEquals("/appSwitch/getAppSwitch", req.getPath());
        assertEquals("{\"app\":1}", req.getBody().readUtf8());
    }

    /** The named remote host is never contacted: every request is rewritten to the local server. */
    private class LocalTranslateApi extends TranslateApi {
        @Override
        public OkHttpClient setClient() {
            // Keeps path and query but replaces scheme, host and port, so
            // "/api/trans/vip/translate" reaches the mock server over plain http.
            return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme("http").host(server.getHostName())
                            .port(server.getPort()).build()).build())).build();
        }
    }

    @Test
    public void translatePostsFormAndCallbackBuildsResult() throws Exception {
        // Three results, which the callback is expected to join in order with newlines, for src
        // and for dst.
        reply("{\"from\":\"en\",\"to\":\"zh\",\"trans_result\":[{\"src\":\"one\",\"dst\":\"一\"},"
                + "{\"src\":\"two\",\"dst\":\"二\"},{\"src\":\"three\",\"dst\":\"三\"}]}");
        TranslateApi api = new LocalTranslateApi();
        BdTranslateRet bd = ((TranslateService) api.createApiService())
                .translate(new FormBody.Builder().add("q", "one").add("from", "en").add("to", "zh").build())
                .blockingFirst();
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertEquals("/api/trans/vip/translate", req.getPath());
        assertEquals("application/x-www-form-urlencoded", req.getHeader("Content-Type"));
        // Form fields are encoded in the order they were added.
        assertEquals("q=one&from=en&to=zh", req.getBody().readUtf8());

        AtomicReference<Object[]> got = new AtomicReference<>();
        // The lambda stores status, message and data together in one array.
        TranslateCallback callback = new TranslateCallback(api, (s, m, d) -> got.set(new Object[]{s, m, d}));
        callback.onResult(true, "", bd);
        assertEquals(true, got.get()[0]);
        TranslateRet ret = (TranslateRet) got.get()[2];
        assertEquals("one\ntwo\nthree", ret.getOrigin());
        assertEquals("一\n二\n三", ret.getResult());
        assertEquals("en", ret.getOriLan());
        assertEquals("zh", ret.getRetLan());
        // A successful reply carries no error code, so getErrCode is null.
        assertNull(ret.getErrCode());
    }

    @Test
    public void translateFailures() throws Exception {
        // An error reply with a code and a message and no trans_result.
        reply("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}");
        TranslateApi api = new LocalTranslateApi();
        BdTranslateRet bd = ((TranslateService) api.createApiService())
                .translate(new FormBody.Builder().add("q", "x").build()).blockingFirst();
        AtomicReference<Object[]> got = new AtomicReference<>();
        TranslateCallback callback = new TranslateCallback(api, (s, m, d) -> got.set(new Object[]{s, m, d}));

        // A reply with an error code is a failure with the reply's message and code.
        callback.onResult(true, "", bd);
        assertEquals(false, got.get()[0]);
        assertEquals("Invalid Sign", got.get()[1]);
        assertEquals("54001", ((TranslateRet) got.get()[2]).getErrCode());

        // No body: the transport's failure and message, no result.
        callback.onResult(false, "connect failed", null);
        // A cast to Boolean is needed because the array holds boxed values.
        assertFalse((Boolean) got.get()[0]);
        assertEquals("connect failed", got.get()[1]);
        assertNull(got.get()[2]);
    }
}
