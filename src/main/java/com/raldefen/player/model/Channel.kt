/*
 * Holds one stream entry as an immutable value; only name and url are required, while grouping,
 * logo, guide id, HTTP headers and DRM license settings default to empty, null or false.
 */
package com.raldefen.player.model

data class Channel(
    val name: String,
    val url: String,
    val group: String = "",
    val logo: String? = null,
    val tvgId: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val origin: String? = null,
    val drmLicenseType: String? = null,
    val drmLicenseKey: String? = null,
    val requestHeaders: Map<String, String> = emptyMap(),
    val mimeType: String? = null,
    val drmHeaders: Map<String, String> = emptyMap(),
    val drmMultiSession: Boolean = false,
    val seriesId: Int? = null,
    val sourceId: Int? = null
)
