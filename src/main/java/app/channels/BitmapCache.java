/*
 * An LruCache keyed by string whose maxSize counts bytes, because each entry weighs its bitmap's
 * getByteCount; for example, a 100×100 ARGB_8888 bitmap counts 40,000 toward maxSize.
 */
package app.channels;

import android.graphics.Bitmap;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCache extends LruCache {
    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    // Entries are weighed by their bitmap's byte size.
    @Override
    public final int sizeOf(Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        Bitmap bitmap = (Bitmap) valueObject;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bitmap, "value");
        return bitmap.getByteCount();
    }
}
