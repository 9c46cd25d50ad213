/* image_card: a logo with a title and a subtitle line under it. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;
import net.obtefen.tv.extra.ScrollTextView;

public class ImageCardBinding extends ViewDataBinding {
    /**
     * Slots follow Ids.of: cardImage 1, cardTitle 2, cardSubtitle 3.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.cardImage, R.id.cardTitle, R.id.cardSubtitle);

    public final ImageView imageView;
    public final ScrollTextView titleText, subtitleText;

    public ImageCardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // 4 is the three slots plus slot 0 for the root; the indexes read below are those slots,
        // and a view of another type than its cast fails with ClassCastException.
        Object[] views = t0(root, 4, null, viewsWithIds);
        imageView = (ImageView) views[1];
        titleText = (ScrollTextView) views[2];
        subtitleText = (ScrollTextView) views[3];
    }
}
