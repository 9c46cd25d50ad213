/*
 * Receives the sources a SourceLoader loaded: it keeps each one's JSON under its id in the map it
 * was given and hands the list to MainActivity.onSourcesLoaded, which builds the menu.
 */
package home;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.model.Source;

public final class RefreshCallback implements Function1<Object, Unit> {
    private final MainActivity activity;
    private final HashMap<String, String> rawSourcesJson;

    public RefreshCallback(MainActivity activity, HashMap rawSourcesJson) {
        this.activity = activity;
        this.rawSourcesJson = rawSourcesJson;
    }

    @Override
    public Unit invoke(Object loaded) {
        ArrayList<Source> sources = (ArrayList<Source>) loaded;
        Gson gson = new Gson();
        for (Source source : sources) rawSourcesJson.put(source.getId(), gson.toJson(source));
        if (!activity.isFinishing()) MainActivity.onSourcesLoaded(activity, sources);
        return Unit.INSTANCE;
    }
}
