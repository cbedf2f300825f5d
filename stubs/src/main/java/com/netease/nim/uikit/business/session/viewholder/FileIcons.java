// Stand-in for NIM UIKit's FileIcons (not served here): an icon by file extension.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.file.FileUtil;

public class FileIcons {
    public static int smallIcon(String fileName) {
        String ext = FileUtil.getExtensionName(fileName).toLowerCase();
        switch (ext) {
            case "doc": case "docx": case "wps":
                return R.drawable.nim_file_ic_word;
            case "xls": case "xlsx": case "csv":
                return R.drawable.nim_file_ic_excel;
            case "ppt": case "pptx":
                return R.drawable.nim_file_ic_ppt;
            case "pdf":
                return R.drawable.nim_file_ic_pdf;
            case "zip": case "rar": case "7z":
                return R.drawable.nim_file_ic_zip;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return R.drawable.nim_file_ic_image;
            case "mp4": case "avi": case "mov": case "3gp": case "mkv":
                return R.drawable.nim_file_ic_video;
            case "mp3": case "aac": case "wav": case "amr": case "m4a":
                return R.drawable.nim_file_ic_audio;
            case "txt": case "log":
                return R.drawable.nim_file_ic_txt;
            default:
                return R.drawable.nim_file_ic_unknown;
        }
    }
}
