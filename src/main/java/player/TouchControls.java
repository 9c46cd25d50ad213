/*
 * The touch bar of both players: a tap on the video shows it (another tap hides it), and it fades
 * out 4 s after the last use. Its buttons run the actions in the order given, labelled from the
 * player's string array; onVisible hears when the bar shows or hides. The two players name the
 * fields differently (root = overlay, hideRunnable = hideTask, fadeRunnable = secondaryHideTask).
 */
package player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raldefen.player.R;
import com.raldefen.player.ui.VlcPlayerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TouchControls {
    static final long HIDE_MS = 4000;
    static final long FADE_MS = 250;

    public final View root;
    public final View overlay;
    public final ControlsHider hideRunnable;
    public final ControlsHider hideTask;
    public final ControlsHider fadeRunnable;
    public final ControlsHider secondaryHideTask;
    final View bar;
    final Function1<Object, ?> onVisible;

    public TouchControls(Activity activity, Function0<?> back, Function0<?> channelDown, Function0<?> channelUp,
                         Function0<?> categoryDown, Function0<?> categoryUp, Function0<?> playPause, Function0<?> seekBack,
                         Function0<?> seekForward, Function0<?> speed, Function0<?> list, Function0<?> settings,
                         Function0<?> extra, Function1<Object, ?> onVisible, Function0<?> switchPlayer) {
        root = overlay = activity.findViewById(R.id.touch_overlay);
        bar = activity.findViewById(R.id.touch_bar);
        hideRunnable = hideTask = new ControlsHider(this, 0);
        fadeRunnable = secondaryHideTask = new ControlsHider(this, 1);
        this.onVisible = onVisible;
        Function0<?>[] actions = {back, channelDown, channelUp, categoryDown, categoryUp, playPause, seekBack,
                seekForward, speed, list, settings, extra, switchPlayer};
        String[] labels = activity.getResources().getStringArray(activity instanceof VlcPlayerActivity
                ? R.array.vlc_touch_buttons : R.array.player_touch_buttons);
        ViewGroup buttons = activity.findViewById(R.id.touch_buttons);
        for (int i = 0; i < actions.length; i++) {
            Function0<?> action = actions[i];
            Button button = new Button(activity);
            button.setText(labels[i]);
            button.setAllCaps(false);
            // Touch only: remote keys keep going to the player.
            button.setFocusable(false);
            button.setOnClickListener(v -> {
                show();
                action.invoke();
            });
            buttons.addView(button);
        }
        root.setOnClickListener(v -> {
            if (bar.getVisibility() == View.VISIBLE) hideRunnable.run();
            else show();
        });
    }

    public void show() {
        root.removeCallbacks(hideRunnable);
        root.removeCallbacks(fadeRunnable);
        bar.animate().cancel();
        bar.setAlpha(1f);
        bar.setVisibility(View.VISIBLE);
        onVisible.invoke(true);
        root.postDelayed(hideRunnable, HIDE_MS);
    }
}
