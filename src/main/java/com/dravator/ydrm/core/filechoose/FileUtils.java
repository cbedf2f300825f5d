/*
 * Builds the sorted entry list for one directory and also offers size formatting and
 * extension-to-type lookup. listFileEntries sorts the files with FileComparator, marks each entry
 * selected when its absolute path is already in FileChooseManager's selected list, and attaches
 * the matching FileType.
 */
package com.dravator.ydrm.core.filechoose;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class FileUtils {

    public static List<FileEntity> listFileEntries(String path, FileFilter filter) {
        File dir = new File(path);
        File[] files = dir.listFiles(filter);
        // listFiles returns null when the path is not a readable directory; in that case an empty
        // list is returned.
        if (files == null) {
            return new ArrayList<>();
        }
        Vector<File> vec = new Vector<>();
        vec.addAll(Arrays.asList(files));
        Collections.sort(vec, new FileComparator());
        List<FileEntity> items = new ArrayList<>();
        for (File file : vec) {
            String name = file.getAbsolutePath();
            FileEntity fileEntity;
            if (isInSelectedFiles(name)) {
                fileEntity = new FileEntity(name, file, true);
            } else {
                fileEntity = new FileEntity(name, file, false);
            }
            fileEntity.setFileType(findFileType(FileChooseManager.getInstance().getFileTypes(), name));
            if (FileChooseManager.getInstance().selectedFiles.contains(fileEntity)) {
                fileEntity.setSelected(true);
            }
            items.add(fileEntity);

        }
        return items;
    }

    private static boolean isInSelectedFiles(String name) {
        List<FileEntity> selectedFiles = FileChooseManager.getInstance().selectedFiles;
        for (FileEntity fileEntity : selectedFiles) {
            String path = fileEntity.getPath();
            if (path.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static String formatSize(long size) {

        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the highest power of 1024 not above size. For 1536 it is 1, giving 1536 /
        // 1024 = 1.5 and "1.5 KB"; for 500 it is 0, giving "500 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    public static FileType findFileType(ArrayList<FileType> types, String name) {
        for (int i = 0; i < types.size(); i++) {
            String[] extensions = types.get(i).extensions;
            for (String extension : extensions) {
                // The match is a case-sensitive suffix check with no dot check: report.docx gives
                // the DOC type, while REPORT.PDF matches nothing and returns null.
                if (name.endsWith(extension)) {
                    return types.get(i);
                }
            }
        }
        return null;
    }
}
