/*
 * The Application of both programs. It keeps itself in instance before any activity is built (the
 * activities' field initialisers read it through AppHelper.appContext()) and the default user agent for streams,
 * and installs the network guards of the player and of the ID program.
 */
package net.obtefen.tv;

import android.app.Application;

import androidx.media3.common.util.Util;

public final class App extends Application {

    public static App instance;

    public static String defaultUserAgent;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        defaultUserAgent = Util.getUserAgent(this, getString(R.string.app_name));
        com.raldefen.player.security.NetworkInterceptionGuard.INSTANCE.install(this);
        com.raldefen.id.security.NetworkInterceptionGuard.INSTANCE.install(this);
    }
}
