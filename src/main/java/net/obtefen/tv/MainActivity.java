/*
 * Main screen of a channel player. It turns the configured sources into a menu of grouped
 * playlists, loads the chosen group on a worker thread, and shows that group's categories and
 * channels through a list adapter and a full-screen PlayerController overlay. Source lists arrive
 * in onSourcesLoaded, which rebuilds menuPlaylists and sourcesByCode. selectMenuItem and
 * openPlaylistCode then start a load or reuse one, and loadPlaylistScreen sorts, filters,
 * reconciles favorites and multi-screen channels, and binds the result. The code fields and
 * requestId record which load is current, and resetSelection clears them together. Lifecycle hooks
 * keep the account header, date label, session check, network receiver and rotating recent-channel
 * panel current.
 */
package net.obtefen.tv;

import C3.l_2;

import adapters.ChannelAdapter;
import adapters.PlaylistAdapter;
import adapters.SelectionState;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import viewmodels.ViewModelFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bindings.MainBinding;
import bindings.PlayerItemBinding;

import com.raldefen.player.ui.PlayerActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import comparators.IndexComparator;

import formatting.FormatUtils;

import fragments.ChannelListFragment;
import fragments.SourceListFragment;

import helpers.ActivityHelper;

import home.ControllerRunnable;
import home.DialogAction;
import home.FetchRemoteCoroutine;
import home.IndexedAction;
import home.LiveDataObserver;
import home.LoadPlaylistTask;
import home.MainCallback;
import home.MainClickListener;
import home.MenuEntry;
import home.NetworkReceiver;
import home.NoOpListener;
import home.ObserveCoroutine;
import home.PlayerController;
import home.PlayerRunnable;
import home.RefreshCallback;
import home.RemoteSyncCoroutine;
import home.RotationRunnable;
import home.SnackbarAction;
import home.SourceType;
import home.ViewAction;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.DialogClickListener;

import net.obtefen.tv.extra.CacheStore;
import net.obtefen.tv.extra.CacheUtils;
import net.obtefen.tv.extra.FetchState;
import net.obtefen.tv.extra.SessionUtilsKt;
import net.obtefen.tv.extra.SourceLoader;
import net.obtefen.tv.extra.ViewModelInitializer;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.DrmLicense;
import net.obtefen.tv.model.Favorites;
import net.obtefen.tv.model.MenuPlaylist;
import net.obtefen.tv.model.MultiScreen;
import net.obtefen.tv.model.Playlist;
import net.obtefen.tv.model.Source;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

import runnables.RefreshRunnable;

import settings.PrefsHolder;

import sorting.SortComparator;

import utils.CategoryUtils;
import utils.PlaylistUtils;
import utils.WindowUtils;

import viewmodels.ChannelViewModel;

/**
 * Acts as the item-selected listener of the playlist spinner. populateMenuSpinner attaches it only
 * after the adapter is set, so replacing the adapter does not trigger a selection callback.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Spinner position applied by populateMenuSpinner each time the menu is rebuilt. It is clamped
     * into range before being stored in the adapter.
     */
    public static final int DEFAULT_INDEX = 0;

    /** At most this many playlists are kept in memory at once (oldest dropped first). */
    private static final int MAX_RETAINED = 2;

    /**
     * Root view binding, assigned in onCreate. Almost every method here reads it, so none of them
     * may run before onCreate has inflated the layout.
     */
    public MainBinding binding;

    /**
     * Overlay controller added on top of the content root in onCreate. It receives section names,
     * menu entries, messages and D-pad keys from this activity.
     */
    public PlayerController player;

    public String savedName;
    public String savedCode;

    /**
     * Callback currently posted on mainHandler by showRecentChannels. It is removed before a new
     * one is posted and again in onDestroy, so at most one rotation runs at a time.
     */
    public RotationRunnable rotationTask;

    public int savedPosition;

    /**
     * Runnable created and run in onCreate. Any earlier instance is first removed from
     * mainHandler, and onDestroy removes it again.
     */
    public RefreshRunnable refreshRunnable;

    /**
     * Loader of the current selection, if there is one. Every path that switches to another code
     * cancels it before replacing it, so two loads never write to the same screen.
     */
    public SourceLoader currentTask;
    /**
     * Code whose LoadPlaylistTask thread has been started and not yet cleared. selectMenuItem uses
     * it to ignore a repeat request for a load that is already running.
     */
    public String loadingCode;
    /**
     * Code most recently requested through selectMenuItem, whether it was served from the cache or
     * loaded. resetSelection sets it back to null.
     */
    public String selectedCode;
    /**
     * Counter raised for every new load request and by every resetSelection. A holder of an older
     * value can tell that its request has been superseded by comparing it with this field.
     */
    public int requestId;
    /**
     * Code whose playlist is currently bound to the adapter. It stays null while sourcesByCode is
     * empty, because loadPlaylistScreen only records it when grouped sources exist.
     */
    public String activeCode;
    /**
     * Code that openPlaylistCode asked the spinner to select. onItemSelected acts only on a
     * selection that matches it, and clears it once used.
     */
    public String pendingSpinnerCode;
    /**
     * Code the user last asked to open. loadPlaylistScreen and onItemSelected compare their entry
     * against it to drop results that arrive after the user has moved on.
     */
    public String currentCode;
    /**
     * Set while a remote fetch started by openPlaylistCode is in flight, so that repeated calls do
     * not start more coroutines.
     */
    public boolean isFetching;

    /**
     * Computed once when the activity is constructed, from the system UI mode. onCreate uses it to
     * lock the orientation to landscape on television devices.
     */
    public final boolean isTvMode = ((UiModeManager) helpers.AppHelper.appContext()
            .getSystemService(StringDecrypter.decrypt("ScKit-1218aefbf07457ac531b0858644a9fd5",
                    "ScKit-f42d1985b3c5d874")))
            .getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

    public final PrefsHolder prefs = new PrefsHolder(3);
    public final CacheStore cacheStore = new CacheStore();

    public Boolean isLoaded = Boolean.FALSE;

    /**
     * Menu entries shown in the spinner, one per group code and sorted by sort weight. Positions
     * in this list must match spinner positions, because onItemSelected indexes it directly.
     */
    public final ArrayList<MenuPlaylist> menuPlaylists = new ArrayList<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Active sources grouped under their menu code, kept in insertion order. Whether this map is
     * empty decides which branch most methods take (see hasOpenPlaylist).
     */
    public final LinkedHashMap<String, List<Source>> sourcesByCode = new LinkedHashMap<>();
    /**
     * Records the code last opened for each menu section name. It is filled by
     * selectMenuItemOrClear and cleared whenever the sources are regrouped.
     */
    public final HashMap<String, String> cityCache = new HashMap<>();

    /**
     * Its getValue() call yields the SharedPreferences that hold the last selected section, code and
     * playlist-URL hash.
     */
    public final Lazy<Object> sharedPrefsLazy = LazyKt.lazy(new MainCallback(this, 4));

    /**
     * Name of the section shown in the overlay. onBackPressed compares it with a fixed home name,
     * and the load guards compare it with menu entry names.
     */
    public String currentName = StringDecrypter.decrypt("ScKit-dda0cedec78b283e70e89f319dc6f365",
            "ScKit-f42d1985b3c5d874");
    /**
     * Codes whose playlist has already been sorted and filtered once. A later load of the same
     * code skips sortAndFilterChannels and keeps the order held in memory.
     */
    public final HashSet<String> expandedCodes = new HashSet<>();
    /**
     * Codes of loaded playlists, from least to most recently shown. loadPlaylistScreen uses it to
     * evict the oldest playlist once more than MAX_RETAINED are held.
     */
    public final LinkedHashSet<String> recentCodes = new LinkedHashSet<>();

    /**
     * Registered in onCreate and unregistered in onDestroy, each time through the path that
     * matches the API level. A blocked session registers nothing, so onDestroy unregisters nothing.
     */
    public final NetworkReceiver networkReceiver = new NetworkReceiver(this);
    private boolean receiverRegistered;

    public static String sanitize(String raw) {
        String fallback = StringDecrypter.decrypt("ScKit-21f8a927fdb22b78b67bbc4396e6c91a15e5a9828ef8a1749f26f5334a50b567",
                "ScKit-f42d1985b3c5d874");
        // A null input is replaced by the fallback before matching, so the pattern never sees
        // null.
        String value = raw == null ? fallback : raw;
        // All matches of the pattern are replaced, and the result is trimmed before the
        // blank check below.
        value = StringsKt.trim(Pattern.compile(StringDecrypter.decrypt("ScKit-9f113c40cbfdda0247d16b0c6d7bbbd4",
                        "ScKit-f42d1985b3c5d874"))
                .matcher(value)
                .replaceAll(StringDecrypter.decrypt("ScKit-d8449b2b27c15de2325fc4545fb65ca6",
                        "ScKit-f42d1985b3c5d874"))).toString();
        // When nothing non-blank is left after cleaning, the fallback is returned, so callers
        // always get a usable category name. mergePlaylists relies on this, because it joins
        // categories on this value.
        return StringsKt.isBlank(value) ? fallback : value;
    }

    /** Returns the current time and the time 30 minutes later, formatted as one range. */
    public static String currentTimeRange() {
        try {
            // Two independent calendars are used, so adding minutes to the end time leaves the
            // start untouched. For example, a start of 21:45 gives an end of 22:15 on the next
            // hour.
            Calendar now = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MINUTE, 30);
            // The same formatter and locale produce both ends of the range, so the two halves
            // always share one layout.
            DateFormat sdf = new SimpleDateFormat(
                    StringDecrypter.decrypt("ScKit-489f422d1d193785d934901c445dfc04", "ScKit-6639fa9f85560c2c"),
                    new Locale(
                            StringDecrypter.decrypt("ScKit-bbf0729786c7ff49299810e0ba98b38f", "ScKit-6639fa9f85560c2c"),
                            StringDecrypter.decrypt("ScKit-b3ffbca2cd866681ae9e8181cf415ca6", "ScKit-6639fa9f85560c2c")));
            return sdf.format(now.getTime())
                    + StringDecrypter.decrypt("ScKit-bb74b09dfd95c46abcc50c3ca13db3fc", "ScKit-6639fa9f85560c2c")
                    + sdf.format(end.getTime());
        } catch (Exception ignored) {
            // Any failure while formatting yields a fixed text instead of an exception, because
            // updateTitle calls this on every title change.
            return StringDecrypter.decrypt("ScKit-2c8406d91edaf3e527a5baf0ae2d8c4f", "ScKit-6639fa9f85560c2c");
        }
    }

    public static String normalizeTitle(String title) {
        // The title is cleaned by a pattern replacement and trimmed before any of the checks
        // below, so a match does not depend on surrounding whitespace.
        String name = StringsKt.trim(Pattern.compile(StringDecrypter.decrypt("ScKit-955722d539ae9c60073298546d3fb643",
                        "ScKit-6639fa9f85560c2c"))
                .matcher(title)
                .replaceAll(StringDecrypter.decrypt("ScKit-a22e1c59b7ef8b9690f625e93df1ac29",
                        "ScKit-6639fa9f85560c2c"))).toString();

        // A name containing this value maps to one fixed title no matter what else it contains.
        // This check comes first, so it wins over the numbered form below.
        if (StringsKt.equals(name, StringDecrypter.decrypt("ScKit-687af518e5d5ede42937ee2897bc7b87", "ScKit-6639fa9f85560c2c"), true)) {
            return StringDecrypter.decrypt("ScKit-8ee171d6657b4b6397f393b36d3a84c9", "ScKit-6639fa9f85560c2c");
        }
        // A name that fully matches this pattern becomes a fixed prefix plus the first match of a
        // second pattern. When the second pattern finds nothing, the prefix is returned alone.
        if (Pattern.compile(StringDecrypter.decrypt("ScKit-5b8fe13caadf0ece829315350626df33a8a3543972497b967353756be13bd3c9",
                "ScKit-6639fa9f85560c2c")).matcher(name).matches()) {
            Matcher nm = Pattern.compile(StringDecrypter.decrypt("ScKit-0fdf9f79b4d3eb5e7f0645b038cca71f",
                    "ScKit-6639fa9f85560c2c")).matcher(name);
            d3.g_2 match = l_2.c(nm, 0, name);
            String num = match != null ? match.a.group() : null;
            return StringDecrypter.decrypt("ScKit-cf174627e4ef3f97bc211b1b4793437a", "ScKit-6639fa9f85560c2c")
                    .concat(num == null ? "" : num);
        }
        // The named cases compare case-insensitively and return the canonical spelling, so
        // differently cased titles from sources show up identically.
        String first = StringDecrypter.decrypt("ScKit-99393302a0bf50e027db054badbbafd3", "ScKit-6639fa9f85560c2c");
        if (name.equalsIgnoreCase(first)) return first;
        String second = StringDecrypter.decrypt("ScKit-d9f763a7a403e6c45cb40d8fbb7b83d0", "ScKit-6639fa9f85560c2c");
        if (name.equalsIgnoreCase(second)) return second;
        if (name.equalsIgnoreCase(StringDecrypter.decrypt("ScKit-df7e234111ceb86ef6bd464f25f5aed5", "ScKit-6639fa9f85560c2c"))) {
            return StringDecrypter.decrypt("ScKit-1d669a7448bdf80a4eb08ae7f3cb310f", "ScKit-6639fa9f85560c2c");
        }
        // Any other title comes back cleaned but otherwise unchanged.
        return name.equalsIgnoreCase(StringDecrypter.decrypt("ScKit-6eca4bcdb79409dd215ad501e8afa04b", "ScKit-6639fa9f85560c2c"))
                ? StringDecrypter.decrypt("ScKit-4c06cb7c63924cc21f7e01dbffd4b50e", "ScKit-6639fa9f85560c2c")
                : name;
    }

    public static Category findOrCreateCategory(Playlist playlist, String name) {
        // Matching ignores case and treats a null category name as empty, so repeated calls with
        // the same name in any case reuse one category.
        for (Category c : playlist.getCategories()) {
            if ((c.getName() != null ? c.getName() : "").equalsIgnoreCase(name)) return c;
        }
        // A new category starts with an empty, non-null channel list, which mergePlaylists depends
        // on when it appends channels.
        Category c = new Category();
        c.setName(name);
        c.setChannels(new ArrayList<>());
        // New categories are appended at the end, so merged categories keep the order in which
        // their names first appear.
        playlist.getCategories().add(c);
        return c;
    }

    /** True when no category of the playlist holds a channel with a stream URL. */
    public static boolean isPlaylistEmpty(Playlist playlist) {
        // A null playlist, or one with no categories, counts as empty.
        if (playlist != null && !playlist.getCategories().isEmpty()) {
            for (Category category : playlist.getCategories()) {
                ArrayList<Channel> channels = category.getChannels();
                int playable = 0;
                // A null channel list simply counts as zero playable channels.
                if (channels != null) {
                    for (Channel channel : channels) {
                        String streamUrl = channel.getStreamUrl();
                        if (streamUrl != null && !StringsKt.isBlank(streamUrl)) {
                            playable++;
                        }
                    }
                }
                // The method returns as soon as one category holds at least one channel with a
                // non-blank stream URL. A playlist whose categories exist but whose channels are
                // all blank still counts as empty.
                if (playable != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Maps a source to the name of the menu group it belongs to. */
    public static String resolveSourceName(Source source) {
        // Turns a source name into a menu group name. Sources that resolve to the same name end up
        // in one menu entry in onSourcesLoaded, so this method decides the grouping.
        String digits = null;
        String name;
        String trimmedName;
        if (source != null && (name = source.getName()) != null) {
            trimmedName = StringsKt.trim(name).toString();
        } else {
            trimmedName = null;
        }
        // A null source or a null name becomes an empty label, which then falls back to the
        // default group further down.
        String raw = trimmedName == null ? "" : trimmedName;
        String spacePattern = StringDecrypter.decrypt("ScKit-eb1d81fd31f2969dd7b20df604b4407f", "ScKit-d93cd757bd7bfbee");
        String replacement = StringDecrypter.decrypt("ScKit-a5ccfb0748845fd9d37edc655e860c23", "ScKit-d93cd757bd7bfbee");
        // Runs of matched characters are replaced and the label trimmed before it is split.
        String label = StringsKt.trim(Pattern.compile(spacePattern).matcher(raw).replaceAll(replacement)).toString();
        // The label is split in two steps, each with a limit of 2, on two different separators,
        // and the piece picked out of each split is trimmed.
        String first = CollectionsKt.firstOrNull(StringsKt.split(label,
                new String[]{StringDecrypter.decrypt("ScKit-0f1ff81eacb6fd54306260d4a3f3fa52", "ScKit-d93cd757bd7bfbee")}, false, 2));
        String firstTrimmed = first != null ? StringsKt.trim(first).toString() : null;
        String second = CollectionsKt.firstOrNull(StringsKt.split(firstTrimmed == null ? "" : firstTrimmed,
                new String[]{StringDecrypter.decrypt("ScKit-3f72318f5048c940d54db395dfb68ca6", "ScKit-d93cd757bd7bfbee")}, false, 2));
        String secondTrimmed = second != null ? StringsKt.trim(second).toString() : null;
        if (secondTrimmed == null) {
            secondTrimmed = "";
        }
        // The label is replaced by the result of the splits only when that result is non-blank.
        // Otherwise the cleaned whole label is used.
        if (!StringsKt.isBlank(secondTrimmed)) {
            label = secondTrimmed;
        }
        String fallback = StringDecrypter.decrypt("ScKit-24a6caf1f34ce79679439d6dad4a793a", "ScKit-d93cd757bd7bfbee");
        // A blank label goes to the fallback group, so every source resolves to some name.
        if (StringsKt.isBlank(label)) {
            label = fallback;
        }
        Locale locale = Locale.US;
        String upper = label.toUpperCase(locale);
        // Comparisons below use an upper-cased, US-locale, whitespace-normalised key. This keeps
        // the matching independent of the device language.
        String key = StringsKt.trim(Pattern.compile(spacePattern).matcher(upper).replaceAll(replacement)).toString();
        // Two keys, one of them the fallback itself, both map to the fallback group.
        if (Intrinsics.areEqual(key, StringDecrypter.decrypt("ScKit-976390bb7674c31e63f6e88ad3331657", "ScKit-d93cd757bd7bfbee"))
                || Intrinsics.areEqual(key, fallback)) {
            return fallback;
        }
        // Keys that fully match this pattern become a fixed prefix plus the first match of a
        // second pattern. When there is no match, the prefix is returned on its own.
        if (Pattern.compile(StringDecrypter.decrypt("ScKit-dab842132d004359d4e688079510d9daa53c31e831aac711ddf5d56e494b15f1",
                "ScKit-d93cd757bd7bfbee")).matcher(key).matches()) {
            Matcher matcher = Pattern.compile(StringDecrypter.decrypt("ScKit-7f63bb769926fef43e944389f9c49217",
                    "ScKit-d93cd757bd7bfbee")).matcher(key);
            d3.g_2 match = l_2.c(matcher, 0, key);
            if (match != null) {
                digits = match.a.group();
            }
            return StringDecrypter.decrypt("ScKit-08c110f8072d2c290912b9cfd63b20be", "ScKit-d93cd757bd7bfbee")
                    .concat(digits != null ? digits : "");
        }
        // Here result starts as one fixed group name and is returned for any of four keys. The
        // later reassignment covers a second set of two keys.
        boolean isFirstKind = key.equals(StringDecrypter.decrypt("ScKit-d0ed727e0ab85c7947ac331438851665", "ScKit-d93cd757bd7bfbee"));
        String result = StringDecrypter.decrypt("ScKit-1c620f4d7f41527c524cd76b902f040d", "ScKit-d93cd757bd7bfbee");
        if (!isFirstKind && !key.equals(result)
                && !key.equals(StringDecrypter.decrypt("ScKit-ef27374de2013c669aeee43a03742b98", "ScKit-d93cd757bd7bfbee"))
                && !key.equals(StringDecrypter.decrypt("ScKit-c88761b8b484456d7fa5a0fe3cf2bd5c", "ScKit-d93cd757bd7bfbee"))) {
            // A key matching this pattern maps to a third fixed group, but only when it is none of
            // the four keys checked just above.
            if (Pattern.compile(StringDecrypter.decrypt("ScKit-c1335fcabe2421732917f23e898cff18", "ScKit-d93cd757bd7bfbee"))
                    .matcher(key).matches()) {
                return StringDecrypter.decrypt("ScKit-ddab2e6735223de7f28d9b4e041c100a", "ScKit-d93cd757bd7bfbee");
            }
            boolean isSecondKind = key.equals(StringDecrypter.decrypt("ScKit-5ea4c73309ee514f0ac85bd33a3e9de2", "ScKit-d93cd757bd7bfbee"));
            result = StringDecrypter.decrypt("ScKit-9d81371dfa481b6dbc37281d389ce7ff", "ScKit-d93cd757bd7bfbee");
            // Keys outside both sets return one more fixed name when they equal it exactly. Any
            // other key returns the label upper-cased in the US locale.
            if (!isSecondKind && !key.equals(result)) {
                String other = StringDecrypter.decrypt("ScKit-c7237a637a6ccc8f1d15605edcbc6d32", "ScKit-d93cd757bd7bfbee");
                if (key.equals(other)) {
                    return other;
                }
                return label.toUpperCase(locale);
            }
        }
        return result;
    }

    /** Sort weight of a menu group name; lower values come first. */
    public static int sortOrder(String name) {
        // A null name is treated as empty and gets the default weight of 1000.
        String value = name == null ? "" : name;
        String upper = value.toUpperCase(Locale.US);
        // The key is normalised the same way as in resolveSourceName, so the names that method
        // returns compare equal here.
        String key = StringsKt.trim(Pattern.compile(StringDecrypter.decrypt("ScKit-eb1d81fd31f2969dd7b20df604b4407f", "ScKit-d93cd757bd7bfbee"))
                .matcher(upper)
                .replaceAll(StringDecrypter.decrypt("ScKit-a5ccfb0748845fd9d37edc655e860c23", "ScKit-d93cd757bd7bfbee"))).toString();
        Matcher matcher = Pattern.compile(StringDecrypter.decrypt("ScKit-bb50f842af9c9d2f7d74b1425aaf5972dedfe609e933a6e1c4b911509ba60b9c",
                "ScKit-d93cd757bd7bfbee")).matcher(key);
        d3.g_2 match = l_2.c(matcher, 0, key);
        String digits;
        Integer number;
        // The digits come from capture group 1 of the first match. When there is no match or no
        // digits, the number stays null.
        if (match != null && (digits = CollectionsKt.getOrNull(match.a(), 1)) != null) {
            number = StringsKt.toIntOrNull(digits);
        } else {
            number = null;
        }
        // The fallback group gets weight 10 and is checked before the numeric rule, so it always
        // sorts ahead of numbered groups.
        if (key.equals(StringDecrypter.decrypt("ScKit-24a6caf1f34ce79679439d6dad4a793a", "ScKit-d93cd757bd7bfbee"))) {
            return 10;
        }
        // Numbered groups are weighted by their number plus 10. For example, a group numbered 5
        // weighs 15 and one numbered 12 weighs 22, so they come out in numeric order after the
        // fallback group.
        if (number != null) {
            return number.intValue() + 10;
        }
        // The named groups sort after all numbered groups below 490: 500, then 510, then 600, then
        // 610.
        if (key.equals(StringDecrypter.decrypt("ScKit-9d81371dfa481b6dbc37281d389ce7ff", "ScKit-d93cd757bd7bfbee"))) {
            return 600;
        }
        if (key.equals(StringDecrypter.decrypt("ScKit-1c620f4d7f41527c524cd76b902f040d", "ScKit-d93cd757bd7bfbee"))) {
            return 500;
        }
        if (key.equals(StringDecrypter.decrypt("ScKit-ddab2e6735223de7f28d9b4e041c100a", "ScKit-d93cd757bd7bfbee"))) {
            return 510;
        }
        if (key.equals(StringDecrypter.decrypt("ScKit-c7237a637a6ccc8f1d15605edcbc6d32", "ScKit-d93cd757bd7bfbee"))) {
            return 610;
        }
        // Unrecognised names get 1000, which puts them last.
        return 1000;
    }

    // ═════════════════════════════════════════════════════════════════
    //  SOURCES LOADED
    // ═════════════════════════════════════════════════════════════════

    /** Groups the active sources into menu playlists and rebuilds the menu. */
    public static final void onSourcesLoaded(MainActivity activity, ArrayList list) {
        // Everything built from the previous source list is dropped first: the pending selection,
        // the bound code, caches, the retained-playlist order, the menu and the grouping. This
        // keeps codes from an older list from surviving into the new one.
        activity.resetSelection();
        activity.activeCode = null;
        activity.cityCache.clear();
        activity.expandedCodes.clear();
        activity.recentCodes.clear();
        ArrayList<MenuPlaylist> menu = activity.menuPlaylists;
        menu.clear();
        LinkedHashMap<String, List<Source>> byCode = activity.sourcesByCode;
        byCode.clear();

        ChannelAdapter adapter = activity.binding.channelAdapter;
        if (adapter != null) {
            // The count is read before the items are cleared, so the value passed to
            // notifyItemRangeRemoved reflects the list as it was.
            int count = adapter.getItemCount();
            ArrayList items = adapter.items;
            if (items != null) {
                items.clear();
            }
            adapter.notifyItemRangeRemoved(0, count);
        }
        SelectionState selection = activity.binding.selectionState;
        if (selection != null) {
            selection.clear();
        }

        // Only active sources with a non-blank path are grouped. Inactive or path-less ones never
        // appear in the menu or in sourcesByCode.
        ArrayList<Source> activeSources = new ArrayList<>();
        for (Object o : list) {
            Source source = (Source) o;
            if (source.getActive() && !StringsKt.isBlank(source.getPath())) {
                activeSources.add(source);
            }
        }
        // The sources are sorted by the two keys given to compareBy before grouping. This fixes
        // the order of sources within each group list.
        for (Source source : (List<Source>) CollectionsKt.sortedWith(activeSources,
                ActivityHelper.compareBy(new IndexedAction(activity, 3), new IndexedAction(activity, 4)))) {
            String groupName = resolveSourceName(source);
            // Groups whose name is of UNKNOWN kind are skipped entirely.
            if (ActivityHelper.sourceKind(groupName) != SourceType.UNKNOWN) {
                Locale locale = Locale.US;
                // The code is derived from the group name through a formatted string, a pattern
                // replacement and X0. Every source that resolves to the same name therefore lands
                // under the same code.
                String formatted = FormatUtils.format(locale,
                        StringDecrypter.decrypt("ScKit-f1ad3888f6ba3cc7cd65fb9f7e0fbcfd", "ScKit-ed27bd5d22f462ec"), groupName, locale,
                        StringDecrypter.decrypt("ScKit-3b9ed3dec9bfeaf9207d30d94aee41011b1c5edb6c10f2dad11fe59e304b8695",
                                "ScKit-ed27bd5d22f462ec"));
                String replaced = Pattern.compile(StringDecrypter.decrypt("ScKit-8a45fdd91fb79a95bd7cfe7a25dc8fb7", "ScKit-ed27bd5d22f462ec"))
                        .matcher(formatted)
                        .replaceAll(StringDecrypter.decrypt("ScKit-be76dac1fdcec9172c42ca97503ceaf4", "ScKit-ed27bd5d22f462ec"));
                String code = StringsKt.trim(replaced, '_');
                int sortn = source.getSortn();
                // A positive per-source sort number overrides the name-based weight. Zero or a
                // negative value falls back to sortOrder.
                int order = sortn > 0 ? sortn : sortOrder(groupName);
                List<Source> group = byCode.get(code);
                if (group == null) {
                    group = new ArrayList<>();
                    byCode.put(code, group);
                }
                group.add(source);
                MenuPlaylist existing = null;
                for (MenuPlaylist mp : menu) {
                    // Linear search for an existing entry with this code. Menus hold one entry per
                    // group, so this stays small.
                    if (Intrinsics.areEqual(mp.getCode(), code)) {
                        existing = mp;
                        break;
                    }
                }
                // The first source of a group creates the menu entry with an empty Playlist. The
                // channels are filled in later by the load path.
                if (existing == null) {
                    MenuPlaylist created = new MenuPlaylist();
                    created.setCode(code);
                    created.setName(groupName);
                    created.setStatus(Boolean.TRUE);
                    created.setSortn(order);
                    created.setPlaylist(new Playlist());
                    menu.add(created);
                } else {
                    Integer currentOrder = existing.getSortn();
                    // A later source with a lower weight lowers the entry's weight, and a null
                    // weight compares as 9999. For example, sources weighing 22 and then 3 leave
                    // the entry at 3.
                    if (order < (currentOrder != null ? currentOrder.intValue() : 9999)) {
                        existing.setSortn(order);
                    }
                }
            }
        }
        // The menu is sorted with the two comparators given to compareBy.
        CollectionsKt.sortWith(menu, ActivityHelper.compareBy(new IndexComparator(15), new IndexComparator(16)));
        // With at least one entry, the spinner is rebuilt and the screen reset to the home section
        // with no code. With none, the error dialog is shown instead.
        if (!menu.isEmpty()) {
            activity.populateMenuSpinner();
            String homeName = activity.currentName = StringDecrypter.decrypt("ScKit-80b9f313131855516906dacad17e7447",
                    "ScKit-ed27bd5d22f462ec");
            activity.currentCode = null;
            activity.setProgressVisible(false);
            activity.setSecondaryProgressVisible(false);

            // Restore the last chosen entry when it was saved for the same playlist URL
            SharedPreferences saved = (SharedPreferences) activity.sharedPrefsLazy.getValue();
            Pair<String, String> lastSelection;
            // The saved selection is restored only when the stored value equals the hash of the
            // trimmed current playlist URL. A selection saved under another URL is ignored.
            if (Intrinsics.areEqual(saved.getString(StringDecrypter.decrypt("ScKit-d5e5682a99ed818050e6e86e42dc4302", "ScKit-ed27bd5d22f462ec"), ""),
                    String.valueOf(StringsKt.trim(activity.prefs.getPlaylistUrl()).toString().hashCode()))) {
                String lastName = saved.getString(StringDecrypter.decrypt("ScKit-f62ee00ecc85575251e1b0446574fd73",
                        "ScKit-ed27bd5d22f462ec"), null);
                if (lastName != null) {
                    String lastCode = saved.getString(StringDecrypter.decrypt("ScKit-757d91b90958d8b6ee5b0fb424931959",
                            "ScKit-ed27bd5d22f462ec"), null);
                    if (lastCode != null) {
                        String[] allowed = new String[3];
                        String second = StringDecrypter.decrypt("ScKit-b94d983593a6768ad99a445ca41658d7", "ScKit-ed27bd5d22f462ec");
                        String third = StringDecrypter.decrypt("ScKit-a9dd6baffb89e6f66dcd5b6167fd182b", "ScKit-ed27bd5d22f462ec");
                        allowed[0] = StringDecrypter.decrypt("ScKit-1999dc19dac07a3bd978ff7cce630366", "ScKit-ed27bd5d22f462ec");
                        allowed[1] = second;
                        allowed[2] = third;
                        // A saved name outside these three values, or a blank code, is not
                        // restored.
                        if (CollectionsKt.listOf(allowed).contains(lastName) && !StringsKt.isBlank(lastCode)) {
                            lastSelection = new Pair<>(lastName, lastCode);
                        } else {
                            lastSelection = null;
                        }
                    } else {
                        lastSelection = null;
                    }
                } else {
                    lastSelection = null;
                }
            } else {
                lastSelection = null;
            }
            // Restoring needs an entry whose code equals the saved code and whose name matches the
            // saved name. The first such entry opens the selection and ends the method.
            if (lastSelection != null && !menu.isEmpty()) {
                for (MenuPlaylist mp : menu) {
                    String lastCode = lastSelection.getSecond();
                    if (Intrinsics.areEqual(mp.getCode(), lastCode)) {
                        String name = mp.getName();
                        if (name == null) {
                            name = "";
                        }
                        String lastName = lastSelection.getFirst();
                        if (ActivityHelper.matchesName(name, lastName)) {
                            activity.selectMenuItemOrClear(lastName, lastCode);
                            return;
                        }
                    }
                }
            }
            // Without a restorable selection, the overlay shows the home section with no entries
            // and a fixed message.
            activity.player.setSection(homeName);
            activity.player.setEntries(EmptyList.INSTANCE, null);
            activity.player.showMessage(StringDecrypter.decrypt("ScKit-699f41bf567f60737e9d1638c8eeebb3eba3e9df90ad9245f3c6743ed789c48697c8f9e8c981a9b68d93872030cc35adcbc9cc767d6c3414ae2c8127ad6eb902",
                    "ScKit-ed27bd5d22f462ec"));
            return;
        }
        activity.setProgressVisible(false);
        activity.setSecondaryProgressVisible(false);
        // This is reached only when no source produced a menu entry.
        activity.showErrorDialog(activity.getString(R.string.no_sources));
    }

    /** Merges the loaded playlists into one, joining categories by name and dropping duplicate DRM licenses. */
    public static final Playlist mergePlaylists(MainActivity activity, HashMap map) {
        // Combines the playlists held in the map values into one playlist. Categories are joined
        // by their sanitized name, and DRM licenses are added once per id, type and key.
        Playlist merged = new Playlist();
        HashSet<String> seenLicenses = new HashSet<>();
        // The map entries are sorted with the two comparators first, so merged categories and
        // channels follow that order and not the map's own order.
        Iterator iterator = CollectionsKt.sortedWith(MapsKt.toList(map),
                ActivityHelper.compareBy(new IndexComparator(21), new IndexComparator(22))).iterator();
        while (iterator.hasNext()) {
            Playlist playlist = (Playlist) ((Pair) iterator.next()).getSecond();
            if (playlist != null) {
                ArrayList<Category> categories = playlist.getCategories();
                if (categories != null) {
                    for (Category category : categories) {
                        // The category name is sanitized before matching. Names that differ only
                        // in case, or that clean to blank, share one target category.
                        Category target = findOrCreateCategory(merged, sanitize(category.getName()));
                        ArrayList<Channel> channels = category.getChannels();
                        if (channels != null) {
                            for (Channel channel : channels) {
                                // Channels are appended as they are, so the same channel coming
                                // from two playlists appears twice in the merged category.
                                ArrayList<Channel> targetChannels = target.getChannels();
                                if (targetChannels != null) {
                                    targetChannels.add(channel);
                                }
                            }
                        }
                    }
                }
            }
            if (playlist != null) {
                ArrayList<DrmLicense> drmLicenses = playlist.getDrmLicenses();
                if (drmLicenses != null) {
                    for (DrmLicense license : drmLicenses) {
                        StringBuilder builder = new StringBuilder();
                        String id = license.getId();
                        // A null id becomes empty, so two licenses with null and empty ids count
                        // as the same.
                        if (id == null) {
                            id = "";
                        }
                        // The dedup key is "id|type|key". For example, two licenses "a", "x", "k1"
                        // and "a", "x", "k2" give "a|x|k1" and "a|x|k2" and both are kept, while a
                        // repeat of the first is dropped.
                        if (seenLicenses.add(builder.append(id).append('|').append(license.getType()).append('|')
                                .append(license.getKey()).toString())) {
                            merged.getDrmLicenses().add(license);
                        }
                    }
                }
            }
        }
        return merged;
    }

    public static final void logout(MainActivity activity, String message) {
        // Shows the message, wipes the stored preferences, and opens LoginActivity in place of
        // this screen.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
        editor.clear();
        // commit writes synchronously, so the cleared preferences are on disk before LoginActivity
        // starts.
        editor.commit();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    // ═════════════════════════════════════════════════════════════════
    //  REFRESH PLAYLISTS
    // ═════════════════════════════════════════════════════════════════

    public static final void refreshPlaylists(MainActivity mainActivity) {
        // Shows both progress bars and empties the menu and channel list before the reload starts,
        // so stale entries are not visible during it.
        mainActivity.setProgressVisible(true);
        mainActivity.setSecondaryProgressVisible(true);
        mainActivity.menuPlaylists.clear();

        ChannelAdapter adapter = mainActivity.binding.channelAdapter;
        if (adapter != null) {
            int count = adapter.getItemCount();
            ArrayList items = adapter.items;
            if (items != null) {
                items.clear();
            }
            adapter.notifyItemRangeRemoved(0, count);
        }
        SelectionState selection = mainActivity.binding.selectionState;
        if (selection != null) {
            selection.clear();
        }

        // An empty map handed to RefreshCallback, which receives the loader's results.
        HashMap rawSourcesJson = new HashMap<>();
        PrefsHolder prefs = mainActivity.prefs;
        prefs.preferences
                .getBoolean(StringDecrypter.decrypt("ScKit-e159304c12783999d14c9dc935d10d03", "ScKit-94f8cc1cbf19abb5"), false);
        ArrayList sources = prefs.getSources();
        SourceLoader loader = new SourceLoader();
        RefreshCallback refreshCallback = new RefreshCallback(mainActivity, rawSourcesJson);

        // The loader is given the stored sources and the callback, and is recorded as the running
        // loader, before start is called.
        loader.sources.addAll(sources);
        loader.callback = refreshCallback;
        mainActivity.currentTask = loader;
        loader.start();
    }

    // ── Info dialog — shows active playlist URL with Close + Edit ─────────
    public final void showInfoDialog() {
        // The URL is trimmed first. A blank one gets a short toast and no dialog.
        String url = StringsKt.trim(prefs.getPlaylistUrl()).toString();
        if (StringsKt.isBlank(url)) {
            Toast.makeText(this,
                    StringDecrypter.decrypt("ScKit-e8c241c7a8bd30612ece276475f3b37d3fe0bf9d9530a46e4e4f030500f6fc3b",
                            "ScKit-94f8cc1cbf19abb5"), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(StringDecrypter.decrypt("ScKit-0c569d8ad510e8601a108b6c727e6379", "ScKit-94f8cc1cbf19abb5"));
        dialog.setMessage(StringDecrypter.decrypt("ScKit-8a091d1eb484065c62699387a22efe56b77412ec9b11261c42591cadc7f5dc47bb32c72c153ab0adab311119362a26b0a2d9bfee3b28881df8aa10f53bb8f9e33c4332451d564744ba220448a28224c227e0add1e7aeb9cbccb0a4a6af8236905dd8c24422c4873a54ffc8cf28c6f532",
                "ScKit-94f8cc1cbf19abb5"));
        dialog.setNegativeButton(StringDecrypter.decrypt("ScKit-c1ccf8053bc5a5ef232c6c6c7ba9c106", "ScKit-94f8cc1cbf19abb5"), null);
        // The positive button receives the URL through DialogClickListener, and the neutral button
        // has no listener.
        dialog.setPositiveButton(StringDecrypter.decrypt("ScKit-2073bcfc82bacd6f3d684091702ad40d", "ScKit-94f8cc1cbf19abb5"),
                new DialogClickListener(this, 1, url));
        dialog.show();
    }

    // ═════════════════════════════════════════════════════════════════
    //  MENU SELECTION  (playlist selector spinner)
    // ═════════════════════════════════════════════════════════════════

    public final boolean hasOpenPlaylist() {
        // True whenever sourcesByCode holds any group, meaning the grouped menu mode is in use.
        return !sourcesByCode.isEmpty();
    }

    /** Shows the chosen menu playlist, loading its sources on a worker thread when not cached. */
    public final void selectMenuItem(MenuPlaylist menuPlaylist, int position) {
        // A null code is treated as empty, and an empty code never counts as the active one.
        String code = menuPlaylist.getCode() != null ? menuPlaylist.getCode() : "";
        boolean sameCode = !StringsKt.isBlank(code) && Intrinsics.areEqual(activeCode, code);

        // When this code is already bound and its playlist has categories, the screen is redrawn
        // from memory and no loader is touched.
        if (sameCode && binding.channelAdapter != null) {
            Playlist cached = menuPlaylist.getPlaylist();
            if (cached != null && cached.getCategories() != null
                    && !cached.getCategories().isEmpty()) {
                loadPlaylistScreen(menuPlaylist, position);
                return;
            }
        }

        Playlist cached = menuPlaylist.getPlaylist();
        if (cached != null && cached.getCategories() != null && !cached.getCategories().isEmpty()) {
            // A cached playlist for a different code cancels the running loader, because its
            // result would now be stale.
            if (!Intrinsics.areEqual(selectedCode, code)) {
                SourceLoader task = currentTask;
                if (task != null) task.cancel();
            }
            currentTask = null;
            selectedCode = code;
            loadPlaylistScreen(menuPlaylist, position);
            return;
        }
        // Same code is already being loaded
        if (Intrinsics.areEqual(selectedCode, code) && (currentTask != null || Intrinsics.areEqual(loadingCode, code))) {
            return;
        }

        SourceLoader task = currentTask;
        if (task != null) task.cancel();
        currentTask = null;
        loadingCode = null;
        selectedCode = code;

        // Each real load takes a fresh id. resetSelection and later calls raise requestId again,
        // so the task's reqId differs from the field once it is superseded.
        final int reqId = ++requestId;
        List<Source> srcs = sourcesByCode.get(code);
        if (srcs == null) srcs = new ArrayList<>();
        // A group with no sources shows the empty state without changing the progress bars or the
        // title first.
        if (srcs.isEmpty()) {
            showEmptyState(menuPlaylist.getName());
            return;
        }

        setProgressVisible(true);
        setSecondaryProgressVisible(true);
        updateTitle(menuPlaylist.getName());

        // The key starts with a fixed prefix and the code. The entries below are then appended in
        // a fixed sorted order, so the same source set always gives the same string.
        StringBuilder key = new StringBuilder(StringDecrypter.decrypt("ScKit-ef451b1d1c1c87b44f03f87d517b9b51",
                "ScKit-94f8cc1cbf19abb5"));
        key.append(code);
        // Sources are sorted with four comparators before their fields are appended, so the key
        // does not depend on insertion order.
        for (Source s : (List<Source>) CollectionsKt.sortedWith(srcs, ActivityHelper.compareBy(new IndexComparator(17),
                new IndexComparator(18), new IndexComparator(19), new IndexComparator(20)))) {
            key.append('|').append(s.getId());
            key.append('|').append(s.getName());
            // Paths that satisfy the C0 check are appended in their U0 form, and all other paths
            // are appended unchanged.
            String tmpPath = StringsKt.contains(s.getPath(),
                    StringDecrypter.decrypt("ScKit-70b4c05390a73209467a78910d9677d82dc87f136b41d5b525d3512134d92d9e",
                            "ScKit-94f8cc1cbf19abb5"), false)
                    ? StringsKt.substringBefore(s.getPath(), StringDecrypter.decrypt("ScKit-a6a43942fc4cfb2b226c310ac7bd2bd4", "ScKit-94f8cc1cbf19abb5"), s.getPath())
                    : s.getPath();
            key.append('|').append(tmpPath);
            key.append('|').append(s.getActive());
            // Any change to a source's id, name, path, active flag or sort number gives a
            // different key.
            key.append('|').append(s.getSortn());
        }
        String srcKey = key.toString();

        // loadingCode is set just before the thread starts, so a repeat selection arriving
        // meanwhile is ignored by the check above.
        loadingCode = code;
        // The work runs on a plain thread and receives reqId, code, position and the source list
        // captured at this moment.
        new Thread(new LoadPlaylistTask(this, srcKey, reqId, code, position, menuPlaylist, srcs)).start();
    }

    public final void openPlaylistCode(String code, String categoryName) {
        // Reuse the fetched data when it is at most three minutes old
        if (FetchState.lastFetchTime != 0L && System.currentTimeMillis() - FetchState.lastFetchTime <= 180000L) {
            int insertIdx = -1;
            for (int i = 0; i < menuPlaylists.size(); i++) {
                MenuPlaylist mp = menuPlaylists.get(i);
                if (Intrinsics.areEqual(mp.getCode(), code)
                        && ActivityHelper.matchesName(mp.getName() != null ? mp.getName() : "", categoryName)) {
                    insertIdx = i;
                    break;
                }
            }
            // A code that is not in the menu under a matching name gets a message in the overlay
            // and nothing is loaded.
            if (insertIdx < 0) {
                player.showMessage(StringDecrypter.decrypt("ScKit-74a1c0edf1b235edb76eee4b7835fb5775448432557169b4b2429a95b98f9900f1c51d2966e519dc9d8ed35dd136363d",
                        "ScKit-94f8cc1cbf19abb5"));
                return;
            }
            currentCode = code;
            player.reset();
            final MenuPlaylist chosen = menuPlaylists.get(insertIdx);
            // If the spinner already shows that position, no selection event will fire, so the
            // load is triggered here directly.
            if (binding.playlistSpinner.getSelectedItemPosition() == insertIdx) {
                pendingSpinnerCode = null;
                // When the code is already bound with data, the screen is only redrawn, with no
                // new load.
                if (Intrinsics.areEqual(activeCode, code)) {
                    Playlist p = chosen.getPlaylist();
                    if (p != null && p.getCategories() != null && !p.getCategories().isEmpty()) {
                        loadPlaylistScreen(chosen, insertIdx);
                        return;
                    }
                }
                selectMenuItem(chosen, insertIdx);
            } else {
                // Otherwise the code is recorded before the spinner moves. onItemSelected then
                // recognises the resulting event as this request and loads it.
                pendingSpinnerCode = code;
                binding.playlistSpinner.setSelection(insertIdx);
            }
            return;
        }

        // currentCode and the player reset are updated even when a fetch is already running, so
        // the running fetch ends on the newest request.
        currentCode = code;
        player.reset();
        if (isFetching) return;
        isFetching = true;

        // Starts FetchRemoteCoroutine for this activity. isFetching stays true until something
        // outside this method clears it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRemoteCoroutine(this, null));
    }

    // ═════════════════════════════════════════════════════════════════
    //  CATEGORY & CHANNEL SCREEN
    // ═════════════════════════════════════════════════════════════════

    public final void showFirstFragment() {
        // Shows a ChannelListFragment as a dialog.
        new ChannelListFragment().show(getSupportFragmentManager(), null);
    }

    public final void showSecondFragment() {
        // Same sequence as showFirstFragment, but for SourceListFragment.
        new SourceListFragment().show(getSupportFragmentManager(), null);
    }

    /** Menu playlists whose name matches the given one. */
    public final ArrayList findMenuPlaylists(String playlist) {
        // Null names are compared as empty. The result keeps menu order, so it is sorted by weight
        // like the spinner.
        ArrayList<MenuPlaylist> filteredList = new ArrayList<>();
        for (MenuPlaylist mp : menuPlaylists) {
            String mpName = mp.getName() != null ? mp.getName() : "";
            if (ActivityHelper.matchesName(mpName, playlist)) {
                filteredList.add(mp);
            }
        }
        return filteredList;
    }

    public final void loadPlaylistScreen(MenuPlaylist menuPlaylist, int position) {
        // Skip the update when the user has already moved on to another entry
        if (hasOpenPlaylist()) {
            String thisCode = menuPlaylist.getCode() != null ? menuPlaylist.getCode() : "";
            // With grouped sources, the update goes ahead only while currentName is one of these
            // three names, currentCode equals this entry's code, and the entry's name matches
            // currentName.
            boolean isSpecial = CollectionsKt.listOf(new String[]{
                    StringDecrypter.decrypt("ScKit-2f61854b3de45d1f3057d04f211789d9", "ScKit-dfd08bc765aa77a3"),
                    StringDecrypter.decrypt("ScKit-13daa58d4f58d0b20da9ecc25cdbe5f3", "ScKit-dfd08bc765aa77a3"),
                    StringDecrypter.decrypt("ScKit-6db2e0e16186355fb232205b1846ef1b", "ScKit-dfd08bc765aa77a3")}).contains(currentName);
            if (!isSpecial || !Intrinsics.areEqual(currentCode, thisCode)) {
                return;
            }
            String thisName = menuPlaylist.getName();
            if (!ActivityHelper.matchesName(thisName == null ? "" : thisName, currentName)) {
                return;
            }
        }

        Playlist ytSub = menuPlaylist.getPlaylist();
        // Checked before sorting, so nothing is sorted or bound for an entry without playable
        // channels.
        if (isPlaylistEmpty(ytSub)) {
            showEmptyState(menuPlaylist.getName());
            return;
        }

        String pCode = menuPlaylist.getCode() != null ? menuPlaylist.getCode() : "";

        // Sort and filter only on first load; later loads keep the in-memory order
        if (!hasOpenPlaylist() || !expandedCodes.contains(pCode)) {
            sortAndFilterChannels(ytSub);
            // The code is recorded only in grouped mode, so in single-playlist mode every load
            // sorts and filters again.
            if (hasOpenPlaylist() && !StringsKt.isBlank(pCode)) expandedCodes.add(pCode);
        }

        // Checked again because filtering may have removed every channel.
        if (isPlaylistEmpty(ytSub)) {
            showEmptyState(menuPlaylist.getName());
            return;
        }

        // Keep only favorites that still exist in the freshly loaded data
        Favorites favs = cacheStore.loadFavorites();
        ArrayList<Channel> vFavList = new ArrayList<>();
        // Each saved favorite is replaced by the matching loaded channel, matched on name, stream
        // URL and DRM id. Favorites with no match are dropped.
        for (Channel fav : favs.getChannels()) {
            Channel vMatch = null;
            for (Category vCat : ytSub.getCategories()) {
                List<Channel> vChannels = vCat.getChannels();
                if (vChannels != null) {
                    // Each category is scanned from its end, so the last match in the first
                    // category that has one wins.
                    ListIterator<Channel> it = vChannels.listIterator(vChannels.size());
                    while (it.hasPrevious()) {
                        Channel vCh = it.previous();
                        if (Intrinsics.areEqual(vCh.getName(), fav.getName())
                                && Intrinsics.areEqual(vCh.getStreamUrl(), fav.getStreamUrl())
                                && Intrinsics.areEqual(vCh.getDrmId(), fav.getDrmId())) {
                            vMatch = vCh;
                            break;
                        }
                    }
                }
                if (vMatch != null) break;
            }
            if (vMatch != null) vFavList.add(vMatch);
        }
        favs.setChannels(vFavList);
        // With this preference on, the kept favorites are re-sorted with SortComparator(4).
        if (prefs.preferences.getBoolean(
                StringDecrypter.decrypt("ScKit-488da0a5a4e9fbb098d5d3f80c6d5723", "ScKit-dfd08bc765aa77a3"), false)) {
            List favChannels = favs.getChannels();
            if (favChannels != null && favChannels.size() > 1) {
                CollectionsKt.sortWith(favChannels, new SortComparator(4));
            }
        }
        if (favs.getChannels() != null && !favs.getChannels().isEmpty()) {
            ArrayList<Channel> favChannels = favs.getChannels();
            // The earlier emptiness check guarantees at least one category, so get(0) is defined.
            // An existing favorites category at the front is refilled, and otherwise CategoryUtils
            // inserts one.
            if (CategoryUtils.isFavoritesCategory(ytSub.getCategories().get(0))) {
                ytSub.getCategories().get(0).setChannels(favChannels);
            } else {
                CategoryUtils.insertFavorites(ytSub.getCategories(), favChannels);
            }
        } else {
            // With no favorites left, a stale favorites category at the front is removed.
            if (CategoryUtils.isFavoritesCategory(ytSub.getCategories().get(0))) {
                ytSub.getCategories().remove(0);
            }
        }

        // Load the multi-screen list from disk, or write an empty one when none exists
        CacheStore store = cacheStore;
        File multiScreenFile = store.multiScreenFile;
        MultiScreen multiScreen = new MultiScreen();
        try {
            // A file that parses to null leaves the fresh empty MultiScreen in place. A read
            // failure leaves it too, because the exception is caught.
            if (multiScreenFile.exists()) {
                String json = FilesKt.readText(multiScreenFile, Charsets.UTF_8);
                MultiScreen loaded = new Gson().fromJson(json, MultiScreen.class);
                if (loaded != null) {
                    multiScreen = loaded;
                }
            } else {
                File target = store.multiScreenFile;
                try {
                    // When no file exists, the empty list is published and then written as JSON,
                    // so later loads find a file.
                    Playlist.Companion.setMulti_screen(multiScreen);
                    String json = new Gson().toJson(multiScreen);
                    File file = new File(target.getAbsolutePath());
                    FilesKt.writeText(file, json, Charsets.UTF_8);
                } catch (Exception e) {
                    target.getName();
                }
            }
        } catch (Exception e) {
            multiScreenFile.getName();
        }
        // Published again so the shared value is always the object loaded or created here.
        Playlist.Companion.setMulti_screen(multiScreen);

        // Keep only multi-screen channels that still exist in the freshly loaded data
        ArrayList<Channel> vMsList = new ArrayList<>();
        // Same matching rule as for favorites: name, stream URL and DRM id, scanning each category
        // from its end.
        for (Channel msCh : multiScreen.getChannels()) {
            Channel vMatch = null;
            for (Category vCat : ytSub.getCategories()) {
                List<Channel> vChannels = vCat.getChannels();
                if (vChannels != null) {
                    ListIterator<Channel> it = vChannels.listIterator(vChannels.size());
                    while (it.hasPrevious()) {
                        Channel vCh = it.previous();
                        if (Intrinsics.areEqual(vCh.getName(), msCh.getName())
                                && Intrinsics.areEqual(vCh.getStreamUrl(), msCh.getStreamUrl())
                                && Intrinsics.areEqual(vCh.getDrmId(), msCh.getDrmId())) {
                            vMatch = vCh;
                            break;
                        }
                    }
                }
                if (vMatch != null) break;
            }
            if (vMatch != null) vMsList.add(vMatch);
        }
        multiScreen.setChannels(vMsList);
        // With this preference on, the kept multi-screen channels are re-sorted with
        // SortComparator(5).
        if (prefs.preferences.getBoolean(
                StringDecrypter.decrypt("ScKit-3af6b4303f4f39618575680b07adb29e717e3c8a2dbb1b12bc0e0b41bac4dc11",
                        "ScKit-dfd08bc765aa77a3"), false)) {
            List msChannels = multiScreen.getChannels();
            if (msChannels != null && msChannels.size() > 1) {
                CollectionsKt.sortWith(msChannels, new SortComparator(5));
            }
        }
        if (multiScreen.getChannels() != null && !multiScreen.getChannels().isEmpty()) {
            // A non-empty list is applied to the playlist, and an empty one removes any
            // multi-screen entries it had.
            PlaylistUtils.applyMultiScreen(ytSub, multiScreen.getChannels());
        } else {
            PlaylistUtils.removeMultiScreen(ytSub);
        }

        // Stored as the shared cached playlist. The player reads it back through getCached a few
        // steps later.
        Playlist.Companion.setCached(ytSub);

        // Drops the on-disk playlist cache when no playlist menu is open
        if (!hasOpenPlaylist()) {
            // The cache is dropped only when this preference is false. A failure while deleting is
            // ignored, and CacheUtils.clear runs either way.
            if (!prefs.preferences.getBoolean(
                    StringDecrypter.decrypt("ScKit-e68cc7eec63c6b582ec2e1b29467d9fa", "ScKit-dfd08bc765aa77a3"), false)) {
                File cacheFile = cacheStore.playlistFile;
                try {
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                } catch (Exception ignored) {}
                CacheUtils.clear(this);
            }
        }

        // Populate adapter then rebind
        ArrayList<Category> categories = ytSub.getCategories();
        // A new adapter is built for every load, from the categories as reconciled above and the
        // spinner position.
        ChannelAdapter adapter = new ChannelAdapter(categories, prefs, cacheStore, binding, position);
        PlayerItemBinding bindingImpl = (PlayerItemBinding) binding;
        bindingImpl.channelAdapter = adapter;
        // The dirty flag is set while holding the binding's lock, and the binding is then told to
        // update.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.M();
        bindingImpl.u0();
        binding.p0();
        String name = menuPlaylist.getName();
        player.showPlaylist(Playlist.Companion.getCached(), name == null ? "" : name);
        updateTitle(menuPlaylist.getName());
        setProgressVisible(false);
        setSecondaryProgressVisible(false);

        // activeCode is set only in grouped mode, which is the condition selectMenuItem relies on
        // to reuse the bound playlist.
        activeCode = hasOpenPlaylist() ? pCode : null;

        // Keep at most MAX_RETAINED playlists; clear the oldest when a new one is added
        if (hasOpenPlaylist() && !StringsKt.isBlank(pCode)) {
            // Removing and re-adding moves the code to the end of the set, marking it as most
            // recent.
            recentCodes.remove(pCode);
            recentCodes.add(pCode);
            // For example, with A and B held, opening C gives A, B, C. A is then dropped and its
            // playlist cleared, and B, C remain.
            while (recentCodes.size() > MAX_RETAINED) {
                Iterator<String> it = recentCodes.iterator();
                if (!it.hasNext()) {
                    break;
                }
                String oldestCode = it.next();
                it.remove();
                for (MenuPlaylist m : menuPlaylists) {
                    if (Intrinsics.areEqual(m.getCode(), oldestCode)) {
                        // The entry gets an empty Playlist, so the next selection of that code
                        // loads it again.
                        m.setPlaylist(new Playlist());
                        break;
                    }
                }
                // Also forgotten here, so the next load of that code is sorted and filtered again.
                expandedCodes.remove(oldestCode);
            }
        }

        // In single-playlist mode a short toast is shown after every bind.
        if (!hasOpenPlaylist())
            Toast.makeText(this, R.string.empty_items, Toast.LENGTH_SHORT).show();

        if (!hasOpenPlaylist()) {
            // In single-playlist mode, when this preference is on and PlayerActivity.active is
            // set, PlayerActivity is started with the stored position.
            if (prefs.preferences.getBoolean(
                    StringDecrypter.decrypt("ScKit-a7988a00ff7427a97bf3d9d70c5f0bc4bc6a37b12fda79a7b9db06905ce38f86",
                            "ScKit-dfd08bc765aa77a3"), false) && PlayerActivity.active) {
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra(StringDecrypter.decrypt("ScKit-60e4ba4ac6bb8a69dff7174835bde68f5967b96e4730552c246b2bfe47fe71b9",
                        "ScKit-dfd08bc765aa77a3"), prefs.getPosition());
                startActivity(intent);
            }
        }
    }

    /** Applies the sort settings and drops channels without a stream URL, in place. */
    public final void sortAndFilterChannels(Playlist ytSubItem) {
        SharedPreferences preferences = prefs.preferences;
        // With this preference on, categories are sorted with SortComparator(6). A list of one or
        // none is left alone.
        if (preferences.getBoolean(StringDecrypter.decrypt("ScKit-1a3763b16dee8309bb71432d76cfed2f", "ScKit-94f8cc1cbf19abb5"), false)) {
            List categories = ytSubItem.getCategories();
            if (categories != null && categories.size() > 1) {
                CollectionsKt.sortWith(categories, new SortComparator(6));
            }
        }
        String channelSortKey = StringDecrypter.decrypt("ScKit-ad8054947ca3ffc1c9f32e36facb1161", "ScKit-94f8cc1cbf19abb5");
        // With this preference on, each category's channels are sorted with SortComparator(7),
        // which happens before the filter below.
        if (preferences.getBoolean(channelSortKey, false)) {
            int size = ytSubItem.getCategories().size();
            for (int i = 0; i < size; i++) {
                List channels = ytSubItem.getCategories().get(i).getChannels();
                if (channels != null && channels.size() > 1) {
                    CollectionsKt.sortWith(channels, new SortComparator(7));
                }
            }
        }
        // Compacts each channel list in place. Channels with a non-blank stream URL move forward,
        // keeping their order, and the leftover tail is removed.
        int size = ytSubItem.getCategories().size();
        for (int i = 0; i < size; i++) {
            List channels = ytSubItem.getCategories().get(i).getChannels();
            // A category without a channel list is skipped, as the sort above skips it.
            if (channels == null) continue;
            int lastIndex = CollectionsKt.getLastIndex(channels);
            int kept;
            if (lastIndex >= 0) {
                int read = 0;
                kept = 0;
                while (true) {
                    Object item = channels.get(read);
                    Channel channel = (Channel) item;
                    String streamUrl = channel.getStreamUrl();
                    if (streamUrl != null && !StringsKt.isBlank(streamUrl)) {
                        // Writes only when something has been skipped earlier. A list with no
                        // blank URLs is never modified in this pass.
                        if (kept != read) {
                            channels.set(kept, item);
                        }
                        kept++;
                    }
                    if (read == lastIndex) {
                        break;
                    }
                    read++;
                }
            } else {
                kept = 0;
            }
            // Removes from the end down to index kept. For example, three channels with a blank
            // middle one become first, third after the pass, and the third slot is then removed,
            // leaving two.
            if (kept < channels.size()) {
                int last = CollectionsKt.getLastIndex(channels);
                if (kept <= last) {
                    while (true) {
                        channels.remove(last);
                        if (last == kept) {
                            break;
                        }
                        last--;
                    }
                }
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════
    //  DATA LOADER
    // ═════════════════════════════════════════════════════════════════

    public final void startLoading() {
        // When this preference is false and the token is empty, only the recent-channel rotation
        // runs and nothing is loaded.
        if (!((SharedPreferences) prefs.preferences)
                .getBoolean(StringDecrypter.decrypt("ScKit-37906c24b534174562ce775f2e599923", "ScKit-b424e014ca66440c"), false)
                && prefs.getToken().length() <= 0) {
            showRecentChannels();
            return;
        }
        // Otherwise the load runs on a new thread through PlayerRunnable.
        new Thread(new PlayerRunnable(this, 0)).start();
    }

    // ═════════════════════════════════════════════════════════════════
    //  UI HELPERS
    // ═════════════════════════════════════════════════════════════════

    public final void updateHeader() {
        // The player, when present, receives the raw expiry date. The header text is derived
        // below.
        PlayerController controller = player;
        if (controller != null) {
            controller.setStatus(prefs.getExpiryDate());
        }
        String date = StringsKt.trim(prefs.getExpiryDate()).toString();
        String text;
        // This preference takes priority and shows a fixed text whatever the expiry date is.
        if (prefs.preferences.getBoolean(
                StringDecrypter.decrypt("ScKit-4babd184c3cee25a5af938bdeb987685", "ScKit-f17a8ff3b0f7803b"), false)) {
            text = StringDecrypter.decrypt("ScKit-6cd8cd8fae26ad7435b3d58421f12741", "ScKit-f17a8ff3b0f7803b");
        } else if (!StringsKt.isBlank(date)
                && !date.equalsIgnoreCase(StringDecrypter.decrypt("ScKit-8c7bf085f25a6ab20895065256dea573", "ScKit-f17a8ff3b0f7803b"))) {
            // The date is parsed with one pattern and shown with another in a fixed locale. If
            // parsing fails, the trimmed raw date is shown unchanged after the prefix.
            try {
                Date parsed = new SimpleDateFormat(StringDecrypter.decrypt("ScKit-46c2b01ae5767c233733e784ca355bb78d3426af0af59fa79400a0ccb70df31b",
                        "ScKit-f17a8ff3b0f7803b"), Locale.US).parse(date);
                if (parsed != null) {
                    date = new SimpleDateFormat(StringDecrypter.decrypt("ScKit-80011848252ae92810abf0154e4c15e7d94e5e30a4898dc1050ee8484b013129",
                            "ScKit-f17a8ff3b0f7803b"),
                            new Locale(StringDecrypter.decrypt("ScKit-d6fac4edad7368c1053960486a6c2644", "ScKit-f17a8ff3b0f7803b"),
                                    StringDecrypter.decrypt("ScKit-837e18eb86bca33607351b07851a9e09", "ScKit-f17a8ff3b0f7803b")))
                            .format(parsed);
                }
            } catch (Exception ignored) {}
            text = StringDecrypter.decrypt("ScKit-927e733ef41a231639b5dd9e83b1ef99", "ScKit-f17a8ff3b0f7803b").concat(date);
        } else {
            // A blank expiry date, or one equal to the sentinel value, shows this fixed text.
            text = StringDecrypter.decrypt("ScKit-9cb39951d86374a8ea1b74f82141e3780def37991d45517c2f0a1eb1a76072a1",
                    "ScKit-f17a8ff3b0f7803b");
        }
        binding.accountPanel.setVisibility(View.VISIBLE);
        binding.accountText.setText(text);
    }

    public final void updateTitle(String title) {
        String latestTitle;
        // A null title stays null through the cleaning step and ends up as an empty string.
        if (title != null) {
            latestTitle = StringsKt.trim(Pattern.compile(StringDecrypter.decrypt("ScKit-4f4f563334e60d7bea28c8196dbf7e78", "ScKit-f17a8ff3b0f7803b"))
                    .matcher(title)
                    .replaceAll(StringDecrypter.decrypt("ScKit-38e56f6f24536d04045c85df527b409e", "ScKit-f17a8ff3b0f7803b"))).toString();
        } else {
            latestTitle = null;
        }
        if (latestTitle == null) {
            latestTitle = "";
        }
        // The time line is always this prefix plus currentTimeRange, so it is recomputed on every
        // title update.
        String timePrefix = StringDecrypter.decrypt("ScKit-a8a1757b89f1260f5827683a5196fde8", "ScKit-f17a8ff3b0f7803b");
        // The condition is always true, so the split branch below never runs
        if (StringsKt.isBlank("")) {
            String homeTitle = StringsKt.isBlank(latestTitle)
                    ? StringDecrypter.decrypt("ScKit-18c44a5cf129273ebf4bf5a1743769ae", "ScKit-f17a8ff3b0f7803b")
                    : latestTitle;
            binding.titleText.setText(homeTitle);
            binding.timeText.setText(new StringBuilder(timePrefix).append(currentTimeRange()).toString());
            binding.subtitleText.setText("");
            return;
        }
        Iterable<String> rawParts = StringsKt.split("",
                new String[]{StringDecrypter.decrypt("ScKit-bd951bbc35ce6a1cec92fb71176bd1fd", "ScKit-f17a8ff3b0f7803b")}, false, 2);
        ArrayList<String> parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawParts, 10));
        for (String rawPart : rawParts) parts.add(StringsKt.trim(rawPart).toString());
        String fallback = StringDecrypter.decrypt("ScKit-fb67867b381eb61371986aa911406f92", "ScKit-f17a8ff3b0f7803b");
        String part = (parts.size() > 1 && !StringsKt.isBlank(parts.get(1))) ? parts.get(1) : fallback;
        String channelName = !parts.isEmpty() && !StringsKt.isBlank(parts.get(0)) ? parts.get(0) : "";
        String displayTitle = !StringsKt.equals(part, fallback, true)
                ? channelName + StringDecrypter.decrypt("ScKit-faef7ed90761215e058a892ce003a473", "ScKit-f17a8ff3b0f7803b") + part
                : channelName;
        binding.titleText.setText(displayTitle);
        binding.timeText.setText(new StringBuilder(timePrefix).append(currentTimeRange()).toString());
        binding.subtitleText.setText("");
    }

    // ── Show/hide progress ────────────────────────────────────────────
    public final void setProgressVisible(boolean show) {
        // The shimmer is started only when it is not running yet. Calling this again while already
        // shown does not restart it.
        if (show) {
            binding.progressShimmer.startShimmer();
            binding.progressShimmer.setVisibility(View.VISIBLE);
            return;
        }
        // The shimmer is stopped before the view is hidden.
        binding.progressShimmer.stopShimmer();
        binding.progressShimmer.setVisibility(View.GONE);
    }

    public final void setSecondaryProgressVisible(boolean show) {
        // Same logic as setProgressVisible, applied to the secondary shimmer.
        if (show) {
            binding.secondaryShimmer.startShimmer();
            binding.secondaryShimmer.setVisibility(View.VISIBLE);
            return;
        }
        binding.secondaryShimmer.stopShimmer();
        binding.secondaryShimmer.setVisibility(View.GONE);
    }

    // ═════════════════════════════════════════════════════════════════
    //  PLAYLIST SPINNER
    // ═════════════════════════════════════════════════════════════════

    public final void populateMenuSpinner() {
        binding.playlistSelectorPanel.setVisibility(View.VISIBLE);

        // Remove listener before adapter swap — prevents onItemSelected firing on setAdapter
        binding.playlistSpinner.setOnItemSelectedListener(null);

        PlaylistAdapter adapter = new PlaylistAdapter(this, menuPlaylists);
        // The selected index is clamped to the list range. An empty list gives a bound of 0, so
        // the value stays 0.
        int last = adapter.items.size() - 1;
        adapter.selectedIndex = RangesKt.coerceIn(DEFAULT_INDEX, 0, last < 0 ? 0 : last);
        binding.playlistSpinner.setAdapter(adapter);

        // Re-attach listener then apply selection
        binding.playlistSpinner.setOnItemSelectedListener(this);
        // setSelection runs only for a non-empty menu and without animation, after the listener is
        // attached, so onItemSelected may run for position 0.
        if (!menuPlaylists.isEmpty()) {
            binding.playlistSpinner.setSelection(DEFAULT_INDEX, false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(this,
                StringDecrypter.decrypt("ScKit-410822c205a3178f9b6363217885dc9e0cbd8b4f0a47b9e7c20b69dd3f8aa006",
                        "ScKit-6147a7b59b7e3672"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts work to the UI thread either way: actions.ToastRunnable with the message when show is true, and
     * actions.ToastCancelRunnable otherwise. It can therefore be called from worker threads.
     */
    public final void showOnUiThread(String msg, boolean show) {
        if (show) {
            runOnUiThread(new actions.ToastRunnable(this, 18, msg));
            return;
        }
        runOnUiThread(new actions.ToastCancelRunnable(3));
    }

    // ═════════════════════════════════════════════════════════════════
    //  DIALOGS
    // ═════════════════════════════════════════════════════════════════

    public final void showErrorDialog(String message) {
        // Builds the error dialog with three actions. Retry, close and edit-key are DialogAction
        // kinds 4, 5 and 6.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(message);
        dialog.setCancelable(false);
        String retry = getString(R.string.retry);
        DialogAction retryAction = new DialogAction(this, 4);
        dialog.setNeutralButton(retry, retryAction);
        dialog.setPositiveButton(getString(R.string.close), new DialogAction(this, 5));
        dialog.setNegativeButton(getString(R.string.edit_key), new DialogAction(this, 6));
        dialog.create().show();
    }

    public final void showEmptyState(String msg) {
        setProgressVisible(false);
        setSecondaryProgressVisible(false);

        // Clearing the list is best-effort. Any exception is swallowed, so the message is shown
        // even if the adapter is in a bad state.
        try {
            ChannelAdapter adapter = binding.channelAdapter;
            if (adapter != null) {
                int count = adapter.getItemCount();
                ArrayList items = adapter.items;
                if (items != null) {
                    items.clear();
                }
                adapter.notifyItemRangeRemoved(0, count);
            }
            SelectionState selection = binding.selectionState;
            if (selection != null) {
                selection.clear();
            }
        } catch (Exception ignored) {}

        // The message is cleaned with the same pattern updateTitle uses. A null message counts as
        // empty.
        String cleanMsg = null;
        if (msg != null) {
            cleanMsg = StringsKt.trim(Pattern.compile(StringDecrypter.decrypt("ScKit-4f4f563334e60d7bea28c8196dbf7e78", "ScKit-f17a8ff3b0f7803b"))
                    .matcher(msg)
                    .replaceAll(StringDecrypter.decrypt("ScKit-38e56f6f24536d04045c85df527b409e", "ScKit-f17a8ff3b0f7803b"))).toString();
        }
        if (cleanMsg == null) cleanMsg = "";

        // An empty message gives one fixed text. Otherwise a fixed prefix is put in front of the
        // cleaned message.
        final String finalCleanMsg = StringsKt.isBlank(cleanMsg)
                ? StringDecrypter.decrypt("ScKit-901ba3a80e4289ab04ba4fa86b431478665aff27343c8ce4a135819e10147e8a", "ScKit-f17a8ff3b0f7803b")
                : StringDecrypter.decrypt("ScKit-901ba3a80e4289ab04ba4fa86b431478a8d2055fda83dacf632141b632f980f9", "ScKit-f17a8ff3b0f7803b")
                        .concat(cleanMsg);

        // The title follows the message
        updateTitle(StringsKt.isBlank(cleanMsg)
                ? StringDecrypter.decrypt("ScKit-98165da91ad75c74e486ce75fd17bbb0", "ScKit-f17a8ff3b0f7803b")
                : cleanMsg);

        try {
            // The snackbar is anchored to the root view and gets a SnackbarAction. Any Throwable
            // here falls back to a long toast.
            Snackbar snackbar = Snackbar.make(binding.c, finalCleanMsg, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.close, new SnackbarAction(snackbar, 0));
            snackbar.show();
        } catch (Throwable e) {
            // If Snackbar fails for some reason, show Toast instead
            Toast.makeText(this, finalCleanMsg, Toast.LENGTH_LONG).show();
        }
    }

    // ═════════════════════════════════════════════════════════════════
    //  KEY HANDLING (D-pad / remote)
    // ═════════════════════════════════════════════════════════════════

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events for the four D-pad directions are routed to the player. All other
        // keys follow normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            if (key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT ||
                key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (player != null) {
                    // Walks the fragments held by the manager. A showing dialog in any of them
                    // leaves focus keys to the normal path.
                    List fragments = getSupportFragmentManager().getFragments();
                    if (!fragments.isEmpty()) {
                        for (Fragment f : (List<Fragment>) fragments) {
                            if (f instanceof DialogFragment) {
                                Dialog dialog = ((DialogFragment) f).getDialog();
                                if (dialog != null && dialog.isShowing()) {
                                    // Don't intercept focus keys while a dialog is showing
                                    return super.dispatchKeyEvent(event);
                                }
                            }
                        }
                    }
                    // The player gets the key first. If it reports the key handled, dispatch stops
                    // here.
                    if (player.handleKey(event.getKeyCode())) return true;
                    // In navigation mode the key is passed to handleKey again and consumed
                    // whatever that call returns.
                    if (player.isNavigating()) {
                        player.handleKey(event.getKeyCode());
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // ── onKeyUp — intercept KEYCODE_MENU ─
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The MENU key opens the source list fragment on key-up and is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showSecondFragment();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent instead of the one that started
        // the activity.
        setIntent(intent);
        if (intent.getBooleanExtra(StringDecrypter.decrypt("ScKit-aa9bca9b29bc743b6bc588a8eca15630", "ScKit-6147a7b59b7e3672"), false)) {
            showFirstFragment();
        }
    }

    @Override
    public final void onBackPressed() {
        // Away from the home entry, BACK returns to it; on the home entry it asks to close
        if (player != null) {
            // BACK away from the home section returns to it and refreshes the player. Only on the
            // home section does it ask to close.
            String homeName = StringDecrypter.decrypt("ScKit-4982f2112920a5ae899b61fab30e1c1f", "ScKit-d63d08431e764b91");
            if (!Intrinsics.areEqual(currentName, homeName)) {
                selectMenuItemOrClear(homeName, null);
                PlayerController controller = player;
                // The player's runnable is posted to its view, so it runs after the section change
                // has been applied.
                controller.view.post(new ControllerRunnable(controller, 0));
                return;
            }
        }
        // The confirmation dialog's negative button has no listener and only dismisses. The
        // positive one runs DialogAction kind 0.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(StringDecrypter.decrypt("ScKit-fbe355c5ef3b30968e1bb17bda45224c869221696b55d0c6611f2cec22d70299",
                        "ScKit-d63d08431e764b91"));
        dialog.setMessage(StringDecrypter.decrypt("ScKit-0fc80adfe5ccf859b2339b91473e6b8d188cef2c5a8fb1d2fa20e8696b0173de3462825ca6a6134dcfe0a8c2efb71daf1de5182ea6aa1d4594473fa942177d3f",
                "ScKit-d63d08431e764b91"));
        dialog.setNegativeButton(StringDecrypter.decrypt("ScKit-a65c05c42c8dfce64dde5e8f4a514a8a", "ScKit-d63d08431e764b91"), null);
        dialog.setPositiveButton(StringDecrypter.decrypt("ScKit-bff516d55772c7e75564e0b49b44a618", "ScKit-d63d08431e764b91"),
                new DialogAction(this, 0));
        dialog.show();
    }

    /** Switches to the named menu section and opens the given code when it belongs to it. */
    public final void selectMenuItemOrClear(String name, String code) {
        // openCode starts as the requested code, but grouped mode clears it and keeps it only when
        // a matching entry holds that code.
        String openCode = code;
        // The pending selection is kept only when both the section and the non-null code equal the
        // current ones. Any other call cancels the running load and raises requestId.
        if (!Intrinsics.areEqual(name, currentName) || code == null || !code.equals(currentCode)) {
            resetSelection();
        }
        currentName = name;
        player.setSection(name);
        boolean isFavorites = name.equals(StringDecrypter.decrypt("ScKit-4a8f613ac881366385a696de1eb06795", "ScKit-befc98c3c1ef1939"));
        EmptyList emptyList = EmptyList.INSTANCE;
        // The favorites section shows the cached playlist limited to the saved favorites' stream
        // URLs, and shows a toast when there are none.
        if (isFavorites) {
            player.setEntries(emptyList, null);
            ArrayList<Channel> favChannels = cacheStore.loadFavorites().getChannels();
            ArrayList<String> urls = new ArrayList<>();
            // Favorites without a stream URL are skipped, so they can never match.
            for (Channel channel : favChannels) {
                String streamUrl = channel.getStreamUrl();
                if (streamUrl != null) {
                    urls.add(streamUrl);
                }
            }
            Set favUrls = CollectionsKt.toSet(urls);
            player.showFavorites(Playlist.Companion.getCached(), favUrls);
            if (favUrls.isEmpty()) {
                Toast.makeText(this,
                        StringDecrypter.decrypt("ScKit-3d6b71811ef60570cbc9ce02bbba41bb7506c11b193272431decba5a2d5deff07ab6f6d2a2f4249d2a2aabd46e9b924c",
                                "ScKit-befc98c3c1ef1939"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Grouped mode: the section name picks menu entries, and the code picks the one to open.
        if (hasOpenPlaylist()) {
            if (code == null) {
                resetSelection();
            }
            // This section shows a fixed message and no entries.
            if (name.equals(StringDecrypter.decrypt("ScKit-80f308383f78e10a6c62af50f2aec840", "ScKit-befc98c3c1ef1939"))) {
                player.setEntries(emptyList, null);
                player.showMessage(StringDecrypter.decrypt("ScKit-8123a1a2aacdd6f03a700f126f9302ab6b981cc2387bbf52e0b3fd494c4f8a6db8fe78036c3630e23b2cc5117d3e3ad62dce4d0efb9d71a2b34515a432d91d86",
                        "ScKit-befc98c3c1ef1939"));
                return;
            }
            ArrayList<MenuPlaylist> playlists = findMenuPlaylists(name);
            // A section with no matching menu entries shows a message naming it.
            if (playlists.isEmpty()) {
                player.setEntries(emptyList, null);
                player.showMessage(new StringBuilder(StringDecrypter.decrypt("ScKit-83df32fe4f86560e650e4df7258311a5", "ScKit-befc98c3c1ef1939"))
                        .append(name)
                        .append(StringDecrypter.decrypt("ScKit-825d696b5a6d1f4f865a3f496cf2f3bcf8334deccb8429a9209da2893d43cfa7",
                                "ScKit-befc98c3c1ef1939")).toString());
                return;
            }
            // One entry per matching menu playlist, holding its code, or empty, and its normalised
            // title.
            ArrayList<Object> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlists, 10));
            for (MenuPlaylist mp : playlists) {
                models.add(new MenuEntry(mp.getCode() != null ? mp.getCode() : "",
                        normalizeTitle(mp.getName() != null ? mp.getName() : "")));
            }

            // Keep the requested code only when one of the entries has it
            openCode = null;
            if (code != null && !playlists.isEmpty()) {
                for (MenuPlaylist mp : playlists) {
                    if (Intrinsics.areEqual(mp.getCode(), code)) {
                        openCode = code;
                        break;
                    }
                }
            }
            player.setEntries(models, openCode);
            // Without a valid code the entries stay listed and a message naming the section and
            // its entry names is shown. Nothing is opened.
            if (openCode == null) {
                String names = CollectionsKt.joinToString(playlists,
                        StringDecrypter.decrypt("ScKit-a4604da393a5393aa53d9845bd86a208", "ScKit-befc98c3c1ef1939"), "", "", -1, "...",
                        (Function1) new IndexedAction(this, 0));
                player.showMessage(new StringBuilder(StringDecrypter.decrypt("ScKit-fde63305259888888ef9caad8005db4d", "ScKit-befc98c3c1ef1939"))
                        .append(name)
                        .append(StringDecrypter.decrypt("ScKit-36b7341408bcab1ad331db8750c7a5e4", "ScKit-befc98c3c1ef1939"))
                        .append(names)
                        .append(StringDecrypter.decrypt("ScKit-c577da92af4564dba58c2cefb146845e6ba0cdd8b30d0f1b0586a4cca6c871bd",
                                "ScKit-befc98c3c1ef1939")).toString());
                return;
            }
            // The chosen code is remembered for this section name.
            cityCache.put(name, openCode);
            // A non-blank code is saved together with the section name and a hash of the trimmed
            // playlist URL, computed the same way onSourcesLoaded computes the value it compares
            // against.
            if (!StringsKt.isBlank(openCode)) {
                SharedPreferences.Editor editor = ((SharedPreferences) sharedPrefsLazy.getValue()).edit()
                        .putString(StringDecrypter.decrypt("ScKit-64f70899adb012a440187a5b9ccaa874", "ScKit-befc98c3c1ef1939"), name)
                        .putString(StringDecrypter.decrypt("ScKit-300c1e30257ea6832ba41e5e6b2f338d", "ScKit-befc98c3c1ef1939"), openCode);
                String urlHash = String.valueOf(StringsKt.trim(prefs.getPlaylistUrl()).toString().hashCode());
                editor.putString(StringDecrypter.decrypt("ScKit-ee60eaeff3fd3531c7a5244ac92701dc", "ScKit-befc98c3c1ef1939"), urlHash)
                        .apply();
            }
            // openPlaylistCode decides between a local selection and a remote fetch.
            openPlaylistCode(openCode, name);
            return;
        }
        // Single-playlist mode: the cached playlist is shown when it is not empty, and otherwise
        // the player is reset.
        player.setEntries(emptyList, null);
        if (!PlaylistUtils.isEmpty(Playlist.Companion.getCached())) {
            player.showPlaylist(Playlist.Companion.getCached(), "");
            return;
        }
        player.reset();
    }

    // ═════════════════════════════════════════════════════════════════
    //  LIFECYCLE
    // ═════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Television devices are locked to landscape. All other devices keep the default
        // orientation.
        setRequestedOrientation(isTvMode
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates the main layout through Y.c_2 and makes its root view the content. binding is
        // available from this point on.
        binding = (MainBinding) Y.c_2.a(R.layout.item_player, layoutInflater, null);
        setContentView(binding.c);

        // The player is wired to this activity through three ViewAction kinds and four
        // MainCallback kinds.
        player = new PlayerController(this,
                new ViewAction(this, 2),
                new ViewAction(this, 0),
                new ViewAction(this, 1),
                new MainCallback(this, 0),
                new MainCallback(this, 1),
                new MainCallback(this, 2),
                new MainCallback(this, 3));
        // Add player view to the content root
        ViewGroup content = (FrameLayout) findViewById(android.R.id.content);
        // The player view is added to the content frame at full size, so it covers the inflated
        // layout.
        content.addView(
                player.view,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        player.setStatus(prefs.getExpiryDate());
        player.view.post(new ControllerRunnable(player, 0));

        // ── RecyclerViews — fixed size, no item animations ───────
        binding.categoryList.setItemAnimator(null);
        binding.channelList.setItemAnimator(null);
        binding.categoryList.setHasFixedSize(true);
        binding.channelList.setHasFixedSize(true);

        // A blocked session ends onCreate here, so no listeners, header, loading, receiver or
        // observers are set up.
        if (SessionUtilsKt.isBlocked(this, false)) return;

        binding.menuButton.setOnClickListener(new MainClickListener(this, 0));
        binding.favoritesButton.setOnClickListener(new MainClickListener(this, 1));
        binding.searchButton.setOnClickListener(new MainClickListener(this, 2));
        binding.settingsButton.setOnClickListener(new MainClickListener(this, 4));

        binding.accountPanel.setVisibility(View.VISIBLE);
        binding.guestPanel.setVisibility(View.GONE);
        binding.logoView.setOnClickListener(new NoOpListener());
        binding.accountText.setOnClickListener(new MainClickListener(this, 5));

        updateHeader();

        // Any earlier refresh runnable is removed from mainHandler. The new one is then run
        // directly, not posted.
        RefreshRunnable previous = refreshRunnable;
        if (previous != null) {
            mainHandler.removeCallbacks(previous);
        }
        (refreshRunnable = new RefreshRunnable(16, this)).run();

        // Loading starts here and again in onStart.
        startLoading();

        binding.refreshButton.setOnClickListener(new MainClickListener(this, 6));

        // ── Register receiver ─────────────────────────────────────────
        String action = StringDecrypter.decrypt("ScKit-b8119eb8d782099fd63a28cb0457c0a5", "ScKit-d63d08431e764b91");
        // API 33 and above registers the receiver as not exported, older versions through
        // LocalBroadcastManager. onDestroy unregisters through the matching path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter(action));
        }
        receiverRegistered = true;

        // ── Observe the view model's live data with this activity's lifecycle ──
        ChannelViewModel viewModel = new ViewModelProvider(this,
                new ViewModelFactory(26, new ViewModelFactory(ViewModelInitializer.INSTANCE))).get(ChannelViewModel.class);
        LiveDataObserver observerAction = new LiveDataObserver(new IndexedAction(this, 5));

        // Observes the view model's live data for as long as this activity's lifecycle lasts.
        viewModel.liveData.observe(this, observerAction);

        observeViewModel();

        // With this intent flag set, PlayerRunnable kind 2 is posted to the root view and runs
        // after the first layout.
        if (getIntent().getBooleanExtra(StringDecrypter.decrypt("ScKit-caf9e1d17f750c6c4cf161a19c35fb80", "ScKit-d63d08431e764b91"), false)) {
            binding.c.post(new PlayerRunnable(this, 2));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the running loader and raises requestId before teardown, then stops the rotation
        // and refresh callbacks.
        resetSelection();
        if (rotationTask != null) mainHandler.removeCallbacks(rotationTask);
        if (refreshRunnable != null) mainHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
        if (!receiverRegistered) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Must match the registration path chosen in onCreate.
            unregisterReceiver(networkReceiver);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's highlighted index follows the spinner, clamped to its range.
        SpinnerAdapter adapter = binding.playlistSpinner.getAdapter();
        PlaylistAdapter playlistAdapter = adapter instanceof PlaylistAdapter ? (PlaylistAdapter) adapter : null;
        if (playlistAdapter != null) {
            int last = playlistAdapter.items.size() - 1;
            playlistAdapter.selectedIndex = RangesKt.coerceIn(position, 0, last < 0 ? 0 : last);
        }
        // Assumes the spinner adapter holds menuPlaylists in the same order.
        MenuPlaylist playlist = menuPlaylists.get(position);
        // In grouped mode only a selection matching pendingSpinnerCode, currentCode and
        // currentName triggers a load. Other selections, including the one from
        // populateMenuSpinner, are ignored.
        if (hasOpenPlaylist()) {
            String pending = pendingSpinnerCode;
            if (pending != null && pending.equals(playlist.getCode()) && Intrinsics.areEqual(currentCode, pending)) {
                String name = playlist.getName();
                if (ActivityHelper.matchesName(name == null ? "" : name, currentName)) {
                    pendingSpinnerCode = null;
                    selectMenuItem(playlist, position);
                }
            }
            return;
        }
        // In single-playlist mode any selection binds that entry directly.
        loadPlaylistScreen(playlist, position);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // ── Redirect to login when the session requires it ────────────
        try {
            if (SessionUtilsKt.isExpired(this, false)) {
                SessionUtilsKt.showLogin(this);
            }
        } catch (Exception ignored) {
            SessionUtilsKt.showLogin(this);
        }

        // The header and date label are refreshed on every start. Loading runs again, and a
        // non-forced remote sync is started.
        updateHeader();
        updateDateLabel();
        startLoading();

        fetchRemote(false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window gains focus, the system bars are hidden again and the player's runnable
        // is re-posted.
        if (hasFocus) {
            WindowUtils.hideSystemBars(getWindow());
            if (player != null) player.view.post(new ControllerRunnable(player, 0));
        }
    }

    // ═════════════════════════════════════════════════════════════════
    //  RECENT CHANNELS — rotating mode
    // ═════════════════════════════════════════════════════════════════

    public final void showRecentChannels() {
        // The panel is hidden and any earlier rotation is cancelled before the stored list is
        // read.
        binding.recentPanel.setVisibility(View.GONE);
        if (rotationTask != null) mainHandler.removeCallbacks(rotationTask);

        SharedPreferences preferences = prefs.preferences;
        // The stored text is split on a separator, with no limit, and each piece trimmed.
        Iterable<String> lines = StringsKt.split(String.valueOf(preferences.getString(
                StringDecrypter.decrypt("ScKit-158c2da2621627d2be0d67e44bfe4114e55999cc71c5894c4997b7f3ddc9f1ff", "ScKit-6147a7b59b7e3672"), "")),
                new String[]{StringDecrypter.decrypt("ScKit-b64138c58c3ef5195993fa69fa295881", "ScKit-6147a7b59b7e3672")}, false, 0);
        ArrayList<String> trimmedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String line : lines) {
            trimmedLines.add(StringsKt.trim(line).toString());
        }
        ArrayList<String> channels = new ArrayList<>();
        // Only lines passing the A0 check against either of two values are kept.
        for (String trimmed : trimmedLines) {
            if (StringsKt.startsWith(trimmed, StringDecrypter.decrypt("ScKit-cf494a585aa5e49f9cea2745ba079f7e", "ScKit-6147a7b59b7e3672"), false)
                    || StringsKt.startsWith(trimmed, StringDecrypter.decrypt("ScKit-cdad4c831e2f6d000ae48464ed2d2865", "ScKit-6147a7b59b7e3672"), false)) {
                channels.add(trimmed);
            }
        }

        // With no eligible lines, nothing is posted, so the rotation stays stopped.
        if (channels.isEmpty()) return;

        int time = preferences.getInt(StringDecrypter.decrypt("ScKit-5ec28e64ca1ac5f169d98c258b65e84779c8e7ff67038fa38b96ccd9ce77f251",
                "ScKit-6147a7b59b7e3672"), 8);
        // The interval is in seconds, defaults to 8 and is raised to at least 3. For example, a
        // stored 2 gives 3000 ms, and the default gives 8000 ms.
        if (time < 3) time = 3;
        mainHandler.post(rotationTask = new RotationRunnable(channels, this, time * 1000L));
    }

    // ═════════════════════════════════════════════════════════════════
    //  MISC
    // ═════════════════════════════════════════════════════════════════

    public final void resetSelection() {
        // Cancels the loader and clears every code field at once. Raising requestId marks any load
        // still running as superseded.
        SourceLoader task = currentTask;
        if (task != null) task.cancel();
        currentTask = null;
        loadingCode = null;
        selectedCode = null;
        pendingSpinnerCode = null;
        currentCode = null;
        requestId++;
    }

    public final void fetchRemote(boolean force) {
        // Starts RemoteSyncCoroutine for this activity with the force flag. onStart passes false.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteSyncCoroutine(this, force, null));
    }

    public final void observeViewModel() {
        // Starts ObserveCoroutine for this activity, once per onCreate.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveCoroutine(this, null));
    }

    /** Updates the date label on top of the screen. */
    public final void updateDateLabel() {
        SharedPreferences preferences = prefs.preferences;
        String mode;
        // This preference selects one fixed mode text. Otherwise, a blank token with the second
        // preference false gives another, and every other case gives a third.
        if (preferences.getBoolean(StringDecrypter.decrypt("ScKit-4babd184c3cee25a5af938bdeb987685", "ScKit-f17a8ff3b0f7803b"), false)) {
            mode = StringDecrypter.decrypt("ScKit-ab1ee9d58f56ab375bcbe8f91d0d9d43", "ScKit-f17a8ff3b0f7803b");
        } else {
            String modeKey = StringDecrypter.decrypt("ScKit-93ad3350ea8a9cf458522518338766e5", "ScKit-f17a8ff3b0f7803b");
            mode = !preferences.getBoolean(modeKey, false) && StringsKt.isBlank(prefs.getToken())
                    ? StringDecrypter.decrypt("ScKit-97b49bb5dfa666e5932aa0e7f76bb03d", "ScKit-f17a8ff3b0f7803b")
                    : StringDecrypter.decrypt("ScKit-fb1ad75e6ede6e1f74085d1fcdf11561", "ScKit-f17a8ff3b0f7803b");
        }
        Locale locale = new Locale(StringDecrypter.decrypt("ScKit-d6fac4edad7368c1053960486a6c2644", "ScKit-f17a8ff3b0f7803b"),
                StringDecrypter.decrypt("ScKit-837e18eb86bca33607351b07851a9e09", "ScKit-f17a8ff3b0f7803b"));
        // Today's date is formatted in the same fixed locale as the expiry date in updateHeader.
        String dateStr = new SimpleDateFormat(StringDecrypter.decrypt("ScKit-80011848252ae92810abf0154e4c15e745c8f48bcc1567635de05bafe828b754",
                "ScKit-f17a8ff3b0f7803b"), locale).format(new Date());

        binding.dateText.setVisibility(View.VISIBLE);
        binding.dateText.setText(new StringBuilder(StringDecrypter.decrypt("ScKit-fab9b338d032b20b31187b1557093309", "ScKit-f17a8ff3b0f7803b"))
                .append(mode)
                .append(StringDecrypter.decrypt("ScKit-7cfd21978fd97694d1fdf3650947243d", "ScKit-f17a8ff3b0f7803b"))
                .append(dateStr).toString());
        // Tapping the label runs MainClickListener kind 3. The listener is set again on every
        // update.
        binding.dateText.setOnClickListener(new MainClickListener(this, 3));
    }

}
