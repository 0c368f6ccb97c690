/*
 * Firebase user profile with public fields for identity, limits, membership, device, login and
 * subscription state. Firebase maps these fields directly, ignores stored properties without a
 * matching field, and uses the empty constructor when reading.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class User {

    public String fullName;
    public String email;
    /**
     * Neither constructor sets ban, so it stays null unless it is assigned directly or read from
     * the database.
     */
    public Boolean ban;
    public Long maxNoTracks;
    /**
     * Neither constructor sets maxnumber, so it is false unless it is assigned or read.
     */
    public boolean maxnumber;
    public Integer membership;
    public Integer memberStatus = null;
    public String token;
    public String deviceId;
    public long expiredTime;
    public String lastLogin;
    public String playerid;
    public String language;
    public Integer durum;
    public boolean subscriptions;

    public User(){
        //empty constructor
    }

    /**
     * Leaves deviceId null and expiredTime at 0, so a profile built this way has no device id or
     * expiry.
     */
    public User(String fullName, String email, Long maxNoTracks, String token, Integer membership, Integer memberStatus,
                String playerid, String language, Integer durum, String lastLogin, boolean subscriptions) {
        this.fullName = fullName;
        this.email = email;
        this.membership = membership;
        this.maxNoTracks = maxNoTracks;
        this.token = token;
        this.memberStatus = memberStatus;
        this.playerid = playerid;
        this.language = language;
        this.durum = durum;
        this.lastLogin = lastLogin;
        this.subscriptions = subscriptions;
    }

    /**
     * Takes the same values as the shorter constructor, plus deviceId and expiredTime placed after
     * token.
     */
    public User(String fullName, String email, Long maxNoTracks, String token, String deviceId, long expiredTime, Integer membership, Integer memberStatus,
                String playerid, String language, Integer durum, String lastLogin, boolean subscriptions) {

        this.fullName = fullName;
        this.email = email;
        this.maxNoTracks = maxNoTracks;
        this.membership = membership;
        this.token = token;
        this.deviceId = deviceId;
        this.expiredTime = expiredTime;
        this.memberStatus = memberStatus;
        this.playerid = playerid;
        this.language = language;
        this.durum = durum;
        this.lastLogin = lastLogin;
        this.subscriptions = subscriptions;

    }
}
