/*
 * Plain record of one media entry: file path, labels, timing, type code and thumbnail.
 */
package com.dravator.ydrm.video.model;

import android.graphics.Bitmap;

public class MediaItem {
    public String path;
    public String title;
    public String artist;
    public long duration;
    public long addedTime;
    public int mediaType;
    public Bitmap thumbnail;
}
