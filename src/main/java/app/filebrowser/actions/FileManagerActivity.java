/*
 * A fragment that lists files and keeps the state the action listeners share. onCreateView
 * inflates the list, finds the host activity's toolbar views, and links the FileManager singleton
 * to this fragment's list and adapter before filling it from the external storage root. Other
 * classes reach the private state only through the static helpers, which take the fragment as
 * their argument. showExtractDialog turns the toolbar into an Extract and Cancel bar, and the
 * extract listeners turn it back. selectionMode and emptyLayout are static, so every instance
 * shares them.
 */
package app.filebrowser.actions;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.filebrowser.FileListAdapter;
import filemanager.core.FileManager;
import filemanager.core.FileUtils;
import zip.unzip.rar.filemanager.zipextractor.zipreader.R;

/**
 * The file list of the main screen. It sets up FileManager, lists the storage root, and holds the
 * selection state that the row listeners and the toolbar actions read.
 */
public class FileManagerActivity extends Fragment {

    /**
     * Set when the toolbar takes the extract look, and cleared when an extract finishes.
     */
    public static boolean selectionMode;
    public static boolean selectFilesOnly = false;
    /**
     * Static, so it holds the empty view of the instance created most recently.
     */
    public static View emptyLayout;

    public View contentView;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView toolbarIcon;

    /**
     * The same list object goes to both the adapter and FileManager, so entries FileManager puts
     * in it are what the adapter shows.
     */
    private final ArrayList<File> fileList = new ArrayList<>();
    private FileListAdapter adapter;
    private ActionModeCallback actionModeCallback;
    private ActionMode actionMode;
    /**
     * setArchiveFiles replaces the whole list. The extract listeners read it as it stands when
     * they run.
     */
    private ArrayList<File> archiveFiles = new ArrayList<>();
    private int mediaPosition;
    // A long press turns this on; taps toggle rows while it is on.
    private boolean longPressMode;
    // A plain tap turns this on before it opens the row.
    private boolean openAllowed;
    private boolean actionModeStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        contentView = inflater.inflate(R.layout.fragment_file_manager, container, false);
        // The toolbar views are looked up in the host activity, not in contentView, so the
        // fragment must already be attached.
        toolbar = getActivity().findViewById(2131231020);
        toolbarTitle = getActivity().findViewById(2131231039);
        toolbarIcon = getActivity().findViewById(2131230886);
        emptyLayout = contentView.findViewById(R.id.empty_view);
        actionModeCallback = new ActionModeCallback(this);
        adapter = new FileListAdapter(fileList, new FileBrowserListener(this), getActivity());
        ((RecyclerView) contentView.findViewById(R.id.file_list)).setAdapter(adapter);
        contentView.findViewById(R.id.new_folder).setOnClickListener(new OptionsClickListener(this));

        // The singleton is relinked on each onCreateView to this fragment's context, list and
        // adapter, and given a new FileUtils with name-ascending sort.
        FileManager fileManager = FileManager.getInstance();
        fileManager.context = getActivity();
        fileManager.utils = new FileUtils();
        fileManager.utils.sortBy = "NAME";
        fileManager.utils.sortOrder = "ASC";
        fileManager.fileList = fileList;
        fileManager.browser = adapter;
        File root = Environment.getExternalStorageDirectory();
        // The root is pushed before populateList so that peekDirectory, which extract and new
        // folder use, returns it from the start.
        fileManager.utils.history.push(root);
        fileManager.populateList(root);
        return contentView;
    }

    public static ArrayList<File> getFiles(FileManagerActivity f) {
        return f.fileList;
    }

    public static FileListAdapter getAdapter(FileManagerActivity f) {
        return f.adapter;
    }

    public static ActionModeCallback getActionModeCallback(FileManagerActivity f) {
        return f.actionModeCallback;
    }

    public static ActionMode getActionMode(FileManagerActivity f) {
        return f.actionMode;
    }

    public static void setActionMode(FileManagerActivity f, ActionMode mode) {
        f.actionMode = mode;
    }

    public static void setActionModeStarted(FileManagerActivity f, boolean started) {
        f.actionModeStarted = started;
    }

    public static ArrayList<File> getArchiveFiles(FileManagerActivity f) {
        return f.archiveFiles;
    }

    public static void setArchiveFiles(FileManagerActivity f, ArrayList<File> files) {
        f.archiveFiles = files;
    }

    public static int getMediaPosition(FileManagerActivity f) {
        return f.mediaPosition;
    }

    public static void setMediaPosition(FileManagerActivity f, int position) {
        f.mediaPosition = position;
    }

    public static void setLongPressMode(FileManagerActivity f, boolean on) {
        f.longPressMode = on;
    }

    /**
     * Reads longPressMode, the flag that setLongPressMode and setNormalMode write.
     */
    public static boolean isSelecting(FileManagerActivity f) {
        return f.longPressMode;
    }

    /**
     * Passing true clears the long-press flag, and passing false sets it.
     */
    public static void setNormalMode(FileManagerActivity f, boolean normal) {
        f.longPressMode = !normal;
    }

    /**
     * Writes openAllowed, which isOpenAllowed reads.
     */
    public static void setSelecting(FileManagerActivity f, boolean on) {
        f.openAllowed = on;
    }

    public static boolean isOpenAllowed(FileManagerActivity f) {
        return f.openAllowed;
    }

    /**
     * Offers to extract the chosen archive into a folder of the given name: the toolbar takes the
     * selection look and shows the extract and cancel actions.
     */
    public static void showExtractDialog(FileManagerActivity f, String name) {
        selectionMode = true;
        int tint = f.getResources().getColor(R.color.selection_tint);
        f.toolbar.setBackgroundColor(f.getResources().getColor(R.color.selection_background));
        f.toolbarTitle.setTextColor(tint);
        f.toolbarIcon.setImageTintList(ColorStateList.valueOf(tint));
        // Clearing first means only Extract and Cancel are on the menu, however many times this is
        // called.
        f.toolbar.getMenu().clear();
        addAction(f, "Extract", new ExtractClickListener(f, name));
        addAction(f, "Cancel", new ClearSelectionListener(f));
    }

    /**
     * Each action is a padded, tinted TextView set as a menu item's action view, so a tap on the
     * text runs the listener. SHOW_AS_ACTION_ALWAYS keeps it out of the overflow.
     */
    private static void addAction(FileManagerActivity f, String text, View.OnClickListener listener) {
        TextView action = new TextView(f.getActivity());
        action.setText(text);
        action.setTextColor(f.getResources().getColor(R.color.selection_tint));
        action.setPadding(24, 0, 24, 0);
        action.setOnClickListener(listener);
        f.toolbar.getMenu().add(text).setActionView(action).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Opens the name dialog for a new folder in the current folder.
     */
    public static void showOptions(FileManagerActivity f) {
        Dialog dialog = new Dialog(f.getActivity());
        dialog.setContentView(2131427386);
        EditText input = dialog.findViewById(R.id.folder_name);
        // Cancel and Create get the same dialog and input, so either one can close it.
        dialog.findViewById(R.id.cancel).setOnClickListener(new ClearAndDismissListenerB(f, dialog, input));
        dialog.findViewById(R.id.create).setOnClickListener(new NewFolderDialog(f, dialog, input));
        dialog.show();
    }
}
