/*
 * Reverse name order: the second name is compared to the first, case-sensitively, so "b" comes
 * before "a".
 */
package filemanager.core;

import java.io.File;
import java.util.Comparator;

public class FileNameDescComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file2.getName().compareTo(file.getName());
    }

    public FileNameDescComparator(FileUtils fileUtils) {}
}
