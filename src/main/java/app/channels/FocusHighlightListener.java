/*
 * Gives a focused view full opacity and a fixed background colour, and on focus loss dims it to
 * 0.6 and clears the colour to 0.
 */
package app.channels;

import android.view.View;

public final class FocusHighlightListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setAlpha(hasFocus ? 1.0f : 0.6f);
        view.setBackgroundColor(hasFocus ? 859875814 : 0);
    }
}
