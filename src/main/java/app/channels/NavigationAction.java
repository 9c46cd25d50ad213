/*
 * Runs one of four navigation steps from the player screen, chosen by the action number given at
 * construction. It returns Unit, so it fits where a Kotlin no-argument function is expected.
 * Actions 0 and 1 go back to the main activity and finish the player; 1 also asks the main
 * activity to open search. Action 2 opens settings on top of the player, and any other value
 * finishes the whole task affinity.
 */
package app.channels;

import android.content.Intent;

import com.raldefen.id.ui.MainActivity;
import com.raldefen.id.ui.PlayerActivity;
import com.raldefen.id.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int action;
    public final PlayerActivity activity;

    public NavigationAction(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        PlayerActivity activity = this.activity;
        switch(this.action) {
            case 0: {
                Intent intent = new Intent(activity, MainActivity.class);
                // Cases 0 and 1 use the same flag set, so both bring MainActivity back the same
                // way. Calling finish() after startActivity removes the player screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                return unit;
            }
            case 1: {
                Intent intent1 = new Intent(activity, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Setting the open_search extra to true is the only difference from case 0.
                intent1.putExtra("open_search", true);
                activity.startActivity(intent1);
                activity.finish();
                return unit;
            }
            case 2: {
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return unit;
            }
            default: {
                activity.finishAffinity();
                return unit;
            }
        }
    }
}
