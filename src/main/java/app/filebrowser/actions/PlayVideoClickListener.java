/*
 * Play button handler for MediaPreviewFragment. It starts PlayVideoActivity with the preview's
 * file path in the playpath extra. The intent is built with the preview's context and launched
 * through the fragment.
 */
package app.filebrowser.actions;

import android.content.Intent;
import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.PlayVideoActivity;

public class PlayVideoClickListener implements View.OnClickListener {

    public final MediaPreviewFragment preview;

    public PlayVideoClickListener(MediaPreviewFragment preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(preview.context, PlayVideoActivity.class);
        intent.putExtra("playpath", preview.filePath);
        preview.startActivity(intent);
    }
}
