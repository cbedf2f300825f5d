/*
 * Plain public fields with setters, compared by server track id alone, which is what EffectBody
 * equality and the music lists' lookups rely on.
 */
package com.aliyun.svideo.base.http;

import android.text.TextUtils;

import java.util.Objects;

/**
 * A music track of the editor: its server id, where it is (url until downloaded, then the file),
 * its length in ms and the start of the part used.
 */
public class MusicFileBean {
    public String title, displayName, artist, image, path, musicId;
    public int duration;
    public long size, startTime;

    public void setTitle(String title) { this.title = title; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setArtist(String artist) { this.artist = artist; }
    public void setImage(String image) { this.image = image; }
    public void setPath(String path) { this.path = path; }
    public void setMusicId(String musicId) { this.musicId = musicId; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setSize(long size) { this.size = size; }
    public void setStartTime(long startTime) { this.startTime = startTime; }

    /** The same server track is the same music, wherever its file is. */
    @Override
    public boolean equals(Object o) {
        // Example: two beans with musicId "7" but different paths are equal; a bean without an id
        // equals only itself.
        return this == o || o instanceof MusicFileBean && !TextUtils.isEmpty(musicId) && musicId.equals(((MusicFileBean) o).musicId);
    }

    @Override
    public int hashCode() {
        // Without an id the identity hash keeps hashCode consistent with the identity-only
        // equality.
        return TextUtils.isEmpty(musicId) ? System.identityHashCode(this) : Objects.hashCode(musicId);
    }
}
