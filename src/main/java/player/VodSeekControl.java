/*
 * The VOD seek panel of both players: play/pause, position / duration, a seek bar and the speed
 * button (its text is the speed label). While active it shows and follows the position every
 * second. The two players name some members differently (speedButton = seekButton, setActive =
 * setVisible, reset = release).
 */
package player;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.util.Util;

import com.raldefen.player.R;

import java.util.Formatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VodSeekControl implements SeekBar.OnSeekBarChangeListener, Runnable {
    /**
     * The seek bar's resolution. Progress is position * 1000 / duration: 30 000 ms of 120 000 ms
     * gives 250.
     */
    private static final int STEPS = 1000;

    public final SeekBar seekBar;
    /**
     * speedButton, seekButton and speedLabel all hold the same Button.
     */
    public final View speedButton;
    public final View seekButton;
    public final TextView speedLabel;
    private final View panel;
    private final TextView time;
    private final Function0<?> position;
    private final Function0<?> duration;
    private final Function1<Object, ?> seekTo;
    private final StringBuilder text = new StringBuilder();
    /**
     * Both time texts in refresh reuse this buffer; the first result is already a String before
     * the second call reuses it.
     */
    private final Formatter formatter = new Formatter(text, Locale.US);
    private boolean active;

    public VodSeekControl(Activity activity, Function0<?> position, Function1<Object, ?> seekTo, Function0<?> duration,
                          Function0<?> playPause, Function0<?> speed) {
        this.position = position;
        this.seekTo = seekTo;
        this.duration = duration;
        panel = activity.findViewById(R.id.seek_panel);
        time = activity.findViewById(R.id.seek_time);
        seekBar = activity.findViewById(R.id.seek_bar);
        seekBar.setMax(STEPS);
        seekBar.setOnSeekBarChangeListener(this);
        Button speedView = activity.findViewById(R.id.seek_speed);
        speedButton = seekButton = speedLabel = speedView;
        speedView.setOnClickListener(v -> speed.invoke());
        activity.findViewById(R.id.seek_play).setOnClickListener(v -> playPause.invoke());
    }

    private long ms(Function0<?> value) {
        // The callbacks must return a Number, such as the Long that PlayerActivity's position and
        // duration actions return; anything else fails the cast.
        return ((Number) value.invoke()).longValue();
    }

    public void setActive(boolean on) {
        active = on;
        panel.setVisibility(on ? View.VISIBLE : View.GONE);
        // refresh only schedules its next tick when active is true, so turning the panel off also
        // stops the updates.
        refresh();
    }

    public void setVisible(boolean on) {
        setActive(on);
    }

    public void refresh() {
        // Removing the pending tick first keeps at most one queued, whether refresh is called from
        // setActive, seekBy or its own tick.
        seekBar.removeCallbacks(this);
        long pos = ms(position);
        // A negative duration counts as 0; the bar is then left where it is, which avoids dividing
        // by zero.
        long dur = Math.max(ms(duration), 0);
        // The product is a long, so long streams do not overflow before the division.
        if (dur > 0) seekBar.setProgress((int) (pos * STEPS / dur));
        time.setText(Util.getStringForTime(text, formatter, pos) + " / " + Util.getStringForTime(text, formatter, dur));
        if (active) seekBar.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        refresh();
    }

    /** Seeks ms from the position, kept inside the stream, and shows the panel. */
    public void seekBy(long ms) {
        long dur = ms(duration);
        // The target never goes below 0: at 5 000 ms, -10 000 gives 0. The upper bound applies
        // only with a known duration: 115 000 + 10 000 of 120 000 gives 120 000.
        long target = Math.max(0, ms(position) + ms);
        seekTo.invoke(dur > 0 ? Math.min(target, dur) : target);
        // Seeking also shows the panel and restarts the one-second updates.
        setActive(true);
    }

    /** Back closes the active panel; rewind seeks back 10 s. Other keys are left to the player. */
    public boolean handleKey(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && active) {
            // Both down and up are consumed so the player never sees this Back; the panel closes
            // on the up.
            if (!down) setActive(false);
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
            // Only the down seeks; the up is consumed too so the player does not act on it.
            if (down) seekBy(-10_000L);
            return true;
        }
        return false;
    }

    public void reset() {
        // Clearing active and the pending tick leaves nothing to redraw the panel after it is
        // hidden.
        active = false;
        seekBar.removeCallbacks(this);
        panel.setVisibility(View.GONE);
        seekBar.setProgress(0);
        time.setText("");
    }

    public void release() {
        reset();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        long dur = ms(duration);
        // Only user moves seek, so the setProgress calls in refresh never seek back. Progress 250
        // of 120 000 ms seeks to 30 000 ms.
        if (fromUser && dur > 0) seekTo.invoke(dur * progress / STEPS);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
