/*
 * The main screen's overlay, laid over the whole content: a side panel with the section name, a
 * message, the section's entries or channels as rows, and the account status. The panel shows
 * while the user navigates a section; the D-pad moves through the rows (up, down) and the
 * sections (left, right). A click on a row hands it back to the activity through the callbacks
 * it was built with: onSection (a section name), onEntry (a MenuEntry), onRow (a category index or
 * a channel); sections lists the section names, and search, settings and refresh open those.
 */
package home;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Playlist;

public final class PlayerController {
    public final FrameLayout view;
    private final Activity activity;
    private final Function1 onSection, onEntry, onRow;
    private final Function0 sections, search, settings, refresh;
    private final LinearLayout panel, rows;
    private final TextView sectionText, messageText, statusText;
    /** The objects behind the rows: MenuEntry, Integer (category index) or Channel. */
    private final ArrayList<Object> items = new ArrayList<>();
    private String section = "";
    private int focus = -1;

    public PlayerController(Activity activity, Function1 onSection, Function1 onEntry, Function1 onRow,
            Function0 sections, Function0 search, Function0 settings, Function0 refresh) {
        this.activity = activity;
        this.onSection = onSection;
        this.onEntry = onEntry;
        this.onRow = onRow;
        this.sections = sections;
        this.search = search;
        this.settings = settings;
        this.refresh = refresh;
        view = new FrameLayout(activity);
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xE0101418);
        int pad = dp(12);
        panel.setPadding(pad, pad, pad, pad);
        panel.setVisibility(View.GONE);
        sectionText = text(18);
        messageText = text(14);
        statusText = text(12);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(rows);
        panel.addView(sectionText);
        panel.addView(messageText);
        panel.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        panel.addView(statusText);
        LinearLayout actions = new LinearLayout(activity);
        actions.addView(action(net.obtefen.tv.R.string.main_search, search));
        actions.addView(action(net.obtefen.tv.R.string.main_settings, settings));
        actions.addView(action(net.obtefen.tv.R.string.main_refresh, refresh));
        panel.addView(actions);
        view.addView(panel, new FrameLayout.LayoutParams(dp(320), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private TextView text(int sp) {
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(sp);
        return text;
    }

    /** A button of the panel's bottom row that runs the callback. */
    private TextView action(int label, Function0 callback) {
        TextView button = text(14);
        button.setText(label);
        button.setPadding(dp(8), dp(6), dp(8), dp(6));
        button.setFocusable(true);
        button.setOnClickListener(v -> callback.invoke());
        return button;
    }

    public final void setSection(String name) {
        section = name == null ? "" : name;
        sectionText.setText(section);
    }

    /** Lists the section's entries; the one with selectedCode is marked. */
    public final void setEntries(List entries, String selectedCode) {
        clearRows();
        for (Object entry : entries) {
            MenuEntry menuEntry = (MenuEntry) entry;
            addRow(menuEntry, menuEntry.title);
            if (menuEntry.code.equals(selectedCode)) focus = items.size() - 1;
        }
        show(true);
    }

    public final void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        show(true);
    }

    /** Clears the message, the rows and the mark. */
    public final void reset() {
        messageText.setText("");
        messageText.setVisibility(View.GONE);
        clearRows();
    }

    /** The playlist went to the main lists: the panel lists its categories and steps aside. */
    public final void showPlaylist(Playlist playlist, String name) {
        clearRows();
        messageText.setText(name);
        ArrayList<Category> categories = playlist.getCategories();
        for (int i = 0; i < categories.size(); i++) addRow(i, categories.get(i).getName());
        show(false);
    }

    /** The channels of the playlist whose stream URL is one of the favourites. */
    public final void showFavorites(Playlist playlist, Set urls) {
        clearRows();
        for (Category category : playlist.getCategories()) {
            if (category.getChannels() == null) continue;
            for (Channel channel : category.getChannels()) {
                if (urls.contains(channel.getStreamUrl())) addRow(channel, channel.getName());
            }
        }
        show(true);
    }

    public final void setStatus(String expiryDate) {
        statusText.setText(expiryDate);
    }

    /** Shows or hides the panel (the menu button). */
    public final void toggle() {
        show(panel.getVisibility() != View.VISIBLE);
        focusCurrent();
    }

    public final boolean isNavigating() {
        return panel.getVisibility() == View.VISIBLE;
    }

    /** D-pad while the panel shows: up and down move through the rows, left and right through the sections. */
    public final boolean handleKey(int keyCode) {
        if (!isNavigating()) return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (items.isEmpty()) return false;
                int step = keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1;
                focus = Math.max(0, Math.min(items.size() - 1, focus + step));
                focusCurrent();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                List names = (List) sections.invoke();
                if (names.isEmpty()) return false;
                int index = names.indexOf(section);
                int next = Math.floorMod(index + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1), names.size());
                onSection.invoke(names.get(next));
                return true;
            default:
                return false;
        }
    }

    /** Gives the focus to the marked row, or the first. */
    public final void focusCurrent() {
        if (!isNavigating() || rows.getChildCount() == 0) return;
        View row = rows.getChildAt(Math.max(0, Math.min(focus, rows.getChildCount() - 1)));
        row.requestFocus();
    }

    /** Hands a row's object to the activity, as a click on it does. */
    public final void choose(int index) {
        Object item = items.get(index);
        focus = index;
        if (item instanceof MenuEntry) onEntry.invoke(item);
        else onRow.invoke(item);
    }

    public final List<Object> items() {
        return items;
    }

    private void show(boolean visible) {
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void clearRows() {
        rows.removeAllViews();
        items.clear();
        focus = -1;
    }

    private void addRow(Object item, String title) {
        TextView row = text(16);
        int index = items.size();
        items.add(item);
        row.setText(title);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        row.setFocusable(true);
        row.setOnClickListener(v -> choose(index));
        row.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundColor(hasFocus ? 0xFF37474F : Color.TRANSPARENT);
            if (hasFocus) focus = index;
        });
        rows.addView(row);
    }
}
