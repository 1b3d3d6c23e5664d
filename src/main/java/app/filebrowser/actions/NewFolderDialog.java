/*
 * Checks the typed folder name, then makes the folder. Online, it shows a loading dialog and hands
 * the name to CreateFolderAdCallback with a new interstitial. Offline, it creates the folder at
 * once in the directory on top of the history stack, refreshes the list and closes the dialog.
 */
package app.filebrowser.actions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import ads.AdRequest;
import ads.InterstitialAd;
import adutil.AdManager;
import filemanager.core.FileManager;

/**
 * The create button of the new-folder dialog.
 */
public class NewFolderDialog implements View.OnClickListener {
    public final FileManagerActivity fragment;
    public final Dialog dialog;
    public final EditText input;

    public NewFolderDialog(FileManagerActivity fragment, Dialog dialog, EditText input) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        String str = input.getText().toString();

        // Only an empty string is refused, so a name made of spaces passes. The dialog stays open
        // for another try.
        if (str.isEmpty()) {
            input.setError("Please Enter Name...!");
            input.requestFocus();
        } else if (AdManager.isNetworkAvailable(fragment.getActivity())) {
            AdManager.progressDialog = new ProgressDialog(fragment.getActivity());
            AdManager.progressDialog.setMessage("LoadingAd...");
            AdManager.progressDialog.show();

            AdManager.interstitialAd = new InterstitialAd(fragment.getActivity());
            AdManager.interstitialAd.setAdListener(AdManager.adListener);
            AdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
            // The name is read into str now, so later edits in the input do not change it.
            AdManager.interstitialAd.setAdListener(new CreateFolderAdCallback(this, str));
        } else {
            // mkdirs also creates missing parents, so a name such as a/b makes two nested folders.
            new File(FileManager.getInstance().utils.peekDirectory() + "/" + str).mkdirs();
            FileManager.getInstance().refresh();
            // This is the one path where this method closes the dialog, and the online path leaves
            // it open.
            dialog.dismiss();
        }
    }
}
