package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.SettingsActivity;
import com.ralbevel.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    /**
     * Signs in, sets the user whose email the screen shows, and stores "secret1" as the saved
     * password. The password is set after setup, so the screen is already built when it is saved.
     */
    private SettingsActivity open() {
        account("ada@example.com", "secret1");
        User user = new User();
        user.email = "ada@example.com";
        MyApplication.getInstance().setUser(user);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        PreferencesUtils.setUserPassword(settings, "secret1");
        return settings;
    }

    private static void change(Dialog dialog, String old, String fresh, String repeat) {
        ((EditText) dialog.findViewById(R.id.edit_oldpwd)).setText(old);
        ((EditText) dialog.findViewById(R.id.edit_newpwd)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.edit_conpwd)).setText(repeat);
        click(dialog, R.id.button_add);
    }

    @Test
    public void thePasswordIsCheckedThenChanged() {
        SettingsActivity settings = open();
        assertEquals("ada@example.com", settings.<TextView>findViewById(R.id.text_email).getText().toString());
        settings.findViewById(R.id.li_password).performClick();
        Dialog dialog = dialog();

        // Each attempt breaks a single rule, so each one must show its own message. "12345" has
        // five characters and is refused, while the seven of "secret1" pass.
        change(dialog, "", "secret2", "secret2");
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_old_password_empty)));
        change(dialog, "secret1", "", "secret2");
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_new_password_empty)));
        change(dialog, "secret1", "12345", "12345");
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_new_password_short)));
        change(dialog, "secret1", "secret2", "");
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_repeat_new_password_empty)));
        change(dialog, "secret1", "secret2", "secret3");
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_not_equal)));
        change(dialog, "wrong1", "secret2", "secret2");
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_old_password_wrong)));

        change(dialog, "secret1", "secret2", "secret2");
        // Lets the account update finish before the success toast and the saved password are
        // checked.
        idle();
        assertTrue(toast().contains(text(R.string.settings_activity_page_change_password_success)));
        assertEquals("secret2", PreferencesUtils.getUserPassword(settings));
        // Signing in again with "secret2" shows that the account password itself changed, not only
        // the saved copy.
        FirebaseAuth.getInstance().signOut();
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("ada@example.com", "secret2").isSuccessful());
    }

    @Test
    public void choosingALanguageSavesItWithItsFlagAndRestartsMain() {
        SettingsActivity settings = open();
        Spinner spinner = settings.findViewById(R.id.spinner);
        // Entry 3 of the spinner is Russian. Its code "ru" and its flag drawable are saved
        // together, and Main is restarted.
        spinner.setSelection(3);
        idle();
        assertEquals("ru", PreferencesUtils.getLanguage(settings));
        assertEquals(R.drawable.russia, PreferencesUtils.getSelection(settings));
        assertEquals("MainActivity", nextScreen());
    }
}
