/*
 * Drives the appointment module's three screens in Robolectric after setUp logs a seeded person in
 * over HTTP and writes the token, login type and ID card into shared preferences. Each test
 * reaches its screen through entry(), which opens BookMainActivity, taps one of its views and
 * returns the intent that tap started. The screens therefore get exactly the extras the entry
 * screen passes. Activities opened through open() are collected and closed in tearDown, and
 * RefreshEvents from the default EventBus are counted in refreshes. The helpers pick() and rows()
 * read the latest bottom-sheet dialog, so they only see the sheet opened by the tap just before.
 */
package com.selbenia.djybwcx.book;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.encrypt.AESUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QueueNumberTest {

    /**
     * Kept so consultationIsSavedWithTheChosenArea can read the backend's stored consult records
     * by reflection.
     */
    private BackendServer server;
    /**
     * Filled by onRefresh. JUnit makes a new instance for each test, so each test sees only the
     * events its own screens posted.
     */
    private final List<RefreshEvent> refreshes = new ArrayList<>();
    /**
     * Every controller made by open(), closed in tearDown so no activity outlives its test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Registered on the default EventBus in setUp. Tests expect exactly one event after a
     * successful submit and none after a refused one.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes.add(event);
    }

    /** Logs the seed person in by password as PickersTest does; ID_CARD is what MeFragment stores after a login. */
    @Before
    public void setUp() throws Exception {
        server = Backend.get();
        EventBus.getDefault().register(this);
        // The password travels AES-encrypted through AESUtils.encrypt128, inside the JSON body the
        // password-login endpoint reads.
        String body = "{\"account\":\"13800000001\",\"pass\":\"" + AESUtils.encrypt128("Pass1234", "AES_KEY_16_BYTES") + "\"}";
        // The reply's data object carries the session token as tk and the person's idCard, both
        // stored below.
        JSONObject data = new JSONObject(post(Url.baseUrl + "api/local/nature/loginNoImg/p", body)).getJSONObject("data");
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("TOKEN", data.getString("tk"));
        prefs.putString("LOGIN_TYPE", "PERSON");
        // entryHandsTheSessionToEachScreen expects this ID card back as the userId extra.
        prefs.putString("ID_CARD", data.getString("idCard"));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Closes every controller, including BookMainActivity instances opened by entry().
        for (ActivityController<?> c : controllers) c.close();
    }

    /**
     * Synchronous OkHttp POST of a JSON body. Try-with-resources closes the response once its body
     * is read. It serves both the login and the queue's callNext endpoint.
     */
    private static String post(String url, String json) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned
     * activity is on screen. Its controller is recorded for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The intent BookMainActivity sends when its entry view is tapped. */
    private Intent entry(int id) {
        // A fresh entry screen on each call. It stays open until tearDown.
        BookMainActivity main = open(BookMainActivity.class, new Intent());
        click(main.findViewById(id));
        // Returns the started intent, not a running activity. Callers hand it to open().
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row showing text in the bottom sheet that is open now. */
    private static void pick(String text) throws Exception {
        // Polls until a BottomSheetDialog is the latest dialog and is showing, because the tap
        // before may open the sheet only after data arrives.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows match on their whole text. Only rows laid out as children of the RecyclerView
            // can be found.
            if (((TextView) rv.getChildAt(i)).getText().toString().equals(text)) {
                click(rv.getChildAt(i));
                // A chosen row must also dismiss the sheet.
                assertFalse(sheet.isShowing());
                return;
            }
        }
        // Fails with the missing text rather than letting a later assertion fail less clearly.
        throw new AssertionError("no row " + text);
    }

    /**
     * Lists the texts of the laid-out rows of the latest dialog, in display order. Unlike pick(),
     * it does not wait for the sheet.
     */
    private static List<String> rows() {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Waits on two private fields, read by reflection, until the number-info reply and the hall
     * list have both arrived. Choosing a hall before that would find no rows.
     */
    private static PickForWorkActivity loaded(PickForWorkActivity a) throws Exception {
        await(() -> ReflectionHelpers.getField(a, "picNumInfoResponse") != null
                && !((List<?>) ReflectionHelpers.getField(a, "allInfoList")).isEmpty());
        return a;
    }

    /**
     * ids and screens are parallel arrays: a tap on ids[i] must start screens[i], carrying the
     * stored token and the ID card as userId.
     */
    @Test
    public void entryHandsTheSessionToEachScreen() {
        String token = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("TOKEN");
        int[] ids = {R.id.tv_pick_for_work, R.id.tv_company, R.id.tv_pick_number};
        Class<?>[] screens = {PickForWorkActivity.class, CompanyActivity.class, PickNumberActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent next = entry(ids[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(token, next.getStringExtra("token"));
            assertEquals("410602199001011234", next.getStringExtra("userId"));
        }
    }

    @Test
    public void takenNumberIsHeldAndShowsUnderMyNumbersOnceFinished() throws Exception {
        // Hall, department and item are picked in that order, each through its own sheet.
        PickForWorkActivity screen = loaded(open(PickForWorkActivity.class, entry(R.id.tv_pick_for_work)));
        assertEquals("办事取号", text(screen, R.id.tv_title));
        click(screen.findViewById(R.id.tv_choose_hall));
        pick("淇滨区政务服务中心");
        click(screen.findViewById(R.id.tv_choose_dept));
        // Only the departments of the chosen hall are offered.
        assertEquals(Arrays.asList("市场监督管理局", "税务局"), rows());
        pick("税务局");
        click(screen.findViewById(R.id.tv_choose_project));
        pick("发票领用");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_number_info).getVisibility());
        String shown = text(screen, R.id.tv_num2);
        // substring(6) below drops the five-character label and the letter E, leaving only the
        // digits.
        assertTrue(shown, shown.matches("当前号码：E\\d+"));
        // The expected ticket is the shown number plus one, zero-padded to four digits after E06.
        // For example, a shown E12 gives 12 + 1 = 13 and the ticket E060013.
        String ticket = String.format("E06%04d", Integer.parseInt(shown.substring(6)) + 1);
        click(screen.findViewById(R.id.rb_afternoon));
        // Answering yes reveals the area row, which must then be filled before commit.
        click(screen.findViewById(R.id.rb_yes));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_area).getVisibility());
        click(screen.findViewById(R.id.tv_choose_area));
        pick("鹤山区");
        click(screen.findViewById(R.id.btn_commit));
        // The submit is answered asynchronously. The screen finishes only once the backend accepts
        // it.
        await(screen::isFinishing);
        assertEquals("取号成功，您的号码为" + ticket, ShadowToast.getTextOfLatestToast());
        // Exactly one RefreshEvent is posted for the successful submission.
        assertEquals(1, refreshes.size());

        // the hall calls the number, then moves on: it is finished
        String callNext = Url.queueUrl + "getnumber/getNumber/callNext?deptId=7";
        // The first callNext on department 7 calls the new ticket and the second finishes it. This
        // only holds if the ticket is first in line for that department.
        assertEquals(ticket, new JSONObject(post(callNext, "")).getJSONObject("data").getString("called"));
        assertEquals(ticket, new JSONObject(post(callNext, "")).getJSONObject("data").getString("finished"));

        PickNumberActivity mine = open(PickNumberActivity.class, entry(R.id.tv_pick_number));
        assertEquals("我的取号", text(mine, R.id.tv_title));
        // The list loads asynchronously. The lambda is true only once the ticket's row is laid out
        // and shows the item chosen above.
        await(() -> {
            RecyclerView rv = mine.findViewById(R.id.rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView num = rv.getChildAt(i).findViewById(R.id.tv_num);
                if (num != null && num.getText().toString().equals(ticket)) {
                    return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_project)).getText().toString().equals("发票领用");
                }
            }
            return false;
        });
    }

    @Test
    public void hallDepartmentAndItemAreChosenInOrder() throws Exception {
        PickForWorkActivity screen = loaded(open(PickForWorkActivity.class, entry(R.id.tv_pick_for_work)));
        // With no hall chosen, both lower pickers refuse with the same toast, and no sheet opens.
        click(screen.findViewById(R.id.tv_choose_dept));
        assertEquals("请先选择大厅", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_choose_project));
        assertEquals("请先选择大厅", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_choose_hall));
        assertEquals(Arrays.asList("鹤壁市民之家", "淇滨区政务服务中心"), rows());
        pick("鹤壁市民之家");
        // With a hall but no department, the item picker asks for the department instead.
        click(screen.findViewById(R.id.tv_choose_project));
        assertEquals("请先选择部门", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_choose_dept));
        pick("公安局");
        click(screen.findViewById(R.id.tv_choose_project));
        assertEquals(Arrays.asList("户籍业务办理", "出入境证件办理"), rows());
        pick("户籍业务办理");
        // The number panel fills once an item is chosen. This hall's item uses numbers starting
        // with A.
        assertTrue(text(screen, R.id.tv_num1).startsWith("当前号码：A"));

        // another hall clears the lower levels; the stale department and item are refused
        click(screen.findViewById(R.id.tv_choose_hall));
        pick("淇滨区政务服务中心");
        // A new hall empties the department and item texts and hides the number panel.
        assertEquals("", text(screen, R.id.tv_choose_dept));
        assertEquals("", text(screen, R.id.tv_choose_project));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_number_info).getVisibility());
        click(screen.findViewById(R.id.btn_commit));
        // Commit with no item is refused. The toast is awaited instead of asserted at once.
        await(() -> "请选择办理事项".equals(ShadowToast.getTextOfLatestToast()));
        click(screen.findViewById(R.id.tv_choose_dept));
        pick("市场监督管理局");
        click(screen.findViewById(R.id.tv_choose_project));
        pick("营业执照办理");
        click(screen.findViewById(R.id.rb_yes));
        click(screen.findViewById(R.id.btn_commit));
        // Answering yes without choosing an area is refused even with hall, department and item
        // all set.
        await(() -> "请选择到过的地区".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Neither refusal finished the screen or posted a RefreshEvent.
        assertTrue(refreshes.isEmpty());
    }

    @Test
    public void consultationIsSavedWithTheChosenArea() throws Exception {
        CompanyActivity screen = open(CompanyActivity.class, entry(R.id.tv_company));
        assertEquals("陪同咨询", text(screen, R.id.tv_title));
        click(screen.findViewById(R.id.rb_yes));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_area).getVisibility());
        click(screen.findViewById(R.id.tv_choose_area));
        // Waited for here because the area list may arrive after the tap. rows() itself does not
        // wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("鹤山区", "淇滨区"), rows());
        pick("淇滨区");
        // The chosen area's name replaces the picker's text.
        assertEquals("淇滨区", text(screen, R.id.tv_choose_area));
        click(screen.findViewById(R.id.btn_commit));
        await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshes.size());
        // Reads the backend's private store and its consults list by reflection. The last entry is
        // the one this submission appended.
        List<Map<String, String>> consults = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "consults");
        Map<String, String> saved = consults.get(consults.size() - 1);
        assertEquals("410602199001011234", saved.get("userId"));
        // With yes answered, the saved record carries the warning flag and the area's code and
        // warning name taken from the picked area.
        assertEquals("true", saved.get("warning"));
        assertEquals("410611", saved.get("areaCode"));
        assertEquals("高风险", saved.get("warningName"));
    }

    @Test
    public void myNumbersReportAFailedLoadAndEndTheRefresh() throws Exception {
        // The intent is built while the backend is still reachable, because entry() opens
        // BookMainActivity itself. Only then is the backend taken offline.
        Intent intent = entry(R.id.tv_pick_number);
        Backend.offline();
        try {
            PickNumberActivity mine = open(PickNumberActivity.class, intent);
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            LRecyclerView rv = mine.findViewById(R.id.rv);
            // Cleared so the next await can only match a toast from the manual refresh.
            ShadowToast.reset();
            rv.refresh();
            assertEquals(1, rv.getAdapter().getItemCount()); // the "refreshing" header row
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the refresh ends and its header row is removed, leaving no items.
            assertEquals(0, rv.getAdapter().getItemCount());
        } finally {
            // Restores the backend in finally, so a failed assertion does not leave later tests
            // offline.
            Backend.get();
        }
    }

    /** An error RxJava cannot deliver reaches RxJavaPlugins, which on a device ends the app. */
    @Test
    public void leavingMyNumbersBeforeTheListArrivesRaisesNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of reaching the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Only created and started, so the list request is in flight while the activity is not
            // yet resumed.
            ActivityController<PickNumberActivity> c = Robolectric.buildActivity(PickNumberActivity.class, entry(R.id.tv_pick_number)).create().start();
            // Polls for up to 10 seconds. The main looper stops being idle once the network reply
            // has been posted to it.
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(Looper.getMainLooper()).isIdle()) { // the list's answer is not yet queued
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
            // Destroyed with the reply still queued. idle() then runs that reply against the
            // destroyed activity, and any undeliverable error lands in crashes.
            c.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // Compared with an empty list, so a failure prints the collected errors.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // Removes the collecting handler so later tests get RxJava's default.
            RxJavaPlugins.reset();
        }
    }
}
