/*
 * Tests the request layer that wallpaper and login data go through. In the login test a loopback
 * HttpServer records the path and the decoded form, so the test can check the common and signed
 * parameters, the parsed reply and the cached raw text. The listener tests check that success
 * listeners store replies in PrefsHelper and that error listeners play them back when Volley
 * fails. They also check that refused or unreadable replies end as errors, and how NetworkChecker
 * reads Robolectric's connectivity shadow. setUp clears prefs and the ControllerSingleton config,
 * and tearDown clears api.base and the static ActionCallback queue.
 */
package dark.black.live.wallpapers.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.android.material.datepicker.AppUtils;
import com.sun.net.httpserver.HttpServer;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.Model.WallpaperList;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import ads.PrefsHelper;
import json.JsonParser;
import network.ActionCallback;
import network.ApiCallback;
import network.NetworkChecker;

/**
 * The request, parsing and offline-cache rules every screen's data goes through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiLayerTest {
    /**
     * One login reply used in three places: as the server's answer, as the config that enables
     * signing, and as the raw cache text compared after the call. open_ad_count is a JSON number
     * while ad_freq_count_new and is_auto_changer are strings.
     */
    static final String LOGIN = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"user_id\":\"1001\",\"country_code\":\"US\","
            + "\"like_wall_id\":\"5_9\",\"category\":[{\"category_id\":\"3\",\"name\":\"AMOLED\",\"image_path\":\"a.jpg\","
            + "\"link\":\"\",\"is_feature\":\"0\"}]},\"logic\":{\"img_path\":\"http://img.test/\",\"is_secret_passed\":true,"
            + "\"open_ad_count\":3,\"ad_freq_count_new\":\"4\",\"is_auto_changer\":\"1\"}}";
    /**
     * A list reply with a single wallpaper in category 3; the listener test reads its id, tags,
     * image path and category back from both fresh and replayed results.
     */
    static final String LIST = "{\"status\":1,\"msg\":\"ok\",\"Wallpaper\":[{\"img_id\":\"12\",\"img_path\":\"12.jpg\","
            + "\"vid_path\":\"\",\"category_id\":\"3\",\"author\":\"me\",\"source_link\":\"https://s.test\",\"license\":\"CC0\","
            + "\"tags\":\"Pitch black\"}]}";

    private Application app;
    private PrefsHelper prefs;
    /**
     * Only the login test starts a server, so tearDown stops it only when it is set.
     */
    private HttpServer server;

    /** Keeps what a callback was given. */
    static final class Result implements ApiCallback {
        Object value;
        String error;
        boolean done;

        @Override
        public void onSuccess(Object response) {
            value = response;
            done = true;
        }

        @Override
        public void onError(String message) {
            error = message;
            done = true;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static context and a fixed ANDROID_ID are set before any request, because the
        // expected app_secret_key includes the device id.
        BlackWallpaperApplication.appContext = app;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        prefs = PrefsHelper.getInstance(app);
        // Prefs are cleared so that replies cached by an earlier test cannot answer this test's
        // error listeners.
        prefs.preferences.edit().clear().commit();
        ControllerSingleton.getInstance().setData(null);
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base");
        if (server != null) {
            server.stop(0);
        }
        // The Volley queue's threads are stopped and the static instance is dropped, so that no
        // queue or server address outlives the test.
        if (ActionCallback.instance != null && ActionCallback.instance.requestQueue != null) {
            ActionCallback.instance.requestQueue.stop();
        }
        ActionCallback.instance = null;
    }

    @Test
    public void loginGoesToApiBaseWithCommonAndSignedParamsAndIsParsed() throws Exception {
        Map<String, String> form = new HashMap<>();
        String[] path = new String[1];
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Runs on the server's thread, so the path and form go into a one-element array and a map
        // that the lambda can capture. A pair without '=' is stored with an empty value.
        server.createContext("/", ex -> {
            path[0] = ex.getRequestURI().getPath();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                // Limit 2 keeps any '=' inside a value, for example "k=a=b" gives key k and value
                // "a=b".
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            byte[] body = LOGIN.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // With api.base set, request URLs keep their path but go to the local server. The test
        // expects /BlackWall/API/silent_login.php at the server.
        System.setProperty("api.base", base);
        // The previous login asked for signed requests; the user chose French.
        ControllerSingleton.getInstance().setData(JsonParser.getInstance().fromJson(DataListModel.class, LOGIN));
        prefs.putString("app_lang", "fr");

        Result result = new Result();
        RequestHelper.silentLogin(app, "1001", result);
        // Volley delivers on the main looper, so the looper is idled every 10 ms until a callback
        // fires or 10 s pass. A timeout shows up as failures in the checks below.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(result.error);
        assertEquals("/BlackWall/API/silent_login.php", path[0]);
        assertEquals(app.getPackageName(), form.get("pkg_name"));
        assertEquals("fr", form.get("lang_code"));
        assertEquals("1001", form.get("user_id"));
        // The expected key is recomputed from the timestamp the request actually sent, so the
        // check does not depend on the clock. It is md5 of time_in_millis, then device id, then
        // salt.
        assertEquals(AppUtils.md5(form.get("time_in_millis") + AppUtils.getDeviceId(app) + AppUtils.getKeySalt(app)), form.get("app_secret_key"));
        DataListModel login = (DataListModel) result.value;
        assertEquals(1, login.getStatus());
        assertEquals("1001", login.getData().getUserId());
        assertEquals("AMOLED", login.getData().getCategory().get(0).getName());
        assertEquals("http://img.test/", login.getLogic().getImgPath());
        assertEquals(3, login.getLogic().getOpenAdCount());
        assertTrue(login.getLogic().IsSecretPassed());
        // The raw reply is stored unchanged under silent_login; SilentLoginErrorListener plays
        // this text back in the next test.
        assertEquals(LOGIN, prefs.getString("silent_login"));

        // The worker's request is mapped the same way; without api.base the URL stays as written.
        RequestFuture<String> future = RequestFuture.newFuture();
        // The worker's request is built with a null first argument and the future as both
        // listeners; only its mapped URL is checked.
        assertEquals(base + "api/auto_changer_wallpaper.php", new app.wallpaper.WallpaperListRequest(null, future, future).getUrl());
        System.clearProperty("api.base");
        assertEquals("https://wallpaper-api.example/BlackWall/API/silent_login.php", new SilentLoginRequest(app, null, null, "").getUrl());

        // Without a config the signed fields are left out.
        ControllerSingleton.getInstance().setData(null);
        Map<String, String> params = new HashMap<>();
        // With no config, lang_code still comes from prefs ("fr"), but neither signed field is
        // added.
        RequestHelper.addCommonParams(params);
        assertEquals("fr", params.get("lang_code"));
        assertFalse(params.containsKey("app_secret_key") || params.containsKey("time_in_millis"));
    }

    @Test
    public void errorListenersReplayWhatTheSuccessListenersCached() {
        Result fresh = new Result();
        // This listener, with category "3" and "1", also hands the parsed list to the callback,
        // which the checks below inspect.
        new WallpaperListResponseListener("3", prefs, "1", fresh).onResponse(LIST);
        new WallpaperListResponseListener("", prefs, "2", new Result()).onResponse(LIST);
        new SilentLoginListener(prefs, new Result()).onResponse(LOGIN);
        WallpaperList parsed = (WallpaperList) fresh.value;
        assertEquals("12", parsed.getWallpaper().get(0).getImgId());
        assertEquals("Pitch black", parsed.getWallpaper().get(0).getTags());

        VolleyError offline = new VolleyError("offline");
        Result byCategory = new Result();
        new WallpaperListErrorListener("3", prefs, "1", byCategory).onErrorResponse(offline);
        assertEquals("12.jpg", ((WallpaperList) byCategory.value).getWallpaper().get(0).getImgPath());
        Result byFilter = new Result();
        // The entry written with category "" and "2" is read back here with null and "2", so the
        // test expects a null category and an empty one to find the same cache entry.
        new WallpaperListErrorListener(null, prefs, "2", byFilter).onErrorResponse(offline);
        assertEquals("3", ((WallpaperList) byFilter.value).getWallpaper().get(0).getCategoryId());
        Result login = new Result();
        new SilentLoginErrorListener(prefs, login).onErrorResponse(offline);
        assertEquals("US", ((DataListModel) login.value).getData().getCountryCode());

        Result nothingCached = new Result();
        // Nothing was cached for "" and "0", so the VolleyError message "offline" reaches onError
        // and no value is set.
        new WallpaperListErrorListener("", prefs, "0", nothingCached).onErrorResponse(offline);
        assertNull(nothingCached.value);
        assertEquals("offline", nothingCached.error);
    }

    @Test
    public void refusedOrGarbledRepliesReachTheCallbackAsErrors() {
        Result refused = new Result();
        // A reply with status 0 is refused: its msg text becomes the error.
        new DeleteWallpaperResponseListener(refused).onResponse("{\"status\":0,\"msg\":\"not deleted\"}");
        assertEquals("not deleted", refused.error);
        Result live = new Result();
        // Non-JSON text must still finish the callback without a value; the loop below checks done
        // and a null value, not the error text.
        new DeleteLiveWallpaperResponseListener(live).onResponse("<html>");
        Result twin = new Result();
        new DeleteDoubleWallpaperResponseListener(twin).onResponse("<html>");
        // A home reply with an empty section cannot be laid out.
        Result home = new Result();
        new HomeScreenListener(prefs, home).onResponse("{\"status\":1,\"HomeData\":[{\"Latest\":[]}]}");
        for (Result result : new Result[]{live, twin, home}) {
            assertTrue(result.done);
            assertNull(result.value);
        }
    }

    @Test
    public void networkCheckerSeesNoInternet() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // With no active network both checks report false; isNetworkAvailable is checked only in
        // this case.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkChecker.isConnected(app));
        assertFalse(NetworkChecker.isNetworkAvailable(app));
        // Network info that exists but is DISCONNECTED still counts as offline; only the CONNECTED
        // state gives true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkChecker.isConnected(app));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkChecker.isConnected(app));
    }
}
