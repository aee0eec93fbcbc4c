/*
 * Drives three screens under Robolectric and checks what each hands back. The nation list returns
 * the tapped name in its result intent, the company-type list returns a code and a name, and the
 * web page screen loads a bundled asset. The two list tests wait for RecyclerView rows to be
 * attached, tap one by its text through clickRow, and read the result from the activity's shadow.
 * The nation test first logs in with a direct HTTP call and stores the token under TOKEN before
 * the activity is built.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Each attached child is cast to TextView, so every row view of these lists is expected to be
     * a TextView itself. Only rows already laid out are seen, since getChildCount counts attached
     * children, not adapter items.
     */
    private static void clickRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i)).getText().toString().equals(text)) {
                click(rv.getChildAt(i));
                return;
            }
        }
        // A missing row fails the test with the text it was looking for, rather than letting the
        // test go on.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void nationPickReturnsTheTappedNation() throws Exception {
        Backend.get();
        // The body carries only the account and the AES-encrypted password, without the channel
        // field that NewsTestSupport.login adds. The 11-digit number starting with 1 goes to the
        // person login path.
        String body = "{\"account\":\"13800000001\",\"pass\":\"" + com.selbenia.util.encrypt.AESUtils.encrypt128("Pass1234", "AES_KEY_16_BYTES") + "\"}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Url.baseUrl + "api/local/nature/loginNoImg/p")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            String tk = new JSONObject(response.body().string()).getJSONObject("data").getString("tk");
            // The token is stored before NationActivity is built, so it is already in place when
            // the screen starts.
            SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("TOKEN", tk);
        }
        try (ActivityController<NationActivity> controller = Robolectric.buildActivity(NationActivity.class).setup()) {
            NationActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // More than two attached rows shows that the fetched list has been bound before any
            // row is looked for.
            await(() -> rv.getChildCount() > 2);
            clickRow(rv, "回族");
            // A pick must end the screen. isFinishing, RESULT_OK and the nation extra together
            // show that the result was set before finishing.
            assertTrue(activity.isFinishing());
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals("回族", shadow.getResultIntent().getStringExtra("nation"));
        }
    }

    @Test
    public void companyTypePickReturnsCodeAndName() throws Exception {
        Backend.get();
        try (ActivityController<ChooseCompanyTypeActivity> controller = Robolectric.buildActivity(ChooseCompanyTypeActivity.class).setup()) {
            ChooseCompanyTypeActivity activity = controller.get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            // Exactly four rows are awaited, so clickRow sees the whole list of types.
            await(() -> rv.getChildCount() == 4);
            clickRow(rv, "机关单位法人");
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The code comes back as the string "2" in companytypecode, next to the shown name in
            // companytypename.
            assertEquals("2", result.getStringExtra("companytypecode"));
            assertEquals("机关单位法人", result.getStringExtra("companytypename"));
        }
    }

    @Test
    public void agreementPageShowsTheBundledPage() throws Exception {
        // With isPrivacy set, the test expects the bundled user_privacy.html asset to be loaded
        // and the title to be shown unchanged in tv_title.
        Intent intent = new Intent().putExtra("title", "隐私政策").putExtra("isPrivacy", true);
        try (ActivityController<ComWebViewActivity> controller = Robolectric.buildActivity(ComWebViewActivity.class, intent).setup()) {
            ComWebViewActivity activity = controller.get();
            assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // The WebView shadow only records the URL it was given. The asset read below is what
            // shows that the file exists: read returns -1 on an empty file, so a value above 0
            // means at least one non-zero byte.
            String url = shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
            assertEquals("file:///android_asset/user_privacy.html", url);
            try (InputStream page = activity.getAssets().open("user_privacy.html")) {
                assertTrue(page.read() > 0);
            }
        }
    }
}
