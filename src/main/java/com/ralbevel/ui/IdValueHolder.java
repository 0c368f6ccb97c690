/*
 * Same shape as IdControlHolder: a public string id and Integer kontrol, with setIds assigning
 * only id.
 */
package com.ralbevel.ui;

class IdValueHolder {
    public String id;
    public Integer kontrol;

    public IdValueHolder() {
    }

    public void setIds(String yourid) {
        id = yourid;
    }

}
