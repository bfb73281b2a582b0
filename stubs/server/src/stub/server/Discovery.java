// Stands in for the catalogue and search services: hubs and rails, programme and series details, stores, people, search.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.n;
import static stub.server.Store.s;
import static stub.server.Store.list;
import static stub.server.Store.strings;

final class Discovery {
    static final List<String> RATINGS = List.of("G", "7", "12", "16", "18");

    static void routes() {
        on("discovery", "GET", "/v3/hubs", Discovery::hubs);
        on("discovery", "GET", "/v4/feeds/trending/items", Discovery::trending);
        on("discovery", "GET", "/v4/feeds/(packages|subscriptions|payperview)/items", Discovery::offers);
        on("discovery", "GET", "/v4/feeds/([^/]+)/items", r -> feed(r, r.g(1)));
        // before the generic library route below, which would otherwise take /v3/libraries/catchup/items
        on("discovery", "GET", "/v3/libraries/catchup/items", Discovery::catchup);
        on("discovery", "GET", "/v3/libraries/complete/items", Discovery::library);
        on("discovery", "GET", "/v3/(libraries|subscription-packages|packages)/([^/]+)/(items|titles)", Discovery::packageItems);
        on("discovery", "GET", "/v3/subscription-packages/([^/]+)/categories/([^/]+)/(items|subcategories-items)", r ->
                Store.product(r.g(1)) == null ? Main.Reply.error(404, "NoSuchPackage", r.g(1)) : byGenre("").getOrDefault(r.g(2), List.of()));
        on("discovery", "GET", "/v4/categories/([^/]+)/items", Discovery::category);
        on("discovery", "GET", "/v3/programs/([^/]+)", Discovery::program);
        on("discovery", "GET", "/v3/series/([^/]+)", Discovery::series);
        on("discovery", "GET", "/v3/(programs|series)/([^/]+)/schedules", Discovery::schedules);
        on("discovery", "GET", "/v3/stores", r -> stores());
        on("discovery", "GET", "/v3/persons/([^/]+)/items", Discovery::person);
        on("discovery", "GET", "/v3/packages/([^/]+)", Discovery::pack);
        on("discovery", "GET", "/v4/search/items", Discovery::search);
        on("discovery", "GET", "/v3/(libraries|categories)/([^/]+)/(pivots|subcategories)", Discovery::pivots);
        on("discovery", "GET", "/v3/libraries/([^/]+)/pivot-items", Discovery::pivotItems);
    }

    // ---- DTOs (PascalCase keys, as the catalogue answers are read)

    static boolean isSeries(Map<String, Object> x) { return x.containsKey("seasons"); }

    static boolean isEpisode(Map<String, Object> x) { return x.containsKey("seasonId"); }

    /** The rating system the served configuration names (its ratingSystem), which the app matches ratings against. */
    @SuppressWarnings("unchecked")
    static String ratingSystem() {
        Object c = Store.config.isEmpty() ? null : Store.config.get(0);
        return c instanceof Map ? s((Map<String, Object>) c, "ratingSystem") : "";
    }

    /** MKRating list: {SystemFieldName, RatingValue}. */
    static List<Object> ratings(String value) {
        return List.of(map("SystemFieldName", ratingSystem(), "RatingValue", value));
    }

    static Map<String, Object> item(Map<String, Object> x) {
        Map<String, Object> sr = isEpisode(x) ? Store.seriesById.get(s(x, "seriesId")) : null;
        return map("Id", x.get("id"), "OriginalId", x.get("id"), "ImageBucketId", x.get("id"),
                "ItemType", isSeries(x) ? "Series" : isEpisode(x) ? "Episode" : "Program",
                "Name", sr != null ? s(sr, "title") : x.get("title"), "Description", x.get("description"),
                "ReleaseYear", sr != null ? sr.get("year") : x.get("year"),
                "ShowType", isSeries(x) || isEpisode(x) ? "TVShow" : "Movie", "IsAdult", "18".equals(rating(x)),
                "Ratings", ratings(rating(x)), "IsLive", false, "SupportedImages", List.of("poster", "landscape"),
                "ItemCount", isSeries(x) ? (long) list(x, "seasons").size() : null,
                "Uri", "https://discovery.example/v3/" + (isSeries(x) ? "series/" : "programs/") + s(x, "id"));
    }

    static Map<String, Object> detail(Map<String, Object> x) {
        boolean ep = isEpisode(x);
        Map<String, Object> sr = ep ? Store.seriesById.get(s(x, "seriesId")) : null;
        List<Object> roles = new ArrayList<>();
        for (Object c : (List<?>) (sr != null ? sr : x).getOrDefault("cast", List.of())) {
            List<?> pair = (List<?>) c;
            roles.add(map("Name", pair.get(0), "Role", pair.get(1), "PersonId", personId((String) pair.get(0))));
        }
        List<Object> genres = new ArrayList<>();
        for (String g : strings(x, "genres")) genres.add(map("Name", g));
        return map("Id", x.get("id"), "Name", sr != null ? sr.get("title") : x.get("title"), "Description", x.get("description"),
                "EpisodeName", ep ? x.get("title") : null, "SeriesId", x.get("seriesId"), "SeasonId", x.get("seasonId"),
                "SeasonNumber", ep ? s(x, "season") : null, "EpisodeNumber", ep ? s(x, "number") : null,
                "EpisodeSequence", ep ? n(x, "season") * 100 + n(x, "number") : null,
                "ShowType", ep ? "TVShow" : "Movie", "ReleaseYear", sr != null ? sr.get("year") : x.get("year"),
                "ImageBucketId", x.get("id"), "SupportedImages", List.of("poster", "landscape"), "Roles", roles, "Genres", genres,
                "Ratings", ratings(rating(x)), "IsAdult", "18".equals(rating(x)),
                "IsLive", false, "Locale", x.getOrDefault("locale", "en"), "ItemType", ep ? "Episode" : "Program");
    }

    /** A guide programme as a programme detail. */
    static Map<String, Object> liveDetail(Map<String, Object> p) {
        Map<String, Object> t = Guide.tpl(p);
        return map("Id", p.get("id"), "Name", t.get("title"), "Description", t.get("description"), "SeriesId", t.get("seriesId"),
                "ShowType", t.get("seriesId") != null ? "TVShow" : "Movie", "Genres", List.of(map("Name", t.get("genre"))),
                "Ratings", ratings(s(t, "rating")), "IsAdult", "18".equals(t.get("rating")),
                "IsLive", true, "OriginalAirDate", Store.iso(n(p, "start")), "ImageBucketId", p.get("id"), "ItemType", "Program");
    }

    static String rating(Map<String, Object> x) {
        String r = s(x, "rating");
        return r.isEmpty() && isEpisode(x) ? s(Store.seriesById.get(s(x, "seriesId")), "rating") : r;
    }

    static boolean allowed(Map<String, Object> x, String max) {
        return max == null || max.isEmpty() || RATINGS.indexOf(rating(x)) <= RATINGS.indexOf(max);
    }

    static String personId(String name) { return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }

    // ---- hubs and rails

    /** A store by id; no id (the app sends an empty one before it has the store list) means the default store. */
    private static Map<String, Object> store(String id) {
        boolean none = id == null || id.isEmpty();
        for (Map<String, Object> st : Store.stores) if (s(st, "id").equals(id) || (none && Boolean.TRUE.equals(st.get("isDefault")))) return st;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object hubs(Main.Req r) {
        Map<String, Object> st = store(r.q("storeId"));
        if (st == null) return Main.Reply.error(404, "NoSuchStore", r.q("storeId"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : Store.hubs) {
            if (!strings(st, "hubs").contains(s(h, "name"))) continue;
            List<Object> feeds = new ArrayList<>();
            for (Map<String, Object> f : list(h, "feeds")) {
                // the client opens a feed by its navigation target: the rail type, then the feed's id, and as its type
                // the library browse that the feed's see-all filters with (films, series or both)
                String kind = s((Map<String, Object>) f.get("select"), "kind");
                String browse = kind.equals("film") ? "browsemovies" : kind.equals("series") ? "browsetv" : kind.equals("all") ? "browsemoviesandtv" : "";
                feeds.add(map("Id", f.get("id"), "Name", f.get("name"), "Uri", "https://discovery.example/v4/feeds/" + s(f, "id") + "/items",
                        "NavigationTargetUri", "https://discovery.example/CustomRail/" + s(f, "id") + (browse.isEmpty() ? "" : "?type=" + browse)));
            }
            out.add(map("Id", h.get("name"), "Name", h.get("name"), "IsVodHub", h.get("isVodHub"), "IsApplicationHub", false, "Feeds", feeds));
        }
        return out;
    }

    private static Map<String, Object> feedDef(String id) {
        for (Map<String, Object> h : Store.hubs) for (Map<String, Object> f : list(h, "feeds")) if (s(f, "id").equals(id)) return f;
        return null;
    }

    @SuppressWarnings("unchecked")
    static Object feed(Main.Req r, String id) {
        Map<String, Object> f = feedDef(id);
        if (f == null) return Main.Reply.error(404, "NoSuchFeed", id);
        Map<String, Object> sel = (Map<String, Object>) f.get("select");
        List<Map<String, Object>> items = select(r, sel);
        return page(r, s(f, "id"), s(f, "name"), items);
    }

    static Object page(Main.Req r, String id, String name, List<Map<String, Object>> items) {
        int skip = (int) Math.min(items.size(), Store.num(r.q("$skip", "skip")));
        long top = Store.num(r.q("$top", "top"));
        int end = top > 0 ? (int) Math.min(items.size(), skip + top) : items.size();
        return map("Id", id, "Name", name, "TotalCount", (long) items.size(), "Items", items.subList(skip, end));
    }

    private static List<Map<String, Object>> select(Main.Req r, Map<String, Object> sel) {
        String kind = s(sel, "kind"), genre = s(sel, "genre"), max = s(sel, "maxRating");
        Store.Account a = Store.account(r);
        List<Map<String, Object>> out = new ArrayList<>();
        if (kind.equals("channels")) {
            long now = Store.now();
            for (Map<String, Object> c : Store.channels)
                for (Map<String, Object> p : Guide.between(c, now, now + 1)) {
                    Map<String, Object> t = Guide.tpl(p);
                    out.add(map("Id", p.get("id"), "ItemType", "Program", "Name", t.get("title"), "Description", t.get("description"),
                            "IsLive", true, "CallLetters", c.get("callLetters"), "NetworkId", c.get("id"), "ImageBucketId", c.get("id")));
                }
            return out;
        }
        if (kind.equals("continue") || kind.equals("pinned")) {
            if (a == null) return out;
            synchronized (a) {
                List<String> keys = new ArrayList<>(a.bookmarks.keySet());
                java.util.Collections.reverse(keys);
                if (kind.equals("continue"))
                    for (String k : keys) {
                        Map<String, Object> x = Store.programs.get(k.substring(k.indexOf(':') + 1));
                        if (x != null && !out.contains(item(x))) out.add(item(x));
                    }
                else
                    for (Map<String, Object> pin : a.pinned) {
                        Map<String, Object> x = Store.programs.getOrDefault(s(pin, "Id"), Store.seriesById.get(s(pin, "Id")));
                        if (x != null) out.add(item(x));
                    }
            }
            return out;
        }
        List<Map<String, Object>> pool = new ArrayList<>();
        if (!kind.equals("series")) pool.addAll(Store.films);
        if (!kind.equals("film")) pool.addAll(Store.series);
        if (s(sel, "sort").equals("year")) pool.sort(Comparator.comparingLong((Map<String, Object> x) -> n(x, "year")).reversed());
        else if (s(sel, "sort").equals("title")) pool.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "title")));
        for (Map<String, Object> x : pool)
            if ((genre.isEmpty() || strings(x, "genres").contains(genre)) && allowed(x, max)) out.add(item(x));
        return out;
    }

    /** Packages on sale (the user's subscription packages among them); pay-per-view titles, of which an unpaid account has none. */
    private static Object offers(Main.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!r.g(1).equals("payperview"))
            for (Map<String, Object> p : Store.products)
                if (!s(p, "category").equals("TVOD"))
                    out.add(map("Id", p.get("sku"), "OriginalId", p.get("sku"), "ItemType", "Package", "Name", p.get("name"),
                            "Description", p.get("description"), "ImageBucketId", p.get("sku"), "HasSubcategories", false,
                            "ItemCount", (long) strings(p, "channels").size()));
        return page(r, r.g(1), r.g(1), out);
    }

    /** A library by kind or genre ("movies", "series", a genre name), or the titles of a package (its channels' films and series). */
    @SuppressWarnings("unchecked")
    private static Object packageItems(Main.Req r) {
        String id = r.g(2);
        Map<String, Object> pack = Store.product(id);
        List<Object> out = new ArrayList<>();
        for (List<Map<String, Object>> pool : List.of(Store.films, Store.series))
            for (Map<String, Object> x : pool) {
                boolean in = pack != null ? !s(pack, "category").equals("TVOD")
                        : id.equalsIgnoreCase(isSeries(x) ? "series" : "movies") || strings(x, "genres").stream().anyMatch(id::equalsIgnoreCase);
                if (in) out.add(item(x));
            }
        if (pack == null && !r.g(1).equals("libraries")) return Main.Reply.error(404, "NoSuchPackage", id);
        if (id.equals("subscription-packages")) return ((Map<String, Object>) offers(r)).get("Items");
        if (!r.g(3).equals("titles")) return out;
        // a package's titles (MKPackageTitles): {Id, Name, ItemType, ShowType}
        List<Object> titles = new ArrayList<>();
        for (Object o : out) {
            Map<String, Object> it = (Map<String, Object>) o;
            titles.add(map("Id", it.get("Id"), "Name", it.get("Name"), "ItemType", it.get("ItemType"), "ShowType", it.get("ShowType")));
        }
        return titles;
    }

    /**
     * The whole library browsed by its pivots (pivots=Genre|Drama,ShowType|movie,Language|en), in the order $orderBy
     * names (SortBy|title or SortBy|year, newest first): MKFeedItem list. A title above the profile's parental level is
     * listed too: the app asks for the parental PIN when it is played.
     */
    private static Object library(Main.Req r) {
        Map<String, String> pivots = new java.util.HashMap<>();
        String q = r.q("pivots");
        if (q != null) for (String p : q.split(",")) if (p.indexOf('|') > 0) pivots.put(p.substring(0, p.indexOf('|')), p.substring(p.indexOf('|') + 1));
        String show = pivots.getOrDefault("ShowType", "movieandtvshow"), genre = pivots.get("Genre"), lang = pivots.get("Language");
        String order = String.valueOf(r.q("$orderBy"));
        List<Map<String, Object>> pool = new ArrayList<>();
        if (show.contains("movie")) pool.addAll(Store.films);
        if (show.contains("tvshow")) pool.addAll(Store.series);
        if (order.endsWith("year")) pool.sort(Comparator.comparingLong((Map<String, Object> x) -> n(x, "year")).reversed());
        else if (order.endsWith("title")) pool.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "title")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : pool)
            if ((genre == null || strings(x, "genres").contains(genre)) && (lang == null || s(x, "locale").equals(lang)))
                out.add(item(x));
        return out;
    }

    /** The genres of a library ("movies", "series", anything else for both), each with its count of titles. */
    private static Map<String, List<Map<String, Object>>> byGenre(String library) {
        Map<String, List<Map<String, Object>>> out = new java.util.TreeMap<>();
        for (List<Map<String, Object>> pool : List.of(Store.films, Store.series))
            for (Map<String, Object> x : pool)
                if (!library.equalsIgnoreCase(isSeries(x) ? "movies" : "series"))
                    for (String g : strings(x, "genres")) out.computeIfAbsent(g, k -> new ArrayList<>()).add(item(x));
        return out;
    }

    /**
     * A library's filters (MKPivot: {Id, Name, Values[{Id, Name}]}): its genres and the languages of its titles.
     * A category's subcategories (MKSubcategories: {Id, Name}) are the genres of the titles.
     */
    private static Object pivots(Main.Req r) {
        List<Object> out = new ArrayList<>();
        if (r.g(1).equals("libraries") && r.g(3).equals("pivots")) {
            List<Object> genres = new ArrayList<>();
            byGenre(r.g(2)).keySet().forEach(g -> genres.add(map("Id", g, "Name", g)));
            out.add(map("Id", "Genre", "Name", "Genre", "Values", genres));
            java.util.Set<String> locales = new java.util.TreeSet<>();
            for (List<Map<String, Object>> pool : List.of(Store.films, Store.series))
                for (Map<String, Object> x : pool)
                    if (!r.g(2).equalsIgnoreCase(isSeries(x) ? "movies" : "series") && !s(x, "locale").isEmpty()) locales.add(s(x, "locale"));
            if (!locales.isEmpty()) {
                List<Object> languages = new ArrayList<>();
                for (String l : locales) languages.add(map("Id", l, "Name", Locale.forLanguageTag(l).getDisplayLanguage(Locale.ENGLISH)));
                out.add(map("Id", "Language", "Name", "Language", "Values", languages));
            }
            out.add(map("Id", "SortBy", "Name", "Sort by", "Values", List.of(map("Id", "title", "Name", "Title"), map("Id", "year", "Name", "Newest"))));
            return out;
        }
        byGenre(r.g(2)).keySet().forEach(g -> out.add(map("Id", g, "Name", g)));
        return out;
    }

    /** A library's rails by genre (MKPivotGroup: {Id, Name, Layout, Items}). */
    private static Object pivotItems(Main.Req r) {
        List<Object> out = new ArrayList<>();
        byGenre(r.g(1)).forEach((g, items) -> out.add(map("Id", g, "Name", g, "Items", items)));
        return out;
    }

    private static Object category(Main.Req r) {
        String genre = r.g(1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> pool : List.of(Store.films, Store.series))
            for (Map<String, Object> x : pool)
                for (String g : strings(x, "genres")) if (g.equalsIgnoreCase(genre)) out.add(item(x));
        return page(r, genre, genre, out);
    }

    private static Object trending(Main.Req r) {
        List<Map<String, Object>> chans = new ArrayList<>(Store.channels);
        chans.sort(Comparator.comparingLong((Map<String, Object> c) -> -Player.plays(s(c, "id"))).thenComparingLong(c -> n(c, "number")));
        // MKTrendingChannelsResponse: {Items[{StationId, Rank}]}, most played first
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : chans) out.add(map("StationId", s(c, "id"), "Rank", (long) out.size() + 1));
        return map("Items", out);
    }

    // ---- details

    private static Object program(Main.Req r) {
        Map<String, Object> x = Store.programs.get(r.g(1));
        if (x != null) return detail(x);
        Map<String, Object> p = Guide.byId(r.g(1));
        if (p != null) return liveDetail(p);
        return Main.Reply.error(404, "NoSuchProgram", r.g(1));
    }

    private static Object series(Main.Req r) {
        Map<String, Object> sr = Store.seriesById.get(r.g(1));
        if (sr == null) return Main.Reply.error(404, "NoSuchSeries", r.g(1));
        // MKSerieDetailResponse: {Id, Name, Description, Images, ImageBucketId, SupportedImages, Seasons[{Id, Name, SeasonNumber}]}
        List<Object> seasons = new ArrayList<>();
        for (Map<String, Object> se : list(sr, "seasons"))
            seasons.add(map("Id", se.get("id"), "Name", se.get("title"), "SeasonNumber", n(se, "number")));
        return map("Id", sr.get("id"), "Name", sr.get("title"), "Description", sr.get("description"), "ImageBucketId", sr.get("id"),
                "SupportedImages", List.of("poster", "landscape"), "Seasons", seasons);
    }

    /** An airing as MKScheduledEvent: {Id, ProgramId, StationId, ChannelNumber, StartUtc, EndUtc, Tags, SeriesId, ShowType, Name}. */
    private static Map<String, Object> airing(Map<String, Object> p) {
        Map<String, Object> t = Guide.tpl(p), ch = Guide.ch(p);
        return map("Id", p.get("id"), "ProgramId", p.get("id"), "StationId", ch.get("id"), "ChannelNumber", ch.get("number"),
                "StartUtc", Store.iso(n(p, "start")), "EndUtc", Store.iso(n(p, "end")),
                "Tags", List.of(Boolean.TRUE.equals(ch.get("hd")) ? "HD" : "SD"), "SeriesId", t.get("seriesId"),
                "ShowType", t.get("seriesId") != null ? "TVShow" : "Movie", "Name", t.get("title"));
    }

    /** The airings in the coming week of a film or series (by its id) or of the programme a guide id names. */
    private static Object schedules(Main.Req r) {
        String id = r.g(2);
        Map<String, Object> one = Guide.byId(id);
        String title = one != null ? s(Guide.tpl(one), "title") : null;
        long now = Store.now();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels)
            for (Map<String, Object> p : Guide.between(c, now, now + 7 * Guide.DAY)) {
                Map<String, Object> t = Guide.tpl(p);
                if (id.equals(t.get("programId")) || id.equals(t.get("seriesId")) || s(t, "title").equals(title)) out.add(airing(p));
            }
        return out;
    }

    private static Object stores() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> st : Store.stores)
            out.add(map("Id", st.get("id"), "Name", st.get("name"), "IsDefault", st.get("isDefault")));
        return out;
    }

    private static Object person(Main.Req r) {
        List<Object> out = new ArrayList<>();
        for (List<Map<String, Object>> pool : List.of(Store.films, Store.series))
            for (Map<String, Object> x : pool)
                for (Object c : (List<?>) x.getOrDefault("cast", List.of()))
                    if (personId((String) ((List<?>) c).get(0)).equals(r.g(1))) out.add(detail(x));
        return out;
    }

    /** Catch-up airings of the last day, newest first, as MKProgram (camelCase keys). */
    private static Object catchup(Main.Req r) {
        long now = Store.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels)
            for (Map<String, Object> p : Guide.between(c, now - Guide.DAY, now)) {
                if (!Guide.catchupOpen(p)) continue;
                Map<String, Object> t = Guide.tpl(p);
                Map<String, Object> vod = t.get("programId") != null ? Store.programs.get(s(t, "programId"))
                        : t.get("seriesId") != null ? Store.seriesById.get(s(t, "seriesId")) : null;
                out.add(map("stationId", s(c, "id"), "programId", p.get("id"), "name", t.get("title"), "description", t.get("description"),
                        "seriesId", t.get("seriesId"), "showType", t.get("seriesId") != null ? "TVShow" : "Movie",
                        "startUtc", Store.iso(n(p, "start")), "endUtc", Store.iso(n(p, "end")),
                        "releaseYear", vod != null ? vod.get("year") : null, "imageBucketId", p.get("id"),
                        "supportedImages", List.of("landscape"), "genres", t.get("genre") != null ? List.of(t.get("genre")) : null));
            }
        out.sort(Comparator.comparing((Map<String, Object> p) -> s(p, "startUtc")).reversed());
        return out;
    }

    private static Object pack(Main.Req r) {
        Map<String, Object> p = Store.product(r.g(1));
        if (p == null) return Main.Reply.error(404, "NoSuchPackage", r.g(1));
        return map("Id", p.get("sku"), "OriginalId", p.get("sku"), "ItemType", "Package", "Name", p.get("name"),
                "Description", p.get("description"), "ItemCount", (long) strings(p, "channels").size(), "HasSubcategories", false,
                "IsAdult", false, "ImageBucketId", p.get("sku"), "Offers", List.of(map("Id", p.get("sku"), "Name", p.get("name"),
                        "Price", p.get("price"), "OfferType", Boolean.TRUE.equals(p.get("renewable")) ? "Subscription" : "Rent", "Terms", (s(p, "duration") + " " + s(p, "period")).trim(),
                        "Currency", p.get("currency"), "PackageID", p.get("sku"))));
    }

    // ---- search

    private static Object search(Main.Req r) {
        String q = r.q("q", "query", "searchTerm", "searchText", "term", "text", "keyword", "$search");
        if (q == null || q.isBlank()) return new ArrayList<>();
        String needle = q.toLowerCase(Locale.ROOT).trim();
        String type = r.q("showType", "itemType", "type");
        List<Object> out = new ArrayList<>();
        for (List<Map<String, Object>> pool : List.of(Store.films, Store.series)) {
            for (Map<String, Object> x : pool) {
                StringBuilder hay = new StringBuilder(s(x, "title")).append(' ').append(s(x, "description"));
                for (Object c : (List<?>) x.getOrDefault("cast", List.of())) hay.append(' ').append(((List<?>) c).get(0));
                for (String g : strings(x, "genres")) hay.append(' ').append(g);
                // MKSearchEvent; the app reads ItemType "Program" as an airing, so a film is a "Movie" here
                Map<String, Object> it = map("Id", x.get("id"), "Name", isEpisode(x) ? s(Store.seriesById.get(s(x, "seriesId")), "title") : x.get("title"),
                        "ShowType", isSeries(x) || isEpisode(x) ? "TVShow" : "Movie",
                        "ItemType", isSeries(x) ? "Series" : isEpisode(x) ? "Episode" : "Movie",
                        "ImageBucketId", x.get("id"), "SupportedImages", List.of("poster", "landscape"), "Description", x.get("description"),
                        "SeriesId", isEpisode(x) ? x.get("seriesId") : null);
                if (hay.toString().toLowerCase(Locale.ROOT).contains(needle) && (type == null || type.isEmpty() || type.equals(it.get("ShowType"))))
                    out.add(it);
            }
        }
        if (type == null || type.isEmpty() || type.equals("Live")) {
            long now = Store.now();
            for (Map<String, Object> c : Store.channels)
                for (Map<String, Object> p : Guide.between(c, now, now + Guide.DAY)) {
                    Map<String, Object> t = Guide.tpl(p);
                    if ((s(t, "title") + ' ' + s(t, "description") + ' ' + s(t, "genre")).toLowerCase(Locale.ROOT).contains(needle))
                        out.add(map("Id", p.get("id"), "ItemType", "Program", "Name", t.get("title"), "Description", t.get("description"),
                                "ShowType", t.get("seriesId") != null ? "TVShow" : "Movie", "ImageBucketId", p.get("id"),
                                "StationId", c.get("id"), "StartUtc", Store.iso(n(p, "start")), "EndUtc", Store.iso(n(p, "end")),
                                "SeriesId", t.get("seriesId"), "SupportedImages", List.of("landscape")));
                }
        }
        return out;
    }
}
