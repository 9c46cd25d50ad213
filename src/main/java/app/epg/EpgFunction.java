/*
 * Function whose variant picks the job done with target: 0 formats a Programme with target as the
 * start-time formatter, 1 toggles a Channel in a MainActivity's multiview map, and any other value
 * renders a collection element.
 */
package app.epg;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class EpgFunction implements Function1 {
    public final int variant;
    public final Object target;

    public EpgFunction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Programme programme = (Programme) obj;
                Intrinsics.checkNotNullParameter(programme, "p");
                // Only the start uses the caller's formatter; the stop is HH:mm in the default
                // locale, followed by a newline and the title.
                return ((SimpleDateFormat) this.target).format(new Date(programme.start)) + " – " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(programme.stop)) + "\n" + programme.title;
            case 1:
                Channel channel = (Channel) obj;
                int classInit = MainActivity.NONE;
                Intrinsics.checkNotNullParameter(channel, "ch");
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.getClass();
                // Channels are keyed by URL, and removal is checked before the cap of 9. A full
                // map therefore still lets a selected channel be removed while new ones are
                // refused. Adding to a map of 3 entries reports 4/9.
                if (mainActivity.markedChannels.containsKey(channel.getUrl())) {
                    mainActivity.markedChannels.remove(channel.getUrl());
                    mainActivity.updateMarked(channel.getName() + " dihapus dari Multiview");
                } else if (mainActivity.markedChannels.size() >= 9) {
                    mainActivity.updateMarked("Maksimal 9 channel untuk Multiview modern");
                } else {
                    mainActivity.markedChannels.put(channel.getUrl(), channel);
                    mainActivity.updateMarked(channel.getName() + " ditambahkan • " + mainActivity.markedChannels.size() + "/9");
                }
                return Unit.INSTANCE;
            default:
                Object target = this.target;
                // The identity check keeps a collection that contains itself from recursing
                // forever.
                return obj == (Collection) target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
