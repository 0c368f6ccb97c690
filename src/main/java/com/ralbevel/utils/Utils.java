package com.ralbevel.utils;

import android.provider.Settings;

import com.ralbevel.MyApplication;

/**
 * Device and number helpers.
 */
public class Utils {

    /** The device's id, which stays the same across installs of the app. */
    public static String getDeviceId() {
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Long getCurrentMili() {
        return System.currentTimeMillis();
    }

    /** The number a string of digits stands for, or 0 when it is not one. */
    public static int getIntFromString(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
