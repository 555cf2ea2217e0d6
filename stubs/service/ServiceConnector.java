// Stand-in for the app store's update service: binds only when the store app is installed.
package service;

import android.content.Context;
import android.content.pm.PackageManager;

import binding.ServiceBinding;

import logging.Logger;

public final class ServiceConnector {
    public static final Logger LOGGER = new Logger("UpdateService");
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public final ServiceBinding binding;

    public ServiceConnector(Context context) {
        binding = storeInstalled(context) ? new ServiceBinding() : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
