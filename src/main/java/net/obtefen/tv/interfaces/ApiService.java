/*
 * Retrofit interface that POSTs form-encoded code and device_id fields to playlist.php, choosing
 * the action with the act query parameter; each response is parsed as a UserPlaylist. It serves
 * ApiHelper's calls.
 */
package net.obtefen.tv.interfaces;

import kotlin.coroutines.Continuation;

import net.obtefen.tv.model.UserPlaylist;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService extends ApiHelper {
    @POST("playlist.php?act=get-info-playlist")
    @FormUrlEncoded
    Object getInfoPlaylist(@Field("code") String code, @Field("device_id") String deviceId, Continuation<? super UserPlaylist> continuation);

    @POST("playlist.php?act=get-playlist")
    @FormUrlEncoded
    Object getPlaylist(@Field("code") String code, @Field("device_id") String deviceId, Continuation<? super UserPlaylist> continuation);

    @POST("playlist.php?act=reset-playlist")
    @FormUrlEncoded
    Object resetPlaylist(@Field("code") String code, @Field("device_id") String deviceId, Continuation<? super UserPlaylist> continuation);
}
