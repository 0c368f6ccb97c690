/*
 * Firebase record holding one long value in a field named Time.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class server {

    public long Time;

    public server(long Time){
        this.Time = Time;
    }
}
