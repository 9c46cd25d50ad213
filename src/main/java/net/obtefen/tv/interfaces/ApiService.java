/*
 * Retrofit interface that POSTs form-encoded code and device_id fields to playlist.php, choosing
 * the action with the act query parameter; each response is parsed as a UserPlaylist.
 */
package net.obtefen.tv.interfaces;

import N2.d_2;

import net.obtefen.tv.model.UserPlaylist;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @POST("playlist.php?act=get-playlist")
    @FormUrlEncoded
    Object getPlaylist(@Field("code") String code, @Field("device_id") String deviceId, d_2<? super UserPlaylist> continuation);

    @POST("playlist.php?act=reset-playlist")
    @FormUrlEncoded
    Object resetPlaylist(@Field("code") String code, @Field("device_id") String deviceId, d_2<? super UserPlaylist> continuation);
}
