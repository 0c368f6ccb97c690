package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.ralbevel.models.Device;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.LoginActivity;
import com.ralbevel.ui.SignUpActivity;
import com.ralbevel.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class SignUpTest extends AppTest {

    private static void fill(SignUpActivity signUp, String name, String email, String password, String repeat) {
        ((EditText) signUp.findViewById(R.id.field_full_name)).setText(name);
        ((EditText) signUp.findViewById(R.id.field_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.field_password)).setText(password);
        ((EditText) signUp.findViewById(R.id.field_confirm_password)).setText(repeat);
        signUp.findViewById(R.id.button_sign_up).performClick();
        idle();
    }

    @Test
    public void signUpStartsATrialOfThreeHoursAndOpensMain() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();
        // The warning dialog is shown as soon as the screen opens.
        assertEquals(text(R.string.sign_up_activity_sign_up_warning_title), dialogText(R.id.text));

        fill(signUp, "Ada Lovelace", "ada@example.com", "secret1", "secret1");

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals("Ada Lovelace", user.get("fullName"));
        // The trial is 3 hours after server time: 3 × 60 × 60 × 1000 = 10,800,000 ms. One track is
        // allowed.
        assertEquals(SERVER_TIME + 3 * 60 * 60 * 1000L, user.get("expiredTime"));
        assertEquals(1L, user.get("maxNoTracks"));
        // The device is recorded under the new uid.
        assertEquals("device-1", ((Map<?, ?>) read("userdeviceid/" + uid)).get("deviceId"));
        assertEquals("MainActivity", nextScreen());
        // The password is saved locally after sign-up.
        assertEquals("secret1", PreferencesUtils.getUserPassword(signUp));
    }

    @Test
    public void aSignedInUserGoesToMainAndKeepsItsRecord() {
        // An account that is already signed in, with a record and an expiry 60,000 ms ahead.
        // Opening sign-up must neither rewrite that record nor start a new trial.
        String uid = account("ada@example.com", "secret1");
        write("users/" + uid + "/fullName", "Ada Lovelace");
        write("users/" + uid + "/expiredTime", SERVER_TIME + 60_000L);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();

        assertEquals("MainActivity", nextScreen());
        assertTrue(signUp.isFinishing());
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals("Ada Lovelace", user.get("fullName"));
        assertEquals(SERVER_TIME + 60_000L, user.get("expiredTime"));
    }

    @Test
    public void googleSignUpCreatesTheAccountFromTheChosenGoogleAccount() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();
        signUp.findViewById(R.id.sign_in_button).performClick();
        // Stands in for the account picker by answering the started intent with an email and an
        // id.
        org.robolectric.Shadows.shadowOf(signUp).receiveResult(nextStarted(), android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("email", "ada@example.com").putExtra("id", "google-id-1"));
        idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals("ada@example.com", user.get("email"));
        assertEquals(SERVER_TIME + 3 * 60 * 60 * 1000L, user.get("expiredTime"));
        assertEquals("MainActivity", nextScreen());
    }

    @Test
    public void theFormIsCheckedFieldByField() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();
        // Each form breaks one rule in turn: the empty name, the empty email, "ada" without @, the
        // empty password, the empty repeat, the five-character password and the mismatch. None of
        // them may create an account.
        fill(signUp, "", "ada@example.com", "secret1", "secret1");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_full_name_empty)));
        fill(signUp, "Ada", "", "secret1", "secret1");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_email_empty)));
        fill(signUp, "Ada", "ada", "secret1", "secret1");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_email_wrong)));
        fill(signUp, "Ada", "ada@example.com", "", "secret1");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_password_empty)));
        fill(signUp, "Ada", "ada@example.com", "secret1", "");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_repeat_password_empty)));
        fill(signUp, "Ada", "ada@example.com", "12345", "12345");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_password_short)));
        fill(signUp, "Ada", "ada@example.com", "secret1", "secret2");
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_passwords_not_equal)));
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aRegisteredDeviceIsSentToLoginAndRecordedFromLoginsSignUpButton() {
        // A device id already stored under another uid sends a newcomer from sign-up to login.
        write("userdeviceid/someone", new Device("token", "device-1"));
        Robolectric.buildActivity(SignUpActivity.class).setup();
        idle();
        assertEquals("LoginActivity", nextScreen());

        // Pressing sign-up on login then records this device under "aregistered" as
        // deviceidnewmember and shows the duplicate message.
        PreferencesUtils.setFirstInstall(RuntimeEnvironment.getApplication(), SERVER_TIME);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.button_sign_up).performClick();
        idle();
        Map<?, ?> records = (Map<?, ?>) read("aregistered");
        assertEquals("device-1", ((Map<?, ?>) records.values().iterator().next()).get("deviceidnewmember"));
        assertTrue(toast().contains(text(R.string.duplicate_signup_message)));
        assertNotNull(records);
    }
}
