/*
 * Firebase Realtime Database record that pairs a token with a device id; the empty constructor
 * serves reads, and stored properties without a matching field are ignored.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Device {

    public String token;
    public String deviceId;

    public Device(){
        //empty constructor
    }

    public Device(String Token){
        this.token = Token;

    }
    public Device(String Token, String deviceId){
        this.token = Token;
        this.deviceId = deviceId;

    }

}
