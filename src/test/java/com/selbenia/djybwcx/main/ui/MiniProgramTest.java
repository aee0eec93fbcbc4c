/*
 * Drives MainActivity's mini-program launches, the update check of the bundled party mini-program,
 * events sent from mini-programs, and opened push notifications under Robolectric, against the
 * server that Backend.get() provides. The DCUniMPSDK singleton is read back through getLastAppId,
 * getLastPath and getLastArguments to see what the app asked it to open, and deliverEvent plays a
 * mini-program sending an event. Every controller built is added to controllers and closed in
 * tearDown, so tests never close their own. Logins go through LoginActivity's password form with
 * ID card 410602199001011234, and their effects are read back from SharedPreferences through pref.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.ms.banner.Banner;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.Web2NewsEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's mini-program and push flows, through the uni-app host, JPush and WeChat SDK as served or stood in. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {

    /**
     * The party tab opens this appid, and the bundled copy and update checks in the tests below
     * concern it.
     */
    private static final String PARTY = "__UNI__211EBAF";
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The getLast accessors report the most recent open request, so each assertion refers to the
     * click just before it.
     */
    private final DCUniMPSDK host = DCUniMPSDK.getInstance();

    @Before
    public void setUp() {
        Backend.get();
    }

    @After
    public void tearDown() {
        // Closing takes each activity through its teardown, including those started by helpers.
        for (ActivityController<?> c : controllers) c.close();
    }

    private MainActivity startMain() {
        // No Intent is passed, so Robolectric builds a default one for MainActivity.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        return c.get();
    }

    /** Logs in the person 13800000001 with its ID card and password on the screen the intent opens. */
    private void passwordLogin(Intent intent) throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        controllers.add(c);
        LoginActivity login = c.get();
        // Switches the form to account login; et_phone then takes the ID card and et_code the
        // password.
        click(login.findViewById(R.id.tv_account_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText("410602199001011234");
        ((EditText) login.findViewById(R.id.et_code)).setText("Pass1234");
        click(login.findViewById(R.id.btn_login));
        // LoginActivity finishing marks a successful login; a refused login leaves the await
        // waiting.
        await(login::isFinishing);
    }

    private static String pref(String key) {
        return SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    @Test
    public void partyTabAndHomeBannerOpenMiniProgramsWithSessionArguments() throws Exception {
        // Called with all nulls before login, so the alias starts unset for the assertNull further
        // down.
        JPushInterface.setAliasAndTags(null, null, null, null);
        passwordLogin(new Intent());
        MainActivity main = startMain();
        // The tab reads the session from preferences, so it is clicked only once ID_CARD and
        // MOBILE are stored.
        await(() -> !pref("ID_CARD").isEmpty() && !pref("MOBILE").isEmpty());

        click(main.findViewById(R.id.tab_ruzhu));
        assertEquals(PARTY, host.getLastAppId());
        JSONObject args = host.getLastArguments();
        assertEquals(pref("TOKEN"), args.getString("tk"));
        assertEquals("410602199001011234", args.getString("idCard"));
        // The tab passes accessType "1", while the banner and mini2login launches pass "3".
        assertEquals("1", args.getString("accessType"));

        Banner banner = main.findViewById(R.id.bvp);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 1);
        // Position 1 needs an adapter count above 1, as awaited. instantiateItem builds that page
        // so its iv can be clicked, and the appid and path come from the banner data the server
        // served.
        View page = (View) banner.getAdapter().instantiateItem(banner, 1);
        click(page.findViewById(R.id.iv));
        assertEquals("__UNI__XXXXXXX", host.getLastAppId());
        assertEquals("pages/party/index", host.getLastPath());
        assertEquals(pref("TOKEN"), host.getLastArguments().getString("tk"));
        assertEquals("3", host.getLastArguments().getString("accessType"));

        // the next start sets the push alias from the stored MOBILE
        assertNull(JPushInterface.getAlias());
        startMain();
        assertEquals("13800000001", JPushInterface.getAlias());
    }

    @Test
    public void homeMiniProgramGetsTheSessionOfALoginMadeWhileHomeIsShown() throws Exception {
        MainActivity main = startMain();
        Banner banner = main.findViewById(R.id.bvp);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 1);
        passwordLogin(new Intent());
        await(() -> !pref("ID_CARD").isEmpty());
        // The banner was bound before the login, so passing tk and idCard shows the click reads
        // the current session and not values from when the page was built.
        click(((View) banner.getAdapter().instantiateItem(banner, 1)).findViewById(R.id.iv));
        assertEquals(pref("TOKEN"), host.getLastArguments().getString("tk"));
        assertEquals("410602199001011234", host.getLastArguments().getString("idCard"));
    }

    @Test
    public void bundledPartyCopyIsUpdatedAtTheFirstStartThenNoUpdate() throws Exception {
        // a fresh install: nothing released, so the start checks nothing
        MainActivity main = startMain();
        // With no released copy, startup has nothing installed to check.
        assertFalse(host.isExistsApp(PARTY));

        // the first start of the party mini-program releases the bundled 100, whose check finds 101
        main.findViewById(R.id.tab_ruzhu).performClick();
        await(() -> "党务模块资源释放成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", host.getAppVersionInfo(PARTY).getString("code"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The download is expected at externalCacheDir/temp/PARTY.wgt. Deleting it both proves it
        // was written and lets the next step detect any new download.
        File wgt = new File(main.getExternalCacheDir(), "temp/" + PARTY + ".wgt");
        assertTrue(wgt.delete());

        // opening the party tab checks again: the installed 101 is the newest, nothing is downloaded
        ShadowToast.reset();
        main.findViewById(R.id.tab_ruzhu).performClick();
        // The dialog shows while the check runs. No toast and no new wgt file afterwards mean
        // nothing was downloaded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(wgt.exists());
        assertEquals("101", host.getAppVersionInfo(PARTY).getString("code"));
    }

    @Test
    public void failedPartyUpdateHidesItsDialogAndSaysSo() throws Exception {
        MainActivity main = startMain();
        // the check itself fails
        Backend.offline();
        main.findViewById(R.id.tab_ruzhu).performClick();
        await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Backend.get();

        // the check finds 101 but its download cannot be stored
        ShadowToast.reset();
        // A plain file named temp takes the place of the download directory, so the download
        // cannot be written and the version stays at 100.
        assertTrue(new File(main.getExternalCacheDir(), "temp").createNewFile());
        main.findViewById(R.id.tab_ruzhu).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100", host.getAppVersionInfo(PARTY).getString("code"));
    }

    @Test
    public void miniShareSendsWebpageToWeChat() throws Exception {
        MainActivity main = startMain();
        List<Object> replies = new ArrayList<>();
        // deliverEvent reports that a handler took the event, and the handler's reply reaches the
        // callback.
        assertTrue(host.deliverEvent("minishare", "{\"url\":\"https://example.org/a\",\"title\":\"学习强党\",\"type\":1}", replies::add));
        assertEquals("[收到消息]", replies.toString());

        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        Bundle extras = sent.getExtras();
        assertEquals("学习强党", extras.getString("_wxobject_title"));
        assertEquals("点击查看更多", extras.getString("_wxobject_description"));
        assertEquals("https://example.org/a", extras.getString("_wxwebpageobject_webpageUrl"));
        // The payload carries type 1, and the request must carry scene 1.
        assertEquals(1, extras.getInt("_wxapi_sendmessagetowx_req_scene"));
        assertTrue(extras.getByteArray("_wxobject_thumbdata").length > 0);
    }

    @Test
    public void miniToLoginReopensThePageWithTheNewToken() throws Exception {
        MainActivity main = startMain();
        List<Object> replies = new ArrayList<>();
        // mini2login opens LoginActivity. After the login, PARTY is reopened at the same path with
        // the new session.
        host.deliverEvent("mini2login", "{\"path\":\"pages/me/index\"}", replies::add);
        assertEquals("[收到消息]", replies.toString());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        passwordLogin(login);
        assertEquals(PARTY, host.getLastAppId());
        assertEquals("pages/me/index", host.getLastPath());
        JSONObject args = host.getLastArguments();
        assertEquals(pref("TOKEN"), args.getString("tk"));
        assertEquals("410602199001011234", args.getString("idCard"));
        assertEquals("3", args.getString("accessType"));
        assertEquals("13800000001", JPushInterface.getAlias());
    }

    @Test
    public void openedNotificationWithNewsIdShowsThatNewsPage() throws Exception {
        // JPush hands the opened notification to the receiver the manifest declares
        Context app = RuntimeEnvironment.getApplication();
        // The category is the app's package and EXTRA_EXTRA carries the JSON with newsId, as JPush
        // delivers an opened notification.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "资讯")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"newsId\":\"1\"}");
        app.sendBroadcast(opened);
        // Runs the queued broadcast delivery, so the receiver's startActivity happens before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent up = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, up).setup();
        controllers.add(c);
        EventBus.getDefault().removeStickyEvent(Web2NewsEvent.class);
        // Moves the main looper clock ahead 1.5 seconds, so work MainActivity posted with a delay
        // of up to that runs before the started news Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent news = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(Url.baseUrl + "news/app/news.html?newsId=1", news.getStringExtra("url"));
        assertEquals("资讯", news.getStringExtra("title"));
        assertEquals("1", news.getStringExtra("newsId"));
        // Fetches the built url to show the server really serves that news page, with the expected
        // headline in it.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(news.getStringExtra("url")).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("政务服务中心周末延时服务开始试行"));
        }
    }
}
