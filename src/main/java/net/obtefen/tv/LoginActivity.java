/*
 * Inflates a code-entry layout and binds six of its views into binding, which submitLogin reads; a
 * missing view ends onCreate with an exception naming that resource. It then sizes the card, the
 * input and both buttons to the screen. If restoreSession returns true, onCreate stops there.
 * Otherwise it shows info text, fills in the saved code, wires the buttons and the editor action,
 * and submits straight away when the saved code is not blank. A submission disables the login
 * button and hands the trimmed code to a LoginSubmitTask coroutine on the activity's lifecycle
 * scope.
 */
package net.obtefen.tv;


import bindings.LoginBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import helpers.AppHelper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import login.LoginClickListener;
import login.LoginEditorActionListener;
import login.LoginSubmitTask;

import net.obtefen.tv.extra.SessionUtilsKt;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class LoginActivity extends AppCompatActivity {

    /**
     * Assigned only after all six views are found; submitLogin and the listeners rely on it being
     * set.
     */
    public LoginBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so that it can become the content root below.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Id of the first view that is missing from the layout, for the error below.
        int missingId = R.id.code_input;
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // just before it. On failure it therefore holds the id that came back null.
        EditText codeInput = (EditText) ViewBindings.findChildViewById(view, R.id.code_input);
        if (codeInput != null) {
            missingId = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cancel_button);
            if (cancelButton != null) {
                missingId = R.id.login_button;
                Button loginButton = (Button) ViewBindings.findChildViewById(view, R.id.login_button);
                if (loginButton != null) {
                    missingId = R.id.login_card;
                    LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(view, R.id.login_card);
                    if (card != null) {
                        missingId = R.id.info_text;
                        TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.info_text);
                        if (infoText != null) {
                            missingId = R.id.status_text;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
                            if (statusText != null) {
                                FrameLayout root = (FrameLayout) view;
                                binding = new LoginBinding(root, codeInput, cancelButton, loginButton, card, infoText,
                                        statusText);
                                setContentView(root);

                                // The card is at most 560dp and at most 78% of the screen width;
                                // the input and buttons follow it, kept between 240dp and 420dp.
                                DisplayMetrics dm = getResources().getDisplayMetrics();
                                // For example, at density 2.0 on a 1920px-wide screen, ideal is
                                // 1120 and adaptive is 1497, so the card gets 1120. On a
                                // 1280px-wide screen, adaptive is 998, which wins.
                                int idealWidth = (int) (560 * dm.density);
                                int adaptiveWidth = (int) (dm.widthPixels * 0.78f);
                                int dialogWidth = Math.min(idealWidth, adaptiveWidth);
                                View cardView = binding.card;
                                ViewGroup.LayoutParams cardLp = cardView.getLayoutParams();
                                cardLp.width = dialogWidth;
                                cardView.setLayoutParams(cardLp);

                                // Leaves 48dp of card space beside the controls. With a 1120px
                                // card at density 2.0 this gives 1024, which the clamp below cuts
                                // to the 840px maximum. A 500px card gives 404, which is raised to
                                // the 480px minimum.
                                int inputWidth = dialogWidth - (int) (48 * dm.density);
                                int minInputWidth = (int) (240 * dm.density);
                                int maxInputWidth = (int) (420 * dm.density);
                                inputWidth = Math.min(maxInputWidth, Math.max(minInputWidth, inputWidth));
                                View inputView = binding.codeInput;
                                ViewGroup.LayoutParams lp = inputView.getLayoutParams();
                                lp.width = inputWidth;
                                inputView.setLayoutParams(lp);
                                // The login and cancel buttons use the same width as the input, so
                                // all three line up.
                                View loginView = binding.loginButton;
                                ViewGroup.LayoutParams btnLp = loginView.getLayoutParams();
                                btnLp.width = inputWidth;
                                loginView.setLayoutParams(btnLp);
                                View cancelView = binding.cancelButton;
                                ViewGroup.LayoutParams cancelLp = cancelView.getLayoutParams();
                                cancelLp.width = inputWidth;
                                cancelView.setLayoutParams(cancelLp);

                                // When a session is restored, none of the listeners below are
                                // wired here.
                                if (!SessionUtilsKt.restoreSession(this, false)) {
                                    StringBuilder info = new StringBuilder(StringDecrypter.decrypt("ScKit-68ac29fb262c771b92662a703ae1317f",
                                            "ScKit-328d00850bac8e2a"));
                                    App app = App.instance;
                                    binding.infoText.setText(info.append(AppHelper.deviceId(this)).toString());

                                    Context appContext = AppHelper.appContext();
                                    String prefsName = StringDecrypter.decrypt("ScKit-f57d7dec0e0e13e2eb5d2fc576447dda146cbd947cf79fd52449913fe37eb31b",
                                            "ScKit-328d00850bac8e2a");
                                    // Mode 0 is MODE_PRIVATE. The same file and key are read again
                                    // further down for auto-login.
                                    SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                                    prefs.edit();
                                    String codeKey = StringDecrypter.decrypt("ScKit-7de1530a3c9d9484873646a1dd64ec96",
                                            "ScKit-328d00850bac8e2a");
                                    binding.codeInput.setText(String.valueOf(prefs.getString(codeKey, "")));

                                    binding.loginButton.setOnClickListener(new LoginClickListener(this, 0));
                                    binding.cancelButton.setOnClickListener(new LoginClickListener(this, 1));
                                    binding.codeInput.setOnEditorActionListener(new LoginEditorActionListener(0, this));
                                    binding.codeInput.requestFocus();

                                    // Try auto-login if a code is saved
                                    SharedPreferences autoPrefs = AppHelper.appContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                                    autoPrefs.edit();
                                    String savedCode = String.valueOf(autoPrefs.getString(codeKey, ""));
                                    // submitLogin reads the input field, which was just filled
                                    // with this same saved code.
                                    if (!StringsKt.isBlank(savedCode)) {
                                        submitLogin();
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the id that failed into its resource name, so the exception shows which view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecrypter.decrypt("ScKit-cb8a56c7fd6d3cc6f576fe4866d5feb06287a9d0deb4e30755b99420a99674a0",
                "ScKit-328d00850bac8e2a").concat(resourceName));
    }

    public final void submitLogin() {
        // A disabled button means a submission has already started below, so a second tap or
        // editor action cannot launch another one.
        if (!binding.loginButton.isEnabled()) return;

        String code = StringsKt.trim(binding.codeInput.getText().toString()).toString();

        // A code that is blank after trimming only gets an error on the field; the button stays
        // enabled.
        if (StringsKt.isBlank(code)) {
            binding.codeInput.setError(StringDecrypter.decrypt("ScKit-a4012a614cc0d149da656b7c2a3384302965e0a1cc525b4e33885f049afa2b43",
                    "ScKit-328d00850bac8e2a"));
            return;
        }

        binding.loginButton.setEnabled(false);
        binding.statusText.setText(StringDecrypter.decrypt("ScKit-721a7dc4e3c57d03e7623a424c905066cda9f763db9d530e64091aa21021c186e38a9daa884a155ae503f3042e551dac",
                "ScKit-328d00850bac8e2a"));

        // The button is disabled and the status text set before the launch, so the screen changes
        // at once. The task receives the trimmed code and this activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginSubmitTask(code, this, null));
    }
}
