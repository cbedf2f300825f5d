/*
 * Builds an upload object key from a local file's MD5 digest. generateKey checks that the path
 * names an existing file with an extension. buildHashedPath then hashes the file through Md5Util
 * and lays out the 32-character hex digest as: the prefix, the first five characters, the next
 * five characters, then the full digest. The file's extension is appended at the end. Any failed
 * step makes the result null.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * 根据文件的MD5生成path key
 * 形如：前缀 + MD5前5位/MD5第6到10位/MD5 + 扩展名
 */
public class HashedFilePathGenerator implements KeyGenerator2 {

    private String pathFormat;
    private int formatArg1;
    private int formatArg2;

    /**
     * 根据文件的MD5生成path key
     *
     * @param pathFormat pathFormat
     * @param formatArg1 formatArg1
     * @param formatArg2 formatArg2
     */
    public HashedFilePathGenerator(String pathFormat, int formatArg1, int formatArg2) {
        this.pathFormat = pathFormat;
        this.formatArg1 = formatArg1;
        this.formatArg2 = formatArg2;
    }

    @Override
    public String generateKey(String sourceObjKey) {
        // The two integers are formatted into pathFormat and the result is stored back into the
        // field; buildHashedPath reads this formatted prefix from the field.
        pathFormat = String.format(pathFormat, formatArg1, formatArg2);
        if (!TextUtils.isEmpty(sourceObjKey)) {
            File file = new File(sourceObjKey);
            if (file.exists()) {
                String name = file.getName();
                int i = name.lastIndexOf('.');
                // The dot must exist and must not be the last character. For "photo.jpg", i is 5
                // and ".jpg" is kept, dot included. "notes." and "README" both give null.
                if (i > -1 && i < name.length() - 1) {
                    String extension = name.substring(i);
                    String hashedPath = buildHashedPath(sourceObjKey);
                    if (hashedPath != null) {
                        return hashedPath + extension;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 构建最终路径path
     *
     * @param filePath filePath
     * @return 最终的path
     */
    private String buildHashedPath(String filePath) {
        String hashedName = hashFile(new File(filePath));
        if (hashedName == null) {
            return null;
        }
        // One leading slash is removed, so a prefix "/img/" becomes "img/" and the key does not
        // start with a slash.
        String pathPrefix = pathFormat;
        if (!TextUtils.isEmpty(pathPrefix) && pathPrefix.startsWith("/")) {
            pathPrefix = pathPrefix.substring(1);
        }
        // For a digest beginning "abcdef0123" and prefix "img/", this gives "img/abcde/f0123/"
        // followed by the whole digest. File.separator is "/" on Android.
        return pathPrefix + hashedName.substring(0, 5) + File.separator + hashedName.substring(5, 10) + File.separator + hashedName;
    }

    /**
     * 生成文件MD5
     *
     * @param file file
     * @return md5值
     */
    private String hashFile(File file) {
        return Md5Util.computeFileMd5(file);
    }

    public static class Md5Util {
        /**
         * 计算指定文件的MD5
         *
         * @param file file
         * @return file的md5值
         */
        public static String computeFileMd5(File file) {

            // Directories and missing paths return null before any reading.
            if (!file.isFile()) {
                return null;
            }

            MessageDigest digest;
            FileInputStream in;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                // Reads 1 KB at a time, so a file of any size is hashed without being loaded
                // whole.
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return toHexString(digest.digest());
        }

        /**
         * 返回字节数组的十六进制字符串形式
         *
         * @param b 字节数组
         * @return 十六进制字符串，数组为空时返回null
         */
        public static String toHexString(byte[] b) {
            StringBuilder sb = new StringBuilder("");
            if (b == null || b.length <= 0) {
                return null;
            }
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF maps a negative byte into 0–255. A single hex digit gets a
                // leading zero, so each byte yields exactly two characters: 10 becomes "0a", -1
                // becomes "ff".
                int v = b[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            return sb.toString();
        }

    }

}
