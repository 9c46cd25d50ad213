/*
 * Functions of the main screen: 0 the title of a menu entry in a list of names, 3 and 4 the weight
 * and name by which sources are grouped, 5 the view model's account answers (an accepted answer
 * refreshes the stored expiry date and the header; a refusal ends the session).
 */
package home;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.interfaces.UiState;
import net.obtefen.tv.model.MenuPlaylist;
import net.obtefen.tv.model.Source;
import net.obtefen.tv.model.UserPlaylist;

import settings.PrefsHolder;

public final class IndexedAction implements Function1<Object, Object> {
    private final MainActivity activity;
    private final int kind;

    public IndexedAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 0: {
                String name = ((MenuPlaylist) item).getName();
                return MainActivity.normalizeTitle(name == null ? "" : name);
            }
            case 3:
                return ((Source) item).getSortn();
            case 4:
                return ((Source) item).getName();
            default:
                onAccount(item);
                return Unit.INSTANCE;
        }
    }

    private void onAccount(Object state) {
        if (state instanceof UiState.Success) {
            UserPlaylist answer = (UserPlaylist) ((UiState.Success) state).getData();
            String date = answer.getData() != null ? answer.getData().getDate() : null;
            if (date != null && !date.trim().isEmpty()) {
                ((SharedPreferences.Editor) activity.prefs.editor).putString(PrefsHolder.EXPIRY_DATE, date).commit();
            }
            activity.updateHeader();
        } else if (state instanceof UiState.Error && ((UiState.Error) state).getCode() > 0) {
            MainActivity.logout(activity, ((UiState.Error) state).getMessage());
        }
    }
}
