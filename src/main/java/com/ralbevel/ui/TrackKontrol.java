package com.ralbevel.ui;

class TrackKontrol {
    public String id;
    public Integer kontrol;

    public TrackKontrol() {
    }

    public void setIds(String yourid) {
        id = yourid;
    }

}
