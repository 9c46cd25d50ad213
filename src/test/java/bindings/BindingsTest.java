/*
 * Checks the data-binding layer for every layout id in one table. Each id must give its binding
 * class, every View field on that class must be filled and no two fields may share a view, and
 * most roots must carry their binding under the dataBinding tag. A second test shows a root tagged
 * with a foreign string is refused with an IllegalArgumentException whose message ends in that
 * tag.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.HashSet;

import net.obtefen.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The inflater uses the app theme, since the layouts may need its attributes to inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private ViewDataBinding inflate(int layout) {
        return Y.c_2.a(layout, inflater, new FrameLayout(inflater.getContext()));
    }

    /** Every layout the mapper knows inflates into its binding with every view field filled. */
    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // Each row pairs a layout id with the binding class the test expects for it.
        Object[][] layouts = {
                {0x7f0d001d, PlayerItemBinding.class}, {0x7f0d001e, PlayerScreenBinding.class},
                {R.layout.video_detail, VideoDetailBinding.class}, {R.layout.image_card, ImageCardBinding.class},
                {R.layout.player_controls, PlayerControlsBinding.class},
                {R.layout.scroll_content, ScrollContentBinding.class}, {R.layout.text_card, TextCardBinding.class},
                {R.layout.item_list_item, ListItemBinding.class}, {R.layout.item_list_row, ListRowBinding.class},
                {R.layout.item_list_header, ListHeaderBinding.class},
                {R.layout.item_button_row, ButtonRowBinding.class},
                {R.layout.item_settings_item, SettingsItemBinding.class},
                {R.layout.item_settings_switch_item, SwitchItemBinding.class}, {R.layout.search, SearchBinding.class},
                {R.layout.detail_panel, DetailPanelBinding.class},
                {R.layout.settings_screen, SettingsScreenBinding.class},
                {R.layout.tabbed_pager, TabbedPagerBinding.class},
                {R.layout.recycler_screen, RecyclerScreenBinding.class},
                {R.layout.item_framed_item, FramedItemBinding.class}};
        for (Object[] entry : layouts) {
            ViewDataBinding binding = inflate((Integer) entry[0]);
            assertEquals(entry[1], binding.getClass());
            HashSet<Object> views = new HashSet<>();
            // Walks up from the binding's class until it reaches ViewDataBinding, so view fields
            // declared in superclasses are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only fields whose type is a View are checked; other fields may be null.
                    if (!View.class.isAssignableFrom(field.getType())) continue;
                    Object view = field.get(binding);
                    assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), view);
                    // HashSet.add returns false for a view already seen, which catches two fields
                    // bound to the same view.
                    assertTrue(binding.getClass().getSimpleName() + "." + field.getName() + " shared", views.add(view));
                }
            }
            // These five bindings are excluded from the root tag check, so their roots are not
            // expected to hold the binding.
            if (!(binding instanceof ListItemBinding || binding instanceof ListRowBinding
                    || binding instanceof ListHeaderBinding || binding instanceof SettingsItemBinding
                    || binding instanceof SwitchItemBinding)) {
                assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
            }
        }
        PlayerScreenBinding screen = (PlayerScreenBinding) inflate(0x7f0d001e);
        assertSame(screen.getRoot(), screen.rootLayout);
        // frame3 must be the direct parent of both playerView3 and textView3.
        assertSame(screen.frame3, screen.playerView3.getParent());
        assertSame(screen.frame3, screen.textView3.getParent());
    }

    @Test
    public void aRootWithAnotherTagIsRefused() {
        View view = inflater.inflate(R.layout.search, null);
        // A string tag stands where the binding's tag is expected, so the mapper call must reject
        // this root.
        view.setTag("another layout");
        try {
            new net.obtefen.tv.DataBinderMapperImpl().b(view, R.layout.search);
            fail();
        } catch (IllegalArgumentException expected) {
            // The message must end with the tag that was found, so the wrong tag shows in the
            // error.
            assertTrue(expected.getMessage().endsWith("another layout"));
        }
    }
}
