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
        on2(S, "GET", "/channel-map", (r, a) -> map("Id", Long.parseLong(s(Store.lineup, "channelMapId")), "Name", Store.lineup.get("channelMapGroupName")));
        on2(S, "GET", "/v4/programs/([^/]+)/play-options", (r, a) -> playOptions(r, a, r.g(1),
                r.q("catchup", "storeId") != null ? PlayShape.PROGRAM : PlayShape.VOD));
        on2(S, "GET", "/v1/events/([^/]+)/play-options", (r, a) -> playOptions(r, a, r.g(1), PlayShape.EVENT));
        on2(S, "GET", "/v4/seasons/([^/]+)/episodes", (r, a) -> episodes(r.g(1)));
        on2(S, "GET", "/v4/(series|programs)/([^/]+)/similar-items", (r, a) -> similar(r.g(2)));
        on2(S, "GET", "/v[0-9]+/libraries/([^/]+)", Subscriber::library);
        on2(S, "GET", "/v4/pinned-items", (r, a) -> pinned(r, a));
        on2(S, "POST", "/v2/pinned-items", Subscriber::pin);
        on2(S, "DELETE", "/v2/pinned-items/([^/]+)/([^/]+)", Subscriber::unpin);
        on2(S, "GET", "/v4/reminders/programs/([^/]+)", (r, a) -> reminders(r, a, r.g(1)));
        on2(S, "POST", "/v4/reminders", Subscriber::addReminder);
        on2(S, "DELETE", "/v3/reminders/programs/([^/]+)", Subscriber::deleteReminder);
        on2(S, "GET", "/v1/profiles", (r, a) -> { List<Object> out = new ArrayList<>(); for (Map<String, Object> p : a.profiles) out.add(profileDto(p)); return out; });
        on2(S, "POST", "/v1/profiles", Subscriber::createProfile);
        on2(S, "GET", "/v1/profiles/([^/]+)", (r, a) -> { Map<String, Object> p = profile(a, r.g(1)); return p != null ? profileDto(p) : Main.Reply.error(404, "NoSuchProfile", r.g(1)); });
        on2(S, "PUT", "/v1/profiles/([^/]+)", Subscriber::updateProfile);
        on2(S, "DELETE", "/v1/profiles/([^/]+)", Subscriber::deleteProfile);
        on2(S, "GET", "/device", (r, a) -> devices(r, a));
        on2(S, "DELETE", "/v1/devices-byid/([^/]+)", Subscriber::deleteDevice);
        on2(S, "POST", "/v1/device-registration", Subscriber::registerDevice);
        on2(S, "GET", "/account", (r, a) -> map("AccountId", a.id, "DvrCapability", dvrCapability(a)));
        on2(S, "GET", "/v4/ip-status/out-of-country-out-of-home", (r, a) -> ipStatus(r));
        on2(S, "GET", "/v2/native-notifications", (r, a) -> notifications(a));
        on2(S, "GET", "/client-settings", (r, a) -> settingsDto(a));
        on2(S, "PUT", "/client-settings", Subscriber::putSettings);
        on2(S, "GET", "/v2/passcodes/?([^/]*)", (r, a) -> passcodes(a, r.g(1)));
        on2(S, "PUT", "/v2/passcodes/([^/]+)", Subscriber::setPasscode);
        on2(S, "GET", "/v4/subscriptions", (r, a) -> new ArrayList<>());
        on2(S, "GET", "/v4/packages/([^/]+)/actions", Subscriber::packageActions);
        on2(S, "POST", "/v2/purchases", (r, a) -> Main.Reply.error(402, "PaymentRequired", "This account has no payment method; nothing was bought."));
        // bookmarks: the subscriberbkmark host, which this role also answers
        on2(S, "GET", "/v3/(videos|catchup|recordings)/([^/]+)/bookmark", (r, a) -> bookmark(a, r.g(1), r.g(2)));
        on2(S, "GET", "/v3/programs/[^/]+/recordings/([^/]+)/bookmark", (r, a) -> bookmark(a, "recordings", r.g(1)));
        on2(S, "PUT", "/v3/(videos|catchup|recordings)/([^/]+)/bookmark", Subscriber::putBookmark);
        on2(S, "DELETE", "/v3/(videos|catchup|recordings)/([^/]+)/bookmark", (r, a) ->
                a.bookmarks.remove(r.g(1) + ":" + r.g(2)) != null ? map("Deleted", true) : Main.Reply.error(404, "NoBookmark", r.g(2)));
    }

    // ---- live rights and play options

    /** MKSubscribedChannelList: the channels the household subscribes to (the app takes every listed one as subscribed). */
    private static Object rights() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels)
            if (Boolean.TRUE.equals(c.get("subscribed"))) out.add(map("StationId", c.get("id"), "Number", c.get("number")));
        return map("Channels", out);
    }

    /** MKCatalogInfo of a film, episode or series. */
    static Map<String, Object> catalogInfo(Map<String, Object> x) {
        boolean ep = Discovery.isEpisode(x), sr = Discovery.isSeries(x);
        long seconds = n(x, "minutes") * 60;
        return map("UniversalProgramId", sr ? null : x.get("id"), "Name", x.get("title"), "ShowType", sr || ep ? "TVShow" : "Movie",
                "SeriesId", sr ? x.get("id") : x.get("seriesId"), "SeasonId", x.get("seasonId"),
                "SeasonNumber", ep ? s(x, "season") : null, "EpisodeNumber", ep ? s(x, "number") : null,
                "RuntimeSeconds", seconds > 0 ? (double) seconds : null, "ImageBucketId", x.get("id"),
                "SupportedImages", List.of("poster", "landscape"), "Ratings", Discovery.ratings(Discovery.rating(x)),
                "Tags", List.of("HD"), "Entitlements", List.of("TRICKPLAY", "BOOKMARK"));
    }

    /** MKCatalogInfo of a guide programme. */
    static Map<String, Object> guideCatalogInfo(Map<String, Object> p) {
        Map<String, Object> t = Guide.tpl(p);
        long seconds = n(p, "end") - n(p, "start");
        return map("UniversalProgramId", p.get("id"), "Name", t.get("title"), "ShowType", Guide.showType(p), "SeriesId", t.get("seriesId"),
                "RuntimeSeconds", (double) seconds, "ImageBucketId", p.get("id"), "Ratings", Discovery.ratings(s(t, "rating")),
                "Tags", List.of(Boolean.TRUE.equals(Guide.ch(p).get("hd")) ? "HD" : "SD"));
    }

    /** MKVod: one version that plays from the media origin, for the device types this account registered. */
    private static Map<String, Object> vod(Store.Account a, String kind, String id, Map<String, Object> catalogInfo) {
        List<String> types = new ArrayList<>();
        for (Map<String, Object> d : a.devices) if (!s(d, "deviceType").isEmpty() && !types.contains(s(d, "deviceType"))) types.add(s(d, "deviceType"));
        Map<String, Object> profile = map("Id", id, "PlaybackOrigin", "OTT",
                "PlaybackURI", "https://cdn.example/media/" + kind + "/" + id + "/master.m3u8", "DeviceTypes", types.isEmpty() ? null : types);
        return map("Id", id, "CatalogInfo", catalogInfo, "PurchaseActions", List.of(),
                "PlayActions", List.of(map("VideoProfile", profile, "Restrictions", List.of())));
    }

    /**
     * The one path answers three DTOs: MKVodPlaybackInfo ({Vods} only; VOD playback, asked with isCatchUp/isPlaylist or
     * nothing), MKProgramPlayOptions (asked with catchup=true or storeId) and, on the events path, MKEventPlayOptions.
     */
    enum PlayShape { VOD, PROGRAM, EVENT }

    private static Object playOptions(Main.Req r, Store.Account a, String id, PlayShape shape) {
        Map<String, Object> x = Store.programs.get(id);
        Map<String, Object> live = x == null ? Guide.byId(id) : null, rec;
        // a recording's item plays as a video of the programme it holds
        synchronized (a) { rec = x == null && live == null ? Dvr.recorded(a, id) : null; }
        if (x == null && live == null && rec == null) return Main.Reply.error(404, "NoSuchProgram", id);
        List<Object> vods = new ArrayList<>(), schedules = new ArrayList<>(), catchups = new ArrayList<>();
        Map<String, Object> actions = new LinkedHashMap<>();
        if (x != null) vods.add(vod(a, "vod", s(x, "id"), catalogInfo(x)));
        else if (rec != null) vods.add(vod(a, "recording", id, guideCatalogInfo(rec)));
        else if (Guide.catchupOpen(live)) vods.add(vod(a, "catchup", id, guideCatalogInfo(live)));
        if (shape == PlayShape.VOD) return map("Vods", vods);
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
        if (shape == PlayShape.EVENT) return map("Schedules", schedules, "Vods", vods);
        return map("Schedules", schedules, "CatchupSchedules", catchups, "Vods", vods, "ChannelActions", actions);
    }

    private static Object episodes(String seasonId) {
        Map<String, Object> se = Store.seasons.get(seasonId);
        if (se == null) return Main.Reply.error(404, "NoSuchSeason", seasonId);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ep : Store.list(se, "episodes")) out.add(episodeDetail(ep));
        return out;
    }

    /** MKEpisodeDetail. */
    private static Map<String, Object> episodeDetail(Map<String, Object> ep) {
        Map<String, Object> sr = Store.seriesById.get(s(ep, "seriesId"));
        return map("Id", ep.get("id"), "Name", sr != null ? sr.get("title") : ep.get("title"), "EpisodeName", ep.get("title"),
                "Description", ep.get("description"), "SeriesId", ep.get("seriesId"), "SeasonId", ep.get("seasonId"),
                "SeasonNumber", s(ep, "season"), "EpisodeNumber", s(ep, "number"),
                "ReleaseYear", sr != null ? sr.get("year") : ep.get("year"), "ImageBucketId", ep.get("id"),
                "SupportedImages", List.of("poster", "landscape"));
    }

    /** MKEventDetailResponse of a film, episode or series. */
    private static Map<String, Object> eventDetail(Map<String, Object> x) {
        boolean ep = Discovery.isEpisode(x), sr = Discovery.isSeries(x);
        Map<String, Object> series = ep ? Store.seriesById.get(s(x, "seriesId")) : null;
        List<Object> roles = new ArrayList<>();
        for (Object c : (List<?>) (series != null ? series : x).getOrDefault("cast", List.of())) {
            List<?> pair = (List<?>) c;
            roles.add(map("PersonId", Discovery.personId((String) pair.get(0)), "Name", pair.get(0), "Role", pair.get(1)));
        }
        List<Object> genres = new ArrayList<>();
        for (String g : strings(x, "genres")) genres.add(map("Id", Discovery.personId(g), "Name", g));
        String rating = Discovery.rating(x);
        return map("Id", x.get("id"), "Name", series != null ? series.get("title") : x.get("title"), "Description", x.get("description"),
                "EpisodeName", ep ? x.get("title") : null, "SeriesId", sr ? x.get("id") : x.get("seriesId"), "SeasonId", x.get("seasonId"),
                "SeasonNumber", ep ? s(x, "season") : null, "EpisodeNumber", ep ? s(x, "number") : null,
                "EpisodeSequence", ep ? n(x, "season") * 100 + n(x, "number") : null,
                "ShowType", ep || sr ? "TVShow" : "Movie", "ReleaseYear", series != null ? series.get("year") : x.get("year"),
                "SupportedImages", List.of("poster", "landscape"), "ImageBucketId", x.get("id"), "Roles", roles, "Genres", genres,
                "Ratings", Discovery.ratings(rating), "IsAdult", "18".equals(rating), "IsLive", false,
                "Locale", x.getOrDefault("locale", "en"), "ItemType", sr ? "Series" : ep ? "Episode" : "Program");
    }

    /** Items sharing most genres with the given one (a guide programme: the film or series it airs, else its genre), itself left out. */
    private static Object similar(String id) {
        Map<String, Object> x = Store.programs.getOrDefault(id, Store.seriesById.get(id)), p = Guide.byId(id);
        if (x == null && p != null) {
            Map<String, Object> t = Guide.tpl(p);
            x = Store.programs.getOrDefault(s(t, "programId"), Store.seriesById.getOrDefault(s(t, "seriesId"), map("id", id, "genres", List.of(s(t, "genre")))));
        }
        if (x == null) return Main.Reply.error(404, "NoSuchProgram", id);
        Object self = x.get("id");
        if (Discovery.isEpisode(x)) x = Store.seriesById.get(s(x, "seriesId"));
        List<String> genres = strings(x, "genres");
        List<Map<String, Object>> pool = new ArrayList<>(Store.films);
        pool.addAll(Store.series);
        pool.removeIf(o -> o.get("id").equals(self) || strings(o, "genres").stream().noneMatch(genres::contains));
        pool.sort(Comparator.comparingLong(o -> -strings(o, "genres").stream().filter(genres::contains).count()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : pool) out.add(eventDetail(o));
        return out;
    }

    // ---- libraries

    /** MKLibraryItem of a film, episode or series, with its bookmark (common MKBookmark) when it has one. */
    static Map<String, Object> libraryItem(Store.Account a, Map<String, Object> x, String bookmarkKey) {
        Map<String, Object> b = bookmarkKey == null ? null : a.bookmarks.get(bookmarkKey);
        long runtime = n(x, "minutes") * 60;
        return map("Id", x.get("id"), "ItemType", Discovery.isSeries(x) ? "Series" : "Program", "IsPinned", isPinned(a, s(x, "id")),
                "Bookmark", b == null ? null : map("TimeSeconds", b.get("TimeSeconds"), "RuntimeSeconds", runtime > 0 ? runtime : null,
                        "UpdatedUtc", b.get("UpdatedUtc")),
                "PurchaseActions", List.of(), "CatalogInfo", catalogInfo(x), "IsContentRestrictedForGeolocation", false);
    }

    private static Object library(Main.Req r, Store.Account a) {
        String id = r.g(1);
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> watched = new ArrayList<>();
        for (String k : a.bookmarks.keySet()) watched.add(k.substring(k.indexOf(':') + 1));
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
                    items.add(map("Id", p.get("id"), "ItemType", "Program", "IsPinned", isPinned(a, s(p, "id")),
                            "Schedule", Guide.scheduled(p), "CatalogInfo", guideCatalogInfo(p)));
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
                    if (!watched.contains(s(x, "id"))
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
        return map("TotalCount", (long) items.size(), "LibraryItems", pageItems);
    }

    // ---- favourites and reminders

    static boolean isPinned(Store.Account a, String id) {
        for (Map<String, Object> p : a.pinned) if (s(p, "Id").equals(id) || pinnedChannel(s(p, "Id")) != null && s(pinnedChannel(s(p, "Id")), "id").equals(id)) return true;
        return false;
    }

    /** The channel a pinned id names: a station id or number, or the app's combined id "<station id>_<number>". */
    static Map<String, Object> pinnedChannel(String id) {
        Map<String, Object> ch = Store.channel(id);
        int k = id.lastIndexOf('_');
        return ch != null || k < 0 ? ch : Store.channel(id.substring(0, k));
    }

    static String field(Map<String, Object> body, String... names) {
        for (String n : names)
            for (Map.Entry<String, Object> e : body.entrySet())
                if (e.getKey().equalsIgnoreCase(n) && e.getValue() != null) return s(body, e.getKey());
        return "";
    }

    /** List of MKItem; $orderBy=FavoriteChannel keeps the pinned channels only; $skip/$top page. */
    private static Object pinned(Main.Req r, Store.Account a) {
        String type = r.q("itemType", "type");
        boolean channels = "FavoriteChannel".equalsIgnoreCase(r.q("$orderBy"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : a.pinned)
            if ((type == null || type.equalsIgnoreCase(s(p, "ItemType"))) && (!channels || pinnedChannel(s(p, "Id")) != null))
                out.add(map("Id", p.get("Id"), "ItemType", p.get("ItemType"), "CreatedUtc", p.get("CreatedUtc")));
        int skip = (int) Math.min(out.size(), Store.num(r.q("$skip"))), top = (int) Store.num(r.q("$top"));
        return out.subList(skip, top > 0 ? Math.min(out.size(), skip + top) : out.size());
    }

    private static Object pin(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String id = field(b, "itemId", "id"), type = field(b, "itemType", "type");
        if (id.isEmpty()) throw new IllegalArgumentException("itemId is missing");
        Map<String, Object> ch = pinnedChannel(id), x = Store.programs.getOrDefault(id, Store.seriesById.get(id));
        if (ch == null && x == null) return Main.Reply.error(404, "NoSuchItem", id);
        if (!isPinned(a, id))
            // the service keeps a channel under its own item type, whatever type the client names
            a.pinned.add(map("Id", id, "ItemType", ch != null ? "Channel" : type.isEmpty() ? "Program" : type,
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
                "StationId", Guide.ch(p).get("id"), "StartUtc", Store.iso(n(p, "start")));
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

    /** MKProfile (the data keeps the profile's own keys: id, name, imageName, ...). */
    static Map<String, Object> profileDto(Map<String, Object> p) {
        return map("Id", p.get("id"), "Name", p.get("name"), "Avatar", p.get("imageName"), "IsAdmin", p.get("isAdmin"),
                "IsUserCreated", p.get("isUserCreated"), "Language", p.get("language"), "Pin", p.get("pin"),
                "ParentalControlLevel", p.get("parentalControlLevel"));
    }

    /** The non-null values of a CreateProfileRequest/UpdateProfileRequest body (name, type, pin, code, parentalControlLevel, avatar) into a profile. */
    private static void applyProfile(Map<String, Object> p, Map<String, Object> b) {
        for (String k : List.of("name", "type", "pin", "code")) {
            String v = field(b, k);
            if (!v.isEmpty()) p.put(k, v);
        }
        // the avatar is named by its code ("4" -> avatar_4), as the data's profiles are
        if (!field(b, "code").isEmpty()) p.put("imageName", "avatar_" + field(b, "code"));
        if (!field(b, "avatar").isEmpty()) p.put("imageName", field(b, "avatar"));
        // a type gives its level (of the configuration's ratingList: 2 = 7, 5 = 18), unless the body names one
        if (!field(b, "type").isEmpty()) p.put("parentalControlLevel", field(b, "type").toUpperCase().startsWith("KID") ? "2" : "5");
        if (!field(b, "parentalControlLevel").isEmpty()) p.put("parentalControlLevel", field(b, "parentalControlLevel"));
    }

    private static Object createProfile(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        if (field(b, "name").isBlank()) throw new IllegalArgumentException("name is missing");
        if (a.profiles.size() >= MAX_PROFILES) return Main.Reply.error(409, "TooManyProfiles", "at most " + MAX_PROFILES + " profiles");
        for (Map<String, Object> p : a.profiles)
            if (s(p, "name").equalsIgnoreCase(field(b, "name"))) return Main.Reply.error(409, "NameTaken", field(b, "name"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", "pr-" + Store.newToken().substring(0, 8));
        p.put("isUserCreated", true);
        p.put("isAdmin", false);
        p.put("type", "ADULT");
        p.put("parentalControlLevel", "5");
        Object lang = a.profiles.isEmpty() ? a.settings.get("locale") : a.profiles.get(0).get("language");
        if (lang != null) p.put("language", lang);
        applyProfile(p, b);
        // one made without an avatar gets the first that no profile of the account has
        for (int i = 1; p.get("imageName") == null; i++) {
            boolean used = false;
            for (Map<String, Object> o : a.profiles) used |= ("avatar_" + i).equals(o.get("imageName"));
            if (!used) p.put("imageName", "avatar_" + i);
        }
        a.profiles.add(p);
        return map("Id", p.get("id"));
    }

    /** The app reads no body here; the changed profile is answered as an MKProfile. */
    private static Object updateProfile(Main.Req r, Store.Account a) {
        Map<String, Object> p = profile(a, r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchProfile", r.g(1));
        Map<String, Object> b = r.json();
        for (Map<String, Object> o : a.profiles)
            if (o != p && !field(b, "name").isEmpty() && s(o, "name").equalsIgnoreCase(field(b, "name")))
                return Main.Reply.error(409, "NameTaken", field(b, "name"));
        applyProfile(p, b);
        return profileDto(p);
    }

    private static Object deleteProfile(Main.Req r, Store.Account a) {
        Map<String, Object> p = profile(a, r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchProfile", r.g(1));
        if (Boolean.TRUE.equals(p.get("isAdmin"))) return Main.Reply.error(409, "AdminProfile", "the account's main profile stays");
        a.profiles.remove(p);
        return map("Deleted", true);
    }

    /** The bucket of devices that share the account's device limit: here one bucket, the account's own. */
    static String deviceBucket(Store.Account a) { return "household-" + a.id; }

    /**
     * List of MKDevice. The calling device is the one that the request's token was issued to (the bootstrap records it);
     * none is current when that device is not on the account.
     */
    private static Object devices(Main.Req r, Store.Account a) {
        String token = Store.token(r.header("Authorization"));
        String current = token == null ? null : Store.tokenDevices.get(token);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : a.devices)
            out.add(map("Id", d.get("id"), "Name", d.get("name"), "DeviceType", d.get("deviceType"), "DeviceBucket", deviceBucket(a),
                    "CurrentDevice", s(d, "id").equals(current), "LastUsedUtc", d.getOrDefault("lastUsedUtc", d.get("registeredUtc"))));
        return out;
    }

    private static Object deleteDevice(Main.Req r, Store.Account a) {
        if (!a.devices.removeIf(d -> s(d, "id").equals(r.g(1)))) return Main.Reply.error(404, "NoSuchDevice", r.g(1));
        Duplex.deviceRemoved(a, r.g(1));
        return map("Deleted", true);
    }

    /**
     * DeviceRegistration {registrationCode, deviceId, deviceType, tenantId} -> Map<String, String>. A code alone
     * names no device here: this gateway hands out no registration codes (its request-token refuses).
     */
    private static Object registerDevice(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String id = field(b, "deviceId");
        if (id.isEmpty() && !field(b, "registrationCode").isEmpty())
            return Main.Reply.error(404, "NoSuchRegistrationCode", "registration code " + field(b, "registrationCode") + " was not issued");
        if (id.isEmpty()) throw new IllegalArgumentException("deviceId is missing");
        if (a.devices.stream().noneMatch(d -> s(d, "id").equals(id)))
            a.devices.add(map("id", id, "deviceType", field(b, "deviceType"), "name", "Device " + (a.devices.size() + 1),
                    "registeredUtc", Store.iso(Store.now())));
        return map("deviceId", id, "deviceCount", String.valueOf(a.devices.size()));
    }

    /** MKAccountInfo's DvrCapability: "NoDvr" unless the line-up offers DVR and the account has recording space. */
    private static String dvrCapability(Store.Account a) {
        boolean dvr = Store.strings(Store.lineup, "features").contains("DVR") && Store.num(String.valueOf(a.settings.getOrDefault("dvrQuotaSeconds", 0L))) > 0;
        return dvr ? "CloudDvr" : "NoDvr";
    }

    // ---- client settings (MKClientSettings over the data's keys)

    private static Map<String, Object> settingsDto(Store.Account a) {
        return map("DefaultDvrSchedulePadding", a.settings.containsKey("defaultDvrSchedulePadding")
                        ? Store.num(String.valueOf(a.settings.get("defaultDvrSchedulePadding"))) : null,
                "PreferredAudioLanguage", a.settings.get("audioLanguage"), "PreferredSubtitleLanguage", a.settings.get("subtitleLanguage"));
    }

    private static Object putSettings(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String padding = field(b, "DefaultDvrSchedulePadding"), audio = field(b, "PreferredAudioLanguage"), subs = field(b, "PreferredSubtitleLanguage");
        if (!padding.isEmpty()) {
            if (!padding.matches("\\d+")) throw new IllegalArgumentException("DefaultDvrSchedulePadding must be a number of seconds");
            a.settings.put("defaultDvrSchedulePadding", Long.parseLong(padding));
        }
        if (!audio.isEmpty()) a.settings.put("audioLanguage", audio);
        if (!subs.isEmpty()) a.settings.put("subtitleLanguage", subs);
        return settingsDto(a);
    }

    /** In home and in country when the request comes from this machine, as every request here does. */
    private static Object ipStatus(Main.Req r) {
        boolean local = r.ex.getRemoteAddress().getAddress().isLoopbackAddress();
        return map("InHome", local ? "Yes" : "No", "InCountry", local ? "Yes" : "No");
    }

    /** MKNotification's keys. */
    static final List<String> NOTIFICATION_KEYS = List.of("MessageId", "MessageType", "Title", "Description", "ExpirationDate",
            "NotificationPriority", "CustomClickAction", "CreatedUtc");

    /** MKNativeNotification: {Notifications: [MKNotification]}. */
    private static Object notifications(Store.Account a) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : a.notifications) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : NOTIFICATION_KEYS) if (n.get(k) != null) m.put(k, String.valueOf(n.get(k)));
            m.putIfAbsent("CreatedUtc", Store.iso(Guide.STARTED));
            m.putIfAbsent("ExpirationDate", Store.iso(Guide.STARTED + 30 * Guide.DAY));
            out.add(m);
        }
        return map("Notifications", out);
    }

    private static Object passcodes(Store.Account a, String type) {
        List<Object> out = new ArrayList<>();
        a.passcodes.forEach((t, hash) -> { if (type.isEmpty() || t.equalsIgnoreCase(type)) out.add(map("PasscodeType", t, "Passcode", hash)); });
        return out;
    }

    private static Object setPasscode(Main.Req r, Store.Account a) {
        String hash = field(r.json(), "passcode", "hashedPin", "pin").toLowerCase();
        if (!hash.matches("[0-9a-f]{64}")) throw new IllegalArgumentException("passcode must be a SHA-256 hex digest");
        a.passcodes.put(r.g(1), hash);
        return map("PasscodeType", r.g(1), "Passcode", hash);
    }

    private static Object packageActions(Main.Req r, Store.Account a) {
        Map<String, Object> p = Store.product(r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchPackage", r.g(1));
        // MKPackageActions: purchased while the account holds a subscription to the package's product
        boolean purchased;
        synchronized (a) { purchased = a.subscriptions.stream().anyMatch(sub -> p.get("sku").equals(sub.get("sku"))); }
        return map("IsPurchased", purchased, "IsFree", p.get("price") instanceof Number && ((Number) p.get("price")).doubleValue() == 0);
    }

    // ---- bookmarks (kept per account under "<kind>:<id>", newest last)

    /**
     * MKBookmark as stored: TimeSeconds, ScheduleOffset, and for recordings ProgramId, UniversalSeriesId, SeasonId; UpdatedUtc.
     * An item never bookmarked is not started: TimeSeconds 0 (the app reads a failed answer as no bookmark at all).
     */
    private static Object bookmark(Store.Account a, String kind, String id) {
        Map<String, Object> b = a.bookmarks.get(kind + ":" + id);
        return b != null ? b : map("TimeSeconds", 0L);
    }

    private static Object putBookmark(Main.Req r, Store.Account a) {
        Map<String, Object> in = r.json();
        String time = field(in, "TimeSeconds", "position", "offset"), offset = field(in, "ScheduleOffset");
        if (time.isEmpty()) throw new IllegalArgumentException("TimeSeconds is missing");
        if (!time.matches("\\d+") || !(offset.isEmpty() || offset.matches("\\d+")))
            throw new IllegalArgumentException("TimeSeconds and ScheduleOffset are whole seconds");
        Map<String, Object> b = map("TimeSeconds", Long.parseLong(time), "ScheduleOffset", offset.isEmpty() ? null : Long.parseLong(offset),
                "UpdatedUtc", Store.iso(Store.now()));
        for (String k : List.of("ProgramId", "UniversalSeriesId", "SeasonId")) if (!field(in, k).isEmpty()) b.put(k, field(in, k));
        String key = r.g(1) + ":" + r.g(2);
        a.bookmarks.remove(key);
        a.bookmarks.put(key, b);
        return b;
    }
}
