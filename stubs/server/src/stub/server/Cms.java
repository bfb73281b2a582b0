// Stands in for the content management server: the configuration and views files, placeholder images, the web callback page,
// the help, FAQ, terms and companion app pages that the settings file names.
package stub.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

import static stub.server.Main.on;

@SuppressWarnings("unchecked")
final class Cms {
    // The keys that the strict (kotlinx) reader of the configuration file declares; the lenient reader takes all.
    private static final Set<String> STRICT_KEYS = Set.of("ratingSystem", "ratingList", "dynamicPivots",
            "ESPNSdkCallLetters", "DISSdkCallLetters", "hubMap", "appsHub", "initialLanguage", "expiryVisibleWithin",
            "heartbeat_interval", "inHomeDetection", "minGhostChannels", "dvrConfig", "channelMapRefreshTime",
            "playbackBusinessRules", "remindersEnabled", "defaultFilterLocale", "environments", "customParameters");
    private static final Set<String> STRICT_ENV_KEYS = Set.of("host", "playerUrl", "tenantId", "AuthToken",
            "RefreshToken", "TokenExpiration", "originHeader", "TutorialUrl", "AuthUrl");

    static void routes() {
        on("cms", "GET", "/htmlapp/client/appconfig/configuration_[a-z]+\\.json", Cms::configuration);
        on("cms", "GET", "/htmlapp/client/appconfig/views_[a-z]+\\.json", r -> Store.views);
        on("cms", "GET", "/images/.*?(\\d+)x(\\d+)\\.(png|jpg)", Cms::image);
        on("cms", "GET", "/htmlapp/client/pages/([a-z-]+)\\.html", Cms::page);
        for (String role : new String[]{"sts", "cms"})
            on(role, "GET", "/htmlapp/client/index\\.html", r -> new Main.Reply(200, "text/html",
                    "<html><body><p>" + Sso.esc(String.join(" ", r.query.keySet())) + "</p></body></html>"));
    }

    /**
     * One file, two readers: a client that asks for JSON (the strict kotlinx reader) gets each entry cut
     * down to the keys it declares, any other (the lenient Gson reader) gets the whole entry.
     */
    private static Object configuration(Main.Req r) {
        String accept = r.header("Accept");
        if (accept == null || !accept.contains("application/json")) return Store.config;
        List<Object> out = new ArrayList<>();
        for (Object o : Store.config) {
            Map<String, Object> entry = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> { if (STRICT_KEYS.contains(k)) entry.put(k, v); });
            Map<String, Object> envs = new LinkedHashMap<>();
            ((Map<String, Object>) entry.getOrDefault("environments", Map.of())).forEach((name, env) -> {
                Map<String, Object> e = new LinkedHashMap<>();
                ((Map<String, Object>) env).forEach((k, v) -> { if (STRICT_ENV_KEYS.contains(k)) e.put(k, v); });
                envs.put(name, e);
            });
            if (entry.containsKey("environments")) entry.put("environments", envs);
            out.add(entry);
        }
        return out;
    }

    /** A page of data/pages.json: its title and text. */
    private static Object page(Main.Req r) throws Exception {
        Map<String, Object> p = (Map<String, Object>) ((Map<String, Object>) Store.read("pages.json")).get(r.g(1));
        if (p == null) return new Main.Reply(404, "text/html", "<html><body><p>Page not found.</p></body></html>");
        return new Main.Reply(200, "text/html", "<html><body><h1>" + Sso.esc(Store.s(p, "title")) + "</h1><p>"
                + Sso.esc(Store.s(p, "text")) + "</p></body></html>");
    }

    /** A plain placeholder of the asked size, its colour taken from the path so that images tell apart. */
    static Object image(Main.Req r) throws Exception {
        int w = Math.min(Integer.parseInt(r.g(1)), 1920), h = Math.min(Integer.parseInt(r.g(2)), 1920);
        BufferedImage img = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((r.path.hashCode() & 0xff) / 255f, 0.45f, 0.55f);
        var g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Main.Reply(200, "image/png", out.toByteArray());
    }
}
