/*
 * When invoked with a Schedule, shows a dialog listing a channel's upcoming EPG programmes, or a
 * hint about tvg-id and XMLTV matching when none are known. A null Schedule and a null upcoming
 * list are both treated as empty. Each programme is rendered by EpgFunction variant 0 with a day,
 * date and time formatter in the id-ID locale, and entries are separated by blank lines.
 */
package app.epg;

import android.app.Activity;

import app.window.AlertBuilder;
import app.window.AlertParams;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.PlayerActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class EpgDialogAction implements Function1 {
    public final PlayerActivity activity;
    public final Channel channel;

    public EpgDialogAction(PlayerActivity playerActivity, Channel channel) {
        this.activity = playerActivity;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        Schedule schedule = (Schedule) obj;
        Activity activity = this.activity;
        // Skips the dialog when the activity is going away, because showing a window on a
        // finishing or destroyed activity can fail; Unit is still returned.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM HH:mm", Locale.forLanguageTag("id-ID"));
        List upcoming = schedule != null ? schedule.upcoming : null;
        if (upcoming == null) {
            upcoming = EmptyList.INSTANCE;
        }
        String message = upcoming.isEmpty() ? "Jadwal belum tersedia. Periksa kecocokan tvg-id dan sumber XMLTV." : CollectionsKt.joinToString(upcoming, "\n\n", "", "", -1, "...", new EpgFunction(0, simpleDateFormat));
        AlertBuilder alertBuilder = new AlertBuilder(activity).setTitle("EPG • " + this.channel.getName());
        AlertParams params = alertBuilder.params;
        params.message = message;
        params.positiveButtonText = "Tutup";
        params.positiveButtonListener = null;
        alertBuilder.create().show();
        return Unit.INSTANCE;
    }
}
