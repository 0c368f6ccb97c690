package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralbevel.models.Track;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.AddNewMember;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

public class AddNumberTest extends AppTest {
    private String uid;
    private ActivityController<AddNewMember> controller;

    private AddNewMember open(long expiredTime, long maxTracks, boolean subscriptions) {
        if (uid == null) uid = account("ada@example.com", "secret1");
        User user = new User("Ada", "ada@example.com", maxTracks, "token", "device-1", expiredTime, 0, 0,
                "player", "en", 0, "2026-12-13 09:00:00", subscriptions);
        write("users/" + uid, user);
        write("track-kontrol/other1/kontrol", 1);
        write("track-kontrol/other2/kontrol", 3);
        controller = Robolectric.buildActivity(AddNewMember.class).setup();
        AddNewMember screen = controller.get();
        idle();
        dialog().dismiss();
        return screen;
    }

    private static void add(AddNewMember screen, String country, String name, String number) {
        ((CountryCodePicker) screen.findViewById(R.id.cpp)).setCountryForNameCode(country);
        ((EditText) screen.findViewById(R.id.edit_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(number);
        screen.findViewById(R.id.button_add).performClick();
        idle();
    }

    /** The user already tracks one number, t1. */
    private void trackAlready() {
        write("tracks/t1", new Track(null, "Old", "905320000000", uid, 1, 0, "never", "2026-12-13", "09:00:00", 0L));
        write("user-tracks/" + uid + "/t1", "true");
        idle();
    }

    private Map<?, ?> onlyTrack() {
        Map<?, ?> userTracks = (Map<?, ?>) read("user-tracks/" + uid);
        assertEquals(1, userTracks.size());
        String key = (String) userTracks.keySet().iterator().next();
        assertEquals("true", userTracks.get(key));
        assertEquals(2L, read("track-kontrol/" + key + "/kontrol"));
        return (Map<?, ?>) read("tracks/" + key);
    }

    @Test
    public void aMobileNumberIsSavedWithTheSmallestFreeKontrol() {
        AddNewMember screen = open(SERVER_TIME + 3600_000L, 2, false);
        add(screen, "TR", "Bob", "5321234567");
        Map<?, ?> track = onlyTrack();
        assertEquals("905321234567", track.get("phone"));
        assertEquals("Bob", track.get("name"));
        assertEquals(2L, track.get("kontrol"));
        assertEquals(uid, track.get("user"));
        assertEquals("MainActivity", nextScreen());
    }

    @Test
    public void nameAndNumberAreCheckedAndOnlyMobilesPass() {
        AddNewMember screen = open(SERVER_TIME + 3600_000L, 2, false);
        add(screen, "TR", "", "5321234567");
        assertTrue(toast().contains(text(R.string.add_new_number_page_add_name_error)));
        add(screen, "TR", "Bob", "");
        assertTrue(toast().contains(text(R.string.add_new_number_page_add_number_error)));
        add(screen, "TR", "Bob", "53212");
        assertTrue(toast().contains(text(R.string.add_new_number_page_add_number_format_wrong)));
        add(screen, "TR", "Bob", "2121234567");
        assertTrue(toast().contains(text(R.string.add_new_number_page_add_number_format_wrong)));
        add(screen, "MX", "Bob", "5512345678");
        assertTrue(toast().contains(text(R.string.add_new_number_page_add_number_format_wrong)));
        assertNull(read("user-tracks/" + uid));
    }

    @Test
    public void mexicanMobilesGetTheirOneAndLongBrazilianNumbersPass() {
        AddNewMember screen = open(SERVER_TIME + 3600_000L, 2, false);
        add(screen, "MX", "Bob", "55123456789");
        assertEquals("52155123456789", onlyTrack().get("phone"));

        write("user-tracks/" + uid, null);
        write("track-kontrol", null);
        AddNewMember brazil = open(SERVER_TIME + 3600_000L, 2, false);
        add(brazil, "BR", "Ana", "119876543210");
        assertEquals("55119876543210", onlyTrack().get("phone"));
    }

    @Test
    public void atTheLimitThePremiumWarningShowsAndNothingIsWritten() {
        AddNewMember screen = open(SERVER_TIME + 3600_000L, 1, false);
        trackAlready();
        add(screen, "TR", "Bob", "5321234567");
        assertEquals(text(R.string.main_activity_page_premium_membership_title), dialogText(R.id.text));
        assertEquals(1, ((Map<?, ?>) read("user-tracks/" + uid)).size());
        assertFalse(spinnerShowing());
    }

    @Test
    public void aTrackThatChangesWhileTheScreenIsOpenIsCountedOnce() {
        AddNewMember screen = open(SERVER_TIME + 3600_000L, 2, false);
        trackAlready();
        write("tracks/t1/lastseen", "online");
        idle();
        add(screen, "TR", "Bob", "5321234567");
        assertEquals(2, ((Map<?, ?>) read("user-tracks/" + uid)).size());
        assertEquals("MainActivity", nextScreen());
    }

    @Test
    public void addBeforeTheUserRecordHasArrivedDoesNothingAndLeavesNoSpinner() {
        uid = account("ada@example.com", "secret1");
        MyApplication.getInstance().setUser(new User("Ada", "ada@example.com", 2L, "token", "device-1",
                SERVER_TIME + 3600_000L, 0, 0, "player", "en", 0, "2026-12-13 09:00:00", false));
        AddNewMember screen = Robolectric.buildActivity(AddNewMember.class).setup().get();
        add(screen, "TR", "Bob", "5321234567");
        assertFalse(spinnerShowing());
        assertNull(read("user-tracks/" + uid));
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheUserRecord() {
        open(SERVER_TIME + 3600_000L, 2, false);
        controller.pause().stop().destroy();
        write("users/" + uid + "/fullName", "Changed");
        idle();
        assertEquals("Ada", MyApplication.getInstance().user.fullName);
    }

    @Test
    public void afterTheTrialTheMembershipIsResetAndPremiumOpens() {
        AddNewMember screen = open(SERVER_TIME - 1, 2, true);
        add(screen, "TR", "Bob", "5321234567");
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals(0L, user.get("membership"));
        assertEquals(false, user.get("subscriptions"));
        assertNull(read("user-tracks/" + uid));
        assertFalse(spinnerShowing());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("PremiumActivity", nextScreen());
    }
}
