/*
 * Case-insensitive String ordering in which "Photo" and "photo" compare equal. The constructor
 * argument is ignored.
 */
package app.filebrowser.actions;

import java.util.Comparator;

public class ImageNameComparatorAlt implements Comparator {

    public ImageNameComparatorAlt(FileBrowserListener fileBrowserListener) {
    }

    @Override
    public int compare(Object o, Object t1) {
        return ((String) o).compareToIgnoreCase((String) t1);
    }
}
