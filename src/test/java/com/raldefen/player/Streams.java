/*
 * Test support for the player tests (a rule): an HTTP server on 127.0.0.1 serving what each test
 * puts in it, an empty ChannelStore, a short WAV made here, and a wait that lets the main looper
 * and the fake clock move on while the players' worker threads do real I/O.
 */
package com.raldefen.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldefen.player.model.Channel;
import com.sun.net.httpserver.HttpServer;

import player.ChannelStore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

final class Streams extends ExternalResource {
    HttpServer server;

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        ChannelStore.channels.clear();
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Serves body at path with the content type; status 404 with no body when body is null. */
    String serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            if (type != null) exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        return url(path);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }


    static Channel channel(String name, String url, String group) {
        return new Channel(name, url, group, null, null, null, null, null, null, null,
                Collections.emptyMap(), null, Collections.emptyMap(), false, null, null);
    }

    /** Runs the main looper (and the clock) in 50 ms steps until done holds, 15 s of real time at most. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
