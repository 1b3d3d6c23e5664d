/*
 * Full-screen player for one video whose path arrives in the "playpath" intent extra. onCreate
 * attaches the media controller and a loading spinner to the video view, starts playback and
 * registers a completion listener. onPause pauses playback, and goBack lets other classes trigger
 * this screen's back action.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader.Activity;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.ProgressBar;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import androidx.appcompat.app.AppCompatActivity;

import ui.listeners.VideoCompletionListener;

public class PlayVideoActivity extends AppCompatActivity {
    public String videoPath;
    public UniversalVideoView videoView;
    public UniversalMediaController mediaController;

    public static void goBack(PlayVideoActivity activity) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427358);

        this.videoView = findViewById(2131231042);
        this.mediaController = findViewById(2131231041);
        this.videoPath = getIntent().getStringExtra("playpath");
        this.videoView.setVideoPath(this.videoPath);
        // The spinner is built from a themed context, so it takes that theme rather than the
        // activity's.
        this.mediaController.setOnLoadingView(new ProgressBar(new ContextThemeWrapper(this, 2131689984)));
        this.videoView.setMediaController(this.mediaController);
        this.videoView.start();
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));

        getWindow().getDecorView().setSystemUiVisibility(4098);
    }

    @Override
    public void onPause() {
        // Pausing before calling super stops playback as the activity leaves the foreground.
        this.videoView.pause();
        super.onPause();
    }


}
