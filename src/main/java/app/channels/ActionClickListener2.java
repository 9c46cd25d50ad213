/*
 * Click listener shared by three screens, with the mode deciding how owner and argument are cast.
 * Mode 0 switches MainActivity to the category string. Mode 1 opens PlayerActivity for a multiview
 * Tile, copying its name, URL, user agent, referer and origin into extras. Any other mode
 * dismisses a Dialog and then runs the Function0 argument through invoke().
 */
package app.channels;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldefen.id.ui.MainActivity;
import com.raldefen.id.ui.MultiviewActivity;
import com.raldefen.id.ui.PlayerActivity;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int mode;

    public final Object owner;

    public final Object argument;

    public ActionClickListener2(Object owner, int mode, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object argument = this.argument;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                ((MainActivity) owner).selectCategory((String) argument);
                return;
            case 1:
                MultiviewActivity multiviewActivity = (MultiviewActivity) owner;
                // Calling getClass() throws a NullPointerException here if the owner is null,
                // before any intent is built.
                multiviewActivity.getClass();
                Intent intent = new Intent(multiviewActivity, (Class<?>) PlayerActivity.class);
                Tile tile = (Tile) argument;
                intent.putExtra("name", tile.name);
                intent.putExtra("url", tile.url);
                intent.putExtra("ua", tile.userAgent);
                intent.putExtra("ref", tile.referer);
                intent.putExtra("origin", tile.origin);
                multiviewActivity.startActivity(intent);
                return;
            default:
                ((Dialog) owner).dismiss();
                ((Function0) argument).invoke();
                return;
        }
    }
}
