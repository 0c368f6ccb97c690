package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.LocalStore;
import com.ralbevel.ui.LoginActivity;
import com.ralbevel.ui.StartServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void resetBackend() {
        LocalStore.reset();
    }

    @Test
    public void startServerReadsVersionAndTimeThenOpensLogin() throws Exception {
        StartServer activity = Robolectric.buildActivity(StartServer.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1797152400000L, MyApplication.getInstance().getServerTime().Time);
    }
}
