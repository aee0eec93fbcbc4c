// Stand-in for the app's backend: task lists by theme, theme group and department; not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.number;
import static backend.Call.ok;
import static backend.Call.page;
import static backend.Call.str;

/**
 * The tasks of a theme group, the themes and departments of an applicant type, and the tasks of a theme
 * or a department. seed.json "themes" (dictid, dictname, usertype, taskguids) and "themeGroups" (id,
 * tasks of govTaskId, as api/task/getThemeTaskGroupPage lists them) name their tasks; a
 * department ("departments": ouguid, ouname) holds the tasks of its ouname. A task serves the
 * applicant types of its applyertype ("10", "20" or "10,20").
 */
final class BrowseApi {

    private BrowseApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // a theme group's tasks, paged by pageNum / pageSize
        s.route("GET", "api/task/getThemeTaskPage", c -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : st.list("themeGroups")) {
                JsonObject group = e.getAsJsonObject();
                if (!String.valueOf(group.get("id").getAsInt()).equals(c.query("groupId"))) continue;
                JsonObject ids = new JsonObject();
                ids.add("taskguids", new JsonArray());
                for (JsonElement t : group.getAsJsonArray("tasks")) ids.getAsJsonArray("taskguids").add(t.getAsJsonObject().get("govTaskId"));
                tasks = tasks(st, ids, null);
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (JsonObject t : page(tasks, number(c.query("pageNum"), 1), number(c.query("pageSize"), 15))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", str(t, "taskname"));
                row.put("govTaskId", str(t, "taskguid"));
                records.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", records);
            data.put("total", tasks.size());
            return ok("成功", data);
        });

        // the themes of one applicant type
        s.route("POST", "api/task/getTheme", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.list("themes")) {
                JsonObject theme = e.getAsJsonObject();
                if (!str(theme, "usertype").equals(c.str("usertype"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dictid", str(theme, "dictid"));
                row.put("dictname", str(theme, "dictname"));
                list.add(row);
            }
            return ok("成功", custom("dictlist", list));
        });

        // the departments holding tasks of one applicant type
        s.route("POST", "api/task/getDepartment", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.list("departments")) {
                JsonObject dept = e.getAsJsonObject();
                if (deptTasks(st, str(dept, "ouname"), c.str("usertype")).isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ouguid", str(dept, "ouguid"));
                row.put("ouname", str(dept, "ouname"));
                list.add(row);
            }
            return ok("成功", custom("oulist", list));
        });

        // the tasks of a theme (dictid) or of a department (ouguid) for one applicant type, paged
        // by currentpage / pagesize
        s.route("POST", "api/task/getTask", c -> {
            String usertype = c.str("usertype");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : st.list("themes")) {
                if (str(e.getAsJsonObject(), "dictid").equals(c.str("dictid"))) tasks = tasks(st, e.getAsJsonObject(), usertype);
            }
            for (JsonElement e : st.list("departments")) {
                JsonObject dept = e.getAsJsonObject();
                if (str(dept, "ouguid").equals(c.str("ouguid"))) tasks = deptTasks(st, str(dept, "ouname"), usertype);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : page(tasks, number(c.str("currentpage"), 1), number(c.str("pagesize"), 15))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskguid", str(t, "taskguid"));
                row.put("taskname", str(t, "taskname"));
                row.put("applyertype", str(t, "applyertype"));
                list.add(row);
            }
            return ok("成功", custom("tasklist", list));
        });
    }

    /** The tasks that owner's "taskguids" names, in that order, of applicant type usertype (null: any). */
    private static List<JsonObject> tasks(Store st, JsonObject owner, String usertype) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : owner.getAsJsonArray("taskguids")) {
            for (JsonElement e : st.list("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "taskguid").equals(id.getAsString()) && serves(t, usertype)) out.add(t);
            }
        }
        return out;
    }

    private static List<JsonObject> deptTasks(Store st, String ouname, String usertype) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "ouname").equals(ouname) && serves(t, usertype)) out.add(t);
        }
        return out;
    }

    private static boolean serves(JsonObject task, String usertype) {
        return usertype == null || Arrays.asList(str(task, "applyertype").split(",")).contains(usertype);
    }

    /** {"custom": {key: list}}, the data shape of these endpoints. */
    private static Map<String, Object> custom(String key, Object list) {
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put(key, list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("custom", custom);
        return data;
    }
}
