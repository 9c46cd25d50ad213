/*
 * Static wrappers that each make one platform, library or app call, casting their Object arguments
 * to the real types, but only when a guard value has the expected sign. The guards come from
 * StringDecoder.stateA, ConditionalCalls.stateB, ApiBridge.stateC or the local stateD, and a
 * failed guard gives null, false or 0 without making the call. Callers reach activity fields,
 * collection operations, SSL and keystore setup, preferences and process control only through
 * these methods. The label methods return fixed short strings under the same guards. The only
 * shared state is StringDecoder.mask, which stateD reads on every call.
 */
package com.raldefen.id.security;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.exoplayer.ExoPlayer;

import com.raldefen.id.HiddenIds;
import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.Channel;
import com.raldefen.id.model.PlaylistSource;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.ui.ActivationActivity;
import com.raldefen.id.ui.MainActivity;
import com.raldefen.id.ui.MultiviewActivity;
import com.raldefen.id.ui.PlayerActivity;
import com.raldefen.id.ui.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Stateless: every member is static, and wrong argument types fail with ClassCastException inside
 * the guarded branch.
 */
public class SafeInvoker {
    public static int sentinel = -967;
    /**
     * Encodes with the named charset; for example "a b" with "UTF-8" gives "a+b", while a failed
     * guard returns null instead of throwing.
     */
    public static String urlEncode(Object s, Object c) throws UnsupportedEncodingException { return stateD() > 0 ? java.net.URLEncoder.encode((String) s, (String) c) : null; }
    /**
     * Each label method returns its constant only when its own guard passes, and null otherwise,
     * so callers must handle null.
     */
    public static String labelA() { return stateD() > 0 ? "\u06e7\u06df\u06e7" : null; }
    public static String labelB() { return stateD() > 0 ? "\u06e8\u06e3\u06e8" : null; }
    /**
     * The void wrappers run their call when the guard is zero or negative, and otherwise silently
     * skip it, leaving the TextView unchanged.
     */
    public static void setMaxLines(Object t, int l) { if (ApiBridge.stateC() <= 0) { ((TextView) t).setMaxLines(l); } }
    /**
     * Passes the key managers, trust managers and random source straight to SSLContext.init; when
     * the guard fails, the context stays uninitialised.
     */
    public static void sslInit(Object s, Object k, Object t, Object r) throws java.security.KeyManagementException {
        if (ApiBridge.stateC() <= 0) { ((SSLContext) s).init((KeyManager[]) k, (TrustManager[]) t, (SecureRandom) r); } }
    public static String labelC() { return ConditionalCalls.stateB() < 0 ? "\u06e3\u06e2\u06df" : null; }
    /**
     * A null stream asks KeyStore.load to create an empty store; the load is skipped entirely if
     * the guard fails.
     */
    public static void loadKeyStore(Object ks, Object s, Object p) throws java.io.IOException, java.security.NoSuchAlgorithmException, java.security.cert.CertificateException {
        if (StringDecoder.stateA() <= 0) { ((KeyStore) ks).load((java.io.InputStream) s, (char[]) p); } }
    /**
     * Reads the MainActivity field directly; the guard needs a strictly negative stateA, unlike
     * the zero-or-negative checks used elsewhere.
     */
    public static Object pendingSource(Object t) { return StringDecoder.stateA() < 0 ? ((MainActivity) t).allChannels : null; }
    public static String labelD() { return ConditionalCalls.stateB() < 0 ? "\u06e1\u06e0\u06e4" : null; }
    public static SharedPreferences.Editor edit(Object s) { return StringDecoder.stateA() < 0 ? ((SharedPreferences) s).edit() : null; }
    /**
     * A failed guard yields false, which callers cannot tell apart from a real inequality.
     */
    public static boolean objectEquals(Object s, Object o) { return stateD() > 0 ? ((Object) s).equals(o) : false; }
    /**
     * XORs l shorts from index start with key k; for example s[start]=0x44 with k=5 gives 0x41,
     * the character A.
     */
    public static String charsFromShorts(short[] s, int start, int l, int k) { char[] c = new char[l]; for (int i = 0; i < l; i++) c[i] = (char) (s[start + i] ^ k); return new String(c); }
    public static String decodeHex(String s) {
        int i = 0;
        String digits = "";
        String key = "";
        // Builds digits as "0123456789abcde", one hex digit per n from 0 to 14, and key as fifteen
        // decimal numbers, each a random 0-9 XORed with n; the key's length changes between calls
        // because some results have two digits, such as 3^9=10.
        for (int n = 0; n < 15; n++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(n)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ n).toString();
        }
        // Pairs of hex digits (0-e) become one byte each.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        // Each pair packs its first digit's index into the high nibble; for example "a1" gives
        // 10<<4|1 = 161. Odd-length input throws StringIndexOutOfBoundsException on charAt(n+1).
        for (int n = 0; n < s.length(); n += 2) {
            stream.write(digits.indexOf(s.charAt(n)) << 4 | digits.indexOf(s.charAt(n + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        // The bytes become text through the platform default charset.
        return new String(bytes);
    }
    public static String labelE() { return stateD() >= 0 ? "\u06e1\u06e4\u06df" : null; }
    /**
     * Returns 0 both for an empty map and for a failed guard.
     */
    public static int mapSize(Object m) { return stateD() >= 0 ? ((java.util.AbstractMap) m).size() : 0; }
    public static int sdkInt() { return stateD() > 0 ? android.os.Build.VERSION.SDK_INT : 0; }
    public static String labelF() { return StringDecoder.stateA() < 0 ? "\u06e1\u06e7\u06e2" : null; }
    public static TextView summaryView(Object t) { return stateD() >= 0 ? ((SettingsActivity) t).summaryView : null; }
    /**
     * Indexes the list without bounds checks, so a bad index throws IndexOutOfBoundsException when
     * the guard passes.
     */
    public static Object listGet(Object l, int i) { return ConditionalCalls.stateB() < 0 ? ((java.util.ArrayList) l).get(i) : null; }
    public static String labelG() { return StringDecoder.stateA() <= 0 ? "\u06e6\u06e3\u06e8" : null; }
    public static String builderToString(Object s) { return stateD() > 0 ? ((StringBuilder) s).toString() : null; }
    public static void listClear(Object l) { if (StringDecoder.stateA() <= 0) { ((java.util.ArrayList) l).clear(); } }
    public static String charToString(char c) { return ConditionalCalls.stateB() <= 0 ? String.valueOf(c) : null; }
    public static ExoPlayer exoPlayer(Object t) { return ApiBridge.stateC() <= 0 ? ((PlayerActivity) t).player : null; }
    public static boolean stringEquals(Object s, Object o) { return StringDecoder.stateA() < 0 ? ((String) s).equals(o) : false; }
    public static Channel playerChannel(Object t) { return stateD() > 0 ? ((PlayerActivity) t).channel : null; }
    public static String playlistPassword(Object s) { return stateD() > 0 ? ((PlaylistSource) s).getPassword() : null; }
    public static String labelH() { return ApiBridge.stateC() < 0 ? "\u06e3\u06e3\u06e7" : null; }
    /**
     * Iteration pairs iterator with hasNext under the same stateB guard, so both take the same
     * path for a given guard value.
     */
    public static Iterator iterator(Object l) { return ConditionalCalls.stateB() <= 0 ? ((java.util.ArrayList) l).iterator() : null; }
    /**
     * Returns false on a failed guard, which ends a caller's loop early rather than throwing.
     */
    public static boolean hasNext(Object it) { return ConditionalCalls.stateB() <= 0 ? ((Iterator) it).hasNext() : false; }
    public static String labelI() { return StringDecoder.stateA() <= 0 ? "\u06e5\u06e5\u06e4" : null; }
    public static void playChannel(Object t, Object c, Object u) { if (stateD() >= 0) { ((PlayerActivity) t).playChannel((Channel) c, (String) u); } }
    /**
     * Hands out the shared NetworkInterceptionGuard singleton; guardPreflight then runs its
     * preflight against an Activity.
     */
    public static NetworkInterceptionGuard guardInstance() { return ConditionalCalls.stateB() <= 0 ? NetworkInterceptionGuard.INSTANCE : null; }
    public static DisplayMetrics displayMetrics(Object r) { return ApiBridge.stateC() < 0 ? ((Resources) r).getDisplayMetrics() : null; }
    public static String labelJ() { return ConditionalCalls.stateB() < 0 ? "\u06e3\u06e8\u06e3" : null; }
    public static boolean listAdd(Object l, Object v) { return stateD() > 0 ? ((java.util.ArrayList) l).add(v) : false; }
    public static void checkActivation(Object t) { if (StringDecoder.stateA() < 0) { ((MainActivity) t).checkActivation(); } }
    public static String labelK() { return ApiBridge.stateC() <= 0 ? "\u06e5\u06e1\u06e6" : null; }
    /**
     * Starts the Intent from whatever Context is passed; stateD must be zero or positive.
     */
    public static void startActivity(Object c, Object i) { if (stateD() >= 0) { ((Context) c).startActivity((Intent) i); } }
    public static int childCount(Object g) { return ConditionalCalls.stateB() < 0 ? ((ViewGroup) g).getChildCount() : 0; }
    public static String systemProperty(Object k) { return stateD() > 0 ? System.getProperty((String) k) : null; }
    public static SSLContext sslContext(Object a) throws java.security.NoSuchAlgorithmException { return stateD() > 0 ? SSLContext.getInstance((String) a) : null; }
    public static String labelL() { return StringDecoder.stateA() <= 0 ? "\u06e5\u06e7\u06e1" : null; }
    public static java.util.TimeZone timeZone(Object i) { return ApiBridge.stateC() < 0 ? java.util.TimeZone.getTimeZone((String) i) : null; }
    public static LinearLayout rootLayout(Object t) { return ConditionalCalls.stateB() < 0 ? ((MultiviewActivity) t).rootLayout : null; }
    /**
     * Returns false without running preflight when stateA is positive.
     */
    public static boolean guardPreflight(Object g, Object a) { return StringDecoder.stateA() <= 0 ? ((NetworkInterceptionGuard) g).preflight((Activity) a) : false; }
    public static String labelM() { return StringDecoder.stateA() <= 0 ? "\u06e0\u06e4\u06e0" : null; }
    public static String toLowerCase(Object s, Object l) { return StringDecoder.stateA() <= 0 ? ((String) s).toLowerCase((java.util.Locale) l) : null; }
    // Guard value; each wrapper only performs its call when the guard has the expected sign.
    public static int stateD() { return 0xfffffc09 ^ StringDecoder.mask; }
    public static String emptyString() { return stateD() >= 0 ? "" : null; }
    /**
     * Adds the view with the given layout params only when stateA is strictly negative.
     */
    public static void addView(Object g, Object v, Object l) { if (StringDecoder.stateA() < 0) { ((ViewGroup) g).addView((View) v, (ViewGroup.LayoutParams) l); } }
    public static void setOnShowListener(Object d, Object l) { if (ConditionalCalls.stateB() < 0) { ((Dialog) d).setOnShowListener((DialogInterface.OnShowListener) l); } }
    public static ViewPropertyAnimator animate(Object v) { return ConditionalCalls.stateB() < 0 ? ((View) v).animate() : null; }
    public static TextView detailView(Object t) { return ConditionalCalls.stateB() <= 0 ? ((ActivationActivity) t).detailView : null; }
    public static String channelOrigin(Object c) { return stateD() >= 0 ? ((Channel) c).getOrigin() : null; }
    public static void shiftChannel(Object t, int d) { if (ApiBridge.stateC() < 0) { ((PlayerActivity) t).stepCategory(d); } }
    public static String labelN() { return ApiBridge.stateC() <= 0 ? "\u06e2\u06e6\u06e1" : null; }
    /**
     * Returns the HandlerThread's looper; the thread must already be started for a looper to
     * exist.
     */
    public static Looper handlerLooper(Object h) { return stateD() > 0 ? ((android.os.HandlerThread) h).getLooper() : null; }
    public static TextView infoView(Object t) { return ApiBridge.stateC() < 0 ? ((MainActivity) t).infoView : null; }
    public static String labelO() { return ConditionalCalls.stateB() <= 0 ? "\u06e0\u06e3\u06e2" : null; }
    public static ContentResolver contentResolver(Object c) { return StringDecoder.stateA() < 0 ? ((Context) c).getContentResolver() : null; }
    public static NetworkCapabilities networkCapabilities(Object c, Object n) { return ApiBridge.stateC() <= 0 ? ((ConnectivityManager) c).getNetworkCapabilities((Network) n) : null; }
    /**
     * Terminates the process with the given pid when stateB is strictly negative.
     */
    public static void killProcess(int p) { if (ConditionalCalls.stateB() < 0) { android.os.Process.killProcess(p); } }
    public static Context applicationContext(Object t) { return stateD() >= 0 ? ((Context) t).getApplicationContext() : null; }
    public static boolean requestFocus(Object v) { return ConditionalCalls.stateB() < 0 ? ((View) v).requestFocus() : false; }
    public static String labelP() { return ConditionalCalls.stateB() < 0 ? "\u06e0\u06e2" : null; }
    public static TextView statusView(Object t) { return ApiBridge.stateC() <= 0 ? ((MainActivity) t).statusView : null; }
    /**
     * Has no guard, so a null argument throws NullPointerException.
     */
    public static int hash(Object o) { return ((Object) o).hashCode(); }
    /**
     * Needs a strictly negative stateC, while the other ApiBridge wrappers also accept zero.
     */
    public static String channelGroup(Object c) { return ApiBridge.stateC() < 0 ? ((Channel) c).getGroup() : null; }

    // The names under which the screens, the guard and the other wrappers call the members above:
    // each hands on to the same-shape member, which keeps its own guard.
    public static int opaqueKey() { return stateD(); }
    public static int probe() { return stateD(); }
    public static int guard() { return stateD(); }
    public static int gate() { return stateD(); }
    public static int guardState() { return stateD(); }

    // Hidden strings and id salts: the hidden-string runtime's stand-ins.
    public static String decode(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeRange(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeSafe(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static String decodeString(short[] t, int o, int l, int k) { return StringDecoder.decode(t, o, l, k); }
    public static Object actionId() { return HiddenIds.salt(); }
    public static Object containerId() { return HiddenIds.salt(); }
    public static Object errorId() { return HiddenIds.salt(); }
    public static Object idG() { return HiddenIds.salt(); }
    public static Object idH() { return HiddenIds.salt(); }
    public static Object idI() { return HiddenIds.salt(); }
    public static Object idJ() { return HiddenIds.salt(); }
    public static Object infoAlt() { return HiddenIds.salt(); }
    public static Object layoutAlt() { return HiddenIds.salt(); }
    public static Object layoutKey() { return HiddenIds.salt(); }
    public static Object layoutMask() { return HiddenIds.salt(); }
    public static Object mode() { return HiddenIds.salt(); }
    public static Object playerId() { return HiddenIds.salt(); }
    public static Object sectionId() { return HiddenIds.salt(); }
    public static Object toggleId() { return HiddenIds.salt(); }

    // The interception guard and its preflight, as each screen asks for them.
    public static NetworkInterceptionGuard appFlag() { return guardInstance(); }
    public static NetworkInterceptionGuard contextOfGuard() { return guardInstance(); }
    public static NetworkInterceptionGuard guardFlag() { return guardInstance(); }
    public static NetworkInterceptionGuard permission() { return guardInstance(); }
    public static NetworkInterceptionGuard registry() { return guardInstance(); }
    public static NetworkInterceptionGuard token() { return guardInstance(); }
    public static boolean checkAccess(Object g, Object a) { return guardPreflight(g, a); }
    public static boolean checkFlag(Object g, Object a) { return guardPreflight(g, a); }
    public static boolean checkGuard(Object g, Object a) { return guardPreflight(g, a); }
    public static boolean isInstrumentedMain(Object g, Object a) { return guardPreflight(g, a); }
    public static boolean verify(Object g, Object a) { return guardPreflight(g, a); }

    public static boolean add(Object l, Object v) { return listAdd(l, v); }
    public static boolean addItem(Object l, Object v) { return listAdd(l, v); }
    public static Object allChannelsOf(Object t) { return pendingSource(t); }
    public static String buildString(Object s) { return builderToString(s); }
    public static String charToText(char c) { return charToString(c); }
    public static void clear(Object l) { listClear(l); }
    public static Context contextOf(Object t) { return applicationContext(t); }
    public static TextView countViewOf(Object t) { return statusView(t); }
    public static String defaultGroup() { return emptyString(); }
    public static String defaultHeaderValue() { return emptyString(); }
    public static String defaultLabel() { return emptyString(); }
    public static DisplayMetrics displayMetricsOf(Object r) { return displayMetrics(r); }
    public static String emptyText() { return emptyString(); }
    public static String encodeUrl(Object s, Object c) throws UnsupportedEncodingException { return urlEncode(s, c); }
    public static String epgId(Object c) { return channelGroup(c); }
    public static boolean equalsString(Object s, Object o) { return stringEquals(s, o); }
    public static TextView findSummaryView(Object t) { return summaryView(t); }
    public static Object get(Object l, int i) { return listGet(l, i); }
    public static Looper getLooper(Object h) { return handlerLooper(h); }
    public static NetworkCapabilities getNetworkCapabilities(Object c, Object n) { return networkCapabilities(c, n); }
    public static ContentResolver getSettings(Object c) { return contentResolver(c); }
    public static String getSystemProperty(Object k) { return systemProperty(k); }
    public static TextView getTextView(Object t) { return detailView(t); }
    public static String groupOf(Object c) { return channelGroup(c); }
    public static boolean hasNextItem(Object it) { return hasNext(it); }
    public static Iterator iteratorOf(Object l) { return iterator(l); }
    public static void launchIntent(Object c, Object i) { startActivity(c, i); }
    public static TextView markedButtonOf(Object t) { return ConditionalCalls.errorViewOf(t); }
    public static String passwordOf(Object s) { return playlistPassword(s); }
    public static ExoPlayer playerOf(Object t) { return exoPlayer(t); }
    public static String referer(Object c) { return channelOrigin(c); }
    public static LinearLayout rootLayoutOf(Object t) { return rootLayout(t); }
    public static boolean sameString(Object s, Object o) { return stringEquals(s, o); }
    public static Channel savedChannel(Object t) { return playerChannel(t); }
    public static void seekChannel(Object t, int d) { shiftChannel(t, d); }
    public static void setShowListener(Object d, Object l) { setOnShowListener(d, l); }
    public static void startActivation(Object t) { checkActivation(t); }
    public static void startActivityFor(Object c, Object i) { startActivity(c, i); }
    public static void startPlayback(Object t, Object c, Object u) { playChannel(t, c, u); }
    public static boolean stringsEqual(Object s, Object o) { return stringEquals(s, o); }
    public static ViewPropertyAnimator textOf(Object v) { return animate(v); }
    public static String toText(Object s) { return builderToString(s); }
    public static String userAgentOf(Object c) { return channelOrigin(c); }

    /** Pads the view by the system bars' insets, so the settings list clears them edge to edge. */
    public static void applyInsets(Object v) {
        ViewCompat.setOnApplyWindowInsetsListener((View) v, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
