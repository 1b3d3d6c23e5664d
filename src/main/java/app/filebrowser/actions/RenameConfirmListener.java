package app.filebrowser.actions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;

import oc.AdManager;
import filemanager.core.FileManager;

public class RenameConfirmListener implements View.OnClickListener {
    public final ActionModeCallback callback;
    public final EditText input;
    public final Dialog dialog;
    public final ActionMode mode;

    public RenameConfirmListener(ActionModeCallback callback, EditText input, Dialog dialog, ActionMode mode) {
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {

        String str = input.getText().toString();

        if (str.isEmpty()) {
            input.setError("Please Enter Name...!");
            input.requestFocus();
        } else {
            if (AdManager.shouldLoadAd(callback.fragment.g())) {
                AdManager.progressDialog = new ProgressDialog(callback.fragment.g());
                AdManager.progressDialog.setMessage("LoadingAd...");
                AdManager.progressDialog.show();

                AdManager.interstitial = new ab.k_2(callback.fragment.g());
                AdManager.interstitial.a(AdManager.adListener);
                ab.e_2 adRequest = new ab.e_2.a_2().a();
                AdManager.interstitial.a.a(adRequest.a);
                AdManager.interstitial.a(new RenameAdCallback(this, str));
            } else {
                FileManager.getInstance().zipFiles(FileManagerActivity.getAdapter(callback.fragment).getSelectedFiles(), str);
                dialog.dismiss();
                mode.finish();
            }
        }
    }
}
