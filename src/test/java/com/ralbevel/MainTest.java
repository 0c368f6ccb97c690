package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.ralbevel.models.Track;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.BaseActivity;
import com.ralbevel.ui.MainActivity;
import com.ralbevel.ui.TrackingActivity;
import com.ralbevel.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainTest extends AppTest {
    /**
     * uid and controller are kept so tests can write under the user and destroy the screen.
     */
    private String uid;
    private ActivityController<MainActivity> controller;

    /** A signed-in user with the given expiry and track limit, tracking one number. */
    private MainActivity open(long expiredTime, long maxTracks, Integer membership, Boolean ban) {
        uid = account("ada@example.com", "secret1");
        User user = new User("Ada Lovelace", "ada@example.com", maxTracks, "token", "device-1", expiredTime, membership, 0,
                "player", "en", 0, "2026-12-13 09:00:00", false);
        user.ban = ban;
        write("users/" + uid, user);
        // The track expires at the same time as the user.
        write("tracks/t1", new Track(null, "Bob", "905321234567", uid, 1, 0, "never", "2026-12-13", "09:00:00", expiredTime));
        // This link is what puts t1 in the user's list.
        write("user-tracks/" + uid + "/t1", "true");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static String shown(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mainShowsTheHeaderAndTheUsersTracksLive() {
        // An hour past the server time means the trial is not over. Membership 0 leaves ads on.
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 0, null);
        assertEquals("Ada Lovelace", shown(main, R.id.myname));
        assertEquals("1", shown(main, R.id.max));
        ListView list = main.findViewById(R.id.tracksListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob", ((Track) list.getAdapter().getItem(0)).getName());
        assertEquals(View.GONE, main.findViewById(R.id.image_noresult).getVisibility());
        assertTrue(PreferencesUtils.getAdMobEnable(main));

        // Removing the user's track links empties the list while the screen is open, and the
        // no-result image shows.
        write("user-tracks/" + uid, null);
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_noresult).getVisibility());
    }

    @Test
    public void aClosedMainNoLongerFollowsTheTracks() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 2, 0, null);
        // After destroy, new names and new links must not reach the list, so it still holds only
        // Bob.
        controller.pause().stop().destroy();
        write("tracks/t1/name", "Carl");
        write("tracks/t2", new Track(null, "Dan", "905321234568", uid, 2, 0, "never", "2026-12-13", "09:00:00", 0L));
        write("user-tracks/" + uid + "/t2", "true");
        idle();
        ListView list = main.findViewById(R.id.tracksListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob", ((Track) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void aPremiumMemberHasNoAds() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 1, null);
        assertFalse(PreferencesUtils.getAdMobEnable(main));
    }

    @Test
    public void anExpiredTrialShowsTheTrialOverDialog() {
        // Expiry one millisecond before the server time counts as expired.
        open(SERVER_TIME - 1, 1, 0, null);
        assertEquals(text(R.string.main_activity_page_on_resume_trial_over_message), dialogText(R.id.yorumsatiri));
    }

    @Test
    public void aBannedUserIsToldAndSignedOut() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 0, true);
        assertEquals(text(R.string.accountbannedtitle), dialogText(R.id.text));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(main.getSharedPreferences(BaseActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE).getBoolean("isLoggedIn", true));
    }

    @Test
    public void addingATrackGoesPastTheFailedAdToTheLimitOrToAddNumber() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 0, null);
        main.findViewById(R.id.fab).performClick();
        idle();
        // With a limit of 1 and one track, the tap shows the limit dialog, opens no screen and
        // leaves no spinner showing.
        assertEquals(text(R.string.main_activity_page_premium_membership_title), dialogText(R.id.text));
        assertNull(nextScreen());
        assertFalse(spinnerShowing());

        // A higher limit written to the database reaches the open screen, so the same tap now
        // opens AddNewMember.
        write("users/" + uid + "/maxNoTracks", 2);
        idle();
        main.findViewById(R.id.fab).performClick();
        idle();
        assertEquals("AddNewMember", nextScreen());
    }

    @Test
    public void addingATrackBeforeTheUserRecordArrivesDoesNothing() {
        uid = account("ada@example.com", "secret1");
        write("users/" + uid, new User("Ada", "ada@example.com", 1L, "token", "device-1", SERVER_TIME + 3600_000L, 0, 0,
                "player", "en", 0, "2026-12-13 09:00:00", false));
        // Ads are off so that nothing stands between the tap and its result.
        PreferencesUtils.setAdmobEnable(RuntimeEnvironment.getApplication(), false);
        ActivityController<MainActivity> early = Robolectric.buildActivity(MainActivity.class);
        // While paused, the main looper runs nothing. The tap therefore lands before the user
        // record is delivered, and it must be ignored.
        shadowOf(android.os.Looper.getMainLooper()).runPaused(() -> {
            early.create();
            early.get().findViewById(R.id.fab).performClick();
        });
        idle();
        assertNull(nextScreen());
        assertFalse(spinnerShowing());
    }

    @Test
    public void addingATrackAfterTheTrialShowsTheTrialOverDialog() {
        // A limit of 5 rules out the track limit, so the trial is the only reason to refuse. The
        // dialog shown on resume is dismissed first.
        MainActivity main = open(SERVER_TIME - 1, 5, 0, null);
        dialog().dismiss();
        main.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(text(R.string.main_activity_page_on_click_trial_version_over_message), dialogText(R.id.yorumsatiri));
    }

    @Test
    public void tappingATrackOpensItsTrackingScreen() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 0, null);
        ListView list = main.findViewById(R.id.tracksListView);
        // Position 0 is t1, the only track.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = nextStarted();
        assertEquals(TrackingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra(TrackingActivity.EXTRA_TRACK_ID));
    }

    @Test
    public void theDrawerOpensTheAppsScreensAndLogsOut() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 0, null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks every image button in the toolbar; the drawer toggle is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        // 30 frames of 50 ms each give the drawer 1.5 seconds to slide open.
        for (int frame = 0; frame < 30; frame++) {
            // The drawer slides on frames that this phone only draws when asked to.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView nav = main.findViewById(R.id.nav_view);
        // items and screens run in parallel: items[i] must open screens[i].
        int[] items = {R.id.menu_premium, R.id.menu_news, R.id.menu_settings, R.id.menu_ask, R.id.menu_contactus};
        String[] screens = {"PremiumActivity", "NewsActivity", "SettingsActivity", "AskActivity", "Contact"};
        for (int i = 0; i < items.length; i++) {
            main.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            assertEquals(screens[i], nextScreen());
        }
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_privacy));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        main.findViewById(R.id.imageView2).performClick();
        assertEquals("PremiumActivity", nextScreen());

        // A low rating leads to the contact screen, and a high one to the store page.
        rate(main, nav, 2f);
        assertEquals("Contact", nextScreen());
        rate(main, nav, 4.5f);
        assertEquals("market://details?id=com.ralbevel.online.takip.tracker", nextStarted().getDataString());

        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_logout));
        click(dialog(), R.id.yes);
        assertEquals("LoginActivity", nextScreen());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }

    /**
     * Opens the rating dialog, sets the stars and confirms.
     */
    private static void rate(MainActivity main, NavigationView nav, float stars) {
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_rateus));
        android.app.AlertDialog rating = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).setRating(stars);
        rating.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open(SERVER_TIME + 3600_000L, 1, 0, null);
        // The first back press only warns; the second one closes the screen.
        main.onBackPressed();
        assertEquals(text(R.string.tap_back_again_to_exit), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
