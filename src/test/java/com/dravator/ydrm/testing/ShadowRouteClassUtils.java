/*
 * A Robolectric shadow for ARouter's ClassUtils that answers getFileNameByPackageName by scanning
 * the test class path instead of the APK's dex files. It collects the fully qualified names of the
 * classes found directly in the package's directories, and ARouter loads its route tables from
 * those names.
 */
package com.dravator.ydrm.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: the app lists its route tables from the APK's dex files,
 * which the JVM host has none of, so they are listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowRouteClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // getResources returns every class-path root that holds the package directory, so classes
        // split over several output folders are merged into one set.
        Enumeration<URL> dirs = ShadowRouteClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only file: URLs can be listed. A package found inside a jar gives null here and adds
            // nothing, so route classes packed in jars are not found.
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".class")) {
                    // Cuts the six characters of ".class", for example "Foo.class" in package p
                    // becomes "p.Foo". Subdirectories are not visited, so only the package's own
                    // classes are returned.
                    names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            }
        }
        // Empty when no directory holds the package. Duplicates from several roots collapse in the
        // set.
        return names;
    }
}
