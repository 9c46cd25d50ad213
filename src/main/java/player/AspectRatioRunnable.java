/* Scales the video texture for the 2x-4x zoom modes (1 undoes it). */
package player;

import android.view.TextureView;

public final class AspectRatioRunnable implements Runnable {
    private final TextureView texture;
    private final float scale;

    public AspectRatioRunnable(TextureView texture, float scale) {
        this.texture = texture;
        this.scale = scale;
    }

    @Override
    public void run() {
        texture.setScaleX(scale);
        texture.setScaleY(scale);
    }
}
