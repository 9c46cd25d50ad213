/*
 * Buttons of the main screen: 0 menu (the overlay), 1 favourites, 2 search, 3 the date label (the
 * playlist URL), 4 settings, 5 the account (checked with the server again), 6 refresh.
 */
package home;

import android.view.View;

import net.obtefen.tv.MainActivity;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

/**
 * kind is fixed when the listener is built and picks the action on each click; any kind from 6
 * upward, as well as 6 itself, refreshes the playlists.
 */
public final class MainClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.player.toggle();
                break;
            case 1:
                // Favourites are selected by the same encoded section name that MainCallback kind
                // 0 puts last in the overlay's list, with null as the second argument.
                activity.selectMenuItemOrClear(
                        StringDecrypter.decrypt("ScKit-4a8f613ac881366385a696de1eb06795", "ScKit-befc98c3c1ef1939"), null);
                break;
            case 2:
                activity.showFirstFragment();
                break;
            case 3:
                activity.showInfoDialog();
                break;
            case 4:
                activity.showSecondFragment();
                break;
            case 5:
                // The account button passes true, where FetchRemoteCoroutine asks with false; see
                // fetchRemote for what the flag changes.
                activity.fetchRemote(true);
                break;
            default:
                MainActivity.refreshPlaylists(activity);
                break;
        }
    }
}
