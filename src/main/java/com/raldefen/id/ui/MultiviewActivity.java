/*
 * Shows up to nine video streams side by side in a grid, each with its own ExoPlayer and its own
 * HTTP request headers. onCreate reads parallel string lists from the launching intent and zips
 * them into Tile objects, keeping at most nine. It closes the screen when fewer than two remain,
 * fills in the count and summary text, then passes the tiles to ConditionalCalls.saveTiles.
 * buildPlayerGrid clears the root layout and lays the tiles out in rows, creating one player per
 * cell and adding it to the shared players list. onStop releases and clears that list, and onStart
 * hands the stored tiles on again when the list is empty.
 */
package com.raldefen.id.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import core.AppUtils;

import com.raldefen.id.R;
import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.security.SafeInvoker;

import androidx.appcompat.app.AppCompatActivity;

import app.channels.ActionClickListener2;
import app.channels.ActivityActionListener;
import app.channels.MultiviewFocusListener;
import app.channels.MultiviewPlayerListener;
import app.channels.Tile;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

/**
 * Holds the state that the lifecycle methods and buildPlayerGrid share: the live players, the two
 * views found in onCreate and the current tile list.
 */
public final class MultiviewActivity extends AppCompatActivity {
    // Encoded string table, read through the decoder helpers.
    private static final short[] ENCODED_STRINGS;
    /**
     * buildPlayerGrid appends every player it builds here, in tile order. onStop releases each one
     * and empties the list, and onStart takes an empty list to mean players must be set up again.
     */
    public final ArrayList<ExoPlayer> players = new ArrayList<>();
    public final ArrayList<FrameLayout> playerViews = new ArrayList<>();
    public LinearLayout rootLayout;
    public TextView titleView;
    /**
     * Starts as the shared empty list, so code that reads it before onCreate sees no tiles;
     * onCreate replaces it with at most nine tiles.
     */
    public List<Tile> tiles = emptyList();

    static {
        // Read only through encoded(). Each caller names a slice by start and length plus a
        // further number, and the slices follow on from each other, e.g. 96 with length 17, then
        // 113 with length 5.
        ENCODED_STRINGS = new short[]{2413, 2424, 2403, 2414, 1127, 1129, 853, 883, 869, 882, 813, 833, 871, 869, 878, 884, 2796,
                2779, 2776, 2779, 2764, 2779, 2764, 1919, 1858, 1881, 1879, 1881, 1886, 3054, 3064, 3049, 3033, 3064,
                3067, 3068, 3048, 3057, 3049, 3023, 3064, 3052, 3048, 3064, 3054, 3049, 3021, 3055, 3058, 3053, 3064,
                3055, 3049, 3060, 3064, 3054, 2997, 2995, 2995, 2995, 2996, 1598, 1576, 1593, 1545, 1580, 1593, 1580,
                1566, 1570, 1592, 1599, 1582, 1576, 1547, 1580, 1582, 1593, 1570, 1599, 1588, 1637, 1635, 1635, 1635,
                1636, 1113, 1102, 1106, 1111, 1119, 1043, 1045, 1045, 1045, 1042, 3051, 3044, 3043, 3049, 3035, 3044,
                3048, 3066, 3023, 3060, 3012, 3049, 2981, 2979, 2979, 2979, 2980, 1738, 1733, 1737, 1729, 1751, 1505,
                1510, 1528, 1511, 1197, 1209, 1195, 2382, 2393, 2394, 2383, 1826, 1855, 1828, 1834, 1828, 1827, 1854,
                533, 535, 518, 602, 604, 604, 604, 603, 1744, 1751, 1738, 1743, 1744, 1750, 1721, 1748, 1740, 1749,
                1741, 1744, 1743, 1744, 1756, 1742, 1721, 9915, 1721, 2789, 2694, 2701, 2692, 2699, 2699, 2688, 2697,
                3019, 2862, 3019, 3033, 11227, 3033, 2985, 2960, 2967, 2973, 2968, 2961, 3033, 2975, 2966, 2962, 2956,
                2954, 3033, 3012, 3033, 2953, 2960, 2967, 2973, 2968, 2961, 3033, 2968, 2956, 2973, 2960, 2966, 3033,
                11227, 3033, 2998, 2994, 3033, 3012, 3033, 2975, 2956, 2965, 2965, 2954, 2970, 2955, 2972, 2972, 2967,
                3069, 2841, 3068, 3054, 11244, 3054, 2974, 2983, 2976, 2986, 2991, 2982, 3054, 2984, 2977, 2981, 3003,
                3005, 3054, 3059, 3054, 3006, 2983, 2976, 2986, 2991, 2982, 3054, 2991, 3003, 2986, 2983, 2977, 3054,
                11244, 3054, 2945, 2949, 3054, 3059, 3054, 2984, 3003, 2978, 2978, 3005, 2989, 3004, 2987, 2987, 2976,
                1393, 1429, 1393, 1378, 9568, 1378, 1295, 1325, 1318, 1319, 1378, 1322, 1323, 1317, 1322, 1391, 1326,
                1325, 1315, 1318, 1378, 9568, 1378, 1298, 1323, 1324, 1318, 1315, 1322, 1378, 1316, 1325, 1321, 1335,
                1329, 1378, 1407, 1378, 1330, 1323, 1324, 1318, 1315, 1322, 1378, 1315, 1335, 1318, 1323, 1325, 635,
                634, 637, 615};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check fails, onCreate stops right after super.onCreate, so no layout,
        // listeners or tiles are set up and tiles stays empty.
        if (!SafeInvoker.isInstrumentedMain(SafeInvoker.registry(), this)) {
            return;
        }
        initWindow(this);
        // The window flag and UI flags are applied before the content view is set;
        // onWindowFocusChanged applies the same UI flags again each time focus returns.
        ConditionalCalls.addWindowFlags(
            UiHelper.getWindow(this),
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        ConditionalCalls.setSystemUiFlags(
            ApiBridge.getDecorView(UiHelper.getWindow(this)),
            5894
        );
        // Resource ids are assembled from masked parts at runtime.
        setContent(
            this,
            0x7f0d6e88 ^ 0x26e2 ^ 0x1279 ^ 0x25c7
            ^ intValue(SafeInvoker.layoutKey())
            ^ intValue(SafeInvoker.layoutMask())
        );

        // Each view id is built the same way, by XOR-ing fixed constants with helper key values,
        // so changing any one constant or key changes which view is looked up.
        View container = findView(this, 0x7f101c58 ^ 0x4b5 ^ 0x1b3b ^ 0x167b
            ^ intValue(ConditionalCalls.gridIdKey())
            ^ intValue(ApiBridge.gridIdMask()));
        // Both view checks share one message; checkNotNull stops here when the grid or title view
        // is missing, before the casts below run.
        String viewCheckMessage = StringDecoder.decode(encoded(), 96, 17, 2957);
        checkNotNull(container, viewCheckMessage);
        this.rootLayout = (LinearLayout) container;
        View title = findView(this, 0x7f10d847 ^ 0x1f0e ^ 0x453 ^ 0x266
            ^ intValue(ApiBridge.titleIdKey()));
        checkNotNull(title, viewCheckMessage);
        this.titleView = (TextView) title;
        // Clicks on the action view go to ActivityActionListener with code 1.
        ApiBridge.setOnClickListener(findView(this, 0x7f0ad1d5 ^ 0x21ea ^ 0x9f5 ^ 0x25a6
            ^ intValue(ConditionalCalls.actionIdKey())),
            new ActivityActionListener(this, 1));

        // Five parallel string lists are read from the intent, and each missing extra becomes an
        // empty list, so the size checks and lookups below never see null.
        ArrayList<Object> rawNames = UiHelper.getStringArrayList(ApiBridge.intentOf(this),
            ApiBridge.decodeChars(encoded(), 113, 5, 1700));
        if (rawNames == null) {
            rawNames = new ArrayList<Object>();
        }
        ArrayList<Object> rawUrls = UiHelper.getStringArrayList(ApiBridge.intentOf(this),
            ApiBridge.decodeChars(encoded(), 118, 4, 1428));
        if (rawUrls == null) {
            rawUrls = new ArrayList<Object>();
        }
        ArrayList<Object> rawFirstHeaders = UiHelper.getStringArrayList(ApiBridge.intentOf(this),
            ApiBridge.decodeChars(encoded(), 122, 3, 1240));
        if (rawFirstHeaders == null) {
            rawFirstHeaders = new ArrayList<Object>();
        }
        ArrayList<Object> rawSecondHeaders = UiHelper.getStringArrayList(ApiBridge.intentOf(this),
            ConditionalCalls.decodeText(encoded(), 125, 4, 2364));
        if (rawSecondHeaders == null) {
            rawSecondHeaders = new ArrayList<Object>();
        }
        ArrayList<Object> rawThirdHeaders = UiHelper.getStringArrayList(ApiBridge.intentOf(this),
            ApiBridge.decodeChars(encoded(), 129, 7, 1869));
        if (rawThirdHeaders == null) {
            rawThirdHeaders = new ArrayList<Object>();
        }
        // Only indices present in both the name and URL lists become tiles, e.g. three names and
        // five URLs give indices 0 to 2. The header lists may be shorter, since they are read with
        // getOrNull.
        IntRange indices = rangeOf(0,
            ConditionalCalls.minOf(ConditionalCalls.sizeOf(rawNames), ConditionalCalls.sizeOf(rawUrls)));
        // The count only presizes the destination list.
        int capacity = countOf(indices);
        ArrayList<Tile> destination = new ArrayList<>(capacity);
        Iterator iterator = intIterator(indices);
        while (hasNextOf(iterator)) {
            int index = nextInt(iterator);
            // Names and URLs must be non-null at every index; a null entry fails the check with
            // the shared item message.
            Object rawName = SafeInvoker.get(rawNames, index);
            String itemCheckMessage = ConditionalCalls.decodeText(encoded(), 136, 8, 626);
            checkNotNull(rawName, itemCheckMessage);
            String tileName = (String) rawName;
            Object rawUrl = SafeInvoker.get(rawUrls, index);
            checkNotNull(rawUrl, itemCheckMessage);
            String tileUrl = (String) rawUrl;
            String firstHeader = (String) getOrNull(rawFirstHeaders, index);
            // The default header value backs all three headers. The first two are replaced only
            // when they are null; for the third, the fallback variable itself is overwritten when
            // a value exists, so it is the value passed to Tile last.
            String fallback = SafeInvoker.defaultHeaderValue();
            if (firstHeader == null) {
                firstHeader = fallback;
            }
            String secondHeader = (String) getOrNull(rawSecondHeaders, index);
            if (secondHeader == null) {
                secondHeader = fallback;
            }
            String thirdHeader = (String) getOrNull(rawThirdHeaders, index);
            if (thirdHeader != null) {
                fallback = thirdHeader;
            }
            SafeInvoker.add(destination, new Tile(tileName, tileUrl, firstHeader, secondHeader, fallback));
        }
        // At most nine tiles are kept, matching the largest three-by-three grid. With fewer than
        // two, the activity finishes without reaching the status text or saveTiles.
        List computedTiles = take(destination, 9);
        this.tiles = computedTiles;
        if (ApiBridge.sizeOf(computedTiles) < 2) {
            ApiBridge.finish(this);
            return;
        }
        TextView statusView = (TextView) findView(
            this,
            0x7f0a6ed4 ^ 0x140c ^ 0x48c
                ^ intValue(ApiBridge.countIdKey())
                ^ intValue(ConditionalCalls.countIdMask())
        );
        int countValue = ApiBridge.sizeOf(computedTiles);
        // The status text is a decoded prefix, then the tile count, then a decoded suffix.
        StringBuilder builder = new StringBuilder(
            ConditionalCalls.decodeText(encoded(), 144, 19, 1689)
        );
        ConditionalCalls.appendInt(builder, countValue);
        ApiBridge.append(builder, ConditionalCalls.decodeText(encoded(), 163, 8, 2757));
        UiHelper.setText(statusView, SafeInvoker.toText(builder));
        TextView summary = ApiBridge.titleViewOf(this);
        // failUninitialized is expected to throw. The throw null afterwards ends the branch for
        // the compiler and raises a NullPointerException if the call ever returns.
        if (summary == null) {
            failUninitialized(StringDecoder.decode(encoded(), 323, 4, 531));
            throw null;
        }
        // The summary text follows the same size bands as the grid: up to four tiles, five or six
        // tiles, and seven to nine tiles each get their own decoded line.
        UiHelper.setText(summary,
            ApiBridge.sizeOf(computedTiles) <= 4
                ? StringDecoder.decode(encoded(), 171, 51, 3065)
                : ApiBridge.sizeOf(computedTiles) <= 6
                ? StringDecoder.decode(encoded(), 222, 51, 3022)
                : StringDecoder.decode(encoded(), 273, 50, 1346)
        );
        // The tiles are handed on only after this.tiles has been assigned and both text views have
        // been filled in.
        ConditionalCalls.saveTiles(this, computedTiles);
    }

    /**
     * Returns the table only when the ConditionalCalls gate is negative, and null otherwise; every
     * decode call in this class gets its table through here.
     */
    public static short[] encoded() {
        return ConditionalCalls.gate() < 0 ? ENCODED_STRINGS : null;
    }

    /**
     * Rebuilds the whole grid from scratch: one horizontal LinearLayout per row and one focusable,
     * clickable FrameLayout per tile. Each frame holds a PlayerView with a numbered name label
     * pinned over it. The root layout must already have been set by onCreate, otherwise
     * failUninitialized is called.
     */
    public final void buildPlayerGrid(List<Tile> grid) {
        ApiBridge.checkRegistry(SafeInvoker.registry());
        LinearLayout rootView = SafeInvoker.rootLayoutOf(this);
        String missingRootMessage = ConditionalCalls.decodeText(encoded(), 0, 4, 2314);
        if (rootView == null) {
            failUninitialized(missingRootMessage);
            throw null;
        }
        ApiBridge.removeAllViews(rootView);
        // Four or fewer tiles use two columns and more use three, with rows rounded up. For
        // example, 5 tiles give 3 columns and (5 + 3 - 1) / 3 = 2 rows, and 9 tiles give 3 rows.
        int gridColumns = ApiBridge.sizeOf(grid) <= 4 ? 2 : 3;
        int gridRows = (ApiBridge.sizeOf(grid) + gridColumns - 1) / gridColumns;
        int currentRow = 0;
        int tileIndex = 0;
        ArrayList rowList;
        while (true) {
            // The row list is fetched from UiHelper on every pass, including the final pass that
            // breaks out. After the loop it therefore holds whichever list was current when
            // building ended.
            rowList = UiHelper.getRowList(this);
            if (currentRow >= gridRows) {
                break;
            }
            LinearLayout rowView = new LinearLayout(this);
            UiHelper.setOrientation(rowView, LinearLayout.HORIZONTAL);
            ApiBridge.setLayoutParams(
                rowView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f)
            );
            for (int currentColumn = 0; currentColumn < gridColumns; currentColumn++) {
                // Cells past the last tile get an empty View with the same weight, so the last row
                // keeps equal column widths; e.g. 5 tiles leave one blank cell in the second row.
                if (tileIndex < ApiBridge.sizeOf(grid)) {
                    Tile tile = (Tile) ConditionalCalls.getItem(grid, tileIndex);
                    FrameLayout frame = new FrameLayout(this);
                    UiHelper.setFocusable(frame, true);
                    UiHelper.setClickable(frame, true);
                    ConditionalCalls.setPadding(frame, ConditionalCalls.dpToPx(this, 4), ConditionalCalls.dpToPx(this, 4), ConditionalCalls.dpToPx(this, 4), ConditionalCalls.dpToPx(this, 4));
                    // Every tile frame gets the same tile background.
                    ApiBridge.setId(frame, R.drawable.id_tile_background);
                    // The focus and click listeners capture this cell's index and tile, so each
                    // one keeps pointing at its own cell.
                    ApiBridge.setOnFocusChangeListener(frame, new MultiviewFocusListener(this, tileIndex));
                    ApiBridge.setOnClickListener(frame, new ActionClickListener2(this, 1, tile));
                    PlayerView playerView = new PlayerView(this);
                    setUseController(playerView, false);
                    setShowBuffering(playerView, PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
                    UiHelper.setBackgroundColor(playerView, Color.BLACK);
                    UiHelper.setFocusable(playerView, false);
                    SafeInvoker.addView(frame, playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    TextView label = new TextView(this);
                    // The label reads as the one-based tile number, a decoded separator and the
                    // tile name; e.g. index 0 gives number 1.
                    int tileNumber = tileIndex + 1;
                    String tileName = name(tile);
                    StringBuilder builder = new StringBuilder();
                    ConditionalCalls.appendInt(builder, tileNumber);
                    ApiBridge.append(builder, StringDecoder.decode(encoded(), 4, 2, 1097));
                    ApiBridge.append(builder, tileName);
                    UiHelper.setText(label, SafeInvoker.toText(builder));
                    ApiBridge.setTextColor(label, Color.WHITE);
                    UiHelper.setBackgroundColor(label, -1207959552);
                    ApiBridge.setTextSize(label, 13.0f);
                    SafeInvoker.setMaxLines(label, 1);
                    UiHelper.setEllipsize(label, ApiBridge.truncateMode());
                    ApiBridge.setGravity(label, Gravity.CENTER_VERTICAL);
                    UiHelper.setPadding(label, ConditionalCalls.dpToPx(this, 10), ConditionalCalls.dpToPx(this, 6), ConditionalCalls.dpToPx(this, 10), ConditionalCalls.dpToPx(this, 6));
                    SafeInvoker.addView(frame, label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                    // Headers go into a LinkedHashMap in a fixed order, which it keeps, and a
                    // header is added only when isBlank reports it as not blank.
                    LinkedHashMap headers = new LinkedHashMap();
                    String firstHeader = firstHeaderOf(tile);
                    if (!isBlank(firstHeader)) {
                        ApiBridge.put(headers, ApiBridge.decodeChars(encoded(), 6, 10, 768), firstHeader);
                    }
                    String secondHeader = secondHeaderOf(tile);
                    if (!isBlank(secondHeader)) {
                        ApiBridge.put(headers, ConditionalCalls.decodeText(encoded(), 16, 7, 2750), secondHeader);
                    }
                    String thirdHeader = thirdHeaderOf(tile);
                    if (!isBlank(thirdHeader)) {
                        ApiBridge.put(headers, ConditionalCalls.decodeText(encoded(), 23, 6, 1840), thirdHeader);
                    }
                    // Each tile gets its own HTTP data source factory carrying only that tile's
                    // headers, with cross-protocol redirects allowed. That factory is then wrapped
                    // in a media source factory for the tile's player.
                    DefaultHttpDataSource.Factory dataSourceFactory = configureHeaders(
                        allowCrossProtocol(new DefaultHttpDataSource.Factory(), true),
                        headers
                    );
                    checkNotNull(dataSourceFactory, ConditionalCalls.decodeText(encoded(), 29, 32, 2973));
                    DefaultMediaSourceFactory mediaSourceFactory = withDataSource(
                        new DefaultMediaSourceFactory(this),
                        dataSourceFactory
                    );
                    checkNotNull(mediaSourceFactory, SafeInvoker.decodeString(encoded(), 61, 25, 1613));
                    ExoPlayer exoPlayer = buildPlayer(withMediaSourceFactory(new ExoPlayer.Builder(this), mediaSourceFactory));
                    checkNotNull(exoPlayer, ConditionalCalls.decodeText(encoded(), 86, 10, 1083));
                    // The player joins the shared list as soon as it is built, so onStop can
                    // release it along with the others.
                    SafeInvoker.add(ConditionalCalls.playersOf(this), exoPlayer);
                    // The frame is recorded in the current row list; the last entry there is used
                    // after the loop.
                    SafeInvoker.add(rowList, frame);
                    attachPlayer(playerView, exoPlayer);
                    // Only the first tile plays sound; every other tile starts at volume zero.
                    setVolume(exoPlayer, tileIndex == 0 ? 1.0f : 0.0f);
                    // The listener receives this cell's label, its tile and the activity.
                    addPlayerListener(exoPlayer, new MultiviewPlayerListener(label, tile, this));
                    // The tile URL is parsed to a Uri and set as the player's only media item
                    // before prepare and play-when-ready.
                    setMediaItem(exoPlayer, mediaItemOf(UiHelper.parse(url(tile))));
                    prepare(exoPlayer);
                    setPlayWhenReady(exoPlayer, true);
                    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    int margin = ConditionalCalls.dpToPx(this, 3);
                    UiHelper.setMargins(cellParams, margin, margin, margin, margin);
                    SafeInvoker.addView(rowView, frame, cellParams);
                    // tileIndex advances only when a tile is placed, so filler cells never skip a
                    // tile.
                    tileIndex = tileNumber;
                } else {
                    SafeInvoker.addView(
                        rowView,
                        new View(this),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    );
                }
            }
            // The root is fetched and checked again before each row is attached, in the same way
            // as at the start.
            LinearLayout currentRoot = SafeInvoker.rootLayoutOf(this);
            if (currentRoot == null) {
                failUninitialized(missingRootMessage);
                throw null;
            }
            UiHelper.addView(currentRoot, rowView);
            ++currentRow;
        }
        // Once all rows are attached, a runnable is posted on the last recorded frame, so it runs
        // on a later pass of the main thread after this method returns. An empty row list skips
        // it.
        FrameLayout lastFrame = (FrameLayout) lastOrNull(rowList);
        if (lastFrame != null) {
            UiHelper.post(
                lastFrame,
                new app.channels.ViewRunnable(13, this)
            );
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Tiles are handed to saveTiles again only when no players are live, as after onStop, and
        // at least two tiles remain. This is the same minimum that onCreate enforces.
        if (ApiBridge.isEmpty(ConditionalCalls.playersOf(this))
            && ApiBridge.sizeOf(UiHelper.getTiles(this)) >= 2) {
            ConditionalCalls.saveTiles(this, UiHelper.getTiles(this));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Every player is released first, then the list is cleared, so onStart sees it empty and
        // no released player stays in it.
        ArrayList players = ConditionalCalls.playersOf(this);
        Iterator iterator = SafeInvoker.iteratorOf(players);
        while (SafeInvoker.hasNext(iterator)) {
            releasePlayer(ApiBridge.next(iterator));
        }
        SafeInvoker.clear(players);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The UI flags from onCreate are applied again whenever the window regains focus.
        if (hasFocus) {
            ConditionalCalls.setSystemUiFlags(
                ApiBridge.getDecorView(UiHelper.getWindow(this)),
                5894
            );
        }
    }

    /**
     * Multiplies by the display density and truncates toward zero; e.g. 4 at density 2.75 gives
     * 11.
     */
    public final int scaleDp(int value) {
        float density = ConditionalCalls.densityOf(SafeInvoker.displayMetricsOf(resourcesOf(this)));
        return (int)(value * density);
    }

    // Each accessor below only acts when its helper's gate value allows it.
    public static View findView(Object activity, int id) {
        return StringDecoder.gate() < 0 ? ((AppCompatActivity) activity).findViewById(id) : null;
    }

    /**
     * A null result is what the tile loop in onCreate treats as a missing header and replaces with
     * the default value.
     */
    public static Object getOrNull(Object list, int index) {
        return SafeInvoker.gate() > 0 ? CollectionsKt.getOrNull((ArrayList) list, index) : null;
    }

    public static String thirdHeaderOf(Object tile) {
        return ConditionalCalls.gate() < 0 ? ((Tile) tile).origin : null;
    }

    public static int nextInt(Object iterator) {
        return ApiBridge.gate() < 0 ? ((IntIterator) iterator).nextInt() : 0;
    }

    /**
     * The check runs only when the gate is zero or negative; otherwise nothing is checked and the
     * caller goes on with the value as it is.
     */
    public static void checkNotNull(Object value, Object message) {
        if (ConditionalCalls.gate() <= 0) {
            Intrinsics.checkNotNullExpressionValue(value, (String) message);
        }
    }

    public static void initWindow(Object activity) {
        if (StringDecoder.gate() <= 0) {
            AppUtils.initWindow((AppCompatActivity) activity);
        }
    }

    public static void addPlayerListener(Object player, Object listener) {
        if (StringDecoder.gate() <= 0) {
            ((Player) player).addListener((Player.Listener) listener);
        }
    }

    public static boolean hasNextOf(Object iterator) {
        return ConditionalCalls.gate() <= 0 ? ((IntIterator) iterator).hasNext() : false;
    }

    public static String secondHeaderOf(Object tile) {
        return ConditionalCalls.gate() < 0 ? ((Tile) tile).referer : null;
    }

    public static boolean isBlank(Object text) {
        return ApiBridge.gate() < 0 ? StringsKt.isBlank((CharSequence) text) : false;
    }

    /**
     * Release happens only for a positive SafeInvoker gate, unlike most player wrappers here.
     */
    public static void releasePlayer(Object player) {
        if (SafeInvoker.gate() > 0) {
            ((ExoPlayer) player).release();
        }
    }

    public static void setMediaItem(Object player, Object mediaItem) {
        if (SafeInvoker.gate() >= 0) {
            ((Player) player).setMediaItem((MediaItem) mediaItem);
        }
    }

    public static void setVolume(Object player, float volume) {
        if (SafeInvoker.gate() >= 0) {
            ((Player) player).setVolume(volume);
        }
    }

    public static void setPlayWhenReady(Object player, boolean playWhenReady) {
        if (StringDecoder.gate() < 0) {
            ((Player) player).setPlayWhenReady(playWhenReady);
        }
    }

    public static DefaultHttpDataSource.Factory configureHeaders(Object factory, Object headers) {
        return ConditionalCalls.gate() <= 0
                ? ((DefaultHttpDataSource.Factory) factory).setDefaultRequestProperties((Map) headers) : null;
    }

    public static Object lastOrNull(Object list) {
        return ApiBridge.gate() <= 0 ? CollectionsKt.lastOrNull((List) list) : null;
    }

    /**
     * Yields 0 when the SafeInvoker gate is not positive, and XOR with 0 leaves an id unchanged,
     * so that key then has no effect on the ids built in onCreate.
     */
    public static int intValue(Object value) {
        return SafeInvoker.gate() > 0 ? ApiBridge.intValue(value) : 0;
    }

    public static MediaItem mediaItemOf(Object uri) {
        return ApiBridge.gate() <= 0 ? MediaItem.fromUri((Uri) uri) : null;
    }

    public static EmptyList emptyList() {
        return SafeInvoker.gate() >= 0 ? EmptyList.INSTANCE : null;
    }

    public static void prepare(Object player) {
        if (StringDecoder.gate() <= 0) {
            ((Player) player).prepare();
        }
    }

    public static void setContent(Object activity, int layoutId) {
        if (ApiBridge.gate() < 0) {
            ((AppCompatActivity) activity).setContentView(layoutId);
        }
    }

    public static String url(Object tile) {
        return ApiBridge.gate() <= 0 ? ((Tile) tile).url : null;
    }

    public static DefaultHttpDataSource.Factory allowCrossProtocol(Object factory, boolean allow) {
        return StringDecoder.gate() <= 0
                ? ((DefaultHttpDataSource.Factory) factory).setAllowCrossProtocolRedirects(allow) : null;
    }

    /**
     * onCreate passes 9 here, which is the cap on the tile count.
     */
    public static List take(Object list, int count) {
        return ApiBridge.gate() <= 0 ? CollectionsKt.take((ArrayList) list, count) : null;
    }

    public static void setShowBuffering(Object playerView, int mode) {
        if (StringDecoder.gate() <= 0) {
            ((PlayerView) playerView).setShowBuffering(mode);
        }
    }

    /**
     * The value only sets the initial capacity of the tile list; 0 from the gate branch still
     * gives a working list.
     */
    public static int countOf(Object iterable) {
        return ConditionalCalls.gate() <= 0 ? CollectionsKt.collectionSizeOrDefault((Iterable) iterable, 10) : 0;
    }

    public static ExoPlayer.Builder withMediaSourceFactory(Object builder, Object factory) {
        return SafeInvoker.gate() >= 0
                ? ((ExoPlayer.Builder) builder).setMediaSourceFactory((MediaSource.Factory) factory) : null;
    }

    public static ExoPlayer buildPlayer(Object builder) {
        return ConditionalCalls.gate() <= 0 ? ((ExoPlayer.Builder) builder).build() : null;
    }

    public static void attachPlayer(Object playerView, Object player) {
        if (SafeInvoker.gate() > 0) {
            ((PlayerView) playerView).setPlayer((Player) player);
        }
    }

    public static Resources resourcesOf(Object activity) {
        return SafeInvoker.gate() >= 0 ? ((AppCompatActivity) activity).getResources() : null;
    }

    public static void setUseController(Object playerView, boolean useController) {
        if (ApiBridge.gate() <= 0) {
            ((PlayerView) playerView).setUseController(useController);
        }
    }

    public static IntRange rangeOf(int start, int end) {
        return StringDecoder.gate() <= 0 ? RangesKt.until(start, end) : null;
    }

    public static String name(Object tile) {
        return SafeInvoker.gate() >= 0 ? ((Tile) tile).name : null;
    }

    public static String firstHeaderOf(Object tile) {
        return ApiBridge.gate() < 0 ? ((Tile) tile).userAgent : null;
    }

    public static DefaultMediaSourceFactory withDataSource(Object factory, Object dataSourceFactory) {
        return StringDecoder.gate() < 0
                ? ((DefaultMediaSourceFactory) factory).setDataSourceFactory((DataSource.Factory) dataSourceFactory) : null;
    }

    /**
     * Receives the name of the missing view; callers follow it with throw null in case it returns.
     */
    public static void failUninitialized(Object name) {
        if (ConditionalCalls.gate() <= 0) {
            Intrinsics.throwUninitializedPropertyAccessException((String) name);
        }
    }

    /**
     * Gives the iterator that the tile loop drives through hasNextOf and nextInt.
     */
    public static Iterator intIterator(Object progression) {
        return StringDecoder.gate() < 0 ? ((IntProgression) progression).iterator() : null;
    }

    public static final int NONE = 0;
}
