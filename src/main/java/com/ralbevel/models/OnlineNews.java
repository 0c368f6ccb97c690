package com.ralbevel.models;

import com.google.firebase.database.j_2;

/**
 * Firebase model for one news item.
 */
@j_2
public class OnlineNews {
    public String title;
    public String content;
    public String date;
    public String time;

    public OnlineNews() {
    }
}
