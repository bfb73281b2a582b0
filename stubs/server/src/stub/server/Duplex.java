// Stands in for the duplex (notification) service: the web socket that each signed-in app keeps open, on its own TLS
// listener for the duplex host (the JDK's HTTP server can't upgrade a connection), and a call (POST /messages/<name>)
// that sends the message of that name in data/duplex.json to the connected apps.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import static stub.server.Store.map;
import static stub.server.Store.s;

@SuppressWarnings("unchecked")
final class Duplex {
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** One connected app: its socket, its account and the device that its token bootstrapped. */
    private record Conn(Socket socket, OutputStream out, Store.Account account, String device) {}

    private static final List<Conn> conns = new CopyOnWriteArrayList<>();
    private static final AtomicLong sequence = new AtomicLong();

    static void start(SSLContext ssl, String address, int port) throws IOException {
        SSLServerSocket server = (SSLServerSocket) ssl.getServerSocketFactory()
                .createServerSocket(port, 16, InetAddress.getByName(address));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "duplex");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "duplex-accept");
        accept.setDaemon(true);
        accept.start();
        System.out.println("duplex listening on " + address + ":" + port);
    }

    private static void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String[] request = line(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            URI uri = URI.create(request[1]);
            Map<String, String> query = new LinkedHashMap<>();
            Main.parse(uri.getRawQuery(), query);
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && uri.getPath().equals("/duplex")) {
                String token = Store.token(query.get("Authorization"));
                Store.Account a = token == null ? null : Store.accounts.get(Store.tokens.getOrDefault(token, ""));
                if (a == null) {
                    reply(out, 401, Json.write(Store.map("errorCode", "Unauthorized", "message", "unknown token")));
                    System.out.println("WS duplex.example/duplex -> 401");
                    return;
                }
                // A missing Sec-WebSocket-Key header is not rejected here: Java string
                // concatenation turns the null into the text "null", which is hashed and the
                // upgrade goes ahead, where a server that keeps to RFC 6455 refuses such a
                // handshake with an HTTP error.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((headers.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.UTF_8)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Conn c = new Conn(socket, out, a, Store.tokenDevices.get(token));
                conns.add(c);
                System.out.println("WS duplex.example/duplex -> 101 (" + a.id + ", device " + c.device + ", session "
                        + query.get("sessionId") + ")");
                try {
                    read(c, in);
                } finally {
                    conns.remove(c);
                    System.out.println("WS duplex closed (" + a.id + ", device " + c.device + ")");
                }
            } else if (request[0].equals("POST") && uri.getPath().startsWith("/messages/")) {
                Object sent = send(uri.getPath().substring("/messages/".length()));
                int status = sent instanceof Main.Reply ? ((Main.Reply) sent).status : 200;
                reply(out, status, sent instanceof Main.Reply ? new String(((Main.Reply) sent).body, StandardCharsets.UTF_8) : Json.write(sent));
                System.out.println("POST duplex.example" + uri.getPath() + " -> " + status);
            } else {
                reply(out, 404, Json.write(Store.map("errorCode", "NotFound", "message", uri.getPath())));
            }
        } catch (Exception e) {
            if (!(e instanceof IOException)) e.printStackTrace();
        }
    }

    /** The app's frames: a heartbeat ("HB") as text, a ping, or a close, which is answered and ends the socket. */
    private static void read(Conn c, InputStream in) throws IOException {
        while (true) {
            // Only the low four bits of the first byte are taken, as the opcode. The FIN bit is
            // never checked, so a message split into continuation frames is not joined back
            // together. An unmasked frame from the app is read as it is, where a server that keeps
            // to RFC 6455 closes the connection.
            int b0 = in.read(), b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            switch (b0 & 0x0f) {
                case 8 -> { frame(c, 8, payload); return; }
                case 9 -> frame(c, 10, payload);
                default -> { }
            }
        }
    }

    /**
     * Sends the message named [name] in duplex.json to each connected app, with what the service adds: a message id
     * and an expiry for a UI notification, the receiving device for a device removal (which removes it from its
     * account), the account's channel map for a channel map group change, the alert channel of an emergency alert.
     */
    static Object send(String name) throws Exception {
        Map<String, Object> template = (Map<String, Object>) ((Map<String, Object>) Store.read("duplex.json")).get(name);
        if (template == null) return Main.Reply.error(404, "NoSuchMessage", name);
        if (conns.isEmpty()) return Main.Reply.error(409, "NotConnected", "no app is connected");
        int sent = 0;
        for (Conn c : conns) {
            Map<String, Object> content = new LinkedHashMap<>((Map<String, Object>) template.getOrDefault("content", Map.of()));
            String type = s(template, "type");
            switch (type) {
                case "UINotification" -> {
                    content.put("MessageId", "msg-" + sequence.incrementAndGet());
                    content.put("ExpirationDate", Store.iso(Store.now() + 24 * 3600));
                }
                case "DeviceDeleted" -> {
                    if (c.device == null) continue;
                    synchronized (c.account) { c.account.devices.removeIf(d -> s(d, "id").equals(c.device)); }
                    content.put("DeviceId", c.device);
                }
                case "eas-message" -> {
                    Map<String, Object> ch = content.get("channel") == null ? null : Store.channel(s(content, "channel"));
                    if (ch != null) content.put("channel", map("id", ch.get("id"), "name", ch.get("name"),
                            "number", ch.get("number"), "responseElementType", "Channel"));
                }
                case "AddGroup" -> {
                    content.put("Data", s(Store.lineup, "channelMapId"));
                    content.put("Name", Store.lineup.get("channelMapGroupName"));
                }
                default -> { }
            }
            deliver(c, type, content);
            sent++;
        }
        return map("sent", sent);
    }

    /** A device removed from its account through the devices call is told so on its socket. */
    static void deviceRemoved(Store.Account a, String device) {
        for (Conn c : conns)
            if (c.account == a && device.equals(c.device)) deliver(c, "DeviceDeleted", map("DeviceId", device));
    }

    private static void deliver(Conn c, String type, Map<String, Object> content) {
        String message = Json.write(map("continuationToken", String.valueOf(sequence.incrementAndGet()),
                "type", type, "content", Json.write(content)));
        try {
            frame(c, 1, message.getBytes(StandardCharsets.UTF_8));
            System.out.println("WS duplex -> " + c.account.id + ": " + message);
        } catch (IOException e) {
            conns.remove(c);
        }
    }

    private static void frame(Conn c, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (payload.length < 126) f.write(payload.length);
        else if (payload.length < 65536) { f.write(126); f.write(payload.length >> 8); f.write(payload.length & 0xff); }
        else { f.write(127); for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)) & 0xff); }
        f.write(payload);
        synchronized (c) {
            c.out.write(f.toByteArray());
            c.out.flush();
        }
    }

    private static void reply(OutputStream out, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Error") + "\r\nContent-Type: application/json\r\n"
                + "Content-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(b);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) if (c != '\r') b.write(c);
        return b.toString(StandardCharsets.UTF_8);
    }
}
