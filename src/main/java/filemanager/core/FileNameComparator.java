/*
 * Orders Files by name with String.compareTo, which is case-sensitive, so "Zeta" sorts before
 * "alpha"; the constructor argument is not kept.
 */
package filemanager.core;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file.getName().compareTo(file2.getName());
    }

    public FileNameComparator(FileUtils fileUtils) {}
}
