/*
 * Click listener whose kind chooses between submitting an activation code and selecting a row in
 * the channel list, with the three Object fields cast according to kind. For kind 0, target is the
 * code field, context the activation activity and payload the device id. For any other kind,
 * target is the row's view holder, context the adapter and payload the clicked channel.
 */
package app.channels;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldefen.id.ui.ActivationActivity;

import text.TextUtil;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object context;
    public final Object payload;

    public ActionClickListener(Object target, Object context, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Object payload = this.payload;
        Object context = this.context;
        Object target = this.target;
        switch (kind) {
            case 0:
                int i = ActivationActivity.zeroValue;
                // The code is trimmed before the blank check, so input of only spaces shows the
                // prompt instead of being submitted.
                String code = TextUtil.trim(((EditText) target).getText().toString()).toString();
                boolean blank = TextUtil.isBlank(code);
                ActivationActivity activity = (ActivationActivity) context;
                if (blank) {
                    TextView tv = activity.titleView;
                    if (tv == null) {
                        checks.Checks.throwUninitialized("status");
                        throw null;
                    }
                    str = "Masukkan kode aktivasi";
                    tv.setText(str);
                    return;
                } else {
                    // The code goes to an ActivationTask of kind 1, which builds the request
                    // itself and sends the device id taken from payload.
                    activity.startLoading(false, new ActivationTask(code, (String) payload, activity, 1));
                    return;
                }
            default:
                int pos = ((ChannelViewHolder) target).getBindingAdapterPosition();
                // A position of -1 means the holder is no longer bound to a row, so the click is
                // ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    ChannelAdapter adapter = (ChannelAdapter) context;
                    int old = adapter.selectedPosition;
                    adapter.selectedPosition = pos;
                    // Only the old and new rows are redrawn; clicking the selected row again
                    // redraws it once and still reports the click.
                    if (!(old == -1 || old == pos)) {
                        adapter.notifyItemChanged(old);
                    }
                    adapter.notifyItemChanged(pos);
                    // Example: a click on row 3 while row 1 is selected redraws rows 1 and 3, then
                    // reports the channel with position 3.
                    adapter.onChannelClick.invoke(payload, pos);
                    return;
                }
                return;
        }
    }
}
