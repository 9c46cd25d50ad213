/*
 * One AUTO-aspect check: when the holder's generation still matches, a video whose shape is within
 * 10% of the screen's fills it (ZOOM), any other keeps the whole picture (FIT). Without a video size
 * yet it tries again 600 ms later, five times at most.
 */
package player;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

public final class AspectRetry implements Runnable {
    private final int generation;
    private final int attempt;
    private final AspectHolder holder;

    public AspectRetry(int generation, int attempt, AspectHolder holder) {
        this.generation = generation;
        this.attempt = attempt;
        this.holder = holder;
    }

    @Override
    public void run() {
        ExoPlayer player = holder.activity.player;
        PlayerView view = holder.activity.playerView;
        if (generation != holder.generation || player == null || view == null) return;
        VideoSize size = player.getVideoSize();
        if (size.width == 0 || size.height == 0 || view.getWidth() == 0 || view.getHeight() == 0) {
            if (attempt < 5) holder.handler.postDelayed(new AspectRetry(generation, attempt + 1, holder), 600);
            return;
        }
        float video = size.width * size.pixelWidthHeightRatio / size.height;
        float screen = (float) view.getWidth() / view.getHeight();
        view.setResizeMode(Math.abs(video - screen) / screen < 0.1f
                ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }
}
