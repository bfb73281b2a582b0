// Stands in for the service's databases: the shipped data files and the state kept while the server runs.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
final class Store {
    static Path dir;
    static List<Object> config, views;
    static List<Map<String, Object>> users, channels, films, series, hubs, stores, products;
    static Map<String, Object> lineup;
    static final Map<String, Map<String, Object>> programs = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> seriesById = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> seasons = new LinkedHashMap<>();

    // sign-in state: one-time codes, provider tokens, gateway tokens -> account id
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, String> ssoTokens = new ConcurrentHashMap<>();
    static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    // gateway token -> the device that bootstrapped with it
    static final Map<String, String> tokenDevices = new ConcurrentHashMap<>();
    static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    static volatile String lastAccount;
    static final List<Object> analytics = new ArrayList<>();

    static final class Account {
        String id, username, password, name;
        final List<Map<String, Object>> profiles = new ArrayList<>();
        final Map<String, String> passcodes = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> bookmarks = new LinkedHashMap<>();
        final List<Map<String, Object>> pinned = new ArrayList<>();
        final List<Map<String, Object>> reminders = new ArrayList<>();
        final List<Map<String, Object>> recordings = new ArrayList<>();
        final List<Map<String, Object>> devices = new ArrayList<>();
        final Map<String, Object> settings = new LinkedHashMap<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> subscriptions = new ArrayList<>();
        int maxDevices;
    }

    static void load(Path data) throws Exception {
        dir = data;
        config = (List<Object>) read("configuration.json");
        views = (List<Object>) read("views.json");
        users = (List<Map<String, Object>>) read("users.json");
        lineup = (Map<String, Object>) read("channels.json");
        channels = (List<Map<String, Object>>) lineup.get("channels");
        Map<String, Object> cat = (Map<String, Object>) read("catalog.json");
        films = (List<Map<String, Object>>) cat.get("films");
        series = (List<Map<String, Object>>) cat.get("series");
        hubs = (List<Map<String, Object>>) cat.get("hubs");
        Map<String, Object> shop = (Map<String, Object>) read("stores.json");
        stores = (List<Map<String, Object>>) shop.get("stores");
        products = (List<Map<String, Object>>) shop.get("products");
        for (Map<String, Object> f : films) programs.put(s(f, "id"), f);
        for (Map<String, Object> sr : series) {
            seriesById.put(s(sr, "id"), sr);
            for (Map<String, Object> se : list(sr, "seasons")) {
                se.put("seriesId", sr.get("id"));
                seasons.put(s(se, "id"), se);
                for (Map<String, Object> ep : list(se, "episodes")) {
                    ep.put("seriesId", sr.get("id"));
                    ep.put("seasonId", se.get("id"));
                    ep.put("season", se.get("number"));
                    ep.putIfAbsent("genres", sr.get("genres"));
                    ep.putIfAbsent("rating", sr.get("rating"));
                    programs.put(s(ep, "id"), ep);
                }
            }
        }
        for (Map<String, Object> u : users) {
            Account a = new Account();
            a.id = s(u, "accountId");
            a.username = s(u, "username");
            a.password = s(u, "password");
            a.name = s(u, "name");
            a.maxDevices = ((Number) u.get("maxDevices")).intValue();
            for (Map<String, Object> p : list(u, "profiles")) a.profiles.add(new LinkedHashMap<>(p));
            // the app keeps a PIN as the SHA-256 hex of the PIN followed by the account id
            for (Map.Entry<String, Object> e : ((Map<String, Object>) u.get("passcodes")).entrySet())
                a.passcodes.put(e.getKey(), HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                        .digest((e.getValue() + a.id).getBytes(StandardCharsets.UTF_8))));
            a.settings.putAll((Map<String, Object>) u.get("settings"));
            for (Map<String, Object> n : list(u, "notifications")) a.notifications.add(new LinkedHashMap<>(n));
            for (Map<String, Object> d : list(u, "devices")) a.devices.add(new LinkedHashMap<>(d));
            for (Map<String, Object> p : list(u, "pinned")) a.pinned.add(new LinkedHashMap<>(p));
            for (Map<String, Object> sub : list(u, "subscriptions")) a.subscriptions.add(new LinkedHashMap<>(sub));
            accounts.put(a.id, a);
        }
    }

    static Object read(String name) throws Exception {
        return Json.parse(Files.readString(dir.resolve(name)));
    }

    // ---- sign-in

    static Account byUsername(String username, String password) {
        for (Account a : accounts.values())
            if (a.username.equalsIgnoreCase(username == null ? "" : username.trim()) && a.password.equals(password)) return a;
        return null;
    }

    static String newToken() {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The account of the gateway token that the request carries (Authorization header or query); null for an unknown
     * token. A request without any token is taken as the last account that signed in, since the client's default
     * headers are not known.
     */
    static Account account(Main.Req r) {
        String t = token(r.header("Authorization"));
        if (t == null) t = r.q("Authorization", "access_token");
        String id = t == null ? null : tokens.get(t);
        if (id == null && t == null && lastAccount != null) id = lastAccount;
        return id == null ? null : accounts.get(id);
    }

    static String token(String header) {
        if (header == null || header.isBlank()) return null;
        int k = header.indexOf("access_token=\"");
        if (k >= 0) return header.substring(k + 14, header.indexOf('"', k + 14));
        return header.replaceFirst("(?i)^(Bearer|OAUTH2)\\s+", "").trim();
    }

    // ---- catalogue lookups

    static Map<String, Object> channel(String id) {
        for (Map<String, Object> c : channels)
            if (s(c, "id").equals(id) || String.valueOf(c.get("number")).equals(id)) return c;
        return null;
    }

    static Map<String, Object> product(String sku) {
        for (Map<String, Object> p : products) if (s(p, "sku").equals(sku)) return p;
        return null;
    }

    // ---- small helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : v instanceof Double ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    static long n(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try { return v == null ? 0 : Long.parseLong(v.toString()); } catch (NumberFormatException e) { return 0; }
    }

    static long num(String v) {
        try { return v == null ? 0 : Long.parseLong(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static List<String> strings(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? new ArrayList<>() : (List<String>) v;
    }

    static String iso(long epochSeconds) { return Instant.ofEpochSecond(epochSeconds).toString(); }

    static long now() { return Instant.now().getEpochSecond(); }
}
