/*
 * Compares video path Strings ignoring case. Items that are not Strings throw ClassCastException,
 * and the argument is unused.
 */
package app.filebrowser.actions;

import java.util.Comparator;

public class VideoPathComparator implements Comparator {
    public VideoPathComparator(AdDismissHandler adDismissHandler) {
    }

    @Override
    public int compare(Object o, Object t1) {
        return ((String) o).compareToIgnoreCase((String) t1);
    }
}
