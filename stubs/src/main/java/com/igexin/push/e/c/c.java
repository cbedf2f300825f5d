// Stand-in for the Getui SDK's (shipped obfuscated) com.igexin.push.e.c.c (not served here): the two members
// its subclass f_2 overrides.
package com.igexin.push.e.c;

public abstract class c {
    public abstract void a(byte[] bArr);

    public abstract byte[] c();
}
