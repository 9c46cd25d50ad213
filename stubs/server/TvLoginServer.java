/*
 * Stand-in for the TV program's login (licence) service, for tries and tests on this machine: a
 * small HTTP server on 127.0.0.1 that answers every playlist.php call with a refusal in
 * UserPlaylist's shape. It accepts no code. Start: java -cp target/classes server.TvLoginServer PORT
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class TvLoginServer {
    static final String REFUSAL =
            "{\"statusCode\":false,\"responseCode\":403,\"message\":\"This code is not activated on this device.\",\"data\":null}";

    private TvLoginServer() {
    }

    /** Starts the server on the port (0: any free one); the caller reads the port and stops it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/playlist.php", exchange -> {
            byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("TV login stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
