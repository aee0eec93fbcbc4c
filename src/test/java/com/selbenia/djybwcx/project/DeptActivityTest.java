/*
 * Drives the department browse path under Robolectric: the department list, one department's legal
 * tasks, and the task detail that one of those opens. Each screen is built from the Intent the
 * previous one started and read through the Browse helpers.
 */
package com.selbenia.djybwcx.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeptActivityTest {

    /**
     * The departments holding legal tasks (the health commission has only personal ones) lead to a
     * department's legal tasks and on to a task.
     */
    @Test
    public void departmentLeadsToItsTasks() throws Exception {
        // Backend.get() is also what other tests call to undo Backend.offline(), so every screen
        // below starts from that same state.
        Backend.get();
        // Declared outside the try so the started Intent outlives the closed list screen.
        Intent dept;
        try (ActivityController<DeptActivity> controller = Robolectric.buildActivity(DeptActivity.class, new Intent()).setup()) {
            DeptActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // Compared as List.toString, so both the order and the count of the seven departments
            // are checked.
            assertEquals("[鹤壁市市场监督管理局, 鹤壁市公安局, 国家税务总局鹤壁市税务局, 鹤壁市人力资源和社会保障局, 鹤壁市住房公积金管理中心, "
                    + "鹤壁市发展和改革委员会, 鹤壁市生态环境局]", Browse.rows(rv).toString());
            dept = Browse.tap(activity, rv, "鹤壁市市场监督管理局");
        }
        assertEquals(DeptDetailActivity.class.getName(), dept.getComponent().getClassName());
        // The next screen gets the department id and usertype 10, the legal user type, as string
        // extras.
        assertEquals("ou-scjg", dept.getStringExtra("ouguid"));
        assertEquals("10", dept.getStringExtra("usertype"));
        try (ActivityController<DeptDetailActivity> controller = Robolectric.buildActivity(DeptDetailActivity.class, dept).setup()) {
            DeptDetailActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // The detail list shows exactly these seven tasks in this order, under the
            // department's name as title.
            assertEquals("[个体工商户名称变更登记, 企业设立登记, 企业变更登记, 企业注销登记, 食品经营许可, 营业执照遗失补领, 企业名称自主申报]", Browse.rows(rv).toString());
            assertEquals("鹤壁市市场监督管理局", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            Intent task = Browse.tap(activity, rv, "企业设立登记");
            assertEquals("task-0004", task.getStringExtra("id"));
            assertEquals("10", task.getStringExtra("applyertype"));
            // detail builds a third screen from this Intent and returns once its name field is
            // filled.
            assertEquals("企业设立登记", Browse.detail(task));
        }
    }
}
