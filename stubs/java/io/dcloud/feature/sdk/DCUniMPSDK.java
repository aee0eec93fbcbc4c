// Stand-in for the DCloud uni-app mini-program SDK (a host program, not rebuilt): nothing is run. It
// records what the app asks for (the last started app, the released wgt packages) and answers as the
// host would report; deliverEvent hands an event from a mini program to the registered callback.
// Starting an app not yet released releases the copy the app bundles (assets apps/{appid}/www), if any.
// Released apps are kept, as the host keeps them, under the app's files dir (apps/{appid}/www/manifest.json).
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class DCUniMPSDK {

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private File appsDir;
    private IOnUniMPEventCallBack eventCallBack;
    private String lastAppId;
    private String lastPath;
    private JSONObject lastArguments;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        appsDir = new File(context.getFilesDir(), "apps");
        if (callback != null) callback.onInitFinished(true);
    }

    public void startApp(Context context, String appid, JSONObject arguments) {
        startApp(context, appid, null, null, arguments);
    }

    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
                         String redirectPath, JSONObject arguments) {
        if (!isExistsApp(appid)) {
            try (InputStream in = context.getAssets().open("apps/" + appid + "/www/manifest.json")) {
                install(appid, in);
            } catch (Exception e) {
                // no bundled copy
            }
        }
        lastAppId = appid;
        lastPath = redirectPath;
        lastArguments = arguments;
    }

    public boolean isExistsApp(String appid) {
        return manifest(appid).exists();
    }

    /** The "version" object ({"name", "code"}) of a released app's manifest.json, or null when not released. */
    public JSONObject getAppVersionInfo(String appid) {
        try (InputStream in = new FileInputStream(manifest(appid))) {
            JSONObject version = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONObject("version");
            return version != null ? version : new JSONObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Answers pType 1 when the wgt (a zip with manifest.json) could be read, otherwise -1 with the reason. */
    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        try (ZipFile zip = new ZipFile(new File(wgtPath))) {
            // Only manifest.json is taken from the wgt. The real SDK releases the whole package to
            // the run path.
            ZipEntry entry = zip.getEntry("manifest.json");
            if (entry == null) throw new IllegalArgumentException("manifest.json missing in " + wgtPath);
            try (InputStream in = zip.getInputStream(entry)) {
                install(appid, in);
            }
        } catch (Exception e) {
            if (callBack != null) callBack.onCallBack(-1, e.toString());
            return;
        }
        if (callBack != null) callBack.onCallBack(1, null);
    }

    private File manifest(String appid) {
        return new File(appsDir, appid + "/www/manifest.json");
    }

    private void install(String appid, InputStream manifest) throws Exception {
        manifest(appid).getParentFile().mkdirs();
        Files.copy(manifest, manifest(appid).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    /** Delivers an event from a running mini program, as the host does; false when no callback is set. */
    public boolean deliverEvent(String event, Object data, DCUniMPJSCallback callback) {
        if (eventCallBack == null) return false;
        eventCallBack.onUniMPEventReceive(event, data, callback);
        return true;
    }

    public String getLastAppId() {
        return lastAppId;
    }

    public String getLastPath() {
        return lastPath;
    }

    public JSONObject getLastArguments() {
        return lastArguments;
    }
}
