/*
 * Callback whose variant picks a small converter or predicate: byte-to-hex formatting,
 * URL-encoding of map entries, text normalizing, and blank or null tests. Predicates set result
 * and break to the shared Boolean boxing at the end.
 */
package app.panel;

import com.raldefen.id.model.Channel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

import functions.Callback;

import jvm.Intrinsics;

import strings.TextUtil;

public final class TextFunction implements Callback {
    public final int variant;

    public TextFunction(int variant) {
        this.variant = variant;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.variant) {
            case 0:
                // Masking with 255 turns a negative byte into 0..255 before formatting, so -1
                // becomes ff rather than ffffffff.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkParameter(entry, "it");
                try {
                    // Produces key=value with both halves URL-encoded as UTF-8, the form used in
                    // query strings.
                    return URLEncoder.encode((String) entry.getKey(), "UTF-8") + "=" + URLEncoder.encode((String) entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            case 2:
                String text = (String) obj;
                Intrinsics.checkParameter(text, "it");
                return TextUtil.normalize(text).toString();
            case 3:
                String input = (String) obj;
                Intrinsics.checkParameter(input, "it");
                result = !TextUtil.isBlank(input);
                break;
            case 4:
                String raw = (String) obj;
                if (raw != null) {
                    String trimmed = TextUtil.normalize(raw).toString();
                    // Null input, or text that is blank after normalizing, yields null; otherwise
                    // the normalized text is returned.
                    if (trimmed != null && !TextUtil.isBlank(trimmed)) {
                        return trimmed;
                    }
                    return null;
                }
                return null;
            case 5:
                Byte b = (Byte) obj;
                b.byteValue();
                // Formatting the Byte itself still gives two digits for negatives, because
                // Formatter treats a negative Byte as unsigned for x. So -1 gives FF here and ff
                // in variant 6.
                return String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
            case 6:
                Byte hexByte = (Byte) obj;
                hexByte.byteValue();
                return String.format("%02x", Arrays.copyOf(new Object[]{hexByte}, 1));
            case 7:
                Channel channel = (Channel) obj;
                Intrinsics.checkParameter(channel, "it");
                return TextUtil.normalize(channel.getGroup()).toString();
            case 8:
                String label = (String) obj;
                Intrinsics.checkParameter(label, "it");
                result = !TextUtil.isBlank(label);
                break;
            case 9:
                return obj;
            default:
                result = obj == null;
                break;
        }
        return Boolean.valueOf(result);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
