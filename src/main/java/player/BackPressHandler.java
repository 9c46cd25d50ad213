/* Back on a player screen (kind 0 Media3, 1 VLC) returns to the TV main screen. */
package player;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VlcPlayerActivity;

public final class BackPressHandler extends OnBackPressedCallback {
    private final Activity activity;
    private final int kind;

    public BackPressHandler(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) ((PlayerActivity) activity).returnToMainActivity(false);
        else ((VlcPlayerActivity) activity).returnToMainActivity();
    }
}
