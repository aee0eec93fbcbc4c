// Stand-in for the app's backend: the global search; not the real server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.number;
import static backend.Call.ok;
import static backend.Call.page;
import static backend.Call.str;

/**
 * The global search: the services (bizType "2", seed key convs) or news (bizType "1", seed key news,
 * newest first) whose texts contain the key, one page (pageNum from 1, pageSize) as the data list.
 */
final class SearchApi {
    private SearchApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("GET", "api/home/globalSearchByType", c -> {
            String key = c.query("key") == null ? "" : c.query("key");
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("2".equals(c.query("bizType"))) {
                for (JsonElement e : st.list("convs")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!str(o, "name").contains(key) && !str(o, "groupName").contains(key)) continue;
                    // services open bizUrl as given: absolute on this server
                    rows.add(row(str(o, "id"), str(o, "name"), "subTitle", str(o, "groupName"),
                            "http://" + c.header("Host") + "/" + str(o, "url")));
                }
            } else if ("1".equals(c.query("bizType"))) {
                for (JsonElement e : st.list("news")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!str(o, "title").contains(key) && !str(o, "content").contains(key)) continue;
                    // news open base url + bizUrl + "?newsId=" + id
                    rows.add(row(str(o, "id"), str(o, "title"), "createTime", str(o, "updateTime"), NewsApi.NEWS_PAGE));
                }
                rows.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
            }
            return ok("成功", page(rows, number(c.query("pageNum"), 1), number(c.query("pageSize"), 15)));
        });
    }

    private static Map<String, Object> row(String id, String title, String second, String secondValue, String bizUrl) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("title", title);
        r.put(second, secondValue);
        r.put("bizUrl", bizUrl);
        return r;
    }
}
