// Stand-in for the Aliyun short-video SDK's editor (not served here): no decoding or rendering. A timeline of the
// project's clips, played by a clock on the main thread that reports progress and the end to the EditorCallBack.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TimelineEditor implements AliyunIEditor, AliyunIClipConstructor {
    static final int ERROR_PROJECT = -20003001;
    private static final long TICK_MS = 100;

    private final String projectPath;
    private final EditorCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AliyunClip> clips = new ArrayList<>();
    private final Map<Integer, float[]> rates = new LinkedHashMap<>(); // id -> {rate, startUs, durationUs}
    private int nextEffectId = 1;
    private boolean playing, paused;
    private long positionUs, lastTick;
    private VideoDisplayMode displayMode = VideoDisplayMode.FILL;
    private int volume = 50, background;

    TimelineEditor(String projectPath, EditorCallBack callBack) {
        this.projectPath = projectPath;
        this.callBack = callBack;
    }

    /**
     * The view and context are unused in this stub; the SDK renders the timeline into that view.
     */
    @Override
    public int init(SurfaceView view, Context context) {
        try {
            clips.addAll(AliyunClip.readProject(projectPath));
        } catch (IOException e) {
            return ERROR_PROJECT;
        }
        if (clips.isEmpty()) return ERROR_PROJECT;
        main.post(callBack::onDataReady);
        return 0;
    }

    /**
     * Display mode, volume and background are only stored here and change no output, unlike in the
     * SDK.
     */
    @Override public void setDisplayMode(VideoDisplayMode mode) { displayMode = mode; }
    @Override public void setVolume(int volume) { this.volume = Math.max(0, Math.min(100, volume)); }
    @Override public void setFillBackgroundColor(int color) { background = color; }
    @Override public AliyunIClipConstructor getSourcePartManager() { return this; }

    @Override
    public int applySourceChange() {
        positionUs = Math.min(positionUs, getDuration());
        return 0;
    }

    private long sourceDurationUs() {
        long ms = 0;
        for (AliyunClip c : clips) ms += c.getDurationMs();
        return ms * 1000;
    }

    /** The source length, with each rate effect stretching or shrinking the part it covers. */
    @Override
    public long getDuration() {
        double total = sourceDurationUs();
        long src = (long) total;
        for (float[] r : rates.values()) {
            double covered = Math.max(0, Math.min(src, (double) r[1] + r[2]) - r[1]);
            total += covered / r[0] - covered;
        }
        return (long) total;
    }

    @Override
    public int rate(float rate, long startTimeUs, long durationUs, boolean needOriginDuration) {
        if (rate <= 0) return -1;
        rates.put(nextEffectId, new float[]{rate, startTimeUs, durationUs});
        return nextEffectId++;
    }

    @Override
    public int deleteTimeEffect(int effectId) {
        return rates.remove(effectId) != null ? 0 : -1;
    }

    @Override
    public int play() {
        if (clips.isEmpty()) return ERROR_PROJECT;
        if (positionUs >= getDuration()) positionUs = 0;
        playing = true;
        paused = false;
        lastTick = SystemClock.uptimeMillis();
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
        return 0;
    }

    @Override
    public int pause() {
        if (!playing) return -1;
        advance();
        playing = false;
        paused = true;
        main.removeCallbacks(tick);
        return 0;
    }

    @Override
    public int resume() {
        return paused ? play() : -1;
    }

    @Override
    public int stop() {
        playing = paused = false;
        positionUs = 0;
        main.removeCallbacks(tick);
        return 0;
    }

    @Override
    public int seek(long timeUs) {
        positionUs = Math.max(0, Math.min(timeUs, getDuration()));
        lastTick = SystemClock.uptimeMillis();
        return 0;
    }

    @Override public boolean isPlaying() { return playing; }
    @Override public boolean isPaused() { return paused; }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        positionUs = Math.min(getDuration(), positionUs + (now - lastTick) * 1000);
        lastTick = now;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            advance();
            long duration = getDuration();
            callBack.onPlayProgress(positionUs, duration);
            if (positionUs >= duration) {
                playing = false;
                callBack.onEnd(0);
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    public void onDestroy() {
        stop();
        main.removeCallbacksAndMessages(null);
    }

    @Override public List<AliyunClip> getAllClips() { return clips; }

    @Override
    public AliyunClip getMediaPart(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    @Override
    public int addMediaClip(AliyunClip clip) {
        clips.add(clip);
        return 0;
    }

    @Override
    public int deleteMediaClip(int index) {
        if (index < 0 || index >= clips.size()) return -1;
        clips.remove(index);
        return 0;
    }

    @Override
    public int swap(int from, int to) {
        if (from < 0 || to < 0 || from >= clips.size() || to >= clips.size()) return -1;
        Collections.swap(clips, from, to);
        return 0;
    }
}
