package com.igexin.push.e.c;

/**
 * Both overrides are no-ops: the bytes passed to a are ignored and c returns null.
 */
public class f_2 extends c_2 {
    @Override // com.igexin.push.e.c.c_2
    public void a(byte[] bArr) {
    }

    @Override // com.igexin.push.e.c.c_2
    public byte[] c() {
        return null;
    }
}
