/*
 * Stand-in for the ID program's activation panel (a licence server that cannot be had here): a
 * loopback HTTP server that refuses every activation in the shape PanelNetwork.parseActivation
 * reads, refuses every token's playlist list as PanelNetwork.fetchPlaylists reads it, and serves
 * the remote config. Start: java -cp target/classes server.IdPanelServer <port>,
 * then give the program -Draldefen.panel.hosts=http://127.0.0.1:<port>.
 */
package server;

import app.panel.PanelNetwork;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class IdPanelServer {
    public static final String REFUSAL = "Kode aktivasi ditolak (panel lokal)";

    private IdPanelServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("-D" + PanelNetwork.HOSTS_PROPERTY + "=http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Port 0 picks a free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PanelNetwork.ACTIVATE_PATH,
                exchange -> reply(exchange, 403, "{\"success\":false,\"message\":\"" + REFUSAL + "\"}"));
        server.createContext(PanelNetwork.PLAYLISTS_PATH,
                exchange -> reply(exchange, 401, "{\"success\":false,\"message\":\"Token ditolak (panel lokal)\"}"));
        server.createContext(PanelNetwork.CONFIG_PATH, exchange -> reply(exchange, 200,
                "{\"notice_enabled\":true,\"notice_text\":\"Panel lokal: setiap aktivasi ditolak.\","
                        + "\"helper_enabled\":true,\"helper_text\":\"Bantuan aktivasi\","
                        + "\"helper_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/\","
                        + "\"logo_subtitle\":\"\"}"));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
