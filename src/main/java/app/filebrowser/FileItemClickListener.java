/*
 * Handles a tap on a file row by reading the file at the bound position from the fragment's list,
 * then either toggling it in a multi-select action mode or opening it. Archives go to the extract
 * dialog, images and videos go to swipe viewers given their sibling files, and anything else goes
 * to FileManager. When a network is available, a shared counter makes every fourth open load an
 * interstitial ad and hand the file to AdDismissHandler instead. All state lives in the fragment
 * and is reached through FileManagerActivity's static accessors.
 */
package app.filebrowser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import ads.AdRequest;
import ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.filebrowser.actions.AdDismissHandler;
import app.filebrowser.actions.FileBrowserListener;
import app.filebrowser.actions.FileManagerActivity;
import app.filebrowser.actions.ImageNameComparator;
import app.filebrowser.actions.ImageNameComparatorAlt;
import app.filebrowser.actions.VideoNameComparator;
import app.filebrowser.actions.VideoNameComparatorAlt;
import adutil.AdManager;
import app.scanner.FileScanner;
import app.text.FileNameUtils;

import filemanager.core.FileManager;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SwipeImageActivity;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SwipeVideoActivity;

public class FileItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    /**
     * Index captured when the row was bound; the tap reads the file list at this index.
     */
    public final int position;

    public FileItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the adapter's listener to be a FileBrowserListener, because its fragment
        // holds the list, the selection flags and the action mode used below.
        FileBrowserListener l = (FileBrowserListener) adapter.listener;
        int pos = position;
        File file = FileManagerActivity.getFiles(l.fragment).get(pos);
        // While the selecting flag is set, a tap selects instead of opening: the flag is cleared,
        // then the row is toggled in the current action mode, or a new action mode is started from
        // the content view with this row as its first selection.
        if (FileManagerActivity.isSelecting(l.fragment)) {
            FileManagerActivity.setSelecting(l.fragment, false);
            if (FileManagerActivity.getActionMode(l.fragment) != null) {
                FileManagerActivity.getAdapter(l.fragment).toggleSelection(pos);
                // Unselecting the last item ends the action mode, so a count of zero never leaves
                // an empty mode open.
                if (FileManagerActivity.getAdapter(l.fragment).getSelectedCount() <= 0) {
                    FileManagerActivity.getActionMode(l.fragment).finish();
                }
            } else {
                FileManagerActivity.setActionMode(l.fragment, l.fragment.contentView.startActionMode(FileManagerActivity.getActionModeCallback(l.fragment)));
                FileManagerActivity.getAdapter(l.fragment).toggleSelection(pos);
            }
        } else {
            // With selectFilesOnly on, a tap on a plain file leaves the selecting flag cleared;
            // every other tap, including one on a folder, sets it.
            if (FileManagerActivity.selectFilesOnly && file.isFile()) {
                FileManagerActivity.setSelecting(l.fragment, false);
            } else {
                FileManagerActivity.setSelecting(l.fragment, true);
            }
            if (FileManagerActivity.isOpenAllowed(l.fragment)) {
                // Offline, the file opens at once with no ad, and the media lists are sorted with
                // the Alt comparators.
                if (!AdManager.isNetworkAvailable(l.fragment.getContext())) {
                    // Extension checks are case-sensitive, so only ".zip", ".ZIP", ".rar" and ".RAR"
                    // match here; ".Rar" falls through to the generic opener.
                    if (file.getAbsolutePath().endsWith(".zip") || file.getAbsolutePath().endsWith(".ZIP") || file.getAbsolutePath().endsWith(".rar") || file.getAbsolutePath().endsWith(".RAR")) {
                        // The archive list is replaced rather than appended to, so the extract
                        // dialog sees only this file; the dialog gets the base name from
                        // FileNameUtils.
                        FileManagerActivity.setArchiveFiles(l.fragment, new ArrayList<>());
                        FileManagerActivity.getArchiveFiles(l.fragment).add(file);
                        String p = FileNameUtils.getBaseName(file.getName());
                        FileManagerActivity.showExtractDialog(l.fragment, p);
                    } else {
                        // Only all-lowercase or all-uppercase .jpg, .jpeg and .png match. Mixed
                        // case such as .Jpg goes on to the video check and then the generic
                        // opener.
                        if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".jpeg") || file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".JPG") || file.getAbsolutePath().endsWith(".JPEG") || file.getAbsolutePath().endsWith(".PNG")) {
                            ArrayList<String> imglist = new ArrayList<>();
                            FileScanner.collectImages(new File(file.getParent()), imglist);
                            Collections.sort(imglist, new ImageNameComparatorAlt(l));
                            // The clicked file's index is found by substring match, and the last
                            // matching path sets the media position; with no match, the position
                            // is left unchanged.
                            for (int i = 0; i < imglist.size(); i++) {
                                if (imglist.get(i).contains(file.getAbsolutePath())) {
                                    FileManagerActivity.setMediaPosition(l.fragment, i);
                                }
                            }
                            // The viewer gets the whole sorted list under "imglist" and the start
                            // index under "imgposition"; these keys must match what
                            // SwipeImageActivity reads.
                            Intent imgactivity = new Intent(l.fragment.getContext(), SwipeImageActivity.class);
                            imgactivity.putExtra("imglist", imglist);
                            imgactivity.putExtra("imgposition", FileManagerActivity.getMediaPosition(l.fragment));
                            l.fragment.startActivity(imgactivity);
                        } else {
                            // Videos and GIFs share one viewer: matching siblings are collected
                            // from the folder and passed as "vidlist", with the start index as
                            // "vid_pos".
                            if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") || file.getAbsolutePath().endsWith(".gif") || file.getAbsolutePath().endsWith(".MP4") || file.getAbsolutePath().endsWith(".MKV") || file.getAbsolutePath().endsWith(".GIF")) {
                                ArrayList<String> vidlist = new ArrayList<>();
                                FileScanner.collectVideos(new File(file.getParent()), vidlist);
                                Collections.sort(vidlist, new VideoNameComparatorAlt(l));
                                for (int i = 0; i < vidlist.size(); i++) {
                                    if (vidlist.get(i).contains(file.getAbsolutePath())) {
                                        FileManagerActivity.setMediaPosition(l.fragment, i);
                                    }
                                }
                                Intent vidActivity = new Intent(l.fragment.getContext(), SwipeVideoActivity.class);
                                vidActivity.putExtra("vidlist", vidlist);
                                vidActivity.putExtra("vid_pos", FileManagerActivity.getMediaPosition(l.fragment));
                                l.fragment.startActivity(vidActivity);
                            } else {
                                // Any other extension is handed to FileManager's shared instance.
                                FileManager.getInstance().open(file);
                            }
                        }
                    }
                } else {
                    // viewMode is a static counter in MainActivity that goes up on every online
                    // open, so the ad rhythm carries across rows and screens. From 3, a tap makes
                    // 4, 4 % 4 is 0 and the ad path runs; from 4, the next tap makes 5 and opens
                    // directly.
                    MainActivity.viewMode++;
                    // An interstitial ad is shown on every fourth open
                    if (MainActivity.viewMode % 4 == 0) {
                        // The progress dialog and the ad live in AdManager's static fields.
                        // AdDismissHandler is given the listener and file, and the early return
                        // means this tap does not open the file here.
                        AdManager.progressDialog = new ProgressDialog(l.fragment.getContext());
                        AdManager.progressDialog.setMessage("LoadingAd...");
                        AdManager.progressDialog.show();
                        AdManager.interstitialAd = new InterstitialAd(l.fragment.getContext());
                        AdManager.interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);
                        AdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
                        AdManager.interstitialAd.setAdListener(new AdDismissHandler(l, file));
                        return;
                    }
                    // Same routing as the offline branch, except the media lists are sorted with
                    // ImageNameComparator and VideoNameComparator.
                    if (file.getAbsolutePath().endsWith(".zip") || file.getAbsolutePath().endsWith(".ZIP") || file.getAbsolutePath().endsWith(".rar") || file.getAbsolutePath().endsWith(".RAR")) {
                        FileManagerActivity.setArchiveFiles(l.fragment, new ArrayList<>());
                        FileManagerActivity.getArchiveFiles(l.fragment).add(file);
                        String p = FileNameUtils.getBaseName(file.getName());
                        FileManagerActivity.showExtractDialog(l.fragment, p);
                    } else {
                        if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".jpeg") || file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".JPG") || file.getAbsolutePath().endsWith(".JPEG") || file.getAbsolutePath().endsWith(".PNG")) {
                            ArrayList<String> imglist = new ArrayList<>();
                            FileScanner.collectImages(new File(file.getParent()), imglist);
                            Collections.sort(imglist, new ImageNameComparator(l));
                            for (int i = 0; i < imglist.size(); i++) {
                                if (imglist.get(i).contains(file.getAbsolutePath())) {
                                    FileManagerActivity.setMediaPosition(l.fragment, i);
                                }
                            }
                            Intent imgactivity = new Intent(l.fragment.getContext(), SwipeImageActivity.class);
                            imgactivity.putExtra("imglist", imglist);
                            imgactivity.putExtra("imgposition", FileManagerActivity.getMediaPosition(l.fragment));
                            l.fragment.startActivity(imgactivity);
                        } else {
                            if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") || file.getAbsolutePath().endsWith(".gif") || file.getAbsolutePath().endsWith(".MP4") || file.getAbsolutePath().endsWith(".MKV") || file.getAbsolutePath().endsWith(".GIF")) {
                                ArrayList<String> vidlist = new ArrayList<>();
                                FileScanner.collectVideos(new File(file.getParent()), vidlist);
                                Collections.sort(vidlist, new VideoNameComparator(l));
                                for (int i = 0; i < vidlist.size(); i++) {
                                    if (vidlist.get(i).contains(file.getAbsolutePath())) {
                                        FileManagerActivity.setMediaPosition(l.fragment, i);
                                    }
                                }
                                Intent vidActivity = new Intent(l.fragment.getContext(), SwipeVideoActivity.class);
                                vidActivity.putExtra("vidlist", vidlist);
                                vidActivity.putExtra("vid_pos", FileManagerActivity.getMediaPosition(l.fragment));
                                l.fragment.startActivity(vidActivity);
                            } else {
                                FileManager.getInstance().open(file);
                            }
                        }
                    }

                }
            }
        }
    }
}
