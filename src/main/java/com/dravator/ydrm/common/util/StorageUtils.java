/*
 * Helpers for storage work: recursive delete, zip extraction, file creation, size and timestamp
 * formatting, saving a drawable resource as a JPEG, and reading video metadata. The zip path runs
 * from unzipAll, which selects the archives, into unzip, which writes each entry below the target
 * folder. Every method is static. The fileDir path is worked out once, when the class loads, and
 * both saveCoverFromResource and getNavIconPath build on it. Most exceptions are caught and
 * printed rather than passed to the caller.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class StorageUtils {

    public static String lastPath;
    public static String cachePath;
    /**
     * Evaluated once, during class initialization, through AppUtils.getContext().
     */
    public static final String fileDir =
            AppUtils.getContext().getExternalFilesDir("file").getPath();
    public static final String cameraDir = Environment.getExternalStorageDirectory() +
            File.separator + "DCIM" + File.separator + "Camera" + File.separator;

    public static String getNavIconPath() {
        return fileDir + File.separator + "NavIcon";
    }

    //递归删除文件或目录
    public static final boolean deleteRecursively(File path) {
        boolean result = true;
        if (path.isDirectory()) {

            //path is directory
            File[] files = path.listFiles();
            //null indicate a permission problem
            if (files != null) {
                // The non-short-circuit & means every child is still tried after an earlier
                // failure. The result is true only if every delete succeeded.
                for (int i = 0; i < files.length; i++)
                    result &= (deleteRecursively(files[i]) & result);
            }
        }
        //delete the directory or file
        result &= (path.delete() & result);
        return result;
    }

    //解压缩文件
    public static void unzipAll(String path) {

        FilenameFilter zipFilter = new FilenameFilter() {
            //只过滤zip文件
            @Override public boolean accept(File path, String filename) {
                return filename != null && filename.endsWith(".zip");
            }
        };
        File file = new File(path);

        File[] files = file.listFiles(zipFilter);
        if (files == null) {
            return;
        }

        //zip file destination path
        for (File f : files) {
            // Strips the 4-character ".zip" suffix; for example, "/d/a.zip" checks for "/d/a".
            // Archives with such a folder already present are skipped.
            String toPath = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
            File to = new File(toPath);
            if (to.exists()) {
                continue;
            }
            try {
                // Entries are extracted into the scanned folder itself, not into the folder named
                // after the archive.
                StorageUtils.unzip(f.getAbsolutePath(), path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean createFile(File file) throws IOException {

        //如果文件存在，则就地删除
        if (file.exists()) {
            // An existing file or directory is removed first, so the new file always starts empty.
            deleteRecursively(file);
        }

        //如果父路径存在，则直接创建文件
        File dir = file.getParentFile();
        // A null parent means the path has no parent part, and the file is created relative to the
        // working directory.
        if (dir == null || dir.exists()) {
            return file.createNewFile();
        }

        //否则先创建父路径，后创建文件
        dir.mkdirs();
        return file.createNewFile();
    }

    //该文件是否存在，直接返回结果
    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        return new File(path).exists();
    }

    //删除一个uri指定的文件
    public static final boolean isUriFileExists(Uri uri) {
        // Deletes the file or tree at the URI's encoded path and returns whether every delete
        // succeeded.
        return deleteRecursively(new File(uri.getEncodedPath()));
    }

    //解压缩zip文件到指定目录
    public static void unzip(String zipFile, String targetDir) {
        int BUFFER = 1024; //缓冲区1KB
        //获取文件名 输入流
        FileInputStream fis;
        ZipEntry entry;
        File file;
        String szName = "";
        try {
            fis = new FileInputStream(zipFile);
            //输入流读取zip文件
            ZipInputStream zis = new ZipInputStream(fis);

            while ((entry = zis.getNextEntry()) != null) {//读取zip文件
                szName = entry.getName();
                if (entry.isDirectory()) {//如果该文件是个文件夹
                    //获取文件夹名
                    szName = szName.substring(0, szName.length() - 1);

                    file = new File(targetDir + File.separator + szName);
                    file.mkdirs();
                }
                else {
                    file = new File(targetDir + File.separator + szName);
                    //跳过指向目标目录之外的条目
                    if (!file.getCanonicalPath().startsWith(
                            new File(targetDir).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Parent folders are created here, so a file entry succeeds even without an
                    // earlier directory entry for its folder.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[BUFFER];
                    // Reads only the current entry's data, because ZipInputStream returns -1 at
                    // the end of each entry.
                    while ((len = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                }
            }
            zis.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //把时间戳格式化为日期字符串
    public static String formatDate(Long ctime) {
        // A new formatter is made on every call. Milliseconds come right after the seconds with no
        // separator, which gives names that avoid colons.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS");
        return simpleDateFormat.format(new Date(ctime));
    }

    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        // Returns false both for a directory and for a missing path.
        return false;
    }

    public static String formatFileSize(long size) {
        String fileSize = null;
        if (size >= 1 << 30) {

            float Gb = size / 1.0f / (1 << 30);
            int index = String.valueOf(Gb).indexOf(".");
            // Keeps two decimals by truncating, not rounding. For 1536 bytes, kb is 1.5,
            // "1.5"+"000" gives "1.5000", index is 1, and substring(0,4) is "1.50", so the result
            // is "1.50K".
            String kDouble = (Gb + "000").substring(0, index + 3);

            fileSize = kDouble + "G";
        } else if (size >= 1 << 20) {

            float Mb = size / 1.0f / (1 << 20);
            int index = String.valueOf(Mb).indexOf(".");
            String kDouble = (Mb + "000").substring(0, index + 3);

            fileSize = kDouble + "M";
        } else if (size >= 1 << 10) {

            float kb = size / 1.0f / (1 << 10);
            int index = String.valueOf(kb).indexOf(".");
            String kDouble = (kb + "000").substring(0, index + 3);

            fileSize = kDouble + "K";
        } else if (size < 1 << 10) {
            // Sizes below 1 KB, including negative ones, are printed as plain bytes, such as
            // "512B".
            fileSize = Long.toString(size) + "B";
        }
        return fileSize;
    }

    //保存封面到指定目录
    public static String saveCoverFromResource(int resourceID) {
        Bitmap bitmap;

        Resources res = AppUtils.getContext().getResources();

        bitmap = BitmapFactory.decodeResource(res, resourceID, null);

        if (bitmap == null) {
            return null;
        }

        File folder = new File(fileDir);
        if (!folder.exists()) {
            // mkdir creates only the last level of fileDir.
            folder.mkdir();
        }
        // Every call overwrites the same "covers.jpeg" file in fileDir.
        File picture = new File(folder, "/covers.jpeg");

        try {
            FileOutputStream out = new FileOutputStream(picture);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even when writing failed; null comes back only when the resource
        // could not be decoded.
        return picture.getAbsolutePath();
    }

    /**
     * 提取视频的元数据
     *
     * @param context
     * @param path
     */
    public static void extractVideoMetadata(Context context, String path) {

        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (path.startsWith("content://")) {
            path = PictureFileUtils.getPath(context, Uri.parse(path));
        }
        String m_type = "";
        long size = 0;
        long duration = 0L;
        int width = 0;
        int height = 0;
        String[] project =
                new String[] { MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH,
                        MediaStore.Video.Media.HEIGHT };

        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, project,
                        MediaStore.Video.Media.DATA + " = ?", new String[] { path }, null);

        // The loop always ends after one pass; it reads the first matching row, if any, and closes
        // the cursor.
        while (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                m_type = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                duration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH));
                height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT));
            }
            cursor.close();
            break;
        }

        // Reads the same properties a second time from the file itself, independent of whether
        // MediaStore had a row for it.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        mmr.setDataSource(path);

        String mimetype = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

        String mVideoDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        String mVideoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

        String mVideoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        String mVideoBitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

        try { mmr.release(); } catch (java.io.IOException ignored) { } // release() declares IOException since API 29
    }
}
