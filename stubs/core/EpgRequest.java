/* kotlin.Pair (a final class, so held here and rebuilt by collect.MapUtils) under the name ActivationTask builds. */
package core;

public final class EpgRequest {
    public final Object first;
    public final Object second;

    public EpgRequest(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
