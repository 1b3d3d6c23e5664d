/*
 * Reverse name order ignoring case: the second name is compared to the first with
 * compareToIgnoreCase, so "b" comes before "A".
 */
package filemanager.core;

import java.io.File;
import java.util.Comparator;

public class FileNameDescIgnoreCaseComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file2.getName().compareToIgnoreCase(file.getName());
    }

    public FileNameDescIgnoreCaseComparator(FileUtils fileUtils) {}
}
