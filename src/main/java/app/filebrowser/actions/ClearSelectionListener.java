/*
 * Leaves selection mode on a click. It empties the adapter's selected set and redraws the list,
 * then resets the static and per-screen mode flags. Finally it restores the toolbar's menu,
 * background, title colour and icon tint.
 */
package app.filebrowser.actions;

import android.view.View;

import app.filebrowser.FileListAdapter;

public class ClearSelectionListener implements View.OnClickListener {
    public final FileManagerActivity fragment;

    public ClearSelectionListener(FileManagerActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FileListAdapter adapter = FileManagerActivity.getAdapter(fragment);
        adapter.selectedItems.clear();
        // refresh the list after clearing the selection
        adapter.notifyDataSetChanged();
        FileManagerActivity.selectionMode = false;
        FileManagerActivity.setNormalMode(fragment, true);
        fragment.toolbar.getMenu().clear();
        fragment.toolbar.setBackgroundColor(fragment.getActivity().getResources().getColor(2131034256));
        fragment.toolbarTitle.setTextColor(fragment.getActivity().getResources().getColor(2131034163));
        // A null tint list removes any tint from the icon.
        fragment.toolbarIcon.setImageTintList(null);
    }
}
