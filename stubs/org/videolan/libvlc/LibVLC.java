/*
 * Stand-in for LibVLC (org.videolan.libvlc), whose native player cannot load on this JVM. It keeps
 * the instance options; MediaPlayer raises the events.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    public final List<String> options;
    public boolean released;

    public LibVLC(Context context, List<String> options) {
        this.options = new ArrayList<>(options);
    }

    public void release() {
        released = true;
    }
}
