package app.request;

import java.io.File;

/**
 * The directory of the session's temporary images.
 */
public class TempFiles {
    public static String path;

    /**
     * Deletes file, or the directory with everything in it.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
