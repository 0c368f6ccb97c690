/*
 * Plain holder pairing a public string id with an Integer kontrol; setIds assigns only id.
 */
package com.ralbevel.ui;

class IdControlHolder {
    public String id;
    public Integer kontrol;

    public IdControlHolder() {
    }

    public void setIds(String yourid) {
        id = yourid;
    }

}
