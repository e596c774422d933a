/*
 * Reads the app's own version code from the package manager, falling back to zero.
 */
package com.frame.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 版本号, from the package's manifest; 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // The flags value 0 asks for no extra package details; only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
