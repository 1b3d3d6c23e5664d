/*
 * Runs the extract once the interstitial is over, whether it failed to load or was closed after
 * showing. Either way it unzips the fragment's archive files into a folder named owner.fileName
 * under the directory on top of the history stack, refreshes the list and takes the toolbar out of
 * the selection look. onAdReady shows the ad as soon as it is loaded.
 */
package app.filebrowser.actions;

import java.io.File;

import adevents.AdCallback;
import adutil.AdManager;
import filemanager.core.FileManager;

public class ExtractAdCallback extends AdCallback {
    public final ExtractClickListener owner;

    public ExtractAdCallback(ExtractClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailed(int code) {
        // The loading dialog is still up here, because only onAdReady dismisses it and it never
        // ran for a failed load.
        AdManager.progressDialog.dismiss();
        File dest = FileManager.getInstance().utils.peekDirectory();
        // Example: with peekDirectory at /sdcard/Download and fileName photos, the archives go
        // into /sdcard/Download/photos.
        FileManager.getInstance().unzipFiles(FileManagerActivity.getArchiveFiles(owner.fragment), dest + "/" + owner.fileName);
        FileManager.getInstance().refresh();
        owner.fragment.toolbar.getMenu().clear();
        owner.fragment.toolbar.setBackgroundColor(owner.fragment.getActivity().getResources().getColor(2131034256));
        owner.fragment.toolbarTitle.setTextColor(owner.fragment.getActivity().getResources().getColor(2131034163));
        owner.fragment.toolbarIcon.setImageTintList(null);
        FileManagerActivity.selectionMode = false;

        // The static selectionMode flag is cleared first, then setNormalMode(true) clears the
        // fragment's long-press flag.
        FileManagerActivity.setNormalMode(owner.fragment, true);
    }

    @Override
    public void onAdClosed() {
        File dest = FileManager.getInstance().utils.peekDirectory();
        FileManager.getInstance().unzipFiles(FileManagerActivity.getArchiveFiles(owner.fragment), dest + "/" + owner.fileName);
        FileManager.getInstance().refresh();
        owner.fragment.toolbar.getMenu().clear();
        owner.fragment.toolbar.setBackgroundColor(owner.fragment.getActivity().getResources().getColor(2131034256));
        owner.fragment.toolbarTitle.setTextColor(owner.fragment.getActivity().getResources().getColor(2131034163));
        owner.fragment.toolbarIcon.setImageTintList(null);
        FileManagerActivity.selectionMode = false;

        FileManagerActivity.setNormalMode(owner.fragment, true);
    }

    @Override
    public void onAdReady() {
        // show the interstitial as soon as it has loaded
        if (AdManager.interstitialAd.isLoaded()) {
            // The loading dialog is dismissed before the ad covers the screen.
            AdManager.progressDialog.dismiss();
            AdManager.interstitialAd.show();
        }
    }

}
