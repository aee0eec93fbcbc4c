/*
 * Checks the three-page list of a user's own applications: which application lands on which page,
 * where a tap leads, paging by 15 rows, failed refreshes, and that answers arriving after leaving
 * are dropped. Each test logs in through Apply.logIn first, then reads each page's RecyclerView
 * from the fragments the activity holds.
 */
package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.MyProjectResponse.DataBean.CustomBean.ProjectlistBean;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyProjectActivityTest {

    @Test
    public void applicationsAreListedByStatusAndAwaitingOnesOpenTheSupplement() throws Exception {
        Apply.logIn("91410600MA44000001", true);
        try (ActivityController<MyProjectActivity> controller = Robolectric.buildActivity(MyProjectActivity.class).setup()) {
            MyProjectActivity activity = controller.get();
            // The fragment list order is taken as page order; indexes 0, 1 and 2 are compared as
            // separate statuses below.
            List<android.support.v4.app.Fragment> pages = activity.getSupportFragmentManager().getFragments();
            assertEquals(3, pages.size());
            RecyclerView[] lists = new RecyclerView[3];
            for (int i = 0; i < 3; i++) lists[i] = pages.get(i).getView().findViewById(R.id.rv);
            // The three pages load separately, so the test waits until each shows exactly one row
            // before comparing any text.
            await(() -> Apply.texts(lists[0], R.id.tv_number).size() == 1
                    && Apply.texts(lists[1], R.id.tv_number).size() == 1 && Apply.texts(lists[2], R.id.tv_number).size() == 1);
            assertEquals(Collections.singletonList("办件编号：P2024030100001"), Apply.texts(lists[0], R.id.tv_number));
            assertEquals(Collections.singletonList("办件编号：P2024020100001"), Apply.texts(lists[1], R.id.tv_number));
            assertEquals(Collections.singletonList("办件编号：P2024010200001"), Apply.texts(lists[2], R.id.tv_number));
            assertEquals(Collections.singletonList("申报时间：2024-02-01 14:00:00"), Apply.texts(lists[1], R.id.tv_time));
            assertEquals(Collections.singletonList("企业投资项目备案"), Apply.texts(lists[1], R.id.tv_name));

            // A tap on page 0's row starts nothing, so getNextStartedActivity returns null.
            click(lists[0].getChildAt(0));
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            // Page 1's row is the only one here whose tap opens a screen, the supplement form.
            click(lists[1].getChildAt(0));
            Intent reApply = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReApplyActivity.class.getName(), reApply.getComponent().getClassName());
            // The number is passed without its 办件编号 label, along with the area and task ids.
            assertEquals("P2024020100001", reApply.getStringExtra("projectguid"));
            assertEquals("410600", reApply.getStringExtra("areacode"));
            assertEquals("task-0003", reApply.getStringExtra("taskguid"));
            // The empty-state view stays hidden because page 1 has a row.
            assertEquals(View.GONE, pages.get(1).getView().findViewById(R.id.rl_no_data).getVisibility());
        }
    }

    /** 16 applications of each status: load-more brings the 16th; a failed refresh ends with a toast. */
    @Test
    public void loadMoreAsksTheNextPageAndAFailedRefreshEnds() throws Exception {
        Apply.logIn("13800000041", false);
        try (ActivityController<MyProjectActivity> controller = Robolectric.buildActivity(MyProjectActivity.class).setup()) {
            for (android.support.v4.app.Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
                LRecyclerView rv = page.getView().findViewById(R.id.rv);
                // The fragment's private beanList is read by reflection so the waits watch the
                // loaded data itself.
                List<ProjectlistBean> rows = ReflectionHelpers.getField(page, "beanList");
                // 15 rows is one full page; the sixteenth arrives only from the loadMore request.
                await(() -> rows.size() == 15);
                rv.loadMore();
                await(() -> rows.size() == 16);
                assertEquals(16, rv.getAdapter().getItemCount());
                // Cleared so the wait below can only match a toast raised by this refresh.
                ShadowToast.reset();
                Backend.offline();
                // With the backend offline this refresh fails, and the adapter ends at 0 rows
                // rather than keeping the 16.
                rv.refresh();
                await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(0, rv.getAdapter().getItemCount());
                // Restored inside the loop so the next page's loadMore runs online again.
                Backend.get();
            }
        }
    }

    @Test
    public void answersArrivingAfterLeavingAreDropped() throws Exception {
        Apply.logIn("91410600MA44000001", true);
        // An empty result from Apply.leaveBeforeAnswers is what this test takes as no late answer
        // being shown.
        assertEquals("[]", Apply.leaveBeforeAnswers(MyProjectActivity.class).toString());
    }
}
