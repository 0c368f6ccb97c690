package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralbevel.receivers.WOnTrackerReceiver;
import com.ralbevel.services.WOnTrackerFirebaseMessagingService;
import com.ralbevel.ui.BaseActivity;
import com.ralbevel.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class PushTest extends AppTest {

    private static void loggedIn(boolean loggedIn) {
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("isLoggedIn", loggedIn).commit();
    }

    private static void push(String type) {
        // Notification ids come from the last nine digits. PERIOD uses phone, 905321234567 →
        // 321234567; ONLINE and Premium use phonereverse, 765432123509 → 432123509.
        Intent message = new Intent().putExtra("type", type).putExtra("phone", "905321234567").putExtra("phonereverse", "765432123509")
                .putExtra("name", "Bob").putExtra("date", "2026-12-13").putExtra("unavailableTime", "12:00:00")
                .putExtra("days", "0").putExtra("hours", "2").putExtra("minutes", "5").putExtra("seconds", "7")
                .putExtra("premium", "Premium is on").putExtra("pretitle", "Thanks");
        // ONLINE messages carry a full date and time.
        if (type.equals("ONLINE")) message.putExtra("date", "2026-12-13 12:00:00");
        Robolectric.buildService(WOnTrackerFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void periodOnlineAndPremiumMessagesBecomeNotificationsPerNumber() {
        loggedIn(true);
        push("PERIOD");
        Notification period = shadowOf(notifications()).getNotification(321234567);
        assertEquals("Bob was online", shadowOf(period).getContentTitle().toString());
        assertEquals("2hours 5 minutes was online for 7 seconds  (09:00:00)", shadowOf(period).getContentText().toString());

        push("ONLINE");
        Notification online = shadowOf(notifications()).getNotification(432123509);
        assertEquals("Bob is online", shadowOf(online).getContentTitle().toString());

        push("Premium");
        Notification premium = shadowOf(notifications()).getNotification(432123509);
        assertEquals("Thanks", shadowOf(premium).getContentTitle().toString());
        // Premium reuses the ONLINE id and replaces that notification, so two remain.
        assertEquals(2, shadowOf(notifications()).size());
    }

    @Test
    public void nothingIsShownWhenLoggedOutOrForAnExcludedNumber() {
        loggedIn(false);
        push("PERIOD");
        assertEquals(0, shadowOf(notifications()).size());

        loggedIn(true);
        // Excluded numbers are a JSON array matched against the message's phone.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setKeyNotSelectedNumbers("[\"905321234567\"]");
        push("PERIOD");
        push("ONLINE");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void bootSetsTheTenMinuteAlarmForThePushService() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The receiver must be registered for BOOT_COMPLETED, or the boot broadcast never reaches
        // it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(boot, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(WOnTrackerReceiver.class.getName())));
        new WOnTrackerReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 600000 ms is ten minutes.
        assertEquals(600000L, alarm.getIntervalMs());
        assertEquals(WOnTrackerFirebaseMessagingService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
