/* kotlin.io.FilesKt under its shrunk name: t0 = readText, u0 = writeText (UTF-8). */
package T2;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class j_2 {
    private j_2() {
    }

    public static String t0(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    public static void u0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
