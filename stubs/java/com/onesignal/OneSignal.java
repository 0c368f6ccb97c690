/* Stand-in for the OneSignal push SDK (not served here): app id, and a player id for this install. */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneSignal {
    private static String appId;
    private static String playerId;

    public static void initWithContext(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        playerId = preferences.getString("player_id", null);
        if (playerId == null) {
            // Made on the device, unlike OneSignal, whose player id is assigned by its server.
            playerId = UUID.randomUUID().toString();
            preferences.edit().putString("player_id", playerId).apply();
        }
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(playerId);
    }
}
