/*
 * Shared application state for the screens. A client assigned to apiClient before the first api()
 * call is used as is, because api() builds one from panel_url only while the field is null. Prefs
 * reads the private "settings" preferences, and fromPlayStore checks which package installed the
 * app.
 */
package base;

import android.app.Application;
import android.content.SharedPreferences;

import com.evroza.maxrebrands.R;
import com.ora.lib.api.ApiClient;
import com.ora.lib.api.model.response.LoginResponse;

/** Holds what the screens share. */
public class BaseApplication extends Application {
    public String configString;
    public LoginResponse loginResponse;
    public ApiClient apiClient;

    /**
     * Each call wraps a new Prefs around the same named preferences, so a value written through
     * one Prefs is read through any other.
     */
    public Prefs prefs() {
        return new Prefs(getSharedPreferences("settings", MODE_PRIVATE));
    }

    /** The panel's client, at the panel_url setting. */
    public ApiClient api() {
        if (apiClient == null) {
            apiClient = new ApiClient(getString(R.string.panel_url));
        }
        return apiClient;
    }

    public boolean fromPlayStore() {
        // This gives true only when com.android.vending is recorded as the installer; a null
        // installer gives false, because equals is called on the literal.
        return "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
    }

    public static final class Prefs {
        public static final String LANGUAGE = "language";
        public final SharedPreferences preferences;

        Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getLanguage() {
            // A language that was never stored reads as the empty string rather than null.
            return preferences.getString(LANGUAGE, "");
        }
    }
}
