/*
 * Holds one stream variant's bandwidth, codecs, resolution and frame rate, built either directly
 * or from a string attribute map whose keys come from StringDecrypter.decrypt.
 */
package net.obtefen.tv.model

import protection.runtime.strings.codec.support.decoder.StringDecrypter

data class StreamInfo(
    var bandwidth: String,
    var codecs: String,
    var resolution: String,
    var frameRate: Double?,
) {
    companion object {
        // Returns null for a missing or non-numeric value.
        private fun parseFrameRate(s: String?): Double? {
            if (s == null) return null
            try {
                // Parses the value only when it reads as a number; otherwise the result is null,
                // and a NumberFormatException also yields null instead of propagating.
                if (s.toDoubleOrNull() != null) {
                    return s.toDouble()
                }
                return null
            } catch (numberFormatException: NumberFormatException) {
                return null
            }
        }
    }

    /**
     * Missing keys become empty strings, while the frame rate stays null when it is absent or
     * cannot be parsed.
     */
    constructor(map: Map<String, String>) : this(
        map[StringDecrypter.decrypt("ScKit-b1516d384a42cc1cb444a5711450083c", "ScKit-b26fc674c6c9be39")] ?: "",
        map[StringDecrypter.decrypt("ScKit-2f0c6590b0a57a1a34b4698ad15e3431", "ScKit-b26fc674c6c9be39")] ?: "",
        map[StringDecrypter.decrypt("ScKit-cc52c3759f994b6029f59a1bb76ae9b3", "ScKit-b26fc674c6c9be39")] ?: "",
        parseFrameRate(map[StringDecrypter.decrypt("ScKit-73433ac5aba55b9302e82dfc23538006", "ScKit-b26fc674c6c9be39")])
    )
}
