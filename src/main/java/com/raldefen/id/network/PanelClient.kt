/*
 * What the panel answers: an accepted activation carries the session token, its expiry as the
 * panel writes it, and the playlist sources the device may load.
 */
package com.raldefen.id.network

import com.raldefen.id.model.PlaylistSource

class PanelClient private constructor() {
    data class ActivationResult(
        val token: String,
        val expiresAt: String?,
        val playlists: List<PlaylistSource>,
    )
}
