/*
 * Runs a JDK HttpServer on a free loopback port and answers each request from the files map. Every
 * request first records its headers and bumps a per-path counter. Paths under /live/ then sleep
 * streamDelayMs, and the request gets 200 with the stored bytes, or 404 with no body. Tests fill
 * files and set streamDelayMs from their own thread while handler threads read them, which is why
 * the maps are concurrent and the field is volatile.
 */
package testutil;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

/** Files made by a test, served over HTTP on 127.0.0.1; counts the requests per path, keeps the last one's headers
    and can hold the answers under /live/ back for a while. */
public final class ServedFiles implements AutoCloseable {
    /**
     * Keys are bare URI paths without the query string, so a request for /a?x=1 looks up "/a".
     */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Only the latest request's headers are kept per path; each new request overwrites the
     * previous ones.
     */
    public final Map<String, Headers> headers = new ConcurrentHashMap<>();
    /**
     * The value is read when each /live/ request arrives, and 0 means no wait; a change does not
     * shorten a sleep already running.
     */
    public volatile long streamDelayMs;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ServedFiles() throws IOException {
        // Port 0 lets the system pick a free port, and url reads the chosen port back. A backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            headers.put(path, exchange.getRequestHeaders());
            // Counting happens before the delay and the lookup, so 404s and requests that are
            // still sleeping are counted too.
            hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            if (path.startsWith("/live/")) {
                try {
                    Thread.sleep(streamDelayMs);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, and the response is then sent without
                    // waiting out the rest of the delay.
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = files.get(path);
            // A length of -1 means no body. An empty byte array gives length 0, which the JDK
            // server sends as chunked.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        // Daemon threads keep an unclosed server from holding the JVM open, and the cached pool
        // lets a sleeping /live/ request run beside others.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String url(String path) {
        // The path is appended as it is, so it must start with "/".
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public int hits(String path) {
        AtomicInteger count = hits.get(path);
        // A path that was never requested gives 0.
        return count == null ? 0 : count.get();
    }

    public static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream writes the gzip trailer, so toByteArray must come after this block.
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }

    /** Two seconds of 8 kHz 16-bit mono silence as a WAV file. */
    public static byte[] wav() {
        // 2 s × 8000 samples/s × 2 bytes per sample = 32000 data bytes.
        int data = 2 * 8000 * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        // The RIFF size counts everything after this field: "WAVE" (4), the fmt chunk (24) and the
        // data chunk header (8), which gives 36 + 32000 = 32036.
        le(out, 36 + data, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        // The fmt chunk holds size 16, format 1 (PCM), 1 channel, 8000 Hz, a byte rate of 8000 × 2
        // = 16000, a block align of 2 and 16 bits per sample.
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.writeBytes("data".getBytes());
        le(out, data, 4);
        // All-zero samples are silence in signed 16-bit PCM.
        out.writeBytes(new byte[data]);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        // Bytes are written little-endian, lowest first; write keeps only the low 8 bits, so 16000
        // = 0x3E80 writes 0x80 and then 0x3E.
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
