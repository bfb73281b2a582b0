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

    /** "TVShow" for a programme of a series, else "Movie", as the catalogue answers say. */
    static String showType(Map<String, Object> p) { return tpl(p).get("seriesId") != null ? "TVShow" : "Movie"; }

    /** A guide file entry (camelCase, as the guide files are read): the app's MKProgram. */
    static Map<String, Object> program(Map<String, Object> p) {
        Map<String, Object> t = tpl(p), ch = ch(p);
        Map<String, Object> film = t.get("programId") != null ? Store.programs.get(s(t, "programId")) : null;
        return map("stationId", ch.get("id"), "programId", p.get("id"), "name", t.get("title"),
                "description", t.get("description"), "seriesId", t.get("seriesId"), "showType", showType(p),
                "startUtc", Store.iso(n(p, "start")), "endUtc", Store.iso(n(p, "end")),
                "releaseYear", film != null && film.get("year") != null ? n(film, "year") : null,
                "genres", t.get("genre") != null ? List.of(t.get("genre")) : null);
    }

    /** A schedule entry of the main API (PascalCase, as its answers are): the app's MKScheduledEvent. */
    static Map<String, Object> scheduled(Map<String, Object> p) {
        Map<String, Object> t = tpl(p), ch = ch(p);
        boolean catchup = Boolean.TRUE.equals(ch.get("catchup"));
        return map("Id", p.get("id"), "ProgramId", p.get("id"), "StationId", ch.get("id"), "ChannelNumber", ch.get("number"),
                "StartUtc", Store.iso(n(p, "start")), "EndUtc", Store.iso(n(p, "end")),
                "CatchupStartUtc", catchup ? Store.iso(n(p, "end")) : null,
                "CatchupEndUtc", catchup ? Store.iso(n(p, "start") + n(Store.lineup, "catchupDays") * DAY) : null,
                "Entitlements", ch.get("restrictions"),
                "Tags", List.of(Boolean.TRUE.equals(ch.get("hd")) ? "HD" : "SD"),
                "SeriesId", t.get("seriesId"), "ShowType", showType(p), "Name", t.get("title"));
    }

    /** A channel of the channel map: the app's MKChannel. Live playback goes by the station id (MediaUid). */
    static Map<String, Object> channelDto(Map<String, Object> c) {
        List<String> genres = new ArrayList<>();
        for (Map<String, Object> t : Store.list(c, "programmes"))
            if (t.get("genre") != null && !genres.contains(s(t, "genre"))) genres.add(s(t, "genre"));
        return map("StationId", c.get("id"), "Number", c.get("number"), "Name", c.get("name"),
                "OriginalServiceId", c.get("id"), "IsGhost", Boolean.TRUE.equals(c.get("ghost")),
                "Images", List.of(map("ImageType", "Logo", "Size", "200x200",
                        "Url", "https://cms.example/images/logos/" + s(c, "id") + "/200x200.png")),
                "Qualities", List.of(Boolean.TRUE.equals(c.get("hd")) ? "HD" : "SD"), "Genres", genres,
                "Entitlements", c.get("restrictions"),
                "MediaUid", c.get("id"), "ApplicationToken", "live-" + s(c, "callLetters").toLowerCase());
    }

    private static Object channelMap(Main.Req r) {
        if (!r.g(1).equals(s(Store.lineup, "channelMapId"))) return Main.Reply.error(404, "NoSuchChannelMap", r.g(1));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Store.channels) list.add(channelDto(c));
        Map<String, Object> body = map("Id", r.g(1).matches("\\d{1,9}") ? Long.parseLong(r.g(1)) : null,
                "UpdatedUtc", Store.iso(STARTED), "Channels", list);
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
        boolean lite = r.g(1) != null;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.channels) {
            if (lite && Boolean.TRUE.equals(c.get("ghost"))) continue;   // the lite files leave the ghost channels out
            for (Map<String, Object> p : between(c, from, to)) out.add(program(p));
        }
        return Main.Reply.json(200, out).header("Last-Modified", LAST_MODIFIED);
    }

    /** The day's programmes that are open for catch-up now, by the slot (index in the day) they start in: the app's MKCatchupSlot list. */
    private static Object catchup(Main.Req r) {
        if (!r.g(2).equals(s(Store.lineup, "channelMapId"))) return Main.Reply.error(404, "NoSuchChannelMap", r.g(2));
        long d = dayOf(r.g(1)), hours = n(Store.lineup, "slotHours");
        List<List<Object>> bySlot = new ArrayList<>();
        for (long k = 0; k < 24 / hours; k++) bySlot.add(new ArrayList<>());
        for (Map<String, Object> c : Store.channels)
            for (Map<String, Object> p : day(c, d))
                if (catchupOpen(p)) bySlot.get((int) ((n(p, "start") - d * DAY) / (hours * 3600))).add(program(p));
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < bySlot.size(); k++)
            if (!bySlot.get(k).isEmpty()) out.add(map("slot", String.valueOf(k), "programs", bySlot.get(k)));
        return out;
    }
}
