/*
 * Firebase record holding a subscriptions flag and three strings for the one-week, one-month and
 * three-month options; the all-fields constructor is its only constructor.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class SubPacket {

    public boolean subscriptions;
    public String oneweek;
    public String onemonth;
    public String threemonth;

    public SubPacket(boolean subscriptions, String oneweek, String onemonth, String threemonth){
        this.subscriptions = subscriptions;
        this.oneweek = oneweek;
        this.onemonth = onemonth;
        this.threemonth = threemonth;
    }
}
