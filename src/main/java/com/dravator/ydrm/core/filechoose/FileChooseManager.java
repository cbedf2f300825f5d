/*
 * Process-wide picker state: the maximum number of files that may be chosen, the files chosen so
 * far, and a fixed table of document types. FileUtils reads the selected list and the type table
 * when it builds entries, so changes here affect every later listing.
 */
package com.dravator.ydrm.core.filechoose;

import com.dravator.ydrm.core.R;

import java.util.ArrayList;

public class FileChooseManager {
    /**
     * Defaults to one. setMaxCount returns this so calls can be chained.
     */
    public int maxCount = 1;
    public ArrayList<FileEntity> selectedFiles = new ArrayList<>();
    private ArrayList<FileType> fileTypes = new ArrayList<>();


    /**
     * Order matters here, because findFileType returns the first type that has an extension ending
     * the name.
     */
    private void initFileTypes() {
        String[] pdf = new String[]{"pdf"};
        fileTypes.add(new FileType("PDF", pdf, R.drawable.file_picker_pdf));
        String[] doc = new String[]{"doc", "docx", "dot", "dotx"};
        fileTypes.add(new FileType("DOC", doc, R.drawable.file_picker_word));
        String[] ppt = new String[]{"ppt", "pptx"};
        fileTypes.add(new FileType("PPT", ppt, R.drawable.file_picker_ppt));
        String[] excle = new String[]{"xls", "xlt", "xlsx", "xltx"};
        fileTypes.add(new FileType("XLS", excle, R.drawable.file_picker_excle));
        String[] txt = new String[]{"txt"};
        fileTypes.add(new FileType("TXT", txt, R.drawable.file_picker_txt));
    }

    public static FileChooseManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ArrayList<FileType> getFileTypes() {
        return fileTypes;
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call through the holder class, which the JVM
         * initializes once.
         */
        public final static FileChooseManager INSTANCE = new FileChooseManager();
    }

    private FileChooseManager() {
        initFileTypes();
    }

    public FileChooseManager setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }
}
