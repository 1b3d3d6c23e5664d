/*
 * Cancel handler for the rename dialog. It closes the dialog and empties the text field so the
 * field starts blank next time. The callback argument is not kept.
 */
package app.filebrowser.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public class ClearAndDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final EditText input;

    public ClearAndDismissListener(ActionModeCallback callback, Dialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        input.setText("");
    }
}
