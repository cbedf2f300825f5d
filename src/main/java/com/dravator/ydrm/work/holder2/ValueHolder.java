/*
 * A mutable box for one String, set through the constructor or setValue; the no-argument
 * constructor leaves it null.
 */
package com.dravator.ydrm.work.holder2;

public class ValueHolder  {
    private String value;

    public ValueHolder() {
    }

    public String getValue() {
        return value;
    }

    public ValueHolder(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
