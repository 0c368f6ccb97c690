package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.Contact;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class ContactTest extends AppTest {

    private static void send(Contact contact, String name, String surname, String email, String message) {
        ((EditText) contact.findViewById(R.id.name)).setText(name);
        ((EditText) contact.findViewById(R.id.surname)).setText(surname);
        ((EditText) contact.findViewById(R.id.emails)).setText(email);
        ((EditText) contact.findViewById(R.id.editTextTextMultiLine)).setText(message);
        contact.findViewById(R.id.sendbutton).performClick();
        idle();
    }

    @Test
    public void theFormIsCheckedThenTheMessageIsStored() {
        String uid = account("ada@example.com", "secret1");
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        String message = "The app shows an old time for my number.";

        send(contact, "", "Lovelace", "ada@example.com", message);
        assertTrue(toast().contains(text(R.string.add_new_number_page_add_name_error)));
        send(contact, "Ada", "", "ada@example.com", message);
        assertTrue(toast().contains(text(R.string.contactmenamesur)));
        send(contact, "Ada", "Lovelace", "", message);
        assertTrue(toast().contains(text(R.string.login_activty_page_forgot_pw_dialog_email_empty)));
        send(contact, "Ada", "Lovelace", "ada@example.com", "Too short.");
        assertTrue(toast().contains(text(R.string.contactmemessages)));
        send(contact, "Ada", "Lovelace", "ada", message);
        assertTrue(toast().contains(text(R.string.sign_up_activity_validate_form_email_wrong)));
        assertNull(read("messages"));
        assertFalse(contact.isFinishing());

        send(contact, "Ada", "Lovelace", "ada@example.com", message);
        Map<?, ?> stored = (Map<?, ?>) ((Map<?, ?>) read("messages")).values().iterator().next();
        assertEquals(message, stored.get("message"));
        assertEquals(uid, stored.get("userid"));
        assertEquals(SERVER_TIME, stored.get("time"));
        assertTrue(toast().contains(text(R.string.contactmemessagesendsuccess)));
        assertTrue(contact.isFinishing());
    }
}
