// Stand-in for GSYVideoPlayer's IPlayerManager (not served here): the engine GSYVideoManager plays through.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's interface, this one has no display method, so no engine can render video.
 */
public interface IPlayerManager {
    /** Starts preparing url; the engine reports prepared, completion, errors and buffering to manager. */
    void initVideoPlayer(Context context, String url, Map<String, String> headers, List<VideoOptionModel> options,
                         GSYVideoManager manager) throws IOException;

    void start();

    void pause();

    void seekTo(long ms);

    void release();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}
