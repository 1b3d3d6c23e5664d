/*
 * Finishes a zip once the interstitial is over. On a failed load or on close, it zips the
 * adapter's selected files under newName, dismisses the name dialog and ends the action mode.
 * onAdReady shows the ad as soon as it is loaded.
 */
package app.filebrowser.actions;

import adevents.AdCallback;
import adutil.AdManager;
import filemanager.core.FileManager;

public class ZipAdCallback extends AdCallback {
    public final ZipConfirmListener owner;
    public final String newName;

    public ZipAdCallback(ZipConfirmListener owner, String newName) {
        this.owner = owner;
        this.newName = newName;
    }

    @Override
    public void onAdFailed(int code) {
        // The loading dialog is dismissed only on this path, since onAdReady never ran.
        AdManager.progressDialog.dismiss();
        // The selected files are read when the ad ends, not when the name was confirmed.
        FileManager.getInstance().zipFiles(FileManagerActivity.getAdapter(owner.callback.fragment).getSelectedFiles(), newName);
        owner.dialog.dismiss();
        owner.mode.finish();
    }

    @Override
    public void onAdClosed() {
        FileManager.getInstance().zipFiles(FileManagerActivity.getAdapter(owner.callback.fragment).getSelectedFiles(), newName);
        owner.dialog.dismiss();
        owner.mode.finish();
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
