/*
 * Runs an anonymous BaseObjectTransaction against a local echo server and records which
 * HttpCallback method fires, pumping the Robolectric main looper until a result arrives.
 */
package com.evrovan.wan.common.net;

import static org.junit.Assert.assertEquals;

import com.evrovan.wan.common.GameVolley;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class BaseObjectTransactionTest implements HttpCallback {

    private String result;

    private String call(boolean debugGet, int code) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The echo is the request URI, a space, then the body, so a GET shows its query and a
            // POST shows its form data.
            byte[] echo = (exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(code, echo.length);
            exchange.getResponseBody().write(echo);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        BaseObjectTransaction transaction = new BaseObjectTransaction(this) {
            public void prepareRequestOther() { setParam("q", "a b"); }
            public String getDevelopUrl() { return host + "/develop"; }
            public String getBasicUrl() { return host + "/basic"; }
            public ResponseEntity parseData(String response) { return new ResponseEntity(code, "msg", response); }
        };
        result = null;
        GameVolley.isDebugMode = debugGet;
        if (debugGet) {
            transaction.get();
        } else {
            transaction.post();
        }
        // Waits at most about five seconds, 500 rounds of 10 ms; on timeout result stays null and
        // the assertion fails.
        for (int i = 0; result == null && i < 500; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
        return result;
    }

    @Test
    public void reportsEachOutcome() throws Exception {
        // A debug GET hits the develop URL with %20 for the space. A POST whose parseData gives
        // 201 is expected as a failure carrying form body q=a+b&. A 500 reaches the error listener
        // with a null message and null data.
        assertEquals("ok 200 msg /develop?q=a%20b ", call(true, 200));
        assertEquals("fail 201 msg /basic q=a+b&", call(false, 201));
        assertEquals("fail 500 null null", call(false, 500));
    }

    public void onSuccess(int code, String msg, Object data) {
        result = "ok " + code + " " + msg + " " + data;
    }

    public void onFailure(int code, String msg, Object data) {
        result = "fail " + code + " " + msg + " " + data;
    }
}
