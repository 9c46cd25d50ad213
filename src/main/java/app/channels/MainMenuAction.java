/*
 * Function object that binds MainActivity actions to an action code. Called with no arguments,
 * code 0 opens the search dialog, code 1 launches SettingsActivity, and any other code calls
 * finishAffinity. Called with a channel and a position, code 3 opens the player and any other code
 * calls schedulePlayback with 260L. ChannelAdapter takes two of these as its click and long-click
 * handlers.
 */
package app.channels;

import android.content.Intent;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;
import com.raldefen.id.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuAction implements Function0, Function2 {

    public final int action;

    public final MainActivity activity;

    public MainMenuAction(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                mainActivity.showInputDialog();
                return Unit.INSTANCE;
            case 1:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) SettingsActivity.class));
                return Unit.INSTANCE;
            default:
                // finishAffinity closes this activity and the ones below it in the same task.
                mainActivity.finishAffinity();
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        MainActivity mainActivity = this.activity;
        int action = this.action;
        Channel channel = (Channel) obj;
        Integer position = (Integer) obj2;
        switch (action) {
            case 3:
                // checkNotNullParameter throws if no channel is passed, before the player is
                // opened.
                Intrinsics.checkNotNullParameter(channel, "ch");
                mainActivity.openPlayer(channel);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(channel, "ch");
                mainActivity.schedulePlayback(channel, 260L);
                return Unit.INSTANCE;
        }
    }
}
