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

public final class UiHelper {
    private UiHelper() {
    }

    // Hidden id salts: the hidden-string runtime's stand-ins.
    public static Object backId() { return HiddenIds.salt(); }
    public static Object buttonAlt() { return HiddenIds.salt(); }
    public static Object idK() { return HiddenIds.salt(); }
    public static Object idL() { return HiddenIds.salt(); }
    public static Object infoId() { return HiddenIds.salt(); }
    public static Object statusId() { return HiddenIds.salt(); }
    public static Object viewOneId() { return HiddenIds.salt(); }

    // Threads, loopers and the process.
    public static Looper mainLooper() { return Looper.getMainLooper(); }
    public static void start(Object t) { ((Thread) t).start(); }
    public static void startThread(Object t) { ((Thread) t).start(); }
    public static void registerLifecycle(Object app, Object callbacks) {
        ((Application) app).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
    }
    /** A null runnable clears every callback and message of the handler. */
    public static void removeCallbacks(Object h, Object r) {
        if (r == null) ((Handler) h).removeCallbacksAndMessages(null); else ((Handler) h).removeCallbacks((Runnable) r);
    }
    public static boolean post(Object v, Object r) { return ((View) v).post((Runnable) r); }

    // Activities and their windows.
    public static void finish(Object a) { ((Activity) a).finish(); }
    public static Window getWindow(Object a) { return ((Activity) a).getWindow(); }
    public static Window windowOf(Object a) { return ((Activity) a).getWindow(); }
    public static Window getDecorView(Object a) { return ((Activity) a).getWindow(); }
    public static void setIntentOf(Object a, Object i) { ((Activity) a).setIntent((Intent) i); }
    public static boolean booleanExtra(Object i, Object k, boolean d) { return ((Intent) i).getBooleanExtra((String) k, d); }
    public static String extraString(Object i, Object k) { return ((Intent) i).getStringExtra((String) k); }
    public static ArrayList<Object> getStringArrayList(Object i, Object k) {
        ArrayList<String> list = ((Intent) i).getStringArrayListExtra((String) k);
        return list == null ? null : new ArrayList<Object>(list);
    }
    public static void showDialog(Object d) { ((Dialog) d).show(); }
    public static int repeatCount(Object e) { return ((KeyEvent) e).getRepeatCount(); }

    // Fields of the screens.
    public static TextView findStatusView(ActivationActivity a) { return a.titleView; }
    public static RecyclerView channelListOf(MainActivity a) { return a.channelList; }
    public static Handler handlerOf(MainActivity a) { return a.handler; }
    public static Handler handlerOf(PlayerActivity a) { return a.handler; }
    public static ActionRunnable loadTaskOf(MainActivity a) { return a.loadTask; }
    public static PlayerView playerViewOf(MainActivity a) { return a.playerView; }
    public static PlayerView playerViewOf(PlayerActivity a) { return a.playerView; }
    public static String playingUrlOf(MainActivity a) { return a.playingUrl; }
    public static ViewRunnable hideTaskOf(PlayerActivity a) { return a.hideTask; }
    public static ArrayList getRowList(MultiviewActivity a) { return a.playerViews; }
    public static List<Tile> getTiles(MultiviewActivity a) { return a.tiles; }
    public static void openPlayerFor(MainActivity a, Object c) { a.openPlayer((Channel) c); }
    public static void applyCategory(MainActivity a, Object c) { a.selectCategory((String) c); }
    public static void updateMarked(MainActivity a, Object m) { a.updateMarked((String) m); }
    public static String idOf(Object c) { return ((Channel) c).getUrl(); }
    public static String urlOf(Object c) { return ((Channel) c).getUrl(); }
    public static String sourceParam(Object s) { return ((PlaylistSource) s).getUserAgent(); }

    // Views.
    public static void setText(Object v, Object t) { ((TextView) v).setText((CharSequence) t); }
    public static void setTextValue(Object v, Object t) { ((TextView) v).setText((CharSequence) t); }
    public static CharSequence textOf(Object v) { return ((TextView) v).getText(); }
    public static void setTypefaceStyle(Object v, Object f, int s) { ((TextView) v).setTypeface((Typeface) f, s); }
    public static void setSingleLine(Object v, boolean b) { ((EditText) v).setSingleLine(b); }
    public static void setEllipsize(Object v, Object t) { ((TextView) v).setEllipsize((TextUtils.TruncateAt) t); }
    public static void setViewCacheSize(Object v, int n) { ((RecyclerView) v).setItemViewCacheSize(n); }
    public static void setOrientation(Object v, int o) { ((LinearLayout) v).setOrientation(o); }
    public static void setFocusable(Object v, boolean b) { ((View) v).setFocusable(b); }
    public static void setClickable(Object v, boolean b) { ((View) v).setClickable(b); }
    public static void setBackgroundColor(Object v, int c) { ((View) v).setBackgroundColor(c); }
    public static void setPadding(Object v, int l, int t, int r, int b) { ((View) v).setPadding(l, t, r, b); }
    public static void setMargins(Object p, int l, int t, int r, int b) { ((LinearLayout.LayoutParams) p).setMargins(l, t, r, b); }
    public static void addView(Object g, Object v) { ((LinearLayout) g).addView((View) v); }

    // Preferences.
    public static SharedPreferences.Editor clearEditor(Object e) { return ((SharedPreferences.Editor) e).clear(); }
    public static void applyEditor(Object e) { ((SharedPreferences.Editor) e).apply(); }

    // Values, text and collections.
    public static Integer toInteger(int i) { return i; }
    public static Integer boxInt(int i) { return i; }
    public static String asString(Object s) { return String.valueOf(s); }
    public static String concat(Object a, Object b) { return (String) a + b; }
    public static String format(Object f, Object a) { return String.format((String) f, a); }
    public static int indexOfChar(Object s, int c, int from) { return ((String) s).indexOf(c, from); }
    public static String decodeUrl(Object s, Object c) throws UnsupportedEncodingException {
        return URLDecoder.decode((String) s, (String) c);
    }
    public static int optInt(Object j, Object k, int d) { return ((org.json.JSONObject) j).optInt((String) k, d); }
    public static Uri parse(Object s) { return Uri.parse((String) s); }
    public static Uri parseUri(Object s) { return Uri.parse((String) s); }
    public static Object prepare(Object pattern) { return Objects.requireNonNull(pattern); }
    public static Object mapGet(Object m, Object k) { return ((Map) m).get(k); }
    public static Object getValue(Object m, Object k) { return ((Map) m).get(k); }
    public static boolean isEmptyList(Object l) { return ((List) l).isEmpty(); }
    public static Iterator iteratorOf(Object l) { return ((Iterable) l).iterator(); }
    public static ArrayList toList(Object e) { return Collections.list((Enumeration) e); }
    public static String getDisplayName(Object n) { return ((NetworkInterface) n).getDisplayName(); }
}
