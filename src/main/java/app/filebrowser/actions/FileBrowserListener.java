/*
 * Forwards a list item action to a click on the item's view. Its fragment field is how
 * AdDismissHandler reaches the screen.
 */
package app.filebrowser.actions;

import android.view.View;

import app.filebrowser.FileListAdapter;

public class FileBrowserListener implements FileListAdapter.ItemActionListener {

    public final FileManagerActivity fragment;

    public FileBrowserListener(FileManagerActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position) {
        view.performClick();
    }
}
