/*
 * Checks the theme group screen: it lists the group's tasks under the group's title and remark,
 * opens a task's detail, and reports a failed refresh. The group comes in the Intent, and each
 * test builds the screen from it the same way.
 */
package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemeServiceDetailActivityTest {

    /** A theme group of the Project tab (int groupId, name, remark) lists its tasks and opens one. */
    @Test
    public void themeGroupListsItsTasksAndOpensOne() throws Exception {
        Backend.get();
        // groupId goes in as an int, unlike the string groupId given to
        // ThemeServiceDetail1Activity.
        Intent intent = new Intent().putExtra("groupId", 2).putExtra("name", "我要生育").putExtra("remark", "出生一件事");
        try (ActivityController<ThemeServiceDetailActivity> controller = Robolectric.buildActivity(ThemeServiceDetailActivity.class, intent).setup()) {
            ThemeServiceDetailActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // This group lists one task.
            assertEquals("[生育登记服务]", Browse.rows(rv).toString());
            assertEquals("我要生育", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("出生一件事", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());

            Intent task = Browse.tap(activity, rv, "生育登记服务");
            assertEquals(TaskDetailInfoActivity.class.getName(), task.getComponent().getClassName());
            assertEquals("task-0001", task.getStringExtra("id"));
            // applyertype 20 is passed for this personal task.
            assertEquals("20", task.getStringExtra("applyertype"));
            assertEquals("生育登记服务", Browse.detail(task));
        }
    }

    /** A refresh that fails is told and ends. */
    @Test
    public void failedRefreshIsShownAndEnds() throws Exception {
        Backend.get();
        Intent intent = new Intent().putExtra("groupId", 2).putExtra("name", "我要生育").putExtra("remark", "出生一件事");
        try (ActivityController<ThemeServiceDetailActivity> controller = Robolectric.buildActivity(ThemeServiceDetailActivity.class, intent).setup()) {
            LRecyclerView rv = controller.get().findViewById(R.id.rv);
            // Waits for the first load, so the refresh below replaces an already loaded list.
            Browse.rows(rv);
            // Going offline only after the first load makes the refresh itself the request that
            // fails.
            Backend.offline();
            rv.refresh();
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // mRefreshing, read by reflection, is false once the failed refresh has ended.
            assertFalse(ReflectionHelpers.<Boolean>getField(rv, "mRefreshing"));
        } finally {
            Backend.get();
        }
    }
}
