/* text_card: one marquee line in a card. */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import databinding.ViewDataBinding;

import net.obtefen.tv.extra.ScrollTextView;

public class TextCardBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ScrollTextView scrollTextView;

    /**
     * Both views come from the caller and there is no id table; the layout and the marquee line
     * differ in type, so a swapped order does not compile.
     */
    public TextCardBinding(Object component, View root, LinearLayout contentLayout, ScrollTextView scrollTextView) {
        super(component, root, 0);
        this.contentLayout = contentLayout;
        this.scrollTextView = scrollTextView;
    }
}
