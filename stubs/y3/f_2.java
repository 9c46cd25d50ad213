/*
 * okhttp3.internal.http.RealInterceptorChain under its shrunk name: e = the request, b = proceed.
 * The request's a() is newBuilder(); its builder's b = cacheControl, c = header, a = build.
 */
package y3;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;

import t3.B_2;
import t3.S_2;

public final class f_2 implements B_2 {
    private final Interceptor.Chain chain;
    public final Request e;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new Request(chain.request());
    }

    public S_2 b(Request request) throws IOException {
        return new S_2(chain.proceed(request.request));
    }

    public static final class Request {
        final okhttp3.Request request;

        Request(okhttp3.Request request) {
            this.request = request;
        }

        public Builder a() {
            return new Builder(request.newBuilder());
        }
    }

    public static final class Builder {
        private final okhttp3.Request.Builder builder;

        Builder(okhttp3.Request.Builder builder) {
            this.builder = builder;
        }

        public Builder b(CacheControl cacheControl) {
            builder.cacheControl(cacheControl);
            return this;
        }

        public Builder c(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public Request a() {
            return new Request(builder.build());
        }
    }
}
