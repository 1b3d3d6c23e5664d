package ui.listeners;

import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;

public class ExitFinishClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitFinishClickListener(final ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * finishAffinity also closes the other activities in this task, so the app exits rather than
     * returning to an earlier screen.
     */
    @Override
    public void onClick(View v) {
        activity.finish();  // Finish the current activity

        // Use finishAffinity() to close all activities from the same task
        activity.finishAffinity();
    }
}
