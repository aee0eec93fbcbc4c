/*
 * Drives the Me tab's screens under Robolectric against the server that Backend.get() returns,
 * logging in PHONE over plain OkHttp first when a screen needs a session. Each test opens one
 * screen with an explicit Intent, types into its EditTexts, clicks, and waits with await for the
 * screen to finish or a toast to appear. It then checks the toast, SharedPreferences, the server's
 * account record, or the Intents the screen started. Between setUp and tearDown the instance is
 * subscribed to the default EventBus, so events collects each UpdateAvatarEvent and LogoutEvent
 * posted. JUnit builds a fresh instance for every test, so each test that counts events starts
 * from an empty list.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.UpdateAvatarEvent;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.encrypt.AESUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's screens, each opened with the Intent MeFragment sends; person 13800000021 is theirs. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    private static final String PHONE = "13800000021";
    private BackendServer server;
    private Application app;
    /**
     * Filled only by onAvatar and onLogout while this instance is registered, in the order the bus
     * delivers them.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onAvatar(UpdateAvatarEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = Backend.get();
        app = RuntimeEnvironment.getApplication();
        // The bus needs this instance to have @Subscribe methods, which onAvatar and onLogout
        // provide. Unregistering in tearDown keeps the default bus from holding this instance and
        // feeding events to it from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Executes the request synchronously on the test thread and returns the body as text.
     * Try-with-resources closes the response even when reading the body throws.
     */
    private static String call(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Password login as LoginActivity does it; stores TOKEN and LOGIN_TYPE and returns the token. */
    private String login() throws Exception {
        // The JSON is built by string concatenation, and the password is encrypted with
        // AESUtils.encrypt128 under the fixed key before it is sent.
        String body = "{\"account\":\"" + PHONE + "\",\"pass\":\"" + AESUtils.encrypt128("Pass1234", "AES_KEY_16_BYTES") + "\"}";
        // A reply without data.tk throws JSONException, which fails the calling test before any
        // screen opens.
        String tk = new JSONObject(call(new Request.Builder().url(Url.baseUrl + "api/local/nature/loginNoImg/p")
                .post(RequestBody.create(MediaType.parse("application/json"), body)))).getJSONObject("data").getString("tk");
        // Screens that need a person's session read these two keys, so both are written before any
        // screen is opened.
        SharedPreferenceUtil.getInstance(app).putString("TOKEN", tk);
        SharedPreferenceUtil.getInstance(app).putString("LOGIN_TYPE", "PERSON");
        return tk;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views can be found and clicked right away.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps tv_nation, picks the nation in the NationActivity it starts and hands its result back. */
    private static void pickNation(PersonCertifyActivity screen, String nation) throws Exception {
        click(screen.findViewById(R.id.tv_nation));
        // The same Intent both builds NationActivity and is handed back to receiveResult, so the
        // certify screen matches the result to its own request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (ActivityController<NationActivity> nations = Robolectric.buildActivity(NationActivity.class, pick).setup()) {
            RecyclerView rv = nations.get().findViewById(R.id.rv);
            // Only rows that are currently attached children are searched below, so a nation
            // beyond the laid-out rows would not be found. The wait also needs more than two rows
            // before it searches.
            await(() -> rv.getChildCount() > 2);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Every row whose text equals nation is clicked. If none matches, no result is set
                // and the caller's assertion on tv_nation fails.
                if (((TextView) rv.getChildAt(i)).getText().toString().equals(nation)) click(rv.getChildAt(i));
            }
            ShadowActivity shadow = shadowOf(nations.get());
            // Hands NationActivity's result code and Intent back to the certify screen, as
            // finishing it would on a device.
            shadowOf(screen).receiveResult(pick, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    @Test
    public void personWithoutIdCardCertifiesAndProfileThenCarriesIt() throws Exception {
        String tk = login();
        try (ActivityController<PersonCertifyActivity> controller = open(PersonCertifyActivity.class)) {
            PersonCertifyActivity screen = controller.get();
            type(screen, R.id.et_name, "赵六");
            // The lowercase x is typed on purpose. Preferences keep "…123x" as typed, while the
            // server's user info returns "…123X".
            type(screen, R.id.et_idcard, "41060219950303123x");
            pickNation(screen, "回族");
            assertEquals("回族", ((TextView) screen.findViewById(R.id.tv_nation)).getText().toString());
            click(screen.findViewById(R.id.btn_commit));
            // The commit goes over the network, so the test waits for the screen to finish before
            // reading the toast.
            await(screen::isFinishing);
            assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        }
        // the session carries the certified ID card, so a number can be booked right after
        assertEquals("41060219950303123x", SharedPreferenceUtil.getInstance(app).getString("ID_CARD"));
        JSONObject user = new JSONObject(call(new Request.Builder().url(Url.baseUrl + "api/info/user").header("tk", tk)))
                .getJSONObject("data");
        assertEquals("41060219950303123X", user.getString("idCard"));
        assertEquals("赵六", user.getString("username"));
        // The user info reply is not checked for nation, so it is read from the server's stored
        // account instead.
        assertEquals("回族", server.account(PHONE).get("nation"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        login();
        try (ActivityController<FeedBackActivity> controller = open(FeedBackActivity.class)) {
            FeedBackActivity screen = controller.get();
            type(screen, R.id.et_content, "办事指南希望再详细些");
            click(screen.findViewById(R.id.btn_commit));
            await(screen::isFinishing);
            assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        }
        // The server stores feedback as a list on the account, and the typed text must be one of
        // its entries.
        assertTrue(((List<?>) server.account(PHONE).get("feedback")).contains("办事指南希望再详细些"));
    }

    @Test
    public void accountShowsTheUserAndTakesANewAvatar() throws Exception {
        login();
        // AccountActivity is expected to show these stored values in tv_name and tv_phone, so they
        // are written before it opens.
        SharedPreferenceUtil.getInstance(app).putString("USER_NAME", "赵六");
        SharedPreferenceUtil.getInstance(app).putString("MOBILE", PHONE);
        File image = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The file holds only the leading bytes of the PNG signature; only its path is
            // compared below.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        try (ActivityController<AccountActivity> controller = open(AccountActivity.class)) {
            AccountActivity screen = controller.get();
            assertEquals("赵六", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(PHONE, ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
            click(screen.findViewById(R.id.rl_avatar));
            // Picking goes through two result hops: AccountActivity starts ISListActivity, which
            // starts the system ACTION_GET_CONTENT picker. Each result is fed back one level up.
            Intent selector = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(ISListActivity.class.getName(), selector.getComponent().getClassName());
            try (ActivityController<ISListActivity> picker = Robolectric.buildActivity(ISListActivity.class, selector).setup()) {
                ShadowActivity shadow = shadowOf(picker.get());
                Intent system = shadow.getNextStartedActivityForResult().intent;
                assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
                // The file Uri stands as the picker's chosen content; ISListActivity's resulting
                // code and Intent are then passed to AccountActivity.
                shadow.receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
                shadowOf(screen).receiveResult(selector, shadow.getResultCode(), shadow.getResultIntent());
            }
        }
        assertEquals(image.getPath(), SharedPreferenceUtil.getInstance(app).getString("AVATAR"));
        // Exactly one avatar event is expected, carrying the same path that was stored under
        // AVATAR.
        assertEquals(1, events.size());
        assertEquals(image.getPath(), ((UpdateAvatarEvent) events.get(0)).getAvatar());
    }

    @Test
    public void logoutLeavesNoTokenAndPostsLogoutEvent() throws Exception {
        login();
        SharedPreferenceUtil.getInstance(app).putString("MOBILE", PHONE);
        try (ActivityController<SystemActivity> controller = open(SystemActivity.class)) {
            SystemActivity screen = controller.get();
            click(screen.findViewById(R.id.btn_logout));
            // Logout is expected to finish the screen within the click itself, so there is no
            // await.
            assertTrue(screen.isFinishing());
        }
        // Each cleared key is expected to read back as an empty string.
        assertEquals("", SharedPreferenceUtil.getInstance(app).getString("TOKEN"));
        assertEquals("", SharedPreferenceUtil.getInstance(app).getString("LOGIN_TYPE"));
        assertEquals("", SharedPreferenceUtil.getInstance(app).getString("MOBILE"));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LogoutEvent);
        // A second SystemActivity, opened with no session stored, must hide the logout button.
        try (ActivityController<SystemActivity> controller = open(SystemActivity.class)) {
            assertEquals(View.GONE, controller.get().findViewById(R.id.btn_logout).getVisibility());
        }
    }

    @Test
    public void shareSendsTheAppToWeChat() throws Exception {
        try (ActivityController<ShareActivity> controller = open(ShareActivity.class)) {
            click(controller.get().findViewById(R.id.tv_wechat));
            // The share goes out as an activity started on the application, addressed to the
            // WeChat package.
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(Url.baseUrl, sent.getStringExtra("_wxwebpageobject_webpageUrl"));
            assertEquals(app.getString(R.string.app_name), sent.getStringExtra("_wxobject_title"));
            assertEquals(app.getString(R.string.app_name) + " 3.0.1", sent.getStringExtra("_wxobject_description"));
            assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata").length > 0);
            // -1 is the fallback so a missing scene extra fails. tv_wechat must send scene 0 and
            // tv_moments scene 1.
            assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            click(controller.get().findViewById(R.id.tv_moments));
            assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        }
    }

    @Test
    public void aboutShowsNameVersionAndAgreements() throws Exception {
        try (ActivityController<AboutUsActivity> controller = open(AboutUsActivity.class)) {
            AboutUsActivity screen = controller.get();
            assertEquals(app.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.tv_app_name)).getText().toString());
            assertEquals("版本 3.0.1", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
            click(screen.findViewById(R.id.tv_privacy));
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(ComWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("隐私政策", page.getStringExtra("title"));
            // Each fallback is the opposite of the expected value, so a missing isPrivacy extra
            // fails the assertion.
            assertTrue(page.getBooleanExtra("isPrivacy", false));
            click(screen.findViewById(R.id.tv_service));
            page = shadowOf(screen).getNextStartedActivity();
            assertEquals("用户服务协议", page.getStringExtra("title"));
            assertFalse(page.getBooleanExtra("isPrivacy", true));
        }
    }

    @Test
    public void emptyAndWrongFieldsAreRefused() throws Exception {
        login();
        try (ActivityController<PersonCertifyActivity> controller = open(PersonCertifyActivity.class)) {
            PersonCertifyActivity screen = controller.get();
            // Checks run in a fixed order: name, then ID card format, then nation, then the
            // server. Each step fixes one field to reach the next message.
            click(screen.findViewById(R.id.btn_commit));
            assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
            type(screen, R.id.et_name, "赵六");
            // Ten digits is too short to count as an ID card number.
            type(screen, R.id.et_idcard, "4106021995");
            click(screen.findViewById(R.id.btn_commit));
            assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
            // An 18-character number passes the format check. It is the ID card MiniProgramTest
            // logs in with, so the server refuses it as already registered.
            type(screen, R.id.et_idcard, "410602199001011234");
            click(screen.findViewById(R.id.btn_commit));
            assertEquals("请选择民族", ShadowToast.getTextOfLatestToast());
            pickNation(screen, "汉族");
            click(screen.findViewById(R.id.btn_commit));
            await(() -> "该身份证号已注册".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(screen.isFinishing());
        }
        try (ActivityController<FeedBackActivity> controller = open(FeedBackActivity.class)) {
            FeedBackActivity screen = controller.get();
            // Whitespace alone counts as empty content.
            type(screen, R.id.et_content, "   ");
            click(screen.findViewById(R.id.btn_commit));
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
    }
}
