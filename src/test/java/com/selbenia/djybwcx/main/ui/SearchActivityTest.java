/*
 * Exercises SearchActivity's two result tabs, services in Search3Fragment and news in
 * Search4Fragment. Each test finds the pages' root views through tab, types a key and taps
 * tv_search through search, and then waits for rows that row locates by their tv_name view and
 * their text. The cases are matching results and the pages they open, a key with no results, a
 * failed search after Backend.offline(), a key replaced while its answer is pending, and leaving
 * the screen before the answers are handled without errors reaching RxJavaPlugins.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.login;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.book.BookMainActivity;
import com.selbenia.djybwcx.main.ui.fragment.Search3Fragment;
import com.selbenia.djybwcx.main.ui.fragment.Search4Fragment;
import com.selbenia.http.url.Url;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeyListsMatchingServicesAndNewsAndAResultOpensItsPage() throws Exception {
        Backend.get();
        try (ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity activity = controller.get();
            // tab waits until both fragments are attached, so both page views exist before the
            // first search.
            View services = tab(activity, Search3Fragment.class);
            View news = tab(activity, Search4Fragment.class);
            search(activity, "公积金");
            // Both rows are awaited together because the two tabs fill in separately and in either
            // order.
            await(() -> row(services, "公积金查询") != null && row(news, "公积金提取业务可在线办理") != null);
            assertNotNull(viewWithText(row(services, "公积金查询"), "政务服务"));
            // The news row shows a full date and time, and viewWithText needs that exact text.
            assertNotNull(viewWithText(row(news, "公积金提取业务可在线办理"), "2024-05-21 09:07:00"));

            click(row(services, "公积金查询"));
            // getNextStartedActivity takes the intent off the queue, so each later check sees only
            // the activity started after it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
            // The service's page is Url.baseUrl plus a relative h5 path, passed in the url extra.
            assertEquals(Url.baseUrl + "h5/conv/2.html", next.getStringExtra("url"));

            click(activity.findViewById(R.id.tv_news));
            click(row(news, "公积金提取业务可在线办理"));
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
            // An opened news item passes the page URL with newsId=8, the id as its own extra, and
            // isShowFavor set to true. The default of false makes a missing extra fail the check.
            assertEquals(Url.baseUrl + "news/app/news.html?newsId=8", next.getStringExtra("url"));
            assertEquals("8", next.getStringExtra("newsId"));
            assertTrue(next.getBooleanExtra("isShowFavor", false));

            // a new key replaces the rows; the booking service needs a login
            search(activity, "智约");
            // Waiting for the old row to go as well as for the new one to appear shows that the
            // new key replaced the rows rather than adding to them.
            await(() -> row(services, "智约鹤城") != null && row(services, "公积金查询") == null);
            click(row(services, "智约鹤城"));
            // Without a token the booking service opens LoginActivity. login then stores a token
            // under TOKEN, so the same tap opens BookMainActivity.
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            login("13800000001");
            click(row(services, "智约鹤城"));
            assertEquals(BookMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aKeyMatchingNothingShowsTheEmptyViews() throws Exception {
        Backend.get();
        try (ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity activity = controller.get();
            View services = tab(activity, Search3Fragment.class);
            View news = tab(activity, Search4Fragment.class);
            search(activity, "无此内容");
            // Both tabs must show rl_no_data. Their requests can finish in either order, so one
            // wait covers both.
            await(() -> services.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE
                    && news.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
            // An empty text matches any row that has a tv_name, so null here means there are no
            // result rows at all.
            assertNull(row(services, ""));
        }
    }

    @Test
    public void aNewKeyDropsTheOldRowsAndAFailedSearchEndsTheSpinnerAndSaysSo() throws Exception {
        Backend.get();
        try (ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity activity = controller.get();
            View services = tab(activity, Search3Fragment.class);
            View news = tab(activity, Search4Fragment.class);
            LRecyclerView serviceList = services.findViewById(R.id.rv);
            LRecyclerView newsList = news.findViewById(R.id.rv);
            // An empty key is searched first so that both lists hold rows. row(..., "") accepts
            // any row.
            search(activity, "");
            await(() -> row(services, "") != null && row(news, "") != null);
            // Requests fail from here on. Resetting the toast record means the count below counts
            // only this search's failures.
            Backend.offline();
            ShadowToast.reset();
            ((EditText) activity.findViewById(R.id.et_search)).setText("社保卡");
            // The tap uses performClick and the lists are scrolled straight after it, so the old
            // key's rows are still on screen while the new requests are out.
            activity.findViewById(R.id.tv_search).performClick();
            // scrolling the old key's rows before the answer binds none of them
            serviceList.scrollBy(0, 2000);
            newsList.scrollBy(0, 2000);
            // One toast per tab, both with the network-failure text. After that neither list shows
            // a row, so the old key's rows were dropped even though the new search failed.
            await(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
            assertNull(row(services, ""));
            assertNull(row(news, ""));
            // refresh is called while still offline, so these requests fail too. Each adapter must
            // then fall to zero items.
            serviceList.refresh();
            newsList.refresh();
            // the refreshing header row goes away
            await(() -> serviceList.getAdapter().getItemCount() == 0 && newsList.getAdapter().getItemCount() == 0);
        } finally {
            // Placed in finally so it runs even when an assertion fails after Backend.offline().
            Backend.get();
        }
    }

    @Test
    public void aNewKeyDropsTheOldKeysPendingAnswer() throws Exception {
        Backend.get();
        try (ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity activity = controller.get();
            View services = tab(activity, Search3Fragment.class);
            View news = tab(activity, Search4Fragment.class);
            ((EditText) activity.findViewById(R.id.et_search)).setText("公积金");
            // The first key's search is started with performClick and given half a second, so its
            // answer is already pending when the second key is sent.
            activity.findViewById(R.id.tv_search).performClick();
            Thread.sleep(500); // its answer waits on the main looper
            search(activity, "社保卡");
            // News must show the second key's row and services its empty view. The first key's
            // news row must not show, even though it was requested first.
            await(() -> row(news, "社保卡补换卡即时领取") != null
                    && services.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
            assertNull(row(news, "公积金提取业务可在线办理"));
            assertNull(row(services, ""));
        }
    }

    /** An error RxJava cannot deliver reaches RxJavaPlugins, which on a device ends the app. */
    @Test
    public void leavingBeforeTheAnswersAreHandledLeavesNothingToCrash() throws Exception {
        Backend.get();
        List<Throwable> crashes = new ArrayList<>();
        // Errors go into a list instead of the default handler. The handler is set back to null in
        // finally, even when an assertion fails.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The controller is not in try-with-resources because the test destroys the activity
            // itself.
            ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
            tab(controller.get(), Search3Fragment.class);
            ((EditText) controller.get().findViewById(R.id.et_search)).setText("公积金");
            controller.get().findViewById(R.id.tv_search).performClick();
            Thread.sleep(1000); // the answers wait on the main looper
            // The activity is destroyed while answers are queued, and then the main looper is
            // idled so those answers run against the destroyed screen. An empty list means none of
            // them raised an error RxJava could not deliver.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    private static void search(SearchActivity activity, String key) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(key);
        click(activity.findViewById(R.id.tv_search));
    }

    /** The view of the tab page holding that fragment. */
    private static View tab(SearchActivity activity, Class<? extends Fragment> type) throws Exception {
        // Exactly two fragments are expected. The wait covers their being added after setup.
        await(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Fails with the fragment class name when no fragment of that type is present.
        throw new AssertionError(type.getName());
    }

    /** The shown result row holding text (any row for ""), or null. */
    private static View row(View page, String text) {
        // Only attached children are checked, so rows scrolled off screen are not found.
        RecyclerView rv = page.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(R.id.tv_name);
            // A child counts as a row only if it has tv_name, which leaves out any child without
            // one. An empty text accepts the first such row. Otherwise viewWithText searches the
            // whole row for an exact match, so the text may sit in any of its TextViews.
            if (name != null && (text.isEmpty() || viewWithText(rv.getChildAt(i), text) != null)) return rv.getChildAt(i);
        }
        return null;
    }
}
