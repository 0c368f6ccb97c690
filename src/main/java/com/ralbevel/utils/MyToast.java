package com.ralbevel.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages and warnings.
 */
public class MyToast {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showWarn(Context context, String message) {
        Toast.makeText(context, "\u26a0 " + message, Toast.LENGTH_SHORT).show();
    }
}
