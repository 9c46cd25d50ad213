/*
 * Maps one object according to a: 0 wraps a CuesWithTiming through CuesWithTimingSubtitle.a, and
 * any other value turns a Cue into its serializable bundle.
 */
package androidx.media3.extractor.text;

import base.Mapper;

import androidx.media3.common.text.Cue;

public final class a_2 implements Mapper {
    public final int a;

    public a_2(int variant) {
        this.a = variant;
    }

    @Override // base.Mapper
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
            default:
                return ((Cue) obj).toSerializableBundle();
        }
    }
}
