/*
 * Handles the OK button of the zip-name dialog shown during an action mode. An empty name gets an
 * inline error. Otherwise, online, it starts an interstitial whose ZipAdCallback does the zip.
 * Offline, it zips the selected files at once, closes the dialog and finishes the action mode.
 */
package app.filebrowser.actions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;

import ads.AdRequest;
import ads.InterstitialAd;
import adutil.AdManager;
import filemanager.core.FileManager;

public class ZipConfirmListener implements View.OnClickListener {
    /**
     * Reached through callback.fragment to get the adapter that holds the selection.
     */
    public final ActionModeCallback callback;
    public final EditText input;
    public final Dialog dialog;
    public final ActionMode mode;

    public ZipConfirmListener(ActionModeCallback callback, EditText input, Dialog dialog, ActionMode mode) {
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {

        String str = input.getText().toString();

        if (str.isEmpty()) {
            input.setError("Please Enter Name...!");
            input.requestFocus();
        } else {
            // The network check only picks the route, and either way the files are zipped under
            // the typed name.
            if (AdManager.isNetworkAvailable(callback.fragment.getActivity())) {
                AdManager.progressDialog = new ProgressDialog(callback.fragment.getActivity());
                AdManager.progressDialog.setMessage("LoadingAd...");
                AdManager.progressDialog.show();

                AdManager.interstitialAd = new InterstitialAd(callback.fragment.getActivity());
                AdManager.interstitialAd.setAdListener(AdManager.adListener);
                AdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
                // ZipAdCallback gets this listener for its dialog, mode and fragment, plus the
                // name.
                AdManager.interstitialAd.setAdListener(new ZipAdCallback(this, str));
            } else {
                FileManager.getInstance().zipFiles(FileManagerActivity.getAdapter(callback.fragment).getSelectedFiles(), str);
                dialog.dismiss();
                // The dialog and the action mode close only after zipFiles returns.
                mode.finish();
            }
        }
    }
}
