/*
 * Runs the contextual action bar shown while list items are selected. It inflates the action menu
 * and routes the rename and delete items to their dialogs. When the mode ends, it resets the
 * owning FileManagerActivity's selection state. The delete confirmation gets the ActionMode so the
 * mode can be finished after the files are removed.
 */
package app.filebrowser.actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import app.filebrowser.FileListAdapter;
import zip.unzip.rar.filemanager.zipextractor.zipreader.R;

public class ActionModeCallback implements ActionMode.Callback {

    /**
     * The owning screen. Its adapter, toolbar and mode flags are reached through
     * FileManagerActivity's static accessors.
     */
    public final FileManagerActivity fragment;

    public ActionModeCallback(FileManagerActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
        MenuInflater menuInflater = mode.getMenuInflater();
        menuInflater.inflate(2131492864, menu);
        // Returning true lets the action mode start; returning false would cancel it.
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.mnu_rename:

                final Dialog dialog = new Dialog(fragment.getContext());
                dialog.setContentView(2131427386);

                // The same EditText goes to both listeners, so cancel can empty it and confirm can
                // read it.
                final EditText input = (EditText) dialog.findViewById(R.id.folder_name);

                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new ClearAndDismissListener(this, dialog, input));

                TextView create = (TextView) dialog.findViewById(R.id.create);
                create.setOnClickListener(new ZipConfirmListener(this, input, dialog, mode));

                dialog.show();


                return true;
            case R.id.mnu_delete:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getContext());
                alertDialog.setTitle("ALERT..!");
                alertDialog.setMessage("Are You Sure Want To Delete ?");

                alertDialog.setPositiveButton("DELETE", new DeleteConfirmListener(this, mode));

                alertDialog.setNegativeButton("CANCEL", new DismissListener(this));

                alertDialog.show();
                return true;
            default:
                // Items not handled here return false, so the click is left to other handlers.
                return false;
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed on this call.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // This runs whenever the mode ends, including after DeleteConfirmListener or
        // DeleteAdCallback call finish, so the stored mode, the toolbar menu, the selected set and
        // the mode flags are all reset in this one place.
        FileManagerActivity.setActionMode(fragment, null);
        fragment.toolbar.getMenu().clear();
        FileListAdapter adapter = FileManagerActivity.getAdapter(fragment);
        adapter.selectedItems.clear();
        // refresh the list after clearing the selection
        adapter.notifyDataSetChanged();
        FileManagerActivity.setNormalMode(fragment, true);
        FileManagerActivity.setActionModeStarted(fragment, false);
        FileManagerActivity.selectionMode = false;
    }
}
