/*
 * Gives audio to the multiview tile that gains focus, so only one tile is heard at a time. When
 * the view for tile index receives focus, each player in the activity's list is set to volume 1 if
 * its position equals index, and to 0 otherwise.
 */
package app.channels;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.raldefen.id.ui.MultiviewActivity;

public final class MultiviewFocusListener implements View.OnFocusChangeListener {
    public final MultiviewActivity activity;
    public final int index;

    public MultiviewFocusListener(MultiviewActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if(focused) {
            int position = 0;
            for(Object player : this.activity.players) {
                int nextPosition = position + 1;
                if(position < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                ((ExoPlayer)player).setVolume(position == this.index ? 1.0f : 0.0f);
                position = nextPosition;
            }
            return;
        }
        // Losing focus changes no volume.
    }
}
