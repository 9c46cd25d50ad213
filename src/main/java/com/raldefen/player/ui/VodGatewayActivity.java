/*
 * Shows a full-screen landscape screen with a spinner while a thread named VodHttpProbe works on
 * the channel read from the launching intent. Its outcome then either opens PlayerActivity or
 * shows an error message with buttons to leave. Results from that thread reach the UI through
 * postResult, which posts onto the main-thread handler. The running flag ties everything together:
 * once returnToMain or onDestroy clears it, openPlayer does nothing, so a late result cannot start
 * the player after the user has left.
 */
package com.raldefen.player.ui;

import actions.ChannelLoader;

import player.ItemClickListener;
import player.UrlFilterFunction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldefen.player.model.Channel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import actions.ExitClickListener;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import player.ActivityHelper;

public final class VodGatewayActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so work posted here from the probe thread runs on the UI thread,
     * where views may be changed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true and is only ever set to false, in returnToMain and onDestroy. It is held in an
     * AtomicBoolean so the value is visible across threads.
     */
    public final AtomicBoolean running = new AtomicBoolean(true);
    public WebView webView;
    public FrameLayout page;
    /**
     * A custom view and its callback are cleared together in returnToMain: the view is detached
     * from page and the callback is told it was hidden.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * finishing makes returnToMain run at most once.
     */
    public LinearLayout loadingPanel; public ProgressBar spinner; public TextView text; public Button back; public boolean finishing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Sticky immersive mode keeps the status and navigation bars hidden, so the loading panel
        // fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        page = new FrameLayout(this);
        page.setBackgroundColor(Color.rgb(10, 14, 20));
        loadingPanel = new LinearLayout(this);
        loadingPanel.setOrientation(LinearLayout.VERTICAL); loadingPanel.setGravity(Gravity.CENTER); loadingPanel.setPadding(24,24,24,24);
        int accentColor = Color.rgb(27, 170, 225); spinner = new ProgressBar(this); spinner.setIndeterminate(true); spinner.setIndeterminateTintList(ColorStateList.valueOf(accentColor)); spinner.setFocusable(false);
        // Converts 48dp to pixels, and the +0.5f rounds to the nearest pixel. For example, density
        // 1.5 gives 72.5, which becomes 72, and density 2.0 gives 96.5, which becomes 96.
        int sizePx = (int)(48 * getResources().getDisplayMetrics().density + 0.5f);
        loadingPanel.addView(spinner, new LinearLayout.LayoutParams(sizePx,sizePx));
        text = new TextView(this); text.setTextSize(18); text.setTextColor(Color.WHITE); text.setGravity(Gravity.CENTER); text.setVisibility(View.GONE);
        // Starts hidden and unfocusable; showError later makes it visible and focusable.
        back = new Button(this); back.setText("Kembali"); back.setVisibility(View.GONE); back.setFocusable(false); back.setOnClickListener(new ExitClickListener(8, this));
        loadingPanel.addView(text); loadingPanel.addView(back); page.addView(loadingPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)); setContentView(page);
        // Nothing else on the screen is focusable at first, so page takes focus.
        page.setFocusableInTouchMode(true); page.requestFocus();
        Channel channel = ActivityHelper.readChannel(getIntent());
        // With no channel in the intent there is nothing to probe, so the screen closes at once.
        if (channel == null) { finish(); return; }
        // The probe runs on its own thread, so onCreate returns without waiting for it.
        new Thread(new ChannelLoader(this, 8, channel), "VodHttpProbe").start();
    }

    // Looks for the first video URL in <video>/<source> tags or in a player's "file"/"src" entry.
    public final Pair<String, String> extractVideoSource(String pageUrl, byte[] bytes) {
        // Always decodes the bytes as UTF-8, whatever charset the page declares.
        String html = new String(bytes, Charsets.UTF_8);
        Sequence<MatchResult> matches = new Regex("(?is)<(?:video|source)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']|[\"'](?:file|src)[\"']\\s*:\\s*[\"'](https?[^\"']+)[\"']").findAll(html, 0);
        Sequence<Pair<String, String>> sources = SequencesKt.map(matches, new UrlFilterFunction(this, pageUrl));
        Sequence<Pair<String, String>> best = SequencesKt.filterNotNull(sources);
        Iterator<Pair<String, String>> iterator = best.iterator();
        // Only the first element of the filtered and ordered sequence is returned, and null when
        // no match remains.
        return iterator.hasNext() ? iterator.next() : null;
    }

    /**
     * Callable from any thread; the result is handled on the main thread.
     */
    public final void postResult(Function0<Unit> result) { mainHandler.post(new ChannelLoader(this, 9, result)); }

    public final void openPlayer(Channel channel, boolean extractedHtml) {
        // After the user has left, a result that arrives late is dropped.
        if (!running.get()) return;
        Intent intent = new Intent(this, PlayerActivity.class);
        ActivityHelper.putChannel(intent, channel);
        // These extras tell PlayerActivity that the source is already resolved, and whether it
        // came from the page's HTML.
        intent.putExtra("vod_source_resolved", true);
        intent.putExtra("vod_extracted_html5", extractedHtml);
        // Finishing here means pressing back in the player does not return to this screen.
        startActivity(intent); finish();
    }

    public final void showError(Channel channel, String message) {
        // Swaps the spinner for the message and makes back visible and focusable.
        spinner.setVisibility(View.GONE); loadingPanel.setVisibility(View.VISIBLE); text.setVisibility(View.VISIBLE); text.setText(message); back.setVisibility(View.VISIBLE); back.setFocusable(true);
        Button vlc = new Button(this); vlc.setText("Coba player VLC langsung"); vlc.setFocusable(true);
        vlc.setOnClickListener(new ItemClickListener(channel, 2, this));
        // The extra button is added only when back sits in a LinearLayout, and it takes focus
        // first.
        ViewParent parent = back.getParent(); if (parent instanceof LinearLayout) ((LinearLayout)parent).addView(vlc); vlc.requestFocus();
    }

    /**
     * running is cleared before the WebView is torn down, so callbacks that are still pending see
     * the screen as gone.
     */
    @Override public final void onDestroy() { running.set(false); if (webView != null) { webView.stopLoading(); webView.destroy(); } webView = null; super.onDestroy(); }
    /**
     * Back and Escape are consumed on both key down and key up, but returnToMain runs only on key
     * up, so one press leaves once. Other keys go through as usual.
     */
    @Override public final boolean dispatchKeyEvent(KeyEvent event) { if (event.getKeyCode()==KeyEvent.KEYCODE_BACK || event.getKeyCode()==KeyEvent.KEYCODE_ESCAPE) { if (event.getAction() == KeyEvent.ACTION_UP) returnToMain(); return true; } return super.dispatchKeyEvent(event); }
    @Override public final void onBackPressed() { returnToMain(); }

    // Leaves the gateway once and brings the main screen back to the front.
    public final void returnToMain() {
        // Guards against running twice, for example from both a key-up event and onBackPressed.
        if (finishing || isFinishing()) return;
        finishing = true;
        running.set(false);
        if (webView != null) webView.stopLoading();
        // Fields are copied to locals and nulled first, so the view and its callback are each
        // handled only once.
        View view = customView; customView = null; if (view != null) page.removeView(view);
        WebChromeClient.CustomViewCallback callback = customViewCallback; customViewCallback = null; if (callback != null) callback.onCustomViewHidden();
        Intent main = new Intent().setClassName(this, "net.obtefen.tv.MainActivity");
        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity in the task and drops the
        // activities above it, instead of stacking a new copy.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(main); finish();
    }
}
