/*
 * Stand-in for the app's backend (the real service can't be had here). A plain HTTP server on loopback
 * that answers each API path with the JSON of one data file, and keeps every request it got so a test
 * can read what a job sent. start() sets the system property zenvovio.backend, which points every host
 * the app names at this server.
 *
 * Data files: <folder>/<path segments>.json, e.g. GET /4.1/customers/17?medium=android is answered by
 * 4.1/customers/{id}.json. A folder or file named in braces ({id}, {city} ...) matches any one segment;
 * a literal name wins over a braced one. <name>.<METHOD>.json (e.g. bookings.POST.json) answers only
 * that method and wins over <name>.json; <name>.NNN.json (e.g. bookings.POST.422.json) answers with HTTP status NNN
 * instead of 200. The folders are searched in the order given, so a test's own
 * folder, given first, overrides the default data in stubs/backend/data. No data file: 404.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** The setting read where the app builds its hosts: scheme://host:port of the server to call. */
    public static final String PROPERTY = "zenvovio.backend";

    /** The data files that come with the stand-in (relative to the project folder). */
    public static final Path DEFAULT_DATA = Paths.get("stubs", "backend", "data");

    /** One request as the server got it; query is decoded, body is the raw body as UTF-8 text. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final Pattern STATUS = Pattern.compile("\\.(\\d{3})\\.json$");

    private final HttpServer server;
    private final List<Path> dataFolders;
    private String previousBackend;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendStandIn(int port, List<Path> dataFolders) throws IOException {
        this.dataFolders = dataFolders;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /**
     * Starts the server on a free loopback port, answering from the given folders in order, then from
     * DEFAULT_DATA, and points the app's hosts at it.
     */
    public static BackendStandIn start(Path... dataFolders) throws IOException {
        return start(0, dataFolders);
    }

    public static BackendStandIn start(int port, Path... dataFolders) throws IOException {
        List<Path> folders = new ArrayList<>(Arrays.asList(dataFolders));
        folders.add(DEFAULT_DATA);
        BackendStandIn standIn = new BackendStandIn(port, folders);
        standIn.server.start();
        standIn.previousBackend = System.setProperty(PROPERTY, standIn.baseUrl());
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Every request got so far, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    /** Stops the server and gives the setting back the value it had before start. */
    public void stop() {
        if (previousBackend == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, previousBackend);
        }
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            body = bytes.toString(StandardCharsets.UTF_8);
        }
        requests.add(new Request(method, path, exchange.getRequestURI().getQuery(), body));

        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        Path file = null;
        for (int i = 0; i < dataFolders.size() && file == null; i++) {
            file = find(dataFolders.get(i), segments, 0, method);
        }
        Matcher named = STATUS.matcher(file == null ? "" : file.getFileName().toString());
        int status = file == null ? 404 : named.find() ? Integer.parseInt(named.group(1)) : 200;
        byte[] answer = file == null
                ? ("{\"status\":false,\"message\":\"No data file for " + method + " " + path + "\"}").getBytes(StandardCharsets.UTF_8)
                : Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The data file for segments[index..] under folder, literal names before braced ones. */
    private static Path find(Path folder, List<String> segments, int index, String method) throws IOException {
        if (!Files.isDirectory(folder) || index >= segments.size()) {
            return null;
        }
        String segment = segments.get(index);
        boolean last = index == segments.size() - 1;
        List<String> braces = new ArrayList<>();
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(folder)) {
            for (Path entry : entries) {
                String name = entry.getFileName().toString();
                String braced = name.substring(0, name.indexOf('}') + 1);
                if (name.startsWith("{") && !braced.isEmpty() && !braces.contains(braced)) {
                    braces.add(braced);
                }
            }
        }
        Collections.sort(braces);
        List<String> names = new ArrayList<>();
        names.add(segment);
        names.addAll(braces);
        for (String name : names) {
            Path found;
            if (last) {
                found = dataFile(folder, name + "." + method);
                found = found != null ? found : dataFile(folder, name);
            } else {
                found = find(folder.resolve(name), segments, index + 1, method);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** prefix.json, else prefix.NNN.json (answered with HTTP status NNN), in folder. */
    private static Path dataFile(Path folder, String prefix) throws IOException {
        if (Files.isRegularFile(folder.resolve(prefix + ".json"))) {
            return folder.resolve(prefix + ".json");
        }
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(folder)) {
            for (Path entry : entries) {
                String name = entry.getFileName().toString();
                if (name.startsWith(prefix + ".") && name.substring(prefix.length()).matches("\\.\\d{3}\\.json")) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** Runs the stand-in by itself: [port] [data folder ...]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path[] folders = new Path[Math.max(0, args.length - 1)];
        for (int i = 1; i < args.length; i++) {
            folders[i - 1] = Paths.get(args[i]);
        }
        BackendStandIn standIn = start(port, folders);
        System.out.println("backend stand-in at " + standIn.baseUrl() + "; run the app with -D" + PROPERTY + "=" + standIn.baseUrl());
    }
}
