/*
 * Helpers of the main screen: compareBy hands on to Kotlin's for untyped key functions, sourceKind
 * classifies a menu group name, matchesName tells whether a menu entry belongs to a section, and
 * playChannel opens the full-screen player on a channel, emptying ChannelStore so that the player
 * builds its list afresh in that channel's category.
 */
package helpers;

import player.ChannelStore;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.Comparator;
import java.util.Locale;

import home.SourceType;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import net.obtefen.tv.model.Channel;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    @SafeVarargs
    public static Comparator compareBy(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    public static SourceType sourceKind(String name) {
        String key = name == null ? "" : name.trim();
        if (key.isEmpty()) return SourceType.UNKNOWN;
        return Character.isDigit(key.charAt(key.length() - 1)) ? SourceType.NUMBERED : SourceType.NAMED;
    }

    /**
     * True when the entry name is the section's name (ignoring case and runs of spaces) or one of
     * its numbered groups, the section name followed by a number.
     */
    public static boolean matchesName(String entryName, String sectionName) {
        String entry = normalize(entryName);
        String section = normalize(sectionName);
        if (section.isEmpty()) return false;
        if (entry.equals(section)) return true;
        return entry.startsWith(section) && entry.substring(section.length()).trim().matches("\\d+");
    }

    private static String normalize(String name) {
        return name == null ? "" : name.trim().replaceAll("\\s+", " ").toUpperCase(Locale.US);
    }

    /** Opens the player with the channel as JSON; the lists and MultiViewActivity.openFullscreen open it here. */
    public static void playChannel(Context context, Channel channel) {
        Intent intent = new Intent().setClassName(context, "com.raldefen.player.ui.PlayerActivity");
        intent.putExtra(StringDecrypter.decrypt("ScKit-c29b71503f7bbe12ca4bd80fafe79a0703267dd2ce0cb0047737526ffaa40bb3",
                "ScKit-05dcc8ec426382a5"), new Gson().toJson(channel));
        ChannelStore.channels.clear();
        context.startActivity(intent);
    }
}
