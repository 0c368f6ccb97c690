package com.ralbevel.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralbevel.models.ContactMe;
import com.ralbevel.online.takip.tracker.R;

/**
 * Contact form that stores a message under /messages and offers a link to a social page.
 */
public class Contact extends BaseActivity {
    private DatabaseReference mDatabase;

    /**
     * Stores the message under a newly generated key with the server time and the user id, then
     * closes the screen. With no user signed in, getUid sends the app back to its start and
     * nothing is stored.
     */
    public void sendMessage(String name, String surname, String email, String message) {
        if (getUid() == null) return;
        String messageId = mDatabase.child("/messages/").push().getKey();
        ContactMe contactMe = new ContactMe(name, surname, email, message, getUid(),
                serverTime.Time);

        mDatabase.child("/messages/").child(messageId).setValue(contactMe);
        shortToast(getString(R.string.contactmemessagesendsuccess));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        mDatabase = FirebaseDatabase.getInstance("https://tracker-database.example/").getReference();
        setupActionBar(getString(R.string.contactme), true);
        EditText name = findViewById(R.id.name);
        EditText surname = findViewById(R.id.surname);
        EditText eposta = findViewById(R.id.emails);
        EditText messages = findViewById(R.id.editTextTextMultiLine);
        ImageView instagramm = findViewById(R.id.imageButtonig);
        instagramm.setClickable(true);
        instagramm.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Intent intent = new Intent(Intent.ACTION_VIEW,
                                                      Uri.parse("https://social.example/trackerapp"));
                                              startActivity(intent);
                                          }
                                      }

        );
        Button sendButton = findViewById(R.id.sendbutton);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order: name, surname, empty email, then a message of at least
                // 20 characters. The first check that fails shows a toast, focuses its field and
                // stops.
                String names = name.getText().toString();
                if (TextUtils.isEmpty(names)) {
                    shortWarnToast(getString(R.string.add_new_number_page_add_name_error));
                    name.requestFocus();
                    return;
                }
                String surnames = surname.getText().toString();
                if (TextUtils.isEmpty(surnames)) {
                    shortWarnToast(getString(R.string.contactmenamesur));
                    surname.requestFocus();
                    return;
                }
                String nameEpostas = eposta.getText().toString();
                if (TextUtils.isEmpty(nameEpostas)) {
                    shortWarnToast(getString(R.string.login_activty_page_forgot_pw_dialog_email_empty));
                    eposta.requestFocus();
                    return;
                }
                String mess = messages.getText().toString();
                if (TextUtils.isEmpty(mess) || messages.getText().toString().length() < 20) {
                    shortWarnToast(getString(R.string.contactmemessages));
                    messages.requestFocus();
                    return;
                } else {
                    // The email format is checked only after the message passes. On a bad format
                    // the screen stays open, but focus does not move.
                    if (!Patterns.EMAIL_ADDRESS.matcher(eposta.getText().toString()).matches()) {
                        shortWarnToast(getString(R.string.sign_up_activity_validate_form_email_wrong));
                    } else {
                        sendMessage(names, surnames, nameEpostas, mess);
                    }
                }
            }
        });
    }
}
