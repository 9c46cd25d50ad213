/*
 * Wraps single platform, collection and app-screen calls in static helpers that take untyped
 * Object arguments, cast them, and make the call only when a guard value passes a sign test. When
 * the guard fails they return null, false or 0, or do nothing. The guard comes from opaqueKey
 * here, which depends on the mutable seed, or from same-named methods on SafeInvoker, ApiBridge
 * and StringDecoder, so each helper's outcome follows the state of whichever class it asks. The
 * textN helpers return fixed literals the same way. decodeChars and unscramble rebuild strings
 * from encoded data, and rethrow lets messageDigest pass checked exceptions through unchanged.
 */
package com.raldefen.id.model;

import state.AppState;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.LinkProperties;
import android.net.ProxyInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.raldefen.id.HiddenIds;
import com.raldefen.id.StringDecoder;
import com.raldefen.id.network.PanelClient;
import com.raldefen.id.security.SafeInvoker;

import app.channels.ChannelAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ConditionalCalls {
    /**
     * seed is public and non-final, so any class can reassign it, and every helper guarded by this
     * class's opaqueKey then switches between making its call and returning its fallback.
     */
    public static int seed = -860;
    /**
     * Builds len chars by XORing each short from data[off] onward with key. For example, data
     * {0x40, 0x43}, off 0, len 2 and key 1 give 0x41 and 0x42, which is "AB". A len of 0 yields an
     * empty string, and off + len past data.length throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] data, int off, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            // The short is sign-extended before the XOR and the cast keeps only the low 16 bits,
            // so negative inputs still produce a char.
            buf[i] = (char) (data[off + i] ^ key);
        }
        return new String(buf);
    }

    /**
     * In every helper the cast sits inside the taken branch, so an argument of the wrong type
     * throws ClassCastException only when the guard lets the call run.
     */
    public static boolean readFlag(Object o) {
        return opaqueKey() <= 0 ? ((java.util.concurrent.atomic.AtomicBoolean) o).get() : false;
    }

    /**
     * The guard tests differ across helpers (< 0, <= 0, > 0, >= 0), so a guard value of exactly
     * zero runs the <= and >= helpers but skips the < and > ones. When a void helper skips its
     * call, the caller gets no signal.
     */
    public static void bindChannel(Object a, Object b) {
        if (opaqueKey() < 0) {
            ((com.raldefen.id.ui.MainActivity) a).showChannelInfo((com.raldefen.id.model.Channel) b);
        }
    }

    /**
     * A failed guard returns false, which is the same answer as for a non-empty list, so callers
     * cannot tell the two cases apart.
     */
    public static boolean isListEmpty(Object o) {
        return SafeInvoker.opaqueKey() > 0 ? ((java.util.List) o).isEmpty() : false;
    }

    public static TextUtils.TruncateAt ellipsizeEnd() {
        return ApiBridge.opaqueKey() < 0 ? TextUtils.TruncateAt.END : null;
    }

    public static void clearViews(Object o) {
        if (ApiBridge.opaqueKey() < 0) {
            ((android.view.ViewGroup) o).removeAllViews();
        }
    }

    public static android.widget.ProgressBar progressBarOf(Object o) {
        return ApiBridge.opaqueKey() < 0 ? ((com.raldefen.id.ui.ActivationActivity) o).progressBar : null;
    }

    /**
     * Each textN helper returns its fixed literal only when its guard passes and null otherwise,
     * so callers must be ready for null.
     */
    public static String text1() {
        return SafeInvoker.opaqueKey() > 0 ? "\u06e2\u06e1\u06e3" : null;
    }

    public static AppState appStateOfMain(Object o) {
        return ApiBridge.opaqueKey() <= 0 ? ((com.raldefen.id.ui.MainActivity) o).appState : null;
    }

    public static String text2() {
        return opaqueKey() <= 0 ? "\u06e5\u06e5\u06df" : null;
    }

    public static String text3() {
        return StringDecoder.opaqueKey() <= 0 ? "\u06e6\u06e8\u06df" : null;
    }

    public static boolean isEmptyArrayList(Object o) {
        return opaqueKey() <= 0 ? ((java.util.ArrayList) o).isEmpty() : false;
    }

    public static Locale usLocale() {
        return ApiBridge.opaqueKey() < 0 ? Locale.US : null;
    }

    public static void requireSafe(Object o) {
        if (StringDecoder.opaqueKey() <= 0) {
            ((com.raldefen.id.security.NetworkInterceptionGuard) o).requireSafeNetwork();
        }
    }

    public static String text4() {
        return ApiBridge.opaqueKey() <= 0 ? "\u06e6\u06e3\u06e7" : null;
    }

    /**
     * If the guard fails, the Closeable stays open and no IOException can arise.
     */
    public static void closeStream(Object o) throws IOException {
        if (SafeInvoker.opaqueKey() >= 0) {
            ((java.io.Closeable) o).close();
        }
    }

    /**
     * The fallback 0 is never a real process id, so callers can treat 0 as "not obtained".
     */
    public static int currentPid() {
        return SafeInvoker.opaqueKey() >= 0 ? android.os.Process.myPid() : 0;
    }

    public static void setBackground(Object a, int b) {
        if (opaqueKey() < 0) {
            ((android.view.View) a).setBackgroundResource(b);
        }
    }

    public static TextView multiviewTitle(Object o) {
        return SafeInvoker.opaqueKey() >= 0 ? ((com.raldefen.id.ui.MultiviewActivity) o).titleView : null;
    }

    public static String text5() {
        return opaqueKey() < 0 ? "\u06e7\u06e2\u06e8" : null;
    }

    public static String usernameOf(Object o) {
        return SafeInvoker.opaqueKey() >= 0 ? ((com.raldefen.id.model.PlaylistSource) o).getUsername() : null;
    }

    public static String currentCategoryOf(Object o) {
        return StringDecoder.opaqueKey() <= 0 ? ((com.raldefen.id.ui.MainActivity) o).currentCategory : null;
    }

    public static Looper myLooper() {
        return SafeInvoker.opaqueKey() >= 0 ? Looper.myLooper() : null;
    }

    public static void finishActivity(Object o) {
        if (ApiBridge.opaqueKey() <= 0) {
            ((android.app.Activity) o).finish();
        }
    }

    public static void cancelAnimation(Object o) {
        if (StringDecoder.opaqueKey() <= 0) {
            ((android.view.ViewPropertyAnimator) o).cancel();
        }
    }

    public static String text6() {
        return opaqueKey() < 0 ? "\u06e4\u06e7" : null;
    }

    public static void setGravity(Object a, int b) {
        if (StringDecoder.opaqueKey() < 0) {
            ((TextView) a).setGravity(b);
        }
    }

    public static String typeOf(Object o) {
        return StringDecoder.opaqueKey() <= 0 ? ((com.raldefen.id.model.PlaylistSource) o).getType() : null;
    }

    public static String text7() {
        return opaqueKey() <= 0 ? "\u06e8\u06e3\u06e6" : null;
    }

    public static Integer sourceIdOf(Object o) {
        return ApiBridge.opaqueKey() <= 0 ? ((com.raldefen.id.model.Channel) o).getSourceId() : null;
    }

    public static String text8() {
        return opaqueKey() < 0 ? "\u06e8\u06e5\u06df" : null;
    }

    public static Intent intentOf(Object o) {
        return ApiBridge.opaqueKey() < 0 ? ((android.app.Activity) o).getIntent() : null;
    }

    public static TextView statusViewOf(Object o) {
        return o instanceof com.raldefen.id.ui.MainActivity ? mainTitle(o) // the main screen's status line
                : ApiBridge.opaqueKey() < 0 ? ((com.raldefen.id.ui.PlayerActivity) o).statusView : null;
    }

    public static String text9() {
        return StringDecoder.opaqueKey() <= 0 ? "\u06e7\u06e6\u06e1" : null;
    }

    /**
     * Returns the same builder so calls can chain. A null b appends the text "null", as
     * StringBuilder.append(String) does.
     */
    public static StringBuilder appendText(Object a, Object b) {
        return SafeInvoker.opaqueKey() >= 0 ? ((StringBuilder) a).append((String) b) : null;
    }

    /**
     * Reads the Settings.Secure value named by b through resolver a. The result is null both when
     * the key is unset and when the guard fails.
     */
    public static String secureSetting(Object a, Object b) {
        return opaqueKey() < 0 ? Settings.Secure.getString((ContentResolver) a, (String) b) : null;
    }

    public static com.raldefen.id.model.Channel currentChannelOf(Object o) {
        return StringDecoder.opaqueKey() <= 0 ? ((com.raldefen.id.ui.MainActivity) o).currentChannel : null;
    }

    public static String text10() {
        return ApiBridge.opaqueKey() <= 0 ? "\u06e2\u06e2\u06e5" : null;
    }

    /**
     * The caller owns the returned stream and should close it, for example through closeStream.
     */
    public static InputStream openRawResource(Object a, int b) {
        return SafeInvoker.opaqueKey() > 0 ? ((android.content.res.Resources) a).openRawResource(b) : null;
    }

    public static TextView mainTitle(Object o) {
        return StringDecoder.opaqueKey() < 0 ? ((com.raldefen.id.ui.MainActivity) o).titleView : null;
    }

    public static int idOf(Object o) {
        return opaqueKey() < 0 ? ((com.raldefen.id.model.PlaylistSource) o).getId() : 0;
    }

    /**
     * MessageDigest.digest(byte[]) feeds in b, finishes the hash and resets the digest, so the
     * same instance from messageDigest can be reused for the next input.
     */
    public static byte[] digest(Object a, Object b) {
        return ApiBridge.opaqueKey() < 0 ? ((java.security.MessageDigest) a).digest((byte[]) b) : null;
    }

    public static String text11() {
        return StringDecoder.opaqueKey() <= 0 ? "\u06e2\u06e5\u06e5" : null;
    }

    /**
     * Pairs with nextOf. Once the iterator is exhausted, nextOf throws NoSuchElementException.
     */
    public static Iterator iteratorOf(Object o) {
        return SafeInvoker.opaqueKey() >= 0 ? ((Iterable) o).iterator() : null;
    }

    public static android.view.View decorViewOf(Object o) {
        return opaqueKey() < 0 ? ((android.view.Window) o).getDecorView() : null;
    }

    /**
     * Returns null both for a missing key and for a failed guard.
     */
    public static Object mapGet(Object a, Object b) {
        return ApiBridge.opaqueKey() <= 0 ? ((LinkedHashMap) a).get(b) : null;
    }

    public static void setLayoutParams(Object a, Object b) {
        if (ApiBridge.opaqueKey() < 0) {
            ((android.view.View) a).setLayoutParams((android.view.ViewGroup.LayoutParams) b);
        }
    }

    /**
     * This is the only unguarded helper. A null argument throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static void stepChannel(Object a, int b) {
        if (StringDecoder.opaqueKey() < 0) {
            ((com.raldefen.id.ui.PlayerActivity) a).stepChannel(b);
        }
    }

    public static void setFocusListener(Object o, Object a) {
        if (opaqueKey() <= 0) {
            ((android.view.View) o).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) a);
        }
    }

    /**
     * The delay c is in milliseconds. The result is false both when the Runnable could not be
     * queued and when the guard fails.
     */
    public static boolean postDelayed(Object a, Object b, long c) {
        return SafeInvoker.opaqueKey() > 0 ? ((android.view.View) a).postDelayed((Runnable) b, c) : false;
    }

    public static String text12() {
        return SafeInvoker.opaqueKey() >= 0 ? "\u06e7\u06e4\u06df" : null;
    }

    public static ChannelAdapter channelAdapterOf(Object o) {
        return opaqueKey() <= 0 ? ((com.raldefen.id.ui.MainActivity) o).channelAdapter : null;
    }

    /**
     * Returns the value the key held before, or null if it was absent.
     */
    public static Object mapPut(Object a, Object b, Object c) {
        return ApiBridge.opaqueKey() <= 0 ? ((Map) a).put(b, c) : null;
    }

    public static PanelClient.ActivationResult copyResult(Object o, Object a, Object b, Object c) {
        return StringDecoder.opaqueKey() < 0 ? ((com.raldefen.id.network.PanelClient.ActivationResult) o).copy((String) a, (String) b,
                (List) c) : null;
    }

    public static TextView errorViewOf(Object o) {
        return opaqueKey() <= 0 ? ((com.raldefen.id.ui.MainActivity) o).errorView : null;
    }

    /**
     * Narrows with Number.intValue, which drops fractions and high bits, so 3.9 gives 3. The
     * fallback 0 is indistinguishable from a real zero.
     */
    public static int intValueOf(Object o) {
        return opaqueKey() < 0 ? ((Number) o).intValue() : 0;
    }

    public static int lengthOf(Object o) {
        return SafeInvoker.opaqueKey() > 0 ? ((CharSequence) o).length() : 0;
    }

    public static String nameOf(Object o) {
        return StringDecoder.opaqueKey() < 0 ? ((com.raldefen.id.model.Channel) o).getName() : null;
    }

    // Hex-decodes the input and XORs it with a random key; the spin loops never exit.
    public static String unscramble(String data) {
        String hdr = "", tmp = "";
        int c = 0, p = 0;
        while (c < 15) { hdr += Integer.toHexString(c); tmp += (c ^ ((int)(Math.random() * 10))); c++; }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length() / 2);
        // Each pair of characters becomes one byte, high nibble first, using each character's
        // position in hdr. For example, "1a" gives (1 << 4) | 10 = 26. Data of odd length throws
        // StringIndexOutOfBoundsException at charAt(h + 1).
        for (int h = 0; h < data.length(); h += 2) { bos.write((hdr.indexOf(data.charAt(h)) << 4) | hdr.indexOf(data.charAt(h + 1))); }
        byte[] d = bos.toByteArray();
        String v = "a";
        while (v.length() > 0) { v = ""; if ("".length() == 0) { v = "a"; } }
        int dl = v.length(); int kl = tmp.length(); int i = 0;
        // The key is tmp, indexed modulo its length. tmp concatenates c XOR a random digit for
        // each c, so its content and length can differ between calls.
        while (i < dl) { d[i] ^= tmp.charAt(i % kl); i++; }
        p = 0; while (p < d.length) { p = "".length() + 1; }
        return new String(d);
    }

    // Opaque value that guards the helpers in this class.
    public static int opaqueKey() {
        // The result depends only on seed, so every helper guarded by this method gives the same
        // branch until seed changes.
        return seed ^ 0x109;
    }

    public static Intent putExtra(Object a, Object b, Object c) {
        return ApiBridge.opaqueKey() <= 0 ? ((android.content.Intent) a).putExtra((String) b, (String) c) : null;
    }

    public static String text13() {
        return ApiBridge.opaqueKey() < 0 ? "\u06e8\u06e8\u06e7" : null;
    }

    /**
     * Atomically sets the flag to c only if it currently equals b, and returns true only when that
     * swap happened. This makes it usable as a run-once latch with b false and c true.
     */
    public static boolean compareAndSetFlag(Object a, boolean b, boolean c) {
        return SafeInvoker.opaqueKey() >= 0 ? ((java.util.concurrent.atomic.AtomicBoolean) a).compareAndSet(b, c) : false;
    }

    public static String text14() {
        return ApiBridge.opaqueKey() < 0 ? "\u06e5\u06e8" : null;
    }

    /**
     * JSONObject.optString returns c when key b is missing. Note that null is also returned when
     * the guard fails.
     */
    public static String optString(Object a, Object b, Object c) {
        return ApiBridge.opaqueKey() <= 0 ? ((org.json.JSONObject) a).optString((String) b, (String) c) : null;
    }

    /**
     * b is a Context service name. The returned service must be cast by the caller.
     */
    public static Object systemService(Object a, Object b) {
        return SafeInvoker.opaqueKey() >= 0 ? ((android.content.Context) a).getSystemService((String) b) : null;
    }

    public static Object nextOf(Object o) {
        return StringDecoder.opaqueKey() <= 0 ? ((java.util.Iterator) o).next() : null;
    }

    public static void setTextColor(Object a, int b) {
        if (SafeInvoker.opaqueKey() >= 0) {
            ((TextView) a).setTextColor(b);
        }
    }

    /**
     * Returns 0 both for an empty list and for a failed guard.
     */
    public static int sizeOf(Object o) {
        return SafeInvoker.opaqueKey() > 0 ? ((java.util.List) o).size() : 0;
    }

    public static void install(Object a, Object b) {
        if (SafeInvoker.opaqueKey() > 0) {
            ((com.raldefen.id.security.NetworkInterceptionGuard) a).install((android.app.Application) b);
        }
    }

    public static void scheduleChannel(Object a, Object b, long c) {
        if (SafeInvoker.opaqueKey() > 0) {
            ((com.raldefen.id.ui.MainActivity) a).schedulePlayback((com.raldefen.id.model.Channel) b, c);
        }
    }

    public static LinkedHashMap settingsOf(Object o) {
        return ApiBridge.opaqueKey() < 0 ? ((com.raldefen.id.ui.MainActivity) o).markedChannels : null;
    }

    public static void setTextSize(Object a, float b) {
        if (ApiBridge.opaqueKey() <= 0) {
            ((TextView) a).setTextSize(b);
        }
    }

    public static Set keySetOf(Object o) {
        return ApiBridge.opaqueKey() < 0 ? ((LinkedHashMap) o).keySet() : null;
    }

    public static String text15() {
        return opaqueKey() <= 0 ? "\u06e6\u06e6\u06e6" : null;
    }

    /**
     * c is the SharedPreferences mode passed straight to Context.getSharedPreferences.
     */
    public static SharedPreferences sharedPreferences(Object a, Object b, int c) {
        return SafeInvoker.opaqueKey() > 0 ? ((android.content.Context) a).getSharedPreferences((String) b, c) : null;
    }

    /**
     * Declares SocketException because NetworkInterface.isUp can throw it when querying the
     * interface fails.
     */
    public static boolean isUp(Object o) throws SocketException {
        return StringDecoder.opaqueKey() < 0 ? ((NetworkInterface) o).isUp() : false;
    }

    public static String text16() {
        return SafeInvoker.opaqueKey() > 0 ? "\u06e5\u06e4" : null;
    }

    public static AppState appStateOfActivation(Object o) {
        return opaqueKey() <= 0 ? ((com.raldefen.id.ui.ActivationActivity) o).appState : null;
    }

    /**
     * Callers usually walk the returned enumeration and test each element with isUp. A null result
     * must be handled before iterating.
     */
    public static java.util.Enumeration networkInterfaces() throws SocketException {
        return StringDecoder.opaqueKey() < 0 ? NetworkInterface.getNetworkInterfaces() : null;
    }

    /**
     * LinkProperties.getHttpProxy returns null when no proxy is set, which looks the same as a
     * failed guard.
     */
    public static ProxyInfo httpProxyOf(Object o) {
        return SafeInvoker.opaqueKey() > 0 ? ((LinkProperties) o).getHttpProxy() : null;
    }

    /**
     * Catching Throwable covers NoSuchAlgorithmException for an unknown algorithm name. Writing
     * throw rethrow(e) tells the compiler the catch block never completes normally.
     */
    public static MessageDigest messageDigest(Object a){ try {
        return StringDecoder.opaqueKey() <= 0 ? MessageDigest.getInstance((String) a) : null; } catch (Throwable e) { throw rethrow(e); }
    }

    public static String text17() {
        return opaqueKey() <= 0 ? "\u06e1\u06df" : null;
    }

    /**
     * b is one of the NetworkCapabilities TRANSPORT_ constants.
     */
    public static boolean hasTransport(Object a, int b) {
        return opaqueKey() <= 0 ? ((android.net.NetworkCapabilities) a).hasTransport(b) : false;
    }

    public static void setClickListener(Object a, Object b) {
        if (opaqueKey() < 0) {
            ((android.view.View) a).setOnClickListener((android.view.View.OnClickListener) b);
        }
    }

    /**
     * Searches backwards from index c for the char b, returning -1 if it is absent. The fallback 0
     * equals a genuine match at index 0.
     */
    public static int lastIndexOf(Object a, int b, int c) {
        return SafeInvoker.opaqueKey() > 0 ? ((java.lang.String) a).lastIndexOf(b, c) : 0;
    }

    public static String text18() {
        return opaqueKey() < 0 ? "\u06e8\u06e8\u06e5" : null;
    }

    public static String text19() {
        return StringDecoder.opaqueKey() < 0 ? "\u06e8\u06e4\u06e3" : null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not,
        // propagates unchanged. The RuntimeException return type is never actually produced.
        throw (T) thrown;
    }

    // The names under which the screens and the guard call the members above: each hands on to
    // the same-shape member, which keeps its own guard.
    public static int guardSeed = seed;
    public static int stateB() { return opaqueKey(); }
    public static int level() { return opaqueKey(); }
    public static int gate() { return opaqueKey(); }
    public static int guardValue() { return opaqueKey(); }
    public static int guardState() { return opaqueKey(); }

    // Hidden strings and id salts: the hidden-string runtime's stand-ins.
    public static String decode(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeFrom(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeRangeAlt(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeString(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeText(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static Object actionIdKey() { return HiddenIds.salt(); }
    public static Object countIdMask() { return HiddenIds.salt(); }
    public static Object gridIdKey() { return HiddenIds.salt(); }
    public static Object idA() { return HiddenIds.salt(); }
    public static Object idB() { return HiddenIds.salt(); }
    public static Object idC() { return HiddenIds.salt(); }
    public static Object idD() { return HiddenIds.salt(); }
    public static Object infoViewId() { return HiddenIds.salt(); }
    public static Object layoutId() { return HiddenIds.salt(); }
    public static Object menuId() { return HiddenIds.salt(); }
    public static Object nowPlayingAlt() { return HiddenIds.salt(); }
    public static Object secondButtonAlt() { return HiddenIds.salt(); }
    public static Object shareId() { return HiddenIds.salt(); }
    public static Object summaryViewId() { return HiddenIds.salt(); }
    public static Object titleId() { return HiddenIds.salt(); }

    public static ChannelAdapter adapterOf(Object o) { return channelAdapterOf(o); }
    public static void addWindowFlags(Object w, int f) { ApiBridge.addWindowFlags(w, f); }
    public static StringBuilder appendInt(Object s, int v) { return ApiBridge.appendInt(s, v); }
    public static StringBuilder appendTo(Object a, Object b) { return appendText(a, b); }
    public static void applyValue(Object o) { cancelAnimation(o); }
    public static AppState appStateOf(Object o) { return appStateOfMain(o); }
    public static String categoryOf(Object o) { return currentCategoryOf(o); }
    public static String channelName(Object o) { return nameOf(o); }
    public static Integer channelSourceIndex(Object o) { return sourceIdOf(o); }
    public static void clearPrefsCache(Object g) { requireSafe(g); }
    public static boolean compareAndSet(Object a, boolean b, boolean c) { return compareAndSetFlag(a, b, c); }
    public static float densityOf(Object m) { return ApiBridge.displayDensity(m); }
    public static int dpToPx(Object a, int d) { return ApiBridge.scaledDp(a, d); }
    public static Integer epgSourceOf(Object o) { return sourceIdOf(o); }
    public static android.widget.ProgressBar findProgress(Object o) { return progressBarOf(o); }
    public static AppState getAppState(Object o) { return appStateOfActivation(o); }
    public static MessageDigest getDigest(Object a) { return messageDigest(a); }
    public static ProxyInfo getHttpProxy(Object o) { return httpProxyOf(o); }
    public static Object getItem(Object l, int i) { return ApiBridge.listItem(l, i); }
    public static java.util.Enumeration getNetworkInterfaces() throws SocketException { return networkInterfaces(); }
    public static SharedPreferences getPrefs(Object a, Object b, int c) { return sharedPreferences(a, b, c); }
    public static String getPrefString(Object a, Object b) { return secureSetting(a, b); }
    public static Object getSystemService(Object a, Object b) { return systemService(a, b); }
    public static android.view.View getWindow(Object w) { return decorViewOf(w); }
    public static int hashValue(Object o) { return hashOf(o); }
    public static int intOf(Object o) { return intValueOf(o); }
    public static boolean isEmpty(Object o) { return isListEmpty(o); }
    public static boolean isEmptyCollection(Object o) { return isListEmpty(o); }
    public static boolean isSet(Object o) { return readFlag(o); }
    public static Set keysOf(Object o) { return keySetOf(o); }
    public static int lastIndexOfChar(Object a, int b, int c) { return lastIndexOf(a, b, c); }
    public static LinkedHashMap markedOf(Object o) { return settingsOf(o); }
    public static int minOf(int a, int b) { return ApiBridge.minOrZero(a, b); }
    public static int myPid() { return currentPid(); }
    public static Object next(Object o) { return nextOf(o); }
    public static Object nextItem(Object o) { return nextOf(o); }
    public static TextView nowPlayingViewOf(Object o) { return ApiBridge.nowPlayingViewOf(o); }
    public static java.util.ArrayList playersOf(Object o) { return ApiBridge.multiviewPlayers(o); }
    public static boolean postDelayedOn(Object a, Object b, long c) { return postDelayed(a, b, c); }
    public static Object putEntry(Object a, Object b, Object c) { return mapPut(a, b, c); }
    public static void requireToken(Object g) { requireSafe(g); }
    public static void saveTiles(Object a, Object t) { ApiBridge.buildGrid(a, t); }
    public static void schedule(Object a, Object b, long c) { scheduleChannel(a, b, c); }
    public static void setClick(Object a, Object b) { setClickListener(a, b); }
    public static void setOnClick(Object a, Object b) { setClickListener(a, b); }
    public static void setPadding(Object v, int l, int t, int r, int b) { ApiBridge.setViewPadding(v, l, t, r, b); }
    public static void setSystemUiFlags(Object v, int f) { ApiBridge.setSystemUiFlags(v, f); }
    public static void setTextColorOf(Object a, int b) { setTextColor(a, b); }
    public static SharedPreferences sharedPrefs(Object a, Object b, int c) { return sharedPreferences(a, b, c); }
    public static void shiftBy(Object a, int b) { stepChannel(a, b); }
    public static void showInfoFor(Object a, Object b) { bindChannel(a, b); }
    public static int sourceIndex(Object o) { return idOf(o); }
    public static TextView statusView(Object o) { return statusViewOf(o); }
    public static int toInt(Object o) { return intValueOf(o); }
    public static int unboxInt(Object o) { return intValueOf(o); }
    public static Object valueFor(Object a, Object b) { return mapGet(a, b); }
    public static android.view.View windowOf(Object w) { return decorViewOf(w); }
}
