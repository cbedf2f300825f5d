/*
 * Subclass whose byte-array input method ignores its argument and whose output method returns
 * null.
 */
package com.igexin.push.e.c;

public class f_2 extends c {
    @Override
    public void a(byte[] bArr) {
    }

    @Override
    public byte[] c() {
        return null;
    }
}
