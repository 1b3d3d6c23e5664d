/*
 * Handles the Extract action that showExtractDialog adds to the toolbar. Online, it shows a
 * loading dialog and starts an interstitial, and ExtractAdCallback does the unzip later. Offline,
 * it unzips at once with the same steps that callback uses and restores the toolbar.
 */
package app.filebrowser.actions;

import android.app.ProgressDialog;
import android.view.View;

import java.io.File;

import ads.AdRequest;
import ads.InterstitialAd;
import adutil.AdManager;
import filemanager.core.FileManager;

public class ExtractClickListener implements View.OnClickListener {
    public final FileManagerActivity fragment;
    public final String fileName;


    public ExtractClickListener(FileManagerActivity fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.isNetworkAvailable(fragment.getActivity())) {
            // The new dialog and ad replace whatever AdManager held, so ExtractAdCallback works on
            // the ones made here.
            AdManager.progressDialog = new ProgressDialog(fragment.getActivity());
            AdManager.progressDialog.setMessage("LoadingAd...");
            AdManager.progressDialog.show();

            AdManager.interstitialAd = new InterstitialAd(fragment.getActivity());
            AdManager.interstitialAd.setAdListener(AdManager.adListener);

            AdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
            // ExtractAdCallback is set last, and the extract runs from it once the ad fails or is
            // closed.
            AdManager.interstitialAd.setAdListener(new ExtractAdCallback(this));

        } else {
            File dest = FileManager.getInstance().utils.peekDirectory();
            // The archive list comes from the fragment, and fileName names the new subfolder of
            // the current directory.
            FileManager.getInstance().unzipFiles(FileManagerActivity.getArchiveFiles(fragment), dest + "/" + fileName);
            FileManager.getInstance().refresh();
            fragment.toolbar.getMenu().clear();
            fragment.toolbar.setBackgroundColor(fragment.getActivity().getResources().getColor(2131034256));
            fragment.toolbarTitle.setTextColor(fragment.getActivity().getResources().getColor(2131034163));
            fragment.toolbarIcon.setImageTintList(null);
            // The static selection flag and the fragment's long-press flag are both cleared, in
            // the same order as in ExtractAdCallback.
            FileManagerActivity.selectionMode = false;

            FileManagerActivity.setNormalMode(fragment, true);
        }
    }
}
