package app.text;

public class FileNameUtils {

    /**
     * The name without its last extension: "photos.zip" gives "photos", a name without a dot
     * stays as it is.
     */
    public static String getBaseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }
}
