/*
 * Runs the main channel screen. It loads channel lists from playlist sources, shows them in a list
 * filtered by category, and hands the chosen channel either to an in-screen ExoPlayer preview or
 * to PlayerActivity. parsePlaylistItems turns one PlaylistSource into Channel objects in one of
 * three ways: a single entry, a JSON stream listing fetched over HTTP, or a downloaded line-based
 * playlist in which directive lines set pending values for the next stream line. The lifecycle
 * methods restore the saved category and channel in onStart and release the player in onStop.
 * Startup is gated by checkFlag and by an activation key read from preferences. Every shown or
 * sent string is decoded on demand from encodedChars using an offset, a length and a key.
 */
package com.raldefen.id.ui;

import state.AppState;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DataClassUtils;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.panel.PanelNetwork;
import app.panel.TextFunction;

import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.model.Channel;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.model.PlaylistSource;
import com.raldefen.id.security.SafeInvoker;

import window.AppDialog;
import androidx.appcompat.app.AppCompatActivity;
import window.DialogBuilder;
import window.DialogParams;

import app.channels.ActionRunnable;
import app.channels.ChannelAdapter;
import app.channels.ChannelState;
import app.channels.NowPlayingCallback;
import app.channels.ClearMultiviewListener;
import app.channels.FocusOnShowListener;
import app.channels.MainClickListener;
import app.channels.MainMenuAction;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.epg.EpgFunction;
import app.epg.EpgManager;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import patterns.FirstMatch;
import patterns.PlaylistPatterns;

import kotlin.Pair;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import util.AppUtils;

/**
 * Keeps the whole screen state in public fields. The code mostly reads these through static
 * accessors such as ApiBridge.playerOf(this) or ConditionalCalls.adapterOf(this) instead of
 * touching them directly. Views stay null until onCreate has passed its flag check. Because of
 * that, nearly every view access is followed by a null test that ends in throwUninitialized.
 */
public final class MainActivity extends AppCompatActivity {
    public static final int NONE = 0;

    /**
     * Holds encoded text. Each decode call names a slice by offset and length and passes a key.
     * For example, (0, 12, 1849) reads the twelve entries starting at index 0. Slices sit back to
     * back, so changing one entry or length shifts every later offset that the calls below depend
     * on.
     */
    private static final short[] encodedChars = new short[]{1912, 1877, 1877, 1817, 1914, 1873, 1880, 1879, 1879, 1884, 1877, 1866, 1393, 1386, 1353,
            1386, 1394, 1376, 1399, 1350, 1380, 1398, 1376, 1325, 1323, 1323, 1323, 1324, 2479, 2478, 2492, 2519,
            2498, 973, 915, 981, 920, 3026, 2956, 3018, 299, 269, 283, 268, 339, 319, 281, 283, 272, 266, 3028,
            3022, 3018, 3031, 3014, 3017, 2953, 3012, 3012, 1700, 1670, 1683, 1664, 1669, 1669, 1672, 1734, 1756,
            1735, 1753, 1737, 1729, 1701, 1664, 1671, 1692, 1681, 1746, 1737, 1704, 1671, 1677, 1691, 1670, 1664,
            1677, 1737, 1752, 1753, 1746, 1737, 1725, 1727, 1728, 1737, 1704, 1689, 1689, 1669, 1676, 1726, 1676,
            1675, 1698, 1664, 1693, 1734, 1756, 1754, 1758, 1735, 1754, 1759, 1737, 1706, 1665, 1691, 1670, 1668,
            1676, 1734, 1752, 1755, 1753, 1737, 1722, 1672, 1679, 1672, 1691, 1664, 1734, 1756, 1754, 1758, 1735,
            1754, 1759, 1222, 1252, 1252, 1250, 1271, 1267, 412, 397, 400, 412, 455, 408, 388, 393, 385, 390, 452,
            393, 408, 408, 388, 385, 395, 393, 412, 385, 391, 390, 455, 414, 390, 396, 454, 393, 408, 408, 388, 397,
            454, 389, 408, 397, 399, 413, 410, 388, 452, 393, 413, 396, 385, 391, 455, 400, 453, 389, 408, 397, 399,
            413, 410, 388, 452, 450, 455, 450, 2233, 2271, 2242, 2254, 2259, 2260, 2268, 977, 951, 938, 934, 949,
            928, 930, 968, 587, 557, 560, 572, 574, 548, 555, 551, 568, 572, 594, 512, 540, 540, 536, 581, 541, 539,
            525, 538, 581, 521, 527, 525, 518, 540, 597, 873, 783, 786, 798, 796, 774, 777, 773, 794, 798, 880, 802,
            830, 830, 826, 871, 824, 815, 812, 815, 824, 824, 815, 824, 887, 3075, 3173, 3192, 3188, 3190, 3180,
            3171, 3183, 3184, 3188, 3098, 3144, 3156, 3156, 3152, 3085, 3154, 3141, 3142, 3141, 3154, 3141, 3154,
            3101, 2388, 2354, 2351, 2339, 2337, 2363, 2356, 2360, 2343, 2339, 2381, 2335, 2307, 2307, 2311, 2394,
            2328, 2309, 2334, 2320, 2334, 2329, 2378, 1226, 3121, 3193, 3173, 3172, 3198, 3123, 766, 760, 751, 766,
            761, 767, 740, 739, 746, 677, 675, 675, 675, 676, 2202, 2200, 2185, 2243, 2176, 2191, 2179, 2187, 2100,
            2079, 2070, 2073, 2073, 2066, 2075, 2135, 738, 759, 746, 752, 757, 680, 753, 748, 753, 745, 736, 1480,
            1482, 1499, 1425, 1499, 1486, 1491, 1481, 1484, 409, 411, 398, 415, 413, 405, 392, 387, 1355, 1353,
            1368, 1298, 1363, 1360, 1368, 1360, 2483, 2481, 2464, 2538, 2478, 2467, 1485, 1483, 1501, 1482, 1429,
            1497, 1503, 1501, 1494, 1484, 2596, 2611, 2608, 2611, 2596, 2611, 2596, 3073, 3094, 3093, 3094, 3073,
            3073, 3094, 3073, 2110, 2083, 2104, 2102, 2104, 2111, 1111, 1136, 1125, 1142, 1136, 1060, 1133, 1130,
            1120, 1121, 1148, 1060, 1131, 1137, 1136, 1060, 1131, 1122, 1060, 1126, 1131, 1137, 1130, 1120, 1143,
            1086, 1060, 1076, 1064, 1060, 1133, 1130, 1140, 1137, 1136, 1060, 1128, 1121, 1130, 1123, 1136, 1132,
            1086, 1060, 930, 933, 955, 983, 903, 923, 918, 910, 923, 926, 900, 899, 983, 924, 920, 900, 920, 921,
            912, 1457, 1469, 1467, 1452, 1448, 1444, 837, 794, 774, 779, 787, 783, 792, 821, 779, 794, 771, 836,
            794, 770, 794, 853, 799, 793, 783, 792, 772, 779, 775, 783, 855, 2217, 2303, 2286, 2300, 2300, 2296,
            2272, 2301, 2283, 2226, 1802, 1869, 1871, 1880, 1861, 1859, 1858, 1809, 1867, 1865, 1880, 1907, 1856,
            1861, 1882, 1865, 1907, 1887, 1880, 1886, 1865, 1869, 1857, 1887, 1859, 1860, 1858, 1877, 1873, 1885,
            1903, 1881, 1876, 2991, 2976, 2988, 2980, 1270, 1245, 1236, 1243, 1243, 1232, 1241, 1968, 1967, 1963,
            1932, 1963, 1965, 1974, 1969, 1976, 2039, 2033, 2033, 2033, 2038, 421, 486, 483, 508, 495, 421, 1782,
            3113, 3187, 3188, 1328, 1330, 1319, 1334, 1332, 1340, 1313, 1322, 1292, 1338, 1335, 983, 1010, 1005,
            1022, 1452, 1451, 1453, 1466, 1470, 1458, 1408, 1462, 1468, 1456, 1457, 2961, 2976, 2994, 2994, 2998,
            2990, 2995, 2981, 3041, 2986, 2990, 2994, 2990, 2991, 2982, 755, 725, 707, 724, 712, 711, 715, 707, 646,
            717, 713, 725, 713, 712, 705, 2782, 2809, 2789, 2786, 2742, 2766, 2786, 2788, 2803, 2807, 2811, 2742,
            2813, 2809, 2789, 2809, 2808, 2801, 1877, 1880, 1859, 1876, 1874, 1861, 2392, 2399, 2369, 2349, 2430,
            2425, 2431, 2408, 2412, 2400, 2349, 2406, 2402, 2430, 2402, 2403, 2410, 825, 772, 797, 776, 845, 797,
            769, 780, 788, 769, 772, 798, 793, 845, 783, 776, 769, 792, 768, 845, 777, 772, 777, 792, 774, 792, 771,
            778, 855, 845, 1876, 1859, 1870, 1879, 1863, 1573, 1575, 1586, 1571, 1569, 1577, 1588, 1583, 1571, 1589,
            3070, 3045, 3068, 3068, 2992, 3059, 3057, 3070, 3070, 3071, 3044, 2992, 3058, 3061, 2992, 3059, 3057,
            3043, 3044, 2992, 3044, 3071, 2992, 3070, 3071, 3070, 3005, 3070, 3045, 3068, 3068, 2992, 3044, 3049,
            3040, 3061, 2992, 3057, 3070, 3060, 3042, 3071, 3065, 3060, 3006, 3047, 3065, 3060, 3063, 3061, 3044,
            3006, 3012, 3061, 3048, 3044, 3014, 3065, 3061, 3047, 1707, 1670, 1670, 1738, 1705, 1666, 1675, 1668,
            1668, 1679, 1670, 1689, 1890, 1895, 1890, 1907, 1911, 1894, 1905, 2774, 2763, 2778, 2770, 2764, 469,
            398, 396, 413, 452, 386, 396, 400, 410, 471, 449, 455, 455, 455, 448, 2241, 2178, 2185, 2176, 2191,
            2191, 2180, 2189, 2830, 2827, 2833, 2838, 774, 778, 784, 779, 785, 1553, 1566, 1561, 1555, 1569, 1566,
            1554, 1536, 1589, 1550, 1598, 1555, 1631, 1625, 1625, 1625, 1630, 2614, 2611, 2601, 2606, 2772, 2764,
            2773, 2765, 2768, 2811, 2764, 2765, 2765, 2774, 2775, 2440, 2455, 2434, 2441, 2488, 2452, 2434, 2438,
            2453, 2436, 2447, 1829, 1824, 1829, 1844, 1840, 1825, 1846, 1794, 1797, 1823, 1806, 1797, 1823, 2693,
            2714, 2703, 2692, 2741, 2713, 2703, 2699, 2712, 2697, 2690, 425, 428, 438, 433, 1038, 1035, 1041, 1046,
            3268, 3265, 3268, 3285, 3281, 3264, 3287, 3090, 3086, 3075, 3099, 3079, 3088, 3124, 3083, 3079, 3093,
            1826, 1829, 1854, 1827, 1844, 1519, 1524, 1520, 1534, 1525, 2667, 2659, 2677, 2677, 2663, 2657, 2659,
            1413, 1455, 1456, 1453, 1458, 1445, 1463, 1453, 1508, 1456, 1453, 1440, 1445, 1455, 1508, 1440, 1453,
            1456, 1441, 1449, 1457, 1455, 1445, 1450, 2749, 2746, 2735, 2746, 2747, 2749, 2887, 2927, 2919, 2943,
            2923, 2942, 2858, 2938, 2918, 2923, 2931, 2918, 2915, 2937, 2942, 2852, 2852, 2852, 2919, 2920, 2916,
            2924, 701, 698, 676, 768, 789, 776, 786, 791, 572, 552, 2907, 2892, 2895, 2773, 2760, 2771, 2781, 2771,
            2772, 278, 279, 271, 310, 281, 277, 285, 2174, 2169, 2156, 2169, 2168, 2174, 2302, 2242, 2255, 2263,
            2242, 2247, 2269, 2266, 2190, 2243, 2255, 2269, 2247, 2246, 2190, 2250, 2247, 2243, 2267, 2255, 2266,
            2176, 2176, 2176, 2649, 2678, 2682, 2678, 2615, 2676, 2687, 2678, 2681, 2681, 2674, 2683, 1854, 1813,
            1820, 1811, 1811, 1816, 1809, 1885, 1838, 1816, 1820, 1807, 1822, 1813, 468, 503, 482, 503, 506, 2903,
            2933, 2918, 2941, 3046, 3063, 3040, 3044, 3057, 3040, 2989, 2987, 2987, 2987, 2988, 995, 1019, 994,
            1018, 999, 910, 1918, 1896, 3085, 3158, 3156, 3141, 3100, 3162, 3156, 3144, 3138, 3087, 3097, 3103,
            3103, 3103, 3096, 2614, 2609, 2596, 2609, 2608, 2614, 2308, 2305, 2308, 2325, 2321, 2304, 2327, 2753,
            2777, 2752, 2776, 2757, 2798, 2777, 2776, 2776, 2755, 2754, 853, 852, 844, 892, 841, 852, 846, 843,
            2720, 2696, 2688, 2712, 2700, 2713, 2765, 2728, 2749, 2730, 10955, 803, 803, 8993, 803, 803, 846, 870,
            878, 886, 866, 887, 803, 838, 851, 836, 8997};

    /**
     * Marked channels, kept in insertion order. Only the key set is used here: selectCategory and
     * updateMarked copy it into the adapter's favoriteUrls, and updateMarked shows its size on the
     * marked button.
     */
    public final LinkedHashMap markedChannels;
    /**
     * The single pending-playback task. schedulePlayback removes it and reposts it, and onStop
     * removes it. Because every post reuses this one instance, removeCallbacks always cancels
     * whatever load is still waiting.
     */
    public final ActionRunnable loadTask;
    /**
     * Set when a play request arrives before any channels are loaded, so the request can be acted
     * on later. It is read from the launch intent in onCreate and set again in onNewIntent and
     * showInputDialog.
     */
    public boolean autoPlay;
    /**
     * Set by schedulePlayback and cleared in onStop. currentChannel is different: it survives
     * onStop and decides what onBackPressed and onStart reopen.
     */
    public Channel playingChannel;
    public Channel currentChannel;
    /**
     * The list currently shown, after category filtering. selectCategory replaces it, and onStart
     * searches it for the saved channel's position.
     */
    public List channels;

    public RecyclerView channelList;
    public LinearLayout categoryContainer;
    public TextView titleView;
    public TextView statusView;
    public TextView errorView;
    public TextView nowPlayingView;
    public PlayerView playerView;
    public TextView infoView;

    /**
     * Null whenever no player exists. onStop releases the player and nulls this field, and
     * schedulePlayback and onStart test for null to decide whether playback must be started again.
     */
    public ExoPlayer player;
    public AppState appState;
    /**
     * The full, unfiltered channel list, typed as Object. The code checks it for emptiness to tell
     * whether loading has finished (onStart, onNewIntent, showInputDialog), and selectCategory
     * filters it.
     */
    public Object allChannels;
    public String currentCategory;
    public ChannelAdapter channelAdapter;
    /**
     * Bound to the main looper, so the posted load task runs on the UI thread that owns the views
     * and the player.
     */
    public final Handler handler;
    /**
     * Compared with the requested channel's id in schedulePlayback to skip reloading a stream that
     * is already playing. onStop clears it, so that check fails after a restart.
     */
    public String playingUrl;

    /**
     * Both list fields start as the same shared empty-list instance, so emptiness checks hold
     * before any load. The starting category is a decoded value, not null.
     */
    public MainActivity() {
        EmptyList anEmptyList = emptyList();
        this.allChannels = anEmptyList;
        this.channels = anEmptyList;
        this.currentCategory = SafeInvoker.decodeSafe(encodedTable(), 0, 12, 1849);
        this.markedChannels = new LinkedHashMap<>();
        this.handler = new Handler(UiHelper.mainLooper());
        this.loadTask = new ActionRunnable(this, 0);
    }

    /**
     * The static helpers below take Object and cast to the expected type. An argument of the wrong
     * type fails with ClassCastException at the call, not at compile time.
     */
    public static CharSequence trimmed(Object text) {
        return StringsKt.trim((String) text);
    }

    public static boolean startsWith(Object text, Object prefix, boolean ignoreCase) {
        return StringsKt.startsWith((String) text, (String) prefix, ignoreCase);
    }

    public static int indexOfText(boolean ignoreCase, Object text, int startIndex, Object other) {
        return StringsKt.indexOf((String) text, (String) other, startIndex, ignoreCase);
    }

    public static boolean textEquals(Object text, Object other) {
        return StringsKt.equals((String) text, (String) other, true);
    }

    public static void scrollTo(Object list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
    }

    /**
     * Fetches the URL with the given header map. Callers pass the shared empty map when no extra
     * headers are wanted.
     */
    public static String httpGet(Object url, Object headers) {
        return PanelNetwork.getWithHeaders((String) url, (Map) headers);
    }

    public static void notifyChanged(Object adapter) {
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }

    public static EmptyList emptyList() {
        return EmptyList.INSTANCE;
    }

    public static Map epgSources() {
        return EpgManager.sources;
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static Object nextMatch(Object iterator) {
        return ((Iterator) iterator).next();
    }

    public static DialogParams paramsOf(Object builder) {
        return ((DialogBuilder) builder).params;
    }

    public static String trimEnd(Object text, Object chars) {
        return StringsKt.trimEnd((String) text, (char[]) chars);
    }

    public static Object groupAt(Object groups, int index) {
        return ((List) groups).get(index);
    }

    public static Map toMap(Object pairs) {
        return MapsKt.toMap((ArrayList) pairs);
    }

    public static void releasePlayer(Object player) {
        ((ExoPlayer) player).release();
    }

    public static Object secondOf(Object pair) {
        return ((Pair) pair).getSecond();
    }

    public static void checkParameter(Object value, Object name) {
        Intrinsics.checkNotNullParameter(value, (String) name);
    }

    public static AppDialog createDialog(Object builder) {
        return ((DialogBuilder) builder).create();
    }

    public static Map emptyMap() {
        return MapsKt.emptyMap();
    }

    public static String normalizeCategory(Object category) {
        return ChannelState.findCategory((String) category);
    }

    public static String substringAfter(Object text, char delimiter, Object missing) {
        return StringsKt.substringAfter((String) text, delimiter, (String) missing);
    }

    public static void prepareWindow(Object activity) {
        AppUtils.prepareWindow((AppCompatActivity) activity);
    }

    public static String substringBefore(Object text, char delimiter, Object missing) {
        return StringsKt.substringBefore((String) text, delimiter, (String) missing);
    }

    public static void selectPosition(Object adapter, int position) {
        ((ChannelAdapter) adapter).select(position);
    }

    public static void requireNotNull(Object value, Object message) {
        Intrinsics.checkNotNull(value, (String) message);
    }

    public static Object nextFiltered(Object iterator) {
        return ((Iterator) iterator).next();
    }

    public static Object firstOf(Object pair) {
        return ((Pair) pair).getFirst();
    }

    public static void setContentViewId(Object activity, int layoutId) {
        ((AppCompatActivity) activity).setContentView(layoutId);
    }

    /**
     * Returns the backing array itself, not a copy. Every decode call in this class reads from
     * this same array.
     */
    public static short[] encodedTable() {
        return encodedChars;
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean hasNextMatch(Object iterator) {
        return ((Iterator) iterator).hasNext();
    }

    public static boolean hasNextFiltered(Object iterator) {
        return ((Iterator) iterator).hasNext();
    }

    public static boolean containsText(Object text, Object other) {
        return StringsKt.contains((String) text, (String) other, false);
    }

    public static List groupValues(Object match) {
        return ((MatchResult) match).getGroupValues();
    }

    /**
     * Feeds the XOR expressions in onCreate that compute layout and view ids. Changing the values
     * hashed here changes every resolved id.
     */
    public static int saltOf(Object value) {
        return ConditionalCalls.hashValue(value);
    }

    public static void setItemAnimator(Object list, Object animator) {
        ((RecyclerView) list).setItemAnimator((RecyclerView.ItemAnimator) animator);
    }

    public static void setAdapter(Object list, Object adapter) {
        ((RecyclerView) list).setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Used only as the last fallback for a channel name, with the count of channels parsed so far
     * plus one as the number.
     */
    public static String fallbackName(int number, Object prefix) {
        return DataClassUtils.label(number, (String) prefix);
    }

    public static int sizeHint(Object items) {
        return CollectionsKt.collectionSizeOrDefault((Iterable) items, 10);
    }

    public static Set toSet(Object items) {
        return CollectionsKt.toSet((Collection) items);
    }

    public static void checkExpression(Object value, Object expression) {
        Intrinsics.checkNotNullExpressionValue(value, (String) expression);
    }

    public static void showBackDialog(Object activity, Object first, Object second, Object third, Object fourth) {
        AppUtils.showBackDialog((AppCompatActivity) activity, (Function0) first, (Function0) second, (Function0) third, (Function0) fourth);
    }

    public static String lastCategory() {
        return ChannelState.category;
    }

    public static List stateEntries() {
        return ChannelState.channels;
    }

    public static void setLayoutManager(Object list, Object manager) {
        ((RecyclerView) list).setLayoutManager((RecyclerView.LayoutManager) manager);
    }

    public static EpgManager epgManager() {
        return EpgManager.INSTANCE;
    }

    public static void saveSelection(Object category, Object channelId, Object channels) {
        ChannelState.selectChannels((String) category, (String) channelId, (List) channels);
    }

    public static Regex attributePattern() {
        return PlaylistPatterns.attribute;
    }

    public static DialogBuilder setDialogView(Object builder, Object view) {
        return ((DialogBuilder) builder).setView((View) view);
    }

    public static boolean isBlank(Object text) {
        return StringsKt.isBlank((CharSequence) text);
    }

    public static Channel lastChannel() {
        return ChannelState.getSelectedChannel();
    }

    public static void throwUninitialized(Object name) {
        Intrinsics.throwUninitializedPropertyAccessException((String) name);
    }

    public static List singletonList(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static DialogBuilder setDialogTitle(Object builder, Object title) {
        return ((DialogBuilder) builder).setTitle((CharSequence) title);
    }

    public static void fetchEpg(Object manager, Object channel, Object callback) {
        ((EpgManager) manager).requestEpg((Channel) channel, (Function1) callback);
    }

    public static List toList(Object sequence) {
        return SequencesKt.toList((Sequence) sequence);
    }

    public static View findView(Object activity, int id) {
        return ((AppCompatActivity) activity).findViewById(id);
    }

    public static Object prefsOf(Object state) {
        return ((AppState) state).prefs;
    }

    public static void attachPlayer(Object view, Object player) {
        ((PlayerView) view).setPlayer((Player) player);
    }

    /**
     * Rethrows any Throwable, checked or not, unwrapped. The type parameter is erased, so the cast
     * never fails at run time, and the declared return type lets callers write "throw rethrow(e)"
     * so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the channel list for one source. The lowercased type is hashed and switched on, and
     * each case re-checks string equality, because two different texts can share a hash. Types
     * that match no case reach the IllegalStateException at the end. Every failure, including
     * network and JSON errors, leaves through rethrow as its original exception.
     */
    public static List parsePlaylistItems(PlaylistSource source) {
        try {
            // Lowercased with the locale from ApiBridge.rootLocale(), so mixed-case input reaches
            // the same switch case as lowercase input.
            String sourceType = SafeInvoker.toLowerCase(ConditionalCalls.typeOf(source), ApiBridge.rootLocale());
            String lowerCaseTag = StringDecoder.decode(encodedTable(), 12, 16, 1285);
            // Fails if the lowercased type is null. The decoded tag is also reused as the message
            // for the other lowercasing checks below.
            checkExpression(sourceType, lowerCaseTag);
            int typeHash = ApiBridge.hashOf(sourceType);
            Map noHeaders = emptyMap();
            // Charset name used both to URL-encode the credentials and to URL-decode option values
            // on stream lines.
            String charset = StringDecoder.decode(encodedTable(), 28, 5, 2554);
            // Labeled block with two exits. A plain "break" leaves only the switch and falls into
            // the list-download path below. "break playlist" skips that path and goes straight to
            // the unknown-type error after the block.
            playlist: {
                switch (typeHash) {
                    case -1331586071:
                        // The hash match alone is not enough, because a different type string
                        // could share it. On a mismatch the code breaks to the error.
                        if (SafeInvoker.equalsString(sourceType, StringDecoder.decode(encodedTable(), 674, 6, 1841))) {
                            // The source itself is a single channel
                            String sourceName = ApiBridge.sourceNameOf(source);
                            String sourceUrl = ApiBridge.sourceUrlOf(source);
                            if (sourceUrl == null) {
                                String message = SafeInvoker.decodeSafe(encodedTable(), 680, 17, 2317);
                                throw new IllegalStateException(message);
                            }
                            // The source index is stored on each channel. showChannelInfo later
                            // uses it to look up the EPG source for that channel.
                            Integer sourceIndex = UiHelper.toInteger(ConditionalCalls.sourceIndex(source));
                            return singletonList(new Channel(sourceName, sourceUrl, SafeInvoker.defaultGroup(), null, null, null, null, null, sourceIndex));
                        }
                        break playlist;
                    case -748844389:
                        // Builds a listing request from host, username and password. Each of the
                        // three is required, and a null one throws IllegalStateException with its
                        // own decoded message.
                        if (SafeInvoker.equalsString(sourceType, StringDecoder.decode(encodedTable(), 491, 6, 1481))) {
                            String host = ApiBridge.sourceUrlOf(source);
                            if (host == null) {
                                String message = ConditionalCalls.decodeFrom(encodedTable(), 656, 18, 2710);
                                throw new IllegalStateException(message);
                            }
                            String username = ConditionalCalls.usernameOf(source);
                            if (username == null) {
                                String message = ConditionalCalls.decodeFrom(encodedTable(), 641, 15, 678);
                                throw new IllegalStateException(message);
                            }
                            String password = SafeInvoker.passwordOf(source);
                            if (password == null) {
                                String message = StringDecoder.decode(encodedTable(), 626, 15, 3009);
                                throw new IllegalStateException(message);
                            }
                            String baseUrl = trimEnd(host, new char[]{'/'});
                            // Credentials are URL-encoded once and reused, both in the listing URL
                            // and in every stream URL built below.
                            String encodedUser = SafeInvoker.encodeUrl(username, charset);
                            String encodedPassword = SafeInvoker.encodeUrl(password, charset);
                            StringBuilder builder = new StringBuilder();
                            ConditionalCalls.appendText(builder, baseUrl);
                            ConditionalCalls.appendText(builder, ApiBridge.decodeApi(encodedTable(), 497, 25, 874));
                            ConditionalCalls.appendText(builder, encodedUser);
                            ConditionalCalls.appendText(builder, SafeInvoker.decodeSafe(encodedTable(), 522, 10, 2191));
                            ConditionalCalls.appendText(builder, encodedPassword);
                            ConditionalCalls.appendText(builder, ConditionalCalls.decodeFrom(encodedTable(), 532, 24, 1836));
                            // GET with no extra headers. The body must be a JSON array. Anything
                            // else makes the JSONArray constructor throw, and that error passes
                            // out unchanged.
                            String body = httpGet(SafeInvoker.toText(builder), noHeaders);
                            JSONArray streams = new JSONArray(body);
                            // Array length is used only to pre-size the list. Entries without a
                            // valid id are skipped below, so the list can end up smaller.
                            int capacity = ApiBridge.arrayLength(streams);
                            ArrayList parsed = new ArrayList<>(capacity);
                            int total = ApiBridge.arrayLength(streams);
                            for (int i = 0; i < total; i++) {
                                JSONObject item = ApiBridge.objectAt(streams, i);
                                // A missing or non-numeric id yields the default -1. That default
                                // fails the positive check, so such entries are dropped.
                                int streamId = UiHelper.optInt(item,
                                        StringDecoder.decode(encodedTable(), 556, 9, 1840), -1);
                                // Only entries with a positive stream id become channels
                                if (streamId > 0) {
                                    // A missing name falls back to a decoded default, and the
                                    // check after it rejects a null result.
                                    String channelName = ConditionalCalls.optString(item,
                                            StringDecoder.decode(encodedTable(), 565, 4, 3009),
                                            SafeInvoker.decodeSafe(encodedTable(), 569, 7, 1205));
                                    String valueTag = SafeInvoker.decodeSafe(encodedTable(), 576, 14, 2015);
                                    checkExpression(channelName, valueTag);
                                    StringBuilder urlBuilder = new StringBuilder();
                                    ConditionalCalls.appendText(urlBuilder, baseUrl);
                                    ConditionalCalls.appendText(urlBuilder,
                                            SafeInvoker.decodeSafe(encodedTable(), 590, 6, 394));
                                    ConditionalCalls.appendText(urlBuilder, encodedUser);
                                    // A single decoded separator goes between user, password and
                                    // id. For id 42 the URL is base + segment + user + sep +
                                    // password + sep + "42" + a three-entry decoded suffix.
                                    String separator = ApiBridge.decodeApi(encodedTable(), 596, 1, 1753);
                                    ConditionalCalls.appendText(urlBuilder, separator);
                                    ConditionalCalls.appendText(urlBuilder, encodedPassword);
                                    ConditionalCalls.appendText(urlBuilder, separator);
                                    ApiBridge.appendInt(urlBuilder, streamId);
                                    ConditionalCalls.appendText(urlBuilder,
                                            ApiBridge.decodeApi(encodedTable(), 597, 3, 3079));
                                    String streamUrl = SafeInvoker.toText(urlBuilder);
                                    String group = ConditionalCalls.optString(item,
                                            SafeInvoker.decodeSafe(encodedTable(), 600, 11, 1363),
                                            StringDecoder.decode(encodedTable(), 611, 4, 923));
                                    checkExpression(group, valueTag);
                                    // An icon that is blank becomes a null logo, so the UI never
                                    // receives an empty logo string.
                                    String icon = ApiBridge.optStringValue(item,
                                            StringDecoder.decode(encodedTable(), 615, 11, 1503));
                                    checkNotNull(icon);
                                    String logo = !isBlank(icon) ? icon : null;
                                    SafeInvoker.addItem(parsed,
                                            new Channel(channelName, streamUrl, group, logo, null, null, null, null, null));
                                }
                            }
                            // Tag every channel with the index of its source
                            int size = sizeHint(parsed);
                            // Each channel is copied with null for every field except the source
                            // index. That index is set to this source's index on every entry.
                            ArrayList result = new ArrayList<>(size);
                            Iterator iterator = SafeInvoker.iteratorOf(parsed);
                            while (SafeInvoker.hasNextItem(iterator)) {
                                SafeInvoker.addItem(result,
                                        ApiBridge.copyChannel(ConditionalCalls.nextItem(iterator), null,
                                        null, null, null, null, null, null, null,
                                        UiHelper.toInteger(ConditionalCalls.sourceIndex(source)), 255, null));
                            }
                            return result;
                        }
                        break playlist;
                    case 106447:
                        if (SafeInvoker.equalsString(sourceType, StringDecoder.decode(encodedTable(), 37, 3, 3007))) {
                            // A confirmed match leaves only the switch and continues into the
                            // playlist download below. The next case does the same.
                            break;
                        }
                        break playlist;
                    case 3299913:
                        if (SafeInvoker.equalsString(sourceType, ApiBridge.decodeApi(encodedTable(), 33, 4, 928))) {
                            break;
                        }
                        break playlist;
                    // Any other hash is an unsupported type and goes to the error after the block.
                    default:
                        break playlist;
                }
                // Playlist path. The source must have a URL; otherwise it throws with a decoded
                // message.
                String listUrl = ApiBridge.sourceUrlOf(source);
                if (listUrl == null) {
                    String message = ApiBridge.decodeApi(encodedTable(), 472, 19, 1015);
                    throw new IllegalStateException(message);
                }
                LinkedHashMap headers = new LinkedHashMap<>();
                // The source's user agent, trimmed, becomes the value of the decoded request header.
                // A null user agent is treated the same as an empty one.
                String sourceHeader = UiHelper.userAgentOf(source);
                String headerValue;
                if (sourceHeader != null) {
                    headerValue = UiHelper.asString(trimmed(sourceHeader));
                } else {
                    headerValue = null;
                }
                String empty = SafeInvoker.emptyText();
                if (headerValue == null) {
                    headerValue = empty;
                }
                int headerLength = ApiBridge.lengthOf(headerValue);
                String headerName = ApiBridge.decodeApi(encodedTable(), 40, 10, 382);
                // Precedence rule. A non-empty source value wins. Without one, a URL that contains
                // a decoded marker gets two fixed default headers. Any other URL is fetched with
                // no headers.
                if (headerLength > 0) {
                    ConditionalCalls.putEntry(headers, headerName, headerValue);
                } else if (containsText(listUrl, SafeInvoker.decodeSafe(encodedTable(), 50, 9, 2983))) {
                    ConditionalCalls.putEntry(headers, headerName, ApiBridge.decodeApi(encodedTable(), 59, 79, 1769));
                    ConditionalCalls.putEntry(headers, ConditionalCalls.decodeFrom(encodedTable(), 138, 6, 1159),
                            ApiBridge.decodeApi(encodedTable(), 144, 60, 488));
                }
                attributePattern();
                // The whole playlist body is downloaded first, then split into lines. Those lines
                // pass through a mapping TextFunction and a filtering TextFunction before being
                // collected into a list.
                String body = httpGet(listUrl, headers);
                ArrayList parsed = new ArrayList<>();
                Sequence lines = StringsKt.lineSequence(body);
                TextFunction lineMapper = new TextFunction(2);
                TransformingSequence mappedLines = new TransformingSequence(lines, lineMapper);
                TextFunction lineFilter = new TextFunction(3);
                Iterator iterator = UiHelper.iteratorOf(toList(new FilteringSequence(mappedLines, true, lineFilter)));
                // Each entry resets the pending per-channel values
                entries: while (true) {
                    // Pending values from directive lines. They belong to the next stream line
                    // only, because every "continue entries" restarts this outer loop and sets
                    // them all back to null.
                    String attributesLine = null;
                    String groupLine = null;
                    String firstOption = null;
                    String secondOption = null;
                    String thirdOption = null;
                    // Reads lines until they run out. Only then does control fall to the tagging
                    // step and return, so the outer loop never ends without returning.
                    while (SafeInvoker.hasNextItem(iterator)) {
                        String line = (String) ConditionalCalls.nextItem(iterator);
                        // Case-insensitive prefix. It starts a new entry: the line is kept whole
                        // for attribute and title parsing, and any earlier group line is dropped.
                        if (startsWith(line, SafeInvoker.decodeSafe(encodedTable(), 204, 7, 2202), true)) {
                            attributesLine = line;
                            groupLine = null;
                            continue;
                        }
                        // The group comes from the text after the first ':', trimmed. For example,
                        // a matching line ending in ":News" gives "News", and a blank value gives
                        // null.
                        if (startsWith(line, StringDecoder.decode(encodedTable(), 211, 8, 1010), true)) {
                            String value = UiHelper.asString(trimmed(substringAfter(line, ':', line)));
                            groupLine = isBlank(value) ? null : value;
                            continue;
                        }
                        // The first option keeps the text after the first '='. A line with no '='
                        // keeps the whole line, because the line itself is passed as the missing
                        // value.
                        if (startsWith(line, StringDecoder.decode(encodedTable(), 219, 27, 616), true)) {
                            firstOption = substringAfter(line, '=', line);
                            continue;
                        }
                        // A line that starts with either of these two prefixes skips this block
                        // and sets secondOption at the end of the loop body. Every other line is
                        // tested as a third option or as a stream line.
                        if (!startsWith(line, ConditionalCalls.decodeFrom(encodedTable(), 246, 25, 842), true)
                                && !startsWith(line, ApiBridge.decodeApi(encodedTable(), 271, 24, 3104), true)) {
                            if (startsWith(line, ConditionalCalls.decodeFrom(encodedTable(), 295, 23, 2423), true)) {
                                thirdOption = substringAfter(line, '=', line);
                                continue;
                            }
                            // A line counts as a stream line only if it lacks the one-character
                            // prefix (case-sensitive here) and an attributes line is pending.
                            // Lines that fail this test reach the "continue" further down and are
                            // ignored.
                            if (!startsWith(line, ConditionalCalls.decodeFrom(encodedTable(), 318, 1, 1257), false)
                                    && attributesLine != null) {
                                Regex pattern = attributePattern();
                                UiHelper.requireNonNull(pattern);
                                if (ApiBridge.lengthOf(attributesLine) >= 0) {
                                    // Walks every regex match in the attributes line, collecting
                                    // key and value pairs into an ordered map.
                                    FirstMatch matchSequence = new FirstMatch(pattern, 13, attributesLine);
                                    Sequence matchSource = SequencesKt.<MatchResult>generateSequence(matchSequence, MatchResult::next);
                                    LinkedHashMap attributes = new LinkedHashMap<>();
                                    Iterator matchIterator = matchSource.iterator();
                                    while (hasNextMatch(matchIterator)) {
                                        MatchResult match = (MatchResult) nextMatch(matchIterator);
                                        // Group 1 becomes the key, lowercased the same way as the
                                        // source type, so later lookups can use lowercase keys.
                                        // Group 2 is stored as the value.
                                        String key = SafeInvoker.toLowerCase(groupAt(groupValues(match),
                                                1), ApiBridge.rootLocale());
                                        checkExpression(key, lowerCaseTag);
                                        ConditionalCalls.putEntry(attributes, key, groupAt(groupValues(match), 2));
                                    }
                                    // A '|' splits the stream address from its request options
                                    Pair urlAndHeaders;
                                    if (UiHelper.indexOfChar(line, 124, 0) >= 0) {
                                        String urlPart = UiHelper.asString(trimmed(substringBefore(line, '|',
                                                line)));
                                        String optionsPart = substringAfter(line, '|', line);
                                        String ampersand = SafeInvoker.charToText((new char[]{'&'})[0]);
                                        // Splits on '&' by hand. For "a=1&b=2": index 3 gives
                                        // "a=1", start moves to 4, the next search returns -1, and
                                        // the tail "b=2" is added after the loop.
                                        int separatorIndex = indexOfText(false, optionsPart, 0, ampersand);
                                        List options;
                                        if (separatorIndex != -1) {
                                            options = new ArrayList<>(10);
                                            int start = 0;
                                            do {
                                                SafeInvoker.addItem(options,
                                                        UiHelper.asString(ApiBridge.subText(optionsPart,
                                                        start, separatorIndex)));
                                                // Moves past the separator, so an empty piece
                                                // appears only when two '&' are adjacent or the text
                                                // starts or ends with one.
                                                start = ApiBridge.lengthOf(ampersand) + separatorIndex;
                                                separatorIndex = indexOfText(false, optionsPart, start, ampersand);
                                            } while (separatorIndex != -1);
                                            SafeInvoker.addItem(options,
                                                    UiHelper.asString(ApiBridge.subText(optionsPart,
                                                    start, ApiBridge.lengthOf(optionsPart))));
                                        } else {
                                            // Without any '&', the whole options text is the only
                                            // option.
                                            options = singletonList(UiHelper.asString(optionsPart));
                                        }
                                        ArrayList pairs = new ArrayList<>();
                                        Iterator optionIterator = ConditionalCalls.iteratorOf(options);
                                        while (SafeInvoker.hasNextItem(optionIterator)) {
                                            String option = (String) ConditionalCalls.nextItem(optionIterator);
                                            // The key is the text before '=', trimmed and
                                            // lowercased. An option with no '=' gets an empty key
                                            // and value and is dropped below.
                                            String optionKey = SafeInvoker.toLowerCase(UiHelper.asString(trimmed(substringBefore(option,
                                                    '=', empty))), ApiBridge.rootLocale());
                                            checkExpression(optionKey, lowerCaseTag);
                                            Object optionValue = UiHelper.asString(trimmed(substringAfter(option, '=',
                                                    empty)));
                                            Pair pair;
                                            // Only options with both a non-blank key and a
                                            // non-blank value become header pairs.
                                            if (!isBlank(optionKey) && !isBlank(optionValue)) {
                                                Object decoded;
                                                try {
                                                    // Values are URL-decoded with the same charset used
                                                    // for encoding. If decoding throws, the Failure
                                                    // marker keeps the raw trimmed value instead of
                                                    // losing the option.
                                                    decoded = UiHelper.decodeUrl(optionValue, charset);
                                                } catch (Throwable failure) {
                                                    decoded = new Result.Failure(failure);
                                                }
                                                if (!(decoded instanceof Result.Failure)) {
                                                    optionValue = decoded;
                                                }
                                                pair = new Pair(optionKey, optionValue);
                                            } else {
                                                pair = null;
                                            }
                                            if (pair != null) {
                                                SafeInvoker.addItem(pairs, pair);
                                            }
                                        }
                                        Map parsedHeaders = toMap(pairs);
                                        urlAndHeaders = new Pair(urlPart, parsedHeaders);
                                    } else {
                                        // A line without '|' is used as the stream URL exactly as
                                        // read, with no per-stream headers.
                                        urlAndHeaders = new Pair(line, noHeaders);
                                    }
                                    String streamUrl = (String) firstOf(urlAndHeaders);
                                    Map requestHeaders = (Map) secondOf(urlAndHeaders);
                                    // A blank URL skips the entry, and restarting the outer loop
                                    // also discards the pending directive values gathered for it.
                                    if (isBlank(streamUrl)) {
                                        continue entries;
                                    }
                                    // The channel title follows the last comma of the attributes line
                                    checkParameter(attributesLine, ApiBridge.decodeApi(encodedTable(), 319, 6, 3085));
                                    // 44 is the character code of ','. The search runs backward
                                    // from the last index, so for `#X:-1 a="b",News` the title is
                                    // "News", even if attribute values contain commas.
                                    int commaIndex = ConditionalCalls.lastIndexOfChar(attributesLine, 44,
                                            ConditionalCalls.lengthOf(attributesLine) - 1);
                                    String title;
                                    if (commaIndex == -1) {
                                        title = empty;
                                    } else {
                                        // Steps past the comma, so the title excludes it. A comma
                                        // at the very end gives an empty title.
                                        commaIndex++;
                                        title = ApiBridge.substringOf(attributesLine, commaIndex, ApiBridge.lengthOf(attributesLine));
                                        checkExpression(title, ConditionalCalls.decodeFrom(encodedTable(), 325, 14, 653));
                                    }
                                    String channelName = UiHelper.asString(trimmed(title));
                                    // Name fallback chain: the trimmed title, then a decoded
                                    // attribute, then a numbered name. For example, a nameless
                                    // third channel is numbered 3, because two channels were
                                    // already parsed.
                                    if (isBlank(channelName)) {
                                        String fallback = (String) ConditionalCalls.valueFor(attributes,
                                                SafeInvoker.decodeSafe(encodedTable(), 339, 8, 2286));
                                        if (fallback == null) {
                                            fallback = empty;
                                        }
                                        channelName = UiHelper.asString(trimmed(fallback));
                                    }
                                    if (isBlank(channelName)) {
                                        channelName = fallbackName(ApiBridge.sizeOf(parsed) + 1,
                                                StringDecoder.decode(encodedTable(), 347, 8, 2167));
                                    }
                                    // Array order sets group precedence: three attribute values
                                    // first, then the group directive line. The first candidate
                                    // that passes the map and filter functions wins, and an empty
                                    // string is used when none pass.
                                    Object[] groupCandidates = new String[]{(String) ConditionalCalls.valueFor(attributes,
                                            ApiBridge.decodeApi(encodedTable(), 355, 11, 645)),
                                            (String) ConditionalCalls.valueFor(attributes,
                                            StringDecoder.decode(encodedTable(), 366, 9, 1468)),
                                            (String) ConditionalCalls.valueFor(attributes,
                                            StringDecoder.decode(encodedTable(), 375, 8, 506)), groupLine};
                                    Sequence candidates = ArraysKt.asSequence(groupCandidates);
                                    TextFunction candidateMapper = new TextFunction(4);
                                    TransformingSequence mappedCandidates = new TransformingSequence(candidates, candidateMapper);
                                    TextFunction candidateFilter = new TextFunction(10);
                                    FilteringSequence filteredCandidates = new FilteringSequence(mappedCandidates, false, candidateFilter);
                                    Iterator candidateIterator = filteredCandidates.iterator();
                                    String firstCandidate = (String) (!hasNextFiltered(candidateIterator) ? null : nextFiltered(candidateIterator));
                                    String group = firstCandidate == null ? empty : firstCandidate;
                                    String rawLogo = (String) ConditionalCalls.valueFor(attributes,
                                            StringDecoder.decode(encodedTable(), 383, 8, 1343));
                                    String logo;
                                    // Logo and the next attribute are trimmed, and a null or blank
                                    // result becomes null.
                                    if (rawLogo != null && (logo = UiHelper.asString(trimmed(rawLogo))) != null) {
                                        if (isBlank(logo)) {
                                            logo = null;
                                        }
                                    } else {
                                        logo = null;
                                    }
                                    String rawAttribute = (String) ConditionalCalls.valueFor(attributes,
                                            ConditionalCalls.decodeFrom(encodedTable(), 391, 6, 2503));
                                    String attributeValue;
                                    if (rawAttribute != null && (attributeValue = UiHelper.asString(trimmed(rawAttribute))) != null) {
                                        if (isBlank(attributeValue)) {
                                            attributeValue = null;
                                        }
                                    } else {
                                        attributeValue = null;
                                    }
                                    // Per-stream headers override directive values. The first and
                                    // third values come from one header key each. The second tries
                                    // two header keys, and only a present header replaces the
                                    // secondOption gathered from directives.
                                    String firstHeader = (String) UiHelper.mapGet(requestHeaders,
                                            ApiBridge.decodeApi(encodedTable(), 397, 10, 1464));
                                    String firstValue = firstHeader == null ? firstOption : firstHeader;
                                    String secondHeader = (String) UiHelper.mapGet(requestHeaders,
                                            ApiBridge.decodeApi(encodedTable(), 407, 7, 2646));
                                    if (secondHeader != null || (secondHeader = (String) UiHelper.mapGet(requestHeaders,
                                            ApiBridge.decodeApi(encodedTable(), 414, 8, 3187))) != null) {
                                        secondOption = secondHeader;
                                    }
                                    String thirdHeader = (String) UiHelper.mapGet(requestHeaders,
                                            SafeInvoker.decodeSafe(encodedTable(), 422, 6, 2129));
                                    String thirdValue = thirdHeader == null ? thirdOption : thirdHeader;
                                    // The source index is left null here and filled in by the
                                    // tagging loop after all lines are read.
                                    SafeInvoker.addItem(parsed,
                                            new Channel(channelName, streamUrl, group, logo, attributeValue, firstValue, secondOption, thirdValue, null));
                                    continue entries;
                                }
                                String message = StringDecoder.decode(encodedTable(), 428, 44, 1028);
                                StringBuilder builder = new StringBuilder(message);
                                ApiBridge.appendInt(builder, ApiBridge.lengthOf(attributesLine));
                                String text = SafeInvoker.toText(builder);
                                throw new IndexOutOfBoundsException(text);
                            }
                            // Reached by lines that start with the one-character prefix, or that
                            // arrive with no pending attributes line. Such lines are ignored
                            // without resetting pending values.
                            continue;
                        }
                        // Reached only by the two prefixes tested together above. The value is the
                        // text after the first '=', or the whole line if there is none.
                        secondOption = substringAfter(line, '=', line);
                    }
                    // Tag every channel with the index of its source
                    int size = sizeHint(parsed);
                    // Same tagging step as in the JSON path: each channel is copied with only the
                    // source index set.
                    ArrayList result = new ArrayList<>(size);
                    Iterator resultIterator = SafeInvoker.iteratorOf(parsed);
                    while (SafeInvoker.hasNextItem(resultIterator)) {
                        SafeInvoker.addItem(result,
                                ApiBridge.copyChannel(ConditionalCalls.nextItem(resultIterator), null, null,
                                null, null, null, null, null, null,
                                UiHelper.toInteger(ConditionalCalls.sourceIndex(source)), 255, null));
                    }
                    return result;
                }
            }
            // Unknown source types throw, with the raw (not lowercased) type name appended to a
            // decoded prefix.
            String typeName = ConditionalCalls.typeOf(source);
            String prefix = ConditionalCalls.decodeFrom(encodedTable(), 697, 30, 877);
            StringBuilder builder = new StringBuilder(prefix);
            ConditionalCalls.appendText(builder, typeName);
            String message = UiHelper.asString(SafeInvoker.toText(builder));
            throw new IllegalStateException(message);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Applies a category. It records the category, restyles the tab strip, filters allChannels
     * into channels, refreshes the adapter and its marked keys, updates the count text, and
     * scrolls to the top.
     */
    public final void selectCategory(String category) {
        this.currentCategory = category;
        stateEntries();
        checkParameter(category, SafeInvoker.decodeSafe(encodedTable(), 727, 5, 1826));
        // The normalized key is stored in ChannelState.category. onStart later compares it
        // with the current category to decide whether to re-apply it.
        ChannelState.category = normalizeCategory(category);

        // Highlight the tab of the chosen category
        LinearLayout categoryTabs = ApiBridge.categoryContainerOf(this);
        String categoryTag = SafeInvoker.decodeSafe(encodedTable(), 732, 10, 1606);
        if (categoryTabs == null) {
            throwUninitialized(categoryTag);
            throw null;
        }
        // Every child of the container must be a TextView: requireNotNull fails on a null child,
        // and the cast fails on any other view type.
        int childCount = SafeInvoker.childCount(categoryTabs);
        for (int i = 0; i < childCount; i++) {
            LinearLayout categoryTabs2 = ApiBridge.categoryContainerOf(this);
            if (categoryTabs2 == null) {
                throwUninitialized(categoryTag);
                throw null;
            }
            View child = ApiBridge.childAt(categoryTabs2, i);
            requireNotNull(child, StringDecoder.decode(encodedTable(), 742, 60, 2960));
            TextView textView = (TextView) child;
            // A tab is selected when its text equals the category exactly. The selection flag also
            // decides the text color and the typeface style passed below.
            int selected = areEqual(UiHelper.asString(UiHelper.textOf(textView)), category) ? 1 : 0;
            ApiBridge.setSelectedState(textView, selected != 0);
            // The selected tab is white, and -7500403 (0xFF8D8D8D) is a grey for the rest.
            ConditionalCalls.setTextColorOf(textView, selected != 0 ? Color.WHITE : -7500403);
            UiHelper.setTypefaceStyle(textView, ApiBridge.typefaceOf(textView), selected);
        }

        // Filter the channels by category
        Object baseList;
        // One decoded category means no filter: the full list is used as is, not copied.
        if (SafeInvoker.stringsEqual(category, ConditionalCalls.decodeFrom(encodedTable(), 802, 12, 1770))) {
            baseList = SafeInvoker.allChannelsOf(this);
        } else {
            Object all = SafeInvoker.allChannelsOf(this);
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = ConditionalCalls.iteratorOf(all);
            while (SafeInvoker.hasNextItem(iterator)) {
                Object channel = ConditionalCalls.nextItem(iterator);
                // Any other category keeps only channels whose group text equals it.
                if (textEquals(SafeInvoker.groupOf(channel), category)) {
                    SafeInvoker.addItem(filtered, channel);
                }
            }
            baseList = filtered;
        }
        this.channels = (List) baseList;

        ChannelAdapter adapter = ConditionalCalls.adapterOf(this);
        String adapterTag = ConditionalCalls.decodeFrom(encodedTable(), 814, 7, 1795);
        if (adapter == null) {
            throwUninitialized(adapterTag);
            throw null;
        }
        checkParameter(baseList, SafeInvoker.decodeSafe(encodedTable(), 821, 5, 2751));
        // Replaces the adapter's items directly and clears the selection with -1, so no stale
        // position from the previous list stays highlighted.
        adapter.channels = (List) baseList;
        adapter.selectedPosition = -1;
        notifyChanged(adapter);

        ChannelAdapter markedAdapter = ConditionalCalls.adapterOf(this);
        if (markedAdapter == null) {
            throwUninitialized(adapterTag);
            throw null;
        }
        Set keys = ConditionalCalls.keysOf(ConditionalCalls.markedOf(this));
        checkExpression(keys, ConditionalCalls.decodeFrom(encodedTable(), 826, 15, 489));
        // The adapter gets a set built from the current marked keys. Marks added later reach it
        // through updateMarked, not through this set.
        markedAdapter.favoriteUrls = toSet(keys);
        notifyChanged(markedAdapter);

        // Show the channel count
        TextView countView = SafeInvoker.countViewOf(this);
        if (countView == null) {
            throwUninitialized(StringDecoder.decode(encodedTable(), 853, 5, 869));
            throw null;
        }
        // Counts the filtered list, not allChannels. The number is followed by a decoded suffix.
        int channelCount = ConditionalCalls.sizeOf(ApiBridge.channelsOf(this));
        StringBuilder builder = new StringBuilder();
        ApiBridge.appendInt(builder, channelCount);
        ConditionalCalls.appendText(builder, ApiBridge.decodeApi(encodedTable(), 841, 8, 2273));
        UiHelper.setText(countView, SafeInvoker.toText(builder));

        // Scrolls only when the list has at least one row, since position 0 does not exist in an
        // empty list.
        if (!UiHelper.isEmptyList(ApiBridge.channelsOf(this))) {
            RecyclerView channelListView = UiHelper.channelListOf(this);
            if (channelListView == null) {
                throwUninitialized(StringDecoder.decode(encodedTable(), 849, 4, 2914));
                throw null;
            }
            scrollTo(channelListView, 0);
        }
    }

    /**
     * Back reopens the player for the current channel if there is one. Otherwise it shows the back
     * dialog: search, reload, settings and exit.
     */
    @Override
    public final void onBackPressed() {
        Channel channel = ConditionalCalls.currentChannelOf(this);
        if (channel != null) {
            UiHelper.openPlayerFor(this, channel);
            return;
        }
        showBackDialog(this, new MainMenuAction(this, 0), new MainClickListener(this, 2), new MainMenuAction(this, 1), new MainMenuAction(this, 2));
    }

    /**
     * If the flag check fails, the activity stays without a content view. In that case every view
     * field remains null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SafeInvoker.checkFlag(SafeInvoker.appFlag(), this)) {
            return;
        }
        prepareWindow(this);
        // The same system UI value is applied again in onWindowFocusChanged whenever the window
        // regains focus.
        ApiBridge.setSystemUi(ConditionalCalls.decorViewOf(UiHelper.windowOf(this)), 5894);
        // The layout id, and each view id below, is computed by XOR-ing constants with saltOf
        // results. All parts must stay in step for the lookup to resolve.
        setContentViewId(this,
                0x7f0d632e ^ 0x1e1 ^ 0x5f5 ^ saltOf(ConditionalCalls.layoutId())
                ^ saltOf(SafeInvoker.layoutAlt()));
        appState = new AppState(this);
        View foundList = findView(this,
                0x7f0a2171 ^ 0x20de ^ 0x11f ^ saltOf(ApiBridge.listId())
                ^ saltOf(ApiBridge.listAlt()));
        String viewTag = ConditionalCalls.decodeFrom(encodedTable(), 858, 17, 1655);
        // Each lookup is null-checked with the same decoded tag before the cast. The cast would
        // still fail if the view has another type.
        checkExpression(foundList, viewTag);
        channelList = (RecyclerView) foundList;
        View foundCategories = findView(this,
                0x7f0a1ba2 ^ 0x639 ^ 0xc9c ^ 0xc37 ^ saltOf(SafeInvoker.containerId())
                ^ saltOf(ApiBridge.containerAlt()));
        checkExpression(foundCategories, viewTag);
        categoryContainer = (LinearLayout) foundCategories;
        View foundTitle = findView(this,
                0x7f0a7b75 ^ 0xdf7 ^ 0x1881 ^ saltOf(ConditionalCalls.titleId())
                ^ saltOf(ApiBridge.titleAlt()));
        checkExpression(foundTitle, viewTag);
        titleView = (TextView) foundTitle;
        View foundStatus = findView(this, 0x7f10b8e9 ^ 0x1f2a ^ 0xcf5 ^ saltOf(UiHelper.statusId()));
        checkExpression(foundStatus, viewTag);
        statusView = (TextView) foundStatus;
        View foundError = findView(this, 0x7f109a59 ^ 0x1d95 ^ 0xd4d ^ 0x253f ^ saltOf(SafeInvoker.errorId()));
        checkExpression(foundError, viewTag);
        errorView = (TextView) foundError;
        View foundNowPlaying = findView(this,
                0x7f0a7c8b ^ 0x1418 ^ 0x1909 ^ 0x13a7 ^ saltOf(ApiBridge.nowPlayingId())
                ^ saltOf(ConditionalCalls.nowPlayingAlt()));
        checkExpression(foundNowPlaying, viewTag);
        nowPlayingView = (TextView) foundNowPlaying;
        View foundPlayer = findView(this, 0x7f109b9c ^ 0x1a5d ^ 0x2081 ^ 0x1ff5 ^ saltOf(SafeInvoker.playerId()));
        checkExpression(foundPlayer, viewTag);
        playerView = (PlayerView) foundPlayer;
        View foundInfo = findView(this,
                0x7f0a7ba5 ^ 0x333 ^ 0x16b6 ^ saltOf(UiHelper.infoId())
                ^ saltOf(SafeInvoker.infoAlt()));
        checkExpression(foundInfo, viewTag);
        infoView = (TextView) foundInfo;
        // The adapter is created before the list setup below, which attaches it through
        // adapterOf(this).
        channelAdapter = new ChannelAdapter(new MainMenuAction(this, 3), new EpgFunction(1, this), new MainMenuAction(this, 4));

        RecyclerView channelListView = UiHelper.channelListOf(this);
        String listTag = ApiBridge.decodeApi(encodedTable(), 875, 4, 2650);
        if (channelListView == null) {
            throwUninitialized(listTag);
            throw null;
        }
        setLayoutManager(channelListView, new LinearLayoutManager(this));
        RecyclerView channelListView2 = UiHelper.channelListOf(this);
        if (channelListView2 == null) {
            throwUninitialized(listTag);
            throw null;
        }
        // Keeps 14 off-screen rows cached, so scrolling back reuses bound views instead of binding
        // them again.
        UiHelper.setViewCacheSize(channelListView2, 14);
        RecyclerView channelListView3 = UiHelper.channelListOf(this);
        if (channelListView3 == null) {
            throwUninitialized(listTag);
            throw null;
        }
        // No item animator, so notifyDataSetChanged in selectCategory and updateMarked redraws
        // rows without animation.
        setItemAnimator(channelListView3, null);
        RecyclerView channelListView4 = UiHelper.channelListOf(this);
        if (channelListView4 == null) {
            throwUninitialized(listTag);
            throw null;
        }
        ChannelAdapter adapterInstance = ConditionalCalls.adapterOf(this);
        if (adapterInstance == null) {
            throwUninitialized(ConditionalCalls.decodeFrom(encodedTable(), 901, 7, 1860));
            throw null;
        }
        setAdapter(channelListView4, adapterInstance);
        // Two buttons are found by computed ids and wired to MainClickListener modes 2 and 0. The
        // marked button gets mode 1, and a long press clears the marks.
        ConditionalCalls.setClickListener(findView(this,
                0x7f0a1fca ^ 0x951 ^ 0x1cec ^ 0x13fb ^ saltOf(ApiBridge.buttonId())
                ^ saltOf(UiHelper.buttonAlt())), new MainClickListener(this, 2));
        ConditionalCalls.setClickListener(findView(this,
                0x7f0a3f72 ^ 0x2140 ^ 0xb2d ^ 0x1531 ^ saltOf(ApiBridge.secondButtonId())
                ^ saltOf(ConditionalCalls.secondButtonAlt())), new MainClickListener(this, 0));
        TextView markedButton = SafeInvoker.markedButtonOf(this);
        String markedTag = StringDecoder.decode(encodedTable(), 879, 11, 2745);
        if (markedButton == null) {
            throwUninitialized(markedTag);
            throw null;
        }
        ConditionalCalls.setClickListener(markedButton, new MainClickListener(this, 1));
        TextView markedButton2 = SafeInvoker.markedButtonOf(this);
        if (markedButton2 == null) {
            throwUninitialized(markedTag);
            throw null;
        }
        ApiBridge.setFocusListener(markedButton2, new ClearMultiviewListener(this));
        // Called with null, so it only sets the marked-count label and adapter keys, without a
        // status message.
        UiHelper.updateMarked(this, null);
        // A launch intent can ask for playback before channels exist. The extra defaults to false.
        this.autoPlay = UiHelper.booleanExtra(ConditionalCalls.intentOf(this),
                StringDecoder.decode(encodedTable(), 890, 11, 2535), false);
        SafeInvoker.startActivation(this);
    }

    /**
     * Handles a repeat launch. If autoplay is requested and channels are already loaded, it posts
     * ActionRunnable mode 1 on the list after 120 ms. Otherwise it just sets autoPlay for the
     * later load.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        checkParameter(intent, ApiBridge.decodeApi(encodedTable(), 908, 6, 1899));
        super.onNewIntent(intent);
        // Stores the new intent as the activity's intent, so later intent reads see it rather than
        // the first launch intent.
        UiHelper.setIntentOf(this, intent);
        String autoPlayExtra = StringDecoder.decode(encodedTable(), 914, 11, 2794);
        if (UiHelper.booleanExtra(intent, autoPlayExtra, false)) {
            if (ConditionalCalls.isEmptyCollection(SafeInvoker.allChannelsOf(this))) {
                this.autoPlay = true;
            } else {
                RecyclerView channelListView = UiHelper.channelListOf(this);
                if (channelListView == null) {
                    throwUninitialized(SafeInvoker.decodeSafe(encodedTable(), 925, 4, 453));
                    throw null;
                }
                ConditionalCalls.postDelayedOn(channelListView, new ActionRunnable(this, 1), 120L);
            }
            // The extra is removed from the stored intent, so a later read of the same intent does
            // not request autoplay again.
            ApiBridge.removeExtra(intent, autoPlayExtra);
        }
    }

    /**
     * Does nothing until channels are loaded. After that it re-applies the saved category if it
     * differs, then selects and scrolls to the saved channel and plays it if no player exists.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!ConditionalCalls.isEmptyCollection(SafeInvoker.allChannelsOf(this))) {
            String savedCategory = lastCategory();
            Channel savedChannel = lastChannel();
            if (!areEqual(savedCategory, ConditionalCalls.categoryOf(this))) {
                UiHelper.applyCategory(this, savedCategory);
            }
            if (savedChannel != null) {
                this.currentChannel = savedChannel;

                // Find the position of the last channel and select it
                Iterator it = UiHelper.iteratorOf(ApiBridge.channelsOf(this));
                int index = 0;
                while (true) {
                    if (!SafeInvoker.hasNextItem(it)) {
                        index = -1;
                        break;
                    }
                    if (areEqual(UiHelper.idOf(ConditionalCalls.nextItem(it)),
                            UiHelper.idOf(savedChannel))) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    ChannelAdapter adapter = ConditionalCalls.adapterOf(this);
                    if (adapter == null) {
                        throwUninitialized(ConditionalCalls.decodeFrom(encodedTable(), 933, 7, 3237));
                        throw null;
                    }
                    selectPosition(adapter, index);
                    RecyclerView channelListView = UiHelper.channelListOf(this);
                    if (channelListView == null) {
                        throwUninitialized(SafeInvoker.decodeSafe(encodedTable(), 929, 4, 1122));
                        throw null;
                    }
                    scrollTo(channelListView, index);
                }
                // A player that already exists keeps playing. Otherwise playback is scheduled with
                // no delay.
                if (ApiBridge.playerOf(this) == null) {
                    ConditionalCalls.schedule(this, savedChannel, 0L);
                    return;
                }
                return;
            }
            // Without a saved channel, the current channel is replayed when the player was
            // released in onStop.
            Channel current = ConditionalCalls.currentChannelOf(this);
            if (current != null && ApiBridge.playerOf(this) == null) {
                ConditionalCalls.schedule(this, current, 0L);
            }
        }
    }

    /**
     * Stops playback. The pending load is cancelled first, so it cannot create a player after the
     * release below.
     */
    @Override
    public final void onStop() {
        ApiBridge.removeCallbacks(UiHelper.handlerOf(this), UiHelper.loadTaskOf(this));
        // Clearing these makes the "already playing" check in schedulePlayback fail after a
        // restart, so playback is started again.
        this.playingChannel = null;
        this.playingUrl = null;
        super.onStop();

        ExoPlayer currentPlayer = ApiBridge.playerOf(this);
        if (currentPlayer != null) {
            releasePlayer(currentPlayer);
        }
        this.player = null;

        PlayerView view = UiHelper.playerViewOf(this);
        if (view == null) {
            throwUninitialized(ConditionalCalls.decodeFrom(encodedTable(), 940, 10, 3170));
            throw null;
        }
        // Detaches the released player from the view, so the view no longer refers to it.
        attachPlayer(view, null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ApiBridge.setSystemUi(ConditionalCalls.decorViewOf(UiHelper.windowOf(this)), 5894);
        }
    }

    /**
     * Checks activation. With no stored key, it clears all preferences, opens ActivationActivity
     * with a decoded extra, and finishes this activity. With a key, it shows a loading message and
     * continues on a background thread.
     */
    public final void checkActivation() {
        ConditionalCalls.clearPrefsCache(SafeInvoker.appFlag());
        AppState state = ConditionalCalls.appStateOf(this);
        String stateTag = ConditionalCalls.decodeFrom(encodedTable(), 950, 5, 1873);
        if (state == null) {
            throwUninitialized(stateTag);
            throw null;
        }
        String key = StringDecoder.decode(encodedTable(), 955, 5, 1435);
        // The key is read after the preference cache for appFlag is cleared, so the read is not
        // served from that cache.
        String activationKey = ApiBridge.getString((SharedPreferences) prefsOf(state), key, null);
        if (activationKey == null) {
            AppState state1 = ConditionalCalls.appStateOf(this);
            if (state1 == null) {
                throwUninitialized(stateTag);
                throw null;
            }
            // Every preference entry is cleared, not just the missing key, before the activation
            // screen is opened.
            UiHelper.applyEditor(UiHelper.clearEditor(SafeInvoker.edit((SharedPreferences) prefsOf(state1))));
            SafeInvoker.startActivityFor(this,
                    ConditionalCalls.putExtra(new Intent(this, ActivationActivity.class),
                    ApiBridge.decodeApi(encodedTable(), 960, 7, 2566),
                    ConditionalCalls.decodeFrom(encodedTable(), 967, 24, 1476)));
            ConditionalCalls.finishActivity(this);
            return;
        }

        TextView loadingView = ConditionalCalls.statusViewOf(this);
        String statusTag = ConditionalCalls.decodeFrom(encodedTable(), 991, 6, 2766);
        if (loadingView == null) {
            throwUninitialized(statusTag);
            throw null;
        }
        // Visibility value 0 is View.VISIBLE.
        ApiBridge.setVisibility(loadingView, 0);
        TextView loadingView2 = ConditionalCalls.statusViewOf(this);
        if (loadingView2 == null) {
            throwUninitialized(statusTag);
            throw null;
        }
        UiHelper.setText(loadingView2, ConditionalCalls.decodeFrom(encodedTable(), 997, 18, 2826));
        // The stored key is handed to a new thread, so the following work does not block the UI
        // thread.
        UiHelper.startThread(new Thread(new app.channels.LoadRunnable(this, 15, activationKey)));
    }

    /**
     * Saves the category, channel id and full list through ChannelState before leaving, so onStart
     * can restore the selection on return. It then passes six channel values to PlayerActivity as
     * intent extras.
     */
    public final void openPlayer(Channel channel) {
        stateEntries();
        Object all = SafeInvoker.allChannelsOf(this);
        saveSelection(ConditionalCalls.categoryOf(this), UiHelper.idOf(channel), all);
        Intent intent = new Intent(this, PlayerActivity.class);
        ConditionalCalls.putExtra(intent, StringDecoder.decode(encodedTable(), 1015, 4, 2825),
                ConditionalCalls.nameOf(channel));
        ConditionalCalls.putExtra(intent, ConditionalCalls.decodeFrom(encodedTable(), 1019, 3, 712),
                UiHelper.idOf(channel));
        ConditionalCalls.putExtra(intent, StringDecoder.decode(encodedTable(), 1022, 5, 871),
                SafeInvoker.groupOf(channel));
        ConditionalCalls.putExtra(intent, ApiBridge.decodeApi(encodedTable(), 1027, 2, 585),
                ApiBridge.logoOf(channel));
        ConditionalCalls.putExtra(intent, SafeInvoker.decodeSafe(encodedTable(), 1029, 3, 2857),
                ApiBridge.epgIdOf(channel));
        ConditionalCalls.putExtra(intent, ApiBridge.decodeApi(encodedTable(), 1032, 6, 2746),
                SafeInvoker.userAgentOf(channel));
        SafeInvoker.startActivityFor(this, intent);
    }

    /**
     * Debounces playback. Each call cancels the pending task and reposts it, so only the last
     * request runs. For example, a call at 0 ms with delay 500 followed by one at 200 ms runs
     * once, at 700 ms.
     */
    public final void schedulePlayback(Channel channel, long delay) {
        this.currentChannel = channel;
        TextView nowPlaying = ConditionalCalls.nowPlayingViewOf(this);
        if (nowPlaying == null) {
            throwUninitialized(ApiBridge.decodeApi(encodedTable(), 1038, 7, 376));
            throw null;
        }
        // The name and info update at once, even though loading waits for the delay.
        UiHelper.setText(nowPlaying, ConditionalCalls.nameOf(channel));
        ConditionalCalls.showInfoFor(this, channel);
        this.playingChannel = channel;
        Handler currentHandler = UiHelper.handlerOf(this);
        ActionRunnable task = UiHelper.loadTaskOf(this);
        ApiBridge.removeCallbacks(currentHandler, task);
        // Nothing to do when this channel is already playing
        if (areEqual(UiHelper.playingUrlOf(this), UiHelper.idOf(channel))
                && ApiBridge.playerOf(this) != null) {
            return;
        }
        ApiBridge.postDelayed(currentHandler, task, delay);
    }

    /**
     * Opens a single-line input dialog. Before channels are loaded, it instead sets autoPlay and
     * shows a decoded status message.
     */
    public final void showInputDialog() {
        if (ConditionalCalls.isEmptyCollection(SafeInvoker.allChannelsOf(this))) {
            this.autoPlay = true;
            TextView status = ConditionalCalls.statusViewOf(this);
            String statusTag = ConditionalCalls.decodeFrom(encodedTable(), 1045, 6, 2061);
            if (status == null) {
                throwUninitialized(statusTag);
                throw null;
            }
            ApiBridge.setVisibility(status, View.VISIBLE);
            TextView status2 = ConditionalCalls.statusViewOf(this);
            if (status2 == null) {
                throwUninitialized(statusTag);
                throw null;
            }
            UiHelper.setText(status2, ConditionalCalls.decodeFrom(encodedTable(), 1051, 24, 2222));
            return;
        }
        EditText input = new EditText(this);
        ApiBridge.setHint(input, ApiBridge.decodeApi(encodedTable(), 1075, 12, 2583));
        UiHelper.setSingleLine(input, true);
        // Padding is in raw pixels, in the order left, top, right, bottom.
        ApiBridge.setPadding(input, 28, 14, 28, 14);
        DialogBuilder builder = setDialogView(setDialogTitle(new DialogBuilder(this), ApiBridge.decodeApi(encodedTable(), 1087, 14, 1917)), input);
        DialogParams params = paramsOf(builder);
        params.negativeText = ApiBridge.decodeApi(encodedTable(), 1101, 5, 406);
        // The negative button has no listener of its own.
        params.negativeListener = null;
        // The confirm listener holds the activity and the input field, and reads the input when
        // the positive button is pressed.
        app.channels.SearchConfirmListener confirmListener = new app.channels.SearchConfirmListener(this, input, 1);
        params.positiveText = SafeInvoker.decodeSafe(encodedTable(), 1106, 4, 2836);
        params.positiveListener = confirmListener;
        AppDialog dialog = createDialog(builder);
        checkExpression(dialog, ConditionalCalls.decodeFrom(encodedTable(), 1110, 11, 2949));
        // Focus is requested on the input only when the dialog is shown, after its window exists.
        SafeInvoker.setShowListener(dialog, new FocusOnShowListener(input, 0));
        UiHelper.showDialog(dialog);
    }

    /**
     * Refreshes the marked button to show decoded prefix + count + decoded suffix, and gives the
     * adapter a fresh set of marked keys. A null or blank message leaves the status view
     * unchanged.
     */
    public final void updateMarked(String message) {
        TextView markedButton = SafeInvoker.markedButtonOf(this);
        if (markedButton == null) {
            throwUninitialized(StringDecoder.decode(encodedTable(), 1157, 11, 2732));
            throw null;
        }
        LinkedHashMap marked = ConditionalCalls.markedOf(this);
        int count = SafeInvoker.mapSize(marked);
        StringBuilder builder = new StringBuilder(ConditionalCalls.decodeFrom(encodedTable(), 1121, 6, 942));
        ApiBridge.appendInt(builder, count);
        ConditionalCalls.appendText(builder, StringDecoder.decode(encodedTable(), 1127, 2, 1873));
        UiHelper.setText(markedButton, SafeInvoker.toText(builder));
        ChannelAdapter adapter = ConditionalCalls.adapterOf(this);
        if (adapter == null) {
            throwUninitialized(ApiBridge.decodeApi(encodedTable(), 1150, 7, 2405));
            throw null;
        }
        Set keys = ConditionalCalls.keysOf(marked);
        checkExpression(keys, StringDecoder.decode(encodedTable(), 1129, 15, 3121));
        adapter.favoriteUrls = toSet(keys);
        notifyChanged(adapter);
        if (message != null && !isBlank(message)) {
            TextView status = ConditionalCalls.statusViewOf(this);
            String statusTag = ConditionalCalls.decodeFrom(encodedTable(), 1144, 6, 2629);
            if (status == null) {
                throwUninitialized(statusTag);
                throw null;
            }
            ApiBridge.setVisibility(status, View.VISIBLE);
            TextView status2 = ConditionalCalls.statusViewOf(this);
            if (status2 == null) {
                throwUninitialized(statusTag);
                throw null;
            }
            UiHelper.setText(status2, message);
        }
    }

    /**
     * Chooses the info line. With no EPG source it shows the group text. With one, it shows the
     * group with a decoded suffix, or a placeholder when the group is blank, then starts an EPG
     * fetch.
     */
    public final void showChannelInfo(Channel channel) {
        String group = UiHelper.asString(trimmed(SafeInvoker.groupOf(channel)));
        EpgManager manager = epgManager();
        Integer sourceIndex = ConditionalCalls.channelSourceIndex(channel);
        String epgSource;
        if (sourceIndex != null) {
            int index = ConditionalCalls.intOf(sourceIndex);
            // The channel's source index is the key into EpgManager.sources. A missing or blank
            // entry counts as no EPG source.
            epgSource = (String) UiHelper.mapGet(epgSources(), UiHelper.toInteger(index));
            if (epgSource == null || isBlank(epgSource)) {
                epgSource = null;
            }
        } else {
            epgSource = null;
        }
        int visible = View.VISIBLE;
        int hasEpg = epgSource != null ? 1 : 0;
        String infoTag = ApiBridge.decodeApi(encodedTable(), 1168, 8, 827);
        if (hasEpg == 0) {
            TextView info = ApiBridge.infoViewOf(this);
            if (info == null) {
                throwUninitialized(infoTag);
                throw null;
            }
            UiHelper.setText(info, group);
            TextView info2 = ApiBridge.infoViewOf(this);
            if (info2 == null) {
                throwUninitialized(infoTag);
                throw null;
            }
            // A blank group hides the line entirely instead of leaving an empty gap.
            ApiBridge.setVisibility(info2, isBlank(group) ? View.GONE : visible);
            return;
        }
        TextView info = ApiBridge.infoViewOf(this);
        if (info == null) {
            throwUninitialized(infoTag);
            throw null;
        }
        ApiBridge.setVisibility(info, View.VISIBLE);
        TextView info2 = ApiBridge.infoViewOf(this);
        if (info2 == null) {
            throwUninitialized(infoTag);
            throw null;
        }
        UiHelper.setText(info2,
                isBlank(group) ? SafeInvoker.decodeSafe(encodedTable(), 1176, 11, 2797)
                : UiHelper.concat(group, ApiBridge.decodeApi(encodedTable(), 1187, 16, 771)));
        // NowPlayingCallback receives the channel and group, so it has them when the fetch completes.
        fetchEpg(manager, channel, new NowPlayingCallback(this, channel, group, 0));
    }
}
