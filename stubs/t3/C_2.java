/*
 * okhttp3.Interceptor under its shrunk name. An implementation is installed in OkHttp as it is: the
 * real chain reaches intercept(B_2) wrapped in y3.f_2, and the answer goes back unwrapped.
 */
package t3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface C_2 extends Interceptor {
    S_2 intercept(B_2 chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new y3.f_2(chain)).response;
    }
}
