package app.filebrowser.actions;

import android.app.ProgressDialog;
import android.view.View;

import java.io.File;

import oc.AdManager;
import filemanager.core.FileManager;

public class CopyClickListener implements View.OnClickListener {
    public final FileManagerActivity fragment;
    public final String fileName;


    public CopyClickListener(FileManagerActivity fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.shouldLoadAd(fragment.g())) {
            AdManager.progressDialog = new ProgressDialog(fragment.g());
            AdManager.progressDialog.setMessage("LoadingAd...");
            AdManager.progressDialog.show();

            AdManager.interstitial = new ab.k_2(fragment.g());
            AdManager.interstitial.a(AdManager.adListener);

            ab.e_2 adRequest = new ab.e_2.a_2().a();
            AdManager.interstitial.a.a(adRequest.a);
            AdManager.interstitial.a(new CopyAdCallback(this));

        } else {
            File dest = FileManager.getInstance().utils.getCurrentDirectory();
            FileManager.getInstance().unzipFiles(FileManagerActivity.getArchiveFiles(fragment), dest + "/" + fileName);
            FileManager.getInstance().refresh();
            fragment.toolbar.getMenu().clear();
            fragment.toolbar.setBackgroundColor(fragment.g().getResources().getColor(2131034256));
            fragment.toolbarTitle.setTextColor(fragment.g().getResources().getColor(2131034163));
            fragment.toolbarIcon.setImageTintList(null);
            FileManagerActivity.isSelecting = false;

            FileManagerActivity.setNormalMode(fragment, true);
        }
    }
}
