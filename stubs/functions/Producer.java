/* kotlin.jvm.functions.Function0 under the name ActivationTask implements (one type with func.Payload). */
package functions;

public interface Producer extends func.Payload {
}
