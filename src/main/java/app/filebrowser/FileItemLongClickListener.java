/*
 * Starts or extends multi-select on a long press. It turns on long-press mode, clears the
 * selecting flag, and toggles the row in the current action mode, or starts a mode with this row
 * selected.
 */
package app.filebrowser;

import android.view.View;

import app.filebrowser.actions.FileBrowserListener;
import app.filebrowser.actions.FileManagerActivity;

public class FileItemLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public FileItemLongClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        FileBrowserListener l = (FileBrowserListener) adapter.listener;
        int pos = position;
        FileManagerActivity.setLongPressMode(l.fragment, true);
        FileManagerActivity.setSelecting(l.fragment, false);
        if (FileManagerActivity.getActionMode(l.fragment) != null) {
            FileManagerActivity.getAdapter(l.fragment).toggleSelection(pos);
            // Long-pressing the only selected row unselects it, which drops the count to zero and
            // ends the mode.
            if (FileManagerActivity.getAdapter(l.fragment).getSelectedCount() <= 0) {
                FileManagerActivity.getActionMode(l.fragment).finish();
            }
        } else {
            FileManagerActivity.setActionMode(l.fragment, l.fragment.contentView.startActionMode(FileManagerActivity.getActionModeCallback(l.fragment)));
            FileManagerActivity.getAdapter(l.fragment).toggleSelection(pos);
        }
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
