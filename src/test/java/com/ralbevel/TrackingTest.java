package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevel.models.OnlinePeriod;
import com.ralbevel.models.Track;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.services.WOnTrackerFirebaseMessagingService;
import com.ralbevel.ui.BaseActivity;
import com.ralbevel.ui.TrackingActivity;
import com.ralbevel.utils.SharedPrefManager;
import com.ralbevel.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TrackingTest extends AppTest {
    private ActivityController<TrackingActivity> controller;

    /**
     * Track t1 has two periods: 2 min 5 s on 2026-12-12 and 1 h 30 s on 2026-12-13.
     */
    private TrackingActivity open() {
        String uid = account("ada@example.com", "secret1");
        write("tracks/t1", new Track(null, "Bob", "905321234567", uid, 1, 0, "never", "2026-12-13", "09:00:00", 0L));
        write("track-periods/t1/-P1", new OnlinePeriod("10:00:00", "10:02:05", "e1", "e2", "2026-12-12",
                new OnlinePeriod.Duration(0d, 0d, 2d, 5d, null), null));
        write("track-periods/t1/-P2", new OnlinePeriod("08:00:00", "09:00:30", "e3", "e4", "2026-12-13",
                new OnlinePeriod.Duration(0d, 1d, 0d, 30d, null), null));
        Intent intent = new Intent().putExtra(TrackingActivity.EXTRA_TRACK_ID, "t1");
        controller = Robolectric.buildActivity(TrackingActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static String row(TrackingActivity screen, int position, int viewId) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Measure and layout attach the rows, so findViewHolderForAdapterPosition gives a holder
        // rather than null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void aClosedScreenNoLongerFollowsThePeriods() {
        TrackingActivity screen = open();
        // After destroy, a third period written to the same track must not reach the list, so the
        // count stays 2.
        controller.pause().stop().destroy();
        write("track-periods/t1/-P3", new OnlinePeriod("11:00:00", "11:00:10", "e5", "e6", "2026-12-13",
                new OnlinePeriod.Duration(0d, 0d, 0d, 10d, null), null));
        idle();
        assertEquals(2, screen.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void periodsAreListedNewestFirstAndTheDayFilterNarrowsAndClears() {
        TrackingActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is newest first, so the 2026-12-13 period is row 0. Zero minutes are left out
        // of its text.
        assertEquals("2026-12-13", row(screen, 0, R.id.period_date));
        assertEquals("1 saat  30 saniye", row(screen, 0, R.id.period_duration));

        screen.findViewById(R.id.liDateFilter).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months count from 0, so 11 is December.
        picker.updateDate(2026, 11, 12);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-12-12", ((TextView) screen.findViewById(R.id.text_date)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2 dakika  5 saniye", row(screen, 0, R.id.period_duration));

        // Clearing the filter brings back both periods.
        screen.findViewById(R.id.image_clear).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theNotifySwitchExcludesAndRestoresTheNumber() {
        TrackingActivity screen = open();
        SwitchButton notify = screen.findViewById(R.id.number_notify);
        assertTrue(notify.isChecked());
        notify.setChecked(false);
        // Switching off stores the number in a JSON array of excluded numbers, and switching on
        // removes it again, leaving "[]".
        assertEquals("[\"905321234567\"]", SharedPrefManager.getInstance(screen).getKeyNotSelectedNumbers());
        notify.setChecked(true);
        assertEquals("[]", SharedPrefManager.getInstance(screen).getKeyNotSelectedNumbers());

        notify.setChecked(false);
        // The logged-in flag is set so that the only reason left to skip the notification is the
        // excluded number.
        screen.getSharedPreferences(BaseActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).commit();
        Intent online = new Intent().putExtra("type", "ONLINE").putExtra("phone", "905321234567").putExtra("phonereverse", "765432123509")
                .putExtra("name", "Bob").putExtra("date", "2026-12-13 12:00:00");
        Robolectric.buildService(WOnTrackerFirebaseMessagingService.class, online).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        // A new screen reads the switch state back from the stored exclusions.
        TrackingActivity again = Robolectric.buildActivity(TrackingActivity.class, screen.getIntent()).setup().get();
        idle();
        assertFalse(again.<SwitchButton>findViewById(R.id.number_notify).isChecked());
    }
}
