/*
 * The ID program's plain wrapper layer: each member makes one platform, collection or screen-field
 * call for its callers, casting the Object arguments to the real types. The id members are the
 * hidden id salts' stand-ins.
 */
package com.raldefen.id.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.channels.ViewRunnable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ActionRunnable;
import app.channels.Tile;

import com.raldefen.id.HiddenIds;
import com.raldefen.id.model.Channel;
import com.raldefen.id.model.PlaylistSource;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every member is a static one-call wrapper. Object arguments are cast to the type the call needs,
 * so passing the wrong kind of object fails with a ClassCastException at the cast, not later.
 */
public final class UiHelper {
    private UiHelper() {
    }

    // Hidden id salts: the hidden-string runtime's stand-ins.
    public static Object backId() { return HiddenIds.salt(); }
    /**
     * Each of these methods returns whatever HiddenIds.salt() gives on that call; nothing is
     * cached here, so every call asks again.
     */
    public static Object buttonAlt() { return HiddenIds.salt(); }
    public static Object idK() { return HiddenIds.salt(); }
    public static Object idL() { return HiddenIds.salt(); }
    public static Object infoId() { return HiddenIds.salt(); }
    public static Object statusId() { return HiddenIds.salt(); }
    public static Object viewOneId() { return HiddenIds.salt(); }

    // Threads, loopers and the process.
    public static Looper mainLooper() { return Looper.getMainLooper(); }
    /**
     * start and startThread are the same call. Starting a thread that has already been started
     * throws IllegalThreadStateException.
     */
    public static void start(Object thread) { ((Thread) thread).start(); }
    public static void startThread(Object thread) { ((Thread) thread).start(); }
    /**
     * app must be the Application object, not an Activity, or the cast fails.
     */
    public static void registerLifecycle(Object app, Object callbacks) {
        ((Application) app).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
    }
    /** A null runnable clears every callback and message of the handler. */
    public static void removeCallbacks(Object handler, Object runnable) {
        // With a non-null runnable, only pending posts of that exact instance are removed. A run
        // already in progress is not stopped.
        if (runnable == null) ((Handler) handler).removeCallbacksAndMessages(null); else ((Handler) handler).removeCallbacks((Runnable) runnable);
    }
    /**
     * Returns View.post's result; false means the runnable was not queued.
     */
    public static boolean post(Object view, Object runnable) { return ((View) view).post((Runnable) runnable); }

    // Activities and their windows.
    public static void finish(Object activity) { ((Activity) activity).finish(); }
    /**
     * getWindow and windowOf make the same call.
     */
    public static Window getWindow(Object activity) { return ((Activity) activity).getWindow(); }
    public static Window windowOf(Object activity) { return ((Activity) activity).getWindow(); }
    public static void setIntentOf(Object activity, Object intent) { ((Activity) activity).setIntent((Intent) intent); }
    /**
     * fallback is returned when the intent has no such extra.
     */
    public static boolean booleanExtra(Object intent, Object key, boolean fallback) { return ((Intent) intent).getBooleanExtra((String) key, fallback); }
    /**
     * Returns null when the extra is absent.
     */
    public static String extraString(Object intent, Object key) { return ((Intent) intent).getStringExtra((String) key); }
    /**
     * Copies the list into a new ArrayList<Object>, so callers may add non-string items. An absent
     * extra stays null rather than becoming an empty list.
     */
    public static ArrayList<Object> getStringArrayList(Object intent, Object key) {
        ArrayList<String> list = ((Intent) intent).getStringArrayListExtra((String) key);
        return list == null ? null : new ArrayList<Object>(list);
    }
    public static void showDialog(Object dialog) { ((Dialog) dialog).show(); }
    /**
     * 0 for the first press of a key; 1 or more for auto-repeats while it is held down.
     */
    public static int repeatCount(Object event) { return ((KeyEvent) event).getRepeatCount(); }

    // Fields of the screens.
    public static TextView findStatusView(ActivationActivity a) { return a.titleView; }
    public static RecyclerView channelListOf(MainActivity a) { return a.channelList; }
    public static Handler handlerOf(MainActivity a) { return a.handler; }
    /**
     * The two handlerOf overloads are chosen at compile time by the argument's static type.
     */
    public static Handler handlerOf(PlayerActivity a) { return a.handler; }
    /**
     * These accessors return the screen field's value at the moment of the call, not a copy.
     */
    public static ActionRunnable loadTaskOf(MainActivity a) { return a.loadTask; }
    public static PlayerView playerViewOf(MainActivity a) { return a.playerView; }
    public static PlayerView playerViewOf(PlayerActivity a) { return a.playerView; }
    public static String playingUrlOf(MainActivity a) { return a.playingUrl; }
    public static ViewRunnable hideTaskOf(PlayerActivity a) { return a.hideTask; }
    /**
     * Returns the raw playerViews list itself, so changes through it affect the screen.
     */
    public static ArrayList getRowList(MultiviewActivity a) { return a.playerViews; }
    public static List<Tile> getTiles(MultiviewActivity a) { return a.tiles; }
    /**
     * openPlayer runs directly on the caller's thread; no post is involved.
     */
    public static void openPlayerFor(MainActivity activity, Object channel) { activity.openPlayer((Channel) channel); }
    public static void applyCategory(MainActivity activity, Object category) { activity.selectCategory((String) category); }
    public static void updateMarked(MainActivity activity, Object message) { activity.updateMarked((String) message); }
    /**
     * idOf and urlOf both return the URL, so in this layer a channel's id is its URL.
     */
    public static String idOf(Object channel) { return ((Channel) channel).getUrl(); }
    public static String urlOf(Object channel) { return ((Channel) channel).getUrl(); }
    public static String userAgentOf(Object source) { return ((PlaylistSource) source).getUserAgent(); }

    // Views.
    public static void setText(Object view, Object text) { ((TextView) view).setText((CharSequence) text); }
    /**
     * Identical to setText.
     */
    public static void setTextValue(Object view, Object text) { ((TextView) view).setText((CharSequence) text); }
    public static CharSequence textOf(Object view) { return ((TextView) view).getText(); }
    public static void setTypefaceStyle(Object view, Object typeface, int style) { ((TextView) view).setTypeface((Typeface) typeface, style); }
    /**
     * The view must be an EditText; a plain TextView fails the cast.
     */
    public static void setSingleLine(Object view, boolean singleLine) { ((EditText) view).setSingleLine(singleLine); }
    /**
     * where is a TextUtils.TruncateAt value, such as END.
     */
    public static void setEllipsize(Object view, Object where) { ((TextView) view).setEllipsize((TextUtils.TruncateAt) where); }
    /**
     * Sets how many off-screen item views the RecyclerView keeps before recycling them.
     */
    public static void setViewCacheSize(Object view, int size) { ((RecyclerView) view).setItemViewCacheSize(size); }
    public static void setOrientation(Object view, int orientation) { ((LinearLayout) view).setOrientation(orientation); }
    public static void setFocusable(Object view, boolean focusable) { ((View) view).setFocusable(focusable); }
    public static void setClickable(Object view, boolean clickable) { ((View) view).setClickable(clickable); }
    public static void setBackgroundColor(Object view, int color) { ((View) view).setBackgroundColor(color); }
    public static void setPadding(Object view, int left, int top, int right, int bottom) { ((View) view).setPadding(left, top, right, bottom); }
    /**
     * params must be LinearLayout.LayoutParams; the margins are in pixels.
     */
    public static void setMargins(Object params, int left, int top, int right, int bottom) { ((LinearLayout.LayoutParams) params).setMargins(left, top, right, bottom); }
    public static void addView(Object group, Object view) { ((LinearLayout) group).addView((View) view); }

    // Preferences.
    public static SharedPreferences.Editor clearEditor(Object editor) { return ((SharedPreferences.Editor) editor).clear(); }
    /**
     * apply writes in the background and reports no result.
     */
    public static void applyEditor(Object editor) { ((SharedPreferences.Editor) editor).apply(); }

    // Values, text and collections.
    public static Integer toInteger(int value) { return value; }
    public static Integer boxInt(int value) { return value; }
    /**
     * A null value gives the text "null".
     */
    public static String asString(Object value) { return String.valueOf(value); }
    /**
     * first is cast to String and then concatenated; a null first gives "null" followed by second,
     * such as "nullx".
     */
    public static String concat(Object first, Object second) { return (String) first + second; }
    /**
     * Uses the default locale of the JVM.
     */
    public static String format(Object format, Object arg) { return String.format((String) format, arg); }
    /**
     * Returns -1 when ch does not occur at or after from.
     */
    public static int indexOfChar(Object text, int ch, int from) { return ((String) text).indexOf(ch, from); }
    /**
     * An unknown charset name throws UnsupportedEncodingException.
     */
    public static String decodeUrl(Object text, Object charset) throws UnsupportedEncodingException {
        return URLDecoder.decode((String) text, (String) charset);
    }
    /**
     * fallback is returned when the key is missing or its value is not a number.
     */
    public static int optInt(Object json, Object key, int fallback) { return ((org.json.JSONObject) json).optInt((String) key, fallback); }
    public static Uri parse(Object text) { return Uri.parse((String) text); }
    public static Uri parseUri(Object text) { return Uri.parse((String) text); }
    /**
     * Throws NullPointerException on null; otherwise returns the argument unchanged.
     */
    public static Object requireNonNull(Object pattern) { return Objects.requireNonNull(pattern); }
    /**
     * mapGet and getValue are the same; both return null for a missing key.
     */
    public static Object mapGet(Object map, Object key) { return ((Map) map).get(key); }
    public static Object getValue(Object map, Object key) { return ((Map) map).get(key); }
    public static boolean isEmptyList(Object list) { return ((List) list).isEmpty(); }
    public static Iterator iteratorOf(Object items) { return ((Iterable) items).iterator(); }
    /**
     * Drains the enumeration into a new ArrayList, keeping its order.
     */
    public static ArrayList toList(Object enumeration) { return Collections.list((Enumeration) enumeration); }
    public static String getDisplayName(Object networkInterface) { return ((NetworkInterface) networkInterface).getDisplayName(); }
}
