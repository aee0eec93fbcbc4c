/*
 * Walks one supplement round for an application awaiting documents: the form shows the case,
 * refuses to submit while a material is missing, uploads, deletes and re-uploads a file, submits,
 * and hands over to a confirmation screen. The helpers count and files query the backend through
 * Apply.ask, so the test checks server state as well as the screen. After submitting, the
 * application must move from status 20 to status 10, and a second opening shows it read-only with
 * its file kept.
 */
package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbenia.djybwcx.R;

import java.util.Collections;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReApplyActivityTest {

    /**
     * Casts the view to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asks the first 15 rows of the given status and counts rows for P2024050600001, so 1 means
     * the application is listed under that status and 0 that it is not.
     */
    private static int count(String status) throws Exception {
        JSONArray rows = Apply.ask("api/epoint/getMyProject", "{\"status\":\"" + status + "\",\"areacode\":\"410600\",\"currentpage\":1,\"pagesize\":\"15\"}")
                .getJSONObject("data").getJSONObject("custom").getJSONArray("projectlist");
        int n = 0;
        for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).getString("projectguid").equals("P2024050600001")) n++;
        return n;
    }

    /**
     * Returns the number of attachments the server holds under the given client id, read from
     * data.custom.attachlist.
     */
    private static int files(String clientguid) throws Exception {
        return Apply.ask("api/epoint/getMaterialAttachListbyClientguid", "{\"clientguid\":\"" + clientguid + "\"}")
                .getJSONObject("data").getJSONObject("custom").getJSONArray("attachlist").length();
    }

    @Test
    public void awaitingApplicationIsSupplemented() throws Exception {
        Apply.logIn("13800000001", false);
        // Before the round the application is listed once under status 20.
        assertEquals(1, count("20"));
        Intent intent = new Intent().putExtra("projectguid", "P2024050600001").putExtra("areacode", "410600").putExtra("taskguid", "task-0002");
        String clientguid;
        try (ActivityController<ReApplyActivity> controller = Robolectric.buildActivity(ReApplyActivity.class, intent).setup()) {
            ReApplyActivity activity = controller.get();
            LinearLayout need = activity.findViewById(R.id.ll_reapply);
            // The header fields are compared only after the passed-material list holds its one
            // row.
            await(() -> ((LinearLayout) activity.findViewById(R.id.ll_pass_material)).getChildCount() == 1);
            assertEquals("个体工商户名称变更登记", text(activity, R.id.tv_head));
            assertEquals("HB202405060001", text(activity, R.id.tv_case));
            assertEquals("2024-05-06", text(activity, R.id.tv_apply_time));
            assertEquals("变更登记申请书(共1份资料)", text(activity, R.id.tv_need_name));
            assertEquals(Collections.singletonList("营业执照副本"), Apply.texts(activity.findViewById(R.id.ll_pass_material), R.id.tv_material_name));
            assertEquals("提交", text(activity, R.id.btn_login));
            // The one required material has no file yet, so the submit button is refused with a
            // toast.
            assertEquals("还有1份材料没有上传", Apply.toastAfter(activity.findViewById(R.id.btn_login)));

            // The material's row has one child until a file is attached, then two.
            LinearLayout row = (LinearLayout) need.getChildAt(0);
            Apply.pick(activity, row.findViewById(R.id.tv_upload), Apply.file("变更申请书.pdf", 1024));
            await(() -> row.getChildCount() == 2);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
            // tapping the file's name takes it off the server too
            clientguid = ReflectionHelpers.getField(activity, "mCurrentClientId");
            // The row drops back to one child at once; the server's deletion is awaited separately
            // below.
            click(row.getChildAt(1).findViewById(R.id.tv_upload_name));
            assertEquals(1, row.getChildCount());
            // Polls the server rather than the screen, since the removal there finishes after the
            // tap.
            await(() -> files(clientguid) == 0);
            assertEquals("还有1份材料没有上传", Apply.toastAfter(activity.findViewById(R.id.btn_login)));
            Apply.pick(activity, row.findViewById(R.id.tv_upload), Apply.file("变更申请书.pdf", 1024));
            await(() -> row.getChildCount() == 2);

            // With a file attached, submitting succeeds, finishes this screen and starts the
            // confirmation screen.
            click(activity.findViewById(R.id.btn_login));
            await(activity::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReApplySecondActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("P2024050600001", next.getStringExtra("projectguid"));
            assertEquals("task-0002", next.getStringExtra("taskguid"));

            try (ActivityController<ReApplySecondActivity> second = Robolectric.buildActivity(ReApplySecondActivity.class, next).setup()) {
                ReApplySecondActivity done = second.get();
                await(() -> text(done, R.id.tv_case).length() > 0);
                assertEquals("个体工商户名称变更登记", text(done, R.id.tv_project));
                assertEquals("HB202405060001", text(done, R.id.tv_case));
                assertEquals("鹤壁市市场监督管理局", text(done, R.id.tv_dept));
                click(done.findViewById(R.id.btn_login));
                // The confirmation button only finishes the screen.
                assertTrue(done.isFinishing());
            }
        }
        // Submitting moves the application from status 20 to status 10.
        assertEquals(0, count("20"));
        assertEquals(1, count("10"));

        // opened again, the submitted case is only shown and keeps its files
        try (ActivityController<ReApplyActivity> controller = Robolectric.buildActivity(ReApplyActivity.class, intent).setup()) {
            ReApplyActivity activity = controller.get();
            await(() -> ((LinearLayout) activity.findViewById(R.id.ll_pass_material)).getChildCount() == 1);
            assertEquals("已提交", text(activity, R.id.tv_need_name));
            // There is no condition to await, so the main looper is drained ten times over about
            // half a second, letting any delayed deletion run before the file count is checked.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, files(clientguid));
        }
    }
}
