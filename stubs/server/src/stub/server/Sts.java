// Stands in for the login gateway: bootstrap with the service map, device sign-in and sign-out, analytics intake.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.s;

@SuppressWarnings("unchecked")
final class Sts {
    static final long TOKEN_SECONDS = 24 * 3600;

    static void routes() {
        on("sts", "GET", "/sts/bootstrap", Sts::bootstrap);
        on("sts", "POST", "/sts/v1/oauth/jwtdevicesignin", Sts::deviceSignIn);
        on("sts", "POST", "/sts/v1/oauth/jwtdevicesignout", Sts::deviceSignOut);
        on("sts", "POST", "/sts/v1/oauth/jwtsignin", r -> Main.Reply.error(401, "GuestNotAllowed", "guest sign-in is not offered"));
        on("sts", "POST", "/sts/request-token", r -> Main.Reply.error(401, "CodeSignInNotOffered", "sign in with a user name and password"));
        on("sts", "POST", "/analyticskafkacollection/RealTimeLogs", Sts::analytics);
        on("sts", "GET", "/.*?(\\d+)x(\\d+)(\\.png|\\.jpg)?", Cms::image);
        on("api", "POST", "/.*(fcm|token|notification)[^/]*", Sts::pushToken);
    }

    private static Object bootstrap(Main.Req r) throws Exception {
        Store.Account a = Store.account(r);
        if (a == null) return Main.Reply.error(401, "Unauthorized", "sign in first");
        String deviceId = r.q("deviceId");
        String token = Store.token(r.header("Authorization"));
        if (token != null && deviceId != null) Store.tokenDevices.put(token, deviceId);
        Map<String, Object> device = null;
        synchronized (a) {
            if (deviceId != null && !deviceId.isEmpty()) {
                for (Map<String, Object> d : a.devices) if (s(d, "id").equals(deviceId)) device = d;
                // a new device joins the account only while it has room; else the count it reports includes it
                if (device == null && a.devices.size() < a.maxDevices) {
                    device = map("id", deviceId, "deviceType", r.q("deviceType"),
                            "name", "Device " + (a.devices.size() + 1), "registeredUtc", Store.iso(Store.now()));
                    a.devices.add(device);
                }
            }
        }
        Map<String, Object> lineup = Store.lineup;
        return map("AccountId", a.id,
                "DeviceId", deviceId,
                "DeviceName", device == null ? null : device.get("name"),
                "DeviceBucket", Subscriber.deviceBucket(a),
                "ChannelMapId", Integer.valueOf(s(lineup, "channelMapId")),
                "ChannelMapGroupName", lineup.get("channelMapGroupName"),
                "SubscriberGroupIds", lineup.get("subscriberGroupIds"),
                "RightsGroupIds", lineup.get("rightsGroupIds"),
                "MaxAccountDevices", a.maxDevices,
                "DeviceCount", a.devices.size() + (device == null && deviceId != null && !deviceId.isEmpty() ? 1 : 0),
                "Features", lineup.get("features"),
                "DvrEnabled", Boolean.TRUE,
                "ServiceMap", Store.read("services.json"));
    }

    /**
     * Exchanges a provider token (from the sign-in provider) for a gateway token. The keys are those that
     * the client's 401 retry reads from this same answer.
     */
    private static Object deviceSignIn(Main.Req r) {
        Map<String, Object> b = r.json();
        String id = Store.ssoTokens.get(s(b, "authToken"));
        if (id == null) return Main.Reply.error(401, "InvalidToken", "the sign-in token is not known or has expired");
        String token = Store.newToken();
        Store.tokens.put(token, id);
        Store.lastAccount = id;
        String refresh = Store.newToken();
        Store.refreshTokens.put(refresh, id);
        return map("AccessToken", token, "RefreshToken", refresh, "ExpiryTime", Store.iso(Store.now() + TOKEN_SECONDS));
    }

    private static Object deviceSignOut(Main.Req r) {
        String t = s(r.json(), "accessToken");
        if (t.isEmpty()) t = String.valueOf(Store.token(r.header("Authorization")));
        String id = Store.tokens.remove(t);
        if (id != null && id.equals(Store.lastAccount) && !Store.tokens.containsValue(id)) Store.lastAccount = null;
        return map("signedOut", id != null);
    }

    /** Keeps the push token a device registers, one per device. */
    private static Object pushToken(Main.Req r) {
        Map<String, String> in = new java.util.LinkedHashMap<>(r.query);
        in.putAll(r.form);
        if (r.form.isEmpty() && r.body.trim().startsWith("{")) r.json().forEach((k, v) -> in.put(k, String.valueOf(v)));
        String token = in.getOrDefault("token", ""), device = in.getOrDefault("current_device", "");
        if (token.isEmpty()) return Main.Reply.error(400, "NoToken", "token is missing");
        String id = "push-" + Math.floorMod((device + token).hashCode(), 1_000_000);
        PUSH.put(device, map("id", id, "token", token, "appId", in.get("appId")));
        return map("response", map("id", id, "message", "registered " + PUSH.size() + " device(s)"));
    }

    static final Map<String, Object> PUSH = new java.util.concurrent.ConcurrentHashMap<>();

    private static Object analytics(Main.Req r) {
        Object events = r.body.isBlank() ? new ArrayList<>() : Json.parse(r.body);
        int count = events instanceof List ? ((List<Object>) events).size() : 1;
        synchronized (Store.analytics) {
            if (events instanceof List) Store.analytics.addAll((List<Object>) events);
            else Store.analytics.add(events);
            for (Object e : events instanceof List ? (List<Object>) events : List.of(events))
                System.out.println("analytics event: " + Json.write(e));
            return new Main.Reply(200, "text/plain", "received " + count + ", total " + Store.analytics.size());
        }
    }
}
