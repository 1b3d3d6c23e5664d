/*
 * Opens a tapped file once an interstitial ad has closed or failed to load, choosing the action by
 * the file's extension. Archives go to the extract dialog, images and videos go to the swipe
 * viewers, and anything else goes to FileManager.open. The media branches collect sibling files
 * from the parent folder and sort the paths case-insensitively. They then store the tapped file's
 * index in the screen's shared media position before starting the viewer. onAdClosed and
 * onAdFailed run the same dispatch, but onAdFailed also closes the loading dialog that AdManager
 * holds.
 */
package app.filebrowser.actions;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.scanner.FileScanner;
import app.text.FileNameUtils;
import adevents.AdCallback;
import adutil.AdManager;
import filemanager.core.FileManager;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SwipeImageActivity;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SwipeVideoActivity;

public class AdDismissHandler extends AdCallback {
    /**
     * Its fragment field is the screen used for dialogs, stored state and starting activities.
     */
    public final FileBrowserListener owner;
    public final File file;

    public AdDismissHandler(FileBrowserListener owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onAdClosed() {
        // The suffix checks match only all-lowercase or all-uppercase extensions, so a name ending
        // in .Zip falls through to the generic open.
        if (file.getAbsolutePath().endsWith(".zip") || file.getAbsolutePath().endsWith(".ZIP") ||
                file.getAbsolutePath().endsWith(".rar") || file.getAbsolutePath().endsWith(".RAR")) {

            // A fresh one-element list replaces any earlier archive selection, so the extract
            // dialog works on this file alone and receives its base name.
            FileManagerActivity.setArchiveFiles(owner.fragment, new ArrayList<>());
            FileManagerActivity.getArchiveFiles(owner.fragment).add(file);
            String name = FileNameUtils.getBaseName(file.getName());
            FileManagerActivity.showExtractDialog(owner.fragment, name);

        } else if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".jpeg") ||
                file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".JPG") ||
                file.getAbsolutePath().endsWith(".JPEG") || file.getAbsolutePath().endsWith(".PNG")) {

            ArrayList<String> imgPaths = new ArrayList<>();
            FileScanner.collectImages(new File(file.getParent()), imgPaths);
            // Sorting before the index search keeps the stored position aligned with the list the
            // viewer gets. For example, paths b.jpg and A.jpg sort to A.jpg, b.jpg, so tapping
            // b.jpg stores 1.
            Collections.sort(imgPaths, new ImagePathComparatorB(this));

            // Each match overwrites the position, so the last path containing this file's path
            // wins. If nothing matches, the previously stored position is sent as it is.
            for (int i = 0; i < imgPaths.size(); i++) {
                if (imgPaths.get(i).contains(file.getAbsolutePath())) {
                    FileManagerActivity.setMediaPosition(owner.fragment, i);
                }
            }
            // The viewer gets the sorted list and the index in the imglist and imgposition extras.
            Intent i = new Intent(owner.fragment.getContext(), SwipeImageActivity.class);
            i.putExtra("imglist", imgPaths);
            i.putExtra("imgposition", FileManagerActivity.getMediaPosition(owner.fragment));
            owner.fragment.startActivity(i);
        } else if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") ||
                file.getAbsolutePath().endsWith(".gif") || file.getAbsolutePath().endsWith(".MP4") ||
                file.getAbsolutePath().endsWith(".MKV") || file.getAbsolutePath().endsWith(".GIF")) {

            // This follows the image branch but uses collectVideos and the vidlist and vid_pos
            // extras. .gif files land here rather than in the image viewer.
            ArrayList<String> viddPaths = new ArrayList<>();
            FileScanner.collectVideos(new File(file.getParent()), viddPaths);
            Collections.sort(viddPaths, new VideoPathComparator(this));
            for (int i = 0; i < viddPaths.size(); i++) {
                if (viddPaths.get(i).contains(file.getAbsolutePath())) {
                    FileManagerActivity.setMediaPosition(owner.fragment, i);
                }
            }
            Intent j = new Intent(owner.fragment.getContext(), SwipeVideoActivity.class);
            j.putExtra("vidlist", viddPaths);
            j.putExtra("vid_pos", FileManagerActivity.getMediaPosition(owner.fragment));
            owner.fragment.startActivity(j);
        } else {
            FileManager.getInstance().open(file);
        }
    }

    @Override
    public void onAdFailed(int code) {
        // The loading dialog is still showing when loading fails, so it is closed before the same
        // dispatch as in onAdClosed.
        AdManager.progressDialog.dismiss();
        if (file.getAbsolutePath().endsWith(".zip") || file.getAbsolutePath().endsWith(".ZIP") ||
                file.getAbsolutePath().endsWith(".rar") || file.getAbsolutePath().endsWith(".RAR")) {

            FileManagerActivity.setArchiveFiles(owner.fragment, new ArrayList<>());
            FileManagerActivity.getArchiveFiles(owner.fragment).add(file);
            String name = FileNameUtils.getBaseName(file.getName());
            FileManagerActivity.showExtractDialog(owner.fragment, name);

        } else if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".jpeg") ||
                file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".JPG") ||
                file.getAbsolutePath().endsWith(".JPEG") || file.getAbsolutePath().endsWith(".PNG")) {

            ArrayList<String> imgPaths = new ArrayList<>();
            FileScanner.collectImages(new File(file.getParent()), imgPaths);
            // ImagePathComparator orders the paths exactly as ImagePathComparatorB does in
            // onAdClosed.
            Collections.sort(imgPaths, new ImagePathComparator(this));
            for (int i = 0; i < imgPaths.size(); i++) {
                if (imgPaths.get(i).contains(file.getAbsolutePath())) {
                    FileManagerActivity.setMediaPosition(owner.fragment, i);
                }
            }
            Intent i = new Intent(owner.fragment.getContext(), SwipeImageActivity.class);
            i.putExtra("imglist", imgPaths);
            i.putExtra("imgposition", FileManagerActivity.getMediaPosition(owner.fragment));
            owner.fragment.startActivity(i);
        } else if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") ||
                file.getAbsolutePath().endsWith(".gif") || file.getAbsolutePath().endsWith(".MP4") ||
                file.getAbsolutePath().endsWith(".MKV") || file.getAbsolutePath().endsWith(".GIF")) {

            ArrayList<String> viddPaths = new ArrayList<>();

            FileScanner.collectVideos(new File(file.getParent()), viddPaths);

            Collections.sort(viddPaths, new VideoPathComparator(this));

            for (int i = 0; i < viddPaths.size(); i++) {
                if (viddPaths.get(i).contains(file.getAbsolutePath())) {
                    FileManagerActivity.setMediaPosition(owner.fragment, i);
                }
            }
            Intent j = new Intent(owner.fragment.getContext(), SwipeVideoActivity.class);
            j.putExtra("vidlist", viddPaths);
            j.putExtra("vid_pos", FileManagerActivity.getMediaPosition(owner.fragment));
            owner.fragment.startActivity(j);
        } else {
            FileManager.getInstance().open(file);
        }
    }

    @Override
    public void onAdReady() {
        // show the interstitial as soon as it has loaded
        if (AdManager.interstitialAd.isLoaded()) {
            // onAdClosed never dismisses the loading dialog, so on the success path it is closed
            // here, just before the ad appears.
            AdManager.progressDialog.dismiss();
            AdManager.interstitialAd.show();
        }
    }

}
