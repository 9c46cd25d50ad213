/*
 * Helpers of the ID screens: the player's one-channel list, the window set-up done before each layout, and the four-choice menus the main screen and the player
 * show on Back.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import app.channels.DismissOnBackKeyListener;
import app.channels.FocusHighlightListener;
import app.channels.FocusOnShowListener;

import com.raldefen.id.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AppUtils {
    private AppUtils() {
    }

    /** The channels a player opened on its own steps through: just the one it plays. */
    public static List relatedChannels(Object channel) {
        return CollectionsKt.listOf(channel);
    }

    /** Edge to edge: the layout draws under the system bars, which the screens then hide. */
    public static void prepareWindow(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
    }

    public static void configureWindow(Activity activity) {
        prepareWindow(activity);
    }

    public static void showBackDialog(Activity activity, Function0 first, Function0 second, Function0 third, Function0 fourth) {
        showMenu(activity, R.array.id_back_menu, first, second, third, fourth);
    }

    public static void showExitMenu(Activity activity, Function0 first, Function0 second, Function0 third, Function0 fourth) {
        showMenu(activity, R.array.id_exit_menu, first, second, third, fourth);
    }

    /** One row per label; a row closes the menu and runs its action. Back closes it too. */
    private static void showMenu(Activity activity, int labels, Function0... actions) {
        Dialog dialog = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setFocusable(true);
        String[] texts = activity.getResources().getStringArray(labels);
        for (int i = 0; i < actions.length; i++) {
            Function0 action = actions[i];
            TextView row = new TextView(activity);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(2 * pad, pad, 2 * pad, pad);
            row.setTextSize(20);
            row.setFocusable(true);
            row.setText(texts[i]);
            row.setOnFocusChangeListener(new FocusHighlightListener());
            row.setOnClickListener(v -> {
                dialog.dismiss();
                action.invoke();
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.setOnShowListener(new FocusOnShowListener(list, 1));
        dialog.setOnKeyListener(new DismissOnBackKeyListener(dialog));
        dialog.show();
    }
}
