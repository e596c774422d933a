/*
 * Reads long values from the app's default shared preferences.
 */
package com.frame.base.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * The stored value, 0 when unset.
     */
    public static long getLong(Context context, String key) {
        // A stored 0 and a missing key both return 0, so callers cannot tell them apart.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }
}
