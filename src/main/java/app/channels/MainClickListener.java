/*
 * One click listener for several MainActivity buttons, with the action code given at construction
 * choosing the branch. Action 0 plays the activity's current channel if there is one. Action 1
 * starts MultiviewActivity when the marked-channel map holds at least two channels, and otherwise shows
 * a hint in the status text. Any other code calls checkActivation.
 */
package app.channels;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;
import com.raldefen.id.ui.MultiviewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener, Function0 {

    public final int action;

    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    /** As a menu action (the main screen's back dialog) it does what a click does. */
    @Override
    public Object invoke() {
        onClick(null);
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Channel channel = mainActivity.currentChannel;
                if (channel != null) {
                    mainActivity.openPlayer(channel);
                    return;
                }
                // With no current channel the click does nothing.
                return;
            case 1:
                LinkedHashMap selection = mainActivity.markedChannels;
                // Multiview needs at least two selected channels.
                if (selection.size() >= 2) {
                    // The map's values are copied once in its iteration order, so the five lists
                    // built below line up by index: entry i of names, urls, uas, refs and origins
                    // all describe the same channel.
                    ArrayList channels = new ArrayList(selection.values());
                    Intent intent = new Intent(mainActivity, (Class<?>) MultiviewActivity.class);
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Iterator nameIterator = channels.iterator();
                    while (nameIterator.hasNext()) {
                        names.add(((Channel) nameIterator.next()).getName());
                    }
                    intent.putStringArrayListExtra("names", new ArrayList(names));
                    ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Iterator urlIterator = channels.iterator();
                    while (urlIterator.hasNext()) {
                        urls.add(((Channel) urlIterator.next()).getUrl());
                    }
                    intent.putStringArrayListExtra("urls", new ArrayList(urls));
                    ArrayList userAgents = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Iterator userAgentIterator = channels.iterator();
                    while (userAgentIterator.hasNext()) {
                        String userAgent = ((Channel) userAgentIterator.next()).getUserAgent();
                        // A null user agent becomes "" instead of being skipped, so this list
                        // keeps the same length and order as the others; referers and origins
                        // below follow the same rule.
                        userAgents.add(userAgent == null ? "" : userAgent);
                    }
                    intent.putStringArrayListExtra("uas", new ArrayList(userAgents));
                    ArrayList referers = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Iterator refererIterator = channels.iterator();
                    while (refererIterator.hasNext()) {
                        String referer = ((Channel) refererIterator.next()).getReferer();
                        if (referer == null) {
                            referer = "";
                        }
                        referers.add(referer);
                    }
                    intent.putStringArrayListExtra("refs", new ArrayList(referers));
                    ArrayList origins = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Iterator originIterator = channels.iterator();
                    while (originIterator.hasNext()) {
                        String origin = ((Channel) originIterator.next()).getOrigin();
                        if (origin == null) {
                            origin = "";
                        }
                        origins.add(origin);
                    }
                    intent.putStringArrayListExtra("origins", new ArrayList(origins));
                    mainActivity.startActivity(intent);
                    return;
                }
                // A titleView that was never set throws the uninitialized-property exception
                // instead of a NullPointerException.
                TextView titleView = mainActivity.titleView;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("status");
                    throw null;
                }
                titleView.setVisibility(View.VISIBLE);
                TextView textView = mainActivity.titleView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("status");
                    throw null;
                }
                // Reached with zero or one selected channel; the Indonesian hint tells the user to
                // hold OK on 2–9 channels to choose them and to hold MULTI to reset.
                textView.setText("Tahan OK pada 2–9 channel untuk memilih Multiview. Tahan tombol MULTI untuk reset.");
                return;
            default:
                // Every action code other than 0 and 1 lands here.
                mainActivity.checkActivation();
                return;
        }
    }
}
