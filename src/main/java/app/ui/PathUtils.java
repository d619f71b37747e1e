package app.ui;

import java.io.File;

public final class PathUtils {
    /**
     * Joins a folder and a name with exactly one separator between them.
     */
    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
