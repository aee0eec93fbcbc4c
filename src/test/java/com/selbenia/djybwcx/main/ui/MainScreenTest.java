/*
 * Runs MainActivity in Robolectric and checks its bottom bar, the Home, Service, Project and Me
 * tabs, and the favourites screen. Sessions are made without the login screen. login() posts the
 * password login over plain OkHttp, posts a LoginEvent on the default EventBus and writes the
 * token and login type to shared preferences. Views are reached through tab(), which searches the
 * activity's fragments and then their child fragments, and through row() and texts(), which read
 * the laid-out rows of RecyclerViews. Tests that take the backend offline call Backend.get() again
 * before they end.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.book.BookMainActivity;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.main.ui.fragment.HomeFragment;
import com.selbenia.djybwcx.main.ui.fragment.MeFragment;
import com.selbenia.djybwcx.main.ui.fragment.ProjectFragment;
import com.selbenia.djybwcx.main.ui.fragment.ServiceFragment;
import com.selbenia.djybwcx.project.ProjectPersonFragment;
import com.selbenia.djybwcx.project.TaskDetailInfoActivity;
import com.selbenia.http.MyOkHttpClient;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.encrypt.AESUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** The launcher MainActivity and its five tabs against the stand-in; persons 13800000031/32 are this test's. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs a request synchronously and returns the body as text. Try-with-resources closes the
     * response.
     */
    private static String call(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Makes sure the backend is up, then posts JSON with the tk header. login() passes an empty
     * tk.
     */
    private static String post(String path, String json, String tk) throws Exception {
        Backend.get();
        return call(new Request.Builder().url(Url.baseUrl + path).header("tk", tk)
                .post(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    /** Password login as LoginActivity does it: the call, the stored session and the LoginEvent. */
    private static String login(String phone) throws Exception {
        // Every seeded person in these tests logs in with the same password, encrypted as the app
        // sends it.
        String tk = new JSONObject(post("api/local/nature/loginNoImg/p", "{\"account\":\"" + phone + "\",\"pass\":\""
                + AESUtils.encrypt128("Pass1234", "AES_KEY_16_BYTES") + "\"}", "")).getJSONObject("data").getString("tk");
        LoginEvent event = new LoginEvent();
        event.setTk(tk);
        event.setLoginType("PERSON");
        event.setPhone(phone);
        // The event reaches tabs that are already open, as in
        // homeFollowsTheSessionAreaAndOpensItsLinks. The stored token covers a MainActivity built
        // after the login.
        EventBus.getDefault().post(event);
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("TOKEN", tk);
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("LOGIN_TYPE", "PERSON");
        return tk;
    }

    /**
     * Makes sure the backend is up, then builds MainActivity from a launcher intent and takes it
     * fully on screen.
     */
    private static ActivityController<MainActivity> main() {
        Backend.get();
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /**
     * Top-level fragments are searched before nested ones, so a directly added fragment wins over
     * a child of the same type. No match fails the test with the type's name.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The texts of view id textId in the rows of a list. */
    private static List<String> texts(RecyclerView rv, int textId) {
        // Rows that lack the view textId are skipped rather than failing.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(textId);
            if (tv != null) texts.add(tv.getText().toString());
        }
        return texts;
    }

    /** The row (or nested row) under root whose view textId reads text. */
    private static View row(View root, int textId, String text) {
        // A RecyclerView's rows are checked before descending, so the row itself is returned, not
        // the TextView inside it. The recursion also finds lists nested inside other layouts, and
        // returns null when nothing matches.
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView tv = rv.getChildAt(i).findViewById(textId);
                if (tv != null && tv.getText().toString().equals(text)) return rv.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), textId, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Pops the next started intent, so each call consumes one. Null means nothing more was
     * started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * tabs and pages are parallel. The middle transparent view selects page 2, and the last tap
     * returns to Home so back is pressed from page 0.
     */
    @Test
    public void bottomBarSwitchesPagesAndBackTwiceLeaves() {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            ViewPager pager = main.findViewById(R.id.view_pager);
            int[] tabs = {R.id.tab_zixun, R.id.transparent_view, R.id.tab_fuwu, R.id.tab_my, R.id.tab_shouye};
            int[] pages = {1, 2, 3, 4, 0};
            for (int i = 0; i < tabs.length; i++) {
                click(main.findViewById(tabs[i]));
                assertEquals(pages[i], pager.getCurrentItem());
            }
            assertTrue(main.findViewById(R.id.tab_shouye).isSelected());
            // The first back press only warns with a toast. The second one finishes the activity.
            main.onBackPressed();
            assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.onBackPressed();
            assertTrue(main.isFinishing());
        }
    }

    /**
     * Every session key is filled with a value no login produced. The app must then clear all five
     * keys, LOGIN_TYPE included, to empty strings and start LoginActivity.
     */
    @Test
    public void staleTokenClearsTheSessionAndOpensLogin() throws Exception {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[]{"TOKEN", "USER_NAME", "ID_CARD", "MOBILE"}) prefs.putString(key, "stale-" + key);
        prefs.putString("LOGIN_TYPE", "PERSON");
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            await(() -> LoginActivity.class.getName().equals(next(main)));
            for (String key : new String[]{"TOKEN", "LOGIN_TYPE", "USER_NAME", "ID_CARD", "MOBILE"}) assertEquals("", prefs.getString(key));
            // The logged-out view is showing.
            assertEquals(View.VISIBLE, main.findViewById(R.id.rl_unlogin).getVisibility());
        }
    }

    /**
     * First the visitor grid, then a login swaps in the person's grid, then a LogoutEvent brings
     * the visitor grid back. Links and the area picker are tried in between.
     */
    @Test
    public void homeFollowsTheSessionAreaAndOpensItsLinks() throws Exception {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            View home = tab(main, HomeFragment.class);
            RecyclerView grid = home.findViewById(R.id.rv);
            List<String> visitor = Arrays.asList("社保查询", "公积金查询", "不动产登记", "水费缴纳", "公交查询", "服务定制");
            await(() -> texts(grid, R.id.tv).equals(visitor));
            RecyclerView news = home.findViewById(R.id.rv_news);
            await(() -> news.getChildCount() > 0);
            // This entry switches the pager to page 1 instead of starting a screen.
            click(row(grid, R.id.tv, "服务定制"));
            assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
            click(row(grid, R.id.tv, "公交查询"));
            assertEquals(WebDetailActivity.class.getName(), next(main));

            // Logging in with the screen already open exercises the LoginEvent path.
            login("13800000001");
            List<String> mine = Arrays.asList("社保查询", "公积金查询", "不动产登记", "电费缴纳", "智约鹤城", "医院挂号", "服务定制");
            await(() -> texts(grid, R.id.tv).equals(mine));
            click(row(grid, R.id.tv, "智约鹤城"));
            assertEquals(BookMainActivity.class.getName(), next(main));
            click(home.findViewById(R.id.iv_message));
            assertEquals(MessageActivity.class.getName(), next(main));
            click(home.findViewById(R.id.rl_search));
            assertEquals("com.selbenia.djybwcx.main.ui.SearchActivity", next(main));
            click(home.findViewById(R.id.tv_more));
            assertEquals(NewsActivity.class.getName(), next(main));

            click(home.findViewById(R.id.ll_area));
            // The area picker is started for a result. receiveResult hands back a chosen area,
            // which both Home and the Project tab then show.
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(AreaActivity.class.getName(), pick.getComponent().getClassName());
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("area", "浚县"));
            assertEquals("浚县", ((TextView) home.findViewById(R.id.tv_area)).getText().toString());
            assertEquals("浚县", ((TextView) tab(main, ProjectFragment.class).findViewById(R.id.tv_area)).getText().toString());

            EventBus.getDefault().post(new LogoutEvent());
            // After logout the grid returns to the visitor list.
            await(() -> texts(grid, R.id.tv).equals(visitor));
        }
    }

    /**
     * Same person's list starts at five entries.
     */
    @Test
    public void myServicesKeepThreeToSevenAndTheSavedListReachesHome() throws Exception {
        String tk = login("13800000031");
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            View services = tab(main, ServiceFragment.class);
            RecyclerView mine = services.findViewById(R.id.rv_my_service);
            RecyclerView catalogue = services.findViewById(R.id.service_rv);
            await(() -> mine.getChildCount() == 5 && catalogue.getChildCount() > 1);
            click(services.findViewById(R.id.tv_edit));
            // This service is already among the five, so adding it is refused.
            click(row(catalogue, R.id.tv, "公交查询").findViewById(R.id.tv_add));
            assertEquals("服务已选择", ShadowToast.getTextOfLatestToast());
            for (String name : new String[]{"违章查询", "停车缴费"}) click(row(catalogue, R.id.tv, name).findViewById(R.id.tv_add));
            // Two more additions reach the cap of seven, and an eighth is refused.
            assertEquals(7, mine.getChildCount());
            click(row(catalogue, R.id.tv, "电费缴纳").findViewById(R.id.tv_add));
            assertEquals("最多只能设置7个服务", ShadowToast.getTextOfLatestToast());
            for (String name : new String[]{"违章查询", "停车缴费", "水费缴纳", "公交查询", "不动产登记"}) {
                click(row(mine, R.id.tv, name).findViewById(R.id.iv_reduce));
            }
            // Removing five leaves two, below the minimum of three, so the next line's attempt to
            // finish editing is refused.
            assertEquals(Arrays.asList("社保查询", "公积金查询"), texts(mine, R.id.tv));
            click(services.findViewById(R.id.tv_edit));
            assertEquals("至少保留3个服务", ShadowToast.getTextOfLatestToast());
            // Cleared so next() sees only what the following tap starts.
            shadowOf(main).clearNextStartedActivities();
            click(row(mine, R.id.tv, "社保查询"));
            // While editing, tapping a row opens nothing.
            assertNull("still editing: a tap opens nothing", next(main));
            click(row(catalogue, R.id.tv, "电费缴纳").findViewById(R.id.tv_add));
            click(services.findViewById(R.id.tv_edit));
            RecyclerView home = tab(main, HomeFragment.class).findViewById(R.id.rv);
            // Once a third service is added and saved, Home shows the saved three followed by its
            // fixed last entry.
            await(() -> texts(home, R.id.tv).equals(Arrays.asList("社保查询", "公积金查询", "电费缴纳", "服务定制")));
            // Read back from the backend with the session token. The newly added service is stored
            // last.
            JSONArray saved = new JSONObject(call(new Request.Builder().url(Url.baseUrl + "api/conv/mine").header("tk", tk)))
                    .getJSONArray("data");
            assertEquals(3, saved.length());
            assertEquals("电费缴纳", saved.getJSONObject(2).getString("name"));
            // A successful save leaves edit mode.
            assertEquals("编辑", ((TextView) services.findViewById(R.id.tv_edit)).getText().toString());
        }
    }

    /**
     * Cancel restores the list as it was before editing. A save that fails offline keeps edit mode
     * with cancel showing. A pull-to-refresh then ends edit mode, shown by a row tap opening a
     * page again.
     */
    @Test
    public void myServicesEditIsUndoneByCancelOrRefreshAndStaysOnWhenTheSaveFails() throws Exception {
        login("13800000031");
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            View services = tab(main, ServiceFragment.class);
            RecyclerView mine = services.findViewById(R.id.rv_my_service);
            View edit = services.findViewById(R.id.tv_edit);
            SmartRefreshLayout refresh = services.findViewById(R.id.refreshLayout);
            // At least three and not an exact count, because another test in this class saves a
            // different list for the same person.
            await(() -> mine.getChildCount() >= 3 && ((RecyclerView) services.findViewById(R.id.service_rv)).getChildCount() > 1);
            List<String> saved = texts(mine, R.id.tv);
            click(edit);
            click(mine.getChildAt(0).findViewById(R.id.iv_reduce));
            click(services.findViewById(R.id.tv_cancel));
            await(() -> texts(mine, R.id.tv).equals(saved));

            click(edit);
            // Offline only after entering edit mode, so only the save request fails.
            Backend.offline();
            ShadowToast.reset();
            click(edit);
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, services.findViewById(R.id.tv_cancel).getVisibility());
            Backend.get();

            refresh.autoRefresh();
            // Once the refresh has ended, edit mode is over.
            await(() -> !refresh.isRefreshing());
            shadowOf(main).clearNextStartedActivities();
            click(mine.getChildAt(0));
            assertEquals(WebDetailActivity.class.getName(), next(main));
        }
    }

    /**
     * First as a visitor: each tab's pull-to-refresh must stop and show the network toast. Then,
     * logged in with the backend offline from the start, neither list loads and tapping edit must
     * not enter edit mode.
     */
    @Test
    public void failedLoadsEndTheRefreshSayWhyAndLeaveNothingToEdit() throws Exception {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            // Waits for both lists first, so the failures below come from the refreshes and not
            // from the first loads.
            await(() -> ((RecyclerView) tab(main, ServiceFragment.class).findViewById(R.id.service_rv)).getChildCount() > 1
                    && ((RecyclerView) tab(main, HomeFragment.class).findViewById(R.id.rv)).getChildCount() > 1);
            Backend.offline();
            for (Class<? extends Fragment> type : Arrays.asList(HomeFragment.class, ServiceFragment.class)) {
                SmartRefreshLayout refresh = tab(main, type).findViewById(R.id.refreshLayout);
                // Cleared per tab, so each await matches that tab's own toast.
                ShadowToast.reset();
                refresh.autoRefresh();
                await(() -> !refresh.isRefreshing() && "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        // login() calls Backend.get() through post(), so the backend is taken offline again
        // afterwards.
        login("13800000031");
        Backend.offline();
        // Built directly rather than through main(), which would bring the backend back.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View services = tab(controller.get(), ServiceFragment.class);
            // showedToast matches any toast shown so far, not only the latest.
            await(() -> ShadowToast.showedToast("网络异常，请重试"));
            click(services.findViewById(R.id.tv_edit)); // neither list came: nothing to edit, no crash
            assertEquals("编辑", ((TextView) services.findViewById(R.id.tv_edit)).getText().toString());
        }
        Backend.get();
    }

    /**
     * MeFragment is detached before the login, so its view is gone when the session starts.
     */
    @Test
    public void meViewMadeAgainDropsTheOldRequestAndTellsOfFailedProfileLoads() throws Exception {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            FragmentManager fm = main.getSupportFragmentManager();
            MeFragment me = null;
            for (Fragment f : fm.getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
            fm.beginTransaction().detach(me).commitNow();
            String tk = login("13800000032");
            // Attaching starts a profile request. Detaching at once makes the reply arrive for a
            // view that no longer exists.
            fm.beginTransaction().attach(me).commitNow();
            fm.beginTransaction().detach(me).commitNow();
            shadowOf(main).clearNextStartedActivities();
            // The sleep lets the reply come back on its network thread. idle() then runs whatever
            // it posted to the main looper.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("the reply to a view gone opens nothing", next(main));
            fm.beginTransaction().attach(me).commitNow();
            // A later attach loads the profile again, and this time the reply starts
            // PersonCertifyActivity.
            await(() -> PersonCertifyActivity.class.getName().equals(next(main)));
            assertEquals("13800000032", ((TextView) me.getView().findViewById(R.id.tv_name_login)).getText().toString());

            Backend.offline();
            ShadowToast.reset();
            fm.beginTransaction().detach(me).commitNow();
            // Offline, the profile load of a new view fails with the toast.
            fm.beginTransaction().attach(me).commitNow();
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            LoginEvent event = new LoginEvent();
            event.setTk(tk);
            event.setLoginType("PERSON");
            // A login event handled while the backend is down must also end in the toast.
            me.onLogin(event); // as EventBus hands it to the Me tab alone
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        }
        Backend.get();
    }

    /**
     * Hot tasks and themes are checked by name and order. A hot task opens TaskDetailInfoActivity
     * with its id and applyertype, and the tv1 view inside a theme row opens a task directly.
     */
    @Test
    public void projectTabListsHotTasksAndThemesAndOpensThem() throws Exception {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            View project = tab(main, ProjectPersonFragment.class);
            RecyclerView hot = project.findViewById(R.id.rv_serivce);
            RecyclerView themes = project.findViewById(R.id.rv_theme);
            await(() -> texts(hot, R.id.tv_name).equals(Arrays.asList("生育登记服务", "个体工商户名称变更登记", "食品经营许可", "个体工商户设立登记"))
                    && texts(themes, R.id.tv_name).equals(Arrays.asList("我要开办企业", "我要生育", "我要经营")));
            click(row(hot, R.id.tv_name, "生育登记服务"));
            Intent task = shadowOf(main).getNextStartedActivity();
            assertEquals(TaskDetailInfoActivity.class.getName(), task.getComponent().getClassName());
            assertEquals("task-0001", task.getStringExtra("id"));
            assertEquals("20", task.getStringExtra("applyertype"));
            click(row(themes, R.id.tv_name, "我要生育").findViewById(R.id.tv1));
            assertEquals("task-0001", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
            // The theme row itself opens the theme details screen.
            click(row(themes, R.id.tv_name, "我要生育"));
            assertEquals("com.selbenia.djybwcx.project.ThemeServiceDetailActivity", next(main));
            // Without a session, My projects sends the user to login.
            click(project.findViewById(R.id.tv_my_project));
            assertEquals(LoginActivity.class.getName(), next(main));
            click(project.findViewById(R.id.tv_tips));
            assertEquals("com.selbenia.djybwcx.project.TaskActivity", next(main));
            click(project.findViewById(R.id.tv_dept));
            assertEquals("com.selbenia.djybwcx.project.DeptActivity", next(main));
        }
    }

    /** The Project tab's two lists failing, then arriving after the screen is gone: a toast, no crash. */
    @Test
    public void projectTabListsFailingOrArrivingLate() throws Exception {
        // Keeps only errors whose stack trace mentions ProjectPersonFragment, so failures from
        // other tabs do not count.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> {
            if (Log.getStackTraceString(e).contains("ProjectPersonFragment")) errors.add(e);
        });
        // A one-element array, so the interceptor lambda sees the flag change.
        boolean[] offline = {true};
        CompletableFuture<Void> answer = new CompletableFuture<>();
        // RxHttp is set up again with an interceptor that only touches the Project tab's two
        // requests. While offline is set they fail with an IOException. After that they block on
        // answer until the test completes it.
        RxHttp.init(MyOkHttpClient.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            if (!path.endsWith("getHotTaskList") && !path.endsWith("getThemeTaskGroupPage")) return chain.proceed(chain.request());
            if (offline[0]) throw new IOException("offline");
            answer.join();
            return chain.proceed(chain.request());
        }).build(), false);
        try {
            // First screen: both lists fail, and the toast must show.
            try (ActivityController<MainActivity> controller = main()) {
                await(() -> ShadowToast.showedToast("网络异常，请重试"));
            }
            offline[0] = false;
            // Second screen: its requests block in the interceptor. Completing answer releases
            // them, the sleep gives the replies time, and the screen is destroyed before the main
            // looper runs them.
            ActivityController<MainActivity> controller = main();
            answer.complete(null);
            Thread.sleep(1000);
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // Compared as text, so a failure prints the collected errors.
            assertEquals("[]", errors.toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Before login, the name and favourites rows open login while About us needs no session.
     */
    @Test
    public void meAsksForLoginThenShowsTheProfileAndSendsAPersonWithoutIdCardToCertify() throws Exception {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            View me = tab(main, MeFragment.class);
            click(me.findViewById(R.id.tv_name));
            assertEquals(LoginActivity.class.getName(), next(main));
            click(me.findViewById(R.id.rl_favor));
            assertEquals(LoginActivity.class.getName(), next(main));
            click(me.findViewById(R.id.rl_about_us));
            assertEquals(AboutUsActivity.class.getName(), next(main));

            login("13800000032");
            // After login the Me tab swaps to its logged-in view and shows the phone as the name.
            await(() -> me.findViewById(R.id.rl_login).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, me.findViewById(R.id.rl_unlogin).getVisibility());
            assertEquals("13800000032", ((TextView) me.findViewById(R.id.tv_name_login)).getText().toString());
            // This person is also sent to PersonCertifyActivity, and the phone and c0114Level
            // value are stored in preferences.
            assertEquals(PersonCertifyActivity.class.getName(), next(main));
            SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(main);
            assertEquals("13800000032", prefs.getString("MOBILE"));
            assertEquals("1", prefs.getString("c0114Level"));
            click(me.findViewById(R.id.rl_favor));
            // With a session, favourites opens the list screen instead of login.
            assertEquals(MyFavorListActivity.class.getName(), next(main));
        }
    }

    @Test
    public void favouritesShowTheirTwoTabsAndOpenAFavouredService() throws Exception {
        String tk = login("13800000031");
        // A favourite is added over HTTP before the screen opens, so the project page lists it on
        // its first load.
        post("api/task/setFavouriteService", "{\"serviceId\":\"task-0002\",\"serviceName\":\"个体工商户名称变更登记\","
                + "\"deptName\":\"鹤壁市市场监督管理局\",\"applyertype\":\"10,20\"}", tk);
        try (ActivityController<MyFavorListActivity> controller = Robolectric.buildActivity(MyFavorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFavorListActivity.class)).setup()) {
            MyFavorListActivity screen = controller.get();
            ViewPager pager = screen.findViewById(R.id.vp);
            // The project header selects page 1 and moves the underline from the news tab to the
            // project tab.
            click(screen.findViewById(R.id.rl_project));
            assertEquals(1, pager.getCurrentItem());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.view_project).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.view_news).getVisibility());
            // The fragment at page 1 is fetched through the adapter's instantiateItem to reach its
            // list.
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.rv);
            await(() -> row(list, R.id.tv_name, "个体工商户名称变更登记") != null);
            click(row(list, R.id.tv_name, "个体工商户名称变更登记"));
            Intent task = shadowOf(screen).getNextStartedActivity();
            assertEquals(TaskDetailInfoActivity.class.getName(), task.getComponent().getClassName());
            // The row opens the task detail with the favourite's service id.
            assertEquals("task-0002", task.getStringExtra("id"));
            click(screen.findViewById(R.id.rl_news));
            // The news header returns the pager to page 0.
            assertEquals(0, pager.getCurrentItem());
        }
    }
}
