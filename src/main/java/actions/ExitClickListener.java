/* Buttons that leave a player screen: kind 6 PlayerActivity's VLC button, kind 8 VodGatewayActivity's back button. */
package actions;

import android.view.View;

import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VodGatewayActivity;

public final class ExitClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ExitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) ((PlayerActivity) target).launchVlcFallback("Dipilih pengguna");
        else ((VodGatewayActivity) target).returnToMain();
    }
}
