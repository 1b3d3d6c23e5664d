// Stand-in for the video view library's UniversalVideoView (the library is not served): a plain
// VideoView that hides its controller's loading view once the video is prepared.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        setOnPreparedListener(mp -> controller.hideLoading());
    }

    /** Rewinds to the start once playback has ended. */
    public void onPlaybackCompleted() {
        seekTo(0);
    }
}
