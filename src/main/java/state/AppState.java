/*
 * The ID program's stored session: the "session" preferences that hold the activation token,
 * which Settings' reset clears (ResetConfirmListener).
 */
package state;

import android.app.Activity;
import android.content.SharedPreferences;

public final class AppState {
    public final SharedPreferences prefs;

    public AppState(Activity activity) {
        this.prefs = activity.getSharedPreferences("session", 0);
    }
}
