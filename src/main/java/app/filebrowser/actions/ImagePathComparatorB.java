/*
 * Compares two Strings with compareToIgnoreCase, so "Z" sorts after "a". The AdDismissHandler
 * argument is not stored.
 */
package app.filebrowser.actions;

import java.util.Comparator;

public class ImagePathComparatorB implements Comparator {
    public ImagePathComparatorB(AdDismissHandler adDismissHandler) {
    }

    @Override
    public int compare(Object o, Object t1) {
        return ((String) o).compareToIgnoreCase((String) t1);
    }
}
