/*
 * Functions the main screen hands out: 0 the overlay's section names (home, the three playlist
 * sections, favourites), 1 opens the search, 2 the sources and settings, 3 loads the sources
 * again, 4 the preference file that keeps the last opened section.
 */
package home;

import android.content.Context;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.obtefen.tv.MainActivity;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class MainCallback implements Function0<Object> {
    private final MainActivity activity;
    private final int kind;

    public MainCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Arrays.asList(
                        StringDecrypter.decrypt("ScKit-4982f2112920a5ae899b61fab30e1c1f", "ScKit-d63d08431e764b91"),
                        StringDecrypter.decrypt("ScKit-2f61854b3de45d1f3057d04f211789d9", "ScKit-dfd08bc765aa77a3"),
                        StringDecrypter.decrypt("ScKit-13daa58d4f58d0b20da9ecc25cdbe5f3", "ScKit-dfd08bc765aa77a3"),
                        StringDecrypter.decrypt("ScKit-6db2e0e16186355fb232205b1846ef1b", "ScKit-dfd08bc765aa77a3"),
                        StringDecrypter.decrypt("ScKit-4a8f613ac881366385a696de1eb06795", "ScKit-befc98c3c1ef1939"));
            case 1:
                activity.showFirstFragment();
                return Unit.INSTANCE;
            case 2:
                activity.showSecondFragment();
                return Unit.INSTANCE;
            case 3:
                MainActivity.refreshPlaylists(activity);
                return Unit.INSTANCE;
            default:
                return activity.getSharedPreferences("main_screen", Context.MODE_PRIVATE);
        }
    }
}
