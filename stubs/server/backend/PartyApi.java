// Stand-in for the app's backend: the party mini-program's update check; not the real server.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static backend.Call.fail;
import static backend.Call.ok;

/**
 * The party mini-program's update check: compares the installed version code of __UNI__211EBAF with the code in the
 * manifest.json of the wgt this server holds (files/__UNI__211EBAF.wgt, served by fileserver/download.jsp).
 */
final class PartyApi {
    private static final String WGT = "__UNI__211EBAF.wgt";

    private PartyApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "api/comm/partyUpdate/{code}", c -> {
            int installed;
            try {
                installed = Integer.parseInt(c.param("code"));
            } catch (NumberFormatException e) {
                return fail("版本号错误");
            }
            boolean hasNew = latestCode() > installed;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasNew", String.valueOf(hasNew));
            if (hasNew) data.put("downloadUrl", "http://" + c.header("Host") + "/fileserver/download.jsp?filePath=" + WGT);
            return ok("成功", data);
        });
    }

    /** The version code in the held wgt's manifest.json. */
    private static int latestCode() throws Exception {
        try (InputStream in = PartyApi.class.getResourceAsStream("/backend/files/" + WGT);
             ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.getName().equals("manifest.json")) continue;
                JsonObject manifest = JsonParser.parseReader(new InputStreamReader(zip, StandardCharsets.UTF_8)).getAsJsonObject();
                return Integer.parseInt(manifest.getAsJsonObject("version").get("code").getAsString());
            }
        }
        throw new IllegalStateException("manifest.json missing in " + WGT);
    }
}
