// Stand-in for GSYVideoPlayer's exo2 manager (not served here): ExoPlayer is not here, so it plays through the
// platform MediaPlayer like SystemPlayerManager.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

/**
 * Inherits SystemPlayerManager unchanged, unlike GSYVideoPlayer's, which plays through ExoPlayer.
 */
public class Exo2PlayerManager extends SystemPlayerManager {
}
