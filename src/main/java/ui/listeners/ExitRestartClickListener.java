/*
 * Returns from the exit screen to the main screen with a slide transition and closes the exit
 * screen.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.R;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

public class ExitRestartClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitRestartClickListener(final ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Exceptions are only printed, so a failure here leaves the exit screen open.
        try {
            // Create an Intent to navigate to MainActivity
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            // The transition override that follows takes effect because it comes right after this
            // start call.
            activity.startActivity(intent);

            // Apply custom transition animations
            activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

            // Finish the current ExitActivity
            activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
