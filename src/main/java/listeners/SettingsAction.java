/*
 * The four player settings buttons: 0 steps the Media3 screen mode (aspect_mode), 1 the VLC video
 * size, 2 the buffer (buffer_ms), each to the next value of its button's list, saved where the
 * players read it; 3 closes the screen.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import media.DisplaySettings;

import com.raldefen.player.ui.SettingsActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0<Unit> {
    private static final List<String> ASPECTS = Arrays.asList("AUTO", "FIT", "FILL", "ZOOM", "ZOOM_2X", "ZOOM_3X", "ZOOM_4X");
    private static final List<String> SCALES = Arrays.asList("FIT", "FIT_PLUS", "COVER", "STRETCH");
    /** Fast is the players' default of 750 ms. */
    private static final List<Integer> BUFFERS = Arrays.asList(750, 1000, 3000, 5000);

    private final SettingsActivity activity;
    private final int kind;

    public SettingsAction(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SharedPreferences prefs = activity.getSharedPreferences(DisplaySettings.PREFS, Context.MODE_PRIVATE);
        String shown;
        if (kind == 0) {
            shown = "Layar: " + next(prefs, "aspect_mode", ASPECTS);
        } else if (kind == 1) {
            shown = "VLC: " + next(prefs, DisplaySettings.SCALE_MODE, SCALES);
        } else if (kind == 2) {
            int buffer = BUFFERS.get((BUFFERS.indexOf(prefs.getInt("buffer_ms", 750)) + 1) % BUFFERS.size());
            prefs.edit().putInt("buffer_ms", buffer).apply();
            shown = "Buffer: " + (buffer == 750 ? "Fast" : buffer / 1000 + " detik");
        } else {
            activity.finish();
            return Unit.INSTANCE;
        }
        Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /** Stores and returns the value after the stored one (FIT when unset), wrapping. */
    private static String next(SharedPreferences prefs, String key, List<String> values) {
        String value = values.get((values.indexOf(prefs.getString(key, "FIT")) + 1) % values.size());
        prefs.edit().putString(key, value).apply();
        return value;
    }
}
