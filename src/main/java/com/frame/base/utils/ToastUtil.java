/*
 * Shows short toasts through one static application context, which init must store before show is
 * first called.
 */
package com.frame.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    static Context context;

    /**
     * Keeps the application context that show uses; BaseActivity sets it.
     */
    public static void init(Context context) {
        // The application context is kept so the static field does not hold on to an Activity.
        ToastUtil.context = context.getApplicationContext();
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
