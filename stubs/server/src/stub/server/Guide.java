// Stands in for the channel map and programme guide files (static slabs) and the schedule queries built on them.
package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.n;
import static stub.server.Store.s;

final class Guide {
    static final long DAY = 86400;
    static final long STARTED = Store.now();
    static final String LAST_MODIFIED = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochSecond(STARTED).atOffset(ZoneOffset.UTC));

    static void routes() {
        on("slabs", "GET", "/channel-maps/([^/]+)", Guide::channelMap);
        on("slabs", "GET", "/epg/schedules-data-(lite-)?([^/]+)/([^/_]+)_([^/.]+)(\\.gz)?", Guide::slot);
        on("slabs", "GET", "/epg/catchup-data-([^/]+)/channelmap-hub-([^/.]+)(\\.gz)?", Guide::catchup);
    }

    /** The programmes of one channel on one UTC day: its templates in turn, starting further along each day. */
    static List<Map<String, Object>> day(Map<String, Object> ch, long day) {
        List<Map<String, Object>> templates = Store.list(ch, "programmes");
        List<Map<String, Object>> out = new ArrayList<>();
        int k = Math.floorMod(day * 3 + n(ch, "number"), templates.size());
        long t = day * DAY, end = t + DAY;
        while (t < end) {
            Map<String, Object> p = templates.get(k++ % templates.size());
            long stop = Math.min(end, t + n(p, "minutes") * 60);
            out.add(map("id", s(ch, "id") + "-" + t, "ch", ch, "tpl", p, "start", t, "end", stop));
            t = stop;
        }
        return out;
    }

    /** The programmes of a channel that overlap [from, to). */
    static List<Map<String, Object>> between(Map<String, Object> ch, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (long d = Math.floorDiv(from, DAY); d * DAY < to; d++)
            for (Map<String, Object> p : day(ch, d)) if (n(p, "end") > from && n(p, "start") < to) out.add(p);
        return out;
    }

    /** A programme instance from its id ("<stationId>-<start epoch seconds>"). */
    static Map<String, Object> byId(String id) {
        int dash = id.lastIndexOf('-');
        if (dash < 0) return null;
        Map<String, Object> ch = Store.channel(id.substring(0, dash));
        long start;
        try { start = Long.parseLong(id.substring(dash + 1)); } catch (NumberFormatException e) { return null; }
        if (ch == null) return null;
        for (Map<String, Object> p : day(ch, Math.floorDiv(start, DAY))) if (n(p, "start") == start) return p;
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> tpl(Map<String, Object> p) { return (Map<String, Object>) p.get("tpl"); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> ch(Map<String, Object> p) { return (Map<String, Object>) p.get("ch"); }

    static boolean catchupOpen(Map<String, Object> p) {
        long now = Store.now();
        return Boolean.TRUE.equals(ch(p).get("catchup")) && n(p, "end") <= now
                && n(p, "start") > now - n(Store.lineup, "catchupDays") * DAY;
    }

    /** A guide file entry (camelCase, as the guide files are read). */
    static Map<String, Object> program(Map<String, Object> p) {
        Map<String, Object> t = tpl(p), ch = ch(p);
        return map("programId", p.get("id"), "stationId", ch.get("id"), "channelNumber", ch.get("number"),
                "title", t.get("title"), "description", t.get("description"), "genres", List.of(t.get("genre")),
                "rating", t.get("rating"), "startUtc", Store.iso(n(p, "start")), "endUtc", Store.iso(n(p, "end")),
                "duration", n(p, "end") - n(p, "start"), "seriesId", t.get("seriesId"), "vodProgramId", t.get("programId"),
                "isCatchupEnabled", catchupOpen(p), "isRecordable", n(p, "end") > Store.now());
    }

    /** A schedule entry of the main API (PascalCase, as its answers are). */
    static Map<String, Object> scheduled(Map<String, Object> p) {
        Map<String, Object> t = tpl(p), ch = ch(p);
        return map("Id", p.get("id"), "ProgramId", p.get("id"), "StationId", ch.get("id"), "ChannelNumber", ch.get("number"),
                "Name", t.get("title"), "StartUtc", Store.iso(n(p, "start")), "EndUtc", Store.iso(n(p, "end")),
                "Duration", n(p, "end") - n(p, "start"), "Tags", List.of(Boolean.TRUE.equals(ch.get("hd")) ? "HD" : "SD"),
                "IsCatchupEnabled", catchupOpen(p), "SeriesId", t.get("seriesId"));
    }

    static Map<String, Object> channelDto(Map<String, Object> c) {
        return map("stationId", c.get("id"), "externalChannelId", c.get("id"), "number", c.get("number"),
                "originalServiceId", c.get("number"), "name", c.get("name"), "callLetters", c.get("callLetters"),
                "isHD", c.get("hd"), "isGhostChannel", false, "isCatchupEnabled", c.get("catchup"),
                "logoUri", "https://cms.example/images/logos/" + s(c, "id") + "/200x200.png");
    }

    private static Object channelMap(Main.Req r) {
        if (!r.g(1).equals(s(Store.lineup, "channelMapId"))) return Main.Reply.error(404, "NoSuchChannelMap", r.g(1));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Store.channels) list.add(channelDto(c));
        Map<String, Object> body = map("id", r.g(1), "name", Store.lineup.get("channelMapGroupName"),
                "updatedUtc", Store.iso(STARTED), "channels", list);
        return Main.Reply.json(200, body).header("Cache-Control", "public, max-age=" + refresh()).header("Last-Modified", LAST_MODIFIED);
    }

    private static long refresh() {
        @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) Store.config.get(0);
        return n(c, "channelMapRefreshTime");
    }

    /** The UTC day of a slot's date: yyyy-MM-dd or yyyyMMdd (or day first), or epoch milliseconds. */
    static long dayOf(String date) {
        String d = date.replaceAll("[^0-9]", "");
        if (d.length() >= 12) return Math.floorDiv(Long.parseLong(d) / 1000, DAY);
        if (d.length() == 8) {
            boolean yearFirst = Integer.parseInt(d.substring(0, 4)) > 1900;
            int y = Integer.parseInt(yearFirst ? d.substring(0, 4) : d.substring(4));
            int m = Integer.parseInt(d.substring(yearFirst ? 4 : 2, yearFirst ? 6 : 4));
            int dd = Integer.parseInt(yearFirst ? d.substring(6) : d.substring(0, 2));
            try { return LocalDate.of(y, m, dd).toEpochDay(); } catch (java.time.DateTimeException e) { /* below */ }
        }
        throw new IllegalArgumentException("date " + date);
    }

    /**
     * A slot is either the slot's index in the day (0 .. 24/slotHours-1) or its first hour (a multiple of slotHours).
     * A file holds every programme that overlaps its slot, and answers only its own channel map.
     */
    private static Object slot(Main.Req r) {
        if (!r.g(3).equals(s(Store.lineup, "channelMapId"))) return Main.Reply.error(404, "NoSuchChannelMap", r.g(3));
        long hours = n(Store.lineup, "slotHours"), k = Long.parseLong(r.g(4));
        long firstHour = k < 24 / hours ? k * hours : k;
        if (firstHour % hours != 0 || firstHour >= 24) throw new IllegalArgumentException("slot " + k);
        long from = dayOf(r.g(2)) * DAY + firstHour * 3600, to = from + hours * 3600;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels)
            for (Map<String, Object> p : between(c, from, to)) out.add(program(p));
        return Main.Reply.json(200, out).header("Last-Modified", LAST_MODIFIED);
    }

    private static Object catchup(Main.Req r) {
        if (!r.g(2).equals(s(Store.lineup, "channelMapId"))) return Main.Reply.error(404, "NoSuchChannelMap", r.g(2));
        long d = dayOf(r.g(1));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels) {
            List<Object> progs = new ArrayList<>();
            for (Map<String, Object> p : day(c, d)) if (catchupOpen(p)) progs.add(program(p));
            if (!progs.isEmpty()) out.add(map("stationId", c.get("id"), "date", r.g(1), "programs", progs));
        }
        return out;
    }
}
