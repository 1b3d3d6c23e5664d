/*
 * Orders Strings by compareToIgnoreCase, so "clip" and "Clip" tie. The argument is unused.
 */
package app.filebrowser.actions;

import java.util.Comparator;

public class VideoNameComparator implements Comparator {

    public VideoNameComparator(FileBrowserListener fileBrowserListener) {
    }

    @Override
    public int compare(Object o, Object t1) {
        return ((String) o).compareToIgnoreCase((String) t1);
    }
}
