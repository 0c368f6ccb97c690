package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase model for the how-to text.
 */
@IgnoreExtraProperties
public class Info {
    public String title;
    public String content;

    /**
     * Firebase needs this constructor to fill the public fields when reading.
     */
    public Info() {
    }
}
