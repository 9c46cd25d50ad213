/* kotlin.text.Charsets (UTF_8) under the name ActivationActivity reads. */
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetHolder {
    public static final Charset charset = Charsets.UTF_8;

    private CharsetHolder() {
    }
}
