/* video_detail: a preview player beside a channel's title, texts, logo and action row. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;
import net.obtefen.tv.extra.ScrollTextView;

public class VideoDetailBinding extends ViewDataBinding {
    /**
     * Slots from Ids.of: detailPlayer 1, detailInfo 2, detailTitle 3, detailSubtitle 4,
     * detailGuide 5, detailRating 6, detailGenre 7, detailMeta 8, detailDescription 9, detailChips
     * 10, detailActions 11, detailLogo 12, detailTime 13, detailNote 14.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.detailPlayer, R.id.detailInfo, R.id.detailTitle,
            R.id.detailSubtitle, R.id.detailGuide, R.id.detailRating, R.id.detailGenre, R.id.detailMeta,
            R.id.detailDescription, R.id.detailChips, R.id.detailActions, R.id.detailLogo, R.id.detailTime,
            R.id.detailNote);

    public final ScrollTextView titleText, subtitleText, noteText;
    public final LinearLayout infoPanel, metaPanel, actionPanel;
    public final HorizontalScrollView chipScroll;
    public final TextView descriptionText, timeText, ratingText, genreText;
    public final PlayerView playerView;
    public final ImageView logoImage;

    /**
     * The constructor order follows neither the table nor the fields: noteText, a ScrollTextView
     * like the title and subtitle, comes eighth after descriptionText; the three panels, the three
     * ScrollTextViews and timeText, ratingText and genreText each share a type, so a misplaced
     * argument within a group compiles and shows text in the wrong place.
     */
    public VideoDetailBinding(Object component, View root, ScrollTextView titleText, ScrollTextView subtitleText,
            LinearLayout infoPanel, LinearLayout metaPanel, LinearLayout actionPanel, HorizontalScrollView chipScroll,
            TextView descriptionText, ScrollTextView noteText, PlayerView playerView, ImageView logoImage,
            TextView timeText, TextView ratingText, TextView genreText) {
        super(component, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoPanel = infoPanel;
        this.metaPanel = metaPanel;
        this.actionPanel = actionPanel;
        this.chipScroll = chipScroll;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.playerView = playerView;
        this.logoImage = logoImage;
        this.timeText = timeText;
        this.ratingText = ratingText;
        this.genreText = genreText;
    }
}
