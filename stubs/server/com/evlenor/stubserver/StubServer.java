// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that answers each path from a
// data folder (one JSON file per path: <folder>/<path>.json, e.g. api/cont/multi.api.json), answers a plain
// success envelope for a path with no file, and logs every request. It holds no business logic.
package com.evlenor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** The envelope the app parses: "0001" is success. */
    public static final String DEFAULT_ANSWER = "{\"code\":\"0001\",\"message\":\"success\",\"data\":null}";

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " headers=" + headers + " body=" + body;
        }
    }

    private final HttpServer server;
    private final Path dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean quiet;

    private StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) answering from {@code dataDir}. */
    public static StubServer start(Path dataDir, int port) throws IOException {
        StubServer s = new StubServer(dataDir, port);
        s.server.start();
        return s;
    }

    /** The host the app's {@code app_host} preference is set to, e.g. http://127.0.0.1:34567 */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Path dataDir() {
        return dataDir;
    }

    /** Puts the answer for a path (e.g. "/api/cont/multi.api") into the data folder. */
    public void answer(String path, String json) throws IOException {
        Path file = fileFor(path);
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests sent to a path, oldest first. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) if (r.path.equals(path)) out.add(r);
        return out;
    }

    public void quiet(boolean quiet) {
        this.quiet = quiet;
    }

    public void stop() {
        server.stop(0);
    }

    private Path fileFor(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return dataDir.resolve(p + ".json");
    }

    private void handle(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toString(StandardCharsets.UTF_8);
        }
        String path = ex.getRequestURI().getPath();
        Request r = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders(), body);
        requests.add(r);
        if (!quiet) System.out.println("[stub-server] " + r);
        Path file = fileFor(path);
        byte[] answer = Files.isRegularFile(file) ? Files.readAllBytes(file)
                : DEFAULT_ANSWER.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    /** java com.evlenor.stubserver.StubServer <data folder> [port] */
    public static void main(String[] args) throws IOException {
        StubServer s = start(Paths.get(args.length > 0 ? args[0] : "."), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("[stub-server] answering " + s.host() + " from " + s.dataDir.toAbsolutePath());
    }
}
