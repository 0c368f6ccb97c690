package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.AskActivity;
import com.ralbevel.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

public class BaseActivityTest extends AppTest {

    private static boolean rootDialogShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.text);
            if (title != null && title.getText().toString().equals(text(R.string.rootttitle))) return true;
        }
        return false;
    }

    @Test
    public void aPhoneWhereSuStartsGetsTheRootDialog() throws Exception {
        Robolectric.buildActivity(AskActivity.class).setup();
        assertEquals(false, rootDialogShown());

        // The phone's PATH is build/phone-bin (pom.xml): an su there makes it a rooted phone.
        File su = new File("build/phone-bin/su");
        Files.write(su.toPath(), "#!/bin/sh\n".getBytes());
        su.setExecutable(true);
        try {
            Robolectric.buildActivity(AskActivity.class).setup();
            assertTrue(rootDialogShown());
        } finally {
            su.delete();
        }
    }

    @Test
    public void upClosesTheScreenWithResultOk() {
        AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
        ask.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(ask.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
    }

    @Test
    public void theFirstRunSavesTheDeviceLanguageAndLaterRunsApplyTheSavedOne() {
        Locale.setDefault(Locale.GERMAN);
        Robolectric.buildActivity(AskActivity.class).setup();
        assertEquals("de", PreferencesUtils.getLanguage(RuntimeEnvironment.getApplication()));

        PreferencesUtils.setFirstInstall(RuntimeEnvironment.getApplication(), SERVER_TIME);
        PreferencesUtils.setLanguage(RuntimeEnvironment.getApplication(), "tr");
        AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
        assertEquals("tr", ask.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(Locale.US);
    }
}
