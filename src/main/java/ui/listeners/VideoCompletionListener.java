/*
 * When playback ends, tells the player view that it finished and then leaves the video screen
 * through the activity's goBack helper.
 */
package ui.listeners;

import android.media.MediaPlayer;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.PlayVideoActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayVideoActivity activity;

    public VideoCompletionListener(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.onPlaybackCompleted();

        // Release the resources
        PlayVideoActivity.goBack(activity);
    }
}
