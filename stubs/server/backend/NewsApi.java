// Stand-in for the app's backend: news, news pages, messages, favourites and areas; not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.fail;
import static backend.Call.number;
import static backend.Call.ok;
import static backend.Call.str;

/**
 * The news list, messages, favourite news and unfavouring, the news pages the news urls point at, and the paths
 * the news page and the area picker call: favourite check and add, areas of a city.
 */
final class NewsApi {
    static final String NEWS_PAGE = "news/app/news.html";

    private NewsApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // news, newest first, paged
        s.route("GET", "api/home/news/page", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject n : newest(st.list("news"), "updateTime")) rows.add(newsRow(c, n));
            return ok("", records(c, rows));
        });

        // the page a news url points at: base + NEWS_PAGE + "?newsId=" + id
        s.route("GET", NEWS_PAGE, c -> {
            JsonObject n = news(st, c.query("newsId"));
            String body = n == null ? "<p>该新闻不存在</p>"
                    : "<h2>" + esc(str(n, "title")) + "</h2><p style=\"color:#999\">" + esc(str(n, "updateTime"))
                    + "</p><p>" + esc(str(n, "content")).replace("\n", "</p><p>") + "</p>";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width,initial-scale=1\"><title>" + (n == null ? "" : esc(str(n, "title")))
                    + "</title></head><body style=\"padding:0 12px\">" + body + "</body></html>";
            return new Call.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // a news picture: one plain colour per news item (width/height queries are accepted and ignored)
        s.route("GET", "news/app/img", c -> {
            BufferedImage img = new BufferedImage(220, 140, BufferedImage.TYPE_INT_RGB);
            String id = String.valueOf(c.query("newsId"));
            Color color = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
            for (int x = 0; x < 220; x++) for (int y = 0; y < 140; y++) img.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Call.Raw("image/png", out.toByteArray());
        });

        // the session user's messages, newest first, paged
        s.route("GET", "api/home/msg", c -> {
            Store.User u = c.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : newest(st.list("messages"), "createTime")) {
                String to = str(m, "to");
                if (to.equals(u.mobile) || to.equals(u.account)) mine.add(m);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject m : mine) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("title", str(m, "title"));
                r.put("content", str(m, "content"));
                r.put("createTime", str(m, "createTime"));
                rows.add(r);
            }
            return ok("", records(c, rows));
        });

        // the user's favourite news, last favoured first, paged
        s.route("GET", "api/mine/getFavorites", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : favorites(st, c.user())) {
                JsonObject n = news(st, id);
                if (n != null) rows.add(newsRow(c, n));
            }
            return ok("", records(c, rows));
        });

        // is this news one of the user's favourites (data true / false)
        s.route("GET", "api/home/favorite/{newsId}", c -> ok("", favorites(st, c.user()).contains(c.param("newsId"))));

        // add a news item to the user's favourites
        s.route("PUT", "api/home/favorite/{newsId}", c -> {
            List<String> ids = favorites(st, c.user());
            String id = c.param("newsId");
            if (news(st, id) == null) return fail("该新闻不存在");
            if (!ids.contains(id)) ids.add(0, id);
            return ok("收藏成功", true);
        });

        // take a news item out of the user's favourites
        s.route("PUT", "api/home/unfavorite/{newsId}", c -> {
            favorites(st, c.user()).remove(c.param("newsId"));
            return ok("已取消收藏", null);
        });

        // the areas (districts and counties) of a city, by its areacode
        s.route("GET", "api/info/areas", c -> {
            JsonElement areas = st.seed.getAsJsonObject("areas").get(String.valueOf(c.query("areacode")));
            return ok("", areas == null ? new JsonArray() : areas);
        });
    }

    private static List<String> favorites(Store st, Store.User u) {
        return st.favorNews.computeIfAbsent(u, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static JsonObject news(Store st, String id) {
        for (JsonElement e : st.list("news")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A news row as the lists show it; img is absolute on the base url this request came to. */
    private static Map<String, Object> newsRow(Call c, JsonObject n) {
        String base = "http://" + c.header("Host") + "/";
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", str(n, "id"));
        r.put("title", str(n, "title"));
        r.put("updateTime", str(n, "updateTime"));
        r.put("img", base + "news/app/img?newsId=" + str(n, "id"));
        r.put("url", NEWS_PAGE);
        return r;
    }

    /** The seed rows, newest first by the given time field. */
    private static List<JsonObject> newest(JsonArray rows, String timeField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> str(o, timeField)).reversed());
        return list;
    }

    /** Page pageNum (from 1) of pageSize rows: {records, total, current, size}. */
    private static Map<String, Object> records(Call c, List<?> rows) {
        int num = number(c.query("pageNum"), 1);
        int size = number(c.query("pageSize"), 15);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("records", Call.page(rows, num, size));
        d.put("total", rows.size());
        d.put("current", num);
        d.put("size", size);
        return d;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
