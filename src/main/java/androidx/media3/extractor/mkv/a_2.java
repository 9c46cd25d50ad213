/*
 * Creates extractors for one container family chosen by the integer a, and forwards the
 * optional-feature calls of ExtractorsFactory to static helpers on c_2, passing this factory
 * itself. Only createExtractors() with no arguments looks at a. The other overrides switch on it
 * with just a default branch, so every value of a behaves the same there. The subtitle parser
 * factory b is handed to each creation call.
 */
package androidx.media3.extractor.mkv;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.c_2;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class a_2 implements ExtractorsFactory {
    // Selects which extractor family this factory creates.
    public final int a;
    /**
     * Subtitle parser factory passed to every extractor creation method; it is stored as given, so
     * a null reaches those methods unchanged.
     */
    public final SubtitleParser.Factory b;

    public a_2(SubtitleParser.Factory subtitleParserFactory, int variant) {
        this.a = variant;
        this.b = subtitleParserFactory;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // 0 yields Matroska extractors and 1 fragmented MP4 extractors; any other value, including
        // a negative one, falls through to plain MP4 extractors.
        switch (this.a) {
            case 0:
                return MatroskaExtractor.a(this.b);
            case 1:
                return FragmentedMp4Extractor.a(this.b);
            default:
                return Mp4Extractor.d(this.b);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        switch (this.a) {
            default:
                return c_2.b(this, i);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        switch (this.a) {
            default:
                return c_2.c(this, enabled);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setParseHagcMetadata(boolean parse) {
        switch (this.a) {
            default:
                return c_2.d(this, parse);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        switch (this.a) {
            default:
                return c_2.e(this, factory);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.a) {
            default:
                return c_2.a(this, uri, map);
        }
    }
}
