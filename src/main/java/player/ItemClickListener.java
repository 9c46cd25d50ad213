/* VodGatewayActivity's "VLC directly" button: the channel goes to VlcPlayerActivity as it is. */
package player;

import android.content.Intent;
import android.view.View;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.VlcPlayerActivity;
import com.raldefen.player.ui.VodGatewayActivity;

public final class ItemClickListener implements View.OnClickListener {
    private final Channel channel;
    private final VodGatewayActivity activity;

    public ItemClickListener(Channel channel, int kind, VodGatewayActivity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The running flag is cleared before the gateway is left.
        activity.running.set(false);
        Intent vlc = new Intent(activity, VlcPlayerActivity.class);
        // The channel goes over unchanged, without a resolved source.
        ActivityHelper.putChannel(vlc, channel);
        activity.startActivity(vlc);
        // Finishing after startActivity keeps the gateway out of the back stack, so Back from VLC
        // does not return to it.
        activity.finish();
    }
}
