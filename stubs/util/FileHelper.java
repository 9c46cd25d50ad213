/* kotlin.io.FilesKt.deleteRecursively under the name the settings listeners call. */
package util;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileHelper {
    private FileHelper() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
