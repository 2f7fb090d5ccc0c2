/*
 * Each test gives a path a status and body, calls AppBasePresenter.callApi against an HttpServer
 * on a free local port, and records what the presenter or its view receives. The base-URL property
 * points at that server before ApiUrl.init and is cleared after each test. call() runs the main
 * looper until one new result arrives and returns it.
 */
package com.lantelor.wyvisionhelper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.welmetia.android.modules.auth.request.GetTelegramRequest;
import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.main.response.ImageStatusResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replies of a local HTTP server turning into onResponse, RetrofitError or a session hook.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBasePresenterTest {

    /**
     * Maps a request path to its reply as {status, body}; the handler reads this map on the
     * server's thread.
     */
    private final Map<String, String[]> replies = new HashMap<>();
    /**
     * Counts the exchanges the server has finished; only the unregister test uses it.
     */
    private final AtomicInteger served = new AtomicInteger();
    /**
     * Results in arrival order: parsed responses, RetrofitErrors, or the string "expired".
     */
    private final List<Object> delivered = new ArrayList<>();
    private HttpServer server;
    /**
     * Headers of the most recent request, for the header test.
     */
    private Headers headers;
    private Object[] extras;
    private AppBasePresenter<BaseView> presenter;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            String[] reply = replies.get(exchange.getRequestURI().getPath());
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            served.incrementAndGet();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The property is set before ApiUrl.init and cleared again in tearDown.
        System.setProperty(ApiUrl.PROPERTY_BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ApiUrl.init(context);
        BaseView view = new BaseView() {
            @Override
            public void onErrorResponse(RetrofitError error) {
                delivered.add(error);
            }

            @Override
            public void onErrorSessionExpired() {
                delivered.add("expired");
            }
        };
        // onResponse is overridden to record the parsed response and the extra arguments passed
        // through callApi.
        presenter = new AppBasePresenter<BaseView>(context, view) {
            @Override
            public void onResponse(String from, Object response, Object... otherParameters) {
                delivered.add(response);
                extras = otherParameters;
            }
        };
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrl.PROPERTY_BASE_URL);
        server.stop(0);
    }

    private Object call(String path, String lang, int status, String body) throws InterruptedException {
        return call(path, lang, status, body, GetTelegramResponse.class);
    }

    /**
     * Sends version "22", a channel, the language, the path, an empty request, the response class
     * and one extra argument "extra". It then polls up to 500 × 10 ms, idling the main looper so
     * posted results run. If nothing arrives, get(before) throws and the test fails.
     */
    private Object call(String path, String lang, int status, String body, Class clazz) throws InterruptedException {
        replies.put(path, new String[]{String.valueOf(status), body});
        int before = delivered.size();
        presenter.callApi("22", "android-googleplay", lang, path, new GetTelegramRequest.Builder().build(), clazz, "extra");
        for (int i = 0; i < 500 && delivered.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return delivered.get(before);
    }

    @Test
    public void successEnvelopeReachesOnResponse() throws Exception {
        // The fields of the envelope's data object land in the response class, and the extra
        // argument reaches onResponse unchanged.
        Object response = call("/other/telegram_url", "", 200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"url\":\"https://t.me/x\"}}");
        assertEquals("https://t.me/x", ((GetTelegramResponse) response).getUrl());
        assertEquals("extra", extras[0]);
        // A payload that is no object lands in the response class's "data" field.
        assertTrue(((ImageStatusResponse) call("/other/specialimgstatus", "", 200, "{\"code\":\"200\",\"data\":\"1\"}", ImageStatusResponse.class)).getStatus());
    }

    @Test
    public void failuresBecomeRetrofitErrorsOrHooks() throws Exception {
        // A body code other than 200 becomes a RetrofitError carrying the path, the code as a
        // string, and msg.
        RetrofitError error = (RetrofitError) call("/user/login", "", 200, "{\"code\":3002,\"msg\":\"too many devices\",\"data\":null}");
        assertEquals("/user/login", error.getUrl());
        assertEquals("3002", error.getStatusCode());
        assertEquals("too many devices", error.getMessage());

        // An HTTP error status becomes the error code, and a body that is not JSON becomes
        // CODE_NO_REPLY.
        assertEquals("500", ((RetrofitError) call("/vpn/connect", "", 500, "oops")).getStatusCode());
        assertEquals(AppBasePresenter.CODE_NO_REPLY, ((RetrofitError) call("/vpn/like", "", 200, "not json")).getStatusCode());
        // Code 1001 calls onErrorSessionExpired instead of onErrorResponse; string and numeric
        // codes are both accepted.
        assertEquals("expired", call("/user/info", "", 200, "{\"code\":\"1001\",\"msg\":\"expired\"}"));
    }

    @Test
    public void headersCarryVersionChannelAndMappedLanguage() throws Exception {
        // The language header maps CN to zh-cn, tw to zh-tw and Fa to fa, ignoring case; ja falls
        // back to en.
        call("/a", "CN", 200, "{\"code\":200,\"data\":{}}");
        assertEquals("zh-cn", headers.getFirst("lang"));
        assertEquals("22", headers.getFirst("version"));
        assertEquals("android-googleplay", headers.getFirst("channel"));
        assertEquals("1", headers.getFirst("system"));
        assertEquals("gemini", headers.getFirst("program"));
        assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        call("/a", "tw", 200, "{\"code\":200,\"data\":{}}");
        assertEquals("zh-tw", headers.getFirst("lang"));
        call("/a", "Fa", 200, "{\"code\":200,\"data\":{}}");
        assertEquals("fa", headers.getFirst("lang"));
        call("/a", "ja", 200, "{\"code\":200,\"data\":{}}");
        assertEquals("en", headers.getFirst("lang"));
    }

    @Test
    public void unregisterDropsPendingReplies() throws Exception {
        replies.put("/a", new String[]{"200", "{\"code\":200,\"data\":{}}"});
        presenter.callApi("22", "c", "en", "/a", new GetTelegramRequest.Builder().build(), GetTelegramResponse.class);
        // Unregistering right after the call should discard the reply even though the server still
        // answers it.
        presenter.unregisterAllSubscriptions();
        for (int i = 0; i < 100 && served.get() == 0; i++) {
            Thread.sleep(10);
        }
        // After the server has answered, a short sleep and a looper run give any late delivery
        // time to land before checking that nothing arrived.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered.isEmpty());
    }
}
