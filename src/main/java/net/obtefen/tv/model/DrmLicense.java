/*
 * Maps one DRM entry from JSON, storing the drm_id, drm_key and drm_type values as id, key and
 * type.
 */
package net.obtefen.tv.model;

import com.google.gson.annotations.SerializedName;

public final class DrmLicense {
    @SerializedName("drm_id")
    private String id;
    /**
     * key and type are public, so code can change them without the setters; id can be reached only
     * through its accessors.
     */
    @SerializedName("drm_key")
    public String key;
    @SerializedName("drm_type")
    public String type;

    public final String getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getType() {
        return this.type;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
