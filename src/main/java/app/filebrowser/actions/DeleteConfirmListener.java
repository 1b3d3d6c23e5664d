package app.filebrowser.actions;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ActionMode;

import oc.AdManager;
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
        if (AdManager.shouldLoadAd(callback.fragment.g())) {
            AdManager.progressDialog = new ProgressDialog(callback.fragment.g());
            AdManager.progressDialog.setMessage("LoadingAd...");
            AdManager.progressDialog.show();

            AdManager.interstitial = new ab.k_2(callback.fragment.g());
            AdManager.interstitial.a(AdManager.adListener);
            ab.e_2 adRequest = new ab.e_2.a_2().a();
            AdManager.interstitial.a.a(adRequest.a);
            AdManager.interstitial.a(new DeleteAdCallback(this));

        } else {
            FileManager.getInstance().deleteFiles(FileManagerActivity.getAdapter(callback.fragment).getSelectedFiles());
            mode.finish();
        }
    }
}
