package com.aliyun.demo.recorder.faceunity;

import java.security.MessageDigest;

public class authpack {
     // License data for the FaceUnity SDK (1142 bytes); fill in the authpack issued for the app.
     public static byte[] A() {
          byte[] bs = new byte[1142];
          return bs;
     }

     // First four bytes of the SHA-1 digest as a big-endian int, or 0 if hashing fails.
     public static int sha1_32(byte[] bytes) {
          try {
               MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
               byte[] sha = messageDigest.digest(bytes);
               // Masking with 0xFF stops negative bytes from sign-extending; byte 0x80 adds
               // 0x80000000, not 0xFFFFFF80.
               int i = (sha[0] & 0xFF) << 24;
               i += (sha[1] & 0xFF) << 16;

               i += (sha[2] & 0xFF) << 8;
               i += (sha[3] & 0xFF) << 0;
               return i;
          } catch (Exception e) {
               // A real digest may also start with four zero bytes.
               return 0;
          }
     }
}
