/*
 * Robolectric tests of the list screens (NewsActivity, MessageActivity, AreaActivity and
 * FavorNewsFragment) against the backend returned by Backend.get(). Lists fill asynchronously, so
 * each test waits with awaitRows or await before checking rows, then checks what a tap opens or
 * returns. Paging is driven through LRecyclerView.loadMore, and NewsActivity's pageNum field is
 * read by reflection. Login state set by NewsTestSupport.login carries into the screens built
 * after it; an account with no data shows the rl_no_data view.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.awaitRows;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.get;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.host;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.login;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.row;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.fragment.FavorNewsFragment;
import com.selbenia.http.url.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {

    /**
     * Title of news id 1, as the intent checks below show.
     */
    private static final String NEWEST = "政务服务中心周末延时服务开始试行";

    @Test
    public void newsListOpensTheNewsPageAsHomeDoes() throws Exception {
        Backend.get();
        try (ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup()) {
            NewsActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // The first page of news holds 15 rows.
            awaitRows(rv, 15);
            await(() -> row(rv, NEWEST) != null);
            click(row(rv, NEWEST));
            // The extras must match what the favourites tests use as the news page, including
            // isShowFavor true.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Url.baseUrl + "news/app/news.html?newsId=1", next.getStringExtra("url"));
            assertEquals(NEWEST, next.getStringExtra("title"));
            assertEquals("1", next.getStringExtra("newsId"));
            assertTrue(next.getBooleanExtra("isShowFavor", false));
            // the stand-in serves the page that url names
            assertTrue(get("news/app/news.html?newsId=1", null).contains("<h2>" + NEWEST + "</h2>"));
        }
    }

    @Test
    public void messagesListTheUsersMessages() throws Exception {
        Backend.get();
        // Messages belong to a user, so a login comes first; its token is not needed here.
        login("13800000001");
        try (ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity activity = controller.get();
            assertEquals("消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView rv = activity.findViewById(R.id.rv);
            awaitRows(rv, 15);
            // The first row carries the title, time and content shown here.
            View first = rv.getChildAt(0);
            assertEquals("办件受理通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("2024-06-20 10:00:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
            assertEquals("您申请的事项已受理，请留意后续办理进度。", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
            // With rows present, the no-data view stays hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.rl_no_data).getVisibility());
        }
    }

    @Test
    public void messagesWithoutNetworkSaySoAndEndTheRefresh() throws Exception {
        Backend.offline();
        try (ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup()) {
            LRecyclerView rv = controller.get().findViewById(R.id.rv);
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // Right after refresh() the adapter reports one item. Waiting for zero data rows then
            // shows that the failed load ends the refresh without adding rows.
            rv.refresh();
            assertEquals(1, rv.getAdapter().getItemCount());
            awaitRows(rv, 0);
        }
        // Back online for later tests.
        Backend.get();
    }

    @Test
    public void areaPickerReturnsTheTappedArea() throws Exception {
        Backend.get();
        try (ActivityController<AreaActivity> controller = Robolectric.buildActivity(AreaActivity.class).setup()) {
            AreaActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // The area list has five entries.
            await(() -> rv.getChildCount() == 5);
            click(viewWithText(rv, "浚县"));
            // The tap finishes the picker synchronously with RESULT_OK and the area name in the
            // "area" extra.
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("浚县", shadowOf(activity).getResultIntent().getStringExtra("area"));
        }
    }

    @Test
    public void emptyListsAndPaging() throws Exception {
        Backend.get();
        // news: a full first page lets load-more fetch page 2; a short page ends paging
        try (ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup()) {
            LRecyclerView rv = controller.get().findViewById(R.id.rv);
            awaitRows(rv, 15);
            rv.loadMore();
            // Page 2 adds two rows, 15 + 2 = 17; since two is fewer than 15, paging stops.
            awaitRows(rv, 17);
            rv.loadMore();
            awaitRows(rv, 17);
            // A second loadMore adds nothing and leaves pageNum at 2, so no page 3 was taken.
            assertEquals(2, (int) org.robolectric.util.ReflectionHelpers.getField(controller.get(), "pageNum"));
        }
        // messages: exactly 15, so page 2 comes back empty and the rows stay
        login("13800000001");
        try (ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity activity = controller.get();
            LRecyclerView rv = activity.findViewById(R.id.rv);
            awaitRows(rv, 15);
            rv.loadMore();
            // Immediately after loadMore the adapter counts 16, one more than the 15 rows. Once
            // the empty page 2 is handled it is back to 15 rows, with the list still showing.
            assertEquals(16, rv.getAdapter().getItemCount());
            awaitRows(rv, 15);
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.rl_no_data).getVisibility());
        }
        // an account without messages or favourites sees the empty views
        login("91410600MA44000001");
        try (ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity activity = controller.get();
            await(() -> activity.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
            // With no data, the list itself is hidden and the no-data view shown instead.
            assertEquals(View.GONE, activity.findViewById(R.id.rv).getVisibility());
        }
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            FavorNewsFragment fragment = (FavorNewsFragment) host(controller.get(), new FavorNewsFragment());
            View noData = fragment.getView().findViewById(R.id.rl_no_data);
            await(() -> noData.getVisibility() == View.VISIBLE);
            // The favourites fragment shows the same empty view with the text "暂无数据".
            assertNotNull(viewWithText(noData, "暂无数据"));
        }
    }
}
