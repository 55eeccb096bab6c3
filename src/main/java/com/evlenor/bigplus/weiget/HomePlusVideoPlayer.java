/*
 * Customizes the GSY standard video player: it picks the app's own layout and start-button icons,
 * with one set for fullscreen and another for inline play. Both choices depend on
 * mIfCurrentIsFullscreen, so a fullscreen copy of the player gets the fullscreen layout and icons.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evlenor.bigplus.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HomePlusVideoPlayer extends StandardGSYVideoPlayer {
    public HomePlusVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePlusVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.video_layout_hospital_plus : R
                .layout.video_layout_hospital;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.full_home;
    }

    @Override
    protected void updateStartImage() {
        // Icons change only when the start button is an ImageView; otherwise it keeps its current
        // look.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // While playing, the button shows a stop icon. In every other state it shows
            // home_replay inline or play_full in fullscreen.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(mIfCurrentIsFullscreen ? R.drawable.stop_full : R.drawable.home_stop);
            } else if (mCurrentState == 7) {
                imageView.setImageResource(!mIfCurrentIsFullscreen ? R.drawable.home_replay : R.drawable.play_full);
            } else {
                imageView.setImageResource(!mIfCurrentIsFullscreen ? R.drawable.home_replay : R.drawable.play_full);
            }
        }
    }
}
