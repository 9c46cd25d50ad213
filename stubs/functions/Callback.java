/* kotlin.jvm.functions.Function1 under the name the panel and EPG functions implement (one type with func.Transform). */
package functions;

public interface Callback extends func.Transform {
}
