/*
 * Looks up binding objects for inflated layouts. A static SparseIntArray turns each R.layout id
 * into a small case number. b uses that number to pick a switch branch and checks the root view's
 * tag against the string expected for that layout. The branch then either hands the view to the
 * binding's own constructor, or collects the layout's views through ViewDataBinding.t0, casts
 * them, builds the binding, clears tags, attaches the binding and calls invalidateAll. c applies
 * the same lookup and tag check to an array of root views, and collectDependencies adds one more
 * mapper from the androidx base adapters library.
 */
package net.obtefen.tv;

import util.FormatUtils;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import java.util.ArrayList;
import java.util.List;

import bindings.ButtonRowBinding;
import bindings.DetailPanelBinding;
import bindings.FramedItemBinding;
import bindings.ImageCardBinding;
import bindings.ListHeaderBinding;
import bindings.ListItemBinding;
import bindings.ListRowBinding;
import bindings.PlayerControlsBinding;
import bindings.PlayerItemBinding;
import bindings.PlayerScreenBinding;
import bindings.RecyclerScreenBinding;
import bindings.ScrollContentBinding;
import bindings.SearchBinding;
import bindings.SettingsItemBinding;
import bindings.SettingsScreenBinding;
import bindings.SwitchItemBinding;
import bindings.TabbedPagerBinding;
import bindings.TextCardBinding;
import bindings.VideoDetailBinding;

import net.obtefen.tv.extra.ScrollTextView;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

/**
 * Subclass of DataBinderMapper whose overrides b and c resolve bindings for this app's layouts.
 * Every lookup goes through the static table below, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers for the switch in b, one per layout, running from 1 to 19. They must stay
     * distinct and above zero, because SparseIntArray.get yields 0 for an id it does not hold, and
     * b and c treat any value not above zero as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ITEMPLAYERBINDING = 1;
    private static final int LAYOUT_PLAYERSCREENBINDING = 2;
    private static final int LAYOUT_VIDEODETAILBINDING = 3;
    private static final int LAYOUT_IMAGECARDBINDING = 4;
    private static final int LAYOUT_PLAYERCONTROLSBINDING = 5;
    private static final int LAYOUT_SCROLLCONTENTBINDING = 6;
    private static final int LAYOUT_TEXTCARDBINDING = 7;
    private static final int LAYOUT_ITEMLISTITEMBINDING = 8;
    private static final int LAYOUT_ITEMLISTROWBINDING = 9;
    private static final int LAYOUT_ITEMLISTHEADERBINDING = 10;
    private static final int LAYOUT_ITEMBUTTONROWBINDING = 11;
    private static final int LAYOUT_ITEMSETTINGSITEMBINDING = 12;
    private static final int LAYOUT_ITEMSETTINGSSWITCHITEMBINDING = 13;
    private static final int LAYOUT_SEARCHBINDING = 14;
    private static final int LAYOUT_DETAILPANELBINDING = 15;
    private static final int LAYOUT_SETTINGSSCREENBINDING = 16;
    private static final int LAYOUT_TABBEDPAGERBINDING = 17;
    private static final int LAYOUT_RECYCLERSCREENBINDING = 18;
    private static final int LAYOUT_ITEMFRAMEDITEMBINDING = 19;

    /**
     * Lookup from R.layout ids to the case numbers above, filled once by the static initializer
     * before any method can read it. A layout missing here is passed over by b and c, and the
     * caller gets null back.
     */
    public static final SparseIntArray sparseIntArray;

    static {
        // The initial capacity of 19 equals the number of put calls below, so the array never has
        // to grow. Adding a layout takes a put here, a new constant above and a new case in b.
        sparseIntArray = new SparseIntArray(19);
        sparseIntArray.put(R.layout.item_player, LAYOUT_ITEMPLAYERBINDING);
        sparseIntArray.put(R.layout.player_screen, LAYOUT_PLAYERSCREENBINDING);
        sparseIntArray.put(R.layout.video_detail, LAYOUT_VIDEODETAILBINDING);
        sparseIntArray.put(R.layout.image_card, LAYOUT_IMAGECARDBINDING);
        sparseIntArray.put(R.layout.player_controls, LAYOUT_PLAYERCONTROLSBINDING);
        sparseIntArray.put(R.layout.scroll_content, LAYOUT_SCROLLCONTENTBINDING);
        sparseIntArray.put(R.layout.text_card, LAYOUT_TEXTCARDBINDING);
        sparseIntArray.put(R.layout.item_list_item, LAYOUT_ITEMLISTITEMBINDING);
        sparseIntArray.put(R.layout.item_list_row, LAYOUT_ITEMLISTROWBINDING);
        sparseIntArray.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADERBINDING);
        sparseIntArray.put(R.layout.item_button_row, LAYOUT_ITEMBUTTONROWBINDING);
        sparseIntArray.put(R.layout.item_settings_item, LAYOUT_ITEMSETTINGSITEMBINDING);
        sparseIntArray.put(R.layout.item_settings_switch_item, LAYOUT_ITEMSETTINGSSWITCHITEMBINDING);
        sparseIntArray.put(R.layout.search, LAYOUT_SEARCHBINDING);
        sparseIntArray.put(R.layout.detail_panel, LAYOUT_DETAILPANELBINDING);
        sparseIntArray.put(R.layout.settings_screen, LAYOUT_SETTINGSSCREENBINDING);
        sparseIntArray.put(R.layout.tabbed_pager, LAYOUT_TABBEDPAGERBINDING);
        sparseIntArray.put(R.layout.recycler_screen, LAYOUT_RECYCLERSCREENBINDING);
        sparseIntArray.put(R.layout.item_framed_item, LAYOUT_ITEMFRAMEDITEMBINDING);
    }

    /**
     * Returns a new one-element list holding the androidx base-adapters DataBinderMapperImpl. That
     * class shares this one's simple name, so it must be written fully qualified. A fresh list and
     * mapper are created on every call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. Example: R.layout.search maps to 14, the
     * root's tag must equal the string expected for that layout, and a SearchBinding comes back.
     * An id absent from the table gives 0, and the method returns null without reading the tag.
     */
    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        int localizedLayoutId = sparseIntArray.get(layoutId);
        // The test is "above zero" rather than "non-zero" because 0 is SparseIntArray's value for
        // a missing key and no constant is negative.
        if(localizedLayoutId > 0) {
            // The root view's tag names the layout variant that was inflated.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to a variant, so the
            // method stops with a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecrypter.decrypt("ScKit-cfe8a0abb2d48620b9216b520f4a4f3db59f005ee17307ffb87a51f71b79d9a3", "ScKit-1f69cc06be38d69a"));
            }
            // Every case either returns a binding or throws, so no branch falls through into the
            // next. Each expected tag is the result of a StringDecrypter.decrypt call and must
            // match the view's tag exactly under String.equals.
            switch(localizedLayoutId) {
                // Constructor-only branch: the binding class does its own view lookup, so this
                // case only confirms the tag.
                case  LAYOUT_ITEMPLAYERBINDING: {
                    if(StringDecrypter.decrypt("ScKit-b7f55fae105aecd865a9b44b8276318aebc6053797a8081efa4563a365a5907b", "ScKit-1f69cc06be38d69a").equals(tag)) {
                        return new PlayerItemBinding(view);
                    }
                    // A tag that is present but differs from the expected value means the view
                    // came from another layout variant. The found tag is passed into
                    // FormatUtils.format together with the message text, so it ends up in the
                    // exception's message.
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-adf8320b314aca1c6e5c6c0e48357b558ec2db37369c5c8bd8d0dfb1fe34a02ef3ca37c3daa01e7eddc2661417eda60fd44448cc6653d607c7f6c60f92a35304", "ScKit-1f69cc06be38d69a")));
                }
                case  LAYOUT_PLAYERSCREENBINDING: {
                    if(StringDecrypter.decrypt("ScKit-b7f55fae105aecd865a9b44b8276318a29acbb4d662d5f5e2b4f701d85c5323a", "ScKit-1f69cc06be38d69a").equals(tag)) {
                        Object viewsWithIds = PlayerScreenBinding.viewsWithIds;
                        // The casts check the types of the views found in the layout.
                        Object[] bindings = ViewDataBinding.t0(view, 21, null, PlayerScreenBinding.viewsWithIds);
                        // t0 is asked for 21 slots. Slot 0 is the root, and the rest form four
                        // groups with a stride of five: frame, player, panel, button and label at
                        // 1 to 5, then 6 to 10, 11 to 15 and 16 to 20, giving 1 + 4 × 5 = 21.
                        // Adding another group would raise the count by five.
                        FrameLayout frame1 = (FrameLayout) bindings[1];
                        FrameLayout frame2 = (FrameLayout) bindings[6];
                        FrameLayout frame3 = (FrameLayout) bindings[11];
                        FrameLayout frame4 = (FrameLayout) bindings[16];
                        LinearLayout panel1 = (LinearLayout) bindings[3];
                        LinearLayout panel2 = (LinearLayout) bindings[8];
                        LinearLayout panel3 = (LinearLayout) bindings[13];
                        LinearLayout panel4 = (LinearLayout) bindings[18];
                        TextView label1 = (TextView) bindings[5];
                        TextView label2 = (TextView) bindings[10];
                        TextView label3 = (TextView) bindings[15];
                        TextView label4 = (TextView) bindings[20];
                        PlayerView player1 = (PlayerView) bindings[2];
                        PlayerView player2 = (PlayerView) bindings[7];
                        PlayerView player3 = (PlayerView) bindings[12];
                        PlayerView player4 = (PlayerView) bindings[17];
                        ImageButton button1 = (ImageButton) bindings[4];
                        ImageButton button2 = (ImageButton) bindings[9];
                        ImageButton button3 = (ImageButton) bindings[14];
                        ImageButton button4 = (ImageButton) bindings[19];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        // Arguments follow the constructor's parameter order, which groups views
                        // by type (frames, panels, labels, players, buttons) rather than by slot.
                        // Swapping two views of the same type would still compile but would bind
                        // the wrong view.
                        PlayerScreenBinding binding = new PlayerScreenBinding(null, view, frame1, frame2, frame3, frame4,
                                panel1, panel2, panel3, panel4, label1, label2, label3, label4, player1, player2,
                                player3, player4, button1, button2, button3, button4, rootLayout);
                        // -1L sets all 64 bits of dirtyFlags, so every flag starts marked. Each
                        // building branch does this before invalidateAll.
                        binding.dirtyFlags = -1L;
                        // The tag is cleared only after it was copied into the local and compared,
                        // so the check above is unaffected.
                        binding.rootLayout.setTag(null);
                        // Stores the binding on its root view.
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll runs only after the fields, the flags and both tags have
                        // been set.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the id resolved to player_screen but the root's tag names a
                    // different variant.
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-adf8320b314aca1c6e5c6c0e48357b55da80b013552e15a97736d252442dd1e0de7b73970b60ce29ea10e16baa14cb88efffd1a524379d6d073305eb6b732696", "ScKit-1f69cc06be38d69a")));
                }
                case  LAYOUT_VIDEODETAILBINDING: {
                    if(StringDecrypter.decrypt("ScKit-b7f55fae105aecd865a9b44b8276318a113f3603b420e984ae5bd605444b9b07", "ScKit-1f69cc06be38d69a").equals(tag)) {
                        Object viewsWithIds = VideoDetailBinding.viewsWithIds;
                        // Fifteen slots, indices 0 to 14, with a ConstraintLayout root at slot 0.
                        Object[] bindings = ViewDataBinding.t0(view, 15, null, VideoDetailBinding.viewsWithIds);
                        ScrollTextView scrollText1 = (ScrollTextView) bindings[3];
                        ScrollTextView scrollText2 = (ScrollTextView) bindings[4];
                        Guideline guideline = (Guideline) bindings[5];
                        LinearLayout linear1 = (LinearLayout) bindings[2];
                        LinearLayout linear2 = (LinearLayout) bindings[8];
                        LinearLayout linear3 = (LinearLayout) bindings[11];
                        HorizontalScrollView horizontalScroll = (HorizontalScrollView) bindings[10];
                        TextView text1 = (TextView) bindings[9];
                        ScrollTextView scrollText3 = (ScrollTextView) bindings[14];
                        PlayerView playerView = (PlayerView) bindings[1];
                        ImageView imageView = (ImageView) bindings[12];
                        TextView text2 = (TextView) bindings[13];
                        TextView text3 = (TextView) bindings[6];
                        TextView text4 = (TextView) bindings[7];
                        // Constructor order matches neither slot order nor type order. The scroll
                        // texts at slots 3 and 4 come first, then the linear layouts at 2, 8 and
                        // 11, and the text views at 13, 6 and 7 come last.
                        VideoDetailBinding binding = new VideoDetailBinding(null, view, scrollText1, scrollText2, linear1,
                                linear2, linear3, horizontalScroll, text1, scrollText3, playerView, imageView, text2,
                                text3, text4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The root view is handed to setRootTag here. The player_screen,
                        // player_controls and item_framed_item branches instead call view.setTag
                        // with a fixed numeric key.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-adf8320b314aca1c6e5c6c0e48357b558dd75b18424b242ccadbe92a1f3199d1796049ca4df70485ab7b2ce7aca7486b42fc8428f526c265c639c81e99084e86", "ScKit-1f69cc06be38d69a")));
                }
                case  LAYOUT_IMAGECARDBINDING: {
                    if(StringDecrypter.decrypt("ScKit-1de2127eb3f2e04967d2caf6de556213f013daabdf416b30139828030b0fb5c3", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = ImageCardBinding.viewsWithIds;
                        // Four slots: FrameLayout root at 0, ImageView at 1, and ScrollTextViews
                        // at 2 and 3.
                        Object[] bindings = ViewDataBinding.t0(view, 4, null, ImageCardBinding.viewsWithIds);
                        ImageView imageView = (ImageView) bindings[1];
                        ScrollTextView scrollText1 = (ScrollTextView) bindings[3];
                        ScrollTextView scrollText2 = (ScrollTextView) bindings[2];
                        // The constructor receives only the root view and 0. The casts above still
                        // fail with ClassCastException if a slot holds a view of another type.
                        ImageCardBinding binding = new ImageCardBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-adf8320b314aca1c6e5c6c0e48357b55bc271fd6867fb646473f36bf51c01aaf796049ca4df70485ab7b2ce7aca7486b42fc8428f526c265c639c81e99084e86", "ScKit-1f69cc06be38d69a")));
                }
                case  LAYOUT_PLAYERCONTROLSBINDING: {
                    if(StringDecrypter.decrypt("ScKit-0ba70faedef9c6c0759d7c2641ec1c3b6fbc5dc4fec58bec368a5d3fed9f5d40", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = PlayerControlsBinding.viewsWithIds;
                        // Twenty-one slots: ConstraintLayout root at 0, VerticalSeekBarWrapper at
                        // 19, VerticalSeekBar at 20, with ImageButtons, TextViews, LinearLayouts
                        // and plain Views spread over slots 1 to 18.
                        Object[] bindings = ViewDataBinding.t0(view, 21, null, PlayerControlsBinding.viewsWithIds);
                        ImageButton button1 = (ImageButton) bindings[1];
                        ImageButton button2 = (ImageButton) bindings[8];
                        ImageButton button3 = (ImageButton) bindings[14];
                        ImageButton button4 = (ImageButton) bindings[12];
                        ImageButton button5 = (ImageButton) bindings[9];
                        ImageButton button6 = (ImageButton) bindings[4];
                        ImageButton button7 = (ImageButton) bindings[5];
                        ImageButton button8 = (ImageButton) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView text1 = (TextView) bindings[18];
                        ImageButton button9 = (ImageButton) bindings[7];
                        ImageButton button10 = (ImageButton) bindings[6];
                        TextView text2 = (TextView) bindings[16];
                        View separator1 = (View) bindings[17];
                        LinearLayout linear1 = (LinearLayout) bindings[2];
                        LinearLayout linear2 = (LinearLayout) bindings[15];
                        ImageButton button11 = (ImageButton) bindings[13];
                        View separator2 = (View) bindings[10];
                        ImageButton button12 = (ImageButton) bindings[11];
                        VerticalSeekBarWrapper seekBarWrapper = (VerticalSeekBarWrapper) bindings[19];
                        VerticalSeekBar seekBar = (VerticalSeekBar) bindings[20];
                        // The twelve ImageButtons reach the constructor from slots 1, 8, 14, 12,
                        // 9, 4, 5 and 3, then 7, 6, 13 and 11, interleaved with the other views.
                        // Each variable must stay paired with the index the layout assigns to it.
                        PlayerControlsBinding binding = new PlayerControlsBinding(null, view, button1, button2, button3,
                                button4, button5, button6, button7, button8, rootLayout, button9, button10, separator1,
                                linear1, linear2, button11, separator2, button12, seekBarWrapper, seekBar);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // The keyed setTag slot is separate from the plain tag cleared just above,
                        // so clearing one leaves the other intact.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-0d34edbaab79b23d461585f317b76f97bfe048a9c9e67d05904d42b3da5e66368f13a878a28e5257cd6ad7b6d7e9eed8d3db1a817fa788c29769e4c25b82537d", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_SCROLLCONTENTBINDING: {
                    if(StringDecrypter.decrypt("ScKit-746f196ecc07743fd882b53f35141409aeb949be1a097467b2a86d567938cc7f", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = ScrollContentBinding.viewsWithIds;
                        // Eighteen slots: LinearLayout root at 0, NestedScrollView at 1,
                        // LinearLayout at 2, twelve TextViews covering 3 to 14, ConstraintLayout
                        // at 15, and Buttons at 16 and 17.
                        Object[] bindings = ViewDataBinding.t0(view, 18, null, ScrollContentBinding.viewsWithIds);
                        LinearLayout linear = (LinearLayout) bindings[2];
                        Button button1 = (Button) bindings[16];
                        Button button2 = (Button) bindings[17];
                        ConstraintLayout constraint = (ConstraintLayout) bindings[15];
                        NestedScrollView scrollView = (NestedScrollView) bindings[1];
                        TextView text1 = (TextView) bindings[4];
                        TextView text2 = (TextView) bindings[5];
                        TextView text3 = (TextView) bindings[8];
                        TextView text4 = (TextView) bindings[3];
                        TextView text5 = (TextView) bindings[9];
                        TextView text6 = (TextView) bindings[10];
                        TextView text7 = (TextView) bindings[11];
                        TextView text8 = (TextView) bindings[12];
                        TextView text9 = (TextView) bindings[13];
                        TextView text10 = (TextView) bindings[14];
                        TextView text11 = (TextView) bindings[6];
                        TextView text12 = (TextView) bindings[7];
                        // As with image_card, only the root view and 0 reach this constructor.
                        ScrollContentBinding binding = new ScrollContentBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-b8584d206d88fa8c4e09bd9840ac166a86349c07b38b773f5ef4d2976ec2099cd457a735a43f6598e87c9b1738ea4cc8", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_TEXTCARDBINDING: {
                    if(StringDecrypter.decrypt("ScKit-f0b848ff27e54d83e9fd235c12641fc0e9688621bfcc8a7c15fac88db7db7cd8", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        // This branch passes null where others pass a viewsWithIds table, and asks
                        // for three slots: root FrameLayout at 0, LinearLayout at 1,
                        // ScrollTextView at 2.
                        Object[] bindings = ViewDataBinding.t0(view, 3, null, null);
                        LinearLayout layout = (LinearLayout) bindings[1];
                        ScrollTextView scrollText = (ScrollTextView) bindings[2];
                        TextCardBinding binding = new TextCardBinding(null, view, layout, scrollText);
                        binding.dirtyFlags = -1L;
                        // All three slotted views have their tags cleared; the two children are
                        // reached through the binding's fields after construction.
                        binding.contentLayout.setTag(null);
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.scrollTextView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691ed4aeff9bae780a4fc0404fdf70db2708f20bbb00bdf87c4f789c8699b9a3296df48127391139713a3b8dd8e9bd6190018", "ScKit-b25f5986bd69b88c")));
                }
                // Constructor-only pattern like item_player. The list item, list row, list header,
                // settings item and switch item branches all follow it.
                case  LAYOUT_ITEMLISTITEMBINDING: {
                    if(StringDecrypter.decrypt("ScKit-f0b848ff27e54d83e9fd235c12641fc0b0d87779bb373de727565854441a563c", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        return new ListItemBinding(view);
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691edd0a5a2b86ea75e591dca590c5083cbad793d1ea91e7b3b089c5ae9cd5dbee3ca2429c664c99a16805cf0f702df00f21f", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_ITEMLISTROWBINDING: {
                    if(StringDecrypter.decrypt("ScKit-02a35745f0ac5d1b8dca52dc7ee7af4506029b60f07810848a3d4036b4818337", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        return new ListRowBinding(view);
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691ed9349fe5739b52de1bef6068bb9c7cd1fa3ffe383f8439d005425afef1b149bab", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_ITEMLISTHEADERBINDING: {
                    if(StringDecrypter.decrypt("ScKit-02a35745f0ac5d1b8dca52dc7ee7af45325d20fe9932cc38018737539fc7c9be", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        return new ListHeaderBinding(view);
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691ed1ddb6c4ba49dfd147ba9094e2d8b9874b1a144e7d4f79314094b65fa9deaa8a8e27f75ff82f7f47330808c929d95769c", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_ITEMBUTTONROWBINDING: {
                    if(StringDecrypter.decrypt("ScKit-224bf4f6417e2c0f574a259fe83246c619d0d29dc4d1a0dfef5d6483a5f35bd7", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        // Two slots, LinearLayout root at 0 and Button at 1, again with null for
                        // the viewsWithIds table.
                        Object[] bindings = ViewDataBinding.t0(view, 2, null, null);
                        Button button = (Button) bindings[1];
                        ButtonRowBinding binding = new ButtonRowBinding(null, view, button);
                        binding.dirtyFlags = -1L;
                        binding.button.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691ed79b39ccea6b6151680cfc8b4549d3c2faf68d7113c652c075e6f112ab7116588", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_ITEMSETTINGSITEMBINDING: {
                    if(StringDecrypter.decrypt("ScKit-224bf4f6417e2c0f574a259fe83246c6c4f563f9241a44880cda07c1f9320eb1", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        return new SettingsItemBinding(view);
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691ed9c4fda9f6b3a91da81b0685c9f42295194f3f863a1b361d37ae4835607ce8c1fc28aaa07788bf28dc569c150b4d1138e", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_ITEMSETTINGSSWITCHITEMBINDING: {
                    if(StringDecrypter.decrypt("ScKit-9e03b1666db00b9585cb258a2acf095c5af06b8ea91f6a496922d0298538ad9a", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        return new SwitchItemBinding(view);
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-f2a83cf56d8698819553593f410691ed5acc748b79f04990b6d8ba836710e6b1d457a735a43f6598e87c9b1738ea4cc8", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_SEARCHBINDING: {
                    if(StringDecrypter.decrypt("ScKit-31cd5a418182c84d9f1b0bf565c475eabda4e3cc1e23dd04906a9b3a3803ea32", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = SearchBinding.viewsWithIds;
                        // Six slots: RelativeLayout root at 0, RecyclerView 1, ConstraintLayout 2,
                        // EditText 3, ImageView 4, Button 5.
                        Object[] bindings = ViewDataBinding.t0(view, 6, null, SearchBinding.viewsWithIds);
                        Button button = (Button) bindings[5];
                        EditText editText = (EditText) bindings[3];
                        ConstraintLayout constraint = (ConstraintLayout) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        ImageView imageView = (ImageView) bindings[4];
                        SearchBinding binding = new SearchBinding(null, view, button, editText, recyclerView, imageView);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // Both the root and the RecyclerView lose their plain tags before
                        // setRootTag is called.
                        binding.recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-80f69b3c7b6fb7358df6829c1b1f0a8191b3dbe890b750f1df9312501091427120bbb00bdf87c4f789c8699b9a3296df48127391139713a3b8dd8e9bd6190018", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_DETAILPANELBINDING: {
                    if(StringDecrypter.decrypt("ScKit-4109816cecc8c6dc6ab5588b512da71bbeb43a3d739cbf85206b4ba1a719ce70", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = DetailPanelBinding.viewsWithIds;
                        // Eight slots with a NestedScrollView root at 0. The three Buttons are
                        // passed counting down from slot 7 to slot 5, and the two TextViews as
                        // slot 3 then slot 2.
                        Object[] bindings = ViewDataBinding.t0(view, 8, null, DetailPanelBinding.viewsWithIds);
                        Button button1 = (Button) bindings[7];
                        Button button2 = (Button) bindings[6];
                        Button button3 = (Button) bindings[5];
                        LinearLayout linear1 = (LinearLayout) bindings[4];
                        LinearLayout linear2 = (LinearLayout) bindings[1];
                        TextView text1 = (TextView) bindings[3];
                        TextView text2 = (TextView) bindings[2];
                        DetailPanelBinding binding = new DetailPanelBinding(null, view, button1, button2, button3, text1, text2);
                        binding.dirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-14400608eadf308fb12d9ce6b959d68228ca3fbf61183b4c4257ccdd18bc991fe15086fe7d07a5ab6c283fb9147bfa016103ed84aa18962e14bbb802c7c87cfc", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_SETTINGSSCREENBINDING: {
                    if(StringDecrypter.decrypt("ScKit-4109816cecc8c6dc6ab5588b512da71b53503b276874eb11aaa45ea41ea3f624", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = SettingsScreenBinding.viewsWithIds;
                        // Twelve slots: NestedScrollView root at 0, Buttons at 1 to 3, and
                        // SwitchCompats at 4 to 11.
                        Object[] bindings = ViewDataBinding.t0(view, 12, null, SettingsScreenBinding.viewsWithIds);
                        Button button1 = (Button) bindings[2];
                        Button button2 = (Button) bindings[3];
                        SwitchCompat switch1 = (SwitchCompat) bindings[4];
                        SwitchCompat switch2 = (SwitchCompat) bindings[5];
                        SwitchCompat switch3 = (SwitchCompat) bindings[9];
                        SwitchCompat switch4 = (SwitchCompat) bindings[10];
                        SwitchCompat switch5 = (SwitchCompat) bindings[11];
                        SwitchCompat switch6 = (SwitchCompat) bindings[7];
                        SwitchCompat switch7 = (SwitchCompat) bindings[8];
                        SwitchCompat switch8 = (SwitchCompat) bindings[6];
                        Button button3 = (Button) bindings[1];
                        // The eight switches reach the constructor from slots 4, 5, 9, 10, 11, 7,
                        // 8 and 6 in that order, and the button from slot 1 comes last. Adding a
                        // switch to the layout means renumbering these indices while keeping the
                        // argument order matched to the constructor.
                        SettingsScreenBinding binding = new SettingsScreenBinding(null, view, button1, button2, switch1,
                                switch2, switch3, switch4, switch5, switch6, switch7, switch8, button3);
                        binding.dirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-14400608eadf308fb12d9ce6b959d68226d15d4441669b7e90cd26e0d18bfd9659f595196b3062789dfdcd4d9282ad790e2b6a770abf876014cff1804326ae19", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_TABBEDPAGERBINDING: {
                    if(StringDecrypter.decrypt("ScKit-3b5e4e46181b290fdd8f6fa81dfe3f0d594d1c81213ed21acd184eda78eacef0", "ScKit-b25f5986bd69b88c").equals(tag)) {
                        Object viewsWithIds = TabbedPagerBinding.viewsWithIds;
                        // Five slots: LinearLayout root at 0, ViewPager 1, TabLayout 2, Buttons 3
                        // and 4.
                        Object[] bindings = ViewDataBinding.t0(view, 5, null, TabbedPagerBinding.viewsWithIds);
                        Button button1 = (Button) bindings[3];
                        Button button2 = (Button) bindings[4];
                        TabLayout tabLayout = (TabLayout) bindings[2];
                        ViewPager viewPager = (ViewPager) bindings[1];
                        TabbedPagerBinding binding = new TabbedPagerBinding(null, view, button1, button2, tabLayout, viewPager);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-14400608eadf308fb12d9ce6b959d6825aaac172d7c970958d720785984183298f13a878a28e5257cd6ad7b6d7e9eed8d3db1a817fa788c29769e4c25b82537d", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_RECYCLERSCREENBINDING: {
                    if(StringDecrypter.decrypt("ScKit-22fb4e178571ae7bc80abbb312c7ebe7a823167bc3efb2e3794ffff7df887414e2c8ab5fe3e492ee579770a54104afe6", "ScKit-27a37b76acc5eac8").equals(tag)) {
                        Object viewsWithIds = RecyclerScreenBinding.viewsWithIds;
                        // Seven slots: RelativeLayout root at 0, RecyclerView 1, RelativeLayout 2,
                        // ImageButtons 3 and 4, TextInputLayout 5, TextInputEditText 6. Only the
                        // RecyclerView is passed to the constructor.
                        Object[] bindings = ViewDataBinding.t0(view, 7, null, RecyclerScreenBinding.viewsWithIds);
                        ImageButton button1 = (ImageButton) bindings[4];
                        ImageButton button2 = (ImageButton) bindings[3];
                        TextInputEditText inputText = (TextInputEditText) bindings[6];
                        RelativeLayout relative = (RelativeLayout) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[5];
                        RecyclerScreenBinding binding = new RecyclerScreenBinding(null, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-14400608eadf308fb12d9ce6b959d682e795fb04f7ec63bb614dcb20e637716fd81829d52553875553cd8ffd6ea2d788e41e43b9a04e0b67580c460660fb02ee", "ScKit-b25f5986bd69b88c")));
                }
                case  LAYOUT_ITEMFRAMEDITEMBINDING: {
                    if(StringDecrypter.decrypt("ScKit-ff7adcbbe23722162edde4777e67154c06597d21b1d1810f28e411f8959a7fc8", "ScKit-27a37b76acc5eac8").equals(tag)) {
                        Object viewsWithIds = FramedItemBinding.viewsWithIds;
                        // Two slots, with the FrameLayout root at 0 and a TextView at 1.
                        Object[] bindings = ViewDataBinding.t0(view, 2, null, FramedItemBinding.viewsWithIds);
                        FrameLayout frame = (FrameLayout) bindings[0];
                        TextView text = (TextView) bindings[1];
                        // The root FrameLayout is the constructor's only view argument. Its tag is
                        // then cleared through the binding's frameLayout field.
                        FramedItemBinding binding = new FramedItemBinding(null, view, frame);
                        binding.dirtyFlags = -1L;
                        binding.frameLayout.setTag(null);
                        // As in player_screen and player_controls, this branch stores the binding
                        // under the fixed key rather than calling setRootTag.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(FormatUtils.format(tag, StringDecrypter.decrypt("ScKit-0019b106eddb36f2afe136dc94274536a16e82c56b39e6300809419256174d59bee7a1fbb7cca30e34a3de1864abeef7", "ScKit-27a37b76acc5eac8")));
                }
            }
        }
        // Reached only when the layout id is not in the table, because every known case returns or
        // throws inside the switch.
        return null;
    }

    /**
     * Multi-root counterpart of b. An empty array gives null before the table is consulted. For a
     * known layout only the first view's tag is checked, and a null tag throws the same
     * RuntimeException as in b.
     */
    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // The lookup and the "above zero" test mirror b, so an unknown id skips the tag check
        // entirely.
        int localizedLayoutId = sparseIntArray.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecrypter.decrypt("ScKit-cfe8a0abb2d48620b9216b520f4a4f3db59f005ee17307ffb87a51f71b79d9a3", "ScKit-1f69cc06be38d69a"));
            }
        }
        // Any call that does not throw returns null here, for known and unknown layouts alike.
        return null;
    }
}
