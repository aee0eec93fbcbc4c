/*
 * Checks the task detail screen: its header, five tabs and their contents, the favourite toggle,
 * network failure toasts, and who may start handling a task. open() builds the screen with the id
 * and applyertype extras and returns only once the name is shown, so tests read the header at
 * once; the caller must close the controller. setUp runs Backend.get() before each test, and tests
 * that call Backend.offline() restore it in finally. tab() selects a tab and idles the main looper
 * so the new page can be read straight away.
 */
package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.ImageActivity;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.http.url.Url;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailInfoActivityTest {

    @Before
    public void setUp() {
        // Runs before each test so each starts from the same backend state, even after a test that
        // went offline.
        Backend.get();
    }

    /** Opens the detail as its callers do and waits until the header is filled. */
    private static ActivityController<TaskDetailInfoActivity> open(String id, String applyertype) throws Exception {
        // Not closed here; the caller's try-with-resources closes it.
        ActivityController<TaskDetailInfoActivity> controller = Robolectric.buildActivity(TaskDetailInfoActivity.class,
                new Intent().putExtra("id", id).putExtra("applyertype", applyertype)).setup();
        TextView name = controller.get().findViewById(R.id.tv_name);
        await(() -> name.getText().length() > 0);
        return controller;
    }

    private static String text(TaskDetailInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tab(TaskDetailInfoActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_service)).getTabAt(position).select();
        // Selecting a tab posts its page change to the main looper; idling runs it so the page's
        // views can be read right after.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void detailIsShownWithItsFiveTabs() throws Exception {
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0002", "10,20")) {
            TaskDetailInfoActivity activity = controller.get();
            assertEquals("个体工商户名称变更登记", text(activity, R.id.tv_name));
            assertEquals("5星事项", text(activity, R.id.tv_star));
            assertEquals("承诺办结1日", text(activity, R.id.tv_promise));
            assertEquals("支持快递", text(activity, R.id.tv_support_send));
            assertEquals("鹤壁市市场监督管理局", text(activity, R.id.tv_dept));
            assertEquals("暂无", text(activity, R.id.tv_time));
            TabLayout tabs = activity.findViewById(R.id.tab_service);
            String[] titles = new String[tabs.getTabCount()];
            for (int i = 0; i < titles.length; i++) titles[i] = tabs.getTabAt(i).getText().toString();
            assertArrayEquals(new String[]{"申请材料", "办理流程", "常见问题", "收费信息", "事项详情"}, titles);

            // The table's private mRows holds one String array of four cells per row, read by
            // reflection.
            List<String[]> rows = ReflectionHelpers.getField(activity.findViewById(R.id.table), "mRows");
            assertEquals(2, rows.size());
            // The line breaks are part of the stored cell text, so the expected strings must keep
            // them exactly.
            assertEquals(Arrays.asList("\n变更登记申请\n书", "电子", "原件*1\n复印件*0", "必要"), Arrays.asList(rows.get(0)));

            tab(activity, 1);
            // On the process tab the flow image opens ImageActivity with its download URL.
            click(activity.findViewById(R.id.iv));
            Intent image = shadowOf(activity).getNextStartedActivity();
            assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
            assertEquals(Url.fileUrl + "fileserver/download.jsp?filePath=flow.png", image.getStringExtra("url"));
            // Fetches the URL over the network and compares its first 8 bytes with the PNG file
            // signature, so the link must serve a PNG image.
            byte[] head = new byte[8];
            try (InputStream in = new URL(image.getStringExtra("url")).openStream()) {
                // read may return fewer bytes than asked; the test requires all 8 in one call.
                assertEquals(8, in.read(head));
            }
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);

            tab(activity, 2);
            assertEquals(Arrays.asList("名称可以重复吗？"), Apply.texts(activity.findViewById(R.id.rv), R.id.tv_q));
            tab(activity, 3);
            assertEquals("是", text(activity, R.id.tv_fee));
            assertEquals("行政事业性收费", text(activity, R.id.tv_type));
            assertEquals("工本费", text(activity, R.id.tv_stand));
            assertEquals("10元/份", text(activity, R.id.tv_yiju));
            tab(activity, 4);
            assertEquals("11410600MB7654321Y", text(activity, R.id.tv_code));
            assertEquals("已办理个体工商户登记。", text(activity, R.id.tv_condition));
            // Returning to tab 2 checks that the question list is shown again after switching
            // away.
            tab(activity, 2);
            assertEquals(Arrays.asList("名称可以重复吗？"), Apply.texts(activity.findViewById(R.id.rv), R.id.tv_q));
        }
    }

    @Test
    public void favouriteOnAndOff() throws Exception {
        Apply.logIn("13800000001", false);
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0001", "20")) {
            TaskDetailInfoActivity activity = controller.get();
            // The first tap adds the favourite; the server list then holds exactly this task with
            // its name, department and applyertype.
            assertEquals("收藏成功", Apply.toastAfter(activity.findViewById(R.id.rl_favor)));
            JSONArray list = Apply.ask("api/task/getFavouriteServiceList", null).getJSONArray("data");
            assertEquals(1, list.length());
            assertEquals("task-0001", list.getJSONObject(0).getString("serviceId"));
            assertEquals("生育登记服务", list.getJSONObject(0).getString("serviceName"));
            assertEquals("鹤壁市卫生健康委员会", list.getJSONObject(0).getString("deptName"));
            assertEquals("20", list.getJSONObject(0).getString("applyertype"));

            // A second tap on the same control removes it, leaving the server list empty.
            assertEquals("取消收藏成功", Apply.toastAfter(activity.findViewById(R.id.rl_favor)));
            assertEquals(0, Apply.ask("api/task/getFavouriteServiceList", null).getJSONArray("data").length());
        }
    }

    @Test
    public void networkFailuresAreShown() throws Exception {
        Apply.logIn("13800000001", false);
        Backend.offline();
        // Offline before the screen is built, so its first load fails.
        try (ActivityController<TaskDetailInfoActivity> controller = Robolectric.buildActivity(TaskDetailInfoActivity.class,
                new Intent().putExtra("id", "task-0001").putExtra("applyertype", "20")).setup()) {
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // Favouriting while offline fails with the same toast.
            assertEquals("网络异常，请重试", Apply.toastAfter(controller.get().findViewById(R.id.rl_favor)));
        } finally {
            Backend.get();
        }
    }

    @Test
    public void handleRulesFollowApplyerTypeAndLoginType() throws Exception {
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0001", "20")) {
            TaskDetailInfoActivity activity = controller.get();
            // Without a login, both handling and favouriting start LoginActivity.
            click(activity.findViewById(R.id.btn_confirm));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            click(activity.findViewById(R.id.rl_favor));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        Apply.logIn("91410600MA44000001", true);
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0001", "20")) {
            TaskDetailInfoActivity activity = controller.get();
            // A legal entity is refused a personal-only task, applyertype 20, and nothing is
            // started.
            assertEquals("不能办理个人事项", Apply.toastAfter(activity.findViewById(R.id.btn_confirm)));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0002", "10,20")) {
            // A task marked 10,20 is open to a legal entity and leads to ManagementGuideActivity
            // with its id as taskguid.
            click(controller.get().findViewById(R.id.btn_confirm));
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(ManagementGuideActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("task-0002", next.getStringExtra("taskguid"));
        }

        Apply.logIn("13800000001", false);
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0003", "10")) {
            TaskDetailInfoActivity activity = controller.get();
            // A person is refused a legal-only task, applyertype 10.
            assertEquals("不能办理法人事项", Apply.toastAfter(activity.findViewById(R.id.btn_confirm)));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        try (ActivityController<TaskDetailInfoActivity> controller = open("task-0001", "20")) {
            // A personal task is open to a person.
            click(controller.get().findViewById(R.id.btn_confirm));
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(ManagementGuideActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("task-0001", next.getStringExtra("taskguid"));
        }
    }
}
