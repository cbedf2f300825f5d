package com.dravator.ydrm.core.filechoose;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories and files whose name ends with one of the given extensions;
 * accepts everything when no extensions are given.
 */
public class ExtensionFileFilter implements FileFilter {
    private String[] extensions;

    public ExtensionFileFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {

        if (file.isDirectory()) {
            return true;
        }
        if (extensions != null && extensions.length > 0) {
            for (int i = 0; i < extensions.length; i++) {
                // Only all-lowercase and all-uppercase spellings match: with "pdf", a.pdf and
                // A.PDF pass but a.Pdf does not.
                if (file.getName().endsWith(extensions[i].toLowerCase()) || file.getName().endsWith(extensions[i].toUpperCase())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
