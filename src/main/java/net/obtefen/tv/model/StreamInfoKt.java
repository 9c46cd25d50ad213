/*
 * Builds a StreamInfo from a block of text by turning it into an insertion-ordered map from keys
 * to values. The text first goes through StringsKt.replace with an empty replacement, then through StringsKt.split
 * with a separator. Each resulting line is then handled in turn. The LinkedHashMap keeps keys in
 * the order they first appear.
 */
package net.obtefen.tv.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class StreamInfoKt {
    public static final StreamInfo getStreamInfo(String streamData) {
        Intrinsics.checkNotNullParameter(streamData, StringDecrypter.decrypt("ScKit-d9406826ff670b9b6ade34ef8b031e9c", "ScKit-0d3a9b68f0bc8f36"));
        String cleaned = StringsKt.replace(streamData, StringDecrypter.decrypt("ScKit-448a44bbaa6ad2170e32ebf03aa31367c44d6909c12797b912170b98d01ef65b", "ScKit-0d3a9b68f0bc8f36"), "", false);
        String[] lineSeparators = new String[1];
        String lineSeparator = lineSeparators[0] = StringDecrypter.decrypt("ScKit-eeff19ee36e856ed3034af503f7d382c", "ScKit-0d3a9b68f0bc8f36");
        List lines = StringsKt.split(cleaned, lineSeparators, false, 0);
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        // Lines without their own key are appended to the value of the last key seen
        String key = null;
        for (String line : (List<String>) lines) {
            List parts = StringsKt.split(line, new String[]{StringDecrypter.decrypt("ScKit-6a6039aa9f6d81299ce34e11559baaa9", "ScKit-0d3a9b68f0bc8f36")}, false, 0);
            // Only a line that yields more than one part sets a new key; any other line keeps the
            // key from before.
            if (parts.size() > 1) {
                key = (String) parts.get(0);
            }
            // String.valueOf turns a null key into the text "null", so lines that come before any
            // key are stored, and joined, under that string.
            String mapKey = String.valueOf(key);
            StringBuilder sb = new StringBuilder();
            String previous = values.get(mapKey);
            String prefix;
            // If the key already has a value, the new part is joined to it with lineSeparator
            // between them. For example, "a" then "b" gives "a", the separator, then "b".
            // Otherwise the part is stored alone.
            if (previous == null || (prefix = previous.concat(lineSeparator)) == null) {
                prefix = "";
            }
            values.put(mapKey, sb.append(prefix).append((String) CollectionsKt.last(parts)).toString());
        }
        values.toString();
        return new StreamInfo(values);
    }
}
