// Stands in for the sign-in and billing provider: the login page, password change and recovery by a mailed code, confirmation
// mails, provider tokens, contact, products, the account's subscriptions and their cancelling; every purchase answers
// unpaid. A mail is written to the server's log.
package stub.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static stub.server.Main.on;
import static stub.server.Store.map;
import static stub.server.Store.s;

@SuppressWarnings("unchecked")
final class Sso {
    static void routes() {
        on("sso", "GET", "/login", r -> loginPage(r, 200, ""));
        on("sso", "POST", "/login", Sso::login);
        on("sso", "GET", "/checkout", Sso::checkout);
        on("sso", "POST", "/getOAuthAccessToken", Sso::accessToken);
        on("sso", "POST", "/refreshToken", Sso::refresh);
        on("sso", "POST", "/getContact", Sso::contact);
        on("sso", "POST", "/logOutUser", Sso::logOut);
        on("sso", "POST", "/anonymizeAccount", Sso::anonymize);
        on("sso", "POST", "/getProducts", Sso::products);
        on("sso", "POST", "/getActiveSubscriptions", Sso::activeSubscriptions);
        on("sso", "POST", "/removeSubscription", Sso::removeSubscription);
        on("sso", "POST", "/askPasswordRecovery", Sso::askRecovery);
        on("sso", "POST", "/validateCodePasswordRecovery", Sso::validateCode);
        on("sso", "POST", "/changePasswordRecovery", Sso::changeRecovered);
        on("sso", "POST", "/changePassword", Sso::changePassword);
        on("sso", "POST", "/sendConfirmationEmail", r -> confirmationEmail(r, false));
        on("sso", "POST", "/resendConfirmationEmail", r -> confirmationEmail(r, true));
    }

    // ---- pages

    private static Object loginPage(Main.Req r, int status, String error) {
        return page(status, "Sign in", error, "/login", r,
                "<input name=username placeholder=User><input name=password type=password placeholder=Password>");
    }

    private static Object login(Main.Req r) {
        if (r.form.getOrDefault("username", "").isBlank() || r.form.getOrDefault("password", "").isEmpty())
            return loginPage(r, 400, "Enter your user name and password.");
        Store.Account a = Store.byUsername(r.form.get("username"), r.form.get("password"));
        if (a == null) return loginPage(r, 401, "Wrong user name or password.");
        String code = Store.newToken();
        Store.codes.put(code, a.id);
        return redirect(r.form.get("callbackUri"), "status", "1", "code", code, "locale", r.form.getOrDefault("locale", "en"));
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
            if (!k.equals("username") && !k.equals("password"))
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

    /** ORDEvergentAuthTokens: the sign-out's answer under LogOutUserResponseMessage, responseCode "1" when done. */
    private static Object logOut(Main.Req r) {
        Store.Account a = bearer(r);
        if (a == null) return map("LogOutUserResponseMessage", map("responseCode", "0", "message", "The token is not known."));
        Store.ssoTokens.values().removeIf(a.id::equals);
        return map("LogOutUserResponseMessage", map("responseCode", "1", "message", "Signed out."));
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

    /** The account's subscriptions (AccountServiceMessage), each by its product. */
    private static Object activeSubscriptions(Main.Req r) {
        Store.Account a = bearer(r);
        if (a == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        List<Object> out = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> sub : a.subscriptions) {
                Map<String, Object> p = Store.product(s(sub, "sku"));
                long start = java.time.Instant.parse(s(sub, "startUtc")).toEpochMilli();
                out.add(map("ovpSku", p.get("sku"), "serviceID", p.get("sku"), "serviceName", p.get("name"), "displayName", p.get("name"),
                        "retailPrice", p.get("price"), "currencyCode", p.get("currency"), "serviceType", p.get("serviceType"),
                        "type", p.get("category"), "period", p.get("period"), "duration", p.get("duration"), "status", sub.get("status"), "cancellable", true,
                        "startDate", start, "validityTill", start + 30L * 24 * 3600 * 1000));
            }
        }
        return map("GetActiveSubscriptionsResponseMessage", map("responseCode", "1", "message", out.size() + " subscriptions",
                "AccountServiceMessage", out));
    }

    /** Ends the account's subscription to the service (product) named; one it does not have is refused. */
    private static Object removeSubscription(Main.Req r) {
        Store.Account a = bearer(r);
        if (a == null) return Main.Reply.error(401, "Unauthorized", "unknown provider token");
        String service = s(inner(r), "serviceID");
        boolean removed;
        synchronized (a) { removed = a.subscriptions.removeIf(sub -> s(sub, "sku").equals(service)); }
        return map("RemoveSubscriptionResponseMessage", removed ? map("responseCode", "1", "message", "SUCCESS")
                : map("responseCode", "0", "message", "No active subscription with service " + service + "."));
    }

    // ---- password recovery and confirmation mails (account id -> code sent; addresses sent a confirmation)

    private static final Map<String, String> recovery = new ConcurrentHashMap<>();
    private static final Set<String> confirming = ConcurrentHashMap.newKeySet();

    private static Store.Account byEmail(String email) {
        for (Store.Account a : Store.accounts.values()) if (a.username.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private static Object answer(String op, boolean ok, String message) {
        return map(op + "ResponseMessage", map("responseCode", ok ? "1" : "0", "message", message));
    }

    private static void mail(String to, String text) { System.out.println("mail to " + to + ": " + text); }

    private static Object askRecovery(Main.Req r) {
        String email = s(inner(r), "email").trim();
        Store.Account a = byEmail(email);
        if (a == null) return answer("AskPasswordRecovery", false, "No account has the email " + email + ".");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        recovery.put(a.id, code);
        mail(email, "your password recovery code is " + code);
        return answer("AskPasswordRecovery", true, "A code was sent to " + email + ".");
    }

    /** The account whose last mailed code the body carries, else null. */
    private static Store.Account recovering(Map<String, Object> b) {
        Store.Account a = byEmail(s(b, "email"));
        return a != null && s(b, "code").trim().equals(recovery.get(a.id)) ? a : null;
    }

    private static Object validateCode(Main.Req r) {
        boolean ok = recovering(inner(r)) != null;
        return answer("ValidateCodePasswordRecovery", ok, ok ? "The code is valid." : "The code is not valid.");
    }

    private static Object changeRecovered(Main.Req r) {
        Map<String, Object> b = inner(r);
        Store.Account a = recovering(b);
        if (a == null) return answer("ChangePasswordRecovery", false, "The code is not valid.");
        if (s(b, "password").length() < 4) return answer("ChangePasswordRecovery", false, "The new password is too short.");
        a.password = s(b, "password");
        recovery.remove(a.id);
        return answer("ChangePasswordRecovery", true, "The password was changed.");
    }

    /**
     * A signed-in account (the gateway token the app sends) changes its password: the current one must match, the new one
     * meets the password screen's requirements (8 characters, a capital letter, a special character).
     */
    private static Object changePassword(Main.Req r) {
        Store.Account a = Store.account(r);
        Map<String, Object> b = inner(r);
        if (a == null) return answer("ChangePassword", false, "Your session has ended; sign in again.");
        if (!a.password.equals(s(b, "oldPassword"))) return answer("ChangePassword", false, "The current password is wrong.");
        String p = s(b, "newPassword");
        if (p.length() < 8 || p.equals(p.toLowerCase()) || p.matches("[\\p{L}\\p{N}\\s]*"))
            return answer("ChangePassword", false, "The new password needs 8 characters, a capital letter and a special character.");
        a.password = p;
        return answer("ChangePassword", true, "The password was changed.");
    }

    private static Object confirmationEmail(Main.Req r, boolean again) {
        String op = again ? "ResendConfirmationEmail" : "SendConfirmationEmail";
        String email = s(inner(r), "email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return answer(op, false, "The email address is not valid.");
        if (byEmail(email) != null) return answer(op, false, email + " already has an account.");
        if (again && !confirming.contains(email)) return answer(op, false, "No confirmation email was sent to " + email + ".");
        confirming.add(email);
        mail(email, "confirm your email address to finish signing up");
        return answer(op, true, "A confirmation email was sent to " + email + ".");
    }
}
