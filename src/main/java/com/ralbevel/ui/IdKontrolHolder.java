package com.ralbevel.ui;

class IdKontrolHolder {
    public String id;
    public Integer kontrol;

    public IdKontrolHolder() {
    }

    public void setIds(String yourid) {
        id = yourid;
    }

}
