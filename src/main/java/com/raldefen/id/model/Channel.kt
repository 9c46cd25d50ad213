/*
 * Holds a channel's name and URL with optional metadata, and group calls
 * SafeInvoker.defaultGroup() whenever no group is passed.
 */
package com.raldefen.id.model

import com.raldefen.id.security.SafeInvoker

data class Channel(
    val name: String,
    val url: String,
    val group: String = SafeInvoker.defaultGroup(),
    val logo: String? = null,
    val tvgId: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val origin: String? = null,
    val sourceId: Int? = null
)
