/*
 * Keeps a single-line text view scrolling its text as a marquee without ever taking focus. The
 * constructor switches marquee mode on once. Each hook that can stop the scroll (attaching, a text
 * change, becoming visible, regaining window focus) calls scheduleMarquee, which queues
 * refreshMarquee on the view's message queue. isFocused always answers true, so the marquee keeps
 * running even though the view is not focusable.
 */
package net.obtefen.tv.extra;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever instead of stopping after a fixed
        // number of passes.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setSelected(true);
    }

    public final void refreshMarquee() {
        // Hidden or gone views return at once; onVisibilityChanged schedules the refresh again
        // when the view turns visible.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        // Selected is cleared before it is set, because setting true on a view that is already
        // selected changes nothing and would not restart the scroll.
        setSelected(false);
        setSelected(true);
    }

    // Restarts the marquee right away and again after short delays.
    public final void scheduleMarquee() {
        // The refresh runs at 0, 350 and 1200 ms, so a pass still lands after layout or text width
        // settles, and each pass repeats the visibility check.
        post(() -> refreshMarquee());
        postDelayed(() -> refreshMarquee(), 350L);
        postDelayed(() -> refreshMarquee(), 1200L);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleMarquee();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        scheduleMarquee();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            scheduleMarquee();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            scheduleMarquee();
        }
    }

    // Always reports focus so the marquee keeps scrolling.
    @Override
    public final boolean isFocused() {
        return true;
    }
}
