/*
 * Sends named API calls to the game server over HTTP and delivers the parsed results to delegates
 * on the UI thread. The object is itself a worker thread, started by its constructor, that drains
 * a queue of blocking calls one at a time so their order is kept. Non-blocking calls each get
 * their own short-lived thread. Each call serializes its parameters to JSON, signs them with a
 * native hash and posts them with the session token, retrying with growing delays. Any game data
 * returned is merged into the shared game context before delegates are told, and HTTP clients are
 * reused through a small static pool shared by all threads.
 */
package com.belratix.base;

import android.util.Log;

import com.belratix.dolphin.AppBase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.NoRouteToHostException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * Subclasses shape behaviour through the overridable hooks (API context, non-blocking methods,
 * piggy-backed parameters, game data updates); the base versions do nothing or return defaults.
 */
public class StormApiBase extends Thread {
  public static final boolean useCompression = true;
  public static final boolean usePost = true;

  public static final int MAINTENANCE_REQUEST_ERROR_CODE = -1999;

  /**
   * Caps the number of idle clients kept in the pool, not the number in use: checkOutHttpClient
   * builds a new client whenever the pool is empty.
   */
  private static final int MAX_NUM_HTTP_CLIENTS = 5;
  /**
   * Counts retries after the first attempt, so one request makes at most three attempts.
   */
  private static final int RETRIES = 2;

  /**
   * Base delay, doubled for each further retry in executeHttpRequest.
   */
  private static final int RETRY_INTERVAL = 1000; // Milliseconds
  /**
   * Guarded by its own monitor, because the worker thread and every non-blocking call thread check
   * clients in and out concurrently.
   */
  private static final Queue<HttpClient> httpClients = new LinkedList<HttpClient>();

  /**
   * Optional listener, told before and after each call's own delegate in receivedApiCallResult.
   */
  public StormApiDelegate delegate;
  public JSONObject cachedJsonResponse = null;
  /**
   * Holds the raw response body of the latest login call and is set together with
   * cachedSystemDataVersion.
   */
  public String cachedJsonString = null;
  public String cachedSystemDataVersion = null;

  // A queue to keep requests to the server. The requests are executed one at a
  // time.
  protected Queue<ApiCall> queue = new LinkedList<ApiCall>();

  /**
   * Starts the worker thread at construction, so calls can be queued as soon as the object exists.
   */
  public StormApiBase() {
    start();
  }

  /**
   * Returns the object registered in ConfigManager; it does not create one.
   */
  public static StormApiBase instance() {
    return (StormApiBase) ConfigManager.instance().getValue(ConfigManager.C_STORM_API);
  }

  protected String getApiContext() {
    return null;
  }

  /**
   * With the default isNonBlockingCall every method counts as blocking, so all calls go through
   * the ordered queue.
   */
  protected boolean isBlockingCall(String method) {
    return !isNonBlockingCall(method);
  }

  protected boolean isNonBlockingCall(String method) {
    return false;
  }

  /**
   * Called in executeApiCall before the parameters are serialized, so anything added here is
   * covered by the hash and sent in the body.
   */
  protected void addPiggyBackedParameters(ApiCall apiCall) {
  }

  /**
   * Empty in this class, like applyChanges below; a subclass supplies the request.
   */
  public void getAds(StormApiRequestDelegate delegate) {
  }

  public void applyChanges(StormApiRequestDelegate delegate) {
  }

  public void processAndroidMarketTransactions(String transactionId,
      String data, String signature, StormApiRequestDelegate delegate) {
    StormHashMap parameters = new StormHashMap();
    parameters.put("id", transactionId);
    parameters.put("data", data);
    parameters.put("signature", signature);

    asyncCallMethod("processAndroidMarketTransactions", parameters, delegate);
  }

  public void processAmazonMarketTransaction(String usrId, String receipt,
      String id, StormApiRequestDelegate delegate) {
    // user id, receipt, product id
    StormHashMap parameters = new StormHashMap();
    parameters.put("userId", usrId);
    parameters.put("token", receipt);
    parameters.put("sku", id);

    asyncCallMethod("processAmazonMarketTransaction", parameters, delegate);
  }

  public static native String calculateHash(String keyPairId, String method,
      String hashInput, String context);

  public static native String calculateHmac(String dataToHash, String keyToUse);

  /**
   * Takes an idle client from the pool or builds a new one; the pool lock is held only for the
   * poll, not while a client is built.
   */
  protected HttpClient checkOutHttpClient() {
    HttpClient httpClient = null;
    synchronized (httpClients) {
      httpClient = httpClients.poll();
    }

    if (httpClient == null) {
      httpClient = new DefaultHttpClient();
    }

    return httpClient;
  }

  /**
   * A client returned while five are already idle has its connection manager shut down, so a
   * caller must not touch a client after checking it in.
   */
  protected void checkInHttpClient(HttpClient httpClient) {
    synchronized (httpClients) {
      if (httpClients.size() < MAX_NUM_HTTP_CLIENTS) {
        httpClients.offer(httpClient);
      } else {
        httpClient.getConnectionManager().shutdown();
      }
    }
  }

  public void run() {
    while (true) {
      ApiCall call = null;
      synchronized (queue) {
        // Polling again after every wake-up means a spurious or interrupted wait simply waits
        // again, so call is never null past this loop.
        while ((call = queue.poll()) == null) {
          try {
            queue.wait();
          } catch (InterruptedException e) {
          }
        }
      }
      if (call != null) {
        HttpClient httpClient = checkOutHttpClient();
        // executeApiCall has already notified and reported the failed call itself; this branch
        // deals only with the calls queued behind it.
        if (!executeApiCall(httpClient, call)) {
          // Execute error: report failure to every pending call and drop them.
          synchronized (queue) {
            RootAppBase.runOnUiThread(new Runnable() {

              // This field is set when the Runnable is created, inside the queue lock, so it
              // snapshots the pending calls before queue.clear() below empties the live queue.
              Queue<ApiCall> pendingCalls = new LinkedList<ApiCall>(queue);

              public void run() {
                StormHashMap result = new StormHashMap();
                result.put("success", false);
                for (ApiCall c : pendingCalls) {
                  if (c.delegate != null) {
                    c.delegate.apiCalledWithResult(result);
                  }
                }
              }
            });
            // Synchronous callers of pending calls are woken here and return with no request made,
            // while their delegates get success false later on the UI thread.
            for (ApiCall c : queue) {
              if (c.synchronously) {
                synchronized (c) {
                  c.notify();
                }
              }
            }
            queue.clear();
          }
        }
        checkInHttpClient(httpClient);
      }
    }
  }

  public void asyncCallMethod(String method, StormHashMap parameters,
      StormApiRequestDelegate delegate) {
    ApiCall apiCall = new ApiCall(method, parameters, delegate);
    apiCall.synchronously = false;

    // Blocking calls keep their order through the worker; non-blocking ones start one thread each
    // and may finish in any order.
    if (this.isBlockingCall(method)) {
      // Put the api calls into queue, and let the worker thread handle them so
      // that the order of the calls can be maintained.
      synchronized (queue) {
        queue.offer(apiCall);
        queue.notify();
      }
    } else {
      // We can directly start a separate http to transfer data since the call
      // shouldn't affect what the server's state.
      new Thread() {
        public void run() {
          HttpClient httpClient = checkOutHttpClient();
          executeApiCall(httpClient, apiCall);
          checkInHttpClient(httpClient);
        }
      }.start();
    }
  }

  /**
   * Blocks the caller until the call's HTTP exchange ends or the wait is interrupted; delegates
   * still receive the result later on the UI thread.
   */
  public void syncCallMethod(String method, StormHashMap parameters,
      StormApiRequestDelegate delegate) {
    ApiCall apiCall = new ApiCall(method, parameters, delegate);
    apiCall.synchronously = true;

    if (this.isBlockingCall(method)) {
      // The call's monitor is taken before the call is queued, so the notify in executeApiCall
      // cannot run until wait releases it and the wake-up is not lost.
      synchronized (apiCall) {
        synchronized (queue) {
          queue.offer(apiCall);
          queue.notify();
        }

        try {
          apiCall.wait();
        } catch (InterruptedException e) {
        }
      }
    } else {
      // We can directly start a separate http to transfer data since the call
      // shouldn't affect what the server's state.
      synchronized (apiCall) {
        // The thread starts while this monitor is held, giving the same ordering guarantee as the
        // queued path.
        new Thread() {
          public void run() {
            HttpClient httpClient = checkOutHttpClient();
            executeApiCall(httpClient, apiCall);
            checkInHttpClient(httpClient);
          }
        }.start();

        try {
          apiCall.wait();
        } catch (InterruptedException e) {
        }
      }
    }
  }

  /**
   * Runs one call end to end and returns true only when the response has a callResult that passes
   * callSucceeded and whose success flag is true; a missing response or callResult yields false.
   */
  protected boolean executeApiCall(HttpClient httpClient, ApiCall apiCall) {
    boolean success = false;

    String context = this.getApiContext();

    String sessionToken = "";
    String newsFeedLastReadTime = "";
    RootGameContext gameContext = (RootGameContext) ConfigManager.instance()
        .getValue(ConfigManager.C_GAME_CONTEXT);
    // Without a session the token stays empty.
    if (gameContext.session != null) {
      sessionToken = gameContext.session.getString("token");
      if (sessionToken == null) {
        sessionToken = "";
      }
    }

    String method = apiCall.method;

    this.addPiggyBackedParameters(apiCall);

    String parametersString = null;
    // Null parameters are sent as an empty JSON object.
    if (apiCall.parameters != null) {
      JSONObject params = new JSONObject(apiCall.parameters);
      parametersString = params.toString();
    } else {
      JSONObject params = new JSONObject();
      parametersString = params.toString();
    }

    String sessionToken32 = null;
    String truncatedSessionToken32 = null;

    // The hash is computed twice and both results must agree.
    if (method.equals("login")) {
      // Special handling for login call.
      sessionToken = "";
      // login always signs with an empty token, even when a session exists, and that empty token
      // is also the one placed in the URL.
      sessionToken32 = calculateHash(sessionToken, method,
          parametersString, context);
      truncatedSessionToken32 = calculateHash(sessionToken,
          method, parametersString, context);
    } else {
      sessionToken32 = calculateHash(sessionToken, method,
          parametersString, context);
      truncatedSessionToken32 = calculateHash(sessionToken,
          method, parametersString, context);
    }

    // If the two results differ the process exits at once and no delegate is told.
    if (!sessionToken32.equals(truncatedSessionToken32)) {
      Log.d("Storm8", "The new hash function doesn't match. Got: "
          + truncatedSessionToken32 + ", expected: " + sessionToken32);
      Log.d("Storm8", "Input: " + method + ", " + context);

      System.exit(1);
    }

    // Falls back to a built-in host when none is configured.
    String host = ConfigManager.instance().stringValue(ConfigManager.C_BASE_HOST);
    if (host == null) {
      host = "https://game-api.example";
    }
    // The hash travels in the sh parameter beside the session token; newsFeedLastReadTime is
    // always empty here.
    String url = host + "/api.php" + "?cv=" + "1.5.5.7.9g"
        + "&method=" + method + "&ctx=" + URLEncoder.encode(context)
        + "&nflrt=" + URLEncoder.encode(newsFeedLastReadTime) + "&st="
        + URLEncoder.encode(sessionToken) + "&sh="
        + URLEncoder.encode(sessionToken32);

    // Passing RETRIES allows up to three attempts.
    StormHashMap callResult = executeHttpRequest(httpClient, apiCall, url,
        parametersString, RETRIES);

    // Synchronous callers are woken before the result is posted to the UI thread, so
    // syncCallMethod can return before delegates run.
    if (apiCall.synchronously) {
      synchronized (apiCall) {
        apiCall.notify();
      }
    }

    RootAppBase.runOnUiThread(new Runnable() {
      public void run() {
        StormApiBase.this.receivedApiCallResult(apiCall, callResult);
      }
    });

    success = false;
    if (callResult != null) {
      StormHashMap apiCallResult = callResult.getDictionary("callResult");

      if (apiCallResult != null) {
        if (callSucceeded(apiCallResult)) {
          success = apiCallResult.getBoolean("success");
        }
      } else {
        success = false;
      }
    } else {
      success = false;
    }

    return success;
  }

  /**
   * Makes one HTTP attempt and recurses with remainingRetry minus one on retryable failures;
   * returns the parsed map, or null once retries run out or on a non-retryable error.
   */
  protected StormHashMap executeHttpRequest(HttpClient httpClient,
      ApiCall apiCall, String url, String parametersString, int remainingRetry) {
    StormHashMap jsonMap = null;

    if (remainingRetry < 0) {
      return jsonMap;
    }

    // Example: remainingRetry 2 gives retry 0 and no wait, 1 gives 1000 ms, 0 gives 1000 * 2 =
    // 2000 ms, and -1 has already returned null above.
    int retry = RETRIES - remainingRetry;
    int interval = (retry <= 0) ? 0 : RETRY_INTERVAL * (1 << (retry - 1));
    if (interval > 0) {
      try {
        Thread.sleep(interval);
      } catch (InterruptedException e) {
      }
    }

    HttpUriRequest request = null;
    try {
      AppBase.markTime("execute " + apiCall.method + ":start HTTP request");

      // The whole JSON string goes in a single form field named p.
      List<NameValuePair> params = new ArrayList<NameValuePair>(1);
      params.add(new BasicNameValuePair("p", parametersString));

      if (usePost || parametersString.length() >= 100) {
        request = new HttpPost(url);
        request.setHeader("Accept-Encoding", "gzip,deflate");
        ((HttpPost) request).setEntity(new UrlEncodedFormEntity(params,
            HTTP.UTF_8));
      } else {
        request = new HttpGet(url + "&" + URLEncodedUtils.format(params, HTTP.UTF_8));
        request.setHeader("Accept-Encoding", "gzip,deflate");
      }

      HttpResponse response = httpClient.execute(request);
      HttpEntity entity = response.getEntity();

      if (entity != null) {
        AppBase.markTime("execute " + apiCall.method
            + ":processing HTTP result");
        InputStream in = entity.getContent();

        // The body is unwrapped by its Content-Encoding; any other or missing encoding is read as
        // is.
        Header contentEncoding = entity.getContentEncoding();
        if (contentEncoding != null) {
          if (contentEncoding.getValue().equals("gzip")) {
            in = new GZIPInputStream(in);
          } else if (contentEncoding.getValue().equals("deflate")) {
            in = new InflaterInputStream(in);
          }
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuffer stringBuffer = new StringBuffer();
        String line = null;
        // readLine drops line terminators, so a multi-line body is joined without separators
        // before parsing.
        while ((line = reader.readLine()) != null) {
          stringBuffer.append(line);
        }

        in.close();
        reader.close();

        String jsonString = stringBuffer.toString();
        AppBase.markTime("execute " + apiCall.method + ":before JSONObject "
            + jsonString.length());
        JsonParserYajl parser = JsonParserYajl.instance();
        jsonMap = (StormHashMap) parser.parse(jsonString);
        AppBase.markTime("execute " + apiCall.method
            + ":after generating map");

        // Only login responses are cached; a response without gameData records an empty version
        // string.
        if ("login".equals(apiCall.method)) {
          cachedJsonString = jsonString;
          StormHashMap gameData = jsonMap.getDictionary("gameData");
          if (gameData != null) {
            cachedSystemDataVersion = gameData.getString("systemDataVersion");
          } else {
            cachedSystemDataVersion = "";
          }
        }

        System.gc();
        AppBase.markTime("execute " + apiCall.method + ":after gc");
        return jsonMap;
      }

      // No response body: try again.
      return executeHttpRequest(httpClient, apiCall, url, parametersString,
          remainingRetry - 1);
    } catch (final UnsupportedEncodingException e) {
      // Encoding and protocol errors, unknown hosts, missing routes and out-of-memory fall through
      // to return null without a retry.
      Log.e("Storm8", "", e);
    } catch (final ClientProtocolException e) {
      Log.e("Storm8", "", e);
    } catch (final IllegalStateException e) {
      Log.e("Storm8", "", e);
      // IllegalStateException is retried without aborting the request.
      return executeHttpRequest(httpClient, apiCall, url, parametersString,
          remainingRetry - 1);
    } catch (final UnknownHostException e) {
      Log.e("Storm8", "", e);
    } catch (final NoRouteToHostException e) {
      Log.e("Storm8", "", e);
    } catch (final OutOfMemoryError e) {
      Log.e("Storm8", "", e);
      System.gc();
    } catch (final Exception e) {
      // Any other exception, such as an I/O failure while reading, aborts the request so its
      // connection is released, then retries.
      Log.e("Storm8", "StormApi IOException method:" + apiCall.method, e);
      if (request != null) {
        request.abort();
      }
      return executeHttpRequest(httpClient, apiCall, url, parametersString,
          remainingRetry - 1);
    }

    return null;
  }

  /**
   * Runs on the UI thread. A null map, meaning every attempt failed, gives the call's delegate
   * success false with connectionError true and skips the object-level delegate.
   */
  protected void receivedApiCallResult(ApiCall apiCall,
      StormHashMap resultHashMap) {
    if (resultHashMap == null) {
      if (apiCall.delegate != null) {
        StormHashMap result = new StormHashMap();
        result.put("success", new Boolean(false));
        result.put("connectionError", new Boolean(true));
        apiCall.delegate.apiCalledWithResult(result);
      }
    } else {
      // Game data is merged into the shared game context before any delegate runs, so delegates
      // see the updated state.
      StormHashMap gameData = resultHashMap.getDictionary("gameData");
      if (gameData != null) {
        RootGameContext gameContext = (RootGameContext) ConfigManager
            .instance().getValue(ConfigManager.C_GAME_CONTEXT);
        gameContext.mergeChanges(gameData);
        updateGameData(gameData);
        if (gameData.containsKey("userInfo")) {
          gameContext.cacheUserInfo();
        }
      }

      StormHashMap apiCallResult = resultHashMap.getDictionary("callResult");
      // A response without callResult is reported as a plain failure.
      if (apiCallResult == null) {
        apiCallResult = new StormHashMap();
        apiCallResult.put("success", new Boolean(false));
      }

      // Order is fixed: willReceiveResult, then the call's own delegate, then didReceiveResult.
      if (this.delegate != null) {
        this.delegate.willReceiveResult(apiCallResult);
      }

      if (apiCall.delegate != null) {
        apiCall.delegate.apiCalledWithResult(apiCallResult);
      }

      if (this.delegate != null) {
        this.delegate.didReceiveResult(apiCallResult);
      }
    }
  }

  /**
   * Hook for subclasses; it receives the same gameData just merged into the game context.
   */
  protected void updateGameData(StormHashMap gameData) {
  }

  /**
   * Fails on any nonzero requestErrorCode or on a serverErrorCode of sessionTimeOut; the success
   * flag is not checked here.
   */
  public static boolean callSucceeded(StormHashMap callResult) {
    if (callResult.getInt("requestErrorCode") != 0) {
      return false;
    } else if (callResult.getString("serverErrorCode") != null
        && callResult.getString("serverErrorCode").equals("sessionTimeOut")) {
      return false;
    } else {
      return true;
    }
  }

  public void setDeviceToken(String deviceToken,
      StormApiRequestDelegate delegate) {
    // A null or empty token sends nothing, and the delegate is never called.
    if (deviceToken == null || deviceToken.length() <= 0) {
      return;
    }

    StormHashMap parameters = new StormHashMap();
    parameters.put("deviceToken", deviceToken);

    this.asyncCallMethod("setDeviceToken", parameters, delegate);
  }

  public void authenticateWithUsernamePasswordDelegate(String accountName,
      String password, StormApiRequestDelegate delegate) {
    StormHashMap parameters = new StormHashMap();
     parameters.put("username", accountName);
     parameters.put("password", password);

    this
        .asyncCallMethod("authenticateWithCredentials", parameters, delegate);
  }

  public void setAccountNameEmailPasswordDelegate(String accountName,
      String email, String password /* Optional */
      , StormApiRequestDelegate delegate) {
    StormHashMap parameters = new StormHashMap();

    // Only non-empty fields are sent, so an empty value leaves that field out of the request
    // entirely.
    if (accountName != null && accountName.length() > 0) {
      parameters.put("accountName", accountName);
    }

    if (email != null && email.length() > 0) {
      parameters.put("email", email);
    }

    if (password != null && password.length() > 0) {
      parameters.put("password", password);
    }

    this.asyncCallMethod("setCredentials", parameters, delegate);
  }

  public void askForPasswordResetDelegate(String email,
      StormApiRequestDelegate delegate) {
    StormHashMap parameters = new StormHashMap();

    // With no email the request still goes out, with an empty parameter map.
    if (email != null && email.length() > 0) {
      parameters.put("email", email);
    }

    this.asyncCallMethod("sendPasswordReset", parameters, delegate);
  }

  public void pollForUpdatesWithDelegate(StormApiRequestDelegate delegate) {
    // An empty map serializes as an empty JSON object, the same as null parameters.
    StormHashMap parameters = new StormHashMap();

    this.asyncCallMethod("pollForUpdates", parameters, delegate);
  }
}
