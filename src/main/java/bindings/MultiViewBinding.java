/*
 * Binding of the multi-view layout (player_screen): four slots, each a frame holding a player, a
 * control row with a remove button and a label.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import databinding.ViewDataBinding;

/**
 * Abstract holder of four slots; the digit in each name ties a frame to the row, label, player and
 * button of the same slot, so slot 2 is frame2, row2, textView2, playerView2 and button2.
 */
public abstract class MultiViewBinding extends ViewDataBinding {
    public final FrameLayout frame1, frame2, frame3, frame4;
    public final LinearLayout row1, row2, row3, row4;
    public final TextView textView1, textView2, textView3, textView4;
    public final PlayerView playerView1, playerView2, playerView3, playerView4;
    public final ImageButton button1, button2, button3, button4;

    /**
     * The views arrive grouped by type, all frames then all rows, labels, players and buttons,
     * while PlayerScreenBinding's id table groups them by slot; each group holds four arguments of
     * one type, so a swap within a group compiles and shows a player or label in the wrong slot.
     */
    protected MultiViewBinding(Object component, View root, FrameLayout frame1, FrameLayout frame2,
            FrameLayout frame3, FrameLayout frame4, LinearLayout row1, LinearLayout row2, LinearLayout row3,
            LinearLayout row4, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            PlayerView playerView1, PlayerView playerView2, PlayerView playerView3, PlayerView playerView4,
            ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4) {
        super(component, root, 0);
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.playerView1 = playerView1;
        this.playerView2 = playerView2;
        this.playerView3 = playerView3;
        this.playerView4 = playerView4;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
    }
}
