// Stand-in for the app's backend: task details, favoured services, online applications, uploads and supplements; not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Call.answer;
import static backend.Call.fail;
import static backend.Call.number;
import static backend.Call.ok;
import static backend.Call.page;
import static backend.Call.str;

/**
 * Task details, favoured services, online applications (notice, centres, materials, uploads, hand-in,
 * supplements, lists) and the task flow image. Tasks and centres come
 * from seed.json ("tasks", "centres"); applications are seeded from "applications" and kept in Store.
 * An application's status is "" while it is being filled in, then 10 (in progress), 20 (awaiting a
 * supplement) or 30 (finished). A task material of importLevel 10 is necessary.
 */
final class ApplyApi {
    private static final AtomicInteger ITEM_NO = new AtomicInteger(1);
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9._-]+");

    /** A service the user favoured. */
    static final class Favourite {
        String serviceId;
        String serviceName;
        String deptName;
        String applyertype;
        String createTime;
    }

    /** An application: one user, one task, one row per task material. */
    static final class Project {
        String projectguid;
        String taskguid;
        Store.User owner;
        String status = "";
        String itemid = "";
        String applydate = "";
        String receivedate = "";
        String materialstatus = "0";
        String centerguid = "";
        final List<Material> materials = new ArrayList<>();
        final Map<String, String> applicant = new HashMap<>();
    }

    static final class Material {
        String taskmaterialguid;
        String projectmaterialguid;
        String clientguid;
        String name;
        boolean necessary;
        /** Named by the reviewer as to be supplied again (status 20). */
        boolean supplement;
    }

    /** An uploaded file, kept under the clientguid of its material. */
    static final class Attach {
        String attachguid;
        String clientguid;
        String attachname;
        byte[] content;
    }

    private ApplyApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        for (JsonElement e : st.list("applications")) st.projects.add(seeded(st, e.getAsJsonObject()));

        // the task flow image (ProjectInfo2Fragment, ImageActivity)
        s.route("GET", "fileserver/download.jsp", c -> {
            String name = c.query("filePath");
            byte[] bytes = name == null || !FILE_NAME.matcher(name).matches() ? null : resource("/backend/files/" + name);
            return bytes == null ? fail("文件不存在") : new Call.Raw(name.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
        });

        // task details (readable without login)
        s.route("GET", "api/task/getDzTaskBasicInfo", c -> {
            JsonObject task = task(st, "taskguid", c.query("id"));
            if (task == null) return answer(-1, "事项不存在", null);
            JsonObject custom = task.deepCopy();
            custom.addProperty("deptName", str(task, "ouname"));
            return answer(0, "", custom(custom));
        });

        // favoured services: list, add, cancel, check
        s.route("GET", "api/task/getFavouriteServiceList", c -> ok("", favourites(st, c.user())));
        s.route("POST", "api/task/setFavouriteService", c -> {
            List<Favourite> list = favourites(st, c.user());
            String id = c.str("serviceId");
            if (task(st, "taskguid", id) == null) return fail("事项不存在");
            synchronized (list) {
                if (favourite(list, id) != null) return ok("已收藏", null);
                Favourite f = new Favourite();
                f.serviceId = id;
                f.serviceName = c.str("serviceName");
                f.deptName = c.str("deptName");
                f.applyertype = c.str("applyertype");
                f.createTime = now("yyyy-MM-dd HH:mm:ss");
                list.add(f);
            }
            return ok("收藏成功", null);
        });
        s.route("POST", "api/task/cancelFavouriteService", c -> {
            List<Favourite> list = favourites(st, c.user());
            synchronized (list) {
                return list.remove(favourite(list, c.str("serviceId"))) ? ok("取消收藏成功", null) : fail("未收藏该事项");
            }
        });
        s.route("POST", "api/task/checkFavouriteService", c -> {
            List<Favourite> list = favourites(st, c.user());
            synchronized (list) {
                return ok("", favourite(list, c.str("serviceId")) != null);
            }
        });

        // notice of a task: conditions, cases, materials
        s.route("POST", "api/epoint/declareProjectNotice", c -> {
            c.user();
            JsonObject task = task(st, "taskguid", c.str("taskguid"));
            if (task == null) return answer(-1, "事项不存在", null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskname", str(task, "taskname"));
            m.put("spcondition", str(task, "spcondition"));
            m.put("casecondition", task.get("casecondition"));
            m.put("taskid", str(task, "taskid"));
            List<Map<String, Object>> materials = new ArrayList<>();
            for (JsonElement e : task.getAsJsonArray("taskmaterials")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("materialguid", str(e.getAsJsonObject(), "taskmaterialguid"));
                row.put("materialname", str(e.getAsJsonObject(), "name"));
                row.put("necessary", e.getAsJsonObject().get("importLevel").getAsInt() == 10 ? "1" : "0");
                materials.add(row);
            }
            m.put("taskmateriallist", materials);
            return answer(0, "", custom(m));
        });

        // service centres of a task
        s.route("POST", "api/epoint/getCenterListByTaskId", c -> {
            c.user();
            JsonObject task = task(st, "taskid", c.str("taskid"));
            if (task == null) return answer(-1, "事项不存在", null);
            JsonArray centres = new JsonArray();
            for (JsonElement id : task.getAsJsonArray("centerguids")) {
                for (JsonElement centre : st.list("centres")) {
                    if (str(centre.getAsJsonObject(), "centerguid").equals(id.getAsString())) centres.add(centre);
                }
            }
            return answer(0, "", custom(map("centerlist", centres)));
        });

        // materials of a task case (every case of a seeded task asks for the task's materials)
        s.route("POST", "api/epoint/getTaskCaseMaterialsByCaseguid", c -> {
            c.user();
            JsonObject task = task(st, "taskguid", c.str("taskguid"));
            if (task == null) return answer(-1, "事项不存在", null);
            return answer(0, "", custom(map("materiallist", task.get("taskmaterials"))));
        });

        // the task and the applicant, and the item number of the user's last application of it
        s.route("POST", "api/epoint/getProjectAndTaskBasic", c -> {
            Store.User u = c.user();
            JsonObject task = task(st, "taskguid", c.str("taskguid"));
            if (task == null) return answer(-1, "事项不存在", null);
            String itemid = "";
            synchronized (st.projects) {
                for (Project p : st.projects) {
                    if (p.owner == u && p.taskguid.equals(str(task, "taskguid")) && !p.status.isEmpty()) itemid = p.itemid;
                }
            }
            Map<String, Object> applicant = new LinkedHashMap<>();
            applicant.put("applyername", nz(u.username));
            applicant.put("applyercard", nz(u.idCard));
            applicant.put("contactphone", nz(u.mobile));
            applicant.put("linkphone", nz(u.mobile));
            applicant.put("ifexpress", str(task, "isExpress"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskname", str(task, "taskname"));
            m.put("promiseday", str(task, "promiseDays"));
            m.put("itemid", itemid);
            m.put("department", str(task, "ouname"));
            m.put("linktel", str(task, "linktel"));
            m.put("applerinfo", applicant);
            return answer(0, "", custom(m));
        });

        // a new application being filled in, with one row per task material
        s.route("POST", "api/epoint/initProjectReturnMaterials", c -> {
            Store.User u = c.user();
            JsonObject task = task(st, "taskguid", c.str("taskguid"));
            if (task == null) return answer(-1, "事项不存在", null);
            String centre = c.str("centerguid");
            boolean known = centre.isEmpty();
            for (JsonElement id : task.getAsJsonArray("centerguids")) known |= id.getAsString().equals(centre);
            if (!known) return answer(-1, "服务中心不存在", null);
            Project p = newProject(task, u);
            p.centerguid = centre;
            synchronized (st.projects) {
                st.projects.add(p);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Material m : p.materials) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskmaterialguid", m.taskmaterialguid);
                row.put("clientguid", m.clientguid);
                row.put("needload", m.necessary ? "1" : "0");
                row.put("projectmaterialguid", m.projectmaterialguid);
                row.put("projectmaterialname", m.name);
                rows.add(row);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("projectguid", p.projectguid);
            m.put("materiallist", rows);
            return answer(0, "", custom(m));
        });

        // multipart upload of one file for one material: file, clientguid, attachname, source
        s.route("POST", "api/epoint/attachUpload", c -> {
            Store.User u = c.user();
            Map<String, Part> form = multipart(c);
            Part clientguid = form.get("clientguid");
            Part file = form.get("file");
            if (clientguid == null || material(st, u, clientguid.text()) == null) return answer(-1, "材料不存在", null);
            if (file == null || file.filename == null || file.bytes.length == 0) return answer(-1, "请选择文件", null);
            Attach a = new Attach();
            a.attachguid = uuid();
            a.clientguid = clientguid.text();
            a.attachname = form.containsKey("attachname") ? form.get("attachname").text() : file.filename;
            a.content = file.bytes;
            st.attachments.put(a.attachguid, a);
            return answer(0, "上传成功", map("attachguid", a.attachguid));
        });

        // whether a material has a file now
        s.route("POST", "api/epoint/checkMaterialIsUploadByClientguid", c -> {
            Material m = material(st, c.user(), c.str("clientguid"));
            if (m == null) return answer("-1", "材料不存在", custom(map("showbutton", "0")));
            return uploaded(st, m) ? answer("0", "上传成功", custom(map("showbutton", "1")))
                    : answer("-1", "材料未上传", custom(map("showbutton", "0")));
        });

        // how many necessary materials of the user's application being filled in have no file yet
        s.route("POST", "api/epoint/checkAllMaterialIsSubmit", c -> {
            Store.User u = c.user();
            List<String> wanted = strings(c.body().getAsJsonArray("taskmaterialarray"));
            Project draft = null;
            synchronized (st.projects) {
                for (Project p : st.projects) {
                    if (p.owner == u && p.status.isEmpty() && !wanted.isEmpty() && taskMaterials(p).containsAll(wanted)) draft = p;
                }
            }
            int missing = wanted.size();
            if (draft != null) {
                missing = 0;
                for (Material m : draft.materials) {
                    if (m.necessary && wanted.contains(m.taskmaterialguid) && !uploaded(st, m)) missing++;
                }
            }
            return ok("", custom(map("nosubmitnum", missing)));
        });

        // the application is handed in: it gets an item number and status 10
        s.route("POST", "api/epoint/submitProjectByTaskguid", c -> {
            Project p = project(st, c.user(), c.str("projectguid"));
            if (p == null || !p.status.isEmpty() || !p.taskguid.equals(c.str("taskguid"))) return fail("办件不存在");
            for (Material m : p.materials) if (m.necessary && !uploaded(st, m)) return fail("还有材料没有上传");
            for (String field : new String[]{"applyername", "idcard", "legal", "orgalegalidnumber", "certype", "applyertype",
                    "contactname", "contactmobile", "contactphone", "contactidnum", "address", "if_express"}) {
                p.applicant.put(field, c.str(field));
            }
            p.itemid = "HB" + now("yyyyMMdd") + String.format("%04d", ITEM_NO.getAndIncrement());
            p.applydate = now("yyyy-MM-dd HH:mm:ss");
            p.receivedate = now("yyyy-MM-dd");
            p.status = "10";
            return ok("申报成功", null);
        });

        // one handed-in application
        s.route("POST", "api/epoint/getProjectDetail", c -> {
            Project p = project(st, c.user(), c.str("projectguid"));
            if (p == null || p.status.isEmpty()) return answer(-1, "办件不存在", null);
            JsonObject task = task(st, "taskguid", p.taskguid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("projectname", str(task, "taskname"));
            m.put("itemid", p.itemid);
            m.put("receivedate", p.receivedate);
            m.put("materialstatus", p.materialstatus);
            m.put("ouname", str(task, "ouname"));
            return answer(0, "查询成功", custom(m));
        });

        // materials to supply again (type "1") or all; all materials of the application
        s.route("POST", "api/epoint/getViewInitMaterialList", c -> materialList(st, c, "1".equals(c.str("type"))));
        s.route("POST", "api/epoint/getSubmitMaterialList", c -> materialList(st, c, false));

        // files of a material; deleting one
        s.route("POST", "api/epoint/getMaterialAttachListbyClientguid", c -> {
            Material m = material(st, c.user(), c.str("clientguid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            if (m != null) {
                for (Attach a : st.attachments.values()) {
                    if (a.clientguid.equals(m.clientguid)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("attachguid", a.attachguid);
                        row.put("attachname", a.attachname);
                        rows.add(row);
                    }
                }
            }
            return ok("", custom(map("attachlist", rows)));
        });
        s.route("POST", "api/epoint/attachDelete", c -> {
            Store.User u = c.user();
            Attach a = st.attachments.get(c.str("attachguid"));
            if (a == null || material(st, u, a.clientguid) == null) return fail("文件不存在");
            st.attachments.remove(a.attachguid);
            return ok("删除成功", null);
        });

        // how many materials to supply again have no file yet; handing the supplement in
        s.route("POST", "api/epoint/checkBZMaterialIsSubmit", c -> {
            Project p = project(st, c.user(), c.str("projectguid"));
            return ok("", custom(map("nosubmitnum", p == null ? 0 : missingSupplements(st, p))));
        });
        s.route("POST", "api/epoint/submitMaterial", c -> {
            Project p = project(st, c.user(), c.str("projectguid"));
            if (p == null || !"20".equals(p.status)) return answer(-1, "该办件无需补证", null);
            int missing = missingSupplements(st, p);
            if (missing > 0) return answer(-1, "还有" + missing + "份材料没有上传", null);
            p.status = "10";
            p.materialstatus = "1";
            return answer(0, "提交成功", null);
        });

        // the user's applications (person / legal) of one status, newest first, one page
        s.route("POST", "api/epoint/getMyProject", c -> myProjects(st, c, true));
        s.route("POST", "api/epoint/getMyCompanyProject", c -> myProjects(st, c, false));
    }

    // ---- applications ----

    private static Project seeded(Store st, JsonObject row) {
        JsonObject task = task(st, "taskguid", str(row, "taskguid"));
        Project p = newProject(task, st.find(str(row, "owner")));
        p.projectguid = str(row, "projectguid");
        p.status = str(row, "status");
        p.itemid = str(row, "itemid");
        p.applydate = str(row, "applydate");
        p.receivedate = str(row, "receivedate");
        p.materialstatus = str(row, "materialstatus");
        List<String> supplement = strings(row.getAsJsonArray("supplement"));
        for (Material m : p.materials) m.supplement = supplement.contains(m.taskmaterialguid);
        return p;
    }

    private static Project newProject(JsonObject task, Store.User owner) {
        Project p = new Project();
        p.projectguid = uuid();
        p.taskguid = str(task, "taskguid");
        p.owner = owner;
        for (JsonElement e : task.getAsJsonArray("taskmaterials")) {
            JsonObject tm = e.getAsJsonObject();
            Material m = new Material();
            m.taskmaterialguid = str(tm, "taskmaterialguid");
            m.projectmaterialguid = uuid();
            m.clientguid = uuid();
            m.name = str(tm, "name");
            m.necessary = tm.get("importLevel").getAsInt() == 10;
            p.materials.add(m);
        }
        return p;
    }

    private static Project project(Store st, Store.User u, String projectguid) {
        synchronized (st.projects) {
            for (Project p : st.projects) if (p.owner == u && p.projectguid.equals(projectguid)) return p;
        }
        return null;
    }

    /** A material of one of u's applications, by clientguid. */
    private static Material material(Store st, Store.User u, String clientguid) {
        synchronized (st.projects) {
            for (Project p : st.projects) {
                if (p.owner != u) continue;
                for (Material m : p.materials) if (m.clientguid.equals(clientguid)) return m;
            }
        }
        return null;
    }

    private static boolean uploaded(Store st, Material m) {
        for (Attach a : st.attachments.values()) if (a.clientguid.equals(m.clientguid)) return true;
        return false;
    }

    private static List<String> taskMaterials(Project p) {
        List<String> ids = new ArrayList<>();
        for (Material m : p.materials) ids.add(m.taskmaterialguid);
        return ids;
    }

    private static int missingSupplements(Store st, Project p) {
        int missing = 0;
        for (Material m : p.materials) if (m.supplement && !uploaded(st, m)) missing++;
        return missing;
    }

    private static Object materialList(Store st, Call c, boolean supplementOnly) throws IOException {
        Project p = project(st, c.user(), c.str("projectguid"));
        if (p == null) return answer(-1, "办件不存在", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Material m : p.materials) {
            if (supplementOnly && !m.supplement) continue;
            boolean has = uploaded(st, m);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("projectmaterialguid", m.projectmaterialguid);
            row.put("projectmaterialname", m.name);
            row.put("materialsource", "1");
            row.put("ordernum", rows.size() + 1);
            row.put("clientguid", m.clientguid);
            row.put("showbutton", has ? 1 : 0);
            row.put("status", has ? 20 : 10);
            row.put("taskmaterialguid", m.taskmaterialguid);
            row.put("submittype", "1");
            row.put("necessary", m.necessary ? "1" : "0");
            rows.add(row);
        }
        return answer(0, "", custom(map("materiallist", rows)));
    }

    private static Object myProjects(Store st, Call c, boolean person) throws IOException {
        Store.User u = c.user();
        String status = c.str("status");
        List<Project> mine = new ArrayList<>();
        synchronized (st.projects) {
            for (Project p : st.projects) if (p.owner == u && u.isPerson() == person && p.status.equals(status)) mine.add(p);
        }
        mine.sort((a, b) -> b.applydate.compareTo(a.applydate));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Project p : page(mine, number(c.str("currentpage"), 1), number(c.str("pagesize"), 15))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("projectname", str(task(st, "taskguid", p.taskguid), "taskname"));
            row.put("applydate", p.applydate);
            row.put("projectguid", p.projectguid);
            row.put("taskguid", p.taskguid);
            rows.add(row);
        }
        return ok("", custom(map("projectlist", rows)));
    }

    private static List<Favourite> favourites(Store st, Store.User u) {
        return st.favourites.computeIfAbsent(u, k -> new ArrayList<>());
    }

    private static Favourite favourite(List<Favourite> list, String serviceId) {
        for (Favourite f : list) if (f.serviceId.equals(serviceId)) return f;
        return null;
    }

    // ---- multipart/form-data ----

    /** One part of a multipart body. */
    static final class Part {
        String filename;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8).trim();
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, Part> multipart(Call c) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = c.header("Content-Type");
        Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (bm == null || !type.startsWith("multipart/form-data") || !bm.find()) return parts;
        byte[] body = c.rawBody();
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part p = new Part();
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                p.filename = file.find() ? file.group(1) : null;
                int dataStart = headerEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
                p.bytes = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                parts.put(name.group(1), p);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static JsonObject task(Store st, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : st.list("tasks")) {
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {"custom": custom}, the data shape of these endpoints. */
    private static Map<String, Object> custom(Object custom) {
        return map("custom", custom);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static byte[] resource(String path) throws IOException {
        try (InputStream in = ApplyApi.class.getResourceAsStream(path)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }
}
