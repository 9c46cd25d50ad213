/*
 * Click listener for two screens: kind 0 opens the activation activity's default address with a
 * view intent, and any other kind finishes a multiview activity. A launch failure is captured as a
 * Result.Failure instead of being thrown, and is then shown as a status message.
 */
package app.channels;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldefen.id.ui.ActivationActivity;
import com.raldefen.id.ui.MultiviewActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public ActivityActionListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity target = this.target;
        switch (kind) {
            case 0:
                ActivationActivity activity = (ActivationActivity) target;
                String url = activity.defaultText;
                // The address text is parsed as given; an exception from startActivity, such as
                // ActivityNotFoundException when nothing can handle the intent, is caught below.
                Uri uri = Uri.parse(url);
                Object result = Unit.INSTANCE;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                // Unit marks a successful launch, so failure is non-null only when startActivity
                // threw.
                Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                // No app could open the link, so show the address instead.
                if (failure != null) {
                    TextView textView = activity.titleView;
                    if (textView != null) {
                        textView.setText("Buka " + activity.defaultText + " untuk mendapatkan kode aktivasi");
                        return;
                    }
                    // When the status view was never set, the failure is reported through
                    // throwUninitializedPropertyAccessException instead of a message.
                    Intrinsics.throwUninitializedPropertyAccessException("status");
                    throw null;
                }
                return;
            default:
                // Any kind other than 0 just finishes the activity.
                ((MultiviewActivity) target).finish();
                return;
        }
    }
}
