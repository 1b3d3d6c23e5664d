/*
 * Both entry points go through collect and append the absolute paths of matching files in one
 * folder to the caller's list. The list is not cleared first.
 */
package app.scanner;

import java.io.File;
import java.util.ArrayList;

/**
 * Collects the media files of one folder (not its subfolders) by the endings the click listeners
 * test.
 */
public class FileScanner {

    public static void collectImages(File dir, ArrayList<String> list) {
        collect(dir, list, ".jpg", ".jpeg", ".png", ".JPG", ".JPEG", ".PNG");
    }

    public static void collectVideos(File dir, ArrayList<String> list) {
        collect(dir, list, ".mp4", ".mkv", ".gif", ".MP4", ".MKV", ".GIF");
    }

    private static void collect(File dir, ArrayList<String> list, String... endings) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory, and the list is then left
        // unchanged.
        if (files == null) {
            return;
        }
        for (File file : files) {
            for (String ending : endings) {
                if (file.isFile() && file.getName().endsWith(ending)) {
                    list.add(file.getAbsolutePath());
                    // The break keeps a file from being added twice. Case matters, so photo.Jpg
                    // matches no ending.
                    break;
                }
            }
        }
    }
}
