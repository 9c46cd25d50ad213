/*
 * Turns one match of VodGatewayActivity's source pattern into an absolute http(s) URL found on the
 * page (a Pair: URL, page URL), or null when the match is not one.
 */
package player;

import com.raldefen.player.ui.VodGatewayActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class UrlFilterFunction implements Function1<Object, Pair<String, String>> {
    private final String pageUrl;

    public UrlFilterFunction(VodGatewayActivity activity, String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public Pair<String, String> invoke(Object match) {
        List<String> groups = ((MatchResult) match).getGroupValues();
        String raw = (groups.get(1).isEmpty() ? groups.get(2) : groups.get(1)).replace("&amp;", "&").replace("\\/", "/").trim();
        if (raw.isEmpty() || raw.startsWith("blob:") || raw.startsWith("data:")) return null;
        try {
            String url = new URL(new URL(pageUrl), raw).toString();
            return url.startsWith("http") ? new Pair<>(url, pageUrl) : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
