/*
 * Serves one HTTP listener bound to the loopback address, so unlike the hosted backend and OSS it
 * can't be reached from another machine. API calls pass through Api. Uploaded, PUT and seeded
 * files share one in-memory map that is lost when the process ends.
 */
package com.dorrivik.lifeinall.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the LifeInAll app's backend, for tests and local runs. It stands in for:
 * the JSON API under api/ (every endpoint of network/ServiceApi.kt, over an in-memory store
 * loaded from stubs/server/seed.json), the SMS gateway (codes are printed to stdout),
 * the Aliyun OSS bucket (PUT /bucket/key stores the bytes, GET serves them back),
 * the api/upload file host and the H5 pages (GET h5/name.html).
 * Payments are only recorded as unpaid orders. Start: Server.start(port), or main(port).
 */
public final class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Replaced in every reply by http://host:port of the request, so stored URLs follow the host used. */
    static final String BASE = "{base}";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int fileNo;

    private Server(int port) throws IOException {
        String path = System.getProperty("lifeinall.seed", "stubs/server/seed.json");
        Model.Seed seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8),
                Model.Seed.class);
        api = new Api(seed);
        for (Map.Entry<String, String> f : seed.files.entrySet()) {
            files.put("/" + f.getKey(), java.util.Base64.getDecoder().decode(f.getValue()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for this phone, or null. */
    public String lastCode(String phone) {
        return api.lastCode(phone);
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("LifeInAll stand-in listening on port " + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "localhost:" + port() : host);
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/api/")) {
                String name = path.substring(5);
                Object reply;
                if (name.equals("upload") || name.equals("uploadArg")) {
                    reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body, name.equals("upload"));
                } else {
                    JsonElement e = null;
                    try {
                        e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    } catch (JsonParseException bad) {
                        // not JSON: read as an empty request
                    }
                    reply = api.call(name, e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
                }
                if (reply == null) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String json = GSON.toJson(reply).replace(BASE, base);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/") && method.equals("GET")) {
                String name = path.substring(4).replace(".html", "");
                send(ex, 200, "text/html; charset=utf-8", api.page(name).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT")) {
                // No Authorization header or signature is checked here, unlike OSS on a private
                // bucket, and any path may be overwritten, including seeded and uploaded files.
                files.put(path, body);
                String md5 = hex(MessageDigest.getInstance("MD5").digest(body));
                ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
                // OSS gives each request its own id; here the id is the body's MD5, so two uploads
                // of the same bytes share one.
                ex.getResponseHeaders().add("x-oss-request-id", md5);
                send(ex, 200, null, new byte[0]);
            } else if (method.equals("GET") && files.containsKey(path)) {
                // OSS answers with the Content-Type stored at upload; here the type is guessed
                // from the path's extension, and the PUT's Content-Type header is never kept.
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, files.get(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** api/upload answers the URL of its one "file" part; api/uploadArg those of all parts, joined by '|'. */
    private Object upload(String contentType, byte[] body, boolean single) {
        List<String> urls = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b >= 0) {
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            for (byte[][] part : parts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
                String head = new String(part[0], StandardCharsets.UTF_8);
                int f = head.indexOf("filename=\"");
                if (f < 0) continue;
                String name = head.substring(f + 10, head.indexOf('"', f + 10));
                name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
                String path;
                synchronized (this) {
                    path = "/files/" + (++fileNo) + "_" + name;
                }
                files.put(path, part[1]);
                urls.add(BASE + path);
                if (single) break;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", urls.isEmpty() ? "1" : "0");
        m.put("resultNote", urls.isEmpty() ? "没有收到文件" : "上传成功");
        m.put("url", String.join("|", urls));
        return m;
    }

    /** Splits a multipart body into {headers, content} pairs. */
    private static List<byte[][]> parts(byte[] body, byte[] delim) {
        List<byte[][]> out = new ArrayList<>();
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2; // skip CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0 || start > body.length) break;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (sep > 0 && sep < next) {
                byte[] head = java.util.Arrays.copyOfRange(body, start, sep);
                byte[] data = java.util.Arrays.copyOfRange(body, sep + 4, Math.max(sep + 4, next - 2));
                out.add(new byte[][] {head, data});
            }
            i = next;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static String hex(byte[] d) {
        StringBuilder sb = new StringBuilder();
        for (byte x : d) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
