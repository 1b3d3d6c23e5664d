package app.filebrowser.actions;

import java.io.File;

import oc.AdManager;
import filemanager.core.FileManager;

public class CreateFolderAdCallback extends ab.c_2 {
    public final NewFolderDialog owner;
    public final String folderName;

    public CreateFolderAdCallback(NewFolderDialog owner, String folderName) {
        this.owner = owner;
        this.folderName = folderName;
    }

    @Override
    public void b(int code) {
        AdManager.progressDialog.dismiss();
        File newdir = new File(FileManager.getInstance().utils.getCurrentDirectory() + "/" + folderName);
        newdir.mkdir();
        newdir.mkdirs();
        FileManager.getInstance().refresh();
        owner.dialog.dismiss();
    }

    @Override
    public void I() {
        File newdir = new File(FileManager.getInstance().utils.getCurrentDirectory() + "/" + folderName);
        newdir.mkdir();
        newdir.mkdirs();
        FileManager.getInstance().refresh();
        owner.dialog.dismiss();
    }

    @Override
    public void L() {
        // show the interstitial as soon as it has loaded
        if (AdManager.interstitial.a()) {
            AdManager.progressDialog.dismiss();
            AdManager.interstitial.a.c();
        }
    }

}
