/*
 * Robolectric tests for favouring news on WebDetailActivity and for the favourites lists, which
 * are hosted in a bare FragmentActivity through NewsTestSupport.host. The news page is opened with
 * the same extras the home news list uses. The favour icon's drawable resource reveals the
 * screen's state, while NewsTestSupport.favoured checks the server's state with the login token.
 * The lists react to RefreshEvent, so after every favour change, on screen or by direct HTTP
 * calls, the tests await the rows rather than assert at once. Offline steps put the backend back
 * in finally, and data added over HTTP for a test is removed at its end.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.favoured;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.host;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.login;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.row;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.djybwcx.main.ui.fragment.FavorNewsFragment;
import com.selbenia.djybwcx.main.ui.fragment.FavorProjectFragment;
import com.selbenia.http.url.Url;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsFavorTest {

    /**
     * Must name the same news item as TITLE, because the favourites list is searched by TITLE
     * after favouring ID.
     */
    private static final String ID = "17";
    private static final String TITLE = "预约取号服务使用说明";

    /**
     * Yields the resource id the icon's drawable was created from, or 0 when there is none, so
     * waits can compare it with the mipmap ids.
     */
    private static int icon(ImageView iv) {
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** The news page as Home's news list opens it. */
    private static Intent newsPage() {
        // Mirrors the news list's intent: the URL ends in newsId 17, and isShowFavor true makes
        // the favour button visible.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebDetailActivity.class)
                .putExtra("url", Url.baseUrl + "news/app/news.html?newsId=" + ID)
                .putExtra("title", TITLE)
                .putExtra("newsId", ID)
                .putExtra("isShowFavor", true);
    }

    @Test
    public void favouredOnItsPageShowsInMyFavouritesWhereALongPressCancelsIt() throws Exception {
        Backend.get();
        // The returned token is sent as the tk header to query or change favourites on the server.
        String tk = login("13800000001");
        try (ActivityController<FragmentActivity> favorites = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // The favourites list exists before the page opens, so it is already on screen when
            // the page's favour change posts its refresh.
            FavorNewsFragment fragment = (FavorNewsFragment) host(favorites.get(), new FavorNewsFragment());
            RecyclerView list = fragment.getView().findViewById(R.id.rv);

            try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, newsPage()).setup()) {
                WebDetailActivity page = controller.get();
                assertEquals(TITLE, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
                assertEquals(Url.baseUrl + "news/app/news.html?newsId=" + ID, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
                ImageView favor = page.findViewById(R.id.iv_favor);
                assertEquals(View.VISIBLE, favor.getVisibility());
                // The icon state is loaded asynchronously; for a news item not yet favoured it
                // settles on the outline icon.
                await(() -> icon(favor) == R.mipmap.news_favor);

                // First click favours: filled icon, "收藏成功" toast, and the item stored on the
                // server.
                click(favor);
                await(() -> icon(favor) == R.mipmap.news_favor_fill);
                assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
                assertTrue(favoured(tk, ID));
                // the favourites list reloads on the page's RefreshEvent
                await(() -> row(list, TITLE) != null);

                // Second click cancels: outline icon, "已取消收藏" toast, and the row drops out of the
                // list.
                click(favor);
                await(() -> icon(favor) == R.mipmap.news_favor);
                assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
                assertFalse(favoured(tk, ID));
                await(() -> row(list, TITLE) == null);

                // Favoured once more, so the reopened page and the list have something to show.
                click(favor);
                await(() -> icon(favor) == R.mipmap.news_favor_fill);
            }
            // opened again, the page shows the news as favoured
            try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, newsPage()).setup()) {
                ImageView favor = controller.get().findViewById(R.id.iv_favor);
                // A fresh page instance must read the favoured state from the server and show the
                // filled icon.
                await(() -> icon(favor) == R.mipmap.news_favor_fill);
            }

            await(() -> row(list, TITLE) != null);
            // Tapping the favourite row must open the news page with the same extras as newsPage.
            click(row(list, TITLE));
            Intent opened = shadowOf(favorites.get()).getNextStartedActivity();
            assertEquals(WebDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(Url.baseUrl + "news/app/news.html?newsId=" + ID, opened.getStringExtra("url"));
            assertEquals(ID, opened.getStringExtra("newsId"));
            assertTrue(opened.getBooleanExtra("isShowFavor", false));

            // A long press brings up a dialog; the wait covers both the dialog showing and its
            // "确认" button being laid out.
            row(list, TITLE).performLongClick();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认") != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The dialog asks "确定取消收藏吗" before anything changes.
            assertTrue(viewWithText(sheet.getWindow().getDecorView(), "确定取消收藏吗") != null);
            click(viewWithText(sheet.getWindow().getDecorView(), "确认"));
            // Confirming removes the row from the list and the favourite from the server.
            await(() -> row(list, TITLE) == null);
            assertFalse(favoured(tk, ID));
        }
    }

    /**
     * Calls the server directly with the tk header, bypassing the app, and closes the response
     * unread. An empty json string still sends a body typed application/json, which OkHttp
     * requires for PUT and POST.
     */
    private static void send(String method, String path, String json, String tk) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(Url.baseUrl + path).header("tk", tk)
                .method(method, RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void longPress(View view) {
        // Real touch events are used instead of performLongClick, so the lift after the long press
        // also goes through the view's touch handling.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idles the main looper 200 ms past the platform long-press timeout, so the long-press
        // callback fires before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs whatever the lift posted, so the following check sees any activity start a click
        // might have triggered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a showing dialog, then presses its "确认" button.
     */
    private static void confirmCancel() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
    }

    @Test
    public void rebuiltListsStillReloadAndAFailedCancelSaysSo() throws Exception {
        Backend.get();
        String tk = login("13800000001");
        try (ActivityController<FragmentActivity> favorites = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // Both lists are hosted in the same activity and share its FragmentManager.
            Fragment[] lists = {host(favorites.get(), new FavorNewsFragment()), host(favorites.get(), new FavorProjectFragment())};
            // the pages' views are rebuilt as a pager or the back stack does it
            FragmentManager fm = favorites.get().getSupportFragmentManager();
            for (Fragment list : lists) {
                // Detaching and reattaching with commitNow rebuilds each fragment's view
                // synchronously. The rest of the test checks that the rebuilt lists still reload.
                fm.beginTransaction().detach(list).commitNow();
                fm.beginTransaction().attach(list).commitNow();
            }
            // Favours news 8 and service task-0001 on the server directly, then posts
            // RefreshEvent; both rebuilt lists must pick them up.
            send("PUT", "api/home/favorite/8", "", tk);
            send("POST", "api/task/setFavouriteService", "{\"serviceId\":\"task-0001\",\"serviceName\":\"生育登记服务\","
                    + "\"deptName\":\"鹤壁市卫生健康委员会\",\"applyertype\":\"20\"}", tk);
            EventBus.getDefault().post(new RefreshEvent());
            // The views are looked up after the rebuild, so these are the new RecyclerViews.
            RecyclerView news = lists[0].getView().findViewById(R.id.rv);
            RecyclerView services = lists[1].getView().findViewById(R.id.rv);
            await(() -> row(news, "公积金提取业务可在线办理") != null && viewWithText(services, "生育登记服务") != null);
            // The service row is taken as the parent of the view that holds its name.
            View service = (View) viewWithText(services, "生育登记服务").getParent();

            // Offline from here on, so each confirmed cancel fails with the network-error toast.
            Backend.offline();
            try {
                row(news, "公积金提取业务可在线办理").performLongClick();
                confirmCancel();
                await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
                // Clears the last toast, so the second wait cannot pass on the first failure's
                // toast.
                ShadowToast.reset();
                // a long press asks to cancel and opens no service page
                longPress(service);
                // The long press on a service row must start no activity before the dialog is
                // confirmed.
                assertNull(shadowOf(favorites.get()).getNextStartedActivity());
                confirmCancel();
                await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                // Restored in finally so an assertion failure does not leave later tests offline.
                Backend.get();
            }
            // The failed cancel left news 8 favoured; the direct calls below then remove both test
            // favourites.
            assertTrue(favoured(tk, "8"));
            send("PUT", "api/home/unfavorite/8", "", tk);
            send("POST", "api/task/cancelFavouriteService", "{\"serviceId\":\"task-0001\"}", tk);
        }
    }

    @Test
    public void favouringNeedsALoginAndPlainPagesHaveNoButton() throws Exception {
        Backend.get();
        try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, newsPage()).setup()) {
            ImageView favor = controller.get().findViewById(R.id.iv_favor);
            // Without a login the icon is the outline at once, checked without waiting.
            assertEquals(R.mipmap.news_favor, icon(favor));
            click(favor);
            // Tapping favour while logged out opens LoginActivity instead of favouring.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // No newsId and no isShowFavor extra, as for a plain content page.
        Intent plain = new Intent().putExtra("url", Url.baseUrl + "news/app/news.html?newsId=1").putExtra("title", "服务");
        try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, plain).setup()) {
            assertEquals(View.GONE, controller.get().findViewById(R.id.iv_favor).getVisibility());
            // Setup starts no other activity for a plain page.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        }
    }
}
