package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.LoginActivity;
import com.ralbevel.ui.StartServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void startServerReadsVersionAndTimeThenOpensLogin() throws Exception {
        // Without a stored server the launch screen has to fetch one, so the time checked below
        // comes from this launch.
        MyApplication.getInstance().setServer(null);
        // before and after bracket the launch. The server time must fall between them, so it was
        // read during this run and not left over from an earlier one.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(StartServer.class).setup();
        idle();
        long after = System.currentTimeMillis();
        settle();
        assertEquals(LoginActivity.class.getSimpleName(), nextScreen());
        long time = MyApplication.getInstance().getServerTime().Time;
        assertTrue(before <= time && time <= after);
    }

    @Test
    public void theLogoStopsTurningOnceTheLaunchScreenIsGone() throws Exception {
        ActivityController<StartServer> launch = Robolectric.buildActivity(StartServer.class).setup();
        settle();
        assertTrue(launch.get().isFinishing());
        launch.pause().stop().destroy();
        // Once the screen is destroyed, two seconds of running the main looper must leave no task
        // queued. A logo animation that kept posting frames would leave a non-zero next task time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aNewerVersionAsksForTheUpdate() throws Exception {
        // A stored version newer than the app's makes the launch screen stop and ask for the
        // update.
        write("update/version", 181);
        Robolectric.buildActivity(StartServer.class).setup();
        settle();
        assertEquals(text(R.string.updatetitle), dialogText(R.id.text));
        click(dialog(), R.id.yes);
        Intent store = nextStarted();
        assertEquals("market://details?id=com.ralbevel.online.takip.tracker", store.getDataString());
        // Only the store is opened; the launch does not go on to another screen as well.
        assertEquals(null, nextStarted());
    }

    @Test
    public void withoutANetworkTheDialogStartsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info stands for no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(StartServer.class).setup();
        idle();
        Dialog dialog = dialog();
        assertEquals(text(R.string.notconnected), dialogText(R.id.text));
        click(dialog, R.id.yes);
        // Tapping yes opens the launch screen itself again.
        assertEquals("StartServer", nextScreen());
    }
}
