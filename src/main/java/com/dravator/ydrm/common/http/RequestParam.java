/*
 * Holds one name and value pair for a request, fixed at construction; the value's type decides how
 * the okhttp multipart provider sends it.
 */
package com.dravator.ydrm.common.http;

/**
 * One named request part: a String, a File, a list of file paths or a progress listener.
 */
public class RequestParam {
    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
