package ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import helper.MessageBuilder;

import zip.unzip.rar.filemanager.zipextractor.zipreader.R;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

public class ShareAppClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareAppClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each tap decodes the drawable again and inserts a new image entry into the MediaStore, so
     * repeated shares add repeated gallery images.
     */
    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // Load the app's share drawable from resources
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_share_drawable);

        // Create the message to share
        String shareMessage = MessageBuilder.start("This Is An Amazing ZipUnzip App, You Can Get It From Here : \n")
                .append("https://play.google.com/store/apps/details?id=")
                .append(activity.getPackageName())
                .toString();

        // Add the message to the Intent as extra text
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        // Insert the bitmap into MediaStore and get the URI for sharing
        String bitmapPath = MediaStore.Images.Media.insertImage(
                activity.getContentResolver(),
                bitmap,
                "title",
                "description");

        // Add the bitmap URI to the Intent as extra stream
        // A failed insert gives null, and the message goes out as text alone
        if (bitmapPath != null) shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bitmapPath));

        // Set the type of the shared content
        shareIntent.setType(bitmapPath != null ? "image/*" : "text/plain");

        // Start the share chooser activity
        activity.startActivity(Intent.createChooser(shareIntent, "Share App"));
    }
}
