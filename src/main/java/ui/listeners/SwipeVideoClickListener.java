package ui.listeners;

import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SwipeVideoActivity;

public class SwipeVideoClickListener implements View.OnClickListener {

    public final SwipeVideoActivity activity;

    public SwipeVideoClickListener(final SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The whole click is handed to the activity's static goBack helper.
        SwipeVideoActivity.goBack(activity);
    }
}
