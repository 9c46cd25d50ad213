/* tabbed_pager: tabs over pages with two buttons under them. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class TabbedPagerBinding extends ViewDataBinding {
    /**
     * Slots from Ids.of: pager 1, tabs 2, pagerAction 3, pagerClose 4.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.pager, R.id.tabs, R.id.pagerAction,
            R.id.pagerClose);

    public final Button actionButton, closeButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The two buttons come first and share a type, so swapping actionButton and closeButton
     * compiles and wires each field to the other button.
     */
    public TabbedPagerBinding(Object component, View root, Button actionButton, Button closeButton,
            TabLayout tabLayout, ViewPager viewPager) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
