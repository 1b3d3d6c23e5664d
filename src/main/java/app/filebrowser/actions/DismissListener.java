/*
 * Negative button of the delete confirmation. It only closes the dialog and ignores its callback
 * argument.
 */
package app.filebrowser.actions;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(ActionModeCallback callback) {
    }

    @Override

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
