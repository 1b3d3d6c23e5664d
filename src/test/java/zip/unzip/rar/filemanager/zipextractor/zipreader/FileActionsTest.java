/*
 * Drives the main screen's file list under Robolectric the way a user would. Each test writes
 * files into a temporary folder and calls start() to open MainActivity on it. It then taps rows,
 * toolbar entries, action-mode items and dialog buttons, and checks the disk, the toasts and the
 * listed names. The app keeps selection mode, the file manager instance, the view mode and the ad
 * objects in static fields, so reset() clears them before every test. Online, each action goes
 * through passGate(); offline() removes the network so actions run at once.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import adevents.AdCallback;
import adutil.AdManager;
import app.filebrowser.actions.FileManagerActivity;
import filemanager.core.FileManager;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

/** The file actions of the main screen, tapped as a user would, with the interstitial before each. */
@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    /**
     * Gives each test a fresh, empty directory, which start() hands to the app as its storage
     * root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File root;
    private MainActivity main;
    /**
     * Found by the tag "FirstFragment" once start() has run; every list and toolbar helper below
     * reads through it, so start() must come first.
     */
    private FileManagerActivity fm;

    @Before
    public void reset() {
        // Static fields outlive a single activity, so without this block a test would start in the
        // selection state or ad state left by the previous one.
        MainActivity.viewMode = 0;
        FileManager.instance = null;
        FileManagerActivity.selectionMode = false;
        AdManager.interstitialAd = null;
        // Cleared so a test can assert that no loading dialog was made, as the fourth-open and
        // offline tests do.
        AdManager.progressDialog = null;
        root = tmp.getRoot();
    }

    private void start() {
        AppRun.useStorage(root);
        // Runs AsyncTask work synchronously on the calling thread, so file work such as extracting
        // or zipping is done by the time the looper goes idle and the assertions that follow see
        // its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start, resume and visible; the idle() after
        // it runs the posted work that attaches the fragment before it is looked up by tag.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fm = (FileManagerActivity) main.getSupportFragmentManager().findFragmentByTag("FirstFragment");
    }

    /**
     * Runs every task queued on the paused main looper that is due now, which is how posted
     * clicks, list refreshes and dialogs take effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline() {
        // With no active network the app treats the device as offline; main must exist, so this is
        // called after start().
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Parent folders are made first, so nested paths such as "old/deep/two.txt" can be written in
     * one call.
     */
    private void file(String path, String text) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
    }

    /**
     * Idles first so the list reflects the last action, then matches each laid-out row by its
     * first text, the file name; a missing name fails with the names that are listed.
     */
    private View row(String name) {
        idle();
        RecyclerView list = fm.contentView.findViewById(R.id.file_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).get(0).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not listed in " + names());
    }

    private List<String> names() {
        idle();
        return AppRun.texts(fm.contentView.findViewById(R.id.file_list));
    }

    /**
     * A row counts as selected when its selectedLayout view is visible.
     */
    private boolean marked(String name) {
        return row(name).findViewById(R.id.selectedLayout).getVisibility() == View.VISIBLE;
    }

    /**
     * Titles come back in menu order, and clickToolbar uses the same index: in the archive tests 0
     * is "Extract" and 1 is "Cancel".
     */
    private List<String> toolbarActions() {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < fm.toolbar.getMenu().size(); i++) out.add(String.valueOf(fm.toolbar.getMenu().getItem(i).getTitle()));
        return out;
    }

    private void clickToolbar(int index) {
        // Clicks the item's action view rather than the menu item itself, so each item tapped here
        // must have an action view.
        fm.toolbar.getMenu().getItem(index).getActionView().performClick();
    }

    /**
     * Holds only when the menu is empty, selection mode is off and the background equals that
     * colour resource; the cast fails if the background is not a ColorDrawable.
     */
    private boolean plainToolbar() {
        return toolbarActions().isEmpty() && !FileManagerActivity.selectionMode
                && ((ColorDrawable) fm.toolbar.getBackground()).getColor() == main.getResources().getColor(2131034256);
    }

    /**
     * Calls the action-mode callback directly with the item from the current mode's menu; an
     * action mode must be open, which a long click on a row gives.
     */
    private void menuItem(int id) {
        ActionMode mode = FileManagerActivity.getActionMode(fm);
        FileManagerActivity.getActionModeCallback(fm).onActionItemClicked(mode, mode.getMenu().findItem(id));
    }

    /**
     * Fills the name field of the most recently shown dialog and returns that dialog, so the
     * caller can press create or cancel on it.
     */
    private Dialog nameDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_name)).setText(name);
        return dialog;
    }

    /** Online the action waits for "LoadingAd..." and the interstitial; it runs when the ad closes. */
    private void passGate() {
        assertTrue(AdManager.progressDialog.isShowing());
        assertEquals("LoadingAd...", AppRun.texts(AdManager.progressDialog.getWindow().getDecorView()).get(0));
        // Idling lets the interstitial load and close; after that the held action runs and the
        // loading dialog is dismissed.
        idle();
        assertFalse(AdManager.progressDialog.isShowing());
    }

    /** Taps the alert's positive button; the dialog posts the button's listener. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs just the next queued task instead of idling, so whatever the click starts, such as
        // the loading dialog passGate checks, is still pending afterwards.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * Names are sorted so the assertions do not depend on the order in which entries were written;
     * the ZipFile is closed on return.
     */
    private static List<String> zipEntries(File zip) throws Exception {
        try (ZipFile z = new ZipFile(zip)) {
            List<String> out = new java.util.ArrayList<>();
            z.stream().forEach(e -> out.add(e.getName()));
            java.util.Collections.sort(out);
            return out;
        }
    }

    @Test
    public void tapOnArchiveOffersExtractIntoFolderBesideIt() throws Exception {
        // Builds an archive with one top-level entry and one in a subfolder, to check that nested
        // paths are kept.
        try (ZipOutputStream out = new ZipOutputStream(new java.io.FileOutputStream(new File(root, "photos.zip")))) {
            out.putNextEntry(new ZipEntry("a.jpg"));
            out.write("jpg".getBytes());
            out.putNextEntry(new ZipEntry("sub/b.txt"));
            out.write("bee".getBytes());
        }
        start();
        // A single tap on an archive, not a long click, opens the Extract and Cancel toolbar in
        // selection mode.
        row("photos.zip").performClick();
        assertEquals(Arrays.asList("Extract", "Cancel"), toolbarActions());
        assertTrue(FileManagerActivity.selectionMode);
        clickToolbar(0);
        // Nothing is extracted while the action waits for the ad.
        assertFalse(new File(root, "photos").exists());
        passGate();
        // Extraction goes into a folder named after the archive without ".zip", next to it, and
        // "sub/b.txt" keeps its subfolder.
        assertEquals("jpg", new String(Files.readAllBytes(new File(root, "photos/a.jpg").toPath())));
        assertEquals("bee", new String(Files.readAllBytes(new File(root, "photos/sub/b.txt").toPath())));
        assertEquals("Files Unzipped successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("photos", names().get(0));
        assertTrue(plainToolbar());
    }

    @Test
    public void extractCancelledOrOnBrokenArchiveMakesNothing() throws Exception {
        file("broken.zip", "not a zip");
        start();
        row("broken.zip").performClick();
        // Index 1 is Cancel, which must leave the toolbar plain without touching the file.
        clickToolbar(1);
        assertTrue(plainToolbar());
        row("broken.zip").performClick();
        // Back during selection ends the selection and leaves the activity running, as the next
        // assertions check.
        main.onBackPressed();
        assertTrue(plainToolbar());
        assertFalse(main.isFinishing());
        // Offline, Extract runs at once; the file is not a zip, so it fails with a toast and the
        // root still holds only broken.zip, with no partly made folder.
        offline();
        row("broken.zip").performClick();
        clickToolbar(0);
        idle();
        assertEquals("Files could not be unzipped", ShadowToast.getTextOfLatestToast());
        assertTrue(plainToolbar());
        assertEquals(Arrays.asList("broken.zip"), Arrays.asList(root.list()));
        assertFalse(main.isFinishing());
    }

    @Test
    public void zipSelectionUnderTypedName() throws Exception {
        file("a.txt", "aaa");
        file("b.txt", "bbb");
        start();
        // A long click starts selection; from then on a plain tap toggles a row, so tapping b.txt
        // marks it and tapping a.txt again unmarks it.
        row("a.txt").performLongClick();
        assertTrue(marked("a.txt"));
        row("b.txt").performClick();
        row("a.txt").performClick();
        assertFalse(marked("a.txt"));
        assertTrue(marked("b.txt"));
        row("a.txt").performClick();
        assertTrue(marked("a.txt"));
        // In this app the mnu_rename item opens the name dialog that zips the selection.
        menuItem(R.id.mnu_rename);
        Dialog dialog = nameDialog("");
        // An empty name sets an error on the field and keeps the dialog open.
        dialog.findViewById(R.id.create).performClick();
        assertEquals("Please Enter Name...!", ((EditText) dialog.findViewById(R.id.folder_name)).getError());
        assertTrue(dialog.isShowing());
        nameDialog("bundle").findViewById(R.id.create).performClick();
        passGate();
        // The archive is named from the typed text plus ".zip" and holds both selected files at
        // its top level.
        assertEquals(Arrays.asList("a.txt", "b.txt"), zipEntries(new File(root, "bundle.zip")));
        assertEquals("Files Created successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(FileManagerActivity.getActionMode(fm));
        assertFalse(marked("a.txt"));
        assertTrue(names().contains("bundle.zip"));
    }

    @Test
    public void removingLastSelectedRowEndsSelectionAndTapsOpenAgain() throws Exception {
        file("a.txt", "aaa");
        start();
        // Offline keeps the final open from being held behind the interstitial.
        offline();
        row("a.txt").performLongClick();
        // Tapping the only marked row unmarks it, and with nothing selected the action mode ends.
        row("a.txt").performClick();
        assertNull(FileManagerActivity.getActionMode(fm));
        assertFalse(marked("a.txt"));
        // Outside selection a tap opens the file with ACTION_VIEW, the type coming from the ".txt"
        // extension.
        row("a.txt").performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void deleteSelectionAfterConfirming() throws Exception {
        file("old/one.txt", "1");
        file("old/deep/two.txt", "2");
        file("x.txt", "x");
        file("y.txt", "y");
        start();
        // Selects a folder with nested content and a file, to show that deleting removes whole
        // folders.
        row("old").performLongClick();
        row("x.txt").performClick();
        menuItem(R.id.mnu_delete);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure Want To Delete ?", shadowOf(alert).getMessage());
        // The negative button only dismisses the alert; both selected items are still there.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertTrue(new File(root, "old/deep/two.txt").exists() && new File(root, "x.txt").exists());
        menuItem(R.id.mnu_delete);
        // Lets the alert show again before confirm() taps its positive button.
        idle();
        confirm();
        passGate();
        // Only y.txt remains, so "old" was deleted together with its subfolder "deep".
        assertEquals(Arrays.asList("y.txt"), Arrays.asList(root.list()));
        assertEquals("Files successfully deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("y.txt", names().get(0));
        assertNull(FileManagerActivity.getActionMode(fm));
    }

    @Test
    public void deleteInAFolderRemovedMeanwhileShowsItEmpty() throws Exception {
        file("Docs/one.txt", "1");
        start();
        offline();
        // Tapping a folder opens it, so the later delete happens inside "Docs".
        row("Docs").performClick();
        row("one.txt").performLongClick();
        menuItem(R.id.mnu_delete);
        idle();
        new File(root, "Docs/one.txt").delete();
        // Both are removed before confirming, so the delete and the refresh after it meet a folder
        // that no longer exists.
        new File(root, "Docs").delete(); // another app removes the folder
        confirm();
        // The list shows no rows and the empty view is visible, and the test reaches this point
        // without an exception.
        assertEquals(Arrays.asList(), names());
        assertEquals(View.VISIBLE, FileManagerActivity.emptyLayout.getVisibility());
    }

    @Test
    public void newFolderInCurrentFolder() throws Exception {
        start();
        fm.contentView.findViewById(R.id.new_folder).performClick();
        Dialog dialog = nameDialog("");
        dialog.findViewById(R.id.create).performClick();
        assertEquals("Please Enter Name...!", ((EditText) dialog.findViewById(R.id.folder_name)).getError());
        nameDialog("Music").findViewById(R.id.create).performClick();
        passGate();
        assertTrue(new File(root, "Music").isDirectory());
        assertFalse(dialog.isShowing());
        assertEquals("Music", names().get(0));
        fm.contentView.findViewById(R.id.new_folder).performClick();
        Dialog again = nameDialog("Temp");
        // Cancel closes the dialog and clears the typed name, and no folder is created.
        again.findViewById(R.id.cancel).performClick();
        assertFalse(again.isShowing());
        assertEquals("", ((EditText) again.findViewById(R.id.folder_name)).getText().toString());
        assertFalse(new File(root, "Temp").exists());
    }

    @Test
    public void offlineActionsRunAtOnceAndFailedAdLoadStillActs() throws Exception {
        file("a.txt", "a");
        file("b.txt", "b");
        start();
        row("a.txt").performLongClick();
        menuItem(R.id.mnu_delete);
        idle();
        confirm();
        // The interstitial's callback is read through reflection and then detached, so only the
        // failure sent by hand reaches the app.
        AdCallback callback = ReflectionHelpers.getField(AdManager.interstitialAd, "listener");
        AdManager.interstitialAd.setAdListener(null); // the ad never loads
        // A failed ad load still releases the action: the loading dialog closes and a.txt is
        // deleted.
        callback.onAdFailed(3);
        assertFalse(AdManager.progressDialog.isShowing());
        assertFalse(new File(root, "a.txt").exists());
        idle();
        assertNull(FileManagerActivity.getActionMode(fm));
        offline();
        // Nulled so the final assertNull proves that the offline actions below made no loading
        // dialog.
        AdManager.progressDialog = null;
        fm.contentView.findViewById(R.id.new_folder).performClick();
        nameDialog("Now").findViewById(R.id.create).performClick();
        // Checked without idling: offline, the folder exists as soon as create is tapped.
        assertTrue(new File(root, "Now").isDirectory());
        row("b.txt").performLongClick();
        menuItem(R.id.mnu_rename);
        nameDialog("z").findViewById(R.id.create).performClick();
        assertEquals(Arrays.asList("b.txt"), zipEntries(new File(root, "z.zip")));
        assertNull(AdManager.progressDialog);
    }

    @Test
    public void everyFourthOpenOnlineWaitsForTheInterstitial() throws Exception {
        file("a.txt", "aaa");
        start();
        // The first three opens in this test start the viewer at once and make no loading dialog.
        for (int i = 1; i <= 3; i++) {
            row("a.txt").performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        }
        assertNull(AdManager.progressDialog);
        row("a.txt").performClick();
        // The fourth open starts nothing until the interstitial has been shown and closed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        passGate();
        assertEquals("text/plain", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
    }
}
