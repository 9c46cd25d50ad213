/* okhttp3.Response under its shrunk name: j() = newBuilder(); its builder's c = header, a = build. */
package t3;

import okhttp3.Response;

public final class S_2 {
    public final Response response;

    public S_2(Response response) {
        this.response = response;
    }

    public Builder j() {
        return new Builder(response.newBuilder());
    }

    public static final class Builder {
        private final Response.Builder builder;

        Builder(Response.Builder builder) {
            this.builder = builder;
        }

        public Builder c(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public S_2 a() {
            return new S_2(builder.build());
        }
    }
}
