/*
 * Holds the navigation history and the listing preferences that FileManager's background listing
 * reads. It also provides the helpers that listing and the file operations call: hidden-name
 * filtering, in-place sorting with the comparators, zip4j archive creation and extraction, and
 * recursive deletion. The top of the history stack is the directory refresh re-lists, so the stack
 * must be non-empty before that call.
 */
package filemanager.core;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

public class FileUtils {

    /**
     * The top is the current directory; FileManager.open pushes onto it and peekDirectory reads it
     * without removing it.
     */
    public Stack<File> history = new Stack<>();
    /**
     * Selects the case-sensitive or case-insensitive comparators in sortByName and in the
     * descending name sort.
     */
    public boolean caseSensitive;
    /**
     * Read as "NAME" or "SIZE" by the listing task; null until assigned.
     */
    public String sortBy;
    /**
     * Read as "ASC", "DESC" or "NONE"; any other non-null value gives name order.
     */
    public String sortOrder;
    /**
     * When false, names starting with a dot are dropped from listings.
     */
    public boolean showHidden;


    /**
     * Returns a new list of the entries whose names do not start with a dot and leaves the input
     * list unchanged.
     */
    public ArrayList<File> filterHidden(ArrayList<File> arrayList) {
        ArrayList<File> arrayList2 = new ArrayList<>();
        Iterator<File> it = arrayList.iterator();
        while (it.hasNext()) {
            File next = it.next();
            if (!next.getName().startsWith(".")) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    /**
     * The archive is written beside the source as parent/folder.zip. Errors are logged and give
     * false.
     */
    public boolean zipFile(File file, String folder) {
        String zipFile = file.getAbsolutePath();
        // For /sdcard/docs with folder "backup", the target is /sdcard/backup.zip.
        String ss = file.getParent() + "/" + folder + ".zip";
        try {
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

            ZipFile archive = new ZipFile(ss);
            File file3 = new File(zipFile);
            // A path that is neither a file nor a directory adds nothing, and the method still
            // returns true.
            if (file3.isFile()) {
                archive.addFile(file3, parameters);
            } else if (file3.isDirectory()) {
                archive.addFolder(file3, parameters);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Extracts into the zipName directory. Failures are logged and give false.
     */
    public boolean unzipFile(File file, String zipName) {
        String zipFile = file.getAbsolutePath();

        try {
            ZipFile archive = new ZipFile(zipFile);
            if (archive.isEncrypted()) {
                archive.setPassword("");
            }
            // zipName is used as the destination directory path, not as an archive name.
            archive.extractAll(zipName);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Stack.peek throws EmptyStackException when no directory has been pushed.
     */
    public File peekDirectory() {
        return history.peek();
    }

    /**
     * Query text and anything from "%" onward is cut. For "a/b.TXT?x=1" this gives ".txt",
     * with the dot. No dot in the last name gives null.
     */
    public String getExtension(String filePath) {
        if (filePath.contains("?")) {
            filePath = filePath.substring(0, filePath.indexOf("?"));
        }
        if (filePath.lastIndexOf(".") == -1) {
            return null;
        }
        String extension = filePath.substring(filePath.lastIndexOf("."));

        if (extension.contains("%")) {
            extension = extension.substring(0, extension.indexOf("%"));
        }
        if (extension.contains("/")) {
            return null;
        }
        return extension.toLowerCase();
    }

    /**
     * Pushes each ancestor of directory, but not the directory itself; for /a/b it pushes / and
     * then /a. The path must be absolute, because the loop only stops on reaching "/". Nothing
     * happens when historyBool is false or the directory is the root.
     */
    public void pushParentDirectories(final boolean historyBool, File directory) {

        if (!historyBool) return;

        File currentFolder = new File(directory + "");

        ArrayList<File> parents = new ArrayList<File>();
        final File directoryWeCannotGoUp = new File("/");

        while (!currentFolder.equals(directoryWeCannotGoUp)) {
            currentFolder = currentFolder.getParentFile();
            parents.add(currentFolder);
        }
        // Reversed so the root is pushed first and the nearest parent ends up on top.
        Collections.reverse(parents);
        for (int j = 0; j < parents.size(); j++) {
            history.push(parents.get(j));
        }
    }

    /**
     * Children are deleted before their folder, because a non-empty directory cannot be removed.
     * Unwritable directories are skipped; a directory that cannot be listed gives false.
     */
    public boolean deleteRecursive(File file) {
        if (!file.isFile()) {
            if (!file.isDirectory() || !file.canWrite()) return true;
            File[] children = file.listFiles();
            if (children == null) return false;
            ArrayList<File> folderList = new ArrayList<File>(Arrays.asList(children));
            for (File child : folderList) {
                if (!deleteRecursive(child)) return false;
            }
        }
        file.delete();
        return true;
    }

    /**
     * Sorts in place by name, ascending, with case handling from caseSensitive, and returns the
     * same list so calls can be chained.
     */
    public ArrayList<File> sortByName(ArrayList<File> arrayList) {
        Collections.sort(arrayList, caseSensitive ?
                new FileNameComparator(this) :
                new FileNameIgnoreCaseComparator(this));
        return arrayList;
    }

    /**
     * Sorts in place smallest first and returns the same list.
     */
    public ArrayList<File> sortBySize(ArrayList<File> arrayList) {
        Collections.sort(arrayList, new FileSizeComparator(this));
        return arrayList;
    }


}
