package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.ralbevel.models.Device;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.BaseActivity;
import com.ralbevel.ui.LoginActivity;
import com.ralbevel.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class LoginTest extends AppTest {

    /**
     * Returns a login screen with its pending main-looper work run, ready for input.
     */
    private LoginActivity open() {
        // Not a first install: the sign-up screen does not open by itself.
        PreferencesUtils.setFirstInstall(RuntimeEnvironment.getApplication(), SERVER_TIME);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return login;
    }

    /**
     * Fills both fields and taps sign in; empty strings reach the screen's own form checks.
     */
    private static void signIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.field_email)).setText(email);
        ((EditText) login.findViewById(R.id.field_password)).setText(password);
        login.findViewById(R.id.button_sign_in).performClick();
        idle();
    }

    /**
     * Reads the flag from the app's shared preferences file. It is false when never written.
     */
    private static boolean loggedInFlag() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(BaseActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false);
    }

    @Test
    public void signInWritesTheUserRecordAndOpensMain() throws Exception {
        String uid = account("ada@example.com", "secret1");
        // Signed out so that only the screen's own sign-in can set a current user.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open();

        signIn(login, "ada@example.com", "secret1");
        settle();

        assertEquals("MainActivity", nextScreen());
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals(0L, user.get("durum"));
        assertNotNull(user.get("token"));
        assertEquals("2026-12-13 12:00:00", user.get("lastLogin"));
        assertTrue(loggedInFlag());
        assertEquals("ada@example.com", PreferencesUtils.getUserEmail(login));
        // The saved credentials are what the next opening of the login screen prefills.
        assertEquals("secret1", PreferencesUtils.getUserPassword(login));
    }

    @Test
    public void emptyFieldsAndWrongCredentialsAreRefused() {
        account("ada@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open();

        // Each failure shows its own toast: an empty email, then an empty password, then a wrong
        // password.
        signIn(login, "", "x");
        assertTrue(toast().contains(text(R.string.login_activty_page_validate_form_dialog_email_empty)));
        signIn(login, "ada@example.com", "");
        assertTrue(toast().contains(text(R.string.login_activty_page_validate_form_dialog_password_empty)));
        signIn(login, "ada@example.com", "wrong-password");
        assertTrue(toast().contains(text(R.string.login_activty_page_signin_dialog_email_or_pw_wrong)));
        // None of the refused attempts leaves a user signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void anotherAccountOnThisDeviceIsRecordedAndSignedOut() throws Exception {
        String other = account("first@example.com", "secret1");
        // A device record under the first account makes the device look already used by another
        // account.
        write("userdeviceid/" + other, new Device("token", "device-1"));
        account("second@example.com", "secret2");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open();

        signIn(login, "second@example.com", "secret2");
        settle();

        // The record key under aregistered is generated, so the test takes the first value it
        // finds.
        Map<?, ?> records = (Map<?, ?>) read("aregistered");
        Map<?, ?> record = (Map<?, ?>) records.values().iterator().next();
        assertEquals("device-1", record.get("deviceid"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(loggedInFlag());
        assertTrue(toast().contains(text(R.string.duplicate_login_message)));
        // The duplicate login is refused without opening any screen.
        assertNull(nextScreen());
    }

    @Test
    public void firstInstallOpensSignUpAndSavedCredentialsArePrefilled() {
        // setFirstInstall is not called here, so this counts as a first install. Login stores the
        // server time as the install time and opens sign-up.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(SERVER_TIME, PreferencesUtils.getFirstInstall(first));
        assertEquals("SignUpActivity", nextScreen());

        PreferencesUtils.setUserEmail(first, "ada@example.com");
        PreferencesUtils.setUserPassword(first, "secret1");
        // A second login screen reads the saved email and password into its fields.
        LoginActivity again = open();
        assertEquals("ada@example.com", ((EditText) again.findViewById(R.id.field_email)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.field_password)).getText().toString());
    }

    @Test
    public void forgotPasswordChecksTheAddressAndSendsTheReset() {
        account("ada@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open();
        login.findViewById(R.id.text_forgot).performClick();
        Dialog forgot = dialog();
        EditText email = forgot.findViewById(R.id.edit_email);

        // Each tap checks the address in order: empty, then malformed, then valid. The dialog
        // closes only on the valid one.
        click(forgot, R.id.button_add);
        assertTrue(toast().contains(text(R.string.login_activty_page_forgot_pw_dialog_email_empty)));
        email.setText("not-an-address");
        click(forgot, R.id.button_add);
        assertTrue(toast().contains(text(R.string.login_activty_page_forgot_pw_dialog_email_wrong)));
        email.setText("ada@example.com");
        click(forgot, R.id.button_add);
        idle();
        assertFalse(forgot.isShowing());
        assertTrue(toast().contains(text(R.string.login_activty_page_password_reset_ok)));
    }

    @Test
    public void aSuccessfulSignUpClosesLogin() {
        LoginActivity login = open();
        login.findViewById(R.id.button_sign_up).performClick();
        idle();
        Intent signUp = nextStarted();
        assertEquals("com.ralbevel.ui.SignUpActivity", signUp.getComponent().getClassName());

        // RESULT_OK from sign-up closes the login screen.
        shadowOf(login).receiveResult(signUp, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleSignInSignsTheAccountInAndOpensMain() throws Exception {
        // The account's password equals the id carried in the sign-in result, so the email and id
        // extras are enough to sign in.
        account("ada@example.com", "google-id-1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open();

        login.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = nextStarted();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("email", "ada@example.com").putExtra("id", "google-id-1"));
        settle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("MainActivity", nextScreen());
    }
}
