package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase model for one news item.
 */
@IgnoreExtraProperties
public class OnlineNews {
    public String title;
    public String content;
    public String date;
    public String time;

    /**
     * Firebase needs this constructor to fill the public fields; date and time stay strings as
     * stored.
     */
    public OnlineNews() {
    }
}
