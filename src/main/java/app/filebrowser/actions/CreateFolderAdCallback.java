/*
 * Creates the user's named folder inside the directory FileManager currently shows, once an
 * interstitial ad closes or fails to load. It then refreshes the listing and closes the
 * NewFolderDialog. onAdReady shows the ad when loaded; onAdFailed also closes the loading dialog.
 */
package app.filebrowser.actions;

import java.io.File;

import adevents.AdCallback;
import adutil.AdManager;
import filemanager.core.FileManager;

public class CreateFolderAdCallback extends AdCallback {
    public final NewFolderDialog owner;
    public final String folderName;

    public CreateFolderAdCallback(NewFolderDialog owner, String folderName) {
        this.owner = owner;
        this.folderName = folderName;
    }

    @Override
    public void onAdFailed(int code) {
        AdManager.progressDialog.dismiss();
        // The path is the current directory from peekDirectory joined to the typed name with a
        // slash.
        File newdir = new File(FileManager.getInstance().utils.peekDirectory() + "/" + folderName);
        newdir.mkdir();
        newdir.mkdirs();
        FileManager.getInstance().refresh();
        owner.dialog.dismiss();
    }

    @Override
    public void onAdClosed() {
        File newdir = new File(FileManager.getInstance().utils.peekDirectory() + "/" + folderName);
        newdir.mkdir();
        newdir.mkdirs();
        FileManager.getInstance().refresh();
        owner.dialog.dismiss();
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
