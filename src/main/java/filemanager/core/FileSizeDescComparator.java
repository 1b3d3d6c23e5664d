/*
 * Orders Files largest first by subtracting the first length from the second and returning only
 * its sign, which avoids int overflow on large differences.
 */
package filemanager.core;

import java.io.File;
import java.util.Comparator;

public class FileSizeDescComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        long length = ((File) obj2).length() - file.length();
        return length < 0 ? -1 : length > 0 ? 1 : 0;
    }

    public FileSizeDescComparator(FileUtils fileUtils) {}
}
