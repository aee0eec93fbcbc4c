// Stand-in for the queue-number service (取号), served by the backend stand-in under getnumber/; not the real service.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.answer;
import static backend.Call.str;

/**
 * The queue-number service (codes are numbers, 0 = success; header Authorization carries the app's
 * session token) plus the hall's call getNumber/callNext, which finishes the number being handled in a
 * department and calls its next waiting one. Seed: queueHalls, queueDepts, queueItems, queueAreas.
 */
final class QueueApi {
    private static final String P = "getnumber/";

    private QueueApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // hall -> department -> item tree; an item's pid / pcode are its department's id / code
        s.route("GET", P + "baseItem/findTree", c -> {
            session(c, st);
            List<Object> halls = new ArrayList<>();
            for (JsonObject h : rows(st, "queueHalls")) {
                List<Object> depts = new ArrayList<>();
                for (JsonObject d : rows(st, "queueDepts")) {
                    if (!str(d, "hallId").equals(str(h, "id"))) continue;
                    List<Object> items = new ArrayList<>();
                    for (JsonObject i : rows(st, "queueItems")) {
                        if (str(i, "deptId").equals(str(d, "id"))) {
                            items.add(node(i, "pid", str(d, "id"), "pcode", str(d, "code"), "address", str(i, "address")));
                        }
                    }
                    depts.add(node(d, "children", items));
                }
                halls.add(node(h, "children", depts));
            }
            return answer(0, "", halls);
        });

        // today's highest number per department: {deptId: {"1": morning, "2": afternoon}}
        s.route("GET", P + "getNumber/findMaxNumbersByAmpm", c -> {
            session(c, st);
            Map<String, Object> data = new LinkedHashMap<>();
            for (JsonObject d : rows(st, "queueDepts")) {
                Map<String, Integer> m = new LinkedHashMap<>();
                m.put("1", max(st, today(), str(d, "id"), "1"));
                m.put("2", max(st, today(), str(d, "id"), "2"));
                data.put(str(d, "id"), m);
            }
            return answer(0, "", data);
        });

        // the materials of each item
        s.route("GET", P + "baseItemFile/findJSON", c -> {
            session(c, st);
            List<Object> data = new ArrayList<>();
            for (JsonObject i : rows(st, "queueItems")) data.add(node(i, "files", i.get("files")));
            return answer(0, "", data);
        });

        // risk areas of the given state
        s.route("GET", P + "warningInfo/findAreaInfo", c -> {
            session(c, st);
            List<Object> areas = new ArrayList<>();
            for (JsonObject a : rows(st, "queueAreas")) {
                if (!str(a, "state").equals(c.query("state"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"areaCode", "areaName", "warningCode", "warningName"}) m.put(k, str(a, k));
                areas.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("areas", areas);
            return answer(0, "", data);
        });

        // take a number for an item and half-day
        s.route("POST", P + "getNumber/save", c -> {
            session(c, st);
            JsonObject item = row(st, "queueItems", c.str("itemId"));
            JsonObject dept = item == null ? null : row(st, "queueDepts", str(item, "deptId"));
            JsonObject hall = dept == null ? null : row(st, "queueHalls", str(dept, "hallId"));
            if (hall == null || !str(dept, "id").equals(c.str("deptId")) || !str(hall, "id").equals(c.str("hallId"))) {
                return answer(-1, "请选择办理事项", null);
            }
            String ampm = c.str("ampm");
            if (!ampm.equals("1") && !ampm.equals("2")) return answer(-1, "请选择上午或下午", null);
            String error = check(c);
            if (error != null) return answer(-1, error, null);
            Store.QueueNumber n = new Store.QueueNumber();
            n.userId = c.str("userId");
            n.hallId = str(hall, "id");
            n.hallName = str(hall, "name");
            n.deptId = str(dept, "id");
            n.deptName = str(dept, "name");
            n.deptCode = str(dept, "code");
            n.itemId = str(item, "id");
            n.itemName = str(item, "name");
            n.itemCode = str(item, "code");
            n.ampm = ampm;
            n.date = today();
            n.warning = c.str("warning");
            n.warningCode = c.str("warningCode");
            n.warningName = c.str("warningName");
            n.areaCode = c.str("areaCode");
            n.areaName = c.str("areaName");
            n.createTime = now("yyyy-MM-dd HH:mm:ss");
            synchronized (st.numbers) {
                n.number = max(st, n.date, n.deptId, ampm) + 1;
                st.numbers.add(n);
            }
            return answer(0, "取号成功，您的号码为" + ticket(n), null);
        });

        // accompanied consultation
        s.route("POST", P + "gtAntiepidemicInfo/save", c -> {
            session(c, st);
            String error = check(c);
            if (error != null) return answer(-1, error, null);
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"userId", "warning", "warningCode", "warningName", "areaCode", "areaName"}) m.put(k, c.str(k));
            m.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
            synchronized (st.consults) {
                st.consults.add(m);
            }
            return answer(0, "提交成功", null);
        });

        // the user's finished numbers, last finished first
        s.route("GET", P + "getNumber/findFinishNum", c -> {
            session(c, st);
            List<Object> data = new ArrayList<>();
            synchronized (st.numbers) {
                for (Store.QueueNumber n : st.numbers) {
                    if (n.finishTime == null || !n.userId.equals(c.query("userId"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("deptName", n.deptName);
                    m.put("deptCode", n.deptCode);
                    m.put("itemCode", n.itemCode);
                    m.put("number", String.format("%04d", n.number));
                    m.put("itemName", n.itemName);
                    m.put("createTime", n.createTime);
                    m.put("nowNumber", handling(st, n.deptId));
                    m.put("handleTimeStr", n.handleTime);
                    m.put("finishTimeStr", n.finishTime);
                    data.add(0, m);
                }
            }
            return answer(0, "", data);
        });

        // the hall's side: finish the number handled in deptId and call the next waiting one
        s.route("POST", P + "getNumber/callNext", c -> {
            String deptId = c.query("deptId");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (st.numbers) {
                Store.QueueNumber next = null;
                for (Store.QueueNumber n : st.numbers) {
                    if (!n.deptId.equals(deptId)) continue;
                    if (n.handleTime != null && n.finishTime == null) {
                        n.finishTime = now("HH:mm:ss");
                        data.put("finished", ticket(n));
                    } else if (n.handleTime == null && (next == null || order(n).compareTo(order(next)) < 0)) {
                        next = n;
                    }
                }
                if (next != null) {
                    next.handleTime = now("HH:mm:ss");
                    data.put("called", ticket(next));
                }
            }
            return answer(0, data.containsKey("called") ? "请" + data.get("called") + "号办理" : "没有等候的号码", data);
        });
    }

    /** The session named by header Authorization; HTTP 401 otherwise. */
    private static Store.User session(Call c, Store st) {
        Store.User u = st.session(c.header("Authorization"));
        if (u == null) throw new Call.Unauthorized();
        return u;
    }

    /** The error of a request's user and risk-area answer, or null. */
    private static String check(Call c) throws java.io.IOException {
        if (c.str("userId").isEmpty()) return "缺少用户信息";
        if (c.str("warning").equals("true") && c.str("areaCode").isEmpty()) return "请选择到过的地区";
        return null;
    }

    private static int max(Store st, String date, String deptId, String ampm) {
        int max = 0;
        synchronized (st.numbers) {
            for (Store.QueueNumber n : st.numbers) {
                if (n.date.equals(date) && n.deptId.equals(deptId) && n.ampm.equals(ampm)) max = Math.max(max, n.number);
            }
        }
        return max;
    }

    /** The ticket being handled now in the department, or "". */
    private static String handling(Store st, String deptId) {
        for (Store.QueueNumber n : st.numbers) {
            if (n.deptId.equals(deptId) && n.handleTime != null && n.finishTime == null) return ticket(n);
        }
        return "";
    }

    private static String ticket(Store.QueueNumber n) {
        return n.deptCode + n.itemCode + String.format("%04d", n.number);
    }

    private static String order(Store.QueueNumber n) {
        return n.date + n.ampm + String.format("%06d", n.number);
    }

    private static List<JsonObject> rows(Store st, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject row(Store st, String key, String id) {
        for (JsonObject o : rows(st, key)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** {id, name} of a seed row plus the given key/value pairs. */
    private static Map<String, Object> node(JsonObject o, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(o, "id"));
        m.put("name", str(o, "name"));
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String today() {
        return now("yyyy-MM-dd");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
