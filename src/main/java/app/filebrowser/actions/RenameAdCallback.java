package app.filebrowser.actions;

import oc.AdManager;
import filemanager.core.FileManager;

public class RenameAdCallback extends ab.c_2 {
    public final RenameConfirmListener owner;
    public final String newName;

    public RenameAdCallback(RenameConfirmListener owner, String newName) {
        this.owner = owner;
        this.newName = newName;
    }

    @Override
    public void b(int code) {
        AdManager.progressDialog.dismiss();
        FileManager.getInstance().zipFiles(FileManagerActivity.getAdapter(owner.callback.fragment).getSelectedFiles(), newName);
        owner.dialog.dismiss();
        owner.mode.finish();
    }

    @Override
    public void I() {
        FileManager.getInstance().zipFiles(FileManagerActivity.getAdapter(owner.callback.fragment).getSelectedFiles(), newName);
        owner.dialog.dismiss();
        owner.mode.finish();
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
