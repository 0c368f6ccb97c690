package com.ralbevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the numbers the user excluded from notifications, as a JSON list.
 */
public class SharedPrefManager {
    private static final String FILE_NAME = "wontracker_shared_pref";
    private static final String KEY_NOT_SELECTED_NUMBERS = "not_selected_numbers";
    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    /** The JSON list of excluded numbers, or "" when none was saved. */
    public String getKeyNotSelectedNumbers() {
        return preferences.getString(KEY_NOT_SELECTED_NUMBERS, "");
    }

    public void setKeyNotSelectedNumbers(String numbers) {
        preferences.edit().putString(KEY_NOT_SELECTED_NUMBERS, numbers).apply();
    }
}
