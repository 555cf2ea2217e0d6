/*
 * Runs the app's whole start once under Robolectric and prints what happens: the splash's version
 * text, the language chosen at position 0, and, after one second of looper time plus the
 * verification wait, whether the panel answered and whether the session flag is set.
 */
package com.evroza.app;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evroza.maxrebrands.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.SessionState;

/** The app's start in Robolectric, its host here: a new process, so the language is blank. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // No language is stored beforehand, so the splash is expected to open the selection that
        // pickLanguage then answers.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash shows: " + ((TextView) splash.findViewById(R.id.txtVersion)).getText());
        SplashActivityTest.pickLanguage(splash, 0);
        System.out.println("Language picked: " + App.instance.prefs().getLanguage());
        // No client is assigned, so the report goes to the address panel_url gives, and it is sent
        // only once the clock passes the startup delay.
        shadowOf(getMainLooper()).idleFor(1, SECONDS);
        SplashActivityTest.awaitVerification();
        System.out.println("Panel's answer: " + (SessionState.current == null ? "refused" : "accepted") + "; session verified: "
                + App.instance.prefs().preferences.getBoolean(SplashActivityTest.VERIFIED, false));
    }
}
