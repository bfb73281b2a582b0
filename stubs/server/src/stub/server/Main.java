// Stands in for the service's servers: one TLS listener that routes each request by host role, method and path.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Main {

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Req {
        String role, method, path, body, host;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        HttpExchange ex;
        Matcher m;

        String g(int n) { return m.group(n); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String q(String... names) {
            for (String n : names) if (query.get(n) != null) return query.get(n);
            return null;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (body == null || body.isBlank()) return new LinkedHashMap<>();
            Object o = Json.parse(body);
            return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
        }
    }

    /** A reply other than 200 application/json. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        Reply(int status, String type, String body) { this(status, type, body.getBytes(StandardCharsets.UTF_8)); }
        Reply header(String k, String v) { headers.put(k, v); return this; }

        static Reply json(int status, Object o) { return new Reply(status, "application/json", Json.write(o)); }
        static Reply error(int status, String code, String message) {
            return json(status, Store.map("errorCode", code, "message", message));
        }
    }

    private record Route(String role, String method, Pattern path, Handler h) {}

    private static final List<Route> routes = new ArrayList<>();
    private static final Map<String, String> roles = new LinkedHashMap<>();
    /** The address that a role listens on, where hosts.txt gives one (the duplex host's web socket has its own). */
    private static final Map<String, String> addresses = new LinkedHashMap<>();

    static void on(String role, String method, String regex, Handler h) {
        routes.add(new Route(role, method, Pattern.compile(regex), h));
    }

    public static void main(String[] a) throws Exception {
        Path data = Path.of(a[0]);
        int port = Integer.parseInt(a[1]);
        String keystore = a[2];
        char[] pass = a[3].toCharArray();
        for (String line : Files.readAllLines(data.resolve("hosts.txt"))) {
            String[] p = line.trim().split("\\s+");
            if (p.length >= 2 && !line.startsWith("#")) roles.put(p[0], p[1]);
            if (p.length == 3 && !line.startsWith("#")) addresses.put(p[1], p[2]);
        }
        Store.load(data);
        Cms.routes();
        Sts.routes();
        Sso.routes();
        Subscriber.routes();
        Discovery.routes();
        Dvr.routes();
        Guide.routes();
        Player.routes();

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", Main::serve);
        server.start();
        Duplex.start(ssl, addresses.get("duplex"), port);
        System.out.println("stub server listening on 127.0.0.1:" + port);
    }

    private static void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            r.role = roles.getOrDefault(r.host, "");
            r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            parse(ex.getRequestURI().getRawQuery(), r.query);
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parse(r.body, r.form);
            Object out = dispatch(r);
            Reply reply = out instanceof Reply ? (Reply) out : new Reply(200, "application/json", Json.write(out));
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean head = r.method.equals("HEAD");
            ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
            if (!head && reply.body.length > 0) ex.getResponseBody().write(reply.body);
            System.out.println(r.method + " " + r.host + r.path + " -> " + reply.status);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static Object dispatch(Req r) {
        boolean pathSeen = false;
        for (Route rt : routes) {
            if (!rt.role.equals(r.role)) continue;
            Matcher m = rt.path.matcher(r.path);
            if (!m.matches()) continue;
            pathSeen = true;
            boolean same = rt.method.equals(r.method) || (r.method.equals("HEAD") && rt.method.equals("GET"));
            if (!same) continue;
            r.m = m;
            try {
                return rt.h.handle(r);
            } catch (IllegalArgumentException | ClassCastException | IndexOutOfBoundsException e) {
                return Reply.error(400, "BadRequest", String.valueOf(e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                return Reply.error(500, "ServerError", String.valueOf(e));
            }
        }
        return pathSeen ? Reply.error(405, "MethodNotAllowed", r.method + " " + r.path)
                : Reply.error(404, "NotFound", r.host + r.path);
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
