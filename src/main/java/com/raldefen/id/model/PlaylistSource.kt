/*
 * Immutable record for one playlist source; only id, name and type are required, the rest default
 * to null.
 */
package com.raldefen.id.model

/**
 * Being a data class, equality, hashCode and copy cover all eight properties, including the
 * password.
 */
data class PlaylistSource(
    val id: Int,
    val name: String,
    val type: String,
    val url: String? = null,
    val username: String? = null,
    val password: String? = null,
    val epgUrl: String? = null, // Optional EPG URL
    val userAgent: String? = null, // Optional custom User Agent
)
