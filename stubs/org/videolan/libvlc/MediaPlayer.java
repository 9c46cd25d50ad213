/*
 * Stand-in for LibVLC's MediaPlayer. It decodes nothing: play() opens the media's URI on a worker
 * thread with the media's user-agent and referrer options, then raises Opening and Playing when
 * the source answers, or EncounteredError when it does not, on the main looper as LibVLC does.
 * State (playing, time, rate, scale, attached layout) is kept so the player code can read it back.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaPlayer {
    public enum ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EncounteredError = 0x10a;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private int generation;
    private long timeBase;
    private long playingSince = -1;
    private boolean opened;
    public Media media;
    public VLCVideoLayout layout;
    public ScaleType scaleType = ScaleType.SURFACE_BEST_FIT;
    public float rate = 1f;
    public boolean released;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * The display manager, subtitle and texture-view arguments are ignored; unlike LibVLC, no
     * video surface is created and only the layout is kept.
     */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        this.layout = layout;
    }

    public void detachViews() {
        layout = null;
    }

    public void setVideoScale(ScaleType type) {
        scaleType = type;
    }

    public void play() {
        if (released || media == null || playingSince >= 0) return;
        if (opened) {
            playingSince = SystemClock.elapsedRealtime();
            raise(generation, Event.Playing);
            return;
        }
        final int gen = ++generation;
        final Media m = media;
        raise(gen, Event.Opening);
        new Thread(() -> {
            boolean ok = open(m);
            main.post(() -> {
                if (gen != generation) return;
                opened = ok;
                if (ok) playingSince = SystemClock.elapsedRealtime();
                raise(gen, ok ? Event.Playing : Event.EncounteredError);
            });
        }, "vlc-stand-in").start();
    }

    private static boolean open(Media m) {
        try {
            String scheme = m.uri.getScheme();
            if ("file".equals(scheme)) return new File(m.uri.getPath()).canRead();
            HttpURLConnection c = (HttpURLConnection) new URL(m.uri.toString()).openConnection();
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            String agent = m.option("http-user-agent");
            String referrer = m.option("http-referrer");
            if (agent != null) c.setRequestProperty("User-Agent", agent);
            if (referrer != null) c.setRequestProperty("Referer", referrer);
            int code = c.getResponseCode();
            boolean ok = code < 400 && c.getInputStream().read() >= 0;
            c.disconnect();
            return ok;
        } catch (Exception e) {
            return false;
        }
    }

    private void raise(int gen, int type) {
        if (gen == generation && listener != null) listener.onEvent(new Event(type));
    }

    public void pause() {
        if (playingSince < 0) return;
        timeBase = getTime();
        playingSince = -1;
        raise(generation, Event.Paused);
    }

    public void stop() {
        timeBase = 0;
        playingSince = -1;
        opened = false;
        raise(++generation, Event.Stopped);
    }

    /**
     * Frees nothing native, unlike LibVLC; bumping generation only drops the events of an open
     * still in flight.
     */
    public void release() {
        generation++;
        released = true;
        listener = null;
    }

    public boolean isPlaying() {
        return playingSince >= 0;
    }

    /** Unknown for a stream that only answered: LibVLC reports 0 until it has parsed a duration. */
    public long getLength() {
        return 0;
    }

    public long getTime() {
        return timeBase + (playingSince < 0 ? 0 : (long) ((SystemClock.elapsedRealtime() - playingSince) * rate));
    }

    /**
     * Moves only the computed clock; unlike LibVLC, no seek reaches the source.
     */
    public void setTime(long time) {
        timeBase = time;
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
    }

    /**
     * Only rescales the computed clock from now on: at rate 2, getTime advances 2000 ms per real
     * second; unlike LibVLC, nothing plays faster.
     */
    public void setRate(float rate) {
        timeBase = getTime();
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
        this.rate = rate;
    }
}
