/*
 * Plays up to four channels at once, one player per slot, with slots 0 to 3 laid out so that up
 * and down move by two and left and right move by one. refreshSlots reads the saved multi-screen
 * playlist, keeps the channels that have a stream URL, builds an ExoPlayer for each slot through
 * createPlayer and then calls selectSlot. selectSlot gives sound only to the selected slot and
 * marks its title. Keys and click listeners lead to fullscreen playback, the channel picker (which
 * adds a channel) or removeSlot (which deletes a channel from the stored playlist and rebuilds
 * every slot). All of these share players, channels, selected and five view lists indexed by slot,
 * and onCreate must fill those lists before refreshSlots or releasePlayers runs.
 */
package net.obtefen.tv;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.ui.PlayerView;

import bindings.MultiViewBinding;

import com.google.gson.Gson;

import helpers.ActivityHelper;
import helpers.Base64Util;
import helpers.DrmUtils;
import helpers.PlaylistStore;
import helpers.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import listeners.ChannelPickListener;
import listeners.DrmRegistration;
import listeners.PlaybackListener;
import listeners.SlotClickListener;
import listeners.SlotLongClickListener;

import net.obtefen.tv.extra.SessionUtilsKt;
import net.obtefen.tv.extra.StreamHeaders;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.DetailClearKey;
import net.obtefen.tv.model.DrmClearKey;
import net.obtefen.tv.model.DrmLicense;
import net.obtefen.tv.model.Playlist;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

import tasks.SlotRefresher;

@SuppressLint("UnsafeOptInUsageError")
public final class MultiViewActivity extends AppCompatActivity {
    public static final int INITIAL_SLOT = 0;
    public MultiViewBinding binding;
    /**
     * Supplies the volume that only the selected slot's player gets, through w(); every other
     * player is set to 0.
     */
    public final m1.i volumeController = new m1.i(3);
    /**
     * One entry per slot, null when that slot has no live player. The constructor fills it with
     * four nulls, so set(i, ...) is valid for i from 0 to 3.
     */
    public final ArrayList players = new ArrayList(4);
    /**
     * This list and the four below are filled in onCreate in slot order, so index i in each of
     * them belongs to slot i. Before onCreate fills them they are null, and reading one throws the
     * uninitialized-property exception.
     */
    public List playerViews;
    public List textViews;
    public List frames;
    public List controlRows;
    public List controlButtons;
    /**
     * Assigned channels in slot order: slot i is filled exactly when i < channels.size().
     * refreshSlots replaces it on every rebuild.
     */
    public ArrayList channels = new ArrayList();
    /**
     * Index of the focused slot. refreshSlots and removeSlot keep it between 0 and 3.
     */
    public int selected;
    /**
     * Set to false in onCreate and to true at the start of onDestroy, before players are released.
     */
    public boolean destroyed;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main-thread handler one second after onCreate and removed in onDestroy, so it
     * never runs after teardown.
     */
    public final SlotRefresher refreshTask = new SlotRefresher(17, this);

    /**
     * ArrayList(4) only reserves capacity and its size stays 0, so without these four nulls every
     * players.set(i, ...) would throw IndexOutOfBoundsException.
     */
    public MultiViewActivity() {
        for (int i = 0; i < 4; i++) {
            this.players.add(null);
        }
    }

    // Identity of a channel: its name, stream URL and DRM id joined together.
    public static String channelKey(Channel channel) {
        // A null name, URL or DRM id counts as an empty part, so two channels that differ only in
        // null versus empty fields get the same key. Equal keys mean duplicate channels, both in
        // the picker's dedup and in its exclusion of channels already assigned.
        String name = channel.getName();
        if (name == null) {
            name = "";
        }
        String streamUrl = channel.getStreamUrl();
        if (streamUrl == null) {
            streamUrl = "";
        }
        String drmId = channel.getDrmId();
        return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{name, streamUrl, drmId != null ? drmId : ""}), StringDecrypter.decrypt("ScKit-41dfe069a25807aac0056eec4c27b9b0", "ScKit-5d8e4eb95c56efbe"), "", "", -1, "...", null);
    }

    /**
     * Stores the new selection, then brings three things in line with it: player volumes, title
     * markers and frame alpha. refreshSlots calls it after every rebuild, so new players and
     * titles always reflect the current selection.
     */
    public final void selectSlot(int index) {
        this.selected = RangesKt.coerceIn(index, 0, 3);
        int i = 0;
        for (Object item : this.players) {
            int next = i + 1;
            // A negative index is only possible if the counter wraps past Integer.MAX_VALUE, which
            // cannot happen with four slots.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ExoPlayer exoPlayer = (ExoPlayer) item;
            if (exoPlayer != null) {
                // Only the selected slot is audible. For example, with selected = 2 the players in
                // slots 0, 1 and 3 get 0.0 and slot 2 gets volumeController.w().
                exoPlayer.setVolume(i != this.selected ? 0.0f : this.volumeController.w());
            }
            i = next;
        }
        Iterable titleViews = this.textViews;
        String textViewsName = StringDecrypter.decrypt("ScKit-1602b44165f63e97b10dd71b89bb948b", "ScKit-6d92179648a1c85d");
        if (titleViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException(textViewsName);
            throw null;
        }
        int textIndex = 0;
        for (Object item : titleViews) {
            int next = textIndex + 1;
            if (textIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextView textView = (TextView) item;
            // Only filled slots get a marker. Empty slots keep the empty text that refreshSlots
            // gave them.
            if (textIndex < this.channels.size()) {
                String currentText = textView.getText().toString();
                String selectedMarker = StringDecrypter.decrypt("ScKit-050eb4f5604439aaaa89351796d52703", "ScKit-6d92179648a1c85d");
                String idleMarker = StringDecrypter.decrypt("ScKit-6e1ce496294c745db423bdc76ba50c5a", "ScKit-6d92179648a1c85d");
                // Strip any earlier marker before putting the current one in front.
                String plainText = StringsKt.removePrefix(StringsKt.removePrefix(currentText, selectedMarker), idleMarker);
                // The title is rebuilt from plainText each time, so calling selectSlot again never
                // stacks markers; it only swaps the front marker.
                textView.setText(textIndex == this.selected ? selectedMarker.concat(plainText) : idleMarker.concat(plainText));
            }
            textIndex = next;
        }
        Iterable frameList = this.frames;
        if (frameList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-dd39f330306f4e10e62765447185f358", "ScKit-6d92179648a1c85d"));
            throw null;
        }
        // Alpha is 1.0 for the selected frame, 0.82 for other filled slots and 0.62 for empty
        // ones. For example, with two channels and selected = 0, frames 0 to 3 get 1.0, 0.82, 0.62
        // and 0.62.
        int frameIndex = 0;
        for (Object item : frameList) {
            int next = frameIndex + 1;
            if (frameIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((View) item).setAlpha(frameIndex == this.selected ? 1.0f : frameIndex < this.channels.size() ? 0.82f : 0.62f);
            frameIndex = next;
        }
    }

    /**
     * Offers every playable channel from the cached playlist that is not already assigned, labels
     * each with its first category, and hands the choice to ChannelPickListener together with the
     * target slot.
     */
    public final void showChannelPicker(int slot) {
        ArrayList assigned = this.channels;
        ArrayList assignedKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(assigned, 10));
        for (Object item : assigned) {
            assignedKeys.add(channelKey((Channel) item));
        }
        // A set of the keys of channels already assigned, used to leave those channels out of the
        // candidates.
        HashSet assignedKeySet = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(assignedKeys, 12)));
        CollectionsKt.toCollection(assignedKeys, assignedKeySet);
        // Keyed by channelKey, so a channel listed in several categories appears once. A repeated
        // put replaces the value but keeps the key's first position, so picker order follows first
        // appearance.
        LinkedHashMap available = new LinkedHashMap();
        for (Category category : Playlist.Companion.getCached().getCategories()) {
            String name = category.getName();
            if (name == null) {
                name = "";
            }
            // Categories are filtered by comparing their name with the backup_server string, so
            // channels found only there are never offered.
            if (!StringsKt.equals(StringsKt.trim(name).toString(), getString(R.string.backup_server), true)) {
                Collection categoryChannels = category.getChannels();
                if (categoryChannels != null && !categoryChannels.isEmpty()) {
                    ArrayList<Channel> channelList = category.getChannels();
                    if (channelList != null) {
                        for (Channel channel : channelList) {
                            String streamUrl = channel.getStreamUrl();
                            // Channels without a stream URL, or whose URL StringsKt.isBlank flags, are
                            // skipped because they could not be played.
                            if (streamUrl != null && !StringsKt.isBlank(streamUrl)) {
                                available.put(channelKey(channel), channel);
                            }
                        }
                    }
                }
            }
        }
        Collection values = available.values();
        Intrinsics.checkNotNullExpressionValue(values, StringDecrypter.decrypt("ScKit-834edd5a6bc5c9636c4235837326d0bf5f9d280c996a9aef3717dc9191584e00", "ScKit-6d92179648a1c85d"));
        Iterable valueList = CollectionsKt.toList(values);
        // Candidates keep the LinkedHashMap order, minus the channels already on screen.
        ArrayList candidates = new ArrayList();
        for (Object item : valueList) {
            if (!assignedKeySet.contains(channelKey((Channel) item))) {
                candidates.add(item);
            }
        }
        // When every playable channel is already assigned, a short toast is shown and no dialog
        // opens.
        if (candidates.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_more_channels), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));
        for (Object item : candidates) {
            Channel candidate = (Channel) item;
            // Name of the first category that holds this channel.
            String categoryName = "";
            // This search covers every category, including the one filtered out above, and stops
            // at the first category that holds an equal key.
            for (Category category : Playlist.Companion.getCached().getCategories()) {
                ArrayList<Channel> categoryChannels = category.getChannels();
                if (categoryChannels == null || categoryChannels.isEmpty()) {
                    continue;
                }
                boolean found = false;
                for (Channel other : categoryChannels) {
                    if (Intrinsics.areEqual(channelKey(other), channelKey(candidate))) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    String name = category.getName();
                    if (name != null) {
                        categoryName = name;
                    }
                    break;
                }
            }
            String label;
            // With no category name the label is just the channel name. Otherwise it is the name,
            // a separator string and the category, in that order.
            if (StringsKt.isBlank(categoryName)) {
                label = candidate.getName();
                if (label == null) {
                    label = "";
                }
            } else {
                StringBuilder builder = new StringBuilder();
                String channelName = candidate.getName();
                if (channelName == null) {
                    channelName = "";
                }
                builder.append(channelName);
                builder.append(StringDecrypter.decrypt("ScKit-a2472db8bbb8e76ceead0949335b440a", "ScKit-6d92179648a1c85d"));
                builder.append(categoryName);
                label = builder.toString();
            }
            labels.add(label);
        }
        // items is built in the same order as candidates, so the position the dialog reports picks
        // the matching channel for ChannelPickListener.
        String[] items = (String[]) labels.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle(getString(R.string.assign_channel)).setItems((CharSequence[]) items, new ChannelPickListener(candidates, this, slot)).setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 6 is ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE: landscape in either direction.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        LayoutInflater layoutInflater = getLayoutInflater();
        MultiViewBinding inflated = (MultiViewBinding) Y.c_2.a(R.layout.player_screen, layoutInflater, null);
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecrypter.decrypt("ScKit-c9d11ce265312c8f2af2a08e22a5d0e8", "ScKit-6d92179648a1c85d"));
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // When redirectIfNeeded returns true, the method ends here: the refresh task is not
        // posted, and the view lists and players are never set up.
        if (SessionUtilsKt.redirectIfNeeded(this, false)) {
            return;
        }
        this.destroyed = false;
        // Removing first keeps a single pending refreshTask even if onCreate runs again on the
        // same handler.
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.postDelayed(this.refreshTask, 1000L);
        String bindingName = StringDecrypter.decrypt("ScKit-321c9510aad231cffea8d0518329ba5b", "ScKit-6d92179648a1c85d");
        MultiViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        TextView title1 = viewBinding.textView1;
        Intrinsics.checkNotNullExpressionValue(title1, StringDecrypter.decrypt("ScKit-d7b7d7477d17955777b94722e28aaded", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        TextView title2 = viewBinding.textView2;
        Intrinsics.checkNotNullExpressionValue(title2, StringDecrypter.decrypt("ScKit-13986bf69d837205e5362cfebaf7f034", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        TextView title3 = viewBinding.textView3;
        Intrinsics.checkNotNullExpressionValue(title3, StringDecrypter.decrypt("ScKit-3c1320590b010ec3be9d6d90ca95c344", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        TextView title4 = viewBinding.textView4;
        Intrinsics.checkNotNullExpressionValue(title4, StringDecrypter.decrypt("ScKit-4682f0f1ec08d153ffc7882a9473694c", "ScKit-fa7a07d706d918db"));
        // Titles, frames, player views, rows and buttons are all listed in order 1 to 4, which
        // gives the slot index that every other method relies on.
        this.textViews = CollectionsKt.listOf(new TextView[]{title1, title2, title3, title4});
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        FrameLayout frame2 = viewBinding.frame2;
        FrameLayout frame3 = viewBinding.frame3;
        this.frames = CollectionsKt.listOf(new FrameLayout[]{viewBinding.frame1, frame2, frame3, viewBinding.frame4});
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        PlayerView playerView1 = viewBinding.playerView1;
        Intrinsics.checkNotNullExpressionValue(playerView1, StringDecrypter.decrypt("ScKit-8eaf04839db79840e39bebccde3c8707", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        PlayerView playerView2 = viewBinding.playerView2;
        Intrinsics.checkNotNullExpressionValue(playerView2, StringDecrypter.decrypt("ScKit-b387d006d2da22ddaf4d4896b2cd2b8d", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        PlayerView playerView3 = viewBinding.playerView3;
        Intrinsics.checkNotNullExpressionValue(playerView3, StringDecrypter.decrypt("ScKit-0b081c723a7d687be462294893e4dd70", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        PlayerView playerView4 = viewBinding.playerView4;
        Intrinsics.checkNotNullExpressionValue(playerView4, StringDecrypter.decrypt("ScKit-b7e68d4f9c19b61b0b49a442778b36fd", "ScKit-fa7a07d706d918db"));
        this.playerViews = CollectionsKt.listOf(new PlayerView[]{playerView1, playerView2, playerView3, playerView4});
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        LinearLayout row2 = viewBinding.row2;
        LinearLayout row3 = viewBinding.row3;
        this.controlRows = CollectionsKt.listOf(new LinearLayout[]{viewBinding.row1, row2, row3, viewBinding.row4});
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ImageButton button1 = viewBinding.button1;
        Intrinsics.checkNotNullExpressionValue(button1, StringDecrypter.decrypt("ScKit-430cc6a1c3c5ea3403a221070f037ae3", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ImageButton button2 = viewBinding.button2;
        Intrinsics.checkNotNullExpressionValue(button2, StringDecrypter.decrypt("ScKit-4ad9fa1c73c1bd5fff7ebcefa64e9499", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ImageButton button3 = viewBinding.button3;
        Intrinsics.checkNotNullExpressionValue(button3, StringDecrypter.decrypt("ScKit-3fe54eb691dcf007a9628a4830099bea", "ScKit-fa7a07d706d918db"));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ImageButton button4 = viewBinding.button4;
        Intrinsics.checkNotNullExpressionValue(button4, StringDecrypter.decrypt("ScKit-2acee9856c377dfd5be4f8f5247337f9", "ScKit-fa7a07d706d918db"));
        this.controlButtons = CollectionsKt.listOf(new ImageButton[]{button1, button2, button3, button4});
        Iterable views = this.playerViews;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-f6dd5afbf085eb69eb21eb836954a406", "ScKit-fa7a07d706d918db"));
            throw null;
        }
        // The built-in player controls are turned off, so key events reach onKeyUp and
        // onKeyLongPress instead of the player UI.
        for (PlayerView playerView : (Iterable<PlayerView>) views) {
            playerView.setUseController(false);
        }
        // Each slot's frame, control row and button get listeners that carry the slot index. The
        // extra 1 and 2 arguments tell the row and button listeners apart from the frame's.
        for (int i = 0; i < 4; i++) {
            List list = this.frames;
            String framesName = StringDecrypter.decrypt("ScKit-5b3be94169d74706e4a973e4f18d690c", "ScKit-fa7a07d706d918db");
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException(framesName);
                throw null;
            }
            ((View) list.get(i)).setOnClickListener(new SlotClickListener(i, this));
            List frameList = this.frames;
            if (frameList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(framesName);
                throw null;
            }
            ((View) frameList.get(i)).setOnLongClickListener(new SlotLongClickListener(i, this));
            List rowList = this.controlRows;
            if (rowList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-ecf0307c170294fc5bb3ac40b0c877a2", "ScKit-fa7a07d706d918db"));
                throw null;
            }
            ((View) rowList.get(i)).setOnClickListener(new SlotClickListener(i, 1, this));
            List buttonList = this.controlButtons;
            if (buttonList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-cfb8f8a15f367ddaa05592096a94dae3", "ScKit-fa7a07d706d918db"));
                throw null;
            }
            ((ImageButton) buttonList.get(i)).setOnClickListener(new SlotClickListener(i, 2, this));
        }
        // Must run after the lists above are set, since it reads all of them.
        refreshSlots();
    }

    @Override
    public final void onDestroy() {
        // The flag and the handler are cleared before the players are released, so no refresh is
        // pending while the slots are being torn down.
        this.destroyed = true;
        this.handler.removeCallbacks(this.refreshTask);
        // A redirected onCreate sets up no view lists and builds no players.
        if (this.playerViews != null) releasePlayers();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecrypter.decrypt("ScKit-0586f5b20cbb88c574bb438926739667", "ScKit-fa7a07d706d918db"));
        // 23 is KEYCODE_DPAD_CENTER and 66 is KEYCODE_ENTER. A long press on either removes the
        // selected channel, or opens the picker if the slot is empty.
        if (keyCode != 23) {
            if (keyCode != 66) {
                return super.onKeyLongPress(keyCode, event);
            }
        }
        activateSelected();
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecrypter.decrypt("ScKit-0586f5b20cbb88c574bb438926739667", "ScKit-fa7a07d706d918db"));
        switch (keyCode) {
            // KEYCODE_BACK closes the activity. Players are released later, in onDestroy.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            // KEYCODE_0, KEYCODE_DEL, KEYCODE_FORWARD_DEL and KEYCODE_PROG_RED all work like the
            // long press: remove the selected channel, or pick one for an empty slot.
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
            case KeyEvent.KEYCODE_PROG_RED:
                activateSelected();
                return true;
            // D-pad up and down move by two slots and left and right by one, and moveSelection
            // wraps around at both ends.
            case KeyEvent.KEYCODE_DPAD_UP:
                moveSelection(-2);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                moveSelection(2);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                moveSelection(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                moveSelection(1);
                return true;
            // A short press on center or enter opens a filled slot fullscreen, or offers the
            // picker for an empty one.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (this.selected < this.channels.size()) {
                    openFullscreen(this.selected);
                    return true;
                }
                showChannelPicker(this.selected);
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Builds a player whose media source is set but not prepared. The caller attaches the view and
     * listener and calls prepare. Exceptions reach the caller, and refreshSlots catches them for
     * each slot.
     */
    public final ExoPlayer createPlayer(Channel channel) {
        // The channel's user agent falls back to App.defaultUserAgent. Both the user agent and any
        // extra headers from StreamHeaders go onto httpFactory, which is also handed to a
        // URL-based license callback.
        String userAgent = StreamHeaders.userAgent(channel, App.defaultUserAgent);
        String streamUrl = channel.getStreamUrl();
        String url = StringsKt.trim(streamUrl == null ? "" : streamUrl).toString();
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        httpFactory.setAllowCrossProtocolRedirects(true);
        httpFactory.setUserAgent(userAgent);
        Map headers = StreamHeaders.headers(channel);
        // Extra headers are only applied when the channel defines some.
        if (!headers.isEmpty()) {
            httpFactory.setDefaultRequestProperties(headers);
        }
        // Data is read through a factory built on httpFactory, so stream requests carry the same
        // user agent and headers.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpFactory);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(new DefaultTrackSelector.Parameters.Builder(getApplicationContext()).build());
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.setEnableDecoderFallback(true);
        renderersFactory.setExtensionRendererMode(2);
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        loadControlBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        loadControlBuilder.setBufferDurationsMs(8192, 24576, 700, 700);
        loadControlBuilder.setTargetBufferBytes(-1);
        loadControlBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl loadControl = loadControlBuilder.build();
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
        playerBuilder.setTrackSelector(trackSelector);
        playerBuilder.setLoadControl(loadControl);
        ExoPlayer player = playerBuilder.build();
        // The media item carries no DRM configuration of its own. DRM is registered on
        // mediaSourceFactory further down.
        MediaItem mediaItem = MediaItem.fromUri(url);
        boolean isRtsp;
        if (url == null) {
            isRtsp = false;
        } else {
            // When DrmUtils.URL_PATTERN matches the URL, the stream goes through RtspMediaSource
            // and the DRM lookup is skipped entirely.
            isRtsp = DrmUtils.URL_PATTERN.containsMatchIn(url);
        }
        MediaSource mediaSource;
        if (!isRtsp) {
            DrmLicense license = null;
            // Takes the first license in the cached playlist whose id equals the channel's drmId.
            // A channel with a null drmId never matches, so it plays without DRM.
            for (DrmLicense candidate : Playlist.Companion.getCached().getDrmLicenses()) {
                String drmId = channel.getDrmId();
                if (drmId != null && drmId.equals(candidate.getId())) {
                    license = candidate;
                    break;
                }
            }
            // No DRM is registered when the license type maps to the UUID C.UUID_NIL, so such a
            // channel plays as if it had no license.
            if (license != null && !DrmUtils.toUuid(license.getType()).equals(C.UUID_NIL)) {
                UUID uuid = DrmUtils.toUuid(license.getType());
                String key = license.getKey();
                MediaDrmCallback drmCallback;
                // A key that matches LICENSE_URL_PATTERN is passed as-is to HttpMediaDrmCallback
                // together with httpFactory. Any other key goes down the ClearKey branch below.
                if (key != null && DrmUtils.LICENSE_URL_PATTERN.containsMatchIn(key)) {
                    drmCallback = new HttpMediaDrmCallback(license.getKey(), httpFactory);
                } else {
                    // ClearKey: either a JSON key set or "keyId<separator>key" in hex.
                    String clearKey = null;
                    String keyId;
                    try {
                        // A key that is not JSON makes Gson throw, and the catch below then reads
                        // it as a separator-split pair.
                        DrmClearKey clearKeys = new Gson().fromJson(license.getKey(), DrmClearKey.class);
                        if (clearKeys == null) {
                            // Gson returns null for empty input. Throwing here sends that case to
                            // the same separator-split fallback.
                            throw new Exception(StringDecrypter.decrypt("ScKit-84239b29c8938655712d93cd8ad601ed6e96c7159eacbead9fcf9246a4985733", "ScKit-05dcc8ec426382a5"));
                        }
                        ArrayList<DetailClearKey> keys = clearKeys.getKeys();
                        keyId = null;
                        if (keys != null) {
                            // clearKey and keyId are overwritten on every pass, so only the last
                            // entry counts. With two entries, the second entry's k and kid are
                            // used. With a null or empty list both stay null and reach the format
                            // as null.
                            for (DetailClearKey detailClearKey : keys) {
                                String k = detailClearKey.getK();
                                String replacement = StringDecrypter.decrypt("ScKit-1c405ebedc5124046276bc48292319b1", "ScKit-fa7a07d706d918db");
                                String target = StringDecrypter.decrypt("ScKit-a875c9a88bca992767796dab5e7f1009", "ScKit-fa7a07d706d918db");
                                clearKey = k != null ? StringsKt.replace(k, target, replacement, false) : null;
                                if (clearKey == null) {
                                    clearKey = "";
                                }
                                // Each value is first rewritten with the target and replacement
                                // strings. If Preconditions.isValid rejects the result, the raw
                                // value is read as hex and converted with hexToBytes and then
                                // Base64Util.encode.
                                if (!Preconditions.isValid(clearKey)) {
                                    String hexKey = detailClearKey.getK();
                                    clearKey = hexKey != null ? Base64Util.encode(DrmUtils.hexToBytes(hexKey)) : null;
                                }
                                String kid = detailClearKey.getKid();
                                keyId = kid != null ? StringsKt.replace(kid, target, replacement, false) : null;
                                if (keyId == null) {
                                    keyId = "";
                                }
                                if (!Preconditions.isValid(keyId)) {
                                    String hexKid = detailClearKey.getKid();
                                    keyId = hexKid != null ? Base64Util.encode(DrmUtils.hexToBytes(hexKid)) : null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The raw key string is split on the separator: the part that S0 returns
                        // becomes clearKey and the part that U0 returns becomes keyId, each
                        // decoded from hex and base64-encoded. Exceptions thrown here release the
                        // player built above and then propagate to the caller.
                        String separator = StringDecrypter.decrypt("ScKit-73f77ac66c09784a48d41c8244402098", "ScKit-05dcc8ec426382a5");
                        try {
                            clearKey = Base64Util.encode(DrmUtils.hexToBytes(StringsKt.substringAfter(license.getKey(), separator, license.getKey())));
                            keyId = Base64Util.encode(DrmUtils.hexToBytes(StringsKt.substringBefore(license.getKey(), separator, license.getKey())));
                        } catch (RuntimeException failure) {
                            player.release();
                            throw failure;
                        }
                    }
                    // clearKey and keyId fill the template in that order. Locale.US keeps the
                    // output the same whatever the device locale, and the UTF-8 bytes become the
                    // response data for the LocalMediaDrmCallback.
                    byte[] bytes = String.format(Locale.US, StringDecrypter.decrypt("ScKit-a8641d42e074b9de367bd04e7c14876fdd67a20e02c3403717e60ac1e7535e385f9fecbd6377efbb718be40923ecbec0669635026c92ea00d0c535022a34246b", "ScKit-05dcc8ec426382a5"), Arrays.copyOf(new Object[]{clearKey, keyId}, 2)).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, StringDecrypter.decrypt("ScKit-1259303bc099e0ca88efc9c167e8a632", "ScKit-05dcc8ec426382a5"));
                    drmCallback = new LocalMediaDrmCallback(bytes);
                }
                // The DrmRegistration is handed to mediaSourceFactory before createMediaSource
                // below is called.
                mediaSourceFactory.setDrmSessionManagerProvider(new DrmRegistration(uuid, drmCallback, 0));
            }
            mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        } else {
            // RTSP goes over TCP, with a 10000 ms timeout and debug logging off.
            mediaSource = new RtspMediaSource.Factory().setDebugLoggingEnabled(false).setTimeoutMs(10000L).setForceUseRtpTcp(true).createMediaSource(mediaItem);
        }
        Intrinsics.checkNotNull(mediaSource);
        // Only the source is set here. Playback begins when refreshSlots calls setPlayWhenReady
        // and prepare.
        player.setMediaSource(mediaSource);
        return player;
    }

    /**
     * A filled slot loses its channel. An empty slot opens the picker for that same slot.
     */
    public final void activateSelected() {
        if (this.selected < this.channels.size()) {
            removeSlot(this.selected);
        } else {
            showChannelPicker(this.selected);
        }
    }

    public final void moveSelection(int delta) {
        // Adding 4 before the modulo keeps the result non-negative. For example, selected 0 with
        // delta -2 gives (0 - 2 + 4) % 4 = 2, and selected 3 with delta 1 gives 0. Left and right
        // therefore also wrap between rows.
        selectSlot((this.selected + delta + 4) % 4);
    }

    public final void openFullscreen(int slot) {
        // A null result for the slot, as happens when it is empty, ends the method without
        // starting anything.
        Channel channel = (Channel) CollectionsKt.getOrNull(this.channels, slot);
        if (channel == null) {
            return;
        }
        // The whole Channel is sent as JSON in the intent extra, and PlayerActivity receives this
        // copy and builds its list afresh in this channel's category.
        ActivityHelper.playChannel(this, channel);
    }

    public final void refreshSlots() {
        // Every existing player is released before new ones are built, so at most four players are
        // alive at once.
        releasePlayers();
        ArrayList<Channel> channels = Playlist.Companion.getMulti_screen().getChannels();
        ArrayList playable = new ArrayList();
        for (Channel channel : channels) {
            String streamUrl = channel.getStreamUrl();
            // The same URL filter as the picker uses, so only channels with a stream URL get a
            // slot.
            if (streamUrl != null && !StringsKt.isBlank(streamUrl)) {
                playable.add(channel);
            }
        }
        // channels is rebuilt from CollectionsKt.take(playable, 4), and the slot loop below reads only
        // indices 0 to 3.
        List firstFour = CollectionsKt.take(playable, 4);
        this.channels = new ArrayList(firstFour);
        for (int i = 0; i < 4; i++) {
            // A slot with no channel here gets a null channel and is shown as empty.
            Channel channel = (Channel) CollectionsKt.getOrNull(this.channels, i);
            List list = this.playerViews;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-ca7a50c55b8b0b48117324a67a9100aa", "ScKit-05dcc8ec426382a5"));
                throw null;
            }
            PlayerView playerView = (PlayerView) list.get(i);
            List titleList = this.textViews;
            String textViewsName = StringDecrypter.decrypt("ScKit-d5362c2f0424a2e5375407cdf9f6e02f", "ScKit-05dcc8ec426382a5");
            if (titleList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(textViewsName);
                throw null;
            }
            TextView textView = (TextView) titleList.get(i);
            List rowList = this.controlRows;
            if (rowList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-d7399655f61d6dc52f4d002959e137e7", "ScKit-05dcc8ec426382a5"));
                throw null;
            }
            View controlRow = (View) rowList.get(i);
            List buttonList = this.controlButtons;
            if (buttonList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecrypter.decrypt("ScKit-6e55ca9e80517ae7f3f3a28da6d3eaf3", "ScKit-05dcc8ec426382a5"));
                throw null;
            }
            View controlButton = (ImageButton) buttonList.get(i);
            // The view is detached before anything else, so an empty slot never shows a player
            // that was already released.
            playerView.setPlayer(null);
            String fallbackName = "";
            // An empty slot hides the player view and title but keeps their space (INVISIBLE),
            // shows the control row and removes the button from the layout (GONE). A filled slot
            // does the reverse.
            if (channel == null) {
                playerView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
                controlRow.setVisibility(View.VISIBLE);
                controlButton.setVisibility(View.GONE);
                textView.setText("");
            } else {
                playerView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                controlRow.setVisibility(View.GONE);
                controlButton.setVisibility(View.VISIBLE);
                String name = channel.getName();
                String title = name != null ? StringsKt.trim(name).toString() : null;
                if (title == null) {
                    title = "";
                }
                // A blank name becomes a fixed prefix followed by the one-based slot number. Slot
                // index 2, for example, is titled with the prefix followed by 3.
                if (StringsKt.isBlank(title)) {
                    title = new StringBuilder(StringDecrypter.decrypt("ScKit-d1072a9e74b86340704f8dc58931547e", "ScKit-05dcc8ec426382a5")).append(i + 1).toString();
                }
                textView.setText(title);
                try {
                    // The player is stored in players before the later steps run. If any of them
                    // throws, the stored player is still released on the next rebuild, but if
                    // createPlayer itself throws the slot stays null.
                    ExoPlayer player = createPlayer(channel);
                    this.players.set(i, player);
                    player.setVolume(i == this.selected ? this.volumeController.w() : 0.0f);
                    player.addListener(new PlaybackListener(this, i, channel));
                    playerView.setPlayer(player);
                    player.setPlayWhenReady(true);
                    player.prepare();
                } catch (Exception e) {
                    // On failure the title shows the channel name (empty when null) followed by a
                    // fixed suffix. The slot stays visible but has no player attached.
                    List errorTitles = this.textViews;
                    if (errorTitles == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(textViewsName);
                        throw null;
                    }
                    TextView errorView = (TextView) CollectionsKt.getOrNull(errorTitles, i);
                    if (errorView != null) {
                        String channelName = channel.getName();
                        if (channelName != null) {
                            fallbackName = channelName;
                        }
                        errorView.setText(fallbackName.concat(StringDecrypter.decrypt("ScKit-b4f8b56a318d1c16ee71c15d1708aa17", "ScKit-05dcc8ec426382a5")));
                    }
                }
            }
        }
        // Re-applies volumes, markers and alpha now that titles and players are new.
        selectSlot(RangesKt.coerceIn(this.selected, 0, 3));
        // A long toast tells the user when the multi-screen playlist has no playable channel.
        if (this.channels.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_channels_assigned), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requires playerViews to be set, which only onCreate does. It is safe to call repeatedly,
     * since released slots are set back to null.
     */
    public final void releasePlayers() {
        Iterable views = this.playerViews;
        String playerViewsName = StringDecrypter.decrypt("ScKit-ca7a50c55b8b0b48117324a67a9100aa", "ScKit-05dcc8ec426382a5");
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException(playerViewsName);
            throw null;
        }
        // Views let go of their players before the players themselves are released.
        for (PlayerView playerView : (Iterable<PlayerView>) views) {
            playerView.setPlayer(null);
        }
        int i = 0;
        for (Object item : this.players) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ExoPlayer exoPlayer = (ExoPlayer) item;
            if (exoPlayer != null) {
                // A failure from release is handed to ResultKt.createFailure and does not stop the loop, so
                // every slot is still visited.
                try {
                    exoPlayer.release();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            // The slot is set to null even if release threw, so no player is released twice.
            this.players.set(i, null);
            i = next;
        }
    }

    public final void removeSlot(int slot) {
        // Changes the stored multi-screen playlist, not just the screen: the removal is saved
        // before the slots are rebuilt.
        Channel channel = (Channel) CollectionsKt.getOrNull(this.channels, slot);
        if (channel == null) {
            return;
        }
        Playlist.Companion companion = Playlist.Companion;
        // The playlist is saved right after the removal, so the channel stays gone after a
        // restart.
        PlaylistStore.removeChannel(companion.getMulti_screen(), channel);
        PlaylistStore.save(companion.getMulti_screen());
        Toast.makeText(this, getString(R.string.channel_removed_from_multi, channel.getName()), Toast.LENGTH_SHORT).show();
        // The selection resets to slot 0 when it is at or past the value CollectionsKt.getLastIndex gives for the
        // list as it was before the removal.
        if (this.selected >= CollectionsKt.getLastIndex(this.channels)) {
            this.selected = 0;
        }
        // Rebuilding from the saved playlist moves later channels down one slot. With five
        // playable channels, removing slot 1 moves slots 2 and 3 to 1 and 2, and the fifth channel
        // fills slot 3.
        refreshSlots();
    }
}
