/*
 * Checks paging and load failure on the theme task list. The first test re-initialises RxHttp with
 * an OkHttp client whose interceptor records the currentpage field of every getTask request body,
 * so it can assert which pages were asked for and not only how many rows arrived.
 */
package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonParser;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.http.MyOkHttpClient;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class ThemeServiceDetail1ActivityTest {

    /** The next page is asked only after a full page: 16 tasks come as 15 + 1, and then no third page is asked. */
    @Test
    public void nextPageOnlyAfterAFullPage() throws Exception {
        Backend.get();
        List<Integer> pages = new ArrayList<>();
        // newBuilder starts from MyOkHttpClient's client settings, so only the recording
        // interceptor is added.
        RxHttp.init(MyOkHttpClient.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("api/task/getTask")) {
                Buffer body = new Buffer();
                // The body is copied into a Buffer to read its JSON; the request itself is then
                // forwarded unchanged.
                chain.request().body().writeTo(body);
                // Requests run off the test thread, so the list is written and read under its own
                // lock.
                synchronized (pages) {
                    pages.add(JsonParser.parseString(body.readUtf8()).getAsJsonObject().get("currentpage").getAsInt());
                }
            }
            return chain.proceed(chain.request());
        }).build(), false);
        Intent intent = new Intent().putExtra("groupId", "201").putExtra("name", "企业服务").putExtra("remark", "企业服务")
                .putExtra("usertype", "10");
        try (ActivityController<ThemeServiceDetail1Activity> controller = Robolectric.buildActivity(ThemeServiceDetail1Activity.class, intent).setup()) {
            LRecyclerView rv = controller.get().findViewById(R.id.rv);
            // The wrapped inner adapter is read by reflection so its count is compared as task
            // rows.
            RecyclerView.Adapter<?> rows = ReflectionHelpers.getField(rv.getAdapter(), "mInnerAdapter");
            await(() -> rows.getItemCount() == 15);
            rv.loadMore();
            await(() -> rows.getItemCount() == 16);
            // The second page brought 1 row, fewer than 15, so this loadMore must not ask for a
            // third page.
            rv.loadMore();
            // There is nothing to await for a request that must not happen, so the test sleeps
            // briefly and drains the looper before checking.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(16, rows.getItemCount());
            synchronized (pages) {
                // Exactly pages 1 and 2, in that order.
                assertEquals("[1, 2]", pages.toString());
            }
        }
    }

    @Test
    public void failedLoadIsShown() throws Exception {
        // Set before the screen is built so its first load fails; restored in finally.
        Backend.offline();
        Intent intent = new Intent().putExtra("groupId", "201").putExtra("name", "企业服务").putExtra("usertype", "10");
        try (ActivityController<ThemeServiceDetail1Activity> controller = Robolectric.buildActivity(ThemeServiceDetail1Activity.class, intent).setup()) {
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Backend.get();
        }
    }
}
