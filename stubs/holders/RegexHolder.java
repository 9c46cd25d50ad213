/* kotlin.jvm.internal.Ref.ObjectRef, whose element the settings screen calls firstButton. */
package holders;

public final class RegexHolder {
    public Object firstButton;
}
