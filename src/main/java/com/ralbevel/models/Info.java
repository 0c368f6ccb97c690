package com.ralbevel.models;

import com.google.firebase.database.j_2;

/**
 * Firebase model for the how-to text.
 */
@j_2
public class Info {
    public String title;
    public String content;

    public Info() {
    }
}
