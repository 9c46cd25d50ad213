/* Stand-in for LibVLC's Media: keeps the URI, the decoder choice and the ":name=value" options. */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    public final Uri uri;
    public final List<String> options = new ArrayList<>();
    public boolean hwDecoder;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoder = enabled;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /** The value of a ":name=value" option, or null. */
    public String option(String name) {
        for (String o : options) if (o.startsWith(":" + name + "=")) return o.substring(name.length() + 2);
        return null;
    }

    public void release() {
    }
}
