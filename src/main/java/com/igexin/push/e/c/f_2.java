package com.igexin.push.e.c;

/**
 * Both overrides are no-ops: the bytes passed to a are ignored and c returns null.
 */
public class f_2 extends c {
    @Override // com.igexin.push.e.c.c
    public void a(byte[] bArr) {
    }

    @Override // com.igexin.push.e.c.c
    public byte[] c() {
        return null;
    }
}
