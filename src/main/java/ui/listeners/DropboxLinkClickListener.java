/*
 * Opens a fixed external link with a generic VIEW intent and leaves the choice of app to the
 * system.
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

public class DropboxLinkClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DropboxLinkClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If no installed app can handle the link, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://www.dropbox.com/s/example/app-info.txt")));
    }
}
