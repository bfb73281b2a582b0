// Stands in for the sign-in and billing provider: login and password pages, provider tokens, contact, products; every purchase answers unpaid.
package stub.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.s;

@SuppressWarnings("unchecked")
final class Sso {
    static void routes() {
        on("sso", "GET", "/login", r -> loginPage(r, 200, ""));
        on("sso", "POST", "/login", Sso::login);
        on("sso", "GET", "/change-password", r -> passwordPage(r, 200, ""));
        on("sso", "POST", "/change-password", Sso::changePassword);
        on("sso", "GET", "/checkout", Sso::checkout);
        on("sso", "POST", "/getOAuthAccessToken", Sso::accessToken);
        on("sso", "POST", "/refreshToken", Sso::refresh);
        on("sso", "POST", "/getContact", Sso::contact);
        on("sso", "POST", "/logOutUser", Sso::logOut);
        on("sso", "POST", "/anonymizeAccount", Sso::anonymize);
        on("sso", "POST", "/getProducts", Sso::products);
        on("sso", "POST", "/getActiveSubscriptions", Sso::activeSubscriptions);
        on("sso", "POST", "/removeSubscription", Sso::removeSubscription);
    }

    // ---- pages

    private static Object loginPage(Main.Req r, int status, String error) {
        return page(status, "Sign in", error, "/login", r,
                "<input name=username placeholder=User><input name=password type=password placeholder=Password>");
    }

    private static Object login(Main.Req r) {
        Store.Account a = Store.byUsername(r.form.get("username"), r.form.get("password"));
        if (a == null) return loginPage(r, 401, "Wrong user name or password.");
        String code = Store.newToken();
        Store.codes.put(code, a.id);
        return redirect(r.form.get("callbackUri"), "status", "1", "code", code, "locale", r.form.getOrDefault("locale", "en"));
    }

    private static Object passwordPage(Main.Req r, int status, String error) {
        return page(status, "Change password", error, "/change-password", r,
                "<input name=current type=password placeholder=Current><input name=password type=password placeholder=New>");
    }

    private static Object changePassword(Main.Req r) {
        Store.Account a = byId(Store.ssoTokens.get(r.form.getOrDefault("accessToken", "")));
        if (a == null) return passwordPage(r, 401, "Your session has ended; sign in again.");
        if (!a.password.equals(r.form.get("current"))) return passwordPage(r, 401, "The current password is wrong.");
        String p = r.form.getOrDefault("password", "");
        if (p.length() < 4) return passwordPage(r, 400, "The new password is too short.");
        a.password = p;
        return redirect(r.form.get("callbackUri"), "status", "1", "locale", r.form.getOrDefault("locale", "en"));
    }

    /** Checkout never takes a payment: it returns to the app with the unpaid status "0". */
    private static Object checkout(Main.Req r) {
        Map<String, Object> p = Store.product(r.q("sku"));
        return redirect(r.q("callbackUri"), "status", "0", "message",
                p == null ? "Unknown product" : "Payment is not available for " + s(p, "name"));
    }

    private static Object page(int status, String title, String error, String action, Main.Req r, String fields) {
        StringBuilder hidden = new StringBuilder();
        Map<String, String> keep = new java.util.LinkedHashMap<>(r.query);
        keep.putAll(r.form);
        keep.forEach((k, v) -> {
            if (!k.equals("username") && !k.equals("password") && !k.equals("current"))
                hidden.append("<input type=hidden name=\"").append(esc(k)).append("\" value=\"").append(esc(v)).append("\">");
        });
        String html = "<!doctype html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + (error.isEmpty() ? "" : "<p id=error>" + esc(error) + "</p>")
                + "<form method=post action=" + action + ">" + hidden + fields + "<button type=submit>OK</button></form></body></html>";
        return new Main.Reply(status, "text/html; charset=utf-8", html);
    }

    private static Object redirect(String callback, String... kv) {
        if (callback == null || callback.isEmpty()) return Main.Reply.error(400, "NoCallback", "callbackUri is missing");
        StringBuilder u = new StringBuilder(callback).append(callback.contains("?") ? '&' : '?');
        for (int i = 0; i < kv.length; i += 2)
            u.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        return new Main.Reply(302, null, new byte[0]).header("Location", u.toString());
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- provider API (request bodies are {"<Op>RequestMessage": {...}})

    private static Map<String, Object> inner(Main.Req r) {
        Map<String, Object> b = r.json();
        for (Object v : b.values()) if (v instanceof Map) return (Map<String, Object>) v;
        return b;
    }

    private static Store.Account byId(String id) { return id == null ? null : Store.accounts.get(id); }

    private static Store.Account bearer(Main.Req r) { return byId(Store.ssoTokens.get(String.valueOf(Store.token(r.header("Authorization"))))); }

    private static Map<String, Object> issue(String accountId) {
        String access = Store.newToken(), refresh = Store.newToken();
        Store.ssoTokens.put(access, accountId);
        Store.refreshTokens.put(refresh, accountId);
        return map("accessToken", access, "refreshToken", refresh, "expiresIn", String.valueOf(Sts.TOKEN_SECONDS));
    }

    private static Object accessToken(Main.Req r) {
        String id = Store.codes.remove(s(inner(r), "authCode"));
        if (byId(id) == null)
            return map("GetOAuthAccessTokenResponseMessage", map("responseCode", "0",
                    "message", "The authorization code is not valid or was already used."));
        Map<String, Object> m = map("responseCode", "1", "message", "Signed in.");
        m.putAll(issue(id));
        return map("GetOAuthAccessTokenResponseMessage", m);
    }

    private static Object refresh(Main.Req r) {
        String id = Store.refreshTokens.get(s(inner(r), "ssoRefreshToken"));
        if (byId(id) == null)
            return map("RefreshTokenResponseMessage", map("responseCode", "0", "message", "The refresh token is not known."));
        return map("RefreshTokenResponseMessage", map("responseCode", "1", "accessToken", issue(id).get("accessToken")));
    }

    private static Object contact(Main.Req r) {
        Store.Account a = bearer(r);
        if (a == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        String[] names = a.name.split(" ", 2);
        return map("GetContactResponseMessage", map("responseCode", "1", "message", "OK", "cpCustomerID", a.id,
                "spAccountID", a.id, "country", "TN", "isProfileComplete", true,
                "contactMessage", List.of(map("contactID", a.id + "-1", "firstName", names[0],
                        "lastName", names.length > 1 ? names[1] : "", "nickName", a.username,
                        "isPrimaryContact", true, "main", true))));
    }

    private static Object logOut(Main.Req r) {
        Store.Account a = bearer(r);
        if (a != null) Store.ssoTokens.values().removeIf(a.id::equals);
        return map();
    }

    private static Object anonymize(Main.Req r) {
        Store.Account a = bearer(r);
        if (a == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        Store.ssoTokens.values().removeIf(a.id::equals);
        Store.refreshTokens.values().removeIf(a.id::equals);
        Store.tokens.values().removeIf(a.id::equals);
        Store.accounts.remove(a.id);
        if (a.id.equals(Store.lastAccount)) Store.lastAccount = null;
        return map();
    }

    private static Object products(Main.Req r) {
        if (bearer(r) == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        List<Object> out = new ArrayList<>();
        long order = 1;
        for (Map<String, Object> p : Store.products)
            out.add(map("productID", p.get("sku"), "skuORQuickCode", p.get("sku"), "ovpSKU", p.get("sku"),
                    "productName", p.get("name"), "displayName", p.get("name"), "productDescription", p.get("description"),
                    "retailPrice", p.get("price"), "currencyCode", p.get("currency"), "period", p.get("period"),
                    "duration", p.get("duration"), "renewable", p.get("renewable"), "serviceType", p.get("serviceType"),
                    "productCategory", p.get("category"), "basicService", p.get("basic"), "displayOrder", order++));
        return map("GetProductsResponseMessage", map("responseCode", "1", "message", out.size() + " products",
                "productsResponseMessage", out));
    }

    private static Object activeSubscriptions(Main.Req r) {
        if (bearer(r) == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        return map("GetActiveSubscriptionsResponseMessage", map("responseCode", "1", "status", "UNPAID",
                "message", "No active subscription.", "AccountServiceMessage", List.of()));
    }

    private static Object removeSubscription(Main.Req r) {
        if (bearer(r) == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        return map("RemoveSubscriptionResponseMessage", map("responseCode", "0",
                "message", "No active subscription with service " + s(inner(r), "serviceID") + "."));
    }
}
