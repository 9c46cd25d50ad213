/*
 * Immutable record of one playlist source: id, name and type are required, while URL, credentials,
 * guide URL and user agent default to null.
 */
package com.raldefen.player.model

data class PlaylistSource(
    val id: Int,
    val name: String,
    val type: String,
    val url: String? = null,
    val username: String? = null,
    val password: String? = null,
    val epgUrl: String? = null,
    val userAgent: String? = null
)
