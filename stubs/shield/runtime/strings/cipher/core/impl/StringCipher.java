/*
 * Stand-in for the hidden-string runtime (README, stubs/): applies no key and hands the text back
 * as it stands.
 */
package shield.runtime.strings.cipher.core.impl;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String text, String key) {
        return text;
    }
}
