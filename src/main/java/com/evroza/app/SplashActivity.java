/*
 * Launch screen that shows the version text and cached panel artwork, builds the shared
 * ServiceComponent once per process and routes onward. With no saved language it opens
 * LanguageSelectActivity and waits for its result; otherwise it posts a delayed dispatch to the
 * main thread. Results from the permission and language launchers and from runStartupChecks all
 * arrive through SplashCallback, told apart by codes 0, 1 and 2. uploadDeviceInfo sends build and
 * device details to the API and hands the reply to SplashResponseHandler.
 */
package com.evroza.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import binding.ServiceBinding;

import bootstrap.LaunchArgument;

import com.evroza.app.activity.LanguageSelectActivity;
import com.ora.lib.api.ApiCallback;
import com.ora.lib.api.ApiClient;
import com.ora.lib.api.model.DeviceInfo;

import compat.CompatActivity;

import contract.ResultContract;

import dispatch.DispatchRunnable;

import errors.ServiceException;

import listeners.DispatchListener;

import logging.Logger;

import result.ResultLauncher;

import results.Results;

import secure.strings.runtime.codec.text.decoding.StringDecoder;

import service.ServiceClient;
import service.ServiceComponent;
import service.ServiceConnector;
import service.ServiceFactory;
import service.ServiceRequest;

import session.SessionState;

import splash.SplashCallback;
import splash.SplashResponseHandler;

import support.ContextHolder;

import task.CallbackExecutors;
import task.PendingResult;
import task.ResultSource;

import window.WindowSetup;

public class SplashActivity
extends CompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ServiceClient serviceClient;
    public final ResultLauncher permissionLauncher;
    public final ResultLauncher languageLauncher;

    public SplashActivity() {
        // Both launchers are registered in the constructor and use ResultContract(1). They differ
        // only in the SplashCallback code that receives their result.
        this.permissionLauncher = this.register(new SplashCallback(this, 0), new ResultContract(1));
        this.languageLauncher = this.register(new SplashCallback(this, 1), new ResultContract(1));
    }

    /**
     * Needs serviceClient, which initAndRoute assigns. Without a binding, the result fails at
     * once with ServiceException(-9). Otherwise the request is posted to the binding's handler and
     * completes through source. Either way, SplashCallback code 2 receives the outcome.
     */
    public static void runStartupChecks(SplashActivity splashActivity) {
        ServiceClient client = splashActivity.serviceClient;
        ServiceConnector connector = client.connector;
        String packageName = client.context.getPackageName();
        Logger logger = ServiceConnector.LOGGER;
        ServiceBinding binding = connector.binding;
        PendingResult pendingResult;
        // With no binding there is no handler to post the request to, so a failed result is built
        // directly.
        if (binding == null) {
            if (Log.isLoggable(StringDecoder.decode("ScKit-524305298bc191b8bfb80b67a3c17389", "ScKit-afcd8bad087b5a55"), Log.ERROR)) {
                Logger.error(logger.tag, StringDecoder.decode("ScKit-3e89ed4a13b1adb2164f6ef7c428c05b", "ScKit-afcd8bad087b5a55"), -9);
            }
            pendingResult = Results.forFailure(new ServiceException(-9));
        } else {
            logger.info(StringDecoder.decode("ScKit-12d982e9d4a893baa805afc21238dca3fe55fd99577b9a825c8b5a3d270aa544", "ScKit-afcd8bad087b5a55"), packageName);
            ResultSource source = new ResultSource();
            ServiceRequest request = new ServiceRequest(connector, source, packageName, source);
            binding.handler().post(new ServiceRequest(binding, source, source, request));
            pendingResult = source.result;
        }
        // Both listeners attach to whichever result was built, and DispatchListener 22 runs on
        // CallbackExecutors.defaultExecutor.
        pendingResult.addExecutorListener(CallbackExecutors.defaultExecutor, new DispatchListener(22));
        pendingResult.addListener(new SplashCallback(splashActivity, 2));
    }

    public final void uploadDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        // The build's incremental string fills both the local-set and firmware fields, just as
        // Build.MODEL fills both model fields.
        String incremental = Build.VERSION.INCREMENTAL;
        info.setLocalSet(incremental);
        info.setFirmware(incremental);
        info.setModel(Build.MODEL);
        info.setRealmodel(Build.MODEL);
        info.setTvVersion("");
        info.setVersion(StringDecoder.decode("ScKit-f8009be280b31d51bac6cf37a7f5f59b", "ScKit-e5a1a3c546659af9"));
        ContentResolver contentResolver = App.instance.getContentResolver();
        String settingName = StringDecoder.decode("ScKit-889a59e66bd173b93ff6dd24b9a815d6", "ScKit-e5a1a3c546659af9");
        // Serial and MAC are both read from the same secure setting, so they carry the same value.
        info.setSerial(Settings.Secure.getString(contentResolver, settingName));
        info.setMac(Settings.Secure.getString(App.instance.getContentResolver(), settingName));
        info.setSoftwareVersion(1000168);
        info.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        info.setPlatform(StringDecoder.decode("ScKit-ed7a5c0bee8975af6e8ff349d395123c", "ScKit-e5a1a3c546659af9"));
        info.setFromPlayStore(App.instance.fromPlayStore());
        info.setApplicationName(StringDecoder.decode("ScKit-9ca1dc0de47b409c091f7d15864d10b8", "ScKit-e5a1a3c546659af9"));
        ApiClient apiClient = App.instance.api();
        SplashResponseHandler handler = new SplashResponseHandler(0, this);
        // The current session is cleared before the request is queued. The asynchronous reply
        // reaches SplashResponseHandler code 0 through ApiCallback code 17.
        SessionState.current = null;
        apiClient.service.sendDeviceInfo(info).enqueue(new ApiCallback(apiClient, handler, 17));
    }

    public final void initAndRoute(LaunchArgument argument) {
        App.instance.configString = StringDecoder.decode("ScKit-1c880601f4e8599964598837ec899726fd1ec4221fd89cddd857bfa5251fd06cc46692c275b4fdc0ad86a61193720dc6", "ScKit-e5a1a3c546659af9");
        ServiceComponent component;
        // The lock on ServiceFactory.class lets only one caller build the shared component. That
        // caller uses the application context when it is present and the activity otherwise.
        synchronized (ServiceFactory.class) {
            if (ServiceFactory.component == null) {
                Context applicationContext = this.getApplicationContext();
                ServiceFactory.component = new ServiceComponent(new ContextHolder(applicationContext == null ? this : applicationContext));
            }
            component = ServiceFactory.component;
        }
        // runStartupChecks reads serviceClient without a null check, so this assignment must
        // happen before it runs.
        this.serviceClient = component.clientProvider.get();
        // A blank or empty saved language opens the picker and stops here. The picker's result
        // arrives at SplashCallback code 1.
        if (App.instance.prefs().getLanguage().trim().isEmpty()) {
            this.languageLauncher.launch(new Intent(this, LanguageSelectActivity.class));
            return;
        }
        // With a language set, DispatchRunnable code 21 runs on the main thread after a 1000 ms
        // delay.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(21, this), 1000L);
    }

    public final void resetAndVerify() {
        // The boolean preference is set to false and its write queued before
        // PanelSessionVerifier.verify is called.
        App.instance.prefs().preferences.edit().putBoolean(StringDecoder.decode("ScKit-a40b6fdcd412f1bdf041b47c4a278d13", "ScKit-e5a1a3c546659af9"), false).apply();
        PanelSessionVerifier.verify(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowSetup.apply(this);
        // The layout must be set before PanelAssets.apply and the version lookup, since both find
        // views inside it. apply paints cached images now and fetches fresh ones in the
        // background.
        this.setContentView(com.evroza.maxrebrands.R.layout.activity_splash);
        PanelAssets.apply(this);
        String version = StringDecoder.decode("ScKit-a73a2c69b87b056f5cea4b1d90322e34f8c25fc010deb4633c907f94b6194144", "ScKit-e5a1a3c546659af9");
        ((TextView)this.findViewById(com.evroza.maxrebrands.R.id.txtVersion)).setText(version);
        this.initAndRoute(null);
    }
}
