/* player_screen: slot 0 the root, then frame, player, row, button and label of each of four slots. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import net.obtefen.tv.R;

public class PlayerScreenBinding extends MultiViewBinding {
    /**
     * Grouped by slot: slot k's frame, player, row, button and label take table slots 5k-4 to 5k,
     * so frame1 is 1, textView1 5, frame2 6 and textView4 20.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(
            R.id.frame1, R.id.playerView1, R.id.row1, R.id.button1, R.id.textView1,
            R.id.frame2, R.id.playerView2, R.id.row2, R.id.button2, R.id.textView2,
            R.id.frame3, R.id.playerView3, R.id.row3, R.id.button3, R.id.textView3,
            R.id.frame4, R.id.playerView4, R.id.row4, R.id.button4, R.id.textView4);

    /**
     * The root LinearLayout is kept by this subclass only, since MultiViewBinding's constructor
     * has no parameter for it.
     */
    public final LinearLayout rootLayout;

    /**
     * The twenty slot views go on to the base in its by-type order and rootLayout comes last; it
     * is a LinearLayout like row1 to row4, so putting it among the rows still compiles.
     */
    public PlayerScreenBinding(Object component, View root, FrameLayout frame1, FrameLayout frame2,
            FrameLayout frame3, FrameLayout frame4, LinearLayout row1, LinearLayout row2, LinearLayout row3,
            LinearLayout row4, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            PlayerView playerView1, PlayerView playerView2, PlayerView playerView3, PlayerView playerView4,
            ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4,
            LinearLayout rootLayout) {
        super(component, root, frame1, frame2, frame3, frame4, row1, row2, row3, row4, textView1, textView2,
                textView3, textView4, playerView1, playerView2, playerView3, playerView4, button1, button2,
                button3, button4);
        this.rootLayout = rootLayout;
    }
}
