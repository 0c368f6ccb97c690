/*
 * Firebase record of one purchase or subscription event. It holds a product id, token, order id,
 * user id, signature, device id, language, a Long time, two further string fields and a raw JSON
 * string. Every field is private and is reached through a getter and setter pair. Stored
 * properties without a matching member are ignored.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Subscriptions {

    private String productid;
    private String signature;
    private String deviceId;
    private String token;
    private String orderid;
    private String userid;
    private String language;
    /**
     * A boxed Long, so the time can be null when the caller passes none.
     */
    private Long islemtime;
    private String islem;
    private String yenileme;
    private String jSon;

    /**
     * The eleven arguments are positional and most are Strings, so a swapped pair such as orderId
     * and userId still compiles. The parameter list, not the field list, sets the order callers
     * must follow.
     */
    public Subscriptions(String productId, String token, String orderId, String userId, String signature, String deviceId, String language, Long islemtime,
                         String islem, String yenileme, String jSon) {

        this.userid = userId;
        this.productid = productId;
        this.token = token;
        this.orderid = orderId;
        this.signature = signature;
        this.deviceId = deviceId;
        this.language = language;
        this.islemtime = islemtime;
        this.islem = islem;
        this.yenileme=yenileme;
        this.jSon = jSon;

    }

    // Getter Methods

    public String getDeviceId() {
        return deviceId;
    }

    public String getIslem() {
        return islem;
    }

    public Long getIslemtime() {
        return islemtime;
    }

    public String getLanguage() {
        return language;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserid() {
        return userid;
    }

    public String getYenileme() {
        return yenileme;
    }

    public String getjSon() {
        return jSon;
    }

    public String getorderid() {
        return orderid;
    }

    public String gettoken() { return token; }

    public String getproductid() { return productid; }

    // Setter Methods

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIslem(String islem) {
        this.islem = islem;
    }

    public void setIslemtime(Long islemtime) {
        this.islemtime = islemtime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setYenileme(String yenileme) {
        this.yenileme = yenileme;
    }

    public void setjSon(String jSon) {
        this.jSon = jSon;
    }

    public void setorderid(String orderid) { this.orderid = orderid; }

    public void settoken(String token) { this.token = token; }

    public void setproductid(String productid) { this.productid = productid; }

}
