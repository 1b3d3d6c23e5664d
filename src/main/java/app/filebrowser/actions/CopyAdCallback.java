package app.filebrowser.actions;

import java.io.File;

import oc.AdManager;
import filemanager.core.FileManager;

public class CopyAdCallback extends ab.c_2 {
    public final CopyClickListener owner;

    public CopyAdCallback(CopyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void b(int code) {
        AdManager.progressDialog.dismiss();
        File dest = FileManager.getInstance().utils.getCurrentDirectory();
        FileManager.getInstance().unzipFiles(FileManagerActivity.getArchiveFiles(owner.fragment), dest + "/" + owner.fileName);
        FileManager.getInstance().refresh();
        owner.fragment.toolbar.getMenu().clear();
        owner.fragment.toolbar.setBackgroundColor(owner.fragment.g().getResources().getColor(2131034256));
        owner.fragment.toolbarTitle.setTextColor(owner.fragment.g().getResources().getColor(2131034163));
        owner.fragment.toolbarIcon.setImageTintList(null);
        FileManagerActivity.isSelecting = false;

        FileManagerActivity.setNormalMode(owner.fragment, true);
    }

    @Override
    public void I() {
        File dest = FileManager.getInstance().utils.getCurrentDirectory();
        FileManager.getInstance().unzipFiles(FileManagerActivity.getArchiveFiles(owner.fragment), dest + "/" + owner.fileName);
        FileManager.getInstance().refresh();
        owner.fragment.toolbar.getMenu().clear();
        owner.fragment.toolbar.setBackgroundColor(owner.fragment.g().getResources().getColor(2131034256));
        owner.fragment.toolbarTitle.setTextColor(owner.fragment.g().getResources().getColor(2131034163));
        owner.fragment.toolbarIcon.setImageTintList(null);
        FileManagerActivity.isSelecting = false;

        FileManagerActivity.setNormalMode(owner.fragment, true);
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
