/* androidx.lifecycle.LifecycleOwnerKt under its shrunk name: a(owner) = getLifecycleScope. */
package androidx.lifecycle;

public final class K {
    private K() {
    }

    public static LifecycleCoroutineScope a(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
