/* Message text of a wrong layout tag: the message followed by the tag that was found. */
package util;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String format(Object tag, String message) {
        return message + tag;
    }
}
