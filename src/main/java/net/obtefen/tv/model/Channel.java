/*
 * Holds one playable channel as Gson maps it from snake_case JSON keys: stream address, MIME type,
 * logo, the tvg_id, tvg_name and tvg_url values, the HTTP values to send (user agent, referer,
 * origin, extra request headers) and DRM data. Every field is mutable through plain getters and
 * setters. No field has an initial value, so a missing JSON key leaves an object field null and
 * drmMultiSession false.
 */
package net.obtefen.tv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class Channel {
    @SerializedName("drm_headers")
    private Map<String, String> drmHeaders;
    @SerializedName("drm_id")
    private String drmId;
    @SerializedName("drm_multi_session")
    private boolean drmMultiSession;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("mime_type")
    private String mimeType;
    private String name;
    @SerializedName("origin")
    private String origin;
    @SerializedName("referer")
    private String referer;
    @SerializedName("request_headers")
    private Map<String, String> requestHeaders;
    @SerializedName("stream_url")
    private String streamUrl;
    @SerializedName("tvg_id")
    private String tvgId;
    @SerializedName("tvg_name")
    private String tvgName;
    @SerializedName("tvg_url")
    private String tvgUrl;
    @SerializedName("user_agent")
    private String userAgent;

    public final Map<String, String> getDrmHeaders() {
        // Returns the stored map itself, not a copy, so a caller's edits change this channel's
        // headers; getRequestHeaders behaves the same way.
        return this.drmHeaders;
    }

    public final String getDrmId() {
        return this.drmId;
    }

    public final boolean getDrmMultiSession() {
        return this.drmMultiSession;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getReferer() {
        return this.referer;
    }

    public final Map<String, String> getRequestHeaders() {
        return this.requestHeaders;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    public final String getTvgId() {
        return this.tvgId;
    }

    public final String getTvgName() {
        return this.tvgName;
    }

    public final String getTvgUrl() {
        return this.tvgUrl;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final void setDrmHeaders(Map<String, String> drmHeaders) {
        this.drmHeaders = drmHeaders;
    }

    public final void setDrmId(String drmId) {
        this.drmId = drmId;
    }

    public final void setDrmMultiSession(boolean drmMultiSession) {
        this.drmMultiSession = drmMultiSession;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final void setReferer(String referer) {
        this.referer = referer;
    }

    public final void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public final void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public final void setTvgId(String tvgId) {
        this.tvgId = tvgId;
    }

    public final void setTvgName(String tvgName) {
        this.tvgName = tvgName;
    }

    public final void setTvgUrl(String tvgUrl) {
        this.tvgUrl = tvgUrl;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
