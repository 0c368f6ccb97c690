/*
 * Firebase user record with account, membership, subscription and device fields as public members,
 * which Firebase maps directly; stored properties without a matching field are ignored. The empty
 * constructor serves reads, and the two filled constructors build a record to write.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class SubsControl {

    public String fullName;
    public String email;
    public Long maxNoTracks;
    public Integer membership;
    public boolean maxnumber;
    public String token;
    public String deviceId;
    /**
     * The primitive long and boolean fields default to 0 and false when unset, while the boxed
     * Integer and Long fields stay null.
     */
    public long expiredTime;
    public Integer memberStatus;
    public String lastLogin;
    public String playerid;
    public String language;
    public Integer durum;
    public boolean subscriptions;

    public SubsControl(){
        //empty constructor
    }

    /**
     * Leaves deviceId null and expiredTime at 0, so a record built this way carries no device id
     * or expiry.
     */
    public SubsControl(String fullName, String email, Long maxNoTracks, String token, Integer membership, boolean subscriptions, boolean maxnumber,
                       Integer memberStatus, String playerid, String language, Integer durum, String lastLogin) {

        this.fullName = fullName;
        this.email = email;
        this.membership = membership;
        this.maxNoTracks = maxNoTracks;
        this.token = token;
        this.subscriptions = subscriptions;
        this.maxnumber = maxnumber;
        this.memberStatus = memberStatus;
        this.playerid = playerid;
        this.language = language;
        this.durum = durum;
        this.lastLogin = lastLogin;

    }

    /**
     * Takes the same values as the shorter constructor, plus deviceId and expiredTime placed after
     * token.
     */
    public SubsControl(String fullName, String email, Long maxNoTracks, String token, String deviceId, long expiredTime, Integer membership, boolean subscriptions, boolean maxnumber,
                       Integer memberStatus, String playerid, String language, Integer durum, String lastLogin) {

        this.fullName = fullName;
        this.email = email;
        this.maxNoTracks = maxNoTracks;
        this.membership = membership;
        this.token = token;
        this.deviceId = deviceId;
        this.expiredTime = expiredTime;
        this.subscriptions = subscriptions;
        this.maxnumber = maxnumber;
        this.memberStatus = memberStatus;
        this.playerid = playerid;
        this.language = language;
        this.durum = durum;
        this.lastLogin = lastLogin;

    }

}
