/*
 * Sort order for directory listings in FileUtils. For example, a directory named zeta sorts before
 * a file named Alpha, and the files apple and Banana sort with apple first.
 */
package com.dravator.ydrm.core.filechoose;

import java.io.File;
import java.util.Comparator;

/**
 * Orders directories before files, then by name ignoring case.
 */
public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        // The same object compares equal without touching the file system.
        if (f1 == f2) {
            return 0;
        }
        if (f1.isDirectory() && f2.isFile()) {
            return -1;
        }
        if (f1.isFile() && f2.isDirectory()) {
            return 1;
        }
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
