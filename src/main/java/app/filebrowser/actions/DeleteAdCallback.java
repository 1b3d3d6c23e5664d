package app.filebrowser.actions;

import oc.AdManager;
import filemanager.core.FileManager;

public class DeleteAdCallback extends ab.c_2 {
    public final DeleteConfirmListener parent;

    public DeleteAdCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void b(int code) {
        AdManager.progressDialog.dismiss();
        FileManager.getInstance().deleteFiles(FileManagerActivity.getAdapter(parent.callback.fragment).getSelectedFiles());
        parent.mode.finish();
    }

    @Override
    public void I() {
        FileManager.getInstance().deleteFiles(FileManagerActivity.getAdapter(parent.callback.fragment).getSelectedFiles());
        parent.mode.finish();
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
