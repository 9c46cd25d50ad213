/*
 * The program's static helpers: the application context, the device id, and the player screens'
 * volume keys, VLC check and hand-over log.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;

import com.raldefen.player.model.Channel;

import net.obtefen.tv.App;

public final class AppHelper {
    private AppHelper() {
    }

    /** The application context. */
    public static Context appContext() {
        return App.instance.getApplicationContext();
    }

    /** The device id that the login screen shows and sends. */
    public static String deviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Player screens: the volume keys change the media volume. */
    public static void useMediaVolume(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Why VLC cannot play the channel, or null when it can: LibVLC has no DRM license support. */
    public static String vlcUnsupportedReason(Channel channel) {
        String drm = channel.getDrmLicenseType();
        return drm != null && !drm.trim().isEmpty() ? "Channel ber-DRM (" + drm + ") hanya bisa diputar Media3" : null;
    }

    /** Logs a hand-over between the players (kind 1 = Media3 to VLC). */
    public static void recordFallback(Activity activity, Channel channel, int kind) {
        Log.i("PlayerFallback", activity.getClass().getSimpleName() + " kind " + kind + ": " + channel.getName() + " " + channel.getUrl());
    }
}
