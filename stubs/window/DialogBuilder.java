/* androidx.appcompat.app.AlertDialog.Builder (title, view, params, create) under the name the ID main screen uses. */
package window;

import android.content.Context;
import android.view.View;

/**
 * Keeps only the title and the view, so the message and buttons must be set on params.
 */
public class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private CharSequence title;
    private View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AppDialog create() {
        return params.applyTo(new AppDialog(context), title, view);
    }
}
