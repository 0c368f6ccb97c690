package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.LoginActivity;
import com.ralbevel.ui.StartServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void startServerReadsVersionAndTimeThenOpensLogin() throws Exception {
        MyApplication.getInstance().setServer(null);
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
    public void aNewerVersionAsksForTheUpdate() throws Exception {
        write("update/version", 181);
        Robolectric.buildActivity(StartServer.class).setup();
        settle();
        assertEquals(text(R.string.updatetitle), dialogText(R.id.text));
        click(dialog(), R.id.yes);
        Intent store = nextStarted();
        assertEquals("market://details?id=com.ralbevel.online.takip.tracker", store.getDataString());
        assertEquals(null, nextStarted());
    }

    @Test
    public void withoutANetworkTheDialogStartsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(StartServer.class).setup();
        idle();
        Dialog dialog = dialog();
        assertEquals(text(R.string.notconnected), dialogText(R.id.text));
        click(dialog, R.id.yes);
        assertEquals("StartServer", nextScreen());
    }
}
