/*
 * Exercises the splash flow end to end under Robolectric. The splash is launched with a stored or
 * blank language, the clock is advanced past the delayed startup checks, and a local HttpServer
 * records each device report posted to /device and answers with a chosen status. Afterwards the
 * tests read update-check failures from the DispatchListener log, SessionState.current, and the
 * verified preference.
 */
package com.evroza.app;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.TextView;

import base.BaseApplication;

import com.evroza.app.activity.LanguageSelectActivity;
import com.evroza.maxrebrands.R;
import com.ora.lib.api.ApiClient;
import com.sun.net.httpserver.HttpServer;

import errors.ServiceException;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import secure.strings.runtime.codec.text.decoding.StringDecoder;

import service.ServiceFactory;

import session.SessionState;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * This is the preference key PanelSessionVerifier sets to true; it is built with the same
     * StringDecoder call so both sides name the same key.
     */
    static final String VERIFIED = StringDecoder.decode("ScKit-a40b6fdcd412f1bdf041b47c4a278d13", "ScKit-e5a1a3c546659af9");
    /**
     * Handler threads of the server add to this list while the test thread reads it, so it must be
     * thread-safe.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private HttpServer panel;

    /** Starts the splash as the launcher does, with a fresh process's update service. */
    static SplashActivity launch(String language) {
        // ServiceConnector decides at construction whether the store is installed, so a component
        // left over from an earlier case would ignore a store installed since then.
        ServiceFactory.component = null;
        // The language is written before the activity is created so that onCreate already sees it.
        App.instance.prefs().preferences.edit().putString(BaseApplication.Prefs.LANGUAGE, language).apply();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Taps a language where the splash opened the selection, and hands back its result. */
    static LanguageSelectActivity pickLanguage(SplashActivity splash, int position) {
        // This is the request the splash made; if none was started it is null, and the next line
        // throws NullPointerException.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, request.intent).setup().get();
        select.getListView().performItemClick(null, position, position);
        // Passing the same request intent lets Robolectric find the request code the splash used,
        // so the matching result callback runs.
        shadowOf(splash).receiveResult(request.intent, shadowOf(select).getResultCode(), null);
        return select;
    }

    /** Runs the main looper until the panel's answer has been verified. */
    static void awaitVerification() throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about 10 s), because the reply arrives on a network
        // thread and is posted to the main looper, which runs only when idled here. The loop stops
        // once the key exists at all, true or false, and otherwise gives up silently, leaving the
        // failure to the assertions that follow.
        for (int i = 0; i < 500 && !App.instance.prefs().preferences.contains(VERIFIED); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void startPanel(int status) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for the base URL.
        panel = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        panel.createContext("/device", exchange -> {
            reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The body is always {}, so only the status decides the outcome: a non-2xx status
            // makes ApiCallback hand on null.
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        panel.start();
        // Assigned after launch but before the delayed report goes out, so api() returns this
        // client instead of building one from panel_url.
        App.instance.apiClient = new ApiClient("http://127.0.0.1:" + panel.getAddress().getPort() + "/");
    }

    @After
    public void stopPanel() {
        // The case that never starts a server leaves panel null, so it is checked first.
        if (panel != null) panel.stop(0);
    }

    private static boolean verified() {
        return App.instance.prefs().preferences.getBoolean(VERIFIED, false);
    }

    private static ServiceException updateCheckFailure() {
        // An update-check failure shows up only as a ServiceException logged under this tag; null
        // means none was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DispatchListener")) {
            if (item.throwable instanceof ServiceException) return (ServiceException) item.throwable;
        }
        return null;
    }

    @Test
    public void storedLanguageShowsVersionThenChecksWithoutStoreAndIsRefused() throws Exception {
        SplashActivity splash = launch("English");
        startPanel(403);
        assertEquals(StringDecoder.decode("ScKit-a73a2c69b87b056f5cea4b1d90322e34f8c25fc010deb4633c907f94b6194144", "ScKit-e5a1a3c546659af9"),
                ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        // Idling runs only work that is due now, so the delayed startup checks have not yet
        // produced a failure.
        shadowOf(getMainLooper()).idle();
        assertNull(updateCheckFailure());

        shadowOf(getMainLooper()).idleFor(1000, MILLISECONDS);
        awaitVerification();
        // With no store installed the check is expected to fail with this code, yet one report
        // still goes out.
        assertEquals(-9, updateCheckFailure().code);
        assertEquals(1, reports.size());
        // A 403 reply leaves no session and no verified flag.
        assertNull(SessionState.current);
        assertFalse(verified());
    }

    @Test
    public void blankLanguageOpensSelectionWhoseTapIsStoredAndRoutingGoesOn() throws Exception {
        // A whitespace-only language is expected to open the selection just as an empty one would.
        SplashActivity splash = launch("  ");
        startPanel(403);
        LanguageSelectActivity select = pickLanguage(splash, 1);
        // Position 1 stores the second name of the languages array.
        assertEquals(splash.getResources().getStringArray(R.array.languages)[1], App.instance.prefs().getLanguage());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());

        shadowOf(getMainLooper()).idleFor(1000, MILLISECONDS);
        awaitVerification();
        assertEquals(1, reports.size());
    }

    @Test
    public void installedStoreAnswersAndAcceptedReportVerifiesTheSession() throws Exception {
        // A package named com.android.vending makes ServiceConnector bind, so the update check
        // answers instead of failing.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(App.instance.getPackageManager()).installPackage(store);
        launch("English");
        startPanel(200);

        shadowOf(getMainLooper()).idleFor(1000, MILLISECONDS);
        awaitVerification();
        assertNull(updateCheckFailure());
        // The first recorded body is parsed as JSON to check the fields DeviceInfo sends.
        JSONObject report = new JSONObject(reports.get(0));
        assertEquals(Build.MODEL, report.getString("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), report.getString("osVersion"));
        assertEquals(1000168, report.getInt("softwareVersion"));
        assertEquals(StringDecoder.decode("ScKit-ed7a5c0bee8975af6e8ff349d395123c", "ScKit-e5a1a3c546659af9"), report.getString("platform"));
        // With status 200 and body {}, Gson yields an empty SessionState rather than null, so the
        // reply is kept and the flag is set.
        assertNotNull(SessionState.current);
        assertTrue(verified());
    }

    @Test
    public void failedReportLeavesTheSessionUnverified() throws Exception {
        SplashActivity splash = launch("English");
        // Nothing normally listens on loopback port 1, so the call ends in onFailure and the
        // handler receives null.
        App.instance.apiClient = new ApiClient("http://127.0.0.1:1/");
        // Calling the upload directly skips the startup checks and their delay.
        splash.uploadDeviceInfo();
        awaitVerification();
        assertNull(SessionState.current);
        assertFalse(verified());
    }
}
