package com.ralbevel;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.LocalStore;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.models.server;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: a fresh backend and phone, and ways to wait for and look at the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final long SERVER_TIME = 1797152400000L;

    @Before
    public void freshPhone() {
        LocalStore.reset();
        ValueAnimator.setDurationScale(0f);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        MyApplication.getInstance().setServer(new server(SERVER_TIME));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's threads that pause half a second before going on. */
    protected static void settle() throws InterruptedException {
        idle();
        Thread.sleep(700);
        idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String nextScreen() {
        Intent next = nextStarted();
        if (next == null || next.getComponent() == null) return null;
        String name = next.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(int stringId) {
        return RuntimeEnvironment.getApplication().getString(stringId);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether a screen's progress spinner is up. */
    protected static boolean spinnerShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    protected static String dialogText(int viewId) {
        return ((TextView) dialog().findViewById(viewId)).getText().toString();
    }

    protected static void click(Dialog dialog, int viewId) {
        View view = dialog.findViewById(viewId);
        view.performClick();
        idle();
    }

    protected static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance("test").getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    protected static void write(String path, Object value) {
        FirebaseDatabase.getInstance("test").getReference().child(path).setValue(value);
    }

    /** Creates an account, leaves it signed in, and returns its uid. */
    protected static String account(String email, String password) {
        return FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).getResult().getUser().getUid();
    }
}
