/* Click listener of the logo: the logo takes focus and clicks without doing anything. */
package home;

import android.view.View;

public final class NoOpListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
