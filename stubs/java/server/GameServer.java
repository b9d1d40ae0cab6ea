// Stand-in for the game's server (api.php): accounts in memory, system data from stubs/server/gamedata.json.
package server;

import com.belratix.base.StormApiBase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Started by tests and the launcher: {@code new GameServer()} (run from the project root) listens on 127.0.0.1 at a free port;
 * set ConfigManager BASE_HOST to {@link #baseUrl()}.
 */
public class GameServer
{
    private static final Path DIR = Path.of("stubs", "server");

    private final HttpServer http;
    private final JSONObject system;
    private final String newAccount;
    private final JSONObject neighbors;
    private final PrivateKey privateKey;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    public final List<String> appliedChanges = new CopyOnWriteArrayList<>();

    private static class Account
    {
        String profileId, accountName, email, password;
        JSONObject userData;
        int version;
    }

    private static class Session
    {
        Account account;
        int version;
    }

    public GameServer() throws Exception
    {
        system = new JSONObject(Files.readString(DIR.resolve("gamedata.json")));
        newAccount = system.remove("newAccount").toString();
        neighbors = (JSONObject) system.remove("neighbors");
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(DIR.resolve("private_key.der"))));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api.php", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                GameServer.this.handle(exchange);
            }
        });
        http.start();
    }

    public String baseUrl()
    {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop()
    {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> request = form(exchange.getRequestURI().getRawQuery());
        request.putAll(form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
        byte[] body;
        try
        {
            body = answer(request).toString().getBytes(UTF_8);
        }
        catch(Exception e)
        {
            String message = JSONObject.quote(e.toString());
            body = ("{\"callResult\":{\"success\":false,\"requestErrorCode\":2,\"title\":\"Oops!\",\"message\":" + message + ",\"errorMessage\":" + message + "}}").getBytes(UTF_8);
        }
        String encodings = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        boolean gzip = encodings != null && encodings.contains("gzip");
        if(gzip)
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, 0);
        try(OutputStream out = gzip ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    private JSONObject answer(Map<String, String> request) throws Exception
    {
        String method = request.get("method"), token = request.get("st");
        // checked with the client's own signing function (the native stand-in, stubs/native/stormhash.c)
        if(!StormApiBase.calculateHash(token, method, request.get("p"), request.get("ctx")).equals(request.get("sh")))
            return new JSONObject().put("callResult", result(false, "The request could not be verified.").put("requestErrorCode", 1));
        JSONObject params = new JSONObject(request.get("p"));
        if(method.equals("login"))
            return login(params);
        Session session = sessions.get(token);
        if(session == null)
            return new JSONObject().put("callResult", result(false, "Your session has expired.").put("serverErrorCode", "sessionTimeOut"));
        Account account = session.account;
        JSONObject result = result(true, ""), gameData = null;
        switch(method)
        {
            case "authenticateWithCredentials":
                Account found = byName(params.getString("username"));
                if(found == null || !decrypt(params.getString("password")).equals(found.password))
                    result = result(false, "The Storm8 ID or password is not correct.");
                else
                    result.put("authType", "credentials").put("linkedAccounts", new JSONArray().put(info(found))).put("originalAccount", info(account));
                break;
            case "setCredentials":
                String name = params.optString("accountName", null);
                if(name != null && byName(name) != null && byName(name) != account)
                    return new JSONObject().put("callResult", result(false, "This Storm8 ID is already taken.")
                            .put("dialog", new JSONObject().put("description", "This Storm8 ID is already taken.").put("buttonImage", "setTitle:OK")));
                account.accountName = name != null ? name : account.accountName;
                account.email = params.optString("email", account.email);
                account.password = params.has("password") ? decrypt(params.getString("password")) : account.password;
                result = result(true, "Your account has been updated.");
                gameData = new JSONObject().put("userInfo", userInfo(account));
                break;
            case "sendPasswordReset":
                String email = params.optString("email");
                boolean known = false;
                for(Account a : accounts.values())
                    if(email.equalsIgnoreCase(a.email))
                        known = true;
                result = result(known, known ? "We sent an e-mail to " + email + " to reset your password." : "No account uses this e-mail.");
                break;
            case "pollForUpdates":
                result.put("hasUpdate", session.version < account.version).put("accountProfileId", account.profileId);
                break;
            case "setDeviceToken":
                break;
            case "getAds":
                gameData = new JSONObject().put("ads", system.opt("ads"));
                break;
            case "applyChanges":
                session.version = ++account.version;
                for(int i = 0; i < params.getJSONArray("changeEvents").length(); i++)
                    appliedChanges.add(params.getJSONArray("changeEvents").getString(i));
                break;
            case "getSuggestedGroupInvites":
                result.put("suggestedGroupInvites", system.get("suggestedGroupInvites"));
                break;
            case "sendGroupInvite":
                result = result(true, "Your invite was sent to " + params.getString("name") + ".");
                break;
            case "getForeignBoard":
                gameData = neighbors.optJSONObject(params.getString("name"));
                result = result(gameData != null, "This bakery can't be visited.");
                break;
            case "processAndroidMarketTransactions":
                result = result(true, "Thank you for your purchase!").put("processedIds", new JSONArray().put(params.getString("id")))
                        .put("dialog", new JSONObject().put("description", "Thank you for your purchase!").put("buttonImage", "setTitle:OK"));
                break;
            default:
                result = result(false, "Unknown method " + method);
        }
        return new JSONObject().put("callResult", result).put("gameData", gameData);
    }

    // A new guest account (no profile id and an unknown device, or "__is8r__"), the device's account, or the given profile id's.
    private JSONObject login(JSONObject params) throws JSONException
    {
        String device = params.isNull("deviceId") ? null : params.getString("deviceId"), profileId = params.optString("profileId", null);
        Account account = profileId != null ? accounts.get(profileId) : devices.get(device);
        if("__is8r__".equals(profileId) || (profileId == null && account == null))
        {
            account = new Account();
            account.profileId = String.valueOf(accounts.size() + 1);
            account.userData = new JSONObject(newAccount);
            accounts.put(account.profileId, account);
        }
        if(account == null)
            return new JSONObject().put("callResult", result(false, "This account does not exist."));
        devices.put(device, account);
        Session session = new Session();
        session.account = account;
        session.version = account.version;
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        JSONObject gameData = new JSONObject(system.toString());
        for(Iterator<String> keys = account.userData.keys(); keys.hasNext();)
        {
            String key = keys.next();
            gameData.put(key, account.userData.get(key));
        }
        gameData.put("userInfo", userInfo(account)).put("session", new JSONObject().put("token", token));
        return new JSONObject().put("callResult", result(true, "").put("profileId", account.profileId)).put("gameData", gameData);
    }

    private static JSONObject result(boolean success, String message) throws JSONException
    {
        return new JSONObject().put("success", success).put("title", success ? "Success" : "Oops!").put("message", message)
                .put("errorMessage", success ? null : message);
    }

    private JSONObject userInfo(Account account) throws JSONException
    {
        return account.userData.getJSONObject("userInfo").put("id", Integer.parseInt(account.profileId))
                .put("accountName", account.accountName).put("hasPassword", account.password != null);
    }

    private JSONObject info(Account account) throws JSONException
    {
        int level = 1, experience = userInfo(account).optInt("experience");
        JSONArray schedule = system.getJSONArray("levelSchedule");
        for(int i = 0; i < schedule.length(); i++)
            level += experience >= schedule.getInt(i) ? 1 : 0;
        JSONObject game = new JSONObject().put("level", level).put("appIcon", "icon");
        return new JSONObject().put("profileId", account.profileId).put("accountName", account.accountName).put("gamesPlayed", new JSONArray().put(game));
    }

    private Account byName(String name)
    {
        for(Account a : accounts.values())
            if(name.equalsIgnoreCase(a.accountName))
                return a;
        return null;
    }

    private String decrypt(String encrypted) throws Exception
    {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), UTF_8);
    }

    private static Map<String, String> form(String text)
    {
        Map<String, String> values = new HashMap<>();
        for(String pair : text == null || text.isEmpty() ? new String[0] : text.split("&"))
        {
            int i = pair.indexOf('=');
            values.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return values;
    }
}
