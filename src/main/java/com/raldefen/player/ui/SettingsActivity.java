/*
 * Builds the settings screen in code: a vertical list with a title and four option buttons. Each
 * button runs a SettingsAction chosen by index 0 to 3 through an OptionClickListener. A
 * Ref.ObjectRef carries the first button so onCreate can post an ActionRunnable against it after
 * layout.
 */
package com.raldefen.player.ui;

import com.raldefen.player.R;

import runnables.ActionRunnable;

import listeners.OptionClickListener;
import listeners.SettingsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Only the first button added is kept in the holder, so later calls leave it unchanged; each
     * button is also focusable in touch mode, so it can take focus from keys as well as touch.
     */
    public static final void addButton(SettingsActivity settingsActivity, Ref.ObjectRef<Button> firstButtonHolder, LinearLayout linearLayout, String label, Function0<Unit> callback) {
        Button button = new Button(settingsActivity);
        button.setText(label);
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.setForeground(settingsActivity.getDrawable(R.drawable.player_button_focus));
        button.setOnClickListener(new OptionClickListener(callback, 0));
        if (firstButtonHolder.element == null) {
            firstButtonHolder.element = button;
        }
        linearLayout.addView(button);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(32, 24, 32, 24);
        TextView textView = new TextView(this);
        textView.setText("Pengaturan Player NOVAPLAY");
        textView.setTextSize(24.0f);
        linearLayout.addView(textView);
        // One holder per onCreate, shared by all four addButton calls so the first of them is
        // remembered.
        Ref.ObjectRef<Button> firstButtonHolder = new Ref.ObjectRef<>();
        addButton(this, firstButtonHolder, linearLayout, "Layar: Auto / Fit / Fill / Zoom / 2x / 3x / 4x", new SettingsAction(this, 0));
        addButton(this, firstButtonHolder, linearLayout, "VLC: Pas Layar / Pas Layar+ / Isi Layar / Stretch", new SettingsAction(this, 1));
        addButton(this, firstButtonHolder, linearLayout, "Buffer: Fast / 1 / 3 / 5 detik", new SettingsAction(this, 2));
        addButton(this, firstButtonHolder, linearLayout, "Kembali", new SettingsAction(this, 3));
        setContentView(linearLayout);
        // Posting through the view defers the ActionRunnable until the view is attached to a
        // window; if no button was added, nothing is posted.
        View view = firstButtonHolder.element;
        if (view != null) {
            view.post(new ActionRunnable(10, firstButtonHolder));
        }
    }
}
