/*
 * Stand-in for the hidden-string runtime (README, stubs/): every StringDecrypter import of the tree
 * points here. It applies no key and hands the text back as it stands.
 */
package protection.runtime.strings.codec.support.decoder;

public final class StringDecrypter {
    private StringDecrypter() {
    }

    public static String decrypt(String text, String key) {
        return text;
    }
}
