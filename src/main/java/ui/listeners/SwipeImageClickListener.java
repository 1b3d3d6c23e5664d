package ui.listeners;

import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SwipeImageActivity;

public class SwipeImageClickListener implements View.OnClickListener {

    public final SwipeImageActivity activity;

    public SwipeImageClickListener(final SwipeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The whole click is handed to the activity's static goBack helper.
        SwipeImageActivity.goBack(activity);
    }
}
