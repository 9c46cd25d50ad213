/*
 * Holds one channel's values in raw form: stream and logo addresses, tvg fields, HTTP header
 * values, a group name, a DRM type and key pair, and a nested StreamInfo. There are no
 * serialization annotations. Every field starts null and is filled in one at a time through its
 * setter.
 */
package net.obtefen.tv.model;

public final class ChannelRaw {
    /**
     * DRM data here is a type and key held as plain strings, unlike Channel, which holds an id, a
     * header map and a multi-session flag.
     */
    private String drmKey;
    private String drmType;
    /**
     * group exists only here; Channel has no group field.
     */
    private String group;
    private String logoUrl;
    private String name;
    private String origin;
    private String referer;
    private String streamUrl;
    private String tvgId;
    private String tvgName;
    private String tvgUrl;
    private String userAgent;
    /**
     * xstream is the only field that is not a String; getXstream returns null until setXstream is
     * called, so callers must handle null.
     */
    private StreamInfo xstream;

    public final String getDrmKey() {
        return this.drmKey;
    }

    public final String getDrmType() {
        return this.drmType;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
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

    public final StreamInfo getXstream() {
        return this.xstream;
    }

    public final void setDrmKey(String drmKey) {
        this.drmKey = drmKey;
    }

    public final void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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

    public final void setXstream(StreamInfo xstream) {
        this.xstream = xstream;
    }
}
