/*
 * Static helpers that publish a local file to the device media store, guess a MIME type from a
 * file name, copy streams, and delete files published earlier. Each entry inserted on Android Q
 * and above is remembered as a mapping from display name to content Uri. That map is loaded lazily
 * from SpUtil under KEY_PHOTO_URI_MAP and written back after every change. deletePhoto finds the
 * file behind a name through that map, so only names recorded in it can be deleted.
 */
package com.dravator.ydrm.work.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.ydrm.common.util.SpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaStoreUtils {
    /**
     * Null until first use; loadPhotoUriMap fills it from storage or with an empty
     * insertion-ordered map.
     */
    private static Map<String, String> photoUriMap;

    /**
     * 将文件保存到媒体库
     */
    public static void saveToGallery(Context context, File file) {
        // Shows the success or failure toast by default.
        saveToGallery(context, file, true);
    }

    /**
     * From Android Q it inserts a MediaStore entry under DCIM (Download for types that are neither
     * image nor video) and copies the file's bytes. Below Q
     * it only asks the media scanner to index the file where it is.
     */
    public static void saveToGallery(Context context, File file, boolean showToast) {
        if (file == null) {
            return;
        }
        // Null when the extension is unknown, which sends the file to the downloads collection
        // below.
        String mediaType = getMimeType(file);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            String originName = file.getName();
            ContentValues contentValues = new ContentValues();
            // The display name is also the key in the remembered map, so saving two files with the
            // same name keeps only the later Uri.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, originName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mediaType);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            Uri external;
            ContentResolver contentResolver = context.getContentResolver();
            // Any type that is neither image nor video goes into the downloads collection.
            if (mediaType != null && mediaType.contains("image")) {
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (mediaType != null && mediaType.contains("video")) {
                external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            }
            // A null Uri means the resolver did not create the entry; the method stops with a
            // failure toast and records nothing.
            Uri insertUri = contentResolver.insert(external, contentValues);
            if (insertUri == null) {
                if (showToast) {
                    HToast.show("保存失败");
                }
                return;
            }
            try {
                OutputStream os = contentResolver.openOutputStream(insertUri);
                FileInputStream inputStream = new FileInputStream(file);
                if (os != null) {
                    copyStream(inputStream, os);
                }
                // Recorded even when the output stream was null and nothing was copied; in that
                // case the failure toast is shown.
                recordPhotoUri(context, originName, insertUri);
                inputStream.close();
                if (os != null) {
                    os.close();
                    if (showToast) {
                        HToast.show("保存成功");
                    }
                } else {
                    if (showToast) {
                        HToast.show("保存失败");
                    }
                }
            } catch (IOException e) {
                if (showToast) {
                    HToast.show("保存失败");
                }
            }
        } else {
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{file.getPath()},
                    new String[]{mediaType},
                    (path, uri) -> {
                        // The scanner callback runs off the main thread; the toast is posted to
                        // the main looper so it can be shown from there.
                        if (showToast) {
                            new Handler(Looper.getMainLooper()).post(() -> HToast.show("保存成功"));
                        }
                    }
            );
        }
    }

    /**
     * Returns null for an empty path or a file that does not exist; otherwise the type comes from
     * the name alone.
     */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (file.exists()) {
            return getMimeType(file);
        } else {
            return null;
        }
    }

    public static String getMimeType(File file) {
        // Uses the JDK file-name map, so only the extension counts and an unknown one yields null,
        // e.g. photo.jpg gives image/jpeg.
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    /**
     * Copies in 4 KiB chunks until end of stream and returns the byte count, e.g. a 10000-byte
     * input is read as 4096, 4096 and 1808 bytes for a total of 10000. Neither stream is closed
     * here.
     */
    public static long copyStream(InputStream in, OutputStream out)
            throws IOException {
        final int BUFFER_SIZE = 1024 * 4;
        byte[] buffer = new byte[BUFFER_SIZE];
        long count = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static void deletePhoto(Context context, String photoName) {
        if (photoUriMap == null) {
            loadPhotoUriMap(context);
        }
        // An unknown name skips deletion, but the name is still removed and the map is saved.
        String uriStr = photoUriMap.get(photoName);
        if (!TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            // The content Uri is turned back into a file path; without a path nothing is deleted.
            String path = PictureFileUtils.getPath(context, uri);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        photoUriMap.remove(photoName);
        SpUtil.putMap(context, "KEY_PHOTO_URI_MAP", photoUriMap);
    }

    /**
     * The second check covers storage that holds no saved map yet.
     */
    private static void loadPhotoUriMap(Context context) {
        if (photoUriMap == null) {
            photoUriMap = SpUtil.getMap(context, "KEY_PHOTO_URI_MAP");
        }
        if (photoUriMap == null) {
            photoUriMap = new LinkedHashMap<>();
        }
    }

    private static void recordPhotoUri(Context context, String photoName, Uri uri) {
        if (photoUriMap == null) {
            loadPhotoUriMap(context);
        }
        photoUriMap.put(photoName, uri.toString());
        SpUtil.putMap(context, "KEY_PHOTO_URI_MAP", photoUriMap);
    }

}
