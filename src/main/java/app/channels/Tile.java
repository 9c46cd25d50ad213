/*
 * Immutable value describing one multiview stream: a display name, its URL, and the user agent,
 * referer and origin strings that go with it. equals compares all five fields with null-safe
 * equality, hashCode combines the same five fields, and toString prints them with short labels.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class Tile {
    public final String name;
    public final String url;
    public final String userAgent;
    public final String referer;
    public final String origin;

    public Tile(String name, String url, String userAgent, String referer, String origin) {
        this.name = name;
        this.url = url;
        this.userAgent = userAgent;
        this.referer = referer;
        this.origin = origin;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof Tile)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((Tile)obj).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.url, ((Tile)obj).url)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.userAgent, ((Tile)obj).userAgent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.referer, ((Tile)obj).referer)) {
            return false;
        }
        return Intrinsics.areEqual(this.origin, ((Tile)obj).origin);
    }

    @Override
    public final int hashCode() {
        // name and origin are dereferenced directly, so hashCode needs both to be non-null even
        // though equals accepts nulls. It starts from name's hash times 31. It then passes that
        // value, 31 and each of url, userAgent and referer in turn to the helper, and finally adds
        // origin's hash.
        int v = util.DataClassUtils.hashStep(util.DataClassUtils.hashStep(util.DataClassUtils.hashStep(this.name.hashCode() * 0x1F, 0x1F, this.url), 0x1F, this.userAgent), 0x1F, this.referer);
        return this.origin.hashCode() + v;
    }

    @Override
    public final String toString() {
        // Labels are shortened to ua and ref, so the printed names differ from the field names.
        StringBuilder builder = new StringBuilder("Tile(name=");
        builder.append(this.name);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", ua=");
        builder.append(this.userAgent);
        builder.append(", ref=");
        builder.append(this.referer);
        builder.append(", origin=");
        builder.append(this.origin);
        builder.append(")");
        return builder.toString();
    }
}
