/*
 * Schedules a repeating wake-up alarm whenever any broadcast reaches this receiver. The alarm
 * first fires about ten seconds later, then repeats, each time starting
 * WOnTrackerFirebaseMessagingService through a PendingIntent.
 */
package com.ralbevel.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbevel.services.WOnTrackerFirebaseMessagingService;

import java.util.Calendar;

public class WOnTrackerReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.SECOND, 10);
        Intent intentAlarm = new Intent(context, WOnTrackerFirebaseMessagingService.class);
        PendingIntent alarmPendingIntent = PendingIntent.getService(context, 0, intentAlarm, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 1000*60*10 is 600000 ms, so the repeat interval is ten minutes; RTC_WAKEUP counts
        // wall-clock time and wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(), 1000*60*10 ,alarmPendingIntent);
    }
}
