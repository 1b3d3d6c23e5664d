package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import helper.MessageBuilder;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public RateAppClickListener(final ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * The link is built from the running package name, so it always points at this app's own store
     * listing. It is opened with ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        // Use MessageBuilder to construct the Play Store URL
        String playStoreUrl = MessageBuilder.start("https://play.google.com/store/apps/details?id=")
                .append(activity.getPackageName())
                .toString();

        // Create an Intent to open the URL
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));

        // Start the Activity to open the Play Store
        activity.startActivity(intent);
    }
}
