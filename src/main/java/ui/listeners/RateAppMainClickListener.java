/*
 * Opens this app's store details page with a VIEW intent, using a URL built from the running
 * package name.
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import helper.MessageBuilder;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

public class RateAppMainClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppMainClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The URL is the store prefix plus getPackageName(); if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(MessageBuilder.start("https://play.google.com/store/apps/details?id=")
                        .append(activity.getPackageName()).toString())));
    }
}
