/*
 * Static helpers around SubtitleParser: a parses a whole array into a caller's consumer, b parses
 * a slice into a finished Subtitle, and c has an empty body.
 */
package androidx.media3.extractor.text;

import cues.CueCollector;

import collect.CueListBuilder;
import collect.CueLists;

import androidx.media3.common.util.Consumer;

public abstract class b_2 {
    public static void a(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer consumer) {
        subtitleParser.parse(data, 0, data.length, outputOptions, consumer);
    }

    public static Subtitle b(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        CueListBuilder builder = CueLists.builder();
        // ALL options emit every cue, and the CueCollector feeds them into builder, so builder is
        // built only after parse has returned.
        subtitleParser.parse(data, offset, length, SubtitleParser.OutputOptions.ALL, new CueCollector(builder));
        return new CuesWithTimingSubtitle(builder.build());
    }

    public static void c(SubtitleParser subtitleParser) {
    }
}
