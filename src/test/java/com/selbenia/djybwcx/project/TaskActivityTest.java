/*
 * Checks the theme grid: which themes are offered depends on the login kind, and a theme leads to
 * its task list and on to a task's detail. theme() builds a fresh grid screen on each call and
 * returns the Intent that tapping the named theme started. The tests assert the extras that carry
 * the theme's group, label and user type to the next screen.
 */
package com.selbenia.djybwcx.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /** Opens TaskActivity as the Project tab's tv_tips does and taps a theme. */
    private static Intent theme(String name) throws Exception {
        try (ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class, new Intent()).setup()) {
            TaskActivity activity = controller.get();
            // The controller is closed on return, but the Intent was already recorded by the tap.
            return Browse.tap(activity, activity.findViewById(R.id.rv), name);
        }
    }

    /** A person's theme grid leads to the theme's tasks and on to a task. */
    @Test
    public void personThemeLeadsToItsTasks() throws Exception {
        Apply.logIn("13800000001", false);
        Intent theme = theme("经营服务");
        assertEquals(ThemeServiceDetail1Activity.class.getName(), theme.getComponent().getClassName());
        assertEquals("102", theme.getStringExtra("groupId"));
        assertEquals("经营服务", theme.getStringExtra("remark"));
        // usertype 20 follows from the personal login, against 10 for the legal entity below.
        assertEquals("20", theme.getStringExtra("usertype"));
        try (ActivityController<ThemeServiceDetail1Activity> controller = Robolectric.buildActivity(ThemeServiceDetail1Activity.class, theme).setup()) {
            ThemeServiceDetail1Activity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            assertEquals("[个体工商户名称变更登记, 食品经营许可, 个体工商户设立登记]", Browse.rows(rv).toString());
            Intent task = Browse.tap(activity, rv, "食品经营许可");
            assertEquals("task-0007", task.getStringExtra("id"));
            // A task open to both kinds carries applyertype as one comma-separated string, 10,20.
            assertEquals("10,20", task.getStringExtra("applyertype"));
            assertEquals("食品经营许可", Browse.detail(task));
        }
    }

    /** LOGIN_TYPE picks the grid: a legal entity sees the legal themes, which open as legal (usertype 10). */
    @Test
    public void legalEntitySeesLegalThemes() throws Exception {
        Apply.logIn("91410600MA44000001", true);
        try (ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class, new Intent()).setup()) {
            // Exactly two legal themes are listed, in this order.
            assertEquals("[企业服务, 投资建设]", Browse.rows(controller.get().findViewById(R.id.rv)).toString());
        }
        Intent theme = theme("投资建设");
        assertEquals("202", theme.getStringExtra("groupId"));
        assertEquals("10", theme.getStringExtra("usertype"));
    }

    @Test
    public void themeListArrivingAfterLeavingIsDropped() throws Exception {
        // Only the backend is set up; this test makes no login.
        Backend.get();
        assertEquals("[]", Apply.leaveBeforeAnswers(TaskActivity.class).toString());
    }
}
