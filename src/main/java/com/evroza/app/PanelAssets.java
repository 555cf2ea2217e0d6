/*
 * Paints a background image and a logo onto an activity from Base64 image strings kept in private
 * SharedPreferences, and refreshes those strings from a remote JSON endpoint. apply paints
 * whatever is cached at once, then starts fetch on a new thread. fetch stores each image that
 * decodes to a bitmap and, once stored, calls back so the activity is repainted on its UI thread.
 * Views are found by resource name at run time, and a view that is not found is left as it is.
 */
package com.evroza.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import secure.strings.runtime.codec.text.decoding.StringDecoder;

public final class PanelAssets {
    /**
     * Preference file and the two keys that applyCached reads. The stored values are Base64 image
     * strings.
     */
    private static String PREFS = StringDecoder.decode("ScKit-3564dd4492e887548b6b69f54158561a3702bc85474d4ec7bd8c7eddb0ab7f47", "ScKit-58cd8f0d9578c42e");
    private static String KEY_LOGO = StringDecoder.decode("ScKit-af78999c3453f089c6f6222983a4cf3b", "ScKit-58cd8f0d9578c42e");
    private static String KEY_BG = StringDecoder.decode("ScKit-af80552eff1b9e80cd090aee8f734f320107fe4862af53f5477df35bea35e34a", "ScKit-58cd8f0d9578c42e");
    private static String ASSETS_URL = StringDecoder.decode("ScKit-d096bec93671a955715d72f028437806af342bdf70b9dad910606a4aad98ab55e4318c262d4d82788f52bf25ae573f35e0ea48860cf0ccc59ce8f7c4ab4ad267093a3c5d0d83472d5756e6954e8cc765", "ScKit-58cd8f0d9578c42e");

    private PanelAssets() {
    }

    /**
     * A null activity is ignored. The callback runs on fetch's worker thread, so the repaint is
     * posted with runOnUiThread, and it is skipped once the activity is finishing. Preferences are
     * written through the application context.
     */
    public static void apply(final Activity activity) {
        if (activity == null) {
            return;
        }
        PanelAssets.applyCached(activity);
        PanelAssets.fetch(activity.getApplicationContext(), new Runnable(){

            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable(){

                        @Override
                        public void run() {
                            PanelAssets.applyCached(activity);
                        }
                    });
                }
            }
        });
    }

    private static void applyCached(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key yields an empty string, which decode turns into null, so nothing is
        // painted until an image has been stored.
        Bitmap bitmap = PanelAssets.decode(sharedPreferences.getString(KEY_BG, ""));
        if (bitmap != null) {
            // The view is looked up by name in this package, and when it is not found the
            // background is left unchanged.
            View view = activity.findViewById(activity.getResources().getIdentifier(StringDecoder.decode("ScKit-2eecbd3391d63f9df0b094a39b75dbe7", "ScKit-58cd8f0d9578c42e"), StringDecoder.decode("ScKit-1730f7ca0f503be21b73eae6dcbdfee7", "ScKit-58cd8f0d9578c42e"), activity.getPackageName()));
            if (view != null) {
                view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
            }
        }
        if ((bitmap = PanelAssets.decode(sharedPreferences.getString(KEY_LOGO, ""))) != null) {
            // The same logo bitmap goes to two differently named views. setLogo does nothing for a
            // view that is missing or is not an ImageView.
            PanelAssets.setLogo(activity, StringDecoder.decode("ScKit-3ed2b518263599d1d599968243a36daa", "ScKit-58cd8f0d9578c42e"), bitmap);
            PanelAssets.setLogo(activity, StringDecoder.decode("ScKit-03f3a631772a4a90fa23d9d17f7529b7", "ScKit-58cd8f0d9578c42e"), bitmap);
        }
    }

    private static void setLogo(Activity activity, String name, Bitmap bitmap) {
        View view = activity.findViewById(activity.getResources().getIdentifier(name, StringDecoder.decode("ScKit-faecbc0146c95ab046b1c359201c58b2", "ScKit-5d0ccd3347e6d29b"), activity.getPackageName()));
        if (view instanceof ImageView) {
            ((ImageView)view).setImageBitmap(bitmap);
        }
    }

    /**
     * Returns null for null or empty input, for text Base64 cannot parse (its exception is caught)
     * and for bytes BitmapFactory cannot decode, so callers need only a null check.
     */
    private static Bitmap decode(String encoded) {
        try {
            if (encoded != null && encoded.length() != 0) {
                byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            return null;
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Runs on its own thread because the network call blocks. Connect and read timeouts are 7000
     * ms each. On a non-200 status, an unreadable body or bad JSON, the thread ends without
     * storing anything or running the callback.
     */
    private static void fetch(final Context context, final Runnable runnable) {
        new Thread(new Runnable(){

            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection)new URL(StringDecoder.decode("ScKit-2edca8940cac6dd9f4a8c36486625006c157e89136fbe335e0fabd15c42c2a2da695f41f4f6a75182b1300d88c21623141eac741a000247f1a7a5a0c29dad38c31caeafd9051db1d5e09c42d2d019f9e", "ScKit-b08c7710df7009be")).openConnection();
                    httpURLConnection.setConnectTimeout(7000);
                    httpURLConnection.setReadTimeout(7000);
                    httpURLConnection.setUseCaches(false);
                    if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    String body = PanelAssets.read(httpURLConnection.getInputStream());
                    JSONObject json = new JSONObject(body);
                    // A missing object or missing field gives an empty string, which valid
                    // rejects.
                    String primaryImage = PanelAssets.content(json.optJSONObject(StringDecoder.decode("ScKit-9bbc4a478caf430ae07cd0b881370fc1", "ScKit-b08c7710df7009be")));
                    String secondaryImage = PanelAssets.content(json.optJSONObject(StringDecoder.decode("ScKit-279be971e0abf86bdb09039d84947455", "ScKit-b08c7710df7009be")));
                    SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode("ScKit-ca5f01d994a87c5fa087e49709969576ea38664f9b5ea4072062904267165809", "ScKit-b08c7710df7009be"), Context.MODE_PRIVATE).edit();
                    // Only values that decode to a bitmap are written, so a bad or empty field
                    // keeps the image stored earlier under that key.
                    if (PanelAssets.valid(primaryImage)) {
                        editor.putString(StringDecoder.decode("ScKit-0765572351dc899d55bd1a70e9c142324d199d07af6e64faefe7d00356ae3654", "ScKit-b08c7710df7009be"), primaryImage);
                    }
                    if (PanelAssets.valid(secondaryImage)) {
                        editor.putString(StringDecoder.decode("ScKit-230d90a0c4ad58b154f1b5461822c326", "ScKit-b08c7710df7009be"), secondaryImage);
                    }
                    // apply updates the in-memory preferences before returning and writes to disk
                    // in the background, so readers running after this point get the new strings.
                    editor.apply();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                catch (Throwable throwable) {
                    // refreshing the assets is best-effort; the cached ones stay in use
                }
                finally {
                    // The connection is released on every path, including the early return on a
                    // bad status.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    private static String content(JSONObject jsonObject) {
        if (jsonObject != null) {
            return jsonObject.optString(StringDecoder.decode("ScKit-f68a25951fef356d27a57c998508d4a0", "ScKit-58cd8f0d9578c42e"), "");
        }
        return "";
    }

    private static boolean valid(String encoded) {
        return PanelAssets.decode(encoded) != null;
    }

    /**
     * Gathers the whole stream in 8192-byte chunks and turns it into a string once read returns
     * -1. The stream is closed whether reading ends normally or throws.
     */
    private static String read(InputStream inputStream) throws Exception {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            do {
                int count;
                if ((count = inputStream.read(buffer)) == -1) {
                    return byteArrayOutputStream.toString(StringDecoder.decode("ScKit-1b64ef3ff1aca77ec2dbc47ee24e589b", "ScKit-58cd8f0d9578c42e"));
                }
                byteArrayOutputStream.write(buffer, 0, count);
            } while (true);
        }
        finally {
            inputStream.close();
        }
    }

}
