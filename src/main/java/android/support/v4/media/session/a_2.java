/*
 * The program's static helpers that the shrinker placed in this package (not support-library code).
 */
package android.support.v4.media.session;

import android.content.Context;
import android.provider.Settings;

import net.obtefen.tv.App;

public final class a_2 {
    private a_2() {
    }

    /** The application context. */
    public static Context E() {
        return App.instance.getApplicationContext();
    }

    /** The device id that the login screen shows and sends. */
    public static String C(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
