/*
 * Receives a Schedule and writes that channel's now/next EPG text into the screen that created the
 * callback. Mode 0 treats the host as MainActivity and fills nowPlayingView. Any other mode treats
 * it as PlayerActivity, fills statusView and restarts that activity's hideTask timer. Both
 * branches first compare URLs with the screen's current channel, so a schedule that arrives after
 * the user has moved on is dropped. invoke always returns Unit.
 */
package app.channels;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.epg.EpgManager;
import app.epg.Schedule;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;
import com.raldefen.id.ui.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NowPlayingCallback implements Function1 {

    public final int mode;

    public final AppCompatActivity host;

    public final Channel channel;

    public final String label;

    public NowPlayingCallback(AppCompatActivity host, Channel channel, String label, int mode) {
        this.mode = mode;
        this.host = host;
        this.channel = channel;
        this.label = label;
    }

    // Shows the EPG text only if the channel is still the one being shown.
    @Override
    public final Object invoke(Object obj) {
        String label = this.label;
        Channel channel = this.channel;
        AppCompatActivity host = this.host;
        int mode = this.mode;
        Schedule schedule = (Schedule) obj;
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                Channel currentChannel = mainActivity.currentChannel;
                // Channels are compared by URL rather than by object, so a different Channel
                // instance for the same stream still matches. A null current channel compares as
                // null.
                if (Intrinsics.areEqual(currentChannel == null ? null : currentChannel.getUrl(), channel.getUrl())) {
                    String describeNowNext = EpgManager.instance.describeNowNext(schedule);
                    TextView textView = mainActivity.nowPlayingView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nowGroup");
                        throw null;
                    }
                    // When the label is not blank, it comes first, joined by "  •  "; for
                    // example, label "News" gives "News  •  " followed by the EPG text. Otherwise
                    // only the EPG text is shown.
                    textView.setText(!StringsKt.isBlank(label) ? label + "  •  " + describeNowNext : describeNowNext);
                    View view = mainActivity.nowPlayingView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nowGroup");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                PlayerActivity playerActivity = (PlayerActivity) host;
                Channel playingChannel = playerActivity.channel;
                // The isFinishing check keeps a schedule from updating a player screen that is
                // closing.
                if (Intrinsics.areEqual(playingChannel == null ? null : playingChannel.getUrl(), channel.getUrl()) && !playerActivity.isFinishing()) {
                    // Removing the pending hideTask before posting it again leaves only one
                    // queued, so the overlay stays up 5.2 seconds after the latest update.
                    playerActivity.handler.removeCallbacks(playerActivity.hideTask);
                    TextView channelInfo = playerActivity.statusView;
                    if (channelInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelInfo");
                        throw null;
                    }
                    // Full opacity is restored in case the overlay was left faded.
                    channelInfo.setAlpha(1.0f);
                    TextView channelInfoText = playerActivity.statusView;
                    if (channelInfoText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelInfo");
                        throw null;
                    }
                    // The label goes on the first line and the EPG text on the second.
                    channelInfoText.setText(label + "\n" + EpgManager.instance.describeNowNext(schedule));
                    playerActivity.handler.postDelayed(playerActivity.hideTask, 5200L);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
