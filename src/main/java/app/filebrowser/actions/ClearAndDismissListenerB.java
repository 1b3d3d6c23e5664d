/*
 * Closes the given dialog and empties its text field. The FileManagerActivity argument is accepted
 * but never stored.
 */
package app.filebrowser.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public class ClearAndDismissListenerB implements View.OnClickListener {

    public final Dialog dialog;
    public final EditText input;

    public ClearAndDismissListenerB(FileManagerActivity fragment, Dialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        input.setText("");
    }
}
