/*
 * Positive button of the delete confirmation. With a network connection, it shows a loading
 * dialog, creates and loads an interstitial, and leaves the deletion to DeleteAdCallback. Offline,
 * it deletes the selected files at once and finishes the action mode.
 */
package app.filebrowser.actions;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ActionMode;

import ads.AdRequest;
import ads.InterstitialAd;
import adutil.AdManager;
import filemanager.core.FileManager;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final ActionModeCallback callback;
    public final ActionMode mode;

    public DeleteConfirmListener(ActionModeCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int v) {
        if (AdManager.isNetworkAvailable(callback.fragment.getActivity())) {
            // The loading dialog and the ad live in AdManager's static fields, which is where the
            // ad callbacks read them.
            AdManager.progressDialog = new ProgressDialog(callback.fragment.getActivity());
            AdManager.progressDialog.setMessage("LoadingAd...");
            AdManager.progressDialog.show();

            AdManager.interstitialAd = new InterstitialAd(callback.fragment.getActivity());
            AdManager.interstitialAd.setAdListener(AdManager.adListener);
            AdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
            // DeleteAdCallback replaces the AdManager.adListener set above.
            AdManager.interstitialAd.setAdListener(new DeleteAdCallback(this));

        } else {
            FileManager.getInstance().deleteFiles(FileManagerActivity.getAdapter(callback.fragment).getSelectedFiles());
            mode.finish();
        }
    }
}
