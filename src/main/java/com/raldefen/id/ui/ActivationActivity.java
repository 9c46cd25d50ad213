/*
 * Runs an activation screen. On creation it checks access, prepares the window and layout, and
 * finds its views. It then hashes a value read from settings into a code, shows that code on
 * screen, and wires a button that gives the typed input and the code to a click listener. All text
 * and keys come from slices of one shared short table, and each is joined from two parts by
 * concat. If preferences already hold a saved value, loading starts at once on a worker thread
 * through startLoading. Most static helpers act only when a level or guard check passes; otherwise
 * they return null, zero or false, or do nothing.
 */
package com.raldefen.id.ui;

import state.AppState;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import utils.AppUtils;

import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.security.SafeInvoker;

import androidx.appcompat.app.AppCompatActivity;

import app.channels.ActionClickListener;
import app.channels.ActivityActionListener;
import app.channels.ActivationTask;
import app.channels.ActivityRunnable;
import app.channels.ActivationRunnable;

import app.panel.TextFunction;

import codec.ByteDecoder;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import func.Payload;
import func.Transform;

import shield.runtime.strings.cipher.core.impl.StringCipher;

import text.CharsetHolder;
import text.TextUtil;

import checks.Logger;

public final class ActivationActivity
extends AppCompatActivity {
    /**
     * Created in onCreate right after the layout is set. The saved-value lookup at the end of
     * onCreate goes through getAppState rather than this field.
     */
    public AppState appState;
    /**
     * Built as soon as an instance is created, from slice 0x0 of length 0x46 followed by slice
     * 0x46 of length 0x16. It is null whenever concat's gate fails.
     */
    public String defaultText = concat(SafeInvoker.decodeRange(getShortTable(), 0x0, 0x46, 0x31b), StringDecoder.decodeRange(getShortTable(), 0x46, 0x16, 0x463));
    /**
     * detailView, messageView, progressBar and titleView are each assigned once in onCreate, after
     * report has checked the found view.
     */
    public TextView detailView;
    public TextView messageView;
    public ProgressBar progressBar;
    // Encoded string data, read by range through the decoders.
    private static final short[] shortTable;
    public TextView titleView;
    public static final int zeroValue = 0;

    static {
        // The slices taken from this table come in adjacent pairs. For example, startLoading reads
        // 0x130 for 0x26 and then 0x156, which is 0x130 + 0x26. The fourth argument of each decode
        // call differs per slice.
        short[] table = new short[]{840, 888, 848, 882, 879, 822, 890, 810, 808, 895, 809, 815, 811, 809, 893, 889, 809, 815, 815, 813, 802, 894, 815, 809, 803, 809, 895, 815, 888, 814, 814, 808, 889, 888, 893, 814, 815, 814, 888, 802, 812, 890, 895, 803, 815, 893, 889, 895, 888, 812, 813, 809, 895, 802, 889, 810, 808, 813, 802, 813, 809, 811, 889, 893, 890, 803, 813, 803, 803, 809, 1072, 1024, 1064, 1034, 1047, 1102, 1110, 1107, 1108, 1025, 1109, 1110, 1031, 1029, 1106, 1025, 1107, 1107, 1029, 1026, 1106, 1110, 449, 497, 473, 507, 486, 447, 503, 422, 416, 420, 420, 418, 500, 418, 423, 496, 423, 497, 423, 419, 423, 427, 426, 421, 423, 418, 423, 502, 421, 420, 419, 423, 417, 497, 426, 427, 500, 497, 497, 497, 496, 502, 416, 500, 418, 426, 503, 421, 500, 423, 500, 503, 416, 503, 500, 500, 427, 426, 427, 422, 420, 503, 417, 496, 499, 502, 426, 421, 496, 419, 3294, 3310, 3270, 3300, 3321, 3232, 3256, 3261, 3258, 3311, 3259, 3256, 3305, 3307, 3260, 3311, 3261, 3261, 3307, 3308, 3260, 3256, 1544, 1592, 1552, 1586, 1583, 1654, 1594, 1634, 1599, 1640, 1646, 1640, 1647, 1593, 1644, 1644, 1598, 1640, 1598, 1641, 1645, 1646, 1642, 1634, 1592, 1599, 1598, 1646, 1645, 1635, 1646, 1593, 1642, 1634, 1592, 1643, 1598, 1592, 1672, 1720, 1680, 1714, 1711, 1782, 1774, 1771, 1772, 1721, 1773, 1774, 1727, 1725, 1770, 1721, 1771, 1771, 1725, 1722, 1770, 1774, 2552, 2504, 2528, 2498, 2527, 2438, 2461, 2462, 2456, 2457, 2450, 2463, 2461, 2450, 2509, 2461, 2460, 2461, 2451, 2510, 2509, 2511, 2511, 2509, 2463, 2460, 2456, 2511, 2463, 2511, 2451, 2462, 2509, 2451, 2458, 2504, 2509, 2504, 820, 772, 812, 782, 787, 842, 850, 855, 848, 773, 849, 850, 771, 769, 854, 773, 855, 855, 769, 774, 854, 850, 1208, 1160, 1184, 1154, 1183, 1222, 1241, 1240, 1240, 1242, 1240, 1244, 1235, 1167, 1167, 1246, 1240, 1235, 1243, 1241, 1234, 1240, 1235, 1242, 1242, 1242, 1235, 1246, 1245, 1244, 1160, 1243, 1165, 1162, 1242, 1166, 1234, 1245, 1333, 1285, 1325, 1295, 1298, 1355, 1363, 1366, 1361, 1284, 1360, 1363, 1282, 1280, 1367, 1284, 1366, 1366, 1280, 1287, 1367, 1363, 1566, 1582, 1542, 1572, 1593, 1632, 1662, 1652, 1579, 1656, 1577, 1579, 1579, 1652, 1580, 1582, 1656, 1660, 1577, 1663, 1652, 1582, 1579, 1662, 1657, 1653, 1659, 1660, 1661, 1660, 1576, 1580, 1662, 1661, 1658, 1659, 1656, 1656, 1580, 1652, 1656, 1657, 1580, 1577, 1583, 1662, 1577, 1583, 1577, 1576, 1657, 1577, 1582, 1658, 1653, 1580, 1662, 1663, 1663, 1576, 1658, 1657, 1580, 1653, 1663, 1577, 1661, 1582, 1580, 1660, 1118, 1134, 1094, 1124, 1145, 1056, 1131, 1131, 1135, 1135, 1085, 1076, 1132, 1135, 1085, 1083, 1087, 1131, 1087, 1128, 1085, 1083, 1856, 1904, 1880, 1914, 1895, 1854, 1830, 1835, 1831, 1828, 1910, 1829, 1834, 1827, 1834, 1829, 1824, 1904, 1829, 1905, 1828, 1906, 1911, 1905, 1905, 1904, 1835, 1904, 1834, 1905, 1825, 1827, 1910, 1831, 1829, 1834, 1829, 1825, 2532, 2516, 2556, 2526, 2499, 2458, 2513, 2513, 2517, 2517, 2439, 2446, 2518, 2517, 2439, 2433, 2437, 2513, 2437, 2514, 2439, 2433, 1844, 1796, 1836, 1806, 1811, 1866, 1794, 1879, 1878, 1795, 1887, 1878, 1886, 1793, 1796, 1886, 1798, 1872, 1875, 1797, 1873, 1794, 1793, 1793, 1797, 1878, 1876, 1878, 1794, 1887, 1797, 1798, 1795, 1872, 1886, 1876, 1798, 1793, 2365, 2317, 2341, 2311, 2330, 2371, 2312, 2312, 2316, 2316, 2398, 2391, 2319, 2316, 2398, 2392, 2396, 2312, 2396, 2315, 2398, 2392, 2584, 2600, 2560, 2594, 2623, 2662, 2681, 2674, 2682, 2600, 2681, 2602, 2674, 2605, 2685, 2605, 2605, 2606, 2601, 2684, 2682, 2601, 2683, 2681, 2685, 2605, 2606, 2680, 2605, 2680, 2685, 2680, 2685, 2607, 2686, 2682, 2686, 2602, 1533, 1485, 1509, 1479, 1498, 1411, 1480, 1480, 1484, 1484, 1438, 1431, 1487, 1484, 1438, 1432, 1436, 1480, 1436, 1483, 1438, 1432, 2831, 2879, 2839, 2869, 2856, 2929, 2877, 2920, 2877, 2921, 2920, 2921, 2873, 2927, 2872, 2916, 2925, 2926, 2873, 2879, 2922, 2878, 2920, 2874, 2926, 2921, 2924, 2916, 2872, 2873, 2927, 2924, 2873, 2873, 2873, 2878, 2925, 2924, 752, 704, 744, 714, 727, 654, 709, 709, 705, 705, 659, 666, 706, 705, 659, 661, 657, 709, 657, 710, 659, 661, 1061, 1045, 1085, 1055, 1026, 1115, 1090, 1044, 1044, 1088, 1102, 1089, 1095, 1092, 1042, 1090, 1043, 1043, 1093, 1090, 1103, 1043, 1092, 1089, 1093, 1091, 1093, 1095, 1044, 1095, 1094, 1095, 1095, 1040, 1047, 1047, 1042, 1044, 620, 604, 628, 598, 587, 530, 601, 601, 605, 605, 527, 518, 606, 605, 527, 521, 525, 601, 525, 602, 527, 521, 1862, 1910, 1886, 1916, 1889, 1848, 1826, 1824, 1824, 1827, 1908, 1836, 1910, 1908, 1904, 1905, 1837, 1910, 1907, 1826, 1831, 1830, 1911, 1904, 1825, 1827, 1831, 1830, 1905, 1825, 1825, 1828, 1830, 1910, 1907, 1904, 1828, 1830, 2894, 2942, 2902, 2932, 2921, 2864, 2939, 2939, 2943, 2943, 2861, 2852, 2940, 2943, 2861, 2859, 2863, 2939, 2863, 2936, 2861, 2859, 3095, 3111, 3087, 3117, 3120, 3177, 3184, 3110, 3184, 3109, 3187, 3191, 3191, 3196, 3191, 3109, 3184, 3187, 3187, 3104, 3187, 3110, 3111, 3197, 3109, 3191, 3186, 3110, 3111, 3190, 3109, 3186, 3185, 3189, 3197, 3191, 3109, 3197, 1755, 1771, 1731, 1761, 1788, 1701, 1774, 1774, 1770, 1770, 1720, 1713, 1769, 1770, 1720, 1726, 1722, 1774, 1722, 1773, 1720, 1726};
        shortTable = table;
    }

    /**
     * Decrypts the two parts with StringCipher only when ApiBridge.level2() is zero or below;
     * otherwise it returns null. Every string in this activity is built through this method.
     */
    public static String concat(Object first, Object second) {
        return ApiBridge.level2() <= 0 ? StringCipher.decrypt((String)first, (String)second) : null;
    }

    /**
     * Passes value and message to Logger.requireValue only when StringDecoder.level() is at most
     * zero. onCreate uses it to check each found view before casting it.
     */
    public static void report(Object value, Object message) {
        if (StringDecoder.level() <= 0) {
            Logger.requireValue(value, (String)message);
        }
    }

    /**
     * Returns false without calling TextUtil when the guard is negative, so a blank saved value is
     * treated as present in that case.
     */
    public static boolean isBlank(Object value) {
        return SafeInvoker.guard() >= 0 ? TextUtil.isEmpty((CharSequence)value) : false;
    }

    /**
     * Raises through Logger only when StringDecoder.level() is below zero. Callers follow it with
     * throw null, so the path ends in a NullPointerException either way.
     */
    public static void fail(Object message) {
        if (StringDecoder.level() < 0) {
            Logger.raise((String)message);
        }
    }

    /**
     * Returns the held charset only for a strictly positive guard; on zero or below it returns
     * null. That null result reaches getBytes in onCreate.
     */
    public static Charset utf8() {
        return SafeInvoker.guard() > 0 ? CharsetHolder.charset : null;
    }

    /**
     * Calls TextUtil.pad only when StringDecoder.level() is negative; otherwise the code shown on
     * screen is null.
     */
    public static String padText(int length, Object text) {
        return StringDecoder.level() < 0 ? TextUtil.pad(length, (String)text) : null;
    }

    public static View findView(Object activity, int id) {
        return SafeInvoker.guard() >= 0 ? ((AppCompatActivity)activity).findViewById(id) : null;
    }

    /**
     * All decode calls read from the table returned here. When level2() is positive they receive
     * null in place of the table.
     */
    public static short[] getShortTable() {
        return ApiBridge.level2() <= 0 ? shortTable : null;
    }

    public static String decodeBytes(Object bytes, Object transform) {
        return ConditionalCalls.level() < 0 ? ByteDecoder.decode((byte[])bytes, (Transform)transform) : null;
    }

    /**
     * Sets the layout only for a strictly positive guard. The view lookups in onCreate depend on
     * this layout being in place.
     */
    public static void setLayout(Object activity, int layoutId) {
        if (SafeInvoker.guard() > 0) {
            ((AppCompatActivity)activity).setContentView(layoutId);
        }
    }

    public static void setupWindow(Object activity) {
        if (ConditionalCalls.level() < 0) {
            AppUtils.prepare((AppCompatActivity)activity);
        }
    }

    /**
     * Reads the prefs field of the given AppState. The caller must pass a non-null state, which is
     * why onCreate checks the state before calling this.
     */
    public static Object getPrefs(Object state) {
        return ConditionalCalls.level() <= 0 ? ((AppState)state).prefs : null;
    }

    public static void trace(Object value) {
        if (StringDecoder.level() <= 0) {
            Logger.requireNotNull(value);
        }
    }

    /**
     * Returns 0 unless level2() is negative. A 0 leaves an XOR mask unchanged, so each id in
     * onCreate then depends only on its constants.
     */
    public static int toInt(Object value) {
        return ApiBridge.level2() < 0 ? ConditionalCalls.toInt(value) : 0;
    }

    /**
     * Static entry point for startLoading. It runs only when the guard is zero or above, and casts
     * its arguments to ActivationActivity and Payload.
     */
    public static void launchLoading(Object activity, boolean automatic, Object payload) {
        if (SafeInvoker.guard() >= 0) {
            ((ActivationActivity)activity).startLoading(automatic, (Payload)payload);
        }
    }

    /**
     * Shows the progress bar and a status line, then hands the payload to ActivationRunnable on a
     * new thread. The automatic flag picks the status text and is also passed on to the runnable.
     */
    public final void startLoading(boolean automatic, Payload payload) {
        ProgressBar bar = ConditionalCalls.findProgress(this);
        if (bar == null) {
            this.fail((Object)this.concat(SafeInvoker.decodeRange(this.getShortTable(), 0x130, 0x26, 0x4eb), ApiBridge.decodeRangeB(this.getShortTable(), 0x156, 0x16, 0x566)));
            // Reached when no progress bar was found. Because fail may do nothing, throw null
            // makes sure the call stops here with a NullPointerException.
            throw null;
        }
        ApiBridge.setVisibility((View)bar, (int)0);
        TextView statusView = UiHelper.findStatusView(this);
        if (statusView == null) {
            this.fail((Object)this.concat(SafeInvoker.decodeRange(this.getShortTable(), 0xf4, 0x26, 0x9ab), ApiBridge.decodeRangeB(this.getShortTable(), 0x11a, 0x16, 0x367)));
            throw null;
        }
        // When automatic is true, the text is built from slices 0x5c and 0xa2. Otherwise it comes
        // from 0xb8 and 0xde.
        String status = automatic ? this.concat(StringDecoder.decodeRange(this.getShortTable(), 0x5c, 0x46, 0x192), SafeInvoker.decodeRange(this.getShortTable(), 0xa2, 0x16, 0xc8d)) : this.concat(SafeInvoker.decodeRange(this.getShortTable(), 0xb8, 0x26, 0x65b), SafeInvoker.decodeRange(this.getShortTable(), 0xde, 0x16, 0x6db));
        UiHelper.setText((TextView)statusView, (String)status);
        // The runnable receives the payload, this activity and the flag. This method itself
        // returns right after the thread starts.
        UiHelper.start((Thread)new Thread((Runnable)new ActivationRunnable(payload, this, automatic)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When access is refused, onCreate stops right after super.onCreate, leaving no layout and
        // no fields set.
        boolean allowed = SafeInvoker.checkAccess(SafeInvoker.permission(), this);
        if (!allowed) return;
        this.setupWindow((Object)this);
        // onWindowFocusChanged reapplies the same value, so the flags hold again after focus
        // returns.
        ApiBridge.setFlags(ConditionalCalls.getWindow(UiHelper.getWindow(this)), (int)5894);
        // Layout and view ids are masked; the XOR yields the real id.
        this.setLayout((Object)this, 0x7f0de17d ^ 0x2536 ^ 0x8df ^ 0x108a ^ this.toInt(SafeInvoker.mode()));
        this.appState = new AppState(this);
        // Each view id is a constant XORed with one or two toInt results; the masks must stay
        // matched to the layout's ids.
        View foundTitle = this.findView((Object)this, (0x7f0a6b76 ^ 0x10ba ^ this.toInt(UiHelper.idL())) ^ this.toInt(ConditionalCalls.idC()));
        // The same check message is reused for all four view checks below.
        String checkMessage = this.concat(SafeInvoker.decodeRange(this.getShortTable(), 0x16c, 0x46, 0x64d), StringDecoder.decodeRange(this.getShortTable(), 0x1b2, 0x16, 0x40d));
        this.report((Object)foundTitle, (Object)checkMessage);
        this.titleView = (TextView)foundTitle;
        View foundProgress = this.findView((Object)this, 0x7f10ea02 ^ 0x23ec ^ this.toInt(ApiBridge.idE()));
        this.report((Object)foundProgress, (Object)checkMessage);
        this.progressBar = (ProgressBar)foundProgress;
        View foundMessage = this.findView((Object)this, (0x7f0a3c91 ^ 0x9ae ^ 0x2377 ^ this.toInt(ApiBridge.idF())) ^ this.toInt(SafeInvoker.idI()));
        this.report((Object)foundMessage, (Object)checkMessage);
        this.messageView = (TextView)foundMessage;
        View foundDetail = this.findView((Object)this, (0x7f107d5f ^ 0x1fb0 ^ this.toInt(ConditionalCalls.idA())) ^ this.toInt(ConditionalCalls.idB()));
        this.report((Object)foundDetail, (Object)checkMessage);
        this.detailView = (TextView)foundDetail;
        // Looks up a string in the settings by a decoded key. When that lookup returns null, a
        // decoded default string is used in its place.
        String identifier = ConditionalCalls.getPrefString(SafeInvoker.getSettings(this), this.concat(StringDecoder.decodeRange(this.getShortTable(), 0x1c8, 0x26, 0x713), ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x1ee, 0x16, 0x9b7)));
        String source = identifier == null ? this.concat(ApiBridge.decodeRangeB(this.getShortTable(), 0x204, 0x26, 0x767), ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x22a, 0x16, 0x96e)) : identifier;
        // Hash the looked-up value and show the result as the code.
        MessageDigest digest = ConditionalCalls.getDigest((String)this.concat(SafeInvoker.decodeRange(this.getShortTable(), 0x240, 0x26, 0xa4b), SafeInvoker.decodeRange(this.getShortTable(), 0x266, 0x16, 0x5ae)));
        // The bytes come from the lookup result in the charset from utf8(), and report checks them
        // before hashing.
        byte[] bytes = ApiBridge.getBytes((String)source, (Charset)this.utf8());
        this.report((Object)bytes, (Object)this.concat(ApiBridge.decodeRangeB(this.getShortTable(), 0x27c, 0x26, 0xb5c), ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x2a2, 0x16, 0x2a3)));
        byte[] hashed = ConditionalCalls.digest((MessageDigest)digest, (byte[])bytes);
        this.trace((Object)hashed);
        // The hash bytes are turned into text by ByteDecoder with a TextFunction built from 6, and
        // then padText applies length 32.
        String encoded = this.decodeBytes((Object)hashed, (Object)new TextFunction(6));
        String code = this.padText((int)32, (Object)encoded);
        TextView codeView = (TextView)this.findView((Object)this, (0x7f1048de ^ 0x2338 ^ this.toInt(ConditionalCalls.idD())) ^ this.toInt(SafeInvoker.idJ()));
        // The same code string is shown here, given to the button listener and passed to any
        // automatic activation.
        UiHelper.setText((TextView)codeView, (String)code);
        EditText input = (EditText)this.findView((Object)this, 0x7f10b28f ^ 0x4bc ^ this.toInt(SafeInvoker.idG()));
        View button = this.findView((Object)this, (0x7f10ad7e ^ 0x15e7 ^ this.toInt(UiHelper.idK())) ^ this.toInt(SafeInvoker.idH()));
        // The listener holds the input field and the code. The trailing 0 is passed through to it
        // as it stands.
        ConditionalCalls.setOnClick((Button)button, (ActionClickListener)new ActionClickListener(input, this, code, 0));
        TextView actionView = SafeInvoker.getTextView(this);
        if (actionView == null) {
            this.fail((Object)this.concat(StringDecoder.decodeRange(this.getShortTable(), 0x330, 0x26, 0xc44), ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x356, 0x16, 0x688)));
            throw null;
        }
        // A missing action view ends onCreate here, before the worker thread or any saved-value
        // check.
        ConditionalCalls.setOnClick(actionView, (ActivityActionListener)new ActivityActionListener(this, 0));
        // A new ActivityRunnable thread starts on every onCreate, whether or not a saved value
        // exists.
        UiHelper.start((Thread)new Thread((Runnable)new ActivityRunnable(this, 0)));
        AppState state = ConditionalCalls.getAppState(this);
        // This message serves both null-state checks below.
        String stateMessage = this.concat(ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x2b8, 0x26, 0x476), ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x2de, 0x16, 0x23f));
        if (state == null) {
            this.fail((Object)stateMessage);
            throw null;
        }
        SharedPreferences preferences = (SharedPreferences)this.getPrefs((Object)state);
        String savedKey = this.concat(ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x2f4, 0x26, 0x715), ConditionalCalls.decodeRangeAlt(this.getShortTable(), 0x31a, 0x16, 0xb1d));
        // A missing key returns null, and a blank value also ends onCreate without loading.
        String saved = ApiBridge.getString((SharedPreferences)preferences, (String)savedKey, null);
        // A value saved earlier starts loading right away.
        if (saved == null) return;
        if (this.isBlank((Object)saved)) return;
        // The state and the saved value are fetched a second time, and that second value is the
        // one given to the task.
        AppState stateAgain = ConditionalCalls.getAppState(this);
        if (stateAgain == null) {
            this.fail((Object)stateMessage);
            throw null;
        }
        String savedValue = ApiBridge.getString((SharedPreferences)this.getPrefs((Object)stateAgain), (String)savedKey, null);
        this.trace((Object)savedValue);
        // Runs the automatic path: the status text comes from slices 0x5c and 0xa2, and the task
        // holds the saved value and the code.
        this.launchLoading((Object)this, true, (Payload)new ActivationTask(savedValue, code, this, 0));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus reapplies the flags; losing focus leaves them unchanged.
        if (hasFocus) {
            ApiBridge.setFlags(ConditionalCalls.getWindow(UiHelper.getWindow((AppCompatActivity)this)), (int)5894);
        }
    }
}
