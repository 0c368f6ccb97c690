/*
 * Firebase record of one tracked contact. It holds ids, a name, a phone, the owning user, two
 * Integer codes, last-seen and first-time strings, a date string and an expiry time. Every
 * constructor leaves the checked flag false, and it changes only through setChecked. Getters and
 * setters let Firebase map the fields, and the empty constructor serves reads.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Track {
    private String id;
    private String user;
    private String name;
    private String phone;
    private Integer kontrol;
    private Integer membership;
    private boolean checked = false;
    private String lastseen;
    private String dateslar;
    private String firsttime;
    private Long expiredtime;

    public Track(){
        //empty constructor
    }
    /**
     * Sets only membership; every other object field, expiredtime included, stays null.
     */
    public Track(Integer membership){
        this.membership = membership;
    }

    /**
     * The primitive long expiredtime is boxed into the Long field, so a record built here always
     * has an expiry. The arguments are positional, with user fourth, after phone.
     */
    public Track(String id, String name, String phone, String user, Integer kontrol,  Integer membership, String lastseen, String dateslar,
                 String firsttime, long expiredtime) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.user = user;
        this.kontrol = kontrol;
        this.membership = membership;
        this.lastseen = lastseen;
        this.dateslar = dateslar;
        this.checked = false;
        this.firsttime = firsttime;
        this.expiredtime = expiredtime;
    }

    public boolean getChecked(){ return checked; }

    public String getDateslar() {
        return dateslar;
    }

    /**
     * Returns null for records built by the first two constructors unless a setter or a database
     * read filled it.
     */
    public Long getExpiredtime() {
        return expiredtime;
    }

    public String getFirsttime() {
        return firsttime;
    }

    public String getId() {
        return id;
    }

    public Integer getKontrol() {
        return kontrol;
    }

    public String getLastseen() {
        return lastseen;
    }

    public Integer getMembership() {
        return membership;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser() {
        return user;
    }

    public void setChecked(boolean checked){ this.checked = checked; }

    public void setDateslar(String dateslar) {
        this.dateslar = dateslar;
    }

    public void setExpiredtime(Long expiredtime) { this.expiredtime = expiredtime; }

    public void setFirsttime(String firsttime) {
        this.firsttime = firsttime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKontrol(Integer kontrol) {
        this.kontrol = kontrol;
    }

    public void setLastseen(String lastseen) {
        this.lastseen = lastseen;
    }

    public void setMembership(Integer membership) {
        this.membership = membership;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
