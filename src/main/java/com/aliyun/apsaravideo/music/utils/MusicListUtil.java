/*
 * Static lists shared by the music screens, every method synchronized on the class so callers on
 * other threads see whole updates. Getters hand out copies, so only these methods change the
 * stored lists; lookups go through EffectBody and MusicFileBean equality, that is, the track id.
 */
package com.aliyun.apsaravideo.music.utils;

import com.aliyun.apsaravideo.music.music.EffectBody;
import com.aliyun.svideo.base.http.MusicFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The music lists kept for the process: the hot list (index 0 = the "more" slot), the downloaded
 * entries and the chosen music.
 */
public class MusicListUtil {
    private static final List<EffectBody<MusicFileBean>> hotList = new ArrayList<>();
    private static final List<EffectBody<MusicFileBean>> downloadList = new ArrayList<>();
    private static MusicFileBean selected;

    public static synchronized void addHotList(List<EffectBody<MusicFileBean>> list) {
        hotList.clear();
        // The hot list is replaced wholesale, never merged.
        hotList.addAll(list);
    }

    public static synchronized List<EffectBody<MusicFileBean>> getHotList() {
        return new ArrayList<>(hotList);
    }

    public static synchronized List<EffectBody<MusicFileBean>> getDownloadList() {
        return new ArrayList<>(downloadList);
    }

    /** Newest first; a track already in the list is not added twice. */
    public static synchronized void addDownloadItem(EffectBody<MusicFileBean> item) {
        // Duplicates are judged by musicId through the wrappers' equality; entries without an id
        // only match themselves.
        if (!downloadList.contains(item)) downloadList.add(0, item);
    }

    public static synchronized void setSelectPosition(MusicFileBean bean) {
        selected = bean;
    }

    /** Index of the chosen music in the hot list with the downloads merged after its slot 0, or -1. */
    public static synchronized int getSelectPosition() {
        if (selected == null || hotList.isEmpty()) return -1;
        List<EffectBody<MusicFileBean>> merged = new ArrayList<>(hotList);
        List<EffectBody<MusicFileBean>> added = new ArrayList<>(downloadList);
        // Downloads already in the hot list are dropped so each track appears once.
        added.removeAll(hotList);
        // Example: hot [more, A, B] and downloads [C, A] merge to [more, C, A, B], so a chosen A
        // gives 2.
        merged.addAll(1, added);
        // The local flag plays no part in equality, so a fresh wrapper finds the stored entry.
        return merged.indexOf(new EffectBody<>(selected, false));
    }

    public static synchronized int getStartTime() {
        // The long start is narrowed to int.
        return selected == null ? 0 : (int) selected.startTime;
    }
}
