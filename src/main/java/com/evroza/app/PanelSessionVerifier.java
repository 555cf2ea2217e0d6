package com.evroza.app;

import secure.strings.runtime.codec.text.decoding.StringDecoder;

import session.SessionState;

public final class PanelSessionVerifier {
    /** Sets the flag that resetAndVerify cleared when the panel accepted this device, that is, when it sent a reply. */
    public static void verify(SplashActivity splashActivity) {
        if (SessionState.current != null) {
            App.instance.prefs().preferences.edit().putBoolean(StringDecoder.decode("ScKit-a40b6fdcd412f1bdf041b47c4a278d13", "ScKit-e5a1a3c546659af9"), true).apply();
        }
    }
}
