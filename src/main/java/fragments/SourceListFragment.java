/*
 * The sources and settings, shown as a dialog over the main screen, on two tabs. Sources: the
 * stored playlist sources, one button each (a click removes it); the field and the add button add
 * a playlist URL. Settings: the switches write the flags that the main screen and the boot
 * receiver read; refresh loads the sources again, clear drops the cached playlists.
 */
package fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import bindings.ButtonRowBinding;
import bindings.RecyclerScreenBinding;
import bindings.SettingsScreenBinding;
import bindings.TabbedPagerBinding;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.R;
import net.obtefen.tv.extra.CacheUtils;
import net.obtefen.tv.model.Source;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

import settings.PrefsHolder;

/**
 * Sources are held in memory in the sources list and are written back as a whole after each
 * change.
 */
public final class SourceListFragment extends DialogFragment {
    public TabbedPagerBinding binding;
    public RecyclerScreenBinding sourcesPage;
    public SettingsScreenBinding settingsPage;
    /**
     * Both tabs share this holder's preferences and editor.
     */
    public final PrefsHolder prefs = new PrefsHolder(3);
    /**
     * Loaded in bindSources and changed only by addSource and removeSource. Its order is the
     * list's row order.
     */
    public ArrayList<Source> sources;

    /** The fragment with the URL in the add field, to be edited and added. */
    public static SourceListFragment editing(String url) {
        SourceListFragment fragment = new SourceListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TabbedPagerBinding) Y.c_2.a(R.layout.tabbed_pager, inflater, container);
        // Both pages are built once. The pager adapter adds and removes these same two View
        // objects and never creates new ones.
        sourcesPage = (RecyclerScreenBinding) Y.c_2.a(R.layout.recycler_screen, inflater, binding.viewPager);
        settingsPage = (SettingsScreenBinding) Y.c_2.a(R.layout.settings_screen, inflater, binding.viewPager);
        View[] pages = {sourcesPage.getRoot(), settingsPage.getRoot()};
        int[] titles = {R.string.main_sources, R.string.main_settings};
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity works because instantiateItem returns the page View itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                // A View that still has a parent cannot be added again, so destroyItem must remove
                // a page before the pager instantiates it again.
                pager.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object object) {
                pager.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Called after the adapter is set, so the tabs take the page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.closeButton.setOnClickListener(v -> dismiss());
        // Does the same as the settings tab's refresh button.
        binding.actionButton.setOnClickListener(v -> refresh());
        bindSources();
        bindSettings();
        return binding.getRoot();
    }

    private void bindSources() {
        sources = prefs.getSources();
        // The field is prefilled only when the fragment was made by editing.
        if (getArguments() != null) sourcesPage.filterInput.setText(getArguments().getString("url"));
        sourcesPage.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ButtonRowBinding row = (ButtonRowBinding) Y.c_2.a(R.layout.item_button_row,
                        LayoutInflater.from(parent.getContext()), parent);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
                };
                // Uses the adapter position at click time, so the removed source is the one the
                // row shows at that moment.
                row.button.setOnClickListener(v -> removeSource(holder.getAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The button is the row root's first child and shows the name and path on two
                // lines.
                Source source = sources.get(position);
                ((android.widget.Button) ((ViewGroup) holder.itemView).getChildAt(0))
                        .setText(source.getName() + "\n" + source.getPath());
            }

            @Override
            public int getItemCount() {
                return sources.size();
            }
        });
        sourcesPage.addButton.setOnClickListener(v -> addSource(String.valueOf(sourcesPage.filterInput.getText())));
        sourcesPage.clearButton.setOnClickListener(v -> sourcesPage.filterInput.setText(""));
    }

    /** Adds a source for the URL (named after its file) and stores the list; the first becomes the playlist URL. */
    public final void addSource(String url) {
        String path = url.trim();
        // Blank input is ignored without a message.
        if (path.isEmpty()) return;
        Source source = new Source();
        String file = path.replaceAll("[?#].*$", "");
        source.setName(file.substring(file.lastIndexOf('/') + 1));
        source.setPath(path);
        // The id is the hash of the path text, so the same URL added twice gets the same id.
        // Duplicates are not checked.
        source.setId(String.valueOf(path.hashCode()));
        // sortn is the new list length; for example, the third source gets 3.
        source.setSortn(sources.size() + 1);
        sources.add(source);
        SharedPreferences.Editor editor = prefs.editor;
        // The playlist URL is only staged on the shared editor here. It is written by the commit
        // in storeSources, so it must be put before that call.
        if (prefs.getPlaylistUrl().trim().isEmpty()) editor.putString(PrefsHolder.PLAYLIST_URL, path);
        storeSources();
        sourcesPage.filterInput.setText("");
    }

    public final void removeSource(int position) {
        // position must be a current index into sources.
        sources.remove(position);
        storeSources();
    }

    private void storeSources() {
        // The whole list is serialized with Gson under SOURCES and committed synchronously before
        // the rows are redrawn.
        prefs.editor.putString(PrefsHolder.SOURCES, new Gson().toJson(sources)).commit();
        sourcesPage.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void bindSettings() {
        // The auto-start flag lives in a separate preferences file from the other switches.
        SharedPreferences boot = requireContext().getSharedPreferences(StringDecrypter.decrypt(
                "ScKit-d967f38e2fef506611cce43c9cf30645477f003c553630daf60ecabf2c59bebe", "ScKit-e279931037ad8708"),
                Context.MODE_PRIVATE);
        SharedPreferences main = prefs.preferences;
        bindSwitch(settingsPage.sortCategories, main, "ScKit-1a3763b16dee8309bb71432d76cfed2f", "ScKit-94f8cc1cbf19abb5");
        bindSwitch(settingsPage.sortChannels, main, "ScKit-ad8054947ca3ffc1c9f32e36facb1161", "ScKit-94f8cc1cbf19abb5");
        bindSwitch(settingsPage.sortFavorites, main, "ScKit-488da0a5a4e9fbb098d5d3f80c6d5723", "ScKit-dfd08bc765aa77a3");
        bindSwitch(settingsPage.sortMultiScreen, main,
                "ScKit-3af6b4303f4f39618575680b07adb29e717e3c8a2dbb1b12bc0e0b41bac4dc11", "ScKit-dfd08bc765aa77a3");
        bindSwitch(settingsPage.keepCache, main, "ScKit-e68cc7eec63c6b582ec2e1b29467d9fa", "ScKit-dfd08bc765aa77a3");
        bindSwitch(settingsPage.autoPlay, main,
                "ScKit-a7988a00ff7427a97bf3d9d70c5f0bc4bc6a37b12fda79a7b9db06905ce38f86", "ScKit-dfd08bc765aa77a3");
        bindSwitch(settingsPage.headerMode, main, "ScKit-4babd184c3cee25a5af938bdeb987685", "ScKit-f17a8ff3b0f7803b");
        // Only autoStart writes to the boot file; every other switch writes to the main
        // preferences.
        bindSwitch(settingsPage.autoStart, boot, "ScKit-894b8274d10dca7349a985157065ac89", "ScKit-e279931037ad8708");
        settingsPage.refreshButton.setOnClickListener(v -> refresh());
        // Clears the cached playlists and leaves the dialog open.
        settingsPage.clearButton.setOnClickListener(v -> CacheUtils.clear(requireContext()));
        settingsPage.closeButton.setOnClickListener(v -> dismiss());
    }

    /** The switch shows the flag (the same decrypt as its readers) and writes it when toggled. */
    private static void bindSwitch(SwitchCompat view, SharedPreferences preferences, String text, String key) {
        // The flag name is worked out once per switch. A flag that is not stored shows as off.
        String name = StringDecrypter.decrypt(text, key);
        view.setChecked(preferences.getBoolean(name, false));
        // The switch is checked before the listener is attached, so the initial state is not
        // written back. Each toggle commits through a new editor.
        view.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(name, checked).commit());
    }

    /** Loads the stored sources again on the main screen and closes. */
    public final void refresh() {
        // The main screen reloads only when it hosts the dialog; in any other case the dialog just
        // closes.
        if (getActivity() instanceof MainActivity) MainActivity.refreshPlaylists((MainActivity) getActivity());
        dismiss();
    }
}
