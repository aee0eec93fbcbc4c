// Stand-in for the app's backend: Home, Services and Project-tab endpoints; not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.fail;
import static backend.Call.number;
import static backend.Call.ok;

/**
 * Home banners, my services, the service catalogue, news themes, online learning, theme groups and hot
 * tasks, computed from the seed keys banners, convs,
 * convMine, newsThemes, onlineLearning, themeGroups and tasks, plus the images those rows name
 * (api/file/{name}). Paths in the rows (img, icon, url...) are relative and answered as absolute
 * addresses of this server.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // home banners
        s.route("GET", "api/home/home", c -> {
            JsonArray banners = rows(c, st.list("banners"), "img");
            JsonArray pages = rows(c, st.list("banners"), "adUrl");
            // type 1 opens adUrl as a web page on this server, type 2 names a mini-program page
            for (int i = 0; i < banners.size(); i++) {
                JsonObject b = banners.get(i).getAsJsonObject();
                if (b.get("type").getAsInt() == 1) b.add("adUrl", pages.get(i).getAsJsonObject().get("adUrl"));
            }
            return ok("成功", banners);
        });

        // my services: the session user's list (set by api/conv/edit or seeded), else the default list
        s.route("GET", "api/conv/mine", c -> {
            List<String> ids = c.header("tk") == null ? st.convDefault() : st.convMine(c.user());
            JsonArray all = rows(c, st.list("convs"), "icon", "url");
            JsonArray mine = new JsonArray();
            for (String id : ids) {
                for (JsonElement e : all) {
                    if (id.equals(e.getAsJsonObject().get("id").getAsString())) mine.add(e);
                }
            }
            return ok("成功", mine);
        });

        // the whole catalogue, each service with its groupName
        s.route("GET", "api/conv/all", c -> ok("成功", rows(c, st.list("convs"), "icon", "url")));

        // replaces the session user's services by {ids: [...]}
        s.route("PUT", "api/conv/edit", c -> {
            Store.User u = c.user();
            JsonElement idsEl = c.body().get("ids");
            if (idsEl == null || !idsEl.isJsonArray()) return fail("请选择服务");
            List<String> ids = new ArrayList<>();
            for (JsonElement e : idsEl.getAsJsonArray()) {
                String id = e.getAsString();
                if (find(st.list("convs"), "id", id) == null) return fail("服务不存在: " + id);
                if (!ids.contains(id)) ids.add(id);
            }
            st.setConvMine(u, ids);
            return ok("保存成功", null);
        });

        // news themes, online learning: all rows as one page
        s.route("GET", "api/govPartyNews/getPage", c -> ok("成功", records(rows(c, st.list("newsThemes"), "appImg", "webUrl"))));
        s.route("GET", "api/govPartyStudy/getPage", c -> ok("成功", records(rows(c, st.list("onlineLearning"), "appImg"))));

        // theme groups with their tasks, paged by pageNum / pageSize
        s.route("GET", "api/task/getThemeTaskGroupPage", c -> {
            JsonArray groups = st.list("themeGroups");
            int size = number(c.query("pageSize"), 20);
            int from = (number(c.query("pageNum"), 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < groups.size() && i < from + size; i++) page.add(groups.get(i));
            Map<String, Object> data = records(page);
            data.put("total", groups.size());
            return ok("成功", data);
        });

        // hot tasks of one applicant type (usertype), paged by currentpage / pagesize
        s.route("POST", "api/task/getHotTaskList", c -> {
            String usertype = c.str("usertype");
            int size = number(c.str("pagesize"), 10);
            int from = (number(c.str("currentpage"), 1) - 1) * size;
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement e : st.list("tasks")) {
                if (!usertype.isEmpty() && !Arrays.asList(e.getAsJsonObject().get("applyertype").getAsString().split(",")).contains(usertype)) continue;
                if (n >= from && n < from + size) list.add(e);
                n++;
            }
            Map<String, Object> custom = new LinkedHashMap<>();
            custom.put("tasklist", list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("custom", custom);
            return ok("成功", data);
        });

        // the images the rows name: a solid picture whose colour comes from the name, sized by the
        // "&width=..&height=.." the app appends (else 160 x 100)
        s.route("GET", "api/file/{name}", c -> {
            String[] parts = c.param("name").split("&");
            String name = parts[0];
            int width = 160;
            int height = 100;
            for (String p : parts) {
                if (p.startsWith("width=")) width = Math.min(number(p.substring(6), width), 1000);
                if (p.startsWith("height=")) height = Math.min(number(p.substring(7), height), 1000);
            }
            BufferedImage img = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, color.getRGB());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Call.Raw("image/png", out.toByteArray());
        });
    }

    /** Copies of the rows with the named relative-path fields made absolute on this server. */
    private static JsonArray rows(Call c, JsonArray rows, String... pathFields) {
        String base = "http://" + c.header("Host") + "/";
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String f : pathFields) {
                String v = o.has(f) ? o.get(f).getAsString() : "";
                if (!v.isEmpty() && !v.contains("://")) o.addProperty(f, base + v);
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> records(JsonArray rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", rows);
        return data;
    }
}
