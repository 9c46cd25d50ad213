/* androidx.appcompat.app.AlertDialog under the name the ID main screen uses. */
package window;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
