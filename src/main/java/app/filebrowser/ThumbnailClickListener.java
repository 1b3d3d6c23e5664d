/*
 * Forwards a thumbnail tap to the adapter's listener as an item action, using the position fixed
 * when the row was bound.
 */
package app.filebrowser;

import android.view.View;

import app.filebrowser.actions.FileBrowserListener;

public class ThumbnailClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileListAdapter.FileViewHolder holder;
    public final int position;

    public ThumbnailClickListener(FileListAdapter adapter, FileListAdapter.FileViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FileBrowserListener l = (FileBrowserListener) adapter.listener;
        View v = holder.itemView;
        int pos = position;
        // The whole row view is passed, not the tapped thumbnail.
        l.onItemAction(v, pos);
    }
}
