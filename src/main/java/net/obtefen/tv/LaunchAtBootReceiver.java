/*
 * When a broadcast's action matches a fixed string, starts MainActivity in a new task, but only if
 * a boolean in the app's shared preferences is true. Any other action does nothing.
 */
package net.obtefen.tv;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import helpers.AppHelper;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class LaunchAtBootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        App app = App.instance;
        Context appContext = AppHelper.appContext();
        SharedPreferences prefs = appContext.getSharedPreferences(StringDecrypter.decrypt("ScKit-d967f38e2fef506611cce43c9cf30645477f003c553630daf60ecabf2c59bebe",
                "ScKit-e279931037ad8708"), 0);
        prefs.edit();

        String action = intent.getAction();
        if (Intrinsics.areEqual(action, StringDecrypter.decrypt("ScKit-a67af2d8b0efc7761c63174097edcc7084147e3faf251f6d5c8c0813aee38c9b4ace300eee9ffbf077422ac09344d9f1",
                "ScKit-e279931037ad8708"))) {
            // The flag defaults to false, so nothing starts until it has been stored as true.
            boolean autoStart = prefs.getBoolean(StringDecrypter.decrypt("ScKit-894b8274d10dca7349a985157065ac89",
                    "ScKit-e279931037ad8708"), false);
            if (autoStart) {
                Intent openIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is required because the receiver's context is not an activity.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            }
        }
    }
}
