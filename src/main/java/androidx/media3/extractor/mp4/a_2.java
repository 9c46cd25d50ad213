/*
 * Adapts a track through an extractor chosen by a: 0 calls modifyTrack on a
 * FragmentedMp4Extractor, and any other value calls Mp4Extractor.c. b must be the matching
 * extractor class, or the cast throws ClassCastException.
 */
package androidx.media3.extractor.mp4;

import base.Mapper;

import androidx.media3.extractor.Extractor;

public final class a_2 implements Mapper {
    public final int a;
    public final Extractor b;

    public a_2(Extractor extractor, int variant) {
        this.a = variant;
        this.b = extractor;
    }

    @Override // base.Mapper
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return ((FragmentedMp4Extractor) this.b).modifyTrack((Track) obj);
            default:
                return Mp4Extractor.c((Mp4Extractor) this.b, (Track) obj);
        }
    }
}
