// Stands in for the network recorder: recording subscriptions (single programmes and series), their items, stop, cancel and delete.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.n;
import static stub.server.Store.s;
import static stub.server.Subscriber.field;
import static stub.server.Subscriber.on2;

@SuppressWarnings("unchecked")
final class Dvr {
    static void routes() {
        on2("dvr", "GET", "/v1/subscription-groups", Dvr::groups);
        on2("dvr", "POST", "/v1/subscriptions", Dvr::subscribe);
        on2("dvr", "PUT", "/v1/subscriptions/([^/]+)/settings", Dvr::groupSettings);
        on2("dvr", "PUT", "/v1/scheduled-items/([^/]+)/settings", Dvr::itemSettings);
        on2("dvr", "POST", "/v1/stop-recording", Dvr::stop);
        on2("dvr", "POST", "/v1/batch-delete-request", (r, a) -> remove(r, a, "Recorded"));
        on2("dvr", "POST", "/v1/batch-cancel-request", (r, a) -> remove(r, a, "Scheduled"));
    }

    /** A recording group: {id, definition, stationId, seriesId, programId, created, settings, dropped ids, stopped {id: time}}. */
    private static List<Map<String, Object>> items(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> dropped = (Set<String>) g.get("dropped");
        Map<String, Object> ch = Store.channel(s(g, "stationId"));
        if (s(g, "definition").equals("Series")) {
            long now = Store.now();
            for (Map<String, Object> p : Guide.between(ch, n(g, "created") - 3600, now + 7 * Guide.DAY))
                if (s(g, "seriesKey").equals(seriesKey(p)) && n(p, "end") > n(g, "created") && !dropped.contains(itemId(p))) out.add(p);
        } else {
            Map<String, Object> p = Guide.byId(s(g, "programId"));
            if (p != null && !dropped.contains(itemId(p))) out.add(p);
        }
        return out;
    }

    static String seriesKey(Map<String, Object> p) {
        Map<String, Object> t = Guide.tpl(p);
        return t.get("seriesId") != null ? s(t, "seriesId") : s(t, "title");
    }

    static String itemId(Map<String, Object> p) { return "rec-" + p.get("id"); }

    private static String state(Map<String, Object> g, Map<String, Object> p) {
        long now = Store.now();
        Map<String, Object> set = (Map<String, Object>) g.get("settings");
        Object stopped = ((Map<String, Object>) g.get("stopped")).get(itemId(p));
        long start = n(p, "start") - n(set, "StartPadding"), end = stopped != null ? (Long) stopped : n(p, "end") + n(set, "EndPadding");
        return now < start ? "Scheduled" : now < end ? "Recording" : "Recorded";
    }

    /** A recording item as the app reads it (MKSubscriptionItem): ProgramId and StartUtc are the guide programme's. */
    private static Map<String, Object> itemDto(Map<String, Object> g, Map<String, Object> p) {
        Map<String, Object> t = Guide.tpl(p);
        Map<String, Object> sr = t.get("seriesId") != null ? Store.seriesById.get(s(t, "seriesId")) : null;
        return map("Id", itemId(p), "SubscriptionId", g.get("id"), "ProgramId", p.get("id"), "StationId", Guide.ch(p).get("id"),
                "StartUtc", Store.iso(n(p, "start")), "EndUtc", Store.iso(n(p, "end")), "ItemState", state(g, p),
                "ProgramDetails", map("UniversalSeriesId", t.get("seriesId"), "SeasonId", t.get("seasonId"),
                        "Title", sr != null ? sr.get("title") : t.get("title"), "EpisodeTitle", sr != null ? t.get("title") : null,
                        "SeasonNumber", t.get("seasonNumber") != null ? n(t, "seasonNumber") : null,
                        "EpisodeNumber", t.get("episodeNumber") != null ? s(t, "episodeNumber") : null,
                        "Description", t.get("description")));
    }

    /** Seconds recorded so far of an item: from its padded start to its padded end, or to now while it records. */
    private static long recordedSeconds(Map<String, Object> g, Map<String, Object> p) {
        Map<String, Object> set = (Map<String, Object>) g.get("settings");
        Object stopped = ((Map<String, Object>) g.get("stopped")).get(itemId(p));
        long start = n(p, "start") - n(set, "StartPadding"), end = stopped != null ? (Long) stopped : n(p, "end") + n(set, "EndPadding");
        return Math.max(0, Math.min(Store.now(), end) - start);
    }

    /** The account's recording space (dvrQuotaSeconds in its settings), what its recordings take, and bytes at BYTES_PER_SECOND. */
    private static Map<String, Object> quota(Store.Account a) {
        long used = 0;
        for (Map<String, Object> g : a.recordings)
            for (Map<String, Object> p : items(g)) used += recordedSeconds(g, p);
        long total = Store.num(String.valueOf(a.settings.getOrDefault("dvrQuotaSeconds", 0L)));
        return map("TotalSeconds", total, "ConsumedSeconds", used, "TotalBytes", total * BYTES_PER_SECOND, "ConsumedBytes", used * BYTES_PER_SECOND);
    }

    // A 5 Mbit/s recording
    private static final long BYTES_PER_SECOND = 625_000L;

    private static Object groups(Main.Req r, Store.Account a) {
        String want = r.q("state", "State", "status", "$state"), type = r.q("type", "definition");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : a.recordings) {
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(s(g, "definition"))) continue;
            List<Object> its = new ArrayList<>();
            for (Map<String, Object> p : items(g)) {
                Map<String, Object> dto = itemDto(g, p);
                if (want == null || want.isEmpty() || want.equalsIgnoreCase(s(dto, "ItemState"))) its.add(dto);
            }
            if (its.isEmpty() && want != null && !want.isEmpty()) continue;
            out.add(map("Id", g.get("id"), "Definition", g.get("definition"), "SubscriptionItems", its));
        }
        return map("SubscriptionGroups", out, "Quota", quota(a));
    }

    private static Object subscribe(Main.Req r, Store.Account a) {
        Map<String, Object> b = r.json();
        String id = field(b, "programId", "eventId", "scheduleId", "id");
        Map<String, Object> p = Guide.byId(id);
        if (p == null) return Main.Reply.error(404, "NoSuchProgram", id);
        Map<String, Object> ch = Guide.ch(p);
        if (!Boolean.TRUE.equals(ch.get("subscribed"))) return Main.Reply.error(403, "NotEntitled", "channel " + s(ch, "number") + " is not in this account's rights");
        if (n(p, "end") <= Store.now()) return Main.Reply.error(409, "ProgramEnded", "the programme has ended");
        boolean series = field(b, "definition", "type", "subscriptionType").toLowerCase().contains("series");
        for (Map<String, Object> g : a.recordings)
            if (s(g, "stationId").equals(s(ch, "id")) && (series ? s(g, "seriesKey").equals(seriesKey(p)) && s(g, "definition").equals("Series")
                    : s(g, "programId").equals(id)))
                return Main.Reply.error(409, "AlreadyScheduled", s(g, "id"));
        Map<String, Object> set = map("StartPadding", Store.num(field(b, "startPadding", "startPaddingSeconds")) > 0
                        ? Store.num(field(b, "startPadding", "startPaddingSeconds")) : a.settings.getOrDefault("defaultDvrSchedulePadding", 0L),
                "EndPadding", Store.num(field(b, "endPadding", "endPaddingSeconds")) > 0
                        ? Store.num(field(b, "endPadding", "endPaddingSeconds")) : a.settings.getOrDefault("defaultDvrEndPadding", 0L),
                "KeepUntil", field(b, "keepUntil").isEmpty() ? "SpaceNeeded" : field(b, "keepUntil"));
        Map<String, Object> g = map("id", "grp-" + Store.newToken().substring(0, 10), "definition", series ? "Series" : "Single",
                "title", Guide.tpl(p).get("title"), "stationId", ch.get("id"), "seriesId", Guide.tpl(p).get("seriesId"),
                "seriesKey", seriesKey(p), "programId", id, "created", Math.min(Store.now(), n(p, "start")), "settings", set,
                "dropped", new LinkedHashSet<String>(), "stopped", new LinkedHashMap<String, Object>());
        a.recordings.add(g);
        return map("Id", g.get("id"), "State", "Pending");
    }

    private static Map<String, Object> group(Store.Account a, String id) {
        for (Map<String, Object> g : a.recordings) if (s(g, "id").equals(id)) return g;
        return null;
    }

    private static Map<String, Object> groupOfItem(Store.Account a, String itemId) {
        for (Map<String, Object> g : a.recordings) for (Map<String, Object> p : items(g)) if (itemId(p).equals(itemId)) return g;
        return null;
    }

    private static Object applySettings(Main.Req r, Map<String, Object> g) {
        Map<String, Object> set = (Map<String, Object>) g.get("settings");
        Map<String, Object> b = r.json();
        if (!field(b, "startPadding").isEmpty()) set.put("StartPadding", Store.num(field(b, "startPadding")));
        if (!field(b, "endPadding").isEmpty()) set.put("EndPadding", Store.num(field(b, "endPadding")));
        if (!field(b, "keepUntil").isEmpty()) set.put("KeepUntil", field(b, "keepUntil"));
        return map("Id", g.get("id"), "State", "Pending");
    }

    private static Object groupSettings(Main.Req r, Store.Account a) {
        Map<String, Object> g = group(a, r.g(1));
        return g == null ? Main.Reply.error(404, "NoSuchSubscription", r.g(1)) : applySettings(r, g);
    }

    private static Object itemSettings(Main.Req r, Store.Account a) {
        Map<String, Object> g = groupOfItem(a, r.g(1));
        return g == null ? Main.Reply.error(404, "NoSuchItem", r.g(1)) : applySettings(r, g);
    }

    /** Every id that the body names, whatever the keys. */
    static List<String> ids(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof Map) ((Map<String, Object>) o).forEach((k, v) -> {
            if (v instanceof String && k.toLowerCase().endsWith("id")) out.add((String) v);
            else out.addAll(ids(v));
        });
        else if (o instanceof List) for (Object v : (List<Object>) o) {
            if (v instanceof String) out.add((String) v);
            else out.addAll(ids(v));
        }
        return out;
    }

    private static Object stop(Main.Req r, Store.Account a) {
        int n = 0;
        for (String id : ids(r.json())) {
            Map<String, Object> g = groupOfItem(a, id);
            if (g == null) continue;
            for (Map<String, Object> p : items(g))
                if (itemId(p).equals(id) && state(g, p).equals("Recording")) {
                    ((Map<String, Object>) g.get("stopped")).put(id, Store.now());
                    n++;
                }
        }
        return n > 0 ? map("Stopped", (long) n) : Main.Reply.error(404, "NothingRecording", "no named item is recording");
    }

    /** Drops the named items in the given state or recording now (the app cancels a running one); a named group goes with all its items. */
    private static Object remove(Main.Req r, Store.Account a, String inState) {
        int n = 0;
        for (String id : ids(r.json())) {
            Map<String, Object> whole = group(a, id);
            if (whole != null) {
                a.recordings.remove(whole);
                n++;
                continue;
            }
            Map<String, Object> g = groupOfItem(a, id);
            if (g == null) continue;
            for (Map<String, Object> p : items(g))
                if (itemId(p).equals(id) && (state(g, p).equals(inState) || state(g, p).equals("Recording"))) {
                    ((Set<String>) g.get("dropped")).add(id);
                    n++;
                }
            if (s(g, "definition").equals("Single") && items(g).isEmpty()) a.recordings.remove(g);
        }
        return n > 0 ? map("Removed", (long) n) : Main.Reply.error(404, "NothingRemoved", "no named item in state " + inState);
    }

    /** The programme a recorded item holds, for playback; null unless it is in the account's recordings. */
    static Map<String, Object> recorded(Store.Account a, String itemId) {
        Map<String, Object> g = groupOfItem(a, itemId);
        if (g == null) return null;
        for (Map<String, Object> p : items(g)) if (itemId(p).equals(itemId) && !state(g, p).equals("Scheduled")) return p;
        return null;
    }
}
