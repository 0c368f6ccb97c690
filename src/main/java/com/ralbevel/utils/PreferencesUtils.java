package com.ralbevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Values the app keeps on the device between runs.
 */
public class PreferencesUtils {
    private static final String FILE_NAME = "wontracker_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The server time of the first run, or 0 before it is saved. */
    public static long getFirstInstall(Context context) {
        return preferences(context).getLong("first_install", 0);
    }

    public static void setFirstInstall(Context context, long time) {
        preferences(context).edit().putLong("first_install", time).apply();
    }

    /** The app's language code; the device language until one is saved. */
    public static String getLanguage(Context context) {
        return preferences(context).getString("language", Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String language) {
        preferences(context).edit().putString("language", language).apply();
    }

    public static void setPrimiumTime(Context context, long time) {
        preferences(context).edit().putLong("premium_time", time).apply();
    }

    /** Whether ads are shown; they are until a premium membership turns them off. */
    public static boolean getAdMobEnable(Context context) {
        return preferences(context).getBoolean("admob_enable", true);
    }

    public static void setAdmobEnable(Context context, boolean enable) {
        preferences(context).edit().putBoolean("admob_enable", enable).apply();
    }

    public static String getUserEmail(Context context) {
        return preferences(context).getString("user_email", "");
    }

    public static void setUserEmail(Context context, String email) {
        preferences(context).edit().putString("user_email", email).apply();
    }

    public static String getUserPassword(Context context) {
        return preferences(context).getString("user_password", "");
    }

    public static void setUserPassword(Context context, String password) {
        preferences(context).edit().putString("user_password", password).apply();
    }

    /** The flag drawable of the chosen language, or 0 before one is chosen. */
    public static int getSelection(Context context) {
        return preferences(context).getInt("flag_selection", 0);
    }

    public static void saveSelection(Context context, int flag) {
        preferences(context).edit().putInt("flag_selection", flag).apply();
    }
}
