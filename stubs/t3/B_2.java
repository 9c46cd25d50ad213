/* okhttp3.Interceptor.Chain under its shrunk name; y3.f_2 is the chain that OkHttp hands in. */
package t3;

public interface B_2 {
}
