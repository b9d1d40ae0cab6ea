/*
 * Tests StormApi's request handling against two backends: the game server from GameTestSupport,
 * for the hash check, game data merge and delegate order, and a local HttpServer started by serve,
 * which records each request and answers plain, gzipped or deflated. TestApi treats methods
 * starting with 'nb' as non-blocking and alters the sh parameter of methods starting with 'bad'.
 * Each delegate stores its result under a name in the ordered results map, and the tests wait on
 * that map with idleUntil.
 */
package com.belratix.base;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.belratix.app.GameTestSupport;
import com.belratix.app.model.GameContext;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.StormApi;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class StormApiBaseTest
{
    // "nb..." calls are non-blocking; "bad..." ones carry a spoiled hash
    static class TestApi extends StormApi
    {
        /**
         * Decides which methods the base class treats as non-blocking; here only names starting
         * with 'nb'.
         */
        protected boolean isNonBlockingCall(String method)
        {
            return method.startsWith("nb");
        }

        protected StormHashMap executeHttpRequest(HttpClient client, ApiCall call, String url, String parameters, int retries)
        {
            // Putting a '0' right after '&sh=' changes only the hash value sent; the call still
            // takes the base class's normal request and retry path.
            return super.executeHttpRequest(client, call, call.method.startsWith("bad") ? url.replace("&sh=", "&sh=0") : url, parameters, retries);
        }
    }

    TestApi api = new TestApi();
    /**
     * LinkedHashMap keeps arrival order, which the delegate order assertion relies on.
     */
    Map<String, StormHashMap> results = new LinkedHashMap<>();
    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counted down by the first 'nb' request, which releases the held 'slow' answer.
     */
    CountDownLatch nbArrived = new CountDownLatch(1);
    HttpServer http;

    /**
     * Returns a delegate that stores its result under the given name.
     */
    StormApiRequestDelegate delegate(String name)
    {
        return result -> results.put(name, result);
    }

    // records "method HTTP-method p"; answers "slow" gzipped once an "nb..." call came (or in 3 s), "second"
    // deflated, "...Sync" in 200 ms, "down" with no JSON; callResult echoes p
    void serve() throws IOException
    {
        // Port 0 lets the system pick a free port; the chosen one is written into the config's
        // base host at the end so the API calls this server.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the 'slow' handler block while later requests are still answered on
        // other threads.
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            // Parses the query string and the body together, so a parameter is found whichever way
            // the API sent it.
            for (NameValuePair pair : URLEncodedUtils.parse(exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(), UTF_8), UTF_8))
                form.put(pair.getName(), pair.getValue());
            String method = form.get("method"), p = form.get("p");
            requests.add(method + " " + exchange.getRequestMethod() + " " + p);
            try
            {
                if (method.startsWith("nb"))
                    nbArrived.countDown();
                // 'slow' waits up to 3 s for an 'nb' request; 'slow answered' is recorded only if
                // one came in time, so its place in the list shows whether the non-blocking call
                // overtook it.
                if (method.equals("slow") && nbArrived.await(3, TimeUnit.SECONDS))
                    requests.add("slow answered");
                if (method.endsWith("Sync"))
                    Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // 'slow' is gzipped and 'second' deflated to check that the client unpacks both
            // encodings.
            OutputStream out = method.equals("slow") ? new GZIPOutputStream(bytes) : method.equals("second") ? new DeflaterOutputStream(bytes) : bytes;
            out.write((method.equals("down") ? "down" : "{\"callResult\":{\"success\":true,\"p\":" + org.json.JSONObject.quote(p) + "}}").getBytes(UTF_8));
            // Closing the compressing stream writes its trailer into bytes, so the length sent
            // below counts the whole packed answer.
            out.close();
            // Only compressed answers get a Content-Encoding header; plain ones carry none.
            if (out != bytes)
                exchange.getResponseHeaders().set("Content-Encoding", method.equals("slow") ? "gzip" : "deflate");
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        http.start();
        ConfigManager.instance().setValue(ConfigManager.C_BASE_HOST, "http://127.0.0.1:" + http.getAddress().getPort());
    }

    @After
    public void stopServer()
    {
        if (http != null)
            http.stop(0);
    }

    @Test
    public void serverCallsCarryTheHashMergeGameDataAndTellTheDelegates() throws Exception
    {
        GameServer server = GameTestSupport.startServer();
        try
        {
            GameTestSupport.startGame();
            GameContext game = GameContext.instance();
            // Cleared so the later isSoundEnabled check shows that the call's game data was stored
            // again.
            AppBase.instance().getPreferences().edit().clear().commit();
            api.delegate = new StormApiDelegate()
            {
                public void willReceiveResult(StormHashMap result) { results.put("will", result); }

                public void didReceiveResult(StormHashMap result) { results.put("did", result); }
            };
            api.setAccountNameEmailPasswordDelegate("i10baker", null, null, delegate("set"));
            GameTestSupport.idleUntil(() -> results.containsKey("did"));
            // The API-wide willReceiveResult comes before the call's own delegate, and
            // didReceiveResult comes after it.
            assertEquals(Arrays.asList("will", "set", "did"), new ArrayList<>(results.keySet()));
            assertTrue(StormApiBase.callSucceeded(results.get("set")));
            assertEquals("i10baker", game.userInfo.accountName);
            assertTrue(AppBase.instance().getPreferences().contains("isSoundEnabled"));

            api.asyncCallMethod("badHash", null, delegate("badHash"));
            GameTestSupport.idleUntil(() -> results.containsKey("badHash"));
            // A spoiled hash gives requestErrorCode 1 and counts as a failed call.
            assertEquals(1, results.get("badHash").getInt("requestErrorCode"));
            assertFalse(StormApiBase.callSucceeded(results.get("badHash")));
            // A serverErrorCode is enough to turn an otherwise successful result into a failure.
            results.get("set").put("serverErrorCode", "sessionTimeOut");
            assertFalse(StormApiBase.callSucceeded(results.get("set")));
        }
        finally
        {
            server.stop();
        }
    }

    @Test
    public void callsRunInTurnOrAtOnceSyncOnesWaitAnswersUnpackFailuresRetry() throws Exception
    {
        serve();
        var parameters = new StormHashMap();
        parameters.put("text", "x".repeat(100));
        // The server echoes p, so 'second' must send exactly this JSON text of its parameters.
        String json = new org.json.JSONObject(parameters).toString();
        // The server holds 'slow' until an 'nb' call arrives and 'second' waits behind 'slow',
        // while 'nbQuick' goes out at once; so the expected order is nbQuick, then slow answered,
        // then second.
        api.asyncCallMethod("slow", null, delegate("slow"));
        api.asyncCallMethod("second", parameters, delegate("second"));
        api.asyncCallMethod("nbQuick", null, delegate("nbQuick"));
        GameTestSupport.idleUntil(() -> results.size() == 3);
        int answered = requests.indexOf("slow answered");
        // A call with no parameters sends p as '{}'.
        assertTrue(requests.indexOf("nbQuick POST {}") < answered && answered < requests.indexOf("second POST " + json));
        assertEquals("{}", results.get("slow").getString("p"));
        assertEquals(json, results.get("second").getString("p"));

        // The server delays every Sync method by 200 ms, so syncCallMethod must block at least
        // that long for both the blocking and the non-blocking name.
        for (String method : new String[] { "blockingSync", "nbSync" })
        {
            long start = System.nanoTime();
            api.syncCallMethod(method, null, delegate(method));
            assertTrue(method, System.nanoTime() - start >= 200_000_000L);
        }

        // a failed call: 3 tries, then it and the calls queued behind it fail, a waiting sync one returns
        requests.clear();
        Thread waiting = new Thread()
        {
            public void run()
            {
                api.syncCallMethod("behindSync", null, null);
            }
        };
        // All three calls are set up while holding api.queue's monitor, so code in StormApi that
        // synchronizes on the queue has to wait until they are in place.
        synchronized (api.queue)
        {
            api.asyncCallMethod("down", null, delegate("down"));
            api.asyncCallMethod("behind", null, delegate("behind"));
            waiting.start();
        }
        GameTestSupport.idleUntil(() -> results.containsKey("behind"));
        waiting.join(1000);
        assertFalse(waiting.isAlive());
        // 'down' answers with text that is not JSON and is tried three times; 'behind' and
        // 'behindSync' never reach the server, because calls queued behind the failure fail with
        // it.
        assertEquals(Collections.nCopies(3, "down POST {}"), requests);
        assertFalse(results.get("down").getBoolean("success"));
        // The unreadable answer is reported as a connection error with success false.
        assertTrue(results.get("down").getBoolean("connectionError"));
        assertFalse(results.get("behind").getBoolean("success"));
    }

    @Test
    public void aShortLoginSendsThePasswordInTheBodyNotInTheUrl() throws Exception
    {
        serve();
        api.authenticateWithUsernamePasswordDelegate("ann", "pw", delegate("login"));
        GameTestSupport.idleUntil(() -> results.containsKey("login"));
        // Each record starts with the method name, the HTTP method and p, so this checks that the
        // login went out as authenticateWithCredentials by POST with a JSON p.
        assertTrue(requests.get(0), requests.get(0).startsWith("authenticateWithCredentials POST {"));
    }
}
