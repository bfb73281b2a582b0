// Stands in for the subscriber service: rights, play options, libraries, favourites, reminders, profiles, devices, settings, PINs, bookmarks.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.n;
import static stub.server.Store.s;
import static stub.server.Store.strings;

@SuppressWarnings("unchecked")
final class Subscriber {
    static final int MAX_PROFILES = 5;

    interface AccountHandler { Object handle(Main.Req r, Store.Account a) throws Exception; }

    /** Routes that need a signed-in account; the account's state is changed under its lock. */
    static void on2(String role, String method, String regex, AccountHandler h) {
        on(role, method, regex, r -> {
            Store.Account a = Store.account(r);
            if (a == null) return Main.Reply.error(401, "Unauthorized", "no valid access token");
            synchronized (a) { return h.handle(r, a); }
        });
    }

    static void routes() {
        String S = "subscriber";
        on2(S, "GET", "/rights/live/channel-map", (r, a) -> rights());
        on2(S, "GET", "/channel-map", (r, a) -> map("Id", s(Store.lineup, "channelMapId"), "Name", Store.lineup.get("channelMapGroupName")));
        on2(S, "GET", "/v4/programs/([^/]+)/play-options", (r, a) -> playOptions(r, a, r.g(1)));
        on2(S, "GET", "/v1/events/([^/]+)/play-options", (r, a) -> playOptions(r, a, r.g(1)));
        on2(S, "GET", "/v4/seasons/([^/]+)/episodes", (r, a) -> episodes(r.g(1)));
        on2(S, "GET", "/v4/(series|programs)/([^/]+)/similar-items", (r, a) -> similar(r.g(2)));
        on2(S, "GET", "/v[0-9]+/libraries/([^/]+)", Subscriber::library);
        on2(S, "GET", "/v4/pinned-items", (r, a) -> pinned(r, a));
        on2(S, "POST", "/v2/pinned-items", Subscriber::pin);
        on2(S, "DELETE", "/v2/pinned-items/([^/]+)/([^/]+)", Subscriber::unpin);
        on2(S, "GET", "/v4/reminders/programs/([^/]+)", (r, a) -> reminders(r, a, r.g(1)));
        on2(S, "POST", "/v4/reminders", Subscriber::addReminder);
        on2(S, "DELETE", "/v3/reminders/programs/([^/]+)", Subscriber::deleteReminder);
        on2(S, "GET", "/v1/profiles", (r, a) -> a.profiles);
        on2(S, "POST", "/v1/profiles", Subscriber::createProfile);
        on2(S, "GET", "/v1/profiles/([^/]+)", (r, a) -> { Map<String, Object> p = profile(a, r.g(1)); return p != null ? p : Main.Reply.error(404, "NoSuchProfile", r.g(1)); });
        on2(S, "PUT", "/v1/profiles/([^/]+)", Subscriber::updateProfile);
        on2(S, "DELETE", "/v1/profiles/([^/]+)", Subscriber::deleteProfile);
        on2(S, "GET", "/device", (r, a) -> devices(a));
        on2(S, "DELETE", "/v1/devices-byid/([^/]+)", Subscriber::deleteDevice);
        on2(S, "POST", "/v1/device-registration", Subscriber::registerDevice);
        on2(S, "GET", "/account", (r, a) -> map("Id", a.id, "Name", a.name, "UserName", a.username, "Country", "TN",
                "MaxDevices", (long) a.maxDevices, "DeviceCount", (long) a.devices.size(), "ProfileCount", (long) a.profiles.size()));
        on2(S, "GET", "/v4/ip-status/out-of-country-out-of-home", (r, a) -> ipStatus(r));
        on2(S, "GET", "/v2/native-notifications", (r, a) -> notifications(a));
        on2(S, "GET", "/client-settings", (r, a) -> a.settings);
        on2(S, "PUT", "/client-settings", (r, a) -> { a.settings.putAll(r.json()); return a.settings; });
        on2(S, "GET", "/v2/passcodes/?([^/]*)", (r, a) -> passcodes(a, r.g(1)));
        on2(S, "PUT", "/v2/passcodes/([^/]+)", Subscriber::setPasscode);
        on2(S, "GET", "/v4/subscriptions", (r, a) -> new ArrayList<>());
        on2(S, "GET", "/v4/packages/([^/]+)/actions", Subscriber::packageActions);
        on2(S, "POST", "/v2/purchases", (r, a) -> Main.Reply.error(402, "PaymentRequired", "This account has no payment method; nothing was bought."));
        on2(S, "GET", "/v3/(videos|catchup|recordings)/([^/]+)/bookmark", (r, a) -> bookmark(a, r.g(1), r.g(2)));
        on2(S, "GET", "/v3/programs/[^/]+/recordings/([^/]+)/bookmark", (r, a) -> bookmark(a, "recordings", r.g(1)));
        on2(S, "PUT", "/v3/(videos|catchup|recordings)/([^/]+)/bookmark", Subscriber::putBookmark);
        on2(S, "DELETE", "/v3/(videos|catchup|recordings)/([^/]+)/bookmark", (r, a) ->
                a.bookmarks.remove(r.g(1) + ":" + r.g(2)) != null ? map("Deleted", true) : Main.Reply.error(404, "NoBookmark", r.g(2)));
    }

    // ---- live rights and play options

    private static Object rights() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels)
            out.add(map("Number", c.get("number"), "StationId", c.get("id"), "IsSubscribed", c.get("subscribed"),
                    "IsGeoBlocked", false, "RightsGroupIds", Boolean.TRUE.equals(c.get("subscribed")) ? Store.lineup.get("rightsGroupIds") : List.of()));
        return map("ChannelMapId", s(Store.lineup, "channelMapId"), "Channels", out);
    }

    static Map<String, Object> catalogInfo(Map<String, Object> x) {
        boolean ep = Discovery.isEpisode(x), sr = Discovery.isSeries(x);
        return map("Id", x.get("id"), "UniversalProgramId", sr ? null : x.get("id"), "SeriesId", sr ? x.get("id") : x.get("seriesId"),
                "SeasonId", x.get("seasonId"), "SeasonNumber", ep ? s(x, "season") : null, "EpisodeNumber", ep ? s(x, "number") : null,
                "Name", x.get("title"), "Description", x.get("description"), "ShowType", sr || ep ? "TVShow" : "Movie",
                "ReleaseYear", x.get("year"), "ImageBucketId", x.get("id"), "Duration", n(x, "minutes") * 60,
                "Ratings", List.of(map("System", "local", "Value", Discovery.rating(x))),
                "Tags", List.of("HD"), "Entitlements", List.of("TRICKPLAY", "BOOKMARK"));
    }

    private static Object playOptions(Main.Req r, Store.Account a, String id) {
        Map<String, Object> x = Store.programs.get(id);
        Map<String, Object> live = x == null ? Guide.byId(id) : null;
        if (x == null && live == null) return Main.Reply.error(404, "NoSuchProgram", id);
        List<Object> vods = new ArrayList<>(), schedules = new ArrayList<>(), catchups = new ArrayList<>();
        Map<String, Object> actions = new LinkedHashMap<>();
        if (x != null)
            vods.add(map("Id", x.get("id"), "MediaId", x.get("id"), "CatalogInfo", catalogInfo(x), "IsPurchased", true, "IsFree", false));
        String title = live != null ? s(Guide.tpl(live), "title") : null;
        long now = Store.now();
        for (Map<String, Object> c : Store.channels)
            for (Map<String, Object> p : Guide.between(c, now - 7 * Guide.DAY, now + 7 * Guide.DAY)) {
                Map<String, Object> t = Guide.tpl(p);
                boolean same = p.get("id").equals(id) || (x != null && (id.equals(t.get("programId")) || id.equals(t.get("seriesId"))))
                        || s(t, "title").equals(title);
                if (!same) continue;
                if (n(p, "end") > now) schedules.add(Guide.scheduled(p));
                else if (Guide.catchupOpen(p)) catchups.add(Guide.scheduled(p));
                actions.put(s(c, "number"), map("IsGeoBlocked", false, "IsPurchased", c.get("subscribed"), "IsFree", false,
                        "IsPinned", isPinned(a, s(c, "id")), "PurchaseActions", List.of()));
            }
        return map("Id", id, "Vods", vods, "Schedules", schedules, "CatchupSchedules", catchups, "ChannelActions", actions,
                "Bookmark", a.bookmarks.get((x != null ? "videos:" : "catchup:") + id));
    }

    private static Object episodes(String seasonId) {
        Map<String, Object> se = Store.seasons.get(seasonId);
        if (se == null) return Main.Reply.error(404, "NoSuchSeason", seasonId);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ep : Store.list(se, "episodes")) out.add(Discovery.detail(ep));
        return out;
    }

    /** Items sharing most genres with the given one, itself left out. */
    private static Object similar(String id) {
        Map<String, Object> x = Store.programs.getOrDefault(id, Store.seriesById.get(id));
        if (x == null) return Main.Reply.error(404, "NoSuchProgram", id);
        if (Discovery.isEpisode(x)) x = Store.seriesById.get(s(x, "seriesId"));
        List<String> genres = strings(x, "genres");
        List<Map<String, Object>> pool = new ArrayList<>(Store.films);
        pool.addAll(Store.series);
        pool.removeIf(o -> o.get("id").equals(id) || strings(o, "genres").stream().noneMatch(genres::contains));
        pool.sort(Comparator.comparingLong(o -> -strings(o, "genres").stream().filter(genres::contains).count()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : pool) out.add(Discovery.detail(o));
        return out;
    }

    // ---- libraries

    static Map<String, Object> libraryItem(Store.Account a, Map<String, Object> x, String bookmarkKey) {
        return map("Id", x.get("id"), "ItemType", Discovery.isSeries(x) ? "Series" : "Program", "IsPinned", isPinned(a, s(x, "id")),
                "Bookmark", bookmarkKey == null ? null : a.bookmarks.get(bookmarkKey), "CatalogInfo", catalogInfo(x),
                "IsContentRestrictedForGeolocation", false);
    }

    private static Object library(Main.Req r, Store.Account a) {
        String id = r.g(1);
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> watched = new ArrayList<>();
        for (String k : a.bookmarks.keySet()) watched.add(k.substring(k.indexOf(':') + 1));
        String max = s(Store.profile(r, a), "parentalControlLevel");
        switch (id) {
            case "Continue" -> {
                List<String> keys = new ArrayList<>(a.bookmarks.keySet());
                java.util.Collections.reverse(keys);
                for (String k : keys) {
                    Map<String, Object> x = Store.programs.get(k.substring(k.indexOf(':') + 1));
                    if (x != null && k.startsWith("videos:")) items.add(libraryItem(a, x, k));
                }
            }
            case "Reminders" -> {
                for (Map<String, Object> rem : a.reminders) {
                    Map<String, Object> p = Guide.byId(s(rem, "ProgramId"));
                    if (p == null || n(p, "end") <= Store.now()) continue;
                    items.add(map("Id", p.get("id"), "ItemType", "Program", "IsPinned", false, "Schedule", Guide.scheduled(p),
                            "CatalogInfo", map("Id", p.get("id"), "Name", Guide.tpl(p).get("title"), "ShowType", "Movie",
                                    "Ratings", List.of(map("System", "local", "Value", Guide.tpl(p).get("rating"))))));
                }
            }
            case "YouMightLike", "BecauseYouWatched" -> {
                List<String> liked = new ArrayList<>();
                // the latest watched title alone for BecauseYouWatched, all of them for YouMightLike
                List<String> basis = new ArrayList<>(watched);
                if (id.equals("BecauseYouWatched") && !basis.isEmpty()) basis = basis.subList(basis.size() - 1, basis.size());
                for (String w : basis) {
                    Map<String, Object> x = Store.programs.get(w);
                    if (x != null && Discovery.isEpisode(x)) x = Store.seriesById.get(s(x, "seriesId"));
                    if (x != null) {
                        liked.addAll(strings(x, "genres"));
                        watched.add(s(x, "id"));
                    }
                }
                List<Map<String, Object>> pool = new ArrayList<>(Store.films);
                pool.addAll(Store.series);
                for (Map<String, Object> x : pool)
                    if (!watched.contains(s(x, "id")) && Discovery.allowed(x, max)
                            && (liked.isEmpty() ? id.equals("YouMightLike") : strings(x, "genres").stream().anyMatch(liked::contains)))
                        items.add(libraryItem(a, x, null));
            }
            default -> {
                for (Map<String, Object> pin : a.pinned) {
                    Map<String, Object> x = Store.programs.getOrDefault(s(pin, "Id"), Store.seriesById.get(s(pin, "Id")));
                    if (x != null) items.add(libraryItem(a, x, "videos:" + s(x, "id")));
                }
            }
        }
        long skip = Math.min(items.size(), Store.num(r.q("$skip", "skip"))), top = Store.num(r.q("$top", "top"));
        List<Map<String, Object>> pageItems = items.subList((int) skip, top > 0 ? (int) Math.min(items.size(), skip + top) : items.size());
        return map("Id", id, "ItemCount", (long) items.size(), "Items", pageItems);
    }

    // ---- favourites and reminders

    static boolean isPinned(Store.Account a, String id) {
        for (Map<String, Object> p : a.pinned) if (s(p, "Id").equals(id)) return true;
        return false;
    }

    static String field(Map<String, Object> body, String... names) {
        for (String n : names)
            for (Map.Entry<String, Object> e : body.entrySet())
                if (e.getKey().equalsIgnoreCase(n) && e.getValue() != null) return s(body, e.getKey());
        return "";
    }

    private static Object pinned(Main.Req r, Store.Account a) {
        String type = r.q("itemType", "type");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : a.pinned) if (type == null || type.equalsIgnoreCase(s(p, "ItemType"))) out.add(p);
        return out;
    }

    private static Object pin(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String id = field(b, "itemId", "id"), type = field(b, "itemType", "type");
        if (id.isEmpty()) throw new IllegalArgumentException("itemId is missing");
        Map<String, Object> ch = Store.channel(id), x = Store.programs.getOrDefault(id, Store.seriesById.get(id));
        if (ch == null && x == null) return Main.Reply.error(404, "NoSuchItem", id);
        if (!isPinned(a, id))
            a.pinned.add(map("Id", id, "ItemType", type.isEmpty() ? (ch != null ? "Channel" : "Program") : type,
                    "Name", ch != null ? ch.get("name") : x.get("title"), "CreatedUtc", Store.iso(Store.now())));
        return map("Id", id, "IsPinned", true);
    }

    private static Object unpin(Main.Req r, Store.Account a) {
        return a.pinned.removeIf(p -> s(p, "Id").equals(r.g(2))) ? map("Id", r.g(2), "IsPinned", false)
                : Main.Reply.error(404, "NotPinned", r.g(2));
    }

    private static Object reminders(Main.Req r, Store.Account a, String programId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> rem : a.reminders) if (s(rem, "ProgramId").equals(programId)) out.add(rem);
        return out;
    }

    private static Object addReminder(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String id = field(b, "programId", "eventId", "id");
        Map<String, Object> p = Guide.byId(id);
        if (p == null) return Main.Reply.error(404, "NoSuchProgram", id);
        if (n(p, "start") <= Store.now()) return Main.Reply.error(409, "AlreadyStarted", "the programme has started");
        a.reminders.removeIf(rem -> s(rem, "ProgramId").equals(id));
        Map<String, Object> rem = map("Id", "rem-" + Store.newToken().substring(0, 8), "ProgramId", id,
                "StationId", Guide.ch(p).get("id"), "StartUtc", Store.iso(n(p, "start")), "Name", Guide.tpl(p).get("title"));
        a.reminders.add(rem);
        return rem;
    }

    private static Object deleteReminder(Main.Req r, Store.Account a) {
        return a.reminders.removeIf(rem -> s(rem, "ProgramId").equals(r.g(1))) ? map("Deleted", true)
                : Main.Reply.error(404, "NoReminder", r.g(1));
    }

    // ---- profiles, devices, account

    static Map<String, Object> profile(Store.Account a, String id) {
        for (Map<String, Object> p : a.profiles) if (s(p, "id").equals(id)) return p;
        return null;
    }

    private static Object createProfile(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        if (field(b, "name").isBlank()) throw new IllegalArgumentException("name is missing");
        if (a.profiles.size() >= MAX_PROFILES) return Main.Reply.error(409, "TooManyProfiles", "at most " + MAX_PROFILES + " profiles");
        for (Map<String, Object> p : a.profiles)
            if (s(p, "name").equalsIgnoreCase(field(b, "name"))) return Main.Reply.error(409, "NameTaken", field(b, "name"));
        Map<String, Object> p = new LinkedHashMap<>(b);
        p.put("id", "pr-" + Store.newToken().substring(0, 8));
        p.put("isUserCreated", true);
        p.putIfAbsent("isAdmin", false);
        p.putIfAbsent("parentalControlLevel", field(b, "type").toUpperCase().startsWith("KID") ? "7" : "18");
        a.profiles.add(p);
        return map("id", p.get("id"));
    }

    private static Object updateProfile(Main.Req r, Store.Account a) {
        Map<String, Object> p = profile(a, r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchProfile", r.g(1));
        Map<String, Object> b = r.json();
        b.remove("id");
        b.remove("isAdmin");
        p.putAll(b);
        return p;
    }

    private static Object deleteProfile(Main.Req r, Store.Account a) {
        Map<String, Object> p = profile(a, r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchProfile", r.g(1));
        if (Boolean.TRUE.equals(p.get("isAdmin"))) return Main.Reply.error(409, "AdminProfile", "the account's main profile stays");
        a.profiles.remove(p);
        return map("Deleted", true);
    }

    private static Object devices(Store.Account a) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : a.devices)
            out.add(map("Id", d.get("id"), "Name", d.get("name"), "DeviceType", d.get("deviceType"), "RegisteredUtc", d.get("registeredUtc")));
        return out;
    }

    private static Object deleteDevice(Main.Req r, Store.Account a) {
        return a.devices.removeIf(d -> s(d, "id").equals(r.g(1))) ? map("Deleted", true) : Main.Reply.error(404, "NoSuchDevice", r.g(1));
    }

    private static Object registerDevice(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String id = field(b, "deviceId");
        if (id.isEmpty()) throw new IllegalArgumentException("deviceId is missing");
        if (a.devices.stream().noneMatch(d -> s(d, "id").equals(id)))
            a.devices.add(map("id", id, "deviceType", field(b, "deviceType"), "name", "Device " + (a.devices.size() + 1),
                    "registeredUtc", Store.iso(Store.now())));
        return map("deviceId", id, "deviceCount", String.valueOf(a.devices.size()));
    }

    /** In home and in country when the request comes from this machine, as every request here does. */
    private static Object ipStatus(Main.Req r) {
        boolean local = r.ex.getRemoteAddress().getAddress().isLoopbackAddress();
        return map("InHome", local ? "Yes" : "No", "InCountry", local ? "Yes" : "No");
    }

    private static Object notifications(Store.Account a) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : a.notifications) {
            Map<String, Object> m = new LinkedHashMap<>(n);
            m.putIfAbsent("CreatedUtc", Store.iso(Guide.STARTED));
            m.putIfAbsent("ExpirationDate", Store.iso(Guide.STARTED + 30 * Guide.DAY));
            out.add(m);
        }
        return map("Notifications", out, "Count", (long) out.size());
    }

    private static Object passcodes(Store.Account a, String type) {
        List<Object> out = new ArrayList<>();
        a.passcodes.forEach((t, hash) -> { if (type.isEmpty() || t.equalsIgnoreCase(type)) out.add(map("passcodeType", t, "passcode", hash)); });
        return out;
    }

    private static Object setPasscode(Main.Req r, Store.Account a) {
        String hash = field(r.json(), "passcode", "hashedPin", "pin");
        if (!hash.matches("[0-9a-f]{64}")) throw new IllegalArgumentException("passcode must be a SHA-256 hex digest");
        a.passcodes.put(r.g(1), hash);
        return map("passcodeType", r.g(1), "passcode", hash);
    }

    private static Object packageActions(Main.Req r, Store.Account a) {
        Map<String, Object> p = Store.product(r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchPackage", r.g(1));
        return map("Id", p.get("sku"), "IsPurchased", false, "PurchaseActions", List.of(map("Id", p.get("sku"), "Price", p.get("price"),
                "Currency", p.get("currency"), "Type", p.get("category"))));
    }

    // ---- bookmarks (kept per account under "<kind>:<id>", newest last)

    private static Object bookmark(Store.Account a, String kind, String id) {
        Map<String, Object> b = a.bookmarks.get(kind + ":" + id);
        return b != null ? b : Main.Reply.error(404, "NoBookmark", id);
    }

    private static Object putBookmark(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        if (field(b, "timeSeconds", "position", "offset").isEmpty()) throw new IllegalArgumentException("timeSeconds is missing");
        String key = r.g(1) + ":" + r.g(2);
        a.bookmarks.remove(key);
        a.bookmarks.put(key, b);
        return b;
    }
}
