/*
 * Ascending name order ignoring case, so "alpha" and "Alpha" compare equal and both come before
 * "Beta".
 */
package filemanager.core;

import java.io.File;
import java.util.Comparator;

public class FileNameIgnoreCaseComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file.getName().compareToIgnoreCase(file2.getName());
    }

    public FileNameIgnoreCaseComparator(FileUtils fileUtils) {}
}
