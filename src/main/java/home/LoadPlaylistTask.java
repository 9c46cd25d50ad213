/*
 * Loads one menu entry's playlists on a worker thread: each source's path is fetched (the
 * playlist kept for the same Source object is reused) and parsed, M3U text or a JSON playlist, and
 * the results are merged by MainActivity.mergePlaylists. On the main thread a result whose request
 * id is no longer the activity's is dropped; otherwise loadingCode is cleared and the merged
 * playlist is shown, or, when no source could be read, the error dialog.
 */
package home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obtefen.tv.App;
import net.obtefen.tv.MainActivity;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.ChannelRaw;
import net.obtefen.tv.model.DrmLicense;
import net.obtefen.tv.model.MenuPlaylist;
import net.obtefen.tv.model.Playlist;
import net.obtefen.tv.model.Source;

/**
 * The constructor only stores its arguments and all the loading happens in run; fetch and parse
 * are static and need no task object.
 */
public final class LoadPlaylistTask implements Runnable {
    /**
     * Matches key="value" attribute pairs, with keys of word characters and hyphens and values
     * without quotes; in group-title="News" group 1 is group-title and group 2 is News.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    private final MainActivity activity;
    /** The menu code and the sorted identity of its sources. */
    public final String srcKey;
    /**
     * Compared with activity.requestId on the main thread, so a result from an older request is
     * dropped once a newer load has started.
     */
    private final int reqId;
    private final String code;
    private final int position;
    private final MenuPlaylist menuPlaylist;
    private final List<Source> sources;

    public LoadPlaylistTask(MainActivity activity, String srcKey, int reqId, String code, int position,
            MenuPlaylist menuPlaylist, List<Source> sources) {
        this.activity = activity;
        this.srcKey = srcKey;
        this.reqId = reqId;
        this.code = code;
        this.position = position;
        this.menuPlaylist = menuPlaylist;
        this.sources = sources;
    }

    @Override
    public void run() {
        HashMap<Source, Playlist> loaded = new HashMap<>();
        String error = null;
        for (Source source : sources) {
            // The cache is keyed by the Source object and shared between tasks; a source that
            // fails is not cached, so the next load tries it again.
            Playlist playlist = Playlist.Companion.getCached_list().get(source);
            if (playlist == null) {
                try {
                    playlist = parse(fetch(source.getPath()));
                    Playlist.Companion.getCached_list().put(source, playlist);
                } catch (Exception e) {
                    // The continue lets the remaining sources still load, and error keeps only the
                    // message of the last source that failed.
                    error = source.getName() + ": " + e.getMessage();
                    continue;
                }
            }
            loaded.put(source, playlist);
        }
        // merged is null only when no source was read; if at least one source loads, the failures
        // of the others are not shown.
        Playlist merged = loaded.isEmpty() ? null : MainActivity.mergePlaylists(activity, loaded);
        // The message is copied into a final local so the lambda can capture it.
        String message = error;
        activity.runOnUiThread(() -> {
            if (reqId != activity.requestId) return;
            // loadingCode is cleared only for the current request, after the stale check above.
            activity.loadingCode = null;
            if (merged == null) {
                activity.setProgressVisible(false);
                activity.setSecondaryProgressVisible(false);
                // When sources is empty, nothing fails and message is null, so the dialog gets a
                // null message.
                activity.showErrorDialog(message);
                return;
            }
            menuPlaylist.setPlaylist(merged);
            activity.loadPlaylistScreen(menuPlaylist, position);
        });
    }

    /** The text at the path (http, https or file), read as UTF-8. */
    public static String fetch(String path) throws IOException {
        URLConnection connection = new URL(path.trim()).openConnection();
        // The connection waits up to 15 seconds to connect and 30 seconds for each read before it
        // throws.
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        if (App.defaultUserAgent != null) connection.setRequestProperty("User-Agent", App.defaultUserAgent);
        if (connection instanceof HttpURLConnection) {
            // getResponseCode sends the request, and any status but 200 becomes an IOException
            // such as HTTP 404, which run reports as that source's error; file paths skip this
            // check.
            int status = ((HttpURLConnection) connection).getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + status);
        }
        // try-with-resources closes the stream even when reading throws.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A JSON playlist ({categories, drm_licenses}) or M3U text. */
    public static Playlist parse(String text) throws IOException {
        String body = text.trim();
        // The format is chosen by the first character after trimming: an opening brace means JSON,
        // anything else must be M3U.
        if (body.startsWith("{")) {
            Playlist playlist = new Gson().fromJson(body, Playlist.class);
            // A JSON body with no categories is treated as a failure, so that source counts as
            // unread in run.
            if (playlist == null || playlist.getCategories() == null) throw new IOException("empty playlist");
            return playlist;
        }
        if (!body.startsWith("#EXTM3U") && !body.startsWith("#EXTINF")) throw new IOException("not a playlist");
        Playlist playlist = new Playlist();
        // Tag lines fill raw until a URL line completes it; tags left after the last URL never
        // become a channel.
        ChannelRaw raw = null;
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line : body.split("\\r?\\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#EXTM3U")) continue;
            // A new raw and a new header map begin with the first line after each stream URL; a
            // fresh map is needed because the previous one was given to that channel.
            if (raw == null) {
                raw = new ChannelRaw();
                headers = new LinkedHashMap<>();
            }
            if (line.startsWith("#EXTINF")) {
                readInfo(raw, line);
            } else if (line.startsWith("#EXTGRP:")) {
                // The offset 8 is the length of #EXTGRP:; whichever of this line and group-title
                // comes later sets the group.
                raw.setGroup(line.substring(8).trim());
            } else if (line.startsWith("#EXTVLCOPT:")) {
                readOption(raw, line.substring(11));
            } else if (line.startsWith("#KODIPROP:")) {
                readProperty(raw, headers, line.substring(10));
            } else if (line.startsWith("#EXTHTTP:")) {
                // The offset 9 is the length of #EXTHTTP:, and the rest must be a JSON object of
                // header names to values; malformed JSON throws out of parse and run records the
                // whole source as failed.
                Map<String, String> json = new Gson().fromJson(line.substring(9),
                        new TypeToken<Map<String, String>>() { }.getType());
                if (json != null) {
                    for (Map.Entry<String, String> header : json.entrySet()) putHeader(raw, headers, header.getKey(), header.getValue());
                }
            } else if (!line.startsWith("#")) {
                // The limit of 2 splits only at the first pipe:
                // stream.m3u8|User-Agent=Box&Cookie=a=b gives the URL stream.m3u8, User-Agent Box
                // and Cookie a=b, because each pair splits at its first equals sign.
                String[] parts = line.split("\\|", 2);
                raw.setStreamUrl(parts[0].trim());
                if (parts.length > 1) {
                    for (String pair : parts[1].split("&")) {
                        int eq = pair.indexOf('=');
                        // eq > 0 drops pairs with no equals sign or no name.
                        if (eq > 0) putHeader(raw, headers, pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
                add(playlist, raw, headers);
                // Clearing raw makes the next tag line start a new channel.
                raw = null;
            }
        }
        return playlist;
    }

    private static void readInfo(ChannelRaw raw, String line) {
        // The name is the text after the last comma, which keeps attribute values with commas out
        // of it; with no comma the name is empty and attributes are read from the whole line.
        int comma = line.lastIndexOf(',');
        raw.setName(comma >= 0 ? line.substring(comma + 1).trim() : "");
        Matcher matcher = ATTRIBUTE.matcher(comma >= 0 ? line.substring(0, comma) : line);
        while (matcher.find()) {
            String value = matcher.group(2);
            switch (matcher.group(1)) {
                case "tvg-id": raw.setTvgId(value); break;
                case "tvg-name": raw.setTvgName(value); break;
                case "tvg-logo": raw.setLogoUrl(value); break;
                case "tvg-url": raw.setTvgUrl(value); break;
                case "group-title": raw.setGroup(value); break;
                default: break;
            }
        }
    }

    private static void readOption(ChannelRaw raw, String option) {
        int eq = option.indexOf('=');
        if (eq < 0) return;
        // Option keys are lowercased, and both spellings of referrer are accepted.
        String key = option.substring(0, eq).trim().toLowerCase(java.util.Locale.ROOT);
        String value = option.substring(eq + 1).trim();
        if (key.equals("http-user-agent")) raw.setUserAgent(value);
        else if (key.equals("http-referrer") || key.equals("http-referer")) raw.setReferer(value);
        else if (key.equals("http-origin")) raw.setOrigin(value);
    }

    private static void readProperty(ChannelRaw raw, Map<String, String> headers, String property) {
        int eq = property.indexOf('=');
        if (eq < 0) return;
        String key = property.substring(0, eq).trim();
        String value = property.substring(eq + 1).trim();
        // Matching on the end of the key accepts any prefix before license_type, license_key or
        // stream_headers; this matching is case-sensitive.
        if (key.endsWith("license_type")) raw.setDrmType(value);
        else if (key.endsWith("license_key")) raw.setDrmKey(value);
        else if (key.endsWith("stream_headers")) {
            for (String pair : value.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) putHeader(raw, headers, pair.substring(0, at), pair.substring(at + 1));
            }
        }
    }

    /** User-Agent, Referer and Origin go to their own fields, any other header to the request headers. */
    private static void putHeader(ChannelRaw raw, Map<String, String> headers, String name, String value) {
        // Only the comparison is lowercased: other headers keep their trimmed name as written, and
        // a later header with the same name replaces the earlier one.
        String key = name.trim().toLowerCase(java.util.Locale.ROOT);
        if (key.equals("user-agent")) raw.setUserAgent(value);
        else if (key.equals("referer") || key.equals("referrer")) raw.setReferer(value);
        else if (key.equals("origin")) raw.setOrigin(value);
        else headers.put(name.trim(), value);
    }

    private static void add(Playlist playlist, ChannelRaw raw, Map<String, String> headers) {
        Channel channel = new Channel();
        channel.setName(raw.getName());
        channel.setStreamUrl(raw.getStreamUrl());
        channel.setLogoUrl(raw.getLogoUrl());
        channel.setTvgId(raw.getTvgId());
        channel.setTvgName(raw.getTvgName());
        channel.setTvgUrl(raw.getTvgUrl());
        channel.setUserAgent(raw.getUserAgent());
        channel.setReferer(raw.getReferer());
        channel.setOrigin(raw.getOrigin());
        // When there are no headers, setRequestHeaders is not called.
        if (!headers.isEmpty()) channel.setRequestHeaders(headers);
        // A licence is linked only when the entry has both a type and a key.
        if (raw.getDrmType() != null && raw.getDrmKey() != null) channel.setDrmId(license(playlist, raw));
        MainActivity.findOrCreateCategory(playlist, MainActivity.sanitize(raw.getGroup())).getChannels().add(channel);
    }

    /** The id of the playlist's licence with this type and key, added when there is none. */
    private static String license(Playlist playlist, ChannelRaw raw) {
        // Licences are shared by exact, case-sensitive type and key, so channels with the same
        // pair get the same id.
        for (DrmLicense license : playlist.getDrmLicenses()) {
            if (raw.getDrmType().equals(license.getType()) && raw.getDrmKey().equals(license.getKey())) return license.getId();
        }
        DrmLicense license = new DrmLicense();
        // Ids count the licences already in the playlist: the first is drm1, the second drm2.
        license.setId("drm" + (playlist.getDrmLicenses().size() + 1));
        license.setType(raw.getDrmType());
        license.setKey(raw.getDrmKey());
        playlist.getDrmLicenses().add(license);
        return license.getId();
    }
}
