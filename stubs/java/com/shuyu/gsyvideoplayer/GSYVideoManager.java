// Stand-in for GSYVideoManager (com.shuyu.gsyvideoplayer.GSYVideoManager): tracks the playing and the fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sPlaying;
    private static StandardGSYVideoPlayer sFullscreen;

    public static void setPlaying(StandardGSYVideoPlayer player) {
        if (sPlaying != null && sPlaying != player) sPlaying.onVideoPause();
        sPlaying = player;
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        sFullscreen = player;
    }

    public static void releaseAllVideos() {
        if (sPlaying != null) sPlaying.release();
        sPlaying = null;
    }

    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = sFullscreen;
        if (full == null) return false;
        sFullscreen = null;
        full.quitFullscreen();
        return true;
    }
}
