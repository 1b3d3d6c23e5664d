/*
 * Orders Files smallest first and returns only the sign of the long length difference, because
 * casting a 3 GB difference to int would make it negative.
 */
package filemanager.core;

import java.io.File;
import java.util.Comparator;

public class FileSizeComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        long length = file.length() - file2.length();
        return length < 0 ? -1 : length > 0 ? 1 : 0;
    }

    public FileSizeComparator(FileUtils fileUtils) {}
}
