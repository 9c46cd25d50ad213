/*
 * Declares playlist info, get and reset calls, each keyed by a code and a device id and typed to
 * yield a UserPlaylist.
 */
package net.obtefen.tv.interfaces;

import kotlin.coroutines.Continuation;

import net.obtefen.tv.model.UserPlaylist;

public interface ApiHelper {
    Object getInfoPlaylist(String code, String deviceId, Continuation<? super UserPlaylist> continuation);

    Object getPlaylist(String code, String deviceId, Continuation<? super UserPlaylist> continuation);

    Object resetPlaylist(String code, String deviceId, Continuation<? super UserPlaylist> continuation);
}
