/*
 * Parses a JSON release description into a Release, accepting several possible key names for each
 * field and an optional wrapper object around the real data. fromJson parses the text and asks
 * findPayload for the nearest object that holds a version-code key. It then fills each field from
 * that payload first and from the root second, using read helpers that walk a key array in order
 * and keep the first usable value. Changelog values go through parseArray or parseText, and both
 * pass every entry through cleanLine. The key arrays are built once when the companion is
 * initialised and are only read afterwards, so all calls share them.
 */
package net.obtefen.tv.model

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import protection.runtime.strings.codec.support.decoder.StringDecrypter

/**
 * Plain mutable holder. The defaults 0, empty string, false and empty list are exactly what
 * fromJson leaves in place when it finds nothing usable for a field.
 */
class Release {
    /**
     * A value of 0 can mean no key was present, no value parsed, or an explicit 0. fromJson treats
     * a payload value of 0 or less as missing.
     */
    var versionCode: Int = 0
    var versionName: String = ""
    var downloadUrl: String = ""
    /**
     * Stays false unless a recognised boolean, number or string is found in the payload or the
     * root.
     */
    var required: Boolean = false
    /**
     * Every entry has been trimmed and stripped of leading markers by cleanLine. No entry is ever
     * empty.
     */
    var changelog: List<String> = emptyList()

    companion object {
        // Candidate key names for the version code, tried in array order, so an earlier key wins
        // when several are present. findPayload also uses this array to decide which nested object
        // counts as the payload.
        private val versionCodeKeys = arrayOf(
            StringDecrypter.decrypt(
                "ScKit-0f05b97e5aab45ec7ec85c3faf787787",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-af99ceaeab4ba07ee3ef5ea451033b73",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-812c981b7f12031a7f1d95f6af44ba6cf9ee09ab50845432a05bdfca7aa00549",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-501be324729ed9666ea8832a0083cd91628c6aa741d8c1a8610e8c2959ac1ebf",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-87cd1b370adbdbb2c77e0f3f01ce9267",
                "ScKit-10e3252012f42ad1"
            )
        )

        // Candidate key names for the version name, tried in order by readString. The first key
        // whose value survives readString's checks is used.
        private val versionNameKeys = arrayOf(
            StringDecrypter.decrypt(
                "ScKit-f4fc95000a3cff625846f945baf8042f",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-661abdb1ec97df8e27ba78d55a6e209a",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-5f65e1b7f50216b603f1530610e30f4ef9ee09ab50845432a05bdfca7aa00549",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-b282ccdafe46d7aafdd1648c9740c8447397839f2d5c5c5b71563a52b87902cc",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-d40e17a8f570497929f4f03722d1092c",
                "ScKit-10e3252012f42ad1"
            )
        )

        // Candidate key names for the download URL, tried in order. The value is taken as found,
        // with no format check here.
        private val downloadUrlKeys = arrayOf(
            StringDecrypter.decrypt(
                "ScKit-8e6524be16dfb2bcbb777217551ed635",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-43d81b0079985d7f9a268718a22654ba",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-5e85f3360895d02ee4dc160349d74643",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-a52eb9ef242d074f2bc01a8034680d06",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-7028a5d8ea7700db9dcf522ce615d5fb",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-464eb6021dea8570931d392ab2bbdae8",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-93d8c2e17fbfd2be4ff53772e46c4f3e",
                "ScKit-10e3252012f42ad1"
            )
        )

        // Candidate key names for the required flag. readBoolean stops at the first of these that
        // is present with a non-null value, even when that value is unrecognised.
        private val requiredKeys = arrayOf(
            StringDecrypter.decrypt(
                "ScKit-cde7808c719146fbf242817a274b2cd5",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-0649230eaee72a2be447b10024770689",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-ea7cb6df6b90e216c4358ddf1a371319",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-1bf5ce96cbaa68f3cb5d4433fecf5647",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-5c2cbc5d736f2f39585a2721815701c4",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-97a081a48f40f214b099fbdc9f5b8604",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-c8fbeb980fbb97f8395e2576ba3a6f58",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-6753a54b19d1dfb55fa6c4d50f7b91f4",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-c3fcd970fe2d37d9becfc9fa1dd78083",
                "ScKit-10e3252012f42ad1"
            )
        )

        // Candidate key names for the changelog. Only the first present, non-null key is read,
        // whatever its value type turns out to be.
        private val changelogKeys = arrayOf(
            StringDecrypter.decrypt(
                "ScKit-8cb8bb9ced617191bbd464b75d5f9b0f",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-417351b9229077453642dbfa1fe12f5d",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-520ea631222326c21481860865dfbf5a",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-52411f607190944ebd05a0d0b36a85b069ad6d1a08d1cac782e4a605050b729a",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-826110a7054ace83a77d0c0de1d6f5b1",
                "ScKit-10e3252012f42ad1"
            ),
            StringDecrypter.decrypt(
                "ScKit-affa7b08446009b3ad79f73a90445c37",
                "ScKit-10e3252012f42ad1"
            )
        )

        // JSONObject(raw) throws JSONException when the text is not a JSON object, and nothing
        // here catches it. Missing fields keep their defaults. The version code uses takeIf { it >
        // 0 }, so a payload code of 0 or less falls back to the root. For example, a payload code
        // of 0 with a root code of 12 gives 12.
        fun fromJson(raw: String): Release {
            val root = JSONObject(raw)
            // Starting at depth 0 lets the search go at most three levels below the root.
            val payload = findPayload(root, 0)

            val release = Release()

            // Values from the nested payload win; the root object is the fallback.
            release.versionCode =
                readInt(payload, versionCodeKeys).takeIf { it > 0 }
                    ?: readInt(root, versionCodeKeys)

            // readString returns an empty string when no key yields a usable value, so ifBlank is
            // the "not found" test. For example, a payload with no name key and a root name "2.1"
            // gives "2.1".
            release.versionName =
                readString(payload, versionNameKeys).ifBlank {
                    readString(root, versionNameKeys)
                }

            // Same payload-then-root fallback as the version name. An empty result from both
            // objects leaves the field empty.
            release.downloadUrl =
                readString(payload, downloadUrlKeys).ifBlank {
                    readString(root, downloadUrlKeys)
                }

            // The elvis chain only moves on when the result is null, so an explicit false in the
            // payload is kept and the root is not consulted. For example, payload false with root
            // true gives false. Only absent or unrecognised values fall through to the root and
            // then to false.
            release.required =
                readBoolean(payload, requiredKeys)
                    ?: readBoolean(root, requiredKeys)
                    ?: false

            // ifEmpty also covers a payload changelog whose entries were all dropped by cleanLine.
            // In that case the root's changelog is used instead.
            release.changelog =
                readChangelog(payload).ifEmpty {
                    readChangelog(root)
                }

            // When findPayload returned the root itself, every fallback above read the same object
            // twice and gave the same results.
            return release
        }

        // Looks up to three levels deep for the object that carries a version code,
        // trying the preferred wrapper keys before any other nested object.
        private fun findPayload(
            root: JSONObject,
            depth: Int
        ): JSONObject {
            // The object itself is returned as soon as it holds any version-code key. At depth 3
            // it is returned even without one, which is why the callers below check containsAny on
            // the result before accepting it.
            if (containsAny(root, versionCodeKeys) || depth >= 3) {
                return root
            }

            // This array is rebuilt, and every entry decrypted again, on each call that gets past
            // the early return.
            val preferredKeys = arrayOf(
                StringDecrypter.decrypt(
                    "ScKit-b6d0990fb6e808eb1b0ea75d8a88d775",
                    "ScKit-4dd403563dcb8983"
                ),
                StringDecrypter.decrypt(
                    "ScKit-c3eb654693eec45e16c99ae3fa03161d",
                    "ScKit-4dd403563dcb8983"
                ),
                StringDecrypter.decrypt(
                    "ScKit-27ee620f54c5f6fa378eee8dbe0aa974",
                    "ScKit-4dd403563dcb8983"
                ),
                StringDecrypter.decrypt(
                    "ScKit-b1ef919523826d400a5e57aef79b4c0f",
                    "ScKit-4dd403563dcb8983"
                ),
                StringDecrypter.decrypt(
                    "ScKit-da69e175da94ce5a2905f4e6ee06af0d",
                    "ScKit-4dd403563dcb8983"
                ),
                StringDecrypter.decrypt(
                    "ScKit-826d174331faecee0860add289d68466",
                    "ScKit-4dd403563dcb8983"
                )
            )

            // Each preferred child is searched recursively but accepted only if the result really
            // holds a version code. A preferred wrapper without one therefore does not block the
            // other candidates.
            for (key in preferredKeys) {
                val child = root.optJSONObject(key)
                if (child != null) {
                    val nested = findPayload(child, depth + 1)
                    if (containsAny(nested, versionCodeKeys)) {
                        return nested
                    }
                }
            }

            // Fallback scan over every key in whatever order root.keys() yields, which revisits
            // the preferred keys too. Values that are not objects give null from optJSONObject and
            // are skipped.
            val iterator = root.keys()
            while (iterator.hasNext()) {
                val child = root.optJSONObject(iterator.next()) ?: continue
                val nested = findPayload(child, depth + 1)
                if (containsAny(nested, versionCodeKeys)) {
                    return nested
                }
            }

            // No nested object holds a version code, so the root is the payload.
            return root
        }

        // has() is true even for a key whose value is JSON null. Such a key still counts as
        // present here and can stop findPayload, even though the read helpers later skip it.
        private fun containsAny(
            obj: JSONObject,
            keys: Array<String>
        ): Boolean {
            for (key in keys) {
                if (obj.has(key)) {
                    return true
                }
            }
            return false
        }

        // Walks the keys in order and returns the first value that is non-null, non-empty after
        // trimming, and not equal (ignoring case) to the decrypted sentinel. Non-string values are
        // converted with toString, so a number 12 becomes "12". Returns an empty string when no
        // key qualifies.
        private fun readString(
            obj: JSONObject,
            keys: Array<String>
        ): String {
            for (key in keys) {
                // isNull filters out JSON null, so a key holding null is passed over like an
                // absent one.
                if (obj.has(key) && !obj.isNull(key)) {
                    val value = obj.opt(key)
                        ?.toString()
                        ?.trim()
                        .orEmpty()

                    // A rejected value does not end the search. The loop moves on to the next
                    // candidate key.
                    if (
                        value.isNotEmpty() &&
                        !value.equals(
                            StringDecrypter.decrypt(
                                "ScKit-32cd912f08d2b7c88398dff376b973d3",
                                "ScKit-1f2305f4a5282310"
                            ),
                            ignoreCase = true
                        )
                    ) {
                        return value
                    }
                }
            }
            return ""
        }

        // Numbers are truncated toward zero, so 12.9 gives 12. Strings are trimmed and parsed, so
        // " 15 " gives 15, while "1.2" fails to parse and the next key is tried. Other types, such
        // as booleans, are skipped. Returns 0 when no key yields an int.
        private fun readInt(
            obj: JSONObject,
            keys: Array<String>
        ): Int {
            for (key in keys) {
                if (!obj.has(key) || obj.isNull(key)) {
                    continue
                }

                val value = obj.opt(key)

                when (value) {
                    is Number -> {
                        // For a Long outside the Int range, toInt keeps only the low 32 bits.
                        return value.toInt()
                    }

                    is String -> {
                        val parsed = value
                            .trim()
                            .toIntOrNull()

                        // A string that does not parse falls through the when, so the loop goes on
                        // to the next key instead of returning.
                        if (parsed != null) {
                            return parsed
                        }
                    }
                }
            }

            return 0
        }

        // The first present key decides; unrecognised values yield null.
        private fun readBoolean(
            obj: JSONObject,
            keys: Array<String>
        ): Boolean? {
            for (key in keys) {
                if (!obj.has(key) || obj.isNull(key)) {
                    continue
                }

                val value = obj.opt(key)

                when (value) {
                    is Boolean -> {
                        return value
                    }

                    is Number -> {
                        // Any value whose toInt is non-zero counts as true. For example, 2 gives
                        // true and 0.5 gives false, because it truncates to 0.
                        return value.toInt() != 0
                    }

                    is String -> {
                        // The value is trimmed and lowercased with Locale.ROOT, so letter case and
                        // the device locale do not affect the match. Strings in the first group
                        // give true, those in the second give false, and any other string gives
                        // null without trying further keys.
                        return when (
                            value
                                .trim()
                                .lowercase(
                                    Locale.ROOT
                                )
                        ) {
                            StringDecrypter.decrypt(
                                "ScKit-e8c6a2c84ed81497816c9ec32230d052",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-163828b4e31ed052824f7bc1f1bd8c0c",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-28249c29a095729dad5ee7e9c0aa5bcd",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-cb135e1aa6bc5d6770b436dd2e2ab964",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-a0750f911844dfce21d06ac27e8c544d",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-74d2f114dc7c93ee084aa85e093a4c22",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-f2d2127f7268145766c22964a49d095d",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-ecef5dd43b5d9fe1a7fde1ae2e15311f",
                                "ScKit-1f2305f4a5282310"
                            ) -> true

                            StringDecrypter.decrypt(
                                "ScKit-572490c9261449a72ea46ae3e7e97c2e",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-b36825d0b5be0c29d16920b3185748c7",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-f51b887143b321983562364e058baafa",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-60a2b0744dfd6739cb89d8d57e192ed8",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-65e04785aecdf4936afb4984ed16627c",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-c8d72c33430dc5d1c1f609fdb10fa1bc",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-59cfad73725bde6c94bec335f5488439",
                                "ScKit-1f2305f4a5282310"
                            ) -> false

                            else -> null
                        }
                    }

                    else -> {
                        // Objects, arrays and other types give null, and the remaining keys are
                        // not tried.
                        return null
                    }
                }
            }

            // Reached only when none of the keys is present with a non-null value.
            return null
        }

        // The first present, non-null key decides the result. Even an empty list from it is
        // returned rather than trying the next key.
        private fun readChangelog(
            obj: JSONObject
        ): List<String> {
            for (key in changelogKeys) {
                if (!obj.has(key) || obj.isNull(key)) {
                    continue
                }

                val value = obj.opt(key)

                when (value) {
                    is JSONArray -> {
                        // Arrays are read entry by entry.
                        return parseArray(value)
                    }

                    is String -> {
                        // Strings are split into lines.
                        return parseText(value)
                    }

                    else -> {
                        // Any other value, such as a number or an object, is turned into text with
                        // toString and split like a string. An object therefore becomes its JSON
                        // text.
                        return parseText(
                            value
                                ?.toString()
                                .orEmpty()
                        )
                    }
                }
            }

            return emptyList()
        }

        // Goes through the array by index. Object entries are reduced to the first usable string
        // among their candidate keys, and other entries are converted with toString. The result
        // can be shorter than the array, because cleanLine drops entries.
        private fun parseArray(
            array: JSONArray
        ): List<String> {
            val out = ArrayList<String>()
            var index = 0

            while (index < array.length()) {
                val item = array.opt(index)

                // An object entry with none of its candidate keys usable gives an empty string
                // from readString, and cleanLine then drops it.
                val raw = if (item is JSONObject) {
                    readString(
                        item,
                        arrayOf(
                            StringDecrypter.decrypt(
                                "ScKit-37085228bee8ccfab7ec116d304ccca6",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-e02ff65f2ff21131b8c112c8075342f7",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-33299062e2ba0790977355d4a5072b83",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-f31a189ea82c001d5978d6888d193c4f",
                                "ScKit-1f2305f4a5282310"
                            ),
                            StringDecrypter.decrypt(
                                "ScKit-f3e6b9932732483fb019334f5bd795b1",
                                "ScKit-1f2305f4a5282310"
                            )
                        )
                    )
                } else {
                    item?.toString().orEmpty()
                }

                // Entries that cleanLine rejects are left out entirely, not kept as empty strings.
                cleanLine(raw)?.let { out.add(it) }
                index++
            }

            return out
        }

        // Blank text gives an empty list at once. Otherwise the text is normalised, split on
        // newlines and then on a second separator, and every piece is passed through cleanLine.
        private fun parseText(
            text: String
        ): List<String> {
            if (text.isBlank()) {
                return emptyList()
            }

            // Both replace calls share the same target string, so two different input sequences
            // become a single form before the newline split.
            val normalized = text
                .replace(
                    StringDecrypter.decrypt(
                        "ScKit-c9ea449f1629fac6b2ed8562db284d1a",
                        "ScKit-1f2305f4a5282310"
                    ),
                    StringDecrypter.decrypt(
                        "ScKit-01adebd6b2cbf755eb5ccc58f60d1f7f",
                        "ScKit-1f2305f4a5282310"
                    )
                )
                .replace(
                    StringDecrypter.decrypt(
                        "ScKit-2e2905910f5dc966014578d54773aae3",
                        "ScKit-1f2305f4a5282310"
                    ),
                    StringDecrypter.decrypt(
                        "ScKit-01adebd6b2cbf755eb5ccc58f60d1f7f",
                        "ScKit-1f2305f4a5282310"
                    )
                )

            val lines = mutableListOf<String>()

            // Each line is split again on a further separator, and the pieces are added in their
            // original order.
            normalized.split('\n').forEach { line ->
                line.split(
                    StringDecrypter.decrypt(
                        "ScKit-4dd46ffde338ab6ddcb504f2693d8b7a",
                        "ScKit-1f2305f4a5282310"
                    )
                ).forEach {
                    lines.add(it)
                }
            }

            val out = ArrayList<String>()

            // Pieces that are empty, or become empty after cleanup, are dropped here.
            for (line in lines) {
                cleanLine(line)?.let { out.add(it) }
            }

            return out
        }

        // Trims the line and strips leading list markers; returns null for empty entries.
        private fun cleanLine(
            raw: String
        ): String? {
            // Trimming first means a marker that follows leading whitespace still sits at the
            // start of the line and can be matched.
            var line = raw
                .trim()

            // Each marker is removed at most once, in the fixed order of this chain. If a line
            // starts with the third marker, only that one is stripped. The final trim removes the
            // space that usually follows a marker.
            line = line
                .removePrefix(
                    StringDecrypter.decrypt(
                        "ScKit-ca8a93fb3e4f5c559eabae8c06634aee",
                        "ScKit-4dd403563dcb8983"
                    )
                )
                .removePrefix(
                    StringDecrypter.decrypt(
                        "ScKit-e528f16f32e321d1b96d061618c90031",
                        "ScKit-4dd403563dcb8983"
                    )
                )
                .removePrefix(
                    StringDecrypter.decrypt(
                        "ScKit-8b9c4b880ec1cc974d4f9b3884571601",
                        "ScKit-4dd403563dcb8983"
                    )
                )
                .trim()

            // A line that is empty after cleanup, or that equals the decrypted sentinel ignoring
            // case, gives null, so callers drop it.
            return if (
                line.isEmpty() ||
                line.equals(
                    StringDecrypter.decrypt(
                        "ScKit-1deadb86a59d9a558a158b67ae64d591",
                        "ScKit-4dd403563dcb8983"
                    ),
                    ignoreCase = true
                )
            ) {
                null
            } else {
                line
            }
        }
    }
}
