/*
 * Pairs a popup entry's label with the int type reported when it is tapped, both fixed at
 * construction.
 */
package com.dravator.ydrm.dao.model.work;

/**
 * An entry of a popup menu: its label and the type reported when it is tapped.
 */
public class PopItemBean {
    private String name;
    private int type;

    public PopItemBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
