/*
 * Walks the online apply flow across ManagementGuideActivity, ManagementGuideSecondActivity and
 * ManageGuideThridActivity after logging in through Apply.logIn. The first test passes each step's
 * started Intent into the next activity's builder, so the extras travel as the screens pass them.
 * It ends by finding the new case number in MyProjectActivity. The second test starts step 2
 * directly and checks the form's toasts in order: a missing upload, a 50 MB file refused, an
 * upload failing offline, then each empty field. Private fields read with ReflectionHelpers
 * (centerList, mCurrentClientId, projectguid) tie the screens' state to the server's answers.
 */
package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApplyOnlineTest {

    /**
     * The cast to TextView also covers EditText fields, so the same helper reads form inputs.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The material rows of step 2 (each an ll_item: the row, then one line per uploaded file). */
    private static LinearLayout row(ManagementGuideSecondActivity activity, int i) {
        // Index i follows the order of the material rows. A row's child count is the row line plus
        // one line per uploaded file, which is how the tests count uploads.
        return (LinearLayout) ((LinearLayout) activity.findViewById(R.id.ll_material)).getChildAt(i);
    }

    @Test
    public void personAppliesInThreeStepsWithOneUpload() throws Exception {
        Apply.logIn("13800000001", false);
        // Not in try-with-resources: step 1 must stay alive until step 3 finishes it, so the first
        // and second controllers are closed at the end.
        ActivityController<ManagementGuideActivity> one = Robolectric.buildActivity(ManagementGuideActivity.class,
                new Intent().putExtra("taskguid", "task-0001")).setup();
        ManagementGuideActivity step1 = one.get();
        await(() -> text(step1, R.id.tv_head).length() > 0);
        assertEquals("生育登记服务", text(step1, R.id.tv_head));
        assertEquals("申请人为夫妻一方。", text(step1, R.id.tv_service));
        assertEquals("1、夫妻双方居民身份证", text(step1, R.id.tv_material));
        // Tapping next before an area is chosen only shows a toast. toastAfter resets the toast
        // record, so the text belongs to this click.
        assertEquals("请先选择区域", Apply.toastAfter(step1.findViewById(R.id.btn_next)));

        // Waits until both centres are loaded into centerList before the sheet is opened, so the
        // sheet has both rows to show.
        await(() -> ((List<?>) ReflectionHelpers.getField(step1, "centerList")).size() == 2);
        click(step1.findViewById(R.id.ll_area));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        RecyclerView centres = sheet.findViewById(R.id.rv);
        // Each poll measures the list and lays it out in a 1080x1920 box so its rows get attached,
        // because only attached rows count as children.
        await(() -> {
            centres.measure(0, 0);
            centres.layout(0, 0, 1080, 1920);
            return centres.getChildCount() == 2;
        });
        assertEquals(Arrays.asList("鹤壁市政务服务中心", "淇滨区政务服务中心"), Apply.texts(centres, R.id.tv));
        // Child 1 is the second centre, whose guid centre-02 step 2 must receive as centerguid.
        click(centres.getChildAt(1));
        assertEquals("淇滨区政务服务中心", text(step1, R.id.tv_area));
        click(step1.findViewById(R.id.btn_next));
        Intent second = shadowOf(step1).getNextStartedActivity();
        assertEquals(ManagementGuideSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("centre-02", second.getStringExtra("centerguid"));

        // Step 2 is built from the Intent that step 1 started, so it gets the same extras.
        ActivityController<ManagementGuideSecondActivity> two = Robolectric.buildActivity(ManagementGuideSecondActivity.class, second).setup();
        ManagementGuideSecondActivity step2 = two.get();
        // Waits both for the applicant fields filled from the logged-in user and for the single
        // material row.
        await(() -> text(step2, R.id.et_name).length() > 0 && ((LinearLayout) step2.findViewById(R.id.ll_material)).getChildCount() == 1);
        assertEquals("张三", text(step2, R.id.et_name));
        assertEquals("身份证", text(step2, R.id.et_type));
        assertEquals("410602199001011234", text(step2, R.id.et_number));
        assertEquals("13800000001", text(step2, R.id.et_phone));
        assertEquals("13800000001", text(step2, R.id.et_contract_address));
        type(step2, R.id.et_address, "鹤壁市淇滨区九州路1号");
        type(step2, R.id.et_contact_idcard, "410602199001011234");

        File file = Apply.file("身份证.pdf", 2048);
        // pick taps tv_upload and answers the file picker with one file. The upload is complete
        // once the row grows to two children.
        Apply.pick(step2, row(step2, 0).findViewById(R.id.tv_upload), file);
        await(() -> row(step2, 0).getChildCount() == 2);
        assertEquals(Collections.singletonList("身份证.pdf"), Apply.texts(row(step2, 0), R.id.tv_upload_name));
        // The client guid the screen uploaded under is read from its field and used to ask the
        // server for its attachments. A single attachment with the same name shows that the upload
        // reached the server.
        String clientguid = ReflectionHelpers.getField(step2, "mCurrentClientId");
        JSONArray files = Apply.ask("api/epoint/getMaterialAttachListbyClientguid", "{\"clientguid\":\"" + clientguid + "\"}")
                .getJSONObject("data").getJSONObject("custom").getJSONArray("attachlist");
        assertEquals(1, files.length());
        assertEquals("身份证.pdf", files.getJSONObject(0).getString("attachname"));

        click(step2.findViewById(R.id.btn_login));
        // Submitting is asynchronous, so the test waits until an activity has been started before
        // taking its intent.
        await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        Intent third = shadowOf(step2).getNextStartedActivity();
        assertEquals(ManageGuideThridActivity.class.getName(), third.getComponent().getClassName());
        // projectguid is read after submitting. The project list must later show it as the case
        // number.
        String projectguid = ReflectionHelpers.getField(step2, "projectguid");

        try (ActivityController<ManageGuideThridActivity> three = Robolectric.buildActivity(ManageGuideThridActivity.class, third).setup()) {
            ManageGuideThridActivity step3 = three.get();
            await(() -> text(step3, R.id.tv_case).length() > 0);
            assertEquals("你所申请的事项已申报成功，预计审批完成需要3工作日。", text(step3, R.id.tv_head));
            assertTrue(text(step3, R.id.tv_case).startsWith("HB"));
            assertEquals("鹤壁市卫生健康委员会", text(step3, R.id.tv_dept));
            assertEquals("0392-3300001", text(step3, R.id.tv_phone));
            // The button on step 3 must finish all three step screens and open MyProjectActivity.
            click(step3.findViewById(R.id.btn_login));
            assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
            Intent mine = shadowOf(step3).getNextStartedActivity();
            assertEquals(MyProjectActivity.class.getName(), mine.getComponent().getClassName());

            try (ActivityController<MyProjectActivity> list = Robolectric.buildActivity(MyProjectActivity.class, mine).setup()) {
                // The list sits in the first fragment of MyProjectActivity. Its tv_number texts
                // are searched for the label followed by the project guid.
                RecyclerView rv = list.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
                await(() -> Apply.texts(rv, R.id.tv_number).contains("办件编号：" + projectguid));
            }
        }
        // Closed only at the end, after step 3 has finished both screens.
        one.close();
        two.close();
    }

    @Test
    public void formChecksMissingUploadsAndTheSizeLimit() throws Exception {
        Apply.logIn("13800000001", false);
        // Step 2 is started alone, with the task ids it needs given directly in the intent.
        try (ActivityController<ManagementGuideSecondActivity> two = Robolectric.buildActivity(ManagementGuideSecondActivity.class,
                new Intent().putExtra("taskid", "410600-0002").putExtra("taskguid", "task-0002")
                        .putExtra("taskcaseguid", "").putExtra("centerguid", "")).setup()) {
            ManagementGuideSecondActivity step2 = two.get();
            // Two material rows are awaited before the first submit is tried.
            await(() -> text(step2, R.id.et_name).length() > 0 && ((LinearLayout) step2.findViewById(R.id.ll_material)).getChildCount() == 2);
            assertEquals("你还有1份材料没有提交", Apply.toastAfter(step2.findViewById(R.id.btn_login)));

            // 52428800 bytes is 50 × 1024 × 1024, exactly 50 MB, and it is refused: the toast
            // names the 50M limit, and the row stays at one child.
            Apply.pick(step2, row(step2, 0).findViewById(R.id.tv_upload), Apply.file("申请书.pdf", 52428800L));
            assertEquals("不可以上传大于50M的文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(1, row(step2, 0).getChildCount());
            assertEquals("你还有1份材料没有提交", Apply.toastAfter(step2.findViewById(R.id.btn_login)));

            // Offline, the 4096-byte file fails to upload and the network toast appears. The row
            // still has no file line after Backend.get() is called again.
            Backend.offline();
            Apply.pick(step2, row(step2, 0).findViewById(R.id.tv_upload), Apply.file("申请书.pdf", 4096));
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            Backend.get();
            assertEquals(1, row(step2, 0).getChildCount());

            // The same pick made online grows the row to two children.
            Apply.pick(step2, row(step2, 0).findViewById(R.id.tv_upload), Apply.file("申请书.pdf", 4096));
            await(() -> row(step2, 0).getChildCount() == 2);

            // Clearing et_phone and then filling one field per step walks the submit checks in
            // their order: phone, address, contact ID card, and finally a remaining material. Each
            // check shows its own toast.
            type(step2, R.id.et_phone, "");
            assertEquals("请先输入手机号", Apply.toastAfter(step2.findViewById(R.id.btn_login)));
            type(step2, R.id.et_phone, "13800000001");
            assertEquals("请先输入通讯地址", Apply.toastAfter(step2.findViewById(R.id.btn_login)));
            type(step2, R.id.et_address, "鹤壁市淇滨区九州路1号");
            assertEquals("请先输入联系人身份证", Apply.toastAfter(step2.findViewById(R.id.btn_login)));
            type(step2, R.id.et_contact_idcard, "410602199001011234");
            assertEquals("您还有1份材料需要提交", Apply.toastAfter(step2.findViewById(R.id.btn_login)));
        }
    }
}
