/* player_controls: the player's button bar with a vertical volume bar. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class PlayerControlsBinding extends ViewDataBinding {
    /**
     * Slots follow Ids.of from 1: controlPlay 1, controlRow 2, controlForward 3, controlPrevious
     * 4, controlNext 5, controlRewind 6, controlSubtitles 7, controlAudio 8, controlSettings 9,
     * controlDivider 10, controlAspect 11, controlList 12, controlLock 13, controlVolume 14,
     * volumePanel 15, controlTitle 16, volumeDivider 17, volumeText 18, volumeWrapper 19,
     * volumeBar 20.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.controlPlay, R.id.controlRow, R.id.controlForward,
            R.id.controlPrevious, R.id.controlNext, R.id.controlRewind, R.id.controlSubtitles, R.id.controlAudio,
            R.id.controlSettings, R.id.controlDivider, R.id.controlAspect, R.id.controlList, R.id.controlLock,
            R.id.controlVolume, R.id.volumePanel, R.id.controlTitle, R.id.volumeDivider, R.id.volumeText,
            R.id.volumeWrapper, R.id.volumeBar);

    /**
     * The button fields keep the relative order of the constructor's button parameters, not the
     * slot order of the table.
     */
    public final ImageButton playButton, audioButton, volumeButton, listButton, settingsButton, previousButton,
            nextButton, forwardButton, subtitlesButton, rewindButton, lockButton, aspectButton;
    public final ConstraintLayout rootLayout;
    public final View volumeDivider, controlDivider;
    public final LinearLayout controlRow, volumePanel;
    public final VerticalSeekBarWrapper volumeWrapper;
    public final VerticalSeekBar volumeBar;

    /**
     * Every view comes from the caller in an order that matches neither the id table nor the field
     * groups, for example rootLayout ninth between forwardButton and subtitlesButton; the image
     * buttons, the two dividers and the two linear layouts each share a type, so a misplaced
     * argument of the same type compiles and puts the wrong view on a field.
     */
    public PlayerControlsBinding(Object component, View root, ImageButton playButton, ImageButton audioButton,
            ImageButton volumeButton, ImageButton listButton, ImageButton settingsButton, ImageButton previousButton,
            ImageButton nextButton, ImageButton forwardButton, ConstraintLayout rootLayout,
            ImageButton subtitlesButton, ImageButton rewindButton, View volumeDivider, LinearLayout controlRow,
            LinearLayout volumePanel, ImageButton lockButton, View controlDivider, ImageButton aspectButton,
            VerticalSeekBarWrapper volumeWrapper, VerticalSeekBar volumeBar) {
        super(component, root, 0);
        this.playButton = playButton;
        this.audioButton = audioButton;
        this.volumeButton = volumeButton;
        this.listButton = listButton;
        this.settingsButton = settingsButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.forwardButton = forwardButton;
        this.rootLayout = rootLayout;
        this.subtitlesButton = subtitlesButton;
        this.rewindButton = rewindButton;
        this.volumeDivider = volumeDivider;
        this.controlRow = controlRow;
        this.volumePanel = volumePanel;
        this.lockButton = lockButton;
        this.controlDivider = controlDivider;
        this.aspectButton = aspectButton;
        this.volumeWrapper = volumeWrapper;
        this.volumeBar = volumeBar;
    }
}
