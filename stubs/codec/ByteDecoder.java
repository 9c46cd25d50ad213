/*
 * Part of the hidden-string runtime's surface (README, stubs/): joins the bytes, each turned into
 * text by the given transform, as kotlin.collections.ArraysKt.joinToString does.
 */
package codec;

import func.Transform;
import kotlin.collections.ArraysKt;

public final class ByteDecoder {
    private ByteDecoder() {
    }

    @SuppressWarnings("unchecked")
    public static String decode(byte[] bytes, Transform transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) transform);
    }
}
