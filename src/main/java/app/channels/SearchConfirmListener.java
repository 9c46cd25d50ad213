/*
 * A listener of the ID program: kind 1 is the OK button of the main screen's search dialog. It
 * looks for the first channel whose name contains the typed text (ignoring case), in the list shown
 * and then in every channel, in which case the first category tab (all channels) is chosen; it
 * selects, scrolls to, focuses and previews the channel found, or says in the status line that none
 * matched.
 */
package app.channels;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;

import java.util.List;

import kotlin.text.StringsKt;

public final class SearchConfirmListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final EditText input;
    public final int kind;

    public SearchConfirmListener(Object owner, EditText input, int kind) {
        this.owner = owner;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = (MainActivity) owner;
        String query = input.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        int position = indexOf(activity.channels, query);
        if (position < 0 && indexOf((List) activity.allChannels, query) >= 0) {
            activity.selectCategory(((TextView) activity.categoryContainer.getChildAt(0)).getText().toString());
            position = indexOf(activity.channels, query);
        }
        if (position < 0) {
            activity.titleView.setVisibility(View.VISIBLE);
            activity.titleView.setText("Channel \"" + query + "\" tidak ditemukan");
            return;
        }
        int found = position;
        RecyclerView list = activity.channelList;
        activity.channelAdapter.select(found);
        list.scrollToPosition(found);
        list.post(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(found);
            if (row != null) {
                row.itemView.requestFocus();
            }
        });
        activity.schedulePlayback((Channel) activity.channels.get(found), 0L);
    }

    private static int indexOf(List channels, String query) {
        for (int i = 0; i < channels.size(); i++) {
            if (StringsKt.contains(((Channel) channels.get(i)).getName(), query, true)) {
                return i;
            }
        }
        return -1;
    }
}
