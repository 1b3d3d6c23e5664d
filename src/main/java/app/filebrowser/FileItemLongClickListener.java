package app.filebrowser;

import android.view.View;

import app.browser.FileBrowserListener;
import app.browser.FileManagerActivity;

/**
 * Long press always enters or extends multi-selection for the row at the bound position.
 */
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
        // Flags long-press mode and clears selecting mode before toggling, so the next plain click
        // opens rather than toggles.
        FileManagerActivity.setLongPressMode(l.activity, true);
        FileManagerActivity.setSelecting(l.activity, false);
        if (FileManagerActivity.getActionMode(l.activity) != null) {
            FileManagerActivity.getAdapter(l.activity).toggleSelection(pos);
            if (FileManagerActivity.getAdapter(l.activity).getSelectedCount() <= 0) {
                FileManagerActivity.getActionMode(l.activity).finish();
            }
        } else {
            FileManagerActivity.setActionMode(l.activity, l.activity.contentView.startActionMode(FileManagerActivity.getActionModeCallback(l.activity)));
            FileManagerActivity.getAdapter(l.activity).toggleSelection(pos);
        }
        // Returning true consumes the event, so no ordinary click follows the long press.
        return true;
    }
}
