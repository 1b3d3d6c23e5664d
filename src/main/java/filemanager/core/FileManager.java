/*
 * Drives a file browser. Opening a readable file hands it to another app through a content URI and
 * a VIEW intent. Opening a directory adds it to the path bar and the history stack, then lists it
 * in the background. Delete, zip, unzip and listing all run as one AsyncTask type whose operation
 * string picks the branch in each phase. The three file-changing operations show a dialog the user
 * cannot dismiss, then re-list the directory on top of the history, while listing refills the
 * shared fileList in place and notifies the adapter. The single instance comes from getInstance,
 * and its context, utils, browser and fileList must be assigned before use.
 */
package filemanager.core;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.filebrowser.FileListAdapter;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

public class FileManager {

    /**
     * Holds the single instance that getInstance creates on its first call; being public, it can
     * also be read directly.
     */
    public static FileManager instance;
    /**
     * Used for toasts, the FileProvider lookup, starting viewer activities and building progress
     * dialogs.
     */
    public Context context;
    /**
     * Supplies the history stack, the listing preferences and the delete, zip and unzip helpers
     * that the background task calls.
     */
    public FileUtils utils;
    /**
     * Told to redraw from fileList after each listing completes.
     */
    public FileListAdapter browser;
    /**
     * Cleared and refilled in place on the main thread after each listing rather than replaced, so
     * any holder of this list object sees the new contents.
     */
    public ArrayList<File> fileList;

    /**
     * Dispatches on what the path is: an unreadable path only gets a toast, a file goes to an
     * external viewer and a directory is navigated into; a readable path that is neither does
     * nothing.
     */
    public void open(File file) {
        if (!file.canRead()) {
            Toast.makeText(this.context, "Do not have read access", 0).show();
        } else if (file.isFile()) {
            // The authority is the app package plus ".provider", which has to match a FileProvider
            // declared by the app, otherwise getUriForFile throws before the intent is built.
            Uri build = FileProvider.getUriForFile(this.context, this.context.getApplicationContext().getPackageName() + ".provider", file);
            String mimeTypeFromExtension = null;
            // The type is looked up from the text after the last dot of the full path, so
            // "/sdcard/a.pdf" gives "pdf"; with no dot the type stays null and the intent carries
            // only the URI.
            if (file.getAbsolutePath().lastIndexOf(".") != -1) {
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1));
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(build, mimeTypeFromExtension);
            intent.setFlags(268435456);
            intent.addFlags(1);
            // If no installed app accepts this URI and type, the ActivityNotFoundException is
            // caught and reported with a toast instead of ending the app.
            try {
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(this.context, "No handler for this type of file.", 1).show();
            }
        } else if (file.isDirectory()) {
            // A directory named "0" is still listed and pushed onto history, but it gets no
            // path-bar segment of its own.
            if (!file.getName().equals("0")) {
                MainActivity.pathSegments.add(file.getAbsolutePath());
            }
            // The path bar refreshes first. populateList returns at once and the list only changes
            // later in onPostExecute, while the push below makes this directory the one refresh()
            // re-lists.
            MainActivity.pathAdapter.notifyDataSetChanged();
            populateList(file);
            this.utils.history.push(file);
        }
    }

    /**
     * Static accessor the inner task uses to reach the shared list.
     */
    public static ArrayList getFileList(FileManager fileManager) {
        return fileManager.fileList;
    }

    /**
     * Synchronized, so two threads calling at once cannot create two instances; a fresh instance
     * has every field null.
     */
    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /**
     * Starts a background delete of each listed file; the call returns before anything is removed.
     */
    public void deleteFiles(ArrayList<File> arrayList) {
        new FileOperationTask("DELETE", arrayList, null, null).execute(new Void[0]);
    }

    @SuppressLint({"NewApi"})
    public void unzipFiles(ArrayList<File> arrayList, String str) {
        new FileOperationTask("UNZIP", arrayList, str, null).execute(new Void[0]);
    }

    /**
     * Re-lists the directory on top of the history; with an empty history, Stack.peek throws
     * EmptyStackException.
     */
    public void refresh() {
        populateList(this.utils.peekDirectory());
    }

    /**
     * Lists the given directory asynchronously without touching the history or the path bar.
     */
    public void populateList(File file) {
        new FileOperationTask("POPULATE_LIST", null, null, file).execute(new Void[0]);
    }

    @SuppressLint({"NewApi"})
    public void zipFiles(ArrayList<File> arrayList, String str) {
        new FileOperationTask("ZIP", arrayList, str, null).execute(new Void[0]);
    }

    /**
     * One object per request. AsyncTask runs onPreExecute, then doInBackground on a worker thread,
     * which publishes file names to onProgressUpdate, then onPostExecute with the result; all
     * phases except doInBackground run on the main thread. Each phase re-derives its branch from
     * operation.
     */
    private class FileOperationTask extends AsyncTask<Void, String, Boolean> {
        public ArrayList<File> files;
        public ProgressDialog progressDialog;
        public String operation;
        public File targetDirectory;
        public String zipName;

        /**
         * Arguments arrive as operation, files, zipName, targetDirectory. zipName is the archive
         * base name for ZIP and the extraction directory for UNZIP, and only POPULATE_LIST reads
         * targetDirectory.
         */
        public FileOperationTask(String str, ArrayList<File> arrayList, String str2, File file) {
            this.operation = str;
            this.files = arrayList;
            this.targetDirectory = file;
            this.zipName = str2;
        }

        @Override
        public Boolean doInBackground(Void[] voidArr) {
            String str2 = this.operation;
            char c = 65535;
            int hashCode = str2.hashCode();
            if (hashCode != -943453485) {
                if (hashCode != 80911816) {
                    if (hashCode != 88833) {
                        if (hashCode == 2012838315 && str2.equals("DELETE")) {
                            c = 0;
                        }
                    } else if (str2.equals("ZIP")) {
                        c = 1;
                    }
                } else if (str2.equals("UNZIP")) {
                    c = 2;
                }
            } else if (str2.equals("POPULATE_LIST")) {
                c = 3;
            }
            // Files are handled in list order. The first false or exception ends the task with
            // false, and files handled before it stay deleted, zipped or extracted.
            if (c == 0) {
                for (File file : this.files) {
                    try {
                        // Sends the name to onProgressUpdate, so the dialog shows which file is
                        // being processed.
                        publishProgress(file.getName());
                        if (!FileManager.this.utils.deleteRecursive(file)) return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            } else if (c == 1) {
                for (File file2 : this.files) {
                    try {
                        publishProgress(file2.getName());
                        if (!FileManager.this.utils.zipFile(file2, this.zipName)) return false;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return false;
                    }
                }
            } else if (c == 2) {
                for (File file3 : this.files) {
                    try {
                        publishProgress(file3.getName());
                        if (!FileManager.this.utils.unzipFile(file3, this.zipName)) return false;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return false;
                    }
                }
            } else if (c == 3) {
                // Index for the directories-first loop below; the other orders do not use it.
                int i = 0;
                // The listing is built here and handed to the shared list in onPostExecute, on the
                // thread the adapter reads it from. An unreadable or missing directory lists empty.
                File[] listed = this.targetDirectory.listFiles();
                ArrayList<File> arrayList = new ArrayList<>(Arrays.asList(listed == null ? new File[0] : listed));
                FileUtils fileUtils = FileManager.this.utils;
                // Hidden means a name starting with a dot. filterHidden returns a new list, so the
                // rest of this branch works on that copy.
                if (!fileUtils.showHidden) {
                    arrayList = fileUtils.filterHidden(arrayList);
                }
                // sortOrder chooses the outer branch: ASC, DESC, NONE keeps the listing order, and
                // any other value sorts by name ascending. sortOrder must be non-null here, and so
                // must sortBy for ASC or DESC, because hashCode is called on them.
                String str4 = fileUtils.sortOrder;
                c = 65535;
                int hashCode2 = str4.hashCode();
                if (hashCode2 != 65105) {
                    if (hashCode2 != 2094737) {
                        if (hashCode2 == 2402104 && str4.equals("NONE")) {
                            c = 2;
                        }
                    } else if (str4.equals("DESC")) {
                        c = 1;
                    }
                } else if (str4.equals("ASC")) {
                    c = 0;
                }
                // Ascending: NAME groups directories before files, SIZE puts the smallest first,
                // and any other sortBy sorts by name.
                if (c == 0) {
                    str2 = fileUtils.sortBy;
                    c = 65535;
                    int hashCode3 = str2.hashCode();
                    if (hashCode3 != 2388619) {
                        if (hashCode3 == 2545665 && str2.equals("SIZE")) {
                            c = 1;
                        }
                    } else if (str2.equals("NAME")) {
                        c = 0;
                    }
                    // Example, case-insensitive: [b.txt, C/, a.txt, A/] sorts by name to A/,
                    // a.txt, b.txt, C/. It then splits into directories [A/, C/] and files [a.txt,
                    // b.txt], giving A/, C/, a.txt, b.txt.
                    if (c == 0) {
                        // Directories first, then files, each kept in name order
                        ArrayList arrayList3 = new ArrayList();
                        ArrayList arrayList4 = new ArrayList();
                        // Each sortByName call sorts the same list in place and returns it, so
                        // every index reads one stable sorted order; contains keeps an entry from
                        // being added twice.
                        while (i < fileUtils.sortByName(arrayList).size()) {
                            if (fileUtils.sortByName(arrayList).get(i).isDirectory()) {
                                if (!arrayList3.contains(fileUtils.sortByName(arrayList).get(i))) {
                                    arrayList3.add(fileUtils.sortByName(arrayList).get(i));
                                }
                            } else if (fileUtils.sortByName(arrayList).get(i).isFile() && !fileUtils.sortByName(arrayList).get(i).getAbsolutePath().startsWith(".")) {
                                if (!arrayList4.contains(fileUtils.sortByName(arrayList).get(i))) {
                                    arrayList4.add(fileUtils.sortByName(arrayList).get(i));
                                }
                            }
                            i++;
                        }
                        arrayList3.addAll(arrayList4);
                        arrayList = arrayList3;
                    } else if (c == 1) {
                        fileUtils.sortBySize(arrayList);
                    } else {
                        fileUtils.sortByName(arrayList);
                    }
                } else if (c == 1) {
                    str2 = fileUtils.sortBy;
                    c = 65535;
                    int hashCode4 = str2.hashCode();
                    if (hashCode4 != 2388619) {
                        if (hashCode4 == 2545665 && str2.equals("SIZE")) {
                            c = 1;
                        }
                    } else if (str2.equals("NAME")) {
                        c = 0;
                    }
                    if (c == 0) {
                        Collections.sort(arrayList, fileUtils.caseSensitive
                                ? new FileNameDescComparator(fileUtils)
                                : new FileNameDescIgnoreCaseComparator(fileUtils));
                    } else if (c == 1) {
                        Collections.sort(arrayList, new FileSizeDescComparator(fileUtils));
                    } else {
                        fileUtils.sortBySize(arrayList);
                    }
                } else if (c != 2) {
                    fileUtils.sortByName(arrayList);
                }
                // The sorted copy replaces files, so onPostExecute can move it into the shared
                // list on the main thread.
                this.files = arrayList;
            }
            // Reached whenever no loop returned false early, which includes every POPULATE_LIST
            // run and any unrecognised operation.
            return Boolean.valueOf(true);
        }

        @Override
        public void onPostExecute(Boolean bool) {
            String str = this.operation;
            char c = 65535;
            switch (str.hashCode()) {
                case -943453485:
                    if (str.equals("POPULATE_LIST")) {
                        c = 3;
                        break;
                    }
                    break;
                case 80911816:
                    if (str.equals("UNZIP")) {
                        c = 2;
                        break;
                    }
                    break;
                case 88833:
                    if (str.equals("ZIP")) {
                        c = 1;
                        break;
                    }
                    break;
                case 2012838315:
                    if (str.equals("DELETE")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            if (c != 0) {
                if (c != 1) {
                    if (c != 2) {
                        if (c == 3) {
                            // Clear followed by addAll keeps the same list object the adapter
                            // holds, and notifyDataSetChanged afterwards makes the adapter redraw
                            // with the new entries.
                            FileManager.getFileList(FileManager.this).clear();
                            FileManager.getFileList(FileManager.this).addAll(this.files);
                            FileManager.this.browser.notifyDataSetChanged();
                        }
                        return;
                    } else {
                        this.progressDialog.dismiss();
                        Context access$300 = FileManager.this.context;
                        Toast.makeText(access$300, bool ? "Files Unzipped successfully" : "Files could not be unzipped", Toast.LENGTH_SHORT).show();
                        // Re-lists the current directory, so created, extracted or removed entries
                        // appear even after a partial failure.
                        FileManager.this.refresh();
                        return;
                    }
                } else {
                    this.progressDialog.dismiss();
                    Context access$200 = FileManager.this.context;
                    Toast.makeText(access$200, bool ? "Files Created successfully" : "Zip could not be created", Toast.LENGTH_SHORT).show();
                    FileManager.this.refresh();
                    return;
                }
            }
            this.progressDialog.dismiss();
            Context access$100 = FileManager.this.context;
            Toast.makeText(access$100, bool ? "Files successfully deleted" : "Files could not be deleted", Toast.LENGTH_SHORT).show();
            FileManager.this.refresh();
        }

        @Override
        public void onPreExecute() {
            String str = this.operation;
            char c = 65535;
            switch (str.hashCode()) {
                case -943453485:
                    if (str.equals("POPULATE_LIST")) {
                        c = 3;
                        break;
                    }
                    break;
                case 80911816:
                    if (str.equals("UNZIP")) {
                        c = 2;
                        break;
                    }
                    break;
                case 88833:
                    if (str.equals("ZIP")) {
                        c = 1;
                        break;
                    }
                    break;
                case 2012838315:
                    if (str.equals("DELETE")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            if (c != 0) {
                if (c == 1) {
                    this.progressDialog = new ProgressDialog(FileManager.this.context);
                    this.progressDialog.setProgressStyle(0);
                    this.progressDialog.setTitle("Create Zip...");
                } else if (c != 2) {
                    // POPULATE_LIST and unknown operations show no dialog and leave progressDialog
                    // null; the other phases never touch the dialog for those operations.
                    return;
                } else {
                    this.progressDialog = new ProgressDialog(FileManager.this.context);
                    this.progressDialog.setProgressStyle(0);
                    this.progressDialog.setTitle("Unzipping File...");
                }
                // The dialog cannot be cancelled, so the user waits until the whole batch
                // finishes.
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                return;
            }
            this.progressDialog = new ProgressDialog(FileManager.this.context);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setTitle("Deleting...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String[] strArr) {
            super.onProgressUpdate(strArr);
            String str = this.operation;
            char c = 65535;
            int hashCode = str.hashCode();
            if (hashCode == 88833) {
                if (str.equals("ZIP")) {
                    c = 1;
                }
            } else if (hashCode != 80911816) {
                if (hashCode == 2012838315 && str.equals("DELETE")) {
                    c = 0;
                }
            } else if (str.equals("UNZIP")) {
                c = 2;
            }
            if (c != 0) {
                if (c == 1) {
                    this.progressDialog.setMessage("Compressing  " + strArr[0]);
                } else if (c == 2) {
                    ProgressDialog progressDialog = this.progressDialog;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unzipping  ");
                    sb.append(strArr[0]);
                    progressDialog.setMessage(sb.toString());
                }
                return;
            }
            ProgressDialog progressDialog2 = this.progressDialog;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Deleting  ");
            sb2.append(strArr[0]);
            progressDialog2.setMessage(sb2.toString());
        }
    }
}
