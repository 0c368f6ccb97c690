package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase model for a message sent from the contact form.
 */
@IgnoreExtraProperties
public class ContactMe {
    public String name;
    public String surname;
    public String email;
    public String message;
    public String userid;
    public Long time;

    /**
     * With no no-argument constructor, Firebase can write this object but cannot read it back into
     * ContactMe.
     */
    public ContactMe(String name, String surname, String email, String message, String userid, Long time) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.message = message;
        this.userid = userid;
        this.time = time;
    }
}
