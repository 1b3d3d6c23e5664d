/*
 * Deletes the adapter's selected files and finishes the action mode after the interstitial started
 * by DeleteConfirmListener closes or fails to load. Finishing the mode triggers
 * ActionModeCallback.onDestroyActionMode, which clears the selection.
 */
package app.filebrowser.actions;

import adevents.AdCallback;
import adutil.AdManager;
import filemanager.core.FileManager;

public class DeleteAdCallback extends AdCallback {
    public final DeleteConfirmListener parent;

    public DeleteAdCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdFailed(int code) {
        AdManager.progressDialog.dismiss();
        // The selection is read at this moment, not when the ad was requested.
        FileManager.getInstance().deleteFiles(FileManagerActivity.getAdapter(parent.callback.fragment).getSelectedFiles());
        parent.mode.finish();
    }

    @Override
    public void onAdClosed() {
        FileManager.getInstance().deleteFiles(FileManagerActivity.getAdapter(parent.callback.fragment).getSelectedFiles());
        parent.mode.finish();
    }

    @Override
    public void onAdReady() {
        // show the interstitial as soon as it has loaded
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.progressDialog.dismiss();
            AdManager.interstitialAd.show();
        }
    }

}
