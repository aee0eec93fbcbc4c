package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbenia.djybwcx.R;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.encrypt.AESUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Login, row lookup and server reads shared by the news, messages and favourites tests. */
final class NewsTestSupport {

    private NewsTestSupport() {
    }

    /** Password login of a seed person (by phone) or legal account as the app does it; stores and returns the token. */
    static String login(String account) throws Exception {
        // The account goes into the JSON unescaped, so it must not contain a quote or a backslash.
        String body = "{\"account\":\"" + account + "\",\"pass\":\"" + AESUtils.encrypt128("Pass1234", "AES_KEY_16_BYTES") + "\",\"channel\":\"1\"}";
        // Only eleven digits starting with 1 (a phone number) use the person login. Any other
        // account, an ID card number included, goes to the legal login.
        String path = account.matches("1\\d{10}") ? "api/local/nature/loginNoImg/p" : "api/local/legal/loginNoImg";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Url.baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            String tk = new JSONObject(response.body().string()).getJSONObject("data").getString("tk");
            // Stored under TOKEN, the key Apply.ask reads, so later calls and screens act as this
            // user.
            SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("TOKEN", tk);
            return tk;
        }
    }

    /** The body of a GET on the stand-in, with header tk when given. */
    static String get(String path, String tk) throws Exception {
        Request.Builder request = new Request.Builder().url(Url.baseUrl + path);
        if (tk != null) request.header("tk", tk);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** True if the user's favourite news (first page) holds that news id. */
    static boolean favoured(String tk, String newsId) throws Exception {
        // Only the first page of 15 favourites is checked. A news id on a later page reads as not
        // favoured.
        JSONArray records = new JSONObject(get("api/mine/getFavorites?pageNum=1&pageSize=15", tk))
                .getJSONObject("data").getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getString("id").equals(newsId)) return true;
        }
        return false;
    }

    /** Shows the fragment in a plain activity, as MyFavorListActivity's pager shows its pages. */
    static Fragment host(FragmentActivity activity, Fragment fragment) {
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The shown row whose tv_title reads title, or null. */
    static View row(RecyclerView rv, String title) {
        // Only rows attached to the RecyclerView are searched. A row scrolled out of view gives
        // null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null && tv.getText().toString().equals(title)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The view showing exactly text under root, or null. */
    static View viewWithText(View root, String text) {
        // Depth-first search; the first match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the list adapter holds that many rows (header and footer hint rows included). */
    static void awaitRows(RecyclerView rv, int count) throws Exception {
        await(() -> rv.getAdapter().getItemCount() == count);
    }
}
