// Stands in for the playback backend and media origin: device registration, roll call, beacons, program query, licence (always refused), manifests.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.n;
import static stub.server.Store.s;

final class Player {
    static final long BEACON_SECONDS = 30, SEGMENT = 6, LIVE_WINDOW = 60;
    static final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    static final Map<String, AtomicLong> playsByStation = new ConcurrentHashMap<>();

    static void routes() {
        on("player", "POST", "/v1/client/(.*/)?[^/]*regist[^/]*(/.*)?", Player::register);
        on("player", "POST", "/v1/client/(.*/)?[^/]*roll[^/]*(/.*)?", Player::roll);
        on("player", "POST", "/v1/client/beacons", Player::beacon);
        on("player", "GET", "/v1/client/program", Player::program);
        on("player", "POST", "/v1/client/get-widevine-license", r -> Main.Reply.json(403,
                map("result", "failure", "error", map("code", "LICENSE_REFUSED", "message", "This server grants no licences."))));
        on("cdn", "GET", "/media/(vod|live|catchup|recording)/([^/]+)/master\\.m3u8", Player::master);
        on("cdn", "GET", "/media/(vod|live|catchup|recording)/([^/]+)/video\\.m3u8", Player::variant);
        on("cdn", "GET", "/media/(vod|live|catchup|recording)/([^/]+)/(?:audio|subs)-[a-z]+\\.m3u8", Player::variant);
        // Every segment number gets the same fixed 188-byte body, whatever the kind and id in the
        // path, where a real media origin serves each segment's own media.
        on("cdn", "GET", "/media/[^/]+/[^/]+/seg-(\\d+)\\.ts", r -> new Main.Reply(200, "video/mp2t", NULL_PACKET));
    }

    static long plays(String stationId) {
        AtomicLong n = playsByStation.get(stationId);
        return n == null ? 0 : n.get();
    }

    private static Store.Account caller(Main.Req r) {
        String t = Store.token(r.header("AuthorizationToken"));
        String id = t == null ? null : Store.tokens.get(t);
        return id == null ? null : Store.accounts.get(id);
    }

    /** The player's error bodies are read as {result, response: {message}} (RollCall, BeaconCall, RegistrationCall). */
    private static Main.Reply failure(int status, String code, String message) {
        return Main.Reply.json(status, map("result", "failure", "response", map("message", code + ": " + message)));
    }

    /** ProgramEntitlements: what the rights of the programme allow (a missing value allows). */
    private static Map<String, Object> entitlements(String kind) {
        return map("in_home_only", false, "download", !kind.equals("live"), "cellular", true, "casting", true);
    }

    private static Object register(Main.Req r) {
        Store.Account a = caller(r);
        if (a == null) return failure(401, "INVALID_TOKEN", "the AuthorizationToken header carries no valid token");
        String profile = r.header("DeviceProfile");
        return map("result", "success", "response", map("message", "device " + (profile == null ? "" : profile + " ")
                + "registered for account " + a.id + " at " + Store.iso(Store.now())));
    }

    /** Resolves the media id (film, episode, channel, guide programme or recording) and answers where to play it from. */
    @SuppressWarnings("unchecked")
    private static Object roll(Main.Req r) {
        Store.Account a = caller(r);
        if (a == null) return failure(401, "INVALID_TOKEN", "the AuthorizationToken header carries no valid token");
        Map<String, Object> roll = (Map<String, Object>) r.json().getOrDefault("roll", Map.of());
        String mediaId = String.valueOf(r.q("mediaId")), mode = s(roll, "rightsMode");
        long now = Store.now();
        Map<String, Object> film = Store.programs.get(mediaId), ch = Store.channel(mediaId), prog = Guide.byId(mediaId), rec;
        synchronized (a) { rec = Dvr.recorded(a, mediaId); }
        // A channel's catch-up names the programme by its start on that channel (roll.startTime).
        if (prog == null && ch != null && roll.get("startTime") != null) {
            long at = time(s(roll, "startTime"), 0);
            List<Map<String, Object>> aired = Guide.between(ch, at, at + 1);
            if (!aired.isEmpty() && n(aired.get(0), "start") == at) prog = aired.get(0);
        }
        String kind;
        long start, end;
        if (film != null) {
            kind = "vod";
            start = now;
            end = now + n(film, "minutes") * 60;
        } else if (rec != null) {
            kind = "recording";
            ch = Guide.ch(rec);
            start = n(rec, "start");
            end = Math.min(now, n(rec, "end"));
        } else if (prog != null && (mode.contains("CATCHUP") || roll.get("startTime") != null || n(prog, "end") <= now)) {
            if (!Guide.catchupOpen(prog)) return failure(403, "CATCHUP_NOT_ALLOWED", "this programme has no catch-up");
            kind = "catchup";
            ch = Guide.ch(prog);
            start = n(prog, "start");
            end = n(prog, "end");
        } else {
            if (ch == null && prog != null) ch = Guide.ch(prog);
            if (ch == null) return failure(404, "UNKNOWN_MEDIA", "no media " + mediaId);
            kind = "live";
            List<Map<String, Object>> onNow = Guide.between(ch, now, now + 1);
            start = n(onNow.get(0), "start");
            end = n(onNow.get(0), "end");
        }
        if (ch != null && !kind.equals("recording") && !Boolean.TRUE.equals(ch.get("subscribed")))
            return failure(403, "NOT_ENTITLED", "channel " + s(ch, "number") + " is not in this account's rights");
        if (ch != null) playsByStation.computeIfAbsent(s(ch, "id"), k -> new AtomicLong()).incrementAndGet();
        String session = String.valueOf(r.q("sessionId"));
        sessions.put(session, map("account", a.id, "mediaId", mediaId, "kind", kind, "started", now, "beacons", 0L));
        boolean live = kind.equals("live");
        String media = live ? s(ch, "id") : kind.equals("catchup") ? s(prog, "id") : mediaId;
        // A live stream's window is named by its start and end (END: up to the live edge); start-over asks again
        // with the programme's start.
        String window = live ? "?start=" + Store.iso(now - LIVE_WINDOW) + "&end=END" : "";
        return map("result", "success", "response", map(
                "manifest_uri", "media/" + kind + "/" + media + "/master.m3u8" + window,
                "cdns", map("cdn", List.of(map("base_uri", "https://cdn.example", "name", "local", "priority", 1L, "threshold", 0L))),
                "live", live, "live_event", false,
                "program_start_time", Store.iso(start), "program_end_time", Store.iso(end),
                "platform", "android", "personal_info", "", "package_type", "hls",
                "program_entitlements", entitlements(kind),
                "asid_init_token", Store.newToken(), "beacon_interval", BEACON_SECONDS));
    }

    @SuppressWarnings("unchecked")
    private static Object beacon(Main.Req r) {
        Map<String, Object> sess = sessions.get(String.valueOf(r.q("sessionId")));
        if (sess == null || caller(r) == null) return failure(404, "UNKNOWN_SESSION", "roll first");
        Map<String, Object> b = (Map<String, Object>) r.json().getOrDefault("beacon", Map.of());
        sess.put("beacons", n(sess, "beacons") + 1);
        if (Boolean.TRUE.equals(b.get("complete")) || "true".equals(String.valueOf(b.get("complete")))) {
            sessions.remove(String.valueOf(r.q("sessionId")));
            return map("result", "success", "response", map("interval", 0L));
        }
        return map("result", "success", "response", map("interval", BEACON_SECONDS));
    }

    /**
     * Program query of a live stream (MKProgramQueryData, not wrapped): the entitlements of the programme on at
     * "start" and the programme after it. start/end come as "yyyy-MM-dd HH:mm:ss" (UTC) or ISO-8601.
     */
    private static Object program(Main.Req r) {
        Store.Account a = caller(r);
        if (a == null) return failure(401, "INVALID_TOKEN", "the AuthorizationToken header carries no valid token");
        String mediaId = String.valueOf(r.q("mediaId"));
        Map<String, Object> ch = Store.channel(mediaId), prog = Guide.byId(mediaId);
        if (ch == null && prog != null) ch = Guide.ch(prog);
        if (ch == null) return failure(404, "UNKNOWN_MEDIA", "no channel for media " + mediaId);
        if (!Boolean.TRUE.equals(ch.get("subscribed")))
            return failure(403, "NOT_ENTITLED", "channel " + s(ch, "number") + " is not in this account's rights");
        long at = time(r.q("start"), Store.now());
        List<Map<String, Object>> on = Guide.between(ch, at, at + 1);
        if (on.isEmpty()) return failure(404, "NO_PROGRAM", "nothing on channel " + s(ch, "number") + " at " + Store.iso(at));
        long curEnd = n(on.get(0), "end");
        List<Map<String, Object>> after = Guide.between(ch, curEnd, curEnd + 1);
        Map<String, Object> out = map("entitlements", entitlements("live"), "next_program", !after.isEmpty());
        if (!after.isEmpty()) {
            Map<String, Object> next = after.get(0);
            out.put("next_program_data", map("start_time", Store.iso(n(next, "start")), "end_time", Store.iso(n(next, "end")),
                    "duration", (n(next, "end") - n(next, "start")) * 1000, "program_entitlements", entitlements("live")));
        }
        return out;
    }

    /** Epoch seconds of "yyyy-MM-dd HH:mm:ss" (UTC) or an ISO-8601 instant; the fallback when absent or unreadable. */
    private static long time(String v, long fallback) {
        if (v == null || v.isBlank()) return fallback;
        try {
            return v.contains("T") ? java.time.Instant.parse(v.trim()).getEpochSecond()
                    : java.time.LocalDateTime.parse(v.trim().replace(' ', 'T')).toEpochSecond(java.time.ZoneOffset.UTC);
        } catch (java.time.format.DateTimeParseException e) {
            return fallback;
        }
    }

    private static Object master(Main.Req r) {
        String window = r.q("start") == null ? "" : "?start=" + r.q("start") + "&end=" + r.q("end");
        String body = "#EXTM3U\n#EXT-X-VERSION:3\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"audio-en.m3u8" + window + "\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"French\",LANGUAGE=\"fr\",AUTOSELECT=YES,URI=\"audio-fr.m3u8" + window + "\"\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"English\",LANGUAGE=\"en\",AUTOSELECT=YES,URI=\"subs-en.m3u8" + window + "\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,AUDIO=\"aud\",SUBTITLES=\"subs\"\nvideo.m3u8" + window + "\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,AUDIO=\"aud\",SUBTITLES=\"subs\"\nvideo.m3u8" + window + "\n";
        return new Main.Reply(200, "application/vnd.apple.mpegurl", body);
    }

    /** VOD, catch-up and recordings list the whole programme; live, its window from its start to the live edge. */
    private static Object variant(Main.Req r) {
        long now = Store.now(), first, count;
        String kind = r.g(1), id = r.g(2);
        if (kind.equals("live")) {
            if (Store.channel(id) == null) return Main.Reply.error(404, "NoSuchChannel", id);
            first = time(r.q("start"), now - LIVE_WINDOW) / SEGMENT;
            count = Math.max(1, now / SEGMENT - first);
        } else {
            Map<String, Object> film = Store.programs.get(id), prog = Guide.byId(id.replaceFirst("^rec-", ""));
            long seconds = film != null ? n(film, "minutes") * 60 : prog != null ? n(prog, "end") - n(prog, "start") : -1;
            if (seconds < 0) return Main.Reply.error(404, "NoSuchMedia", id);
            first = 0;
            count = (seconds + SEGMENT - 1) / SEGMENT;
        }
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (!kind.equals("live")) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long i = first; i < first + count; i++) b.append("#EXTINF:").append(SEGMENT).append(".0,\nseg-").append(i).append(".ts\n");
        if (!kind.equals("live")) b.append("#EXT-X-ENDLIST\n");
        return new Main.Reply(200, "application/vnd.apple.mpegurl", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final byte[] NULL_PACKET = nullPacket();

    private static byte[] nullPacket() {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47; p[1] = 0x1F; p[2] = (byte) 0xFF; p[3] = 0x10;
        return p;
    }
}
